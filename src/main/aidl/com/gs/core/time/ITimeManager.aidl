package com.gs.core.time;

import com.gs.core.time.INtpSyncResultCallback;

interface ITimeManager {
    void updateSipTime();
    void updateNtpTime();
    void setNtpEnabled(boolean enable);
    void syncNtpWhenEnabled(INtpSyncResultCallback callback);
    boolean isNtpEnabled();
    void setNtpServer(String serverUrl);
    String getNtpServer();
}
