package com.gs.core.log;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

import com.gs.core.log.listener.GsCollectLogListener;
import com.gs.core.log.listener.ICollectLogListener;
import com.gs.core.utils.GsConstants;
import com.gs.core.utils.ProductUtil;
import com.gs.nvram.NvramJNI;
import com.gs.syslog.SyslogJNI;

import java.util.concurrent.CountDownLatch;

/**
 * 本地日志管理器
 * <p>
 * <p> 功能1:提供GS本地日志API，方便传输内容到镜像内部日志文件中 </p>
 * <p> 功能2:提供发送日志到系统日志服务的API </p>
 */
public class GsLogManager {
    private static final String TAG = "GsLogManager";
    private ILocalLogManager mLocalLogService;
    private static volatile GsLogManager instance = null;

    private GsLogManager() {
        // The service is looked up only here, once. If it is absent at this moment, every instance
        // method keeps returning its failure value for the life of the process, because nothing
        // retries the lookup.
        mLocalLogService = ILocalLogManager.Stub.asInterface(ServiceManager.getService("local_log_service"));
        if (mLocalLogService == null) {
            Log.e(TAG, TAG + " get service failed!");
        }
    }

    /**
     * 获取Manager单例对象
     */
    public static GsLogManager instance() {
        // Double-checked locking; it relies on the field being volatile so that no other thread
        // sees a partly built manager.
        if (instance == null) {
            synchronized (GsLogManager.class) {
                if (instance == null) {
                    instance = new GsLogManager();
                }
            }
        }

        return instance;
    }

    /**
     * 启动日志抓取功能
     *
     * @return 是否启动成功
     */
    public boolean start() {
        // Every binder wrapper below keeps the same rule: a missing service or a RemoteException
        // becomes false (or "" / null for the string methods) and is never rethrown.
        boolean ret = false;
        if (mLocalLogService == null) {
            Log.e(TAG, "start error!");
            return ret;
        }

        try {
            ret = mLocalLogService.start();
        } catch (RemoteException e) {
            Log.e(TAG, "start RemoteException!");
        }
        return ret;
    }

    /**
     * 停止日志抓取功能
     *
     * @return 是否下发停止命令
     */
    public boolean stop() {
        boolean ret = false;
        if (mLocalLogService == null) {
            Log.e(TAG, "stop error!");
            return ret;
        }

        try {
            ret = mLocalLogService.stop();
        } catch (RemoteException e) {
            Log.e(TAG, "stop RemoteException!");
        }
        return ret;
    }

    /**
     * 获取本地日志服务是否正在执行
     *
     * @return 是否正在执行
     */
    public boolean running() {
        boolean isRunning = false;
        if (mLocalLogService == null) {
            Log.e(TAG, "getValue error!");
            return isRunning;
        }

        try {
            isRunning = mLocalLogService.isRunning();
        } catch (RemoteException e) {
            Log.e(TAG, "isRunning RemoteException!");
        }
        return isRunning;
    }

    /**
     * 设置本地保存路径
     *
     * @param dir 保存的路径
     * @return 是否设置成功
     */
    public boolean setSavePath(String dir) {
        boolean ret = false;
        if (mLocalLogService == null) {
            Log.e(TAG, "setSavePath error!");
            return ret;
        }

        try {
            ret = mLocalLogService.setSavePath(dir);
        } catch (RemoteException e) {
            Log.e(TAG, "setSavePath RemoteException!");
        }
        return ret;
    }

    /**
     * 获取本地保存路径
     *
     * @return dir保存的路径
     */
    public String getSavePath() {
        // Gives "" instead of null when the service is missing or the call throws.
        String ret = "";
        if (mLocalLogService == null) {
            Log.e(TAG, "setSavePath error!");
            return ret;
        }

        try {
            ret = mLocalLogService.getSavePath();
        } catch (RemoteException e) {
            Log.e(TAG, "setSavePath RemoteException!");
        }
        return ret;
    }

    /**
     * 清除所有系统本地日志
     *
     * @return 是否成功
     */
    public boolean clearLocalLog() {
        boolean ret = false;
        if (mLocalLogService == null) {
            Log.e(TAG, "setSavePath error!");
            return ret;
        }

        try {
            ret = mLocalLogService.clearLocalLog();
        } catch (RemoteException e) {
            Log.e(TAG, "setSavePath RemoteException!");
        }
        return ret;
    }

