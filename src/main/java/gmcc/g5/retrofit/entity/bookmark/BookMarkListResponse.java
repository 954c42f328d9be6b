/*
 * Nested holders for one page of bookmarks: each BookmarksBean carries one VODBean with an ID, a
 * name, a content type, a picture block and extension fields. Only CustomFieldsBean has setters;
 * the other beans expose getters alone, and bookmarks is a public field with no getter.
 */
package gmcc.g5.retrofit.entity.bookmark;

import java.util.List;

/**
 * A page of the user's bookmarks, each pointing at the VOD it was made on.
 */
public class BookMarkListResponse {

    /**
     * There is no default list: the field is null until it is filled, so callers must check before
     * iterating.
     */
    public List<BookmarksBean> bookmarks;

    public static class BookmarksBean {
        private VODBean VOD;

        public VODBean getVOD() {
            return VOD;
        }

        public static class VODBean {
            private String ID;
            private String name;
            private String contentType;
            private PictureBean picture;
            /**
             * A list of key and values pairs rather than a map, so finding one key means scanning
             * the list; the getter returns it unchanged, and it may be null.
             */
            private List<CustomFieldsBean> customFields;

            public String getID() {
                return ID;
            }

            public String getName() {
                return name;
            }

            public String getContentType() {
                return contentType;
            }

            public PictureBean getPicture() {
                return picture;
            }

            public List<CustomFieldsBean> getCustomFields() {
                return customFields;
            }

            public static class PictureBean {
                /**
                 * posters and stills are lists of strings that the getters return unchanged;
                 * either one may be null.
                 */
                private List<String> posters;
                private List<String> stills;

                public List<String> getPosters() {
                    return posters;
                }

                public List<String> getStills() {
                    return stills;
                }
            }

            /**
             * One extension field, e.g. key "superScript" with values ["VIP"].
             */
            public static class CustomFieldsBean {
                private String key;
                /**
                 * A list because one key can carry several values; for example, ["VIP"] holds just
                 * one.
                 */
                private List<String> values;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public List<String> getValues() {
                    return values;
                }

                public void setValues(List<String> values) {
                    this.values = values;
                }
            }
        }
    }
}
