package com.gs.core.audioservice;

interface IWPAudioService {
    void setWiredHeadphoneOn(boolean on);
    boolean isWiredHeadphoneOn();
    void setWiredHeadphoneAndSpeakerOn(boolean on);
    boolean isWiredHeadphoneAndSpeakerOn();
    void applyStreamVolume(int streamType);
    void setHandsetOn(boolean on);
    boolean isHandsetOn();
    void setRj9HeadsetOn(boolean on);
    boolean isRj9HeadsetOn();
    void setBluetoothA2dpOn(boolean on);
    boolean isBluetoothA2dpOn();
    void setRj9HeadsetAndSpeakerOn(boolean on);
    void setUsbHeadsetOn(boolean on);
    boolean isUsbHeadsetOn();
    void setUsbHeadsetAndSpeakerOn(boolean on);
    void setHdmiRouteOn(boolean on);
    boolean isHdmiRouteOn();
    void setBtAndSpeakerOn(boolean on);
    void setHdmiAndSpeakerOn(boolean on);
    void setForceUse(int usage, int forceUse);
    void startBluetoothScoGs();
    void stopBluetoothScoGs();
}