    /**
     * 记录指定日志信息到文件中
     *
     * @param logFileType 保存日志信息，参考
     *                    <pre>{@link com.gs.core.log.LogContext.LOG_FILE_TYPE}</pre>
     * @param timeFormat  日志时间戳格式
     * @param tag         日志标记符
     * @param message     需要添加的日志信息
     * @return 是否记录成功
     */
    public boolean loggingToLocal(LogContext.LOG_FILE_TYPE logFileType, LogContext.TIME_FORMAT timeFormat, String tag, String message) {
        // Only the enums are checked, because their values are what cross the binder. Tag and
        // message go through as they are, null included.
        if (logFileType == null || timeFormat == null) {
            Log.e(TAG, "loggingToFile param error.");
            return false;
        }

        if (mLocalLogService == null) {
            Log.e(TAG, "loggingToFile error!");
            return false;
        }

        boolean ret = false;
        try {
            ret = mLocalLogService.loggingToLocal(logFileType.value, timeFormat.value, tag, message);
        } catch (RemoteException e) {
            Log.e(TAG, "setSavePath RemoteException!");
        }
        return ret;
    }

    /**
     * 记录指定日志信息到文件中
     *
     * @param logFileType 保存日志信息，参考
     *                    <pre>{@link com.gs.core.log.LogContext.LOG_FILE_TYPE}</pre>
     * @param tag         日志标记符
     * @param message     需要添加的日志信息
     * @return 是否记录成功
     */
    public boolean loggingToLocal(LogContext.LOG_FILE_TYPE logFileType, String tag, String message) {
        // This overload writes without a timestamp.
        return loggingToLocal(logFileType, LogContext.TIME_FORMAT.NO_TIME, tag, message);
    }

    /**
     * 记录指定日志信息到文件中（同步请求方式）
     *
     * @param logFileType 保存日志信息，参考
     *                    <pre>{@link com.gs.core.log.LogContext.LOG_FILE_TYPE}</pre>
     * @param timeFormat  日志时间戳格式
     * @param tag         日志标记符
     * @param message     需要添加的日志信息
     * @return 是否记录成功
     */
    public boolean syncLoggingToLocal(LogContext.LOG_FILE_TYPE logFileType, LogContext.TIME_FORMAT timeFormat, String tag, String message) {
        if (logFileType == null || timeFormat == null) {
            Log.e(TAG, "syncLoggingToLocal param error.");
            return false;
        }

        if (mLocalLogService == null) {
            Log.e(TAG, "syncLoggingToLocal error!");
            return false;
        }

        try {
            return mLocalLogService.syncLoggingToLocal(logFileType.value, timeFormat.value, tag, message);
        } catch (RemoteException e) {
            Log.e(TAG, "syncLoggingToLocal RemoteException!");
        }
        return false;
    }

    /**
     * 记录Web用户审计日志
     *
     * @param tag     日志标记符
     * @param message 需要添加的日志信息
     * @return 是否记录成功
     */
    public boolean loggingWebUserAudit(String tag, String message) {
        // Web audit lines always carry a millisecond timestamp.
        return loggingToLocal(LogContext.LOG_FILE_TYPE.WEB_USER_AUDIT_RECORDS, LogContext.TIME_FORMAT.MMDD_TIME_TO_MS, tag, message);
    }

    /**
     * pushCommandLog
     *
     * @param logFileType common log file type, for example: LOG_FILE_TYPE.REBOOT
     * @param timeFormat  LogTime format, for example: LogContext.TIME_FORMAT.RFC5424
     * @param command     push command, for example: ps, cat
     * @return whether the log service accepted the command
     */
    public boolean pushCommandLog(LogContext.LOG_FILE_TYPE logFileType, LogContext.TIME_FORMAT timeFormat, String command) {
        return pushCommandLog(logFileType, timeFormat, command, false);
    }

    /**
     * forceNewFile goes straight to the service; the three-argument overload always sends false.
     */
    public boolean pushCommandLog(LogContext.LOG_FILE_TYPE logFileType, LogContext.TIME_FORMAT timeFormat, String command, boolean forceNewFile) {
        if (mLocalLogService == null) {
            Log.e(TAG, "pushCommandLog error!");
            return false;
        }

        if (logFileType == null || timeFormat == null) {
            Log.e(TAG, "pushCommandLogs param error.");
            return false;
        }

        try {
            return mLocalLogService.pushCommandLog(logFileType.value, timeFormat.value, command, forceNewFile);
        } catch (RemoteException e) {
            Log.e(TAG, "pushCommandLog RemoteException!");
        }
        return false;
    }

