package com.qw.download.entities;

import java.io.Serializable;

/**
 * <b>Description</b>: 下载类接口 <br>
 * <b>class</b> DownloadFile
 */
public interface DownloadFile extends Serializable {

    /**
     * 获得下载ID
     * @return 返回下载ID
     */
    String getId();

    /**
     * 获得下载路径
     * @return 返回自定义下载路径
     */
    String getPath();

    /**
     * 获得下载资源路径
     * @return 返回下载资源路径
     */
    String getUrl();

    /**
     * 获得当前下载长度
     * @return 返回当前已下载长度
     */
    long getCurrentLength();

    /**
     * 获得资源的总大小
     * @return 返回当前总大小
     */
    long getContentLength();

    /**
     * 获得当前下载的状态
     * @return 返回当前下载的状态
     */
    boolean isIdle();
    /**
     * Each is* method reports one download state; a file is expected to be in exactly one of these
     * states at a time.
     */
    boolean isWait();

    boolean isConnecting();

    boolean isDownloading();

    boolean isPaused();

    boolean isError();

    boolean isDone();

    /**
     * 获取下载速度
     * @return 返回当前下载速度
     */
    long getSpeed();
}
