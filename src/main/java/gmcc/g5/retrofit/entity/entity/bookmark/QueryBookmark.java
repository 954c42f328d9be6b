/*
 * Response model that pairs a shared result block with one bookmark. The bookmark holds a type
 * string and a VOD record reused from another entity.
 */
package gmcc.g5.retrofit.entity.entity.bookmark;

import gmcc.g5.retrofit.entity.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.entity.G5HwBaseEntity;

public class QueryBookmark {

    public G5HwBaseEntity.Result result;
    public Bookmark bookmark;

    public static class Bookmark {

        public String bookmarkType;
        public FiveGFeaturesEntity.VODsBean VOD;
    }
}
