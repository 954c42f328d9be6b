/*
 * Adds a query string to a URL and keeps any fragment at the end.
 */
package com.cmic.tyrz_android_common.utils;

/**
 * URL 工具
 */
public class UrlUtils {

    /**
     * Appends query ("a=1&b=2") to the URL's query, before any "#fragment".
     */
    public static String appendUri(String uri, String query) {
        if (uri == null || query == null || query.length() == 0) {
            return uri;
        }
        String fragment = "";
        int hash = uri.indexOf('#');
        if (hash >= 0) {
            fragment = uri.substring(hash);
            uri = uri.substring(0, hash);
        }
        // Example: "/p?x=1#top" plus "a=1" gives fragment "#top" and sep "&", so the result is
        // "/p?x=1&a=1#top". With no '?' in the URL the sep is "?", and a URL ending in "?" or "&"
        // gets no sep.
        String sep = uri.indexOf('?') < 0 ? "?" : (uri.endsWith("?") || uri.endsWith("&") ? "" : "&");
        return uri + sep + query + fragment;
    }
}
