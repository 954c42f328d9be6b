/*
 * One row of a viewing-history list, either a history record or a section title. It implements
 * MultiItemEntity, whose getItemType lets a multi-type adapter choose a row layout: HISTORY_DATA
 * (0) for records, HISTORY_TITLE (1) for titles. The (int, String) constructor sets the type and
 * the title text, while the (String, String) constructor fills sitcomNO and playtime and keeps the
 * default HISTORY_DATA.
 */
package gmcc.g5.retrofit.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

public class VideoRecordEntity implements MultiItemEntity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final static int HISTORY_DATA = 0;//历史记录数据
    public final static int HISTORY_TITLE = 1;//历史记录标题
    public final static String HISTORY_WEEK = "最近";
    public final static String HISTORY_EARLIER = "更早";
    public final static String HISTORY_TODAY = "今天";
    public String introduce;
    public String pictureposters;
    /**
     * 视频id
     */
    public String playid;
    /**
     * 视频名称
     */
    public String playname;
    /**
     * 集数
     */
    public String sitcomNO;

    /**
     * hls的时长
     */
    public String playtime;

    /**
     * 会员标志
     */
    public int isVip;

    public String updatetime;
    /**
     * 标题名称
     */
    public String historyTitleName;
    private int itemType = HISTORY_DATA;

    /**
     * Selection flag; starts false, and nothing here changes it.
     */
    public boolean isSelect = false;

    public VideoRecordEntity(int itemType, String historyTitleName) {
        this.itemType = itemType;
        this.historyTitleName = historyTitleName;
    }

    public VideoRecordEntity(String sitcomNO, String playtime) {
        this.sitcomNO = sitcomNO;
        this.playtime = playtime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
