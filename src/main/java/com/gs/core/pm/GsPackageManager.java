/*
 * Wraps the binder service registered as gs_package_service behind a lazily created singleton. The
 * IGsPackageManager proxy is looked up once in the constructor. It is looked up again on each call
 * while it is still null. Install requests send the listener's stub so that the service can report
 * download and install results back. A null service or a RemoteException is logged, and the public
 * methods that return booleans turn it into false instead of throwing.
 */
package com.gs.core.pm;

import android.net.Uri;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.List;

public class GsPackageManager {

    private static final String TAG = "GsPackageManager";

    private IGsPackageManager mService;

    /**
     * This field is volatile so that the double-checked locking in instance() never lets another
     * thread see a partly constructed object.
     */
    private static volatile GsPackageManager instance = null;
    public static GsPackageManager instance() {
        if (instance == null) {
            synchronized (GsPackageManager.class) {
                if (instance == null) {
                    instance = new GsPackageManager();
                }
            }
        }
        return instance;
    }

    private GsPackageManager() {
        mService = IGsPackageManager.Stub.asInterface(ServiceManager.getService("gs_package_service"));
        if (mService == null) {
            Log.e(TAG, "Time Manager get service failed!");
        }
    }

    /**
     * This method retries the ServiceManager lookup when earlier attempts returned null, so a
     * service that registers later is picked up on the next call. Once the proxy is non-null it is
     * cached and never refreshed.
     */
    private IGsPackageManager getService() {
        if (mService == null) {
            mService = IGsPackageManager.Stub.asInterface(ServiceManager.getService("gs_package_service"));
        }
        return mService;
    }

    public enum ErrorCode {
        INVALID_URI(1), // Invalid URI.
        DOWNLOAD_FAIL(2), // Download APK fail.
        INSTALL_FAIL(3), // Install APK fail.
        ;

        private final int value;

        public int getValue() {
            return value;
        }

        private ErrorCode(int i) {
            value = i;
        }

        /**
         * This is a linear scan over the three codes. An unknown value such as 7 returns null, and
         * listeners then receive that null as their error code.
         */
        public static ErrorCode findErrorCode(int i) {
            for(ErrorCode code : values()) {
                if(i == code.value) {
                    return code;
                }
            }
            return null;
        }
    }

    /**
     * add a uri to install task queue.
     *
     * @param uri the uri will be added.
     * @param listener listener for add uri.
     *
     * @return true add a uri to install task queue.
     *         false otherwise.
     */
    public boolean addInstallTask(Uri uri, InstallTaskListener listener) {
        if (uri == null || listener == null) {
            Log.e(TAG, "addInstallTask param (uri or listener) can not be null.");
            return false;
        }
        Log.d(TAG, "addInstallTask uri = " + uri);

        IGsPackageManager service = getService();
        try {
            if (service != null) {
                service.addInstallTask(uri, listener.getStub());
            } else {
                Log.e(TAG, "addInstallTask service==null");
                return false;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "addInstallTask RemoteException!");
            return false;
        }
        return true;
    }

    /**
     * Call it when install apk successful.
     */
    public void onPackageInstalled(String pkgName) {
        IGsPackageManager service = getService();
        try {
            if (service != null) {
                service.onPackageInstalled(pkgName);
            } else Log.e(TAG, "onPackageInstalled service==null");
        } catch (RemoteException e) {
            Log.e(TAG, "onPackageInstalled RemoteException!");
        }
    }

    public boolean addInstallTasks(List<Uri> uris, InstallTaskListener listener) {
        // An empty list is rejected like a null list: it returns false without contacting the
        // service.
        if (uris == null || uris.size() == 0 || listener == null) {
            return false;
        }
        Log.d(TAG, "addInstallTasks uris: " + uris);

        IGsPackageManager service = getService();
        try {
            if (service != null) {
                // URIs are sent one at a time with the same stub. If a call throws partway
                // through, the earlier URIs have already been sent and the method still returns
                // false.
                for (Uri uri : uris) {
                    service.addInstallTask(uri, listener.getStub());
                }
            } else {
                Log.e(TAG, "addInstallTasks service==null");
                return false;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "addInstallTasks RemoteException!");
            return false;
        }
        return true;
    }
}
