package standin;

import com.gs.core.log.ILocalLogManager;
import com.gs.core.log.LogContext;
import com.gs.core.log.listener.ICollectLogListener;

import android.os.RemoteException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's local log service, "local_log_service". Each log file is a list of
 * lines in memory, keyed by its LOG_FILE_TYPE file name; a collect writes them all into one file
 * under the collect folder (target/ in a build) and hands back its path.
 */
public class LocalLogService extends ILocalLogManager.Stub {
    public final Map<String, List<String>> files = new ConcurrentHashMap<>();
    public boolean running;
    public String savePath = "/data/log";
    public File collectDir = new File("target/collected-logs");
    /** True while the device is busy with a collect of its own; a request is then refused. */
    public boolean collecting;

    /** The lines kept for one file type, oldest first. */
    public List<String> lines(LogContext.LOG_FILE_TYPE type) {
        return files.computeIfAbsent(type.fileName, name -> new ArrayList<>());
    }

    private boolean append(int logFileType, String timeFormat, String line) {
        LogContext.LOG_FILE_TYPE type = LogContext.LOG_FILE_TYPE.findLogFileType(logFileType);
        if (type == null) {
            return false;
        }
        String time = timeFormat == null || timeFormat.isEmpty()
                ? "" : new SimpleDateFormat(timeFormat).format(new Date()) + " ";
        List<String> lines = lines(type);
        synchronized (lines) {
            lines.add(time + line);
        }
        return true;
    }

    @Override public boolean start() {
        running = true;
        return true;
    }

    @Override public boolean stop() {
        running = false;
        return true;
    }

    @Override public boolean isRunning() {
        return running;
    }

    @Override public boolean setSavePath(String dir) {
        if (dir == null || dir.isEmpty()) {
            return false;
        }
        savePath = dir;
        return true;
    }

    @Override public String getSavePath() {
        return savePath;
    }

    @Override public boolean clearLocalLog() {
        files.clear();
        return true;
    }

    @Override public boolean loggingToLocal(int logFileType, String timeFormat, String tag, String message) {
        return append(logFileType, timeFormat, tag + ": " + message);
    }

    @Override public boolean syncLoggingToLocal(int logFileType, String timeFormat, String tag, String message) {
        return loggingToLocal(logFileType, timeFormat, tag, message);
    }

    /** The device runs the command and logs its output; here the command line itself is kept. */
    @Override public boolean pushCommandLog(int logFileType, String timeFormat, String command, boolean forceNewFile) {
        LogContext.LOG_FILE_TYPE type = LogContext.LOG_FILE_TYPE.findLogFileType(logFileType);
        if (type != null && forceNewFile) {
            lines(type).clear();
        }
        return command != null && append(logFileType, timeFormat, "$ " + command);
    }

    @Override public boolean pushCommandLogs(int logFileType, String timeFormat, String[] commands) {
        if (commands == null || commands.length == 0) {
            return false;
        }
        for (String command : commands) {
            if (!pushCommandLog(logFileType, timeFormat, command, false)) {
                return false;
            }
        }
        return true;
    }

    @Override public boolean collectLogs(ICollectLogListener listener) throws RemoteException {
        if (collecting) {
            return false;
        }
        List<String> all = new ArrayList<>();
        for (Map.Entry<String, List<String>> file : files.entrySet()) {
            for (String line : file.getValue()) {
                all.add(file.getKey() + " " + line);
            }
        }
        File collected = new File(collectDir, "gs_logs.txt");
        String error = null;
        try {
            Files.createDirectories(collectDir.toPath());
            Files.write(collected.toPath(), all, StandardCharsets.UTF_8);
        } catch (IOException e) {
            error = e.toString();
        }
        if (listener != null) {
            if (error == null) {
                listener.onSuccess(collected.getAbsolutePath());
            } else {
                listener.onFail(error);
            }
        }
        return true;
    }

    @Override public void logShutdown(String message) {
        append(LogContext.LOG_FILE_TYPE.REBOOT.value, LogContext.TIME_FORMAT.RFC5424.value, "shutdown: " + message);
    }
}
