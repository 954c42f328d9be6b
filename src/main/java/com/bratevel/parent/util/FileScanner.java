/*
 * Builds the list of paths to scan, either the direct files of a folder (subfolders are skipped)
 * or the single given path, and hands it to MediaScannerConnection with no callback.
 */
package com.bratevel.parent.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Tells the media store about saved files so they show up in the gallery. A folder path scans
 * the files directly inside it.
 */
public class FileScanner {

    public static void scanFile(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        File file = new File(path);
        List<String> paths = new ArrayList<>();
        // listFiles is null for a plain file or an unreadable folder. In that case the path itself
        // is scanned. An empty folder scans nothing.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                if (child.isFile()) {
                    paths.add(child.getAbsolutePath());
                }
            }
        } else {
            paths.add(file.getAbsolutePath());
        }
        if (!paths.isEmpty()) {
            // The application context is used so the scan doesn't hold on to an activity.
            MediaScannerConnection.scanFile(context.getApplicationContext(), paths.toArray(new String[0]), null, null);
        }
    }
}
