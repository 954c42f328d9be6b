package gmcc.g5.retrofit.entity;

/**
 * Describe: 推荐奶牛
 */
public class BrushChannelEntity {

    /**
     * id : 1
     * channelname : 推荐
     * comments : 推荐奶牛
     * sortid : 1
     * status : 1
     */

    public int id;
    public String channelname;
    public String comments;
    public int sortid;
    public int status;
}
