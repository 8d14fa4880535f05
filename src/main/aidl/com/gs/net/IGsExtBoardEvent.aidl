package com.gs.net;

import com.gs.net.ExtKeyEvent;
import com.gs.net.SysInfoEvent;

interface IGsExtBoardEvent {
    void notifyKeyEvent(int channel, in ExtKeyEvent keyEvent);
    void notifySysInfoEvent(int channel, in SysInfoEvent sysInfoEvent);
}
