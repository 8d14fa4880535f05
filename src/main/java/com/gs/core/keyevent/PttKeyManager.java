/*
 * Process-wide singleton that forwards PTT listener registration to the "ptt_key_service" system
 * service. The service is looked up once, in the private constructor. If that lookup fails,
 * mService stays null for the life of the instance, and both methods log an error and return. A
 * RemoteException from the service is printed and not rethrown.
 */
package com.gs.core.keyevent;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class PttKeyManager {
    private static final String TAG = "PttKeyManager";

    private IPttKeyService mService;

    /**
     * volatile makes the double-checked locking in instance() work, because other threads then
     * never see a partly constructed object.
     */
    private static volatile PttKeyManager instance = null;

    private PttKeyManager() {
        // asInterface returns null when getService finds no service, and the later null checks
        // depend on that.
        mService = IPttKeyService.Stub.asInterface(ServiceManager.getService("ptt_key_service"));
        if (mService == null) {
            Log.e(TAG, "PTT Key Manager get service failed!");
        }
    }

    public static PttKeyManager instance() {
        if (instance == null) {
            synchronized (PttKeyManager.class) {
                if (instance == null) {
                    instance = new PttKeyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns silently to the caller on failure, so the caller cannot tell whether registration
     * took effect.
     */
    public void registerPttListener(IPttKeyListener l) {
        if (mService == null) {
            Log.e(TAG, "PttKey Manager bind service failed!");
            return;
        }
        try {
            mService.registerPttListener(l);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void unregisterPttListener(IPttKeyListener l) {
        if (mService == null) {
            Log.e(TAG, "PttKey Manager bind service failed!");
            return;
        }
        try {
            mService.unregisterPttListener(l);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
