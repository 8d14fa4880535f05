/*
 * Wraps the system binder service registered as dnd_service behind a lazily created singleton, so
 * callers can switch do-not-disturb on or off and read its state. The service is looked up once,
 * when the singleton is built; if it is absent, the setters do nothing and isDndOn reports false.
 */
package com.gs.core.dnd;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;
import android.util.Slog;

public class DndManager {

    private static final String TAG = "DndManager";
    private IDndManager mService;

    private static DndManager mDndManager = null;
    public static final String DND_STATE_CHANGED_ACTION = "com.base.panel.iconchange.dnd";
    public static final String ACTION_KEY = "action";
    public static final String ACTION_STATE_ON = "on";
    public static final String ACTION_STATE_OFF = "off";

    private DndManager() {
        if (mService == null) {
            mService = IDndManager.Stub.asInterface(ServiceManager.getService("dnd_service"));

            if (mService == null) {
                Slog.w(TAG, "warning: no DND Service");
            }
        }
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DndManager instance() {
        if (mDndManager == null) {
            mDndManager = new DndManager();
        }

        return mDndManager;
    }

    /**
     * Synchronized on the instance, like the other two calls, so DND requests from different
     * threads reach the service one at a time; a RemoteException is logged and swallowed.
     */
    public synchronized void setDndOn() {
        try {
            if (mService != null) {
                mService.setDndOn();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "set DND on error");
        }
    }

    public synchronized void setDndOff() {
        try {
            if (mService != null) {
                mService.setDndOff();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "set DND off error");
        }
    }

    public synchronized boolean isDndOn() {
        try {
            if (mService == null) return false;
            else return mService.isDndOn();
        } catch (RemoteException e) {
            Log.e(TAG, "get dnd state error");
        }

        // Reached only after a RemoteException, so a failed query reads the same as DND being off.
        return false;
    }
}
