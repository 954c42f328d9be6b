/*
 * Read-only holder with getters and no setters or constructor, so its values come only from
 * parsing. Both codes are strings and must be compared as text, e.g. "1".equals(getMediaType()).
 */
package com.bratevel.parent.jsapi;

/**
 * What an H5 page asks to share, parsed from the JSON given to JSOpenAPI.share.
 * mediaType "0" web page, "1" video; shareType "0" WeChat friend, "1" Moments.
 */
public class ShareMessage {
    private String title;
    private String desc;
    private String url;
    private String thumbUrl;
    /**
     * A thumbnail can come as a URL, as raw bytes, or both. The getter returns the stored array
     * itself, not a copy.
     */
    private byte[] thumbData;
    private String shareType;
    private String mediaType;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public String getShareType() {
        return shareType;
    }

    public String getMediaType() {
        return mediaType;
    }
}
