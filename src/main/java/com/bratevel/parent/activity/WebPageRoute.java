/*
 * Builds a page URL by joining a fixed backend origin and a page path.
 */
package com.bratevel.parent.activity;

import java.io.File;

public class WebPageRoute {

    public static String getRoute(String page) {
        return "https://app-backend.example:9091"+ File.separator+page;
    }
}
