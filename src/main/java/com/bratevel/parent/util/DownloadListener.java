/*
 * Callbacks that Downloader calls on success with the saved file, on each progress percentage, and
 * on failure.
 */
package com.bratevel.parent.util;

import java.io.File;

public interface DownloadListener {
    void onDownloadSuccess(File file);

    void onDownloading(int progress);

    void onDownloadFailed();
}
