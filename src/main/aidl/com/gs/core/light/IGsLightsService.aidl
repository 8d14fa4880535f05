package com.gs.core.light;

interface IGsLightsService {
    void updateLights();
    void clearLight();
    void openLed(int type);
    void openCustomLed(int color, int shineType, int shineOnTime, int shineOffTime);
    void closeCustomLed();
    void closeLed(int type);
    void ignoreAll(boolean ignore);
    void ignore(int type, boolean ignore);
    void openKeyLed(int keyLedType);
    void closeKeyLed(int keyLedType);
    void setLedBrightness(int keyLedColor, int brightness);
    void setKeyboardLight(int brightness);
    void openCrestronCenterBar(int color, int onTime, int offTime);
    void closeCrestronCenterBar();
    void openCrestronMute(int color, int onTime, int offTime);
    void closeCrestronMute();
    void onCrestronBootFinish();
}
