/*
 * Adds to BaseResult a message of the nested UploadToken type, which groups a token string with
 * three URL strings: preview, up and down. The class only stores these values; nothing here builds
 * or checks them.
 */
package com.bratevel.parent.vo;

public class UploadTokenResponse extends BaseResult {
    private UploadToken message;

    public UploadToken getMessage() {
        return message;
    }

    public void setMessage(UploadToken message) {
        this.message = message;
    }

    /**
     * Static nested holder; each field is null until its setter runs, and every setter stores its
     * string unchanged.
     */
    public static class UploadToken {
        private String token;
        private String previewUrl;
        private String upUrl;
        private String downUrl;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public String getUpUrl() {
            return upUrl;
        }

        public void setUpUrl(String upUrl) {
            this.upUrl = upUrl;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }
    }
}
