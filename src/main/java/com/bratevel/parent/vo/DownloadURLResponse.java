/*
 * message holds a DownloadURL. Its downUrl is null when the field is absent.
 */
package com.bratevel.parent.vo;

/**
 * Answer to the file download-token request: the address a file id is appended to.
 */
public class DownloadURLResponse extends BaseResult {
    private DownloadURL message;

    public DownloadURL getMessage() {
        return message;
    }

    /**
     * Static, so it can be built without a response instance.
     */
    public static class DownloadURL {
        private String downUrl;

        public String getDownUrl() {
            return downUrl;
        }
    }
}
