/*
 * Called on the thread that ran the download.
 */
package com.cmic.tyrz_android_common.download;

/**
 * Result of {@link FileDownloader#download}.
 */
public interface DownloadListener {

    void onSuccess(DownloadResult result);

    void onError(DownloadError error);
}
