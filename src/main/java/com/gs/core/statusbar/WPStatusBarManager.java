/*
 * Keeps one process-wide object that sends key label, key color and upgrade-failure notice
 * requests to the binder service registered as "wp_status_bar_service". Each public method gets
 * the proxy through getService, which looks it up again when it is missing or its binder has died,
 * and then makes the matching remote call. When no service is found the request is silently
 * skipped. A RemoteException is caught and dropped, so callers never learn whether a request
 * arrived.
 */
package com.gs.core.statusbar;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Slog;
import android.view.Gravity;

public class WPStatusBarManager {
    /**
     * Cached proxy, replaced by getService whenever it is null or its binder is no longer alive.
     */
    private IWPStatusBarService mService;

    private WPStatusBarManager() {
    }

    /**
     * Holder idiom: Singleton is only initialized on the first call here, and JVM class
     * initialization makes sure only one manager is ever built.
     */
    public static WPStatusBarManager instance() {
        return Singleton.mMgr;
    }

    private static class Singleton {
        private static WPStatusBarManager mMgr = new WPStatusBarManager();
    }

    /**
     * Synchronized so concurrent callers share one lookup. While the service is missing or its
     * process has died, each call retries the lookup and logs again.
     */
    synchronized private IWPStatusBarService getService() {
        // The null test comes first, so asBinder() is only reached on a non-null proxy.
        if (mService == null || !mService.asBinder().isBinderAlive()) {
            mService = IWPStatusBarService.Stub.asInterface(ServiceManager.getService("wp_status_bar_service"));

            if (mService == null) {
                Slog.w("WPStatusBarManager", "warning: no WP_STATUS_BAR_SERVICE");
            }

        }
        return mService;
    }

    /**
     * 设置键名称 Set the label of wp-key
     *
     * @param gravity Gravity.LEFT、Gravity.RIGHT、Gravity.CENTER、Gravity.START、Gravity.END
     * @param label   标签
     */
    public void setKeyLabel(int gravity, String label) {
        // Only these five exact values pass. A combined value such as Gravity.CENTER_VERTICAL (16)
        // or Gravity.LEFT | Gravity.TOP goes to default and throws before any service lookup.
        switch (gravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
            case Gravity.CENTER:
            case Gravity.START:
            case Gravity.END:
                // With no service the label is dropped without notice, and a RemoteException is
                // swallowed without logging.
                if (getService() != null) {
                    try {
                        getService().setKeyLabel(gravity, label);
                    } catch (RemoteException e) {

                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown gravity " + gravity
                        + ", please check the function carefully.");
        }
    }

    /**
     * 设置键颜色 Set the color of wp-key
     */
    public void setKeyColorBlue(boolean isBlue) {
        if (getService() != null) {
            try {
                getService().setKeyColorBlue(isBlue);
            } catch (RemoteException e) {

            }
        }
    }

    /**
     * Forwards the flag unchanged; the service decides what automatic coloring means.
     */
    public void setKeyColorAutoOrNot(boolean autoOrNot) {
        if (getService() != null) {
            try {
                getService().setKeyColorAutoOrNot(autoOrNot);
            } catch (RemoteException e) {

            }
        }
    }

    /**
     * All four arguments go to the service as given, with no checks here on null or empty resource
     * strings.
     */
    public void setKeyColor(String resName, String resType, String resPackagename, int textColor) {
        if (getService() != null) {
            try {
                getService().setKeyColor(resName, resType, resPackagename, textColor);
            } catch (RemoteException e) {

            }
        }
    }

    /**
     * 保存/去除通知 Add / Remove of Upgrading failed notification
     *
     * @param isNoticed true(add), false(remove)
     */
    public void setUpgradeFailNoticed(boolean isNoticed) {
        if (getService() != null) {
            try {
                getService().setUpgradeFailNoticed(isNoticed);
            } catch (RemoteException e) {

            }
        }
    }

}
