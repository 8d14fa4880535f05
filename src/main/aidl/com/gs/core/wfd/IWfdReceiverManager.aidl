package com.gs.core.wfd;

import com.gs.core.wfd.IWfdReceiverListener;

interface IWfdReceiverManager {
    void setAutoAccept(boolean autoAccept);
    void doPause();
    void doResume();
    void registerListener(IWfdReceiverListener listener);
    void unregisterListener(IWfdReceiverListener listener);
    void updateState();
    int getCurrentState();
}
