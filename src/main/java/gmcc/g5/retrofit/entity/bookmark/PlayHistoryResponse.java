/*
 * Holds the play-history reply in public fields with no accessors, so any code that reads or fills
 * a bookmark works on the fields directly. Each BookmarksBean carries a resume point, an update
 * time, episode ids and single picture URLs, and reuses the custom-field and media-file types of
 * FiveGFeaturesEntity.
 */
package gmcc.g5.retrofit.entity.bookmark;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;

import java.util.List;

/**
 * The play history: one bookmark per VOD, also kept locally as JSON (newest first).
 */
public class PlayHistoryResponse {

    public List<BookmarksBean> bookmarks;

    public static class BookmarksBean {
        public String ID;
        public String name;
        public String cpId;
        public String bookmarkType;
        public String contentType;
        public String VODType;
        public String VODNum;
        public String sitcomNO;
        /**
         * Where playback stopped, in seconds.
         */
        public int rangeTime;
        public String elapseTime;
        /**
         * When the bookmark was written, in ms since the epoch.
         */
        public long updateTime;
        public String itemID;
        /**
         * The episode's id for a series; for other VODs null or equal to ID.
         */
        public String subContentID;
        /**
         * Each kind holds one URL string, unlike the list-valued picture of CollectionList, where
         * getPic picks the first entry.
         */
        public PictureBean picture;
        public List<FiveGFeaturesEntity.CustomField> customFields;
        public List<FiveGFeaturesEntity.VODsBean.MediaFilesBean> mediaFiles;

        /**
         * The first URL of each picture kind.
         */
        public static class PictureBean {
            public String poster;
            public String still;
            public String deflate;
            public String icon;
            public String title;
            public String ad;
            public String draft;
            public String background;
            public String other;
        }
    }
}
