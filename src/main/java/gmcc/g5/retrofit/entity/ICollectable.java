/*
 * Contract for parcelable content records: implementors expose these values through plain
 * accessors and, because the interface extends Parcelable, must also be writable to a Parcel.
 */
package gmcc.g5.retrofit.entity;

import android.os.Parcelable;

/**
 * 定义了 转播播放记录、点播播放记录和 收藏 可转换为 收藏记录的字段
 */

public interface ICollectable extends Parcelable {
    String picturedeflates();

    String playname();

    String contentType();

    String cmsType();

    String custContentType();

    String VODType();

    String seriesType();

    String playid();

    String userid();

    String cpid();

    String VODNum();

    String elapseTime();

    String sitcomNO();

    String episodeCount();

    String maxSitcomNO();

    String pictureposters();

    String introduce();

    /**
     * The only accessor returning int; every other one returns String.
     */
    int isVip();

    String seriesVODID();

    String definition();

    String dimension();

    String mediaFilesID();
}
