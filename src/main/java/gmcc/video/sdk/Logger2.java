/*
 * Formats log lines stamped with the thread, caller class, method and line, and routes them by
 * level: 0 is debug, 1 is info, 3 is error. A message reaches Logcat when consoleLevel is at most
 * its level, and reaches the timestamped pendingLines queue when fileLevel is. It also goes to an
 * installed LogWriter whenever one is set, and messages printed to the console are handed to
 * LogFileWriter as well. Each message is built once and reused across these outputs. Exceptions
 * are rendered with their cause chains, and class names found in IGNORED_EXCEPTIONS collapse to a
 * short index.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Logger2 {
    /**
     * Slice size for debug and info output to Logcat; error output skips slicing and goes to Log.e
     * whole.
     */
    public static int MAX_SEGMENT_LENGTH = 768;
    private static int MAX_QUEUE_SIZE = 10000;
    private static LogWriter writer = null;
    /**
     * With the starting value 10, none of the levels used here (0, 1, 3) pass, so console and file
     * output stay off until these fields change.
     */
    private static int consoleLevel = 10;
    private static int fileLevel = 10;
    private static int remoteLevel = 10;
    private static final Object LOCK = new Object();
    /**
     * One comma-separated string split into class names; a matching name's position in this list
     * is what logException prints in place of the trace.
     */
    private static List<String> IGNORED_EXCEPTIONS = Arrays.asList("java.io.FileNotFoundException,java.util.jar.JarException,java.util.MissingResourceException,java.security.acl.NotOwnerException,java.util.ConcurrentModificationException,javax.naming.InsufficientResourcesException,java.net.BindException,java.lang.OutOfMemoryError,java.lang.StackOverflowError,java.sql.SQLException".split(","));
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static int MAX_FILE_LINES = 10000;
    private static long MAX_FILE_BYTES = 1048576;
    private static String tag = "OTT";
    private static String prefix = tag + "|";
    /**
     * Lines queued by writeToFile, each one prefixed with a timestamp.
     */
    private static ConcurrentLinkedQueue<String> pendingLines = new ConcurrentLinkedQueue<>();
    private static final ThreadLocal<String> threadName = new ThreadLocal<>();
    private static final ThreadLocal<String> threadTag = new ThreadLocal<>();
    private static final ThreadLocal<Integer> threadDepth = new ThreadLocal<>();

    public interface LogWriter {
        void write(int level, String tag, String message);
    }

    public static void logException(String tag, Throwable throwable) {
        if (consoleLevel >= 3 && fileLevel >= 3 && writer == null) {
            return;
        }
        // The bare buildLogMessage call joins no arguments, so the header ends with an empty
        // message and a line separator, and the trace follows it.
        String msgPre = buildLogMessage() + throwableToString(throwable);
        if (consoleLevel <= 3) {
            Log.e(prefix + tag, msgPre);
        }
        LogWriter w = writer;
        if (w != null) {
            w.write(3, prefix + tag, msgPre);
        }
        if (fileLevel <= 3) {
            writeToFile("E/" + prefix + msgPre);
        }
    }

    public static void debug(String tag, String... args) {
        String diskMsg = "";
        if (consoleLevel <= 0) {
            String msgPre = buildLogMessage(args);
            printChunked(1, tag, msgPre);
            // Receives the unsliced message, including its trailing line separator.
            LogFileWriter.getInstance().write(msgPre);
            diskMsg = msgPre;
        }
        if (fileLevel <= 0) {
            if (TextUtils.isEmpty(diskMsg)) {
                diskMsg = buildLogMessage(args);
            }
            writeToFile("I/" + prefix + diskMsg);
        }
        LogWriter w = writer;
        if (w != null) {
            // diskMsg is empty when both the console and file levels are above 0.
            w.write(0, prefix + tag, diskMsg);
        }
    }

    public static void info(String tag, String... args) {
        String diskMsg = "";
        if (consoleLevel <= 1) {
            String msgPre = buildLogMessage(args);
            printChunked(1, tag, msgPre);
            LogFileWriter.getInstance().write(msgPre);
            diskMsg = msgPre;
        }
        if (fileLevel <= 1) {
            if (TextUtils.isEmpty(diskMsg)) {
                diskMsg = buildLogMessage(args);
            }
            writeToFile("I/" + prefix + diskMsg);
        }
        LogWriter logWriter = writer;
        if (logWriter != null) {
            logWriter.write(1, prefix + tag, diskMsg);
        }
    }

    public static void error(String tag, String... args) {
        String diskMsg = "";
        // Unlike debug and info, this prints through Log.e without slicing, and it calls the
        // writer before queuing the file line.
        if (consoleLevel <= 3) {
            String msgPre = buildLogMessage(args);
            Log.e(prefix + tag, msgPre);
            LogFileWriter.getInstance().write(msgPre);
            diskMsg = msgPre;
        }
        LogWriter logWriter = writer;
        if (logWriter != null) {
            logWriter.write(3, prefix + tag, diskMsg);
        }
        if (fileLevel <= 3) {
            if (TextUtils.isEmpty(diskMsg)) {
                diskMsg = buildLogMessage(args);
            }
            writeToFile("E/" + prefix + diskMsg);
        }
    }

    /**
     * True when console output is on for level; a lower field value means more output.
     */
    public static boolean isLoggable(int level) {
        return consoleLevel <= level;
    }

    public static boolean isFileLoggable(int level) {
        return fileLevel <= level;
    }

    public static boolean isEnabled(int level) {
        return isLoggable(level) || isFileLoggable(level);
    }

    private static void writeToFile(String msg) {
        // A new formatter is created on each call, so concurrent callers never share one;
        // SimpleDateFormat is not thread-safe.
        String now = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        String pendingMsg = now + "|" + msg;
        synchronized (LOCK) {
            pendingLines.add(pendingMsg);
        }
    }

    private static String buildLogMessage(String... args) {
        Thread thread = Thread.currentThread();
        // Index 4 is fixed, so it names the right caller only while the call depth from the public
        // logging method down to here stays the same; adding a wrapper layer points it at a
        // different frame.
        StackTraceElement caller = thread.getStackTrace()[4];
        String clazz = caller.getClassName();
        String method = caller.getMethodName();
        return "[" + thread.getName() + " |" + threadName.get() + " |" + clazz + " |" + method + "() |Line:" + caller.getLineNumber() + "]  " + joinArgs(args) + LINE_SEPARATOR;
    }

    private static String throwableToString(Throwable throwable) {
        int ix;
        String msg = throwable.toString();
        // Keeps only the class name: a toString of java.io.FileNotFoundException: x becomes
        // java.io.FileNotFoundException, which is index 0 in the list, so the result is
        // Exception:0 with no trace.
        int cIx = msg.indexOf(":");
        if (cIx != -1) {
            msg = msg.substring(0, cIx);
        }
        if (IGNORED_EXCEPTIONS.size() > 0 && (ix = IGNORED_EXCEPTIONS.indexOf(msg)) >= 0) {
            return "Exception:" + ix;
        }
        StackTraceElement[] elms = throwable.getStackTrace();
        StringBuilder sb = new StringBuilder();
        sb.append(throwable.toString()).append(LINE_SEPARATOR);
        for (StackTraceElement element : elms) {
            sb.append(element.toString()).append(LINE_SEPARATOR);
        }
        String msg2 = sb.toString();
        Throwable cause = throwable.getCause();
        if (cause != null) {
            // Cause traces are placed before the outer trace, so the deepest cause prints first.
            return formatCauseTrace(elms, cause) + msg2;
        }
        return msg2;
    }

    private static String formatCauseTrace(StackTraceElement[] parentElms, Throwable throwable) {
        StackTraceElement[] elms = throwable.getStackTrace();
        // Walks both traces from the bottom while their frames match; a cause of 10 frames whose
        // last 6 equal the parent's tail keeps only frames 0 to 3.
        int elmLix = elms.length - 1;
        int parentLix = parentElms.length - 1;
        while (elmLix >= 0 && parentLix >= 0 && elms[elmLix].equals(parentElms[parentLix])) {
            elmLix--;
            parentLix--;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(throwable.toString()).append(LINE_SEPARATOR);
        for (int i = 0; i <= elmLix; i++) {
            sb.append(elms[i].toString()).append(LINE_SEPARATOR);
        }
        String msg = sb.toString();
        Throwable cause = throwable.getCause();
        if (cause != null) {
            return formatCauseTrace(elms, cause) + msg;
        }
        return msg;
    }

    // Long messages are printed in slices of MAX_SEGMENT_LENGTH characters, at most 101 slices.
    private static void printChunked(int level, String tag, String msg) {
        if (MAX_SEGMENT_LENGTH >= msg.length()) {
            printChunk(level, tag, msg);
            return;
        }
        // A 2000-character message gives 2000 / 768 = 2, and the loop prints three slices: 0-768,
        // 768-1536 and 1536-2000. With the cap at 100, text past 101 × 768 = 77568 characters is
        // not printed.
        int segments = msg.length() / MAX_SEGMENT_LENGTH;
        if (segments > 100) {
            segments = 100;
        }
        int index = 0;
        while (index <= segments) {
            int segmentLength = MAX_SEGMENT_LENGTH;
            int start = index * segmentLength;
            index++;
            int end = segmentLength * index;
            if (end > msg.length()) {
                end = msg.length();
            }
            printChunk(level, tag, msg.substring(start, end));
        }
    }

    private static void printChunk(int level, String tag, String msgPart) {
        // Level 0 maps to Log.d, 1 to Log.i and 3 to Log.e; any other level prints nothing.
        if (level != 0) {
            if (level == 1) {
                Log.i(prefix + tag, msgPart);
                return;
            } else if (level != 3) {
                return;
            } else {
                Log.e(prefix + tag, msgPart);
                return;
            }
        }
        Log.d(prefix + tag, msgPart);
    }

    private static String joinArgs(String... args) {
        // A null array yields null, which string concatenation in buildLogMessage prints as the
        // word null.
        if (args == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (String arg : args) {
            buffer.append(arg + ", ");
        }
        int length = buffer.length();
        if (length > 0) {
            // Removes the trailing comma and space, so arguments a and b become a, b; an empty
            // array leaves the buffer empty and skips this step.
            buffer.delete(length - 2, length);
        }
        // Turning CR and LF into | keeps all of a message's arguments on a single line.
        return buffer.toString().replaceAll("\r", "|").replaceAll("\n", "|");
    }

    /**
     * 以默认 tag 按 debug 级别输出，参数依次拼接
     */
    public static void d(Object msg) {
        debug(tag, String.valueOf(msg));
    }

    /**
     * Concatenates with no separator, unlike joinArgs; a null args array logs an empty message at
     * debug level.
     */
    public static void logArgs(Object... args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                sb.append(arg);
            }
        }
        debug(tag, sb.toString());
    }

    /**
     * A single String argument picks this overload over log(Object...), so it logs at info level,
     * while every other call goes to debug through logArgs.
     */
    public static void log(String msg) {
        info(tag, msg);
    }

    public static void log(Object... args) {
        logArgs(args);
    }
}
