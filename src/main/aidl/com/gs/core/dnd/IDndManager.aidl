package com.gs.core.dnd;

interface IDndManager {
    void setDndOn();
    void setDndOff();
    boolean isDndOn();
}
