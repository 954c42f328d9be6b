/*
 * Parcelable contract for an item that exposes play, series, episode and picture details through
 * accessors. Every accessor returns a String except isVip, which returns an int.
 */
package gmcc.g5.retrofit.entity.entity;

import android.os.Parcelable;

/**
 * 用于收藏类接口，可以显示当前播放节目信息的对外接口
 */
public interface ICollectable extends Parcelable{
    /**
     * 展示图片
     */
    String pictureposters();

    String mediaFilesID();

    String definition();

    String dimension();

    String seriesVODID();

    String VODNum();

    String custContentType();

    String playname();

    String maxSitcomNO(); //总集数

    String sitcomNO(); //当前集数

    String contentType();

    String elapseTime(); //播放的当前时间

    String VODType(); //节目类型

    String playid(); //节目ID

    String userid();

    String seriesType();

    String episodeCount(); //总集数

    String cmsType();

    String cpid();
    String  introduce(); //简介

    String picturedeflates(); //展示图片

    int isVip();

}
