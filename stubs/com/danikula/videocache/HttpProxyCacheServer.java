// Stand-in for AndroidVideoCache's HttpProxyCacheServer (not the real library; no proxy server is
// run): getProxyUrl gives a file:// URL when a file for that URL is already in the cache folder,
// else the URL itself while a background thread saves the video into the folder for the next play.
// A URL's file is named by the MD5 of the URL plus the URL's extension. On a hit and after a save,
// the oldest files (on a hit, other than that one) are deleted while the folder is over maxCacheSize.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;
    private final Set<String> saving = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
    }

    public String getProxyUrl(String url) {
        // In this stub a null URL returns null. AndroidVideoCache checks the URL and throws a
        // NullPointerException for null.
        if (url == null) {
            return null;
        }
        File cached = new File(cacheRoot, fileName(url));
        if (!cached.isFile()) {
            if (saving.add(url)) {
                Thread saver = new Thread(() -> save(url, cached), "video-cache");
                saver.setDaemon(true);
                saver.start();
            }
            return url;
        }
        cached.setLastModified(System.currentTimeMillis());
        trim(cached);
        return Uri.fromFile(cached).toString();
    }

    /** Downloads the video into a ".download" file beside its cache file, then renames it. */
    private void save(String url, File cached) {
        File part = new File(cacheRoot, cached.getName() + ".download");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            if (part.renameTo(cached)) {
                trim(null);
            }
        } catch (IOException e) {
            part.delete();
        } finally {
            saving.remove(url);
        }
    }

    static String fileName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            String name = String.format("%032x", new BigInteger(1, digest));
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            return extension == null || extension.isEmpty() ? name : name + "." + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void trim(File keep) {
        File[] files = cacheRoot.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            if (total <= maxCacheSize) {
                break;
            }
            if (!f.equals(keep)) {
                long length = f.length();
                if (f.delete()) {
                    total -= length;
                }
            }
        }
    }

    public static final class Builder {
        private File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        /** In bytes. */
        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            cacheRoot.mkdirs();
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}
