/*
 * Downloads a URL to a local file with OkHttp and reports the outcome to one registered listener.
 * A lazily created shared instance holds that listener and a counter used to pick a free file
 * name, so addListener should be called before downloadFile. The request runs asynchronously: the
 * callback rejects unsuccessful responses, writes the body to a path that clashes with no existing
 * file in 2 KB chunks, and reports a percentage after each chunk.
 */
package com.bratevel.parent.util;

import com.xuexiang.xaop.logger.XLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {
    private static Downloader downloader = null;
    private DownloadListener downloadListener;
    /**
     * Suffix counter shared across calls and never reset, so later name clashes continue numbering
     * from the last value used.
     */
    private int nameIndex = 0;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static Downloader getInstance() {
        if (downloader == null)
            downloader = new Downloader();
        return downloader;
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Returns the path unchanged if no file exists there; otherwise inserts the counter before the
     * extension until a free name is found, e.g. an existing a.apk with the counter at 0 gives
     * a1.apk. The name must contain a dot, because with no dot lastIndexOf returns -1 and
     * substring throws.
     */
    private String getFileName(String path) {
        File desFile = new File(path);
        String filePath = desFile.getAbsolutePath();
        int seg = desFile.getName().lastIndexOf(".");
        String fileName = desFile.getName().substring(0, seg);
        String lastName = desFile.getName().substring(seg);
        while (desFile.exists()) {
            nameIndex++;
            desFile = new File(desFile.getParent() + File.separator + fileName + nameIndex + lastName);
            if (!desFile.exists())
                filePath = desFile.getAbsolutePath();
        }
        return filePath;
    }


    public void downloadFile(String url, final String path) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Only http: and https: URLs are requested; anything else, including null, fails at once
        // on the calling thread.
        if (url == null || !(url.startsWith("http:") || url.startsWith("https:"))) {
            if (downloadListener != null) {
                downloadListener.onDownloadFailed();
            }
            return;
        }
        Request request = new Request.Builder().url(url).build();
        final Call call = okHttpClient.newCall(request);
        // enqueue runs the callback on an OkHttp background thread, so listener calls arrive off
        // the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures print the stack trace and tell the listener.
                e.printStackTrace();
                if (downloadListener != null) {
                    downloadListener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    if (!response.isSuccessful()) {
                        // Closes the unsuccessful response before returning so its connection is
                        // released.
                        response.close();
                        if (downloadListener != null) {
                            downloadListener.onDownloadFailed();
                        }
                        return;
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();  //文件总长度
                    File file = new File(getFileName(path));
                    XLogger.i("保存文件1：" +file.getAbsolutePath()+"  "+file.exists() );
                    file.createNewFile();
                    file.setWritable(true);
                    XLogger.i("保存文件2：" +file.getAbsolutePath() );
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of contentLength, e.g. 1024 of 4096 bytes gives 25; when the
                        // length is unknown (-1) the value comes out negative.
                        int progress = (int) (sum * 1.0f / total * 100);
                        //下载中
                        if (downloadListener != null) {
                            downloadListener.onDownloading(progress);
                        }
                    }

                    fos.flush();
                    //下载完成
                    downloadListener.onDownloadSuccess(file);
                } catch (Exception e) {
                    XLogger.e("下载文件异常",e);
                    downloadListener.onDownloadFailed();
                } finally {
                    // Closes both streams whether the copy succeeded or failed.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        XLogger.e(e);
                    }
                }

            }
        });

    }

}
