/*
 * Lazily created singleton around the "time_service" binder (ITimeManager) for SIP and NTP time
 * updates, the NTP enable flag, the NTP server and on-demand sync. The constructor makes the first
 * lookup. getService only retries while the proxy is null, not after the remote process dies.
 * Every method tolerates a missing service: void calls do nothing, isNtpEnabled returns false and
 * getNtpServer returns an empty string. A RemoteException is logged with the method name and
 * swallowed.
 */
package com.gs.core.time;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class TimeManager {

    private ITimeManager mService;

    /**
     * Volatile, so double-checked locking never hands another thread a reference to a partly built
     * instance.
     */
    private static volatile TimeManager instance = null;

    private static final String TAG = "TimeManager";

    public static TimeManager instance() {

        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from building two managers.
        if (instance == null) {
            synchronized (TimeManager.class) {
                if (instance == null) {
                    instance = new TimeManager();
                }
            }
        }

        return instance;
    }
    private TimeManager() {
        mService = ITimeManager.Stub.asInterface(ServiceManager.getService("time_service"));

        if (mService == null) {
            Log.e(TAG, "Time Manager get service failed!");
        }
    }

    /**
     * Not synchronized: two threads that find null may each look up the service and assign it.
     * Both get a proxy for the same name.
     */
    private ITimeManager getService()
    {
        if (mService == null)
        {
            mService = ITimeManager.Stub.asInterface(ServiceManager.getService("time_service"));
        }

        return mService;
    }
    /**
     * update sip time
     */
    public void updateSipTime()
    {
        ITimeManager itm = getService();

        try {
            if (itm != null)
            {
                itm.updateSipTime();
            }
        } catch(RemoteException e) {
            Log.e(TAG, "updateSipTime error!");
        }
    }

    /**
     * update ntp time
     */
    public void updateNtpTime()
    {
        ITimeManager itm = getService();

        try {
            if (itm != null)
            {
                itm.updateNtpTime();
            }
        } catch(RemoteException e) {
            Log.e(TAG, "updateNtpTime error!");
        }
    }

    /**
     * set ntp enabled
     *
     * @param enable true(enabled), false(disabled)
     */
    public void setNtpEnabled(boolean enable)
    {
        ITimeManager itm = getService();

        try {
            if (itm != null)
            {
                itm.setNtpEnabled(enable);
            }
        } catch (RemoteException e)
        {
            Log.e(TAG, "setNtpEnabled error!");
        }
    }

    /**
     * Sync the NTP server immediately, only valid when NTP is enabled
     *
     * @param callback Set the callback return when the sync finished
     */
    public void syncNtpWhenEnabled(INtpSyncResultCallback callback)
    {
        // Pass NtpSyncResultCallback.callback; the result comes back through its onNtpSyncResult.
        // With no service the callback is never called.
        ITimeManager itm = getService();

        try {
            if (itm != null)
            {
                itm.syncNtpWhenEnabled(callback);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "syncNtpWhenEnabled error!");
        }
    }

    /**
     * is ntp enabled
     *
     * @return true(enabled), false(disabled)
     */
    public boolean isNtpEnabled()
    {
        ITimeManager itm = getService();

        try {
            // False comes back for a missing service and, through the return below, for a
            // RemoteException too, so false alone does not prove NTP is off.
            return itm == null ? false : itm.isNtpEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "isNtpEnabled error!");
        }

        return false;
    }

    /**
     * set ntp server
     *
     * @param serverUrl server url
     */
    public void setNtpServer(String serverUrl) {
        ITimeManager itm = getService();
        try {
            if (itm != null)
            {
                itm.setNtpServer(serverUrl);
            }

        } catch (RemoteException e) {
            Log.e(TAG, "setNtpServer error!");
        }
    }

    /**
     * get ntp server url
     */
    public String getNtpServer() {
        ITimeManager itm = getService();
        try {
           // An empty string likewise stands for a missing service or a failed call, as well as
           // for an empty server setting.
           return itm == null ? "" : itm.getNtpServer();
        } catch (RemoteException e) {
            Log.e(TAG, "getNtpServer error!");
        }

        return "";
    }

}
