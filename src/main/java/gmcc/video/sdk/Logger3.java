/*
 * Process-wide logger singleton. Every static logging method leads into write, which does nothing
 * until setDebug(true); after that it prints to logcat and, once init has set up a log file,
 * appends a timestamped line to it. The tag, directory and file name must be set before init,
 * because init fixes the file path. The file name holds the day init ran, so lines keep going to
 * that file after midnight until init runs again. File writes run on one background thread, which
 * keeps them in call order and off the caller's thread.
 */
package gmcc.video.sdk;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 日志：调试开关打开时输出到 logcat，并在 init 后追加写入
 * 外部存储下 logDir 目录中的日志文件（文件名前缀 + 日期）。
 */
public class Logger3 {

    private static volatile Logger3 instance;
    /**
     * Static and volatile: one switch for every caller, seen at once by all threads; it is off by
     * default, so nothing is logged until setDebug(true).
     */
    private static volatile boolean debug;

    /**
     * Prefix of every logcat tag; write adds a sub-tag after a '|' when one is given.
     */
    private String tag = "Rich5G";
    /**
     * Relative to external storage; while it is null, init sets up no file and logs go to logcat
     * only.
     */
    private String logDir;
    private String fileName = "Log";
    private File logFile;
    /**
     * A single thread keeps the appended lines in the order write was called.
     */
    private ExecutorService fileExecutor;

    public static Logger3 getInstance() {
        if (instance == null) {
            synchronized (Logger3.class) {
                if (instance == null) {
                    instance = new Logger3();
                }
            }
        }
        return instance;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLogDir(String logDir) {
        this.logDir = logDir;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * 在 tag、目录、文件名设置好之后调用，准备日志文件
     */
    public static void init() {
        Logger3 logger = getInstance();
        // With no directory, nothing is set up and the file state stays as it was.
        if (logger.logDir == null) {
            return;
        }
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), logger.logDir);
            // If the directory cannot be created, logFile keeps whatever value it had before.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            logger.logFile = new File(dir, logger.fileName + "_" + day + ".txt");
            // Created once and reused when init runs again, for example after the directory is
            // changed.
            if (logger.fileExecutor == null) {
                logger.fileExecutor = Executors.newSingleThreadExecutor();
            }
        } catch (Exception e) {
            // Any failure, such as a storage exception, turns file logging off, while logcat
            // output goes on.
            logger.logFile = null;
        }
    }

    private static void write(int priority, String subTag, String msg) {
        // Checked before any formatting here, although callers have already built their message
        // strings.
        if (!debug) {
            return;
        }
        Logger3 logger = getInstance();
        String tag = subTag == null ? logger.tag : logger.tag + "|" + subTag;
        // Log.println does not accept a null message, so null is printed as the text "null".
        Log.println(priority, tag, msg == null ? "null" : msg);
        // Read once into a local, so a concurrent init cannot swap the file between the check and
        // the queued write.
        final File file = logger.logFile;
        if (file != null && logger.fileExecutor != null) {
            // The timestamp is taken on the caller's thread, so it records when the message was
            // logged, not when it was written; a new SimpleDateFormat is made each time because
            // that class is not thread-safe.
            final String line = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + tag + ": " + msg + "\n";
            logger.fileExecutor.execute(() -> {
                // Opened in append mode and closed for each line; write errors are dropped so
                // logging never throws into the background task.
                try (FileWriter writer = new FileWriter(file, true)) {
                    writer.write(line);
                } catch (IOException ignored) {
                }
            });
        }
    }

    private static String join(Object... args) {
        if (args == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : args) {
            // Nested arrays are flattened recursively and parts are joined with no separator; for
            // example, log("a", new Object[]{1, 2}) gives "a12".
            if (o instanceof Object[]) {
                sb.append(join((Object[]) o));
            } else if (o instanceof Throwable) {
                // A Throwable is written as its full stack trace rather than its toString.
                sb.append(Log.getStackTraceString((Throwable) o));
            } else {
                // StringBuilder.append writes a null element as "null".
                sb.append(o);
            }
        }
        return sb.toString();
    }

    public static void log(int level, String msg) {
        // level is an android.util.Log priority, such as Log.WARN.
        write(level, null, msg);
    }

    public static void log(Object... args) {
        write(Log.DEBUG, null, join(args));
    }

    public static void logWithLevel(int level, String msg) {
        write(level, null, msg);
    }

    public static void println(int level, String msg) {
        write(level, null, msg);
    }

    public static void print(String msg) {
        write(Log.INFO, null, msg);
    }

    public static void debug(Object... args) {
        write(Log.DEBUG, null, join(args));
    }

    public static void info(Object... args) {
        write(Log.INFO, null, join(args));
    }

    public static void d(Object msg) {
        // The single msg is wrapped in a one-element array, so a String prints as it is and an
        // Object[] is flattened by join.
        write(Log.DEBUG, null, join(msg));
    }

    public static void logAssert(String msg) {
        write(Log.ASSERT, null, msg);
    }

    public static void debugWithArgs(String msg, Object... args) {
        write(Log.DEBUG, null, msg + " " + join(args));
    }

    public static void trace(String msg) {
        write(Log.VERBOSE, null, msg);
    }

    public static void warn(String msg) {
        write(Log.WARN, null, msg);
    }

    public static void logError(String tag, Object... args) {
        // This tag is only text at the front of the message, not a logcat sub-tag.
        write(Log.ERROR, null, tag + " " + join(args));
    }

    public static void logTag(String tag, Object... args) {
        // Unlike logError, here the tag becomes the logcat sub-tag after the '|'.
        write(Log.DEBUG, tag, join(args));
    }

    public static void logArray(Object... args) {
        write(Log.DEBUG, null, join(args));
    }

    public static void logAll(Object... args) {
        write(Log.DEBUG, null, join(args));
    }

    public static void logValues(Object... args) {
        write(Log.DEBUG, null, join(args));
    }
}
