package com.gs.syslog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's native syslog library (not shipped in the library's jar). Each line
 * is kept as "LEVEL/tag: msg" so that it can be read back.
 */
public class SyslogJNI {
    /** The lines sent so far, oldest first. */
    public static final List<String> LINES = new CopyOnWriteArrayList<>();

    private static void log(String level, String tag, String msg) {
        LINES.add(level + "/" + tag + ": " + msg);
    }

    public static void e(String tag, String msg) {
        log("E", tag, msg);
    }

    public static void w(String tag, String msg) {
        log("W", tag, msg);
    }

    public static void d(String tag, String msg) {
        log("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        log("I", tag, msg);
    }

    public static void v(String tag, String msg) {
        log("V", tag, msg);
    }
}
