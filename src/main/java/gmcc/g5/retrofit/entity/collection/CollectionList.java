/*
 * Models the favourites reply as a list of FavoritesBean, each wrapping one VODBean that is read
 * through getters and a few derived checks. getPic, isVRPlay and isVip each guard against a null
 * or empty list and fall back to null or false, so callers need no checks of their own.
 */
package gmcc.g5.retrofit.entity.collection;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

import java.util.List;

/**
 * The user's favourites, each pointing at the VOD it was made on.
 */
public class CollectionList {

    public List<FavoritesBean> favorites;

    public static class FavoritesBean {
        public VODBean VOD;

        public static class VODBean {
            /**
             * The fields have getters only; nothing in this class writes them.
             */
            private String ID;
            private String name;
            private String contentType;
            private String cpId;
            private String VODType;
            /**
             * 0 a 5G video, 1 a TV content, 2 both.
             */
            private int relatedcontentflag;
            private FiveGFeaturesEntity.VODsBean.PictureBean picture;
            private List<FiveGFeaturesEntity.VODsBean.MediaFilesBean> mediaFiles;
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

            public String getCpId() {
                return cpId;
            }

            public String getVODType() {
                return VODType;
            }

            public int getRelatedcontentflag() {
                return relatedcontentflag;
            }

            public List<CustomFieldsBean> getCustomFields() {
                return customFields;
            }

            /**
             * The first deflate picture, else the first poster, else null.
             */
            public String getPic() {
                // Example: deflates empty and posters [p1, p2] gives p1; picture present but both
                // lists null gives null.
                if (picture == null) {
                    return null;
                }
                if (picture.deflates != null && picture.deflates.size() > 0) {
                    return picture.deflates.get(0);
                }
                return picture.posters != null && picture.posters.size() > 0 ? picture.posters.get(0) : null;
            }

            /**
             * VR content is marked on the first media file ("1").
             */
            public boolean isVRPlay() {
                // Only the first media file is checked, so a VR flag on a later file is ignored; a
                // missing flag counts as false.
                return mediaFiles != null && mediaFiles.size() > 0 && "1".equals(mediaFiles.get(0).isVRContent);
            }

            /**
             * A VIP content carries the custom field superScript = "VIP".
             */
            public boolean isVip() {
                if (customFields == null) {
                    return false;
                }
                for (CustomFieldsBean field : customFields) {
                    // The first superScript field with at least one value decides; a superScript
                    // whose values are null or empty is skipped and the search goes on.
                    if ("superScript".equals(field.getKey()) && field.getValues() != null
                            && field.getValues().size() > 0) {
                        // Only the first value is compared, and case matters: ["vip"] gives false.
                        return "VIP".equals(field.getValues().get(0));
                    }
                }
                return false;
            }

            public static class CustomFieldsBean {
                private String key;
                private List<String> values;

                public String getKey() {
                    return key;
                }

                public List<String> getValues() {
                    return values;
                }
            }
        }
    }
}
