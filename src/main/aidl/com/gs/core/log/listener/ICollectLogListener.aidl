package com.gs.core.log.listener;

interface ICollectLogListener {
    void onSuccess(String logFilePath);
    void onFail(String errorMsg);
}
