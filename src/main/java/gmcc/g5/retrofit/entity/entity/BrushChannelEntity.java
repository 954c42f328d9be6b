package gmcc.g5.retrofit.entity.entity;

/**
 * Channel record; the sample shows an id of 3 and a sortid of 1, both integers.
 */
public class BrushChannelEntity{
    /**
     "id": 3,
     "channelname": "直播",
     "status": 1,
     "sortid": 1,
     "comments": "通用直播间"
     */

    public int id;

    public String channelname;

    public int status;

    public int sortid;

    public String comments;

}
