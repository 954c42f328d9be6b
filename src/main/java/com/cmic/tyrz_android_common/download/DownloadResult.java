/*
 * Holds the path string exactly as the caller passed it to download, not a resolved or absolute
 * path.
 */
package com.cmic.tyrz_android_common.download;

/**
 * A finished download: the file it was written to.
 */
public class DownloadResult {

    private final String filePath;

    public DownloadResult(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