    /**
     * push multiple commands log result to local file
     *
     * @param logFileType common log file type, for example: LOG_FILE_TYPE.REBOOT
     * @param timeFormat  LogTime format, for example: LogContext.TIME_FORMAT.RFC5424
     * @param commands    push multiple commands, for example: iptables, eventlogcat
     * @return whether the log service accepted the commands
     */
    public boolean pushCommandLogs(LogContext.LOG_FILE_TYPE logFileType, LogContext.TIME_FORMAT timeFormat, String[] commands) {
        if (mLocalLogService == null) {
            Log.e(TAG, "pushCommandLogs error!");
            return false;
        }

        if (logFileType == null || timeFormat == null) {
            Log.e(TAG, "pushCommandLogs param error.");
            return false;
        }

        try {
            // The commands array, null or empty included, goes to the service unchecked.
            return mLocalLogService.pushCommandLogs(logFileType.value, timeFormat.value, commands);
        } catch (RemoteException e) {
            Log.e(TAG, "pushCommandLogs RemoteException!");
        }
        return false;
    }

    /**
     * Request log collecting.
     * <p>
     * The log path prepared for user exporting can be obtained by the listener given by caller.
     *
     * @param gsCollectLogListener be used to get callback when collecting had done-yes or no.
     * @return true if the log collecting requests sent successfully, otherwise false.
     */
    public boolean collectLogs(GsCollectLogListener gsCollectLogListener) {
        if (mLocalLogService == null) {
            Log.e(TAG, "collectLogs error!");
            return false;
        }
        // The audit line is written before the request, so it is recorded even when the request
        // then fails.
        logAudit("LOG_COLLECT", "start collect logs.");
        try {
            // A null listener is allowed and sends the request with no callback.
            ICollectLogListener collectLogListener = (gsCollectLogListener == null) ? null : gsCollectLogListener.getStub();
            return mLocalLogService.collectLogs(collectLogListener);
        } catch (RemoteException e) {
            Log.e(TAG, "collectLogs RemoteException!");
        }
        return false;
    }

    /**
     * Collect logs and block until collecting has finished.
     *
     * @return 返回存放收集日志文件绝对路径
     */
    public String syncCollectLogs() {
        if (mLocalLogService == null) {
            Log.e(TAG, "collectLogs error!");
            return "";
        }
        logAudit("LOG_COLLECT", "start collect logs.");

        // A count of one, so whichever callback arrives first releases the waiting thread.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // A one-element array lets the anonymous listener store the path while the local stays
        // effectively final.
        final String[] path = new String[1];

        GsCollectLogListener collectLogListener = new GsCollectLogListener() {
            @Override
            public void onCollectSuccess(String savePath) {
                path[0] = savePath;
                countDownLatch.countDown();
            }

            @Override
            public void onCollectFail(String reason) {
                // Failure leaves path[0] null, so this method returns null after a failed collect.
                countDownLatch.countDown();
            }
        };

        // The death of the service before it calls back also releases the waiting thread.
        IBinder.DeathRecipient serviceDied = countDownLatch::countDown;
        try {
            mLocalLogService.asBinder().linkToDeath(serviceDied, 0);
            // A refused request gets no callback, so it is not waited for.
            if (mLocalLogService.collectLogs(collectLogListener.getStub())) {
                countDownLatch.await();
            }
            mLocalLogService.asBinder().unlinkToDeath(serviceDied, 0);
        } catch (RemoteException e) {
            Log.e(TAG, "syncCollectLogs RemoteException!");
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        // Null unless onCollectSuccess ran; a refusal, a RemoteException or an interrupt also
        // leads here with null.
        return path[0];
    }

    /**
     * 记录关机日志
     *
     * @param message 需要记录的关机内容
     */
    public void logShutdown(String message) {
        // Null or empty messages are dropped before the service is even checked.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (mLocalLogService == null) {
            Log.e(TAG, "logShutdown error!");
            return;
        }

        try {
            mLocalLogService.logShutdown(message);
        } catch (RemoteException e) {
            Log.e(TAG, "logShutdown RemoteException!");
        }
    }

    /**
     * Read from nvram on every call with no caching. All sLog* methods forward to syslog only when
     * oem_id is "78"; otherwise they do nothing, and they never need the binder service.
     */
    private static boolean isCrestronOem() {
        return GsConstants.ProductOem.CRESTRON.equals(NvramJNI.nvramGet(":oem_id"));
    }

