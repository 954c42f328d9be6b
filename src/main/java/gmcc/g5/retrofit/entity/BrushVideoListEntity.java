/*
 * Carries the live-room list and the normal-video list of one feed response as two independent
 * lists.
 */
package gmcc.g5.retrofit.entity;

import java.util.ArrayList;

/**
 * 直播 刷刷 的列表，视频列表
 */
public class BrushVideoListEntity {

    public ArrayList<RoomDetailEntity.RetObjBean> liveroomlist;//直播的集合
    public ArrayList<BrushVideoEntity.BrushNormalVideo> videolist;
}
