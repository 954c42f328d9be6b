/*
 * Callbacks for a download's success with the saved file, its progress with an extra size count,
 * and its failure.
 */
package com.bratevel.parent.util;

import java.io.File;

public interface APKDownloadListener {
    void onDownloadSuccess(File file);

    void onDownloading(int progress,long hasDownloadSize);

    void onDownloadFailed();
}
