/*
 * Forwards java.util.logging records to Android's Log, using the logger name as tag and the raw
 * message text. Nothing is buffered, so close and flush do nothing.
 */
package gmcc.video.sdk;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class XmppLogHandler extends Handler {

    @Override
    public void close()
            throws SecurityException {

    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord logRecord) {

        // Filter out any log messages not available at the current logging level
        if (!super.isLoggable(logRecord)) {
            return;
        }

        int    level   = toAndroidPriority(logRecord.getLevel());
        String tag     = logRecord.getLoggerName();
        String message = logRecord.getMessage();

        // Keeps the last 30 characters, e.g. a 40-character logger name loses its first 10.
        if (tag != null && tag.length() > 30) {
            tag = tag.substring(tag.length() - 30);
        }

        try {
            Log.println(level, tag, message);
        }
        catch (RuntimeException e) {
            Logger2.error("XMPPLogHandler", "Error logging message.");
        }

    }

    private static int toAndroidPriority(Level level) {
        // SEVERE (1000) maps to ERROR, WARNING (900) to WARN, INFO (800) to INFO, and CONFIG (700)
        // and finer levels to DEBUG.
        int value = level.intValue();

        if (value >= 1000) {
            return Log.ERROR;
        }

        if (value >= 900) {
            return Log.WARN;
        }

        if (value >= 800) {
            return Log.INFO;
        }

        return Log.DEBUG;
    }

}
