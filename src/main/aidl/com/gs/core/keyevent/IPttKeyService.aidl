package com.gs.core.keyevent;

import com.gs.core.keyevent.IPttKeyListener;

interface IPttKeyService {
    void registerPttListener(IPttKeyListener l);
    void unregisterPttListener(IPttKeyListener l);
}
