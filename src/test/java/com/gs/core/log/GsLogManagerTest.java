/*
 * Exercises GsLogManager against the standin Device, whose LOG member exposes written lines per
 * file type, a collect directory and a collecting flag, and against SyslogJNI.LINES, which
 * captures lines forwarded to syslog. setUp clears captured lines and files and resets the model
 * and OEM items, so results from one test never carry into the next. Tests cover local logging
 * with time formats, command and shutdown records, asynchronous and synchronous collection, the
 * audit and syslog paths gated on model and OEM, and the LogContext enum lookups.
 */
package com.gs.core.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gs.core.log.listener.GsCollectLogListener;
import com.gs.net.GsNetworkManager;
import com.gs.nvram.NvramJNI;
import com.gs.nvram.NvramManager;
import com.gs.syslog.SyslogJNI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class GsLogManagerTest {
    /**
     * Regex for the timestamp prefix of an RFC5424 line: date, 'T', time to milliseconds, any
     * non-space zone suffix, then one space. Tests append the expected tag and message to it.
     */
    private static final String RFC5424_LINE =
            "\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}\\S* ";
    private GsLogManager logs;

    @Before
    public void setUp() {
        Device.install();
        logs = GsLogManager.instance();
        NvramManager.instance().set("base_model", "GXV3350");
        // An empty OEM id keeps the audit and syslog paths off until a test sets the model and OEM
        // that enable them.
        NvramManager.instance().set(":oem_id", "");
        SyslogJNI.LINES.clear();
        Device.LOG.files.clear();
    }

    /**
     * Reads back what the standin recorded for one log file type, one string per written line.
     */
    private List<String> lines(LogContext.LOG_FILE_TYPE type) {
        return Device.LOG.lines(type);
    }

    // J14
    @Test
    public void captureStartsStopsAndKeepsItsSavePath() {
        assertTrue(logs.start());
        assertTrue(logs.running());
        assertTrue(logs.stop());
        assertFalse(logs.running());

        assertTrue(logs.setSavePath("/sdcard/gslogs"));
        assertEquals("/sdcard/gslogs", logs.getSavePath());

        // A line is written first so that the clear has something to remove.
        logs.loggingToLocal(LogContext.LOG_FILE_TYPE.NETWORK, "t", "m");
        assertTrue(logs.clearLocalLog());
        assertTrue(lines(LogContext.LOG_FILE_TYPE.NETWORK).isEmpty());
    }

    // J15
    @Test
    public void linesLandInTheirFileWithTheTimeFormat() {
        assertTrue(logs.loggingToLocal(LogContext.LOG_FILE_TYPE.NETWORK, "net", "link up"));
        // With no time format given, the line is written as "tag: message" with no timestamp.
        assertEquals(Arrays.asList("net: link up"), lines(LogContext.LOG_FILE_TYPE.NETWORK));

        assertTrue(logs.loggingToLocal(LogContext.LOG_FILE_TYPE.BATTERY, LogContext.TIME_FORMAT.RFC5424, "bat", "low"));
        assertTrue(logs.syncLoggingToLocal(LogContext.LOG_FILE_TYPE.BATTERY, LogContext.TIME_FORMAT.NO_TIME, "bat", "full"));
        List<String> battery = lines(LogContext.LOG_FILE_TYPE.BATTERY);
        // The battery file must hold the timestamped line at index 0 and the untimed sync line at
        // index 1.
        assertTrue(battery.get(0), battery.get(0).matches(RFC5424_LINE + "bat: low"));
        assertEquals("bat: full", battery.get(1));

        // Web audit lines get the RFC5424 timestamp without the caller passing a format.
        assertTrue(logs.loggingWebUserAudit("web", "admin login"));
        assertTrue(lines(LogContext.LOG_FILE_TYPE.WEB_USER_AUDIT_RECORDS).get(0).matches(RFC5424_LINE + "web: admin login"));
    }

    @Test
    public void nullEnumsAreRefused() {
        // Each call passes a null file type or time format; all must return false, and the final
        // check proves none of them created a file.
        assertFalse(logs.loggingToLocal(null, "t", "m"));
        assertFalse(logs.loggingToLocal(LogContext.LOG_FILE_TYPE.NETWORK, null, "t", "m"));
        assertFalse(logs.syncLoggingToLocal(null, LogContext.TIME_FORMAT.NO_TIME, "t", "m"));
        assertFalse(logs.pushCommandLog(null, LogContext.TIME_FORMAT.NO_TIME, "ps"));
        assertFalse(logs.pushCommandLogs(LogContext.LOG_FILE_TYPE.DMESG, null, new String[] {"ps"}));
        assertTrue(Device.LOG.files.isEmpty());
    }

    @Test
    public void commandsAndShutdownAreLogged() {
        assertTrue(logs.pushCommandLog(LogContext.LOG_FILE_TYPE.DEBUG_LOG, LogContext.TIME_FORMAT.NO_TIME, "ps"));
        assertTrue(logs.pushCommandLogs(LogContext.LOG_FILE_TYPE.DEBUG_LOG, LogContext.TIME_FORMAT.NO_TIME,
                new String[] {"iptables -L", "df"}));
        // Each command becomes a line prefixed with "$ ", and pushCommandLogs writes its array in
        // order after the single command.
        assertEquals(Arrays.asList("$ ps", "$ iptables -L", "$ df"), lines(LogContext.LOG_FILE_TYPE.DEBUG_LOG));
        // The trailing true makes this command replace the file's earlier content, so only "$ top"
        // remains.
        assertTrue(logs.pushCommandLog(LogContext.LOG_FILE_TYPE.DEBUG_LOG, LogContext.TIME_FORMAT.NO_TIME, "top", true));
        assertEquals(Arrays.asList("$ top"), lines(LogContext.LOG_FILE_TYPE.DEBUG_LOG));

        // Empty and null reasons write nothing to the reboot file; a non-empty reason appears at
        // the end of the line.
        logs.logShutdown("");
        logs.logShutdown(null);
        assertTrue(lines(LogContext.LOG_FILE_TYPE.REBOOT).isEmpty());
        logs.logShutdown("power key");
        assertTrue(lines(LogContext.LOG_FILE_TYPE.REBOOT).get(0).endsWith("power key"));
    }

    // J16
    @Test
    public void collectLogsReportsThePathOnTheMainThread() throws Exception {
        logs.loggingToLocal(LogContext.LOG_FILE_TYPE.NETWORK, "net", "collected line");
        // One-element arrays let the anonymous listener hand results out, because captured locals
        // must be effectively final.
        String[] result = new String[2];
        Thread[] thread = new Thread[1];
        assertTrue(logs.collectLogs(new GsCollectLogListener() {
            @Override public void onCollectSuccess(String logFilePath) {
                result[0] = logFilePath;
                thread[0] = Thread.currentThread();
            }

            @Override public void onCollectFail(String errorMsg) {
                result[1] = errorMsg;
            }
        }));
        // collectLogs returns before the callback runs; the callback arrives once the main looper
        // is idled, on that looper's thread.
        assertNull(result[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), thread[0]);
        assertNull(result[1]);
        // The collected file prefixes each line with its file type name in lower case, here
        // "network".
        assertTrue(Files.readAllLines(new File(result[0]).toPath()).contains("network net: collected line"));
    }

    @Test
    public void collectFailureReachesOnCollectFail() {
        File before = Device.LOG.collectDir;
        String[] result = new String[2];
        try {
            // Pointing the collect directory at an ordinary file makes collection fail; the
            // finally block restores it so later tests are unaffected.
            Device.LOG.collectDir = new File("pom.xml");
            logs.collectLogs(new GsCollectLogListener() {
                @Override public void onCollectSuccess(String logFilePath) {
                    result[0] = logFilePath;
                }

                @Override public void onCollectFail(String errorMsg) {
                    result[1] = errorMsg;
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Device.LOG.collectDir = before;
        }
        assertNull(result[0]);
        assertTrue(result[1] != null && !result[1].isEmpty());
    }

    @Test
    public void syncCollectLogsReturnsThePathToAWorkerThread() throws Exception {
        String[] path = new String[1];
        // syncCollectLogs runs on a worker while this thread idles the main looper on every pass
        // until the worker ends, so anything it posts to the main thread can run.
        Thread worker = new Thread(() -> path[0] = logs.syncCollectLogs());
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        assertTrue(path[0], new File(path[0]).isFile());

        // With the collecting flag set, the call must return promptly; the daemon flag and
        // five-second join keep a hang from blocking the test run.
        Device.LOG.collecting = true;
        Thread refused = new Thread(() -> path[0] = logs.syncCollectLogs());
        refused.setDaemon(true);
        refused.start();
        refused.join(5000);
        Device.LOG.collecting = false;
        assertFalse(refused.isAlive());
        // path[0] still held the first file path, so null here proves the refused call ran and
        // returned null.
        assertNull(path[0]);
    }

    @Test
    public void logManagementAuditOnlyOnTheMercuryMini() {
        // With the model from setUp, collecting writes no LOG_MANAGE line.
        logs.collectLogs(null);
        assertTrue(lines(LogContext.LOG_FILE_TYPE.LOG_MANAGE).isEmpty());

        // Model UC-2-I with OEM 78 turns the audit on: one RFC5424 line naming the calling class
        // and test method in brackets, plus a matching LOG_MANAGE syslog line.
        NvramManager.instance().set("base_model", "UC-2-I");
        NvramManager.instance().set(":oem_id", "78");
        logs.collectLogs(null);
        List<String> audit = lines(LogContext.LOG_FILE_TYPE.LOG_MANAGE);
        assertEquals(1, audit.size());
        assertTrue(audit.get(0), audit.get(0).matches(RFC5424_LINE
                + "LOG_COLLECT: GS-API:collectLogs called by " + GsLogManagerTest.class.getName()
                + "\\[logManagementAuditOnlyOnTheMercuryMini\\],start collect logs\\."));
        assertTrue(SyslogJNI.LINES.get(0).startsWith("I/LOG_MANAGE: GS-API:collectLogs"));

        // setHostName on the network manager also writes a SETTINGS audit line ending in the new
        // host name, and a second syslog line.
        GsNetworkManager.instance().setHostName("room-1");
        assertTrue(lines(LogContext.LOG_FILE_TYPE.SETTINGS).get(0).endsWith(",hostname:room-1"));
        assertTrue(SyslogJNI.LINES.get(1).startsWith("I/SETTINGS-NETWORK: GS-API:setHostName"));
    }

    // J17
    @Test
    public void syslogOnlyWhereTheOemIsSeventyEight() {
        // This test writes NvramJNI.VALUES directly rather than going through NvramManager; with
        // OEM 70, sLoge is dropped.
        NvramJNI.VALUES.put(":oem_id", "70");
        GsLogManager.sLoge("tag", "dropped");
        assertTrue(SyslogJNI.LINES.isEmpty());

        NvramJNI.VALUES.put(":oem_id", "78");
        GsLogManager.sLoge("e", "1");
        GsLogManager.sLogw("w", "2");
        GsLogManager.sLogd("d", "3");
        GsLogManager.sLogi(null, "4");
        GsLogManager.sLogv("v", null);
        // Each level forwards as "letter/tag: message", and a null tag or message becomes empty
        // text rather than "null".
        assertEquals(Arrays.asList("E/e: 1", "W/w: 2", "D/d: 3", "I/: 4", "V/v: "), SyslogJNI.LINES);
    }

    // J18
    @Test
    public void logContextLookups() {
        // findLogFileType maps a number to its type and returns null when none matches.
        assertEquals(LogContext.LOG_FILE_TYPE.LOG_MANAGE, LogContext.LOG_FILE_TYPE.findLogFileType(13));
        assertNull(LogContext.LOG_FILE_TYPE.findLogFileType(99));
        assertTrue(LogContext.LOG_FILE_TYPE.isGsLogcat(6));
        assertFalse(LogContext.LOG_FILE_TYPE.isGsLogcat(1));
        // isGsLogcat accepts a file name with a numeric suffix such as ".1", while isGsLogcatByTag
        // accepts only the bare name.
        assertTrue(LogContext.LOG_FILE_TYPE.isGsLogcat("main.log.1"));
        assertFalse(LogContext.LOG_FILE_TYPE.isGsLogcat((String) null));
        assertTrue(LogContext.LOG_FILE_TYPE.isGsLogcatByTag("security_ssl.log"));
        assertFalse(LogContext.LOG_FILE_TYPE.isGsLogcatByTag("security_ssl.log.2"));
        assertEquals(LogContext.LOG_FILE_TYPE.DEBUG_WINDOW, LogContext.LOG_FILE_TYPE.findGsLogcatType("debug_window.log.3"));
        assertNull(LogContext.LOG_FILE_TYPE.findGsLogcatType("rebooting"));
        assertEquals(6, LogContext.LOG_FILE_TYPE.getGsLogcatTypeNum());

        // Given RFC5424's value, findTimeFormat returns MMDD_TIME_TO_MS, so the lookup does not
        // round-trip for RFC5424. A null or unknown pattern yields NO_TIME.
        assertEquals(LogContext.TIME_FORMAT.MMDD_TIME_TO_MS,
                LogContext.TIME_FORMAT.findTimeFormat(LogContext.TIME_FORMAT.RFC5424.value));
        assertEquals(LogContext.TIME_FORMAT.NO_TIME, LogContext.TIME_FORMAT.findTimeFormat(null));
        assertEquals(LogContext.TIME_FORMAT.NO_TIME, LogContext.TIME_FORMAT.findTimeFormat("HH:mm"));
    }
}
