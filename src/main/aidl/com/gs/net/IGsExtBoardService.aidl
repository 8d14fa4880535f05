package com.gs.net;

import com.gs.net.ExtListItem;
import com.gs.net.ExtPageItem;
import com.gs.net.IGsExtBoardEvent;
import com.gs.net.IGsExtBoardState;

interface IGsExtBoardService {
    int sendCommand(int id, in byte[] cmd, int len);
    void addEventListener(IGsExtBoardEvent ev);
    void removeEventListener(IGsExtBoardEvent ev);
    void addStateListener(IGsExtBoardState st);
    void removeStateListener(IGsExtBoardState st);
    boolean isExtBoardConnected(int id);
    int setScreenSaver(int id, boolean isOn);
    int setScreenActive(int id, boolean isOn, int brightness);
    int setMacAddr(int id, String mac);
    int reqSysInfo(int id);
    int loadSplash(int id);
    int setSplash(int id, String title, String body);
    int loadDiag(int id, String result);
    int loadSysInfo(int id);
    int loadListView(int id, String type, int page);
    int setPageNavigation(int id, boolean isNav);
    int setPaging(int id, int total, int current);
    int setItemOrder(int id, String sort);
    int showPage(int id, int pageNumber);
    int setPageItem(int id, in ExtPageItem page);
    int setListItem(int id, in ExtListItem item);
    void syncNvram(int id, String nvram);
    void provRequest(int id);
    void provCheck(int id);
    void reboot(int id);
}
