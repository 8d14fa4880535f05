/*
 * Defines the numeric log-file types and timestamp patterns passed to the local log service, with
 * lookups from those values back to the enum constants. LOG_FILE_TYPE pairs each code with a file
 * name and an isGsLogcat flag, and its static helpers scan values() in declaration order, so the
 * first matching constant wins. TIME_FORMAT maps each constant to a date pattern string.
 */
package com.gs.core.log;

import android.text.TextUtils;

public class LogContext {

    /**
     * Local log file type
     */
    public enum LOG_FILE_TYPE {
        /**
         * Codes run from 1 to 19 with no repeats, so each code maps to exactly one constant; a new
         * constant needs an unused code.
         */
        REBOOT(1, "rebooting", false),
        APPLICATION_SERVICE_EVENTS(2, "application_service_events", false),
        APPLICATION_CRASH(3, "application_crash", false),
        WEB_USER_AUDIT_RECORDS(4, "web_user", false),
        FIRMWARE_AUDIT_RECORDS(5, "firmware_upgrade", false),
        LOGCAT(6, "main.log", true),
        DMESG(7, "dmesg", false),
        BATTERY(8, "battery", false),
        DEBUG_LOG(9, "debug", false),
        SSH_USER_AUDIT_RECORDS(10, "ssh_user", false),
        PACKAGE_MANAGE(11, "apk_upgrade", false),
        SETTINGS(12, "settings", false),
        LOG_MANAGE(13, "log_manage", false),
        NETWORK(14, "network", false),
        DEBUG_NETWORK(15, "debug_network.log", true),
        DEBUG_OCCUPANCY(16, "debug_occupancy.log", true),
        SECURITY_SSL(17, "security_ssl.log", true),
        DEBUG_DEVICE(18, "debug_device.log", true),
        DEBUG_WINDOW(19, "debug_window.log", true);

        public final int value;
        public final String fileName;
        public final boolean isGsLogcat;

        LOG_FILE_TYPE(int val, String filename, boolean isGsLogcat) {
            value = val;
            fileName = filename;
            this.isGsLogcat = isGsLogcat;
        }

        /**
         * Returns null for an unknown code such as 0 or 20.
         */
        public static LOG_FILE_TYPE findLogFileType(int value) {
            for (LOG_FILE_TYPE temp : values()) {
                if (value == temp.value) {
                    return temp;
                }
            }
            return null;
        }

        /**
         * An unknown code gives false, the same result as a known unflagged code.
         */
        public static boolean isGsLogcat(int value) {
            for (LOG_FILE_TYPE temp : values()) {
                if (value == temp.value) {
                    return temp.isGsLogcat;
                }
            }
            return false;
        }

        /**
         * Matches by prefix, so a name like "main.log.1" counts as LOGCAT; a null or empty name
         * gives false.
         */
        public static boolean isGsLogcat(String fileName) {
            for (LOG_FILE_TYPE temp : values()) {
                if (temp.isGsLogcat && !TextUtils.isEmpty(fileName) && fileName.startsWith(temp.fileName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Unlike the file-name overload, this needs the tag to equal the file name exactly.
         */
        public static boolean isGsLogcatByTag(String tag) {
            for (LOG_FILE_TYPE temp : values()) {
                if (temp.isGsLogcat && !TextUtils.isEmpty(tag) && tag.equals(temp.fileName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * There is no empty check here, so a null fileName makes startsWith throw
         * NullPointerException.
         */
        public static LOG_FILE_TYPE findGsLogcatType(String fileName) {
            for (LOG_FILE_TYPE temp : values()) {
                if (temp.isGsLogcat && fileName.startsWith(temp.fileName)) {
                    return temp;
                }
            }
            return null;
        }

        /**
         * With the constants above this returns 6: LOGCAT and the five types from DEBUG_NETWORK to
         * DEBUG_WINDOW.
         */
        public static int getGsLogcatTypeNum() {
            int num = 0;
            for (LOG_FILE_TYPE temp : values()) {
                if (temp.isGsLogcat) {
                    num++;
                }
            }
            return num;
        }
    }

    /**
     * Time format in local log file.
     */
    public enum TIME_FORMAT {
        NO_TIME(""),
        /**
         * MMDD_TIME_TO_MS and RFC5424 share one pattern, so findTimeFormat on that pattern always
         * returns MMDD_TIME_TO_MS, the first one declared.
         */
        MMDD_TIME_TO_MS("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"),
        RFC5424("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        public final String value;

        TIME_FORMAT(String timeFormat) {
            value = timeFormat;
        }

        /**
         * Null, empty and unknown patterns all fall back to NO_TIME, never null.
         */
        public static TIME_FORMAT findTimeFormat(String format) {
            if (TextUtils.isEmpty(format)) {
                return TIME_FORMAT.NO_TIME;
            }

            for (TIME_FORMAT temp : values()) {
                if (temp.value.equals(format)) {
                    return temp;
                }
            }
            return TIME_FORMAT.NO_TIME;
        }
    }
}
