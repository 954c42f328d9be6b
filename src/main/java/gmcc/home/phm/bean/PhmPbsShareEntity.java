/*
 * Holds a PHM page's share data, set once in the constructor and never changed afterwards; of the
 * five values, only the show-share flag is read back here.
 */
package gmcc.home.phm.bean;

/**
 * What a PHM channel page shares: its picture link, title, H5 page and description, and whether
 * the page shows a share button at all.
 */
public class PhmPbsShareEntity {

    private String picUrl;
    private String title;
    private String h5Url;
    private String description;
    private boolean is_showShare;

    public PhmPbsShareEntity(String picUrl, String title, String h5Url, String description, boolean is_showShare) {
        this.picUrl = picUrl;
        this.title = title;
        this.h5Url = h5Url;
        this.description = description;
        this.is_showShare = is_showShare;
    }

    public boolean isIs_showShare() {
        return is_showShare;
    }
}
