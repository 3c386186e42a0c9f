/*
 * Static logging entry points; the untagged methods forward their content with a null tag to the
 * tagged ones.
 */
package pay.util;

/**
 * 日志类
 */
public class Logger {

    public static void logMessage(String content) {
        logTagged(null, content);
    }

    public static void logTagged(String tag, String content) {
    }

    public static void logText(String content) {
        logWithTag(null, content);
    }

    public static void logWithTag(String tag, String content) {
    }

}
