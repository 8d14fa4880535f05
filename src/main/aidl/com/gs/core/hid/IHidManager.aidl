package com.gs.core.hid;

interface IHidManager {
    void reportVolUp();
    void reportVolDown();
    void reportSpeakerMute();
    void reportMicMute(int status);
    void reportCall();
    void reportCancel();
    void reportHold(int status);
    void syncUacConnectState(boolean isConnected);
    void syncUacHidState(int status);
    boolean isUacConnected();
}
