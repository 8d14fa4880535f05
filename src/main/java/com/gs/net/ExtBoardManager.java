/*
 * Gives apps one process-wide handle on the system binder service registered as
 * "gs_ext_board_service", which drives up to four external boards picked by an int id. getInstance
 * builds the single instance, and the constructor looks the service up once. Every other method
 * passes its arguments unchanged to the matching IGsExtBoardService call. Int results take three
 * shapes: -99 when the service was never found, -1 when the binder call throws RemoteException,
 * and otherwise whatever the service returned. Asynchronous results reach listeners registered
 * with the add methods, normally the callback fields of ExtEventCallback and ExtStateCallback.
 */
package com.gs.net;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class ExtBoardManager {
    private static final String TAG = "ExtBoardManager";

    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * manager, not a half-constructed one.
     */
    private static volatile ExtBoardManager instance;
    /**
     * Set once in the constructor and never looked up again; if the lookup fails it stays null for
     * the life of the process, so every method takes its not-bound branch.
     */
    private IGsExtBoardService mService;

    /**
     * Bound for isAnyExtBoardConnected, which probes ids 0 through 3.
     */
    public static final int EXT_BOARD_NUM = 4;

    public static final int EVENT_TYPE_KEY_PRESSED = 0; //按钮按下
    public static final int EVENT_TYPE_KEY_RELEASED = 1;//按钮抬起
    public static final int EVENT_TYPE_KEY_HELD = 2;//按钮按住
    public static final int EVENT_TYPE_SYS_INFO = 3; //系统信息

    public static final String VIEW_MODE_REF = "ref";
    public static final String VIEW_MODE_CON = "con";

    /**
     * Codes for ExtListItem.ledColor, whose default of 0 equals ITEM_LED_NONE.
     */
    public static final int ITEM_LED_NONE = 0; //灯(列表项闪烁色)：无LED
    public static final int ITEM_LED_RED = 1;//灯(列表项闪烁色)：红
    public static final int ITEM_LED_GREEN = 2;//灯(列表项闪烁色)：绿

    public static final String PROV_REBOOT = "ProvReboot";
    public static final String PROV_DONE = "ProvDone";

    /**
     * Private so the only instance comes from getInstance. ServiceManager.getService returns null
     * when no service has that name, and the generated asInterface returns null for a null binder,
     * so a failed lookup is only logged here.
     */
    private ExtBoardManager() {
        mService = IGsExtBoardService.Stub.asInterface(ServiceManager.getService("gs_ext_board_service"));
        if(mService == null)Log.e(TAG, "Gs Ext-Board Manager get service failed!");
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building two managers.
     */
    public static ExtBoardManager getInstance() {
        if (instance == null) {
            synchronized (ExtBoardManager.class){
                if (instance == null) {
                    instance = new ExtBoardManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发送一条命令
     */
    public int sendCommand(int id,byte[] cmd, int len) {
        // Same pattern in every int-returning method below: -99 here marks a missing service,
        // separate from the -1 of a failed call.
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        // -1 survives only when the call throws; on success the service's own code replaces it.
        int ret = -1;
        try {
            ret = mService.sendCommand(id, cmd, len);
        } catch (RemoteException e) {
            // The exception is printed and swallowed, so the caller learns only of the -1.
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Pass ExtEventCallback.callback so events are delivered on that object's handler thread. This
     * void method, like the other void ones, reports failure only through the log.
     */
    public void addEventListener(IGsExtBoardEvent ev){
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return ;
        }
        try {
            mService.addEventListener(ev);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public void removeEventListener(IGsExtBoardEvent ev){
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return ;
        }
        try {
            mService.removeEventListener(ev);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * Pass ExtStateCallback.callback to receive connection changes and provisioning replies.
     */
    public void addStateListener(IGsExtBoardState st){
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return ;
        }
        try {
            mService.addStateListener(st);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public void removeStateListener(IGsExtBoardState st){
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return ;
        }
        try {
            mService.removeStateListener(st);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * A missing service and a RemoteException both yield false, the same answer as a board that is
     * not connected.
     */
    public boolean isExtBoardConnected(int id){
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return false;
        }
        try {
            return mService.isExtBoardConnected(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    public boolean isAnyExtBoardConnected(){
        // Up to four separate binder calls, stopping at the first connected board; with no service
        // each probe logs and returns false.
        for(int i=0; i<EXT_BOARD_NUM; i++){
            if(isExtBoardConnected(i))
                return true;
        }
        return false;
    }

    // ============ GRAPHICS CONTROL METHOD ============
    /**
     * 设置屏保模式
     */
    public int setScreenSaver(int id,boolean isOn) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.setScreenSaver(id, isOn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 设置屏幕激活状态及亮度
     */
    public int setScreenActive(int id,boolean isOn, int brightness) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            // brightness goes to the service without any range check here.
            ret = mService.setScreenActive(id, isOn, brightness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int setMacAddr(int id,String mac) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.setMacAddr(id, mac);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 请求系统信息
     * @see SysInfoEvent
     */
    public int reqSysInfo(int id) {
        // The int is only a status; the information itself arrives later as a SysInfoEvent at
        // event listeners added with addEventListener.
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.reqSysInfo(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 加载启动画面
     */
    public int loadSplash(int id) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.loadSplash(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * 设置启动画面的标题和内容
     */
    public int setSplash(int id,String title , String body) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.setSplash(id, title, body);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public int loadDiag(int id,String result) {
        if (mService == null) {
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.loadDiag(id, result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public int loadSysInfo(int id) {
        if (mService == null) {
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.loadSysInfo(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public int loadListView(int id,String type , int page) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.loadListView(id, type, page);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public int setPageNavigation(int id,boolean isNav) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.setPageNavigation(id, isNav);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Used if the isNav on setPageNavigation is true
     */
    public int setPaging(int id,int total,int current) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.setPaging(id, total, current);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 设置排序
     */
    public int setItemOrder(int id,String sort) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.setItemOrder(id, sort);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 显示某页
     */
    public int showPage(int id,int pageNumber) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            ret = mService.showPage(id, pageNumber);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 填充页面内容
     * @see ExtPageItem
     * @see ExtListItem
     */
    public int setPageItem(int id,ExtPageItem page) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            // The page is written with ExtPageItem.writeToParcel, so all of its list items cross
            // in this one call.
            ret = mService.setPageItem(id, page);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * @see ExtListItem
     */
    public int setListItem(int id,ExtListItem item) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return -99;
        }
        int ret = -1;
        try {
            // The single item is written with ExtListItem.writeToParcel.
            ret = mService.setListItem(id, item);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 同步NVRAM
     */
    public void syncNvram(int id,String nvram) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return ;
        }
        try {
            mService.syncNvram(id, nvram);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求连接服务器
     * 结果回调 {@link ExtStateCallback#notifyProvReply(int, String)}
     */
    public void provRequest(int id) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return ;
        }
        try {
            mService.provRequest(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public void provCheck(int id) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return ;
        }
        try {
            mService.provCheck(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送重启命令
     */
    public void reboot(int id) {
        if(mService == null){
            Log.e(TAG, "ExtBoard Manager bind service failed!");
            return ;
        }
        try {
            // No result is returned; a failed call shows only in the log.
            mService.reboot(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
