package com.gs.core.device;

interface IResetCallback {
    void onPrepareToReset();
}
