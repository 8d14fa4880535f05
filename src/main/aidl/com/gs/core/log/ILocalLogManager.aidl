package com.gs.core.log;

import com.gs.core.log.listener.ICollectLogListener;

interface ILocalLogManager {
    boolean start();
    boolean stop();
    boolean isRunning();
    boolean setSavePath(String dir);
    String getSavePath();
    boolean clearLocalLog();
    boolean loggingToLocal(int logFileType, String timeFormat, String tag, String message);
    boolean syncLoggingToLocal(int logFileType, String timeFormat, String tag, String message);
    boolean pushCommandLog(int logFileType, String timeFormat, String command, boolean forceNewFile);
    boolean pushCommandLogs(int logFileType, String timeFormat, in String[] commands);
    boolean collectLogs(ICollectLogListener listener);
    void logShutdown(String message);
}
