package com.gs.core.time;

interface INtpSyncResultCallback {
    void onNtpSyncResult(boolean success);
}
