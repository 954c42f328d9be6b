/*
 * The connection is released in finally on every path, and onSuccess runs only after that cleanup.
 * An existing target is replaced only after the full body is on disk.
 */
package com.cmic.tyrz_android_common.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a URL into a file on the calling thread, then calls the listener on that thread. The data
 * goes to "path.tmp" first and is renamed at the end, so the target only exists once complete.
 * Every failure, a bad URL included, ends in onError, so a caller waiting on the result is freed.
 */
public class FileDownloader {

    public void download(String url, String path, DownloadListener listener) {
        File target = new File(path);
        File tmp = new File(path + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            // getResponseCode sends the GET, which is the default method, and waits for headers. A
            // redirect across protocols is not followed and shows up here as a 3xx code.
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                // Returns before any file is opened, so a non-200 reply leaves the old target
                // intact and creates no temp file.
                listener.onError(new DownloadError(code, "HTTP " + code));
                return;
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                // The result of mkdirs is not checked. If the directory is still missing,
                // FileOutputStream throws and the catch reports it.
                dir.mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // The old target is removed first because renameTo may fail when the destination
            // exists. Between the delete and the rename, the target briefly does not exist.
            if (target.exists()) {
                target.delete();
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("rename failed: " + tmp);
            }
        } catch (Exception e) {
            // Removes a partial temp file; this does nothing when the file was never created.
            tmp.delete();
            listener.onError(new DownloadError(-1, e.toString()));
            return;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Outside the try, so an exception from onSuccess is not caught and turned into an onError
        // call.
        listener.onSuccess(new DownloadResult(path));
    }
}