    /**
     * 发送日志到系统日志服务，以错误方式记录（仅特定OEM设备生效）
     *
     * @param tag 请根据实际业务指定日志标签
     * @param msg 请根据实际业务指定相应日志内容
     */
    public static void sLoge(String tag, String msg) {
        if (!isCrestronOem()) {
            return;
        }
        // Nulls are replaced so the native call never receives null.
        if (tag == null) {
            tag = "";
        }
        if (msg == null) {
            msg = "";
        }
        SyslogJNI.e(tag, msg);
    }

    /**
     * 发送日志到系统日志服务，以警告方式记录（仅特定OEM设备生效）
     *
     * @param tag 请根据实际业务指定日志标签
     * @param msg 请根据实际业务指定相应日志内容
     */
    public static void sLogw(String tag, String msg) {
        if (!isCrestronOem()) {
            return;
        }
        if (tag == null) {
            tag = "";
        }
        if (msg == null) {
            msg = "";
        }
        SyslogJNI.w(tag, msg);
    }

    /**
     * 发送日志到系统日志服务，以调试方式记录（仅特定OEM设备生效）
     *
     * @param tag 请根据实际业务指定日志标签
     * @param msg 请根据实际业务指定相应日志内容
     */
    public static void sLogd(String tag, String msg) {
        if (!isCrestronOem()) {
            return;
        }
        if (tag == null) {
            tag = "";
        }
        if (msg == null) {
            msg = "";
        }
        SyslogJNI.d(tag, msg);
    }

    /**
     * 发送日志到系统日志服务，以信息方式记录（仅特定OEM设备生效）
     *
     * @param tag 请根据实际业务指定日志标签
     * @param msg 请根据实际业务指定相应日志内容
     */
    public static void sLogi(String tag, String msg) {
        if (!isCrestronOem()) {
            return;
        }
        if (tag == null) {
            tag = "";
        }
        if (msg == null) {
            msg = "";
        }
        SyslogJNI.i(tag, msg);
    }

    /**
     * 发送日志到系统日志服务，以全部打印方式记录（仅特定OEM设备生效）
     *
     * @param tag 请根据实际业务指定日志标签
     * @param msg 请根据实际业务指定相应日志内容
     */
    public static void sLogv(String tag, String msg) {
        if (!isCrestronOem()) {
            return;
        }
        if (tag == null) {
            tag = "";
        }
        if (msg == null) {
            msg = "";
        }
        SyslogJNI.v(tag, msg);
    }

    private void logAudit(String tag, String content) {
        // Audit lines are written only when ProductUtil.isMercuryMini() is true.
        if (!ProductUtil.isMercuryMini()) {
            return;
        }
        /**
         * 获取logAudit在此方法栈内是第几个元素,前4个方法内是固定的,
         * 因此最多从0-3查找,如果这里内部结构有调整,请修改逻辑,
         * 以tag和content表示调用时传递进来的参数,则当前方法为
         * logAudit(tag, content)
         */
        int index = 0;
        // The frames before this method's own frame belong to the runtime and getStackTrace, so at
        // most frames 0 to 3 are searched. If no match is found, index stays 0 and the lookups
        // below read frames 1 and 2.
        for (int i = 0; i < 4; i++) {
            String methodName = Thread.currentThread().getStackTrace()[i].getMethodName();
            if ("logAudit".equals(methodName)) {
                index = i;
                break;
            }
        }
        /**
         * 获取logAudit在此方法栈内下一个元素
         * 即调用logAudit方法的上一级方法
         * 即公开的GS API方法
         */
        String gsAPIMethod = Thread.currentThread().getStackTrace()[index + 1].getMethodName();
        /**
         * 继续获取GS API方法所在栈内的下一个元素,即GS API的调用者
         * 包括调用该方法的类和方法,既是触发点,这里用字符串变量记录
         */
        String callerClass = Thread.currentThread().getStackTrace()[index + 2].getClassName();
        String callerMethod = Thread.currentThread().getStackTrace()[index + 2].getMethodName();
        // For example: "GS-API:collectLogs called by com.a.Foo[onClick]".
        String preStr = "GS-API:" + gsAPIMethod + " called by " + callerClass + "[" + callerMethod + "]";
        sLogi("LOG_MANAGE", preStr + "," + content);
        // The same line goes both to syslog and to the LOG_MANAGE file. The file write also needs
        // the binder service.
        instance().loggingToLocal(LogContext.LOG_FILE_TYPE.LOG_MANAGE, LogContext.TIME_FORMAT.RFC5424,
                tag, preStr + "," + content);
    }
}
