package com.gs.core.wfd;

interface IWfdReceiverListener {
    void onStateChanged(int state);
}
