package com.gs.core.keyevent;

interface IPttKeyListener {
    boolean onPttKeyDown();
    boolean onPttKeyUp();
}
