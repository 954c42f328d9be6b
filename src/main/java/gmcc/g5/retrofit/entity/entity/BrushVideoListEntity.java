/*
 * Groups live-room detail records and recommended video records, each returned as its own list.
 */
package gmcc.g5.retrofit.entity.entity;

import java.util.ArrayList;

public class BrushVideoListEntity {
    public ArrayList<RoomDetailEntity.RetObjBean> liveroomlist; //直播房间列表

    public ArrayList<BrushVideoEntity.BrushNormalVideo> videolist; //直播推荐的视频

}
