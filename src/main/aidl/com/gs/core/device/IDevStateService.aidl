package com.gs.core.device;

import com.gs.core.device.IResetCallback;

interface IDevStateService {
    boolean isDeviceConnected(String devName);
    boolean isUsbConnected();
    int getDeviceState(String devName);
    int getOccupancyStatus();
    void syncOccupancyStatusTimer();
    int getMuteStatus();
    void syncMuteStatus(int muteStatus);
    void handleScreenOnOff(boolean isScreenOn);
    void syncVoiceMailPlaying(int status);
    void setVoiceDetectEnabled(boolean enable);
    boolean isVoiceDetectEnabled();
    void voiceDetected(long time);
    void voiceUndetected(long time);
    void syncCallStatus(int status);
    int getCallStatus();
    void notifyDeviceState(String devName, int state);
    void setMode(int modeIndex, int mode);
    void syncAdbEnabled();
    void registerResetCallback(IResetCallback callback);
    void unregisterResetCallback(IResetCallback callback);
    void factoryReset(int bits, String cpe);
    void reboot();
    void setScreenLockTimeout(int secs);
    int getScreenLockTimeout();
    String getEthernetMac();
    String getWifiMac();
    String getBluetoothMac();
    int getNrfHostChnSize();
    void setNrfHostChnSize(int size);
    String getNrfHostChnTable();
    void setNrfHostChnTable(String chnTableStr);
    void disconnectNrf(int disconnectCmd);
    int getNrfConnectInfo();
    void updateEeeMode();
    boolean setUltrasonicVolume(int volume);
    int getUltrasonicVolume();
}
