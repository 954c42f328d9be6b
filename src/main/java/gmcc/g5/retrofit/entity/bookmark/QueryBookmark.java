/*
 * Pairs a result status with a single Bookmark, whose type string and VOD record are plain public
 * fields.
 */
package gmcc.g5.retrofit.entity.bookmark;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.G5HwBaseEntity;

public class QueryBookmark {

    public G5HwBaseEntity.Result result;
    public Bookmark bookmark;

    public static class Bookmark {
        public String bookmarkType;
        public FiveGFeaturesEntity.VODsBean VOD;

    }
}
