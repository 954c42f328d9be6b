/*
 * Immutable error value built by FileDownloader. errorMsg holds "HTTP " plus the code for a
 * non-200 reply, or the exception's toString otherwise.
 */
package com.cmic.tyrz_android_common.download;

/**
 * A failed download: the HTTP code (-1 when no response came) and the reason.
 */
public class DownloadError {

    private final int errorCode;
    private final String errorMsg;

    public DownloadError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
