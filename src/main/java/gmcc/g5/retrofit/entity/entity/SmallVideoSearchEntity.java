/*
 * Holds small-video search results as two sections, each a total plus a list: short videos and
 * anchors. The totals are separate ints and are not derived from the list sizes.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 小视频搜索结果列表实体
 */

public class SmallVideoSearchEntity {

    // 小视频结果列表
    public int svideoTotal;
    public List<SVideo> svideoList;
    // 主播结果列表
    public int anchorTotal;
    public List<Anchor> anchorList;

    public static class SVideo {
        public String svideoid;
        public String text;
        public String fileURL;
        public String name;
        public String imageURL;
        public int totaltime;
        public String showimageURL;
        public String anchorid;
        public String anchorname;
        public String portrait;
        public int likescount;
    }

    public static class Anchor {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String portrait;
        public String userid;
        public int fanscount; //主播粉丝数
        public int flow_flag; //是否关注
        public int likescount;

        /**
         * True only when flow_flag is exactly 1; 0 or any other value reads as not followed.
         */
        public boolean isFollow() {
            return flow_flag == 1;
        }

        public void setFollow(boolean follow) {
            // Writes only 1 or 0, so passing isFollow() back through setFollow turns any other
            // stored flag into 0.
            flow_flag = follow ? 1 : 0;
        }
    }

}
