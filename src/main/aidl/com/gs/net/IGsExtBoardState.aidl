package com.gs.net;

interface IGsExtBoardState {
    void notifyExtState(int channel, int connected);
    void notifyProvReply(int channel, String result);
}
