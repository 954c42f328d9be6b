/*
 * Appends log text to rotating files on a dedicated background thread. write queues each string as
 * a task on a HandlerThread's Handler, and only that thread runs getLogWriter and cleanupOldLogs,
 * so the open writer and the size counter are touched by one thread in posting order. A writer is
 * reused until its counter reaches 15728640 (15 × 1024 × 1024); then it is closed, the directory
 * is pruned to make room, and a new file named after the current millisecond time is opened.
 * Writing needs enabled to be true and logDir to be non-null.
 */
package gmcc.video.sdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogFileWriter {
    /**
     * Created by the static initializer when the class loads, so getInstance returns the same
     * object every time.
     */
    private static LogFileWriter instance;
    private Handler handler;
    private FileWriter writer;
    /**
     * Grows by the string length of each written piece and is reset to 0 when a file is closed for
     * rotation.
     */
    private int currentFileSize = 0;
    private HandlerThread thread;
    private String logDir;
    private final int maxFileCount = 6;
    private final int maxFileBytes = 15728640;
    private boolean enabled;

    private LogFileWriter() {
        this.thread = new HandlerThread("OTTLogThread");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
        this.writer = null;
        this.currentFileSize = 0;
        this.logDir = null;
        this.enabled = false;
    }

    public static LogFileWriter getInstance() {
        return instance;
    }

    // 当前文件达到15MB时关闭并新建日志文件
    private FileWriter getLogWriter() {
        // Reuses the open file while it is below the limit; with a limit of 15728640, a file at
        // 15728000 still takes one more write, which can push it past the limit before the next
        // call rotates.
        if (this.writer != null && this.currentFileSize < 15728640) {
            return this.writer;
        } else {
            FileWriter logFile;
            try {
                if (this.writer != null) {
                    this.writer.close();
                    this.writer = null;
                    this.currentFileSize = 0;
                }

                // A non-zero result (no directory, listing failed or delete failed) leaves writer
                // null, so the caller drops this write and retries rotation on the next one.
                if (this.cleanupOldLogs() != 0) {
                    return null;
                }

                StringBuilder logFileName = new StringBuilder();
                // Names are the current millisecond time plus ".log", which lets cleanupOldLogs
                // find the oldest file by comparing names.
                logFile = new FileWriter(logFileName.append(this.logDir).append("/").append(System.currentTimeMillis()).append(".log").toString());
                this.writer = logFile;
            } catch (IOException e) {
                Log.e("OTTLogAsynWrite", "getLogWrite: ", e);
                logFile = null;
            }

            return logFile;
        }
    }

    // 文件数达到上限时删除文件名最小的一个
    private int cleanupOldLogs() {
        if (this.logDir == null) {
            return -1;
        } else {
            File dir = new File(this.logDir);
            if (!dir.exists()) {
                return -1;
            } else {
                File[] files = dir.listFiles();
                if (files == null) {
                    return -1;
                } else if (files.length < 6) {
                    return 0;
                } else {
                    File oldFile = null;
                    File[] candidates = files;
                    int count = files.length;

                    for (int index = 0; index < count; ++index) {
                        File f = candidates[index];
                        // The smallest name by string comparison is chosen; for equal-length
                        // millisecond names this is the earliest-created file, and directories are
                        // skipped.
                        if (f.isFile() && (oldFile == null || oldFile.getName().compareTo(f.getName()) > 0)) {
                            oldFile = f;
                        }
                    }

                    if (oldFile != null) {
                        Log.d("OTTLogAsynWrite", "log file=" + oldFile.getName() + ",size=" + oldFile.length() + " will be deleted from disk");
                        if (!oldFile.delete()) {
                            return -1;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    public int write(final String content) {
        // Null or empty content and a disabled writer both return -1 without queuing anything.
        if (content != null && content.length() != 0) {
            if (this.enabled) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        FileWriter logWriter = LogFileWriter.this.getLogWriter();
                        if (logWriter != null) {
                            try {
                                logWriter.write(content);
                                LogFileWriter.this.currentFileSize += content.length();
                            } catch (IOException e) {
                                Log.e("OTTLogAsynWrite", "getLogWrite: ", e);
                            }

                        }
                    }
                });
                // 0 means the task was queued, not that the text reached the disk; write errors
                // inside the task are only logged.
                return 0;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    static {
        instance = new LogFileWriter();
    }
}
