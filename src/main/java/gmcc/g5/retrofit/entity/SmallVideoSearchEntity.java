/*
 * Holds a small-video search reply: an anchor count and anchor list, and a short-video count and
 * video list. Only Anchor has behavior, mapping its int follow flag to a boolean.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SmallVideoSearchEntity {
    public int anchorTotal;
    public List<Anchor> anchorList;
    public int svideoTotal;
    public List<SVideo> svideoList;


    public static class Anchor {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String name;
        public String portrait;
        public String userid;

        // flow_flag == 1 means the anchor is followed
        public int flow_flag;
        public int fanscount;
        public int likescount;

        /**
         * Any value other than 1, such as 0 or 2, reads as not followed.
         */
        public boolean isFollow() {
            return flow_flag == 1;
        }

        /**
         * Writes only 0 or 1, so a stored 2 reads as false and, written back, becomes 0.
         */
        public void setFollow(boolean value) {
            flow_flag = value ? 1 : 0;
        }
    }

    public static class SVideo {
        public String text;
        public String showimageURL;
        public int totaltime;
        public String fileURL;
        public String imageURL;
        public String anchorname;
        public String anchorid;

        public String name;
        public String portrait;
        public String svideoid;
        public int likescount;

    }
}
