/*
 * Adapts java.util.Observer to download updates: update forwards an argument to onChanged only
 * when it is a DownloadFile, and ignores any other value, null included.
 */
package com.qw.download.manager;

import com.qw.download.entities.DownloadFile;

import java.util.Observable;
import java.util.Observer;

/**
 * <b>Description</b>: 下载监听 <br>
 * <b>class</b> DownloadWatcher
 */
public abstract class DownloadWatcher implements Observer {


    @Override
    public void update(Observable o, Object arg) {
        if(arg instanceof DownloadFile) {
            DownloadFile downloadFile = (DownloadFile) arg;
            onChanged(downloadFile);
        }
    }

    /**
     * 下载状态更改
     * @param downloadFile 下载文件操作类
     */
    protected abstract void onChanged(DownloadFile downloadFile);

}
