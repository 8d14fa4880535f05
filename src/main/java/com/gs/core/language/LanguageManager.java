/*
 * Singleton client of the "language_service" system service for translated strings and locale
 * selection. Every method except getSupportedLocales forwards to that service. getSupportedLocales
 * reads the framework's LocalePicker directly, so it works even without the service. Failure
 * results differ by method: getValue gives "", getCurrentLocaleString gives null, and the void
 * methods do nothing. Both setLocale overloads end up in configByManual, and the Locale form is
 * first turned into a string by LanguageUtil.getLocaleString.
 */
package com.gs.core.language;

import android.content.Context;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.android.internal.app.LocalePicker;
import com.gs.core.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageManager {
    private static final String TAG = "LanguageManager";

    private ILanguageManager mService = null;
    /**
     * volatile is needed for the double-checked locking in instance().
     */
    private static volatile LanguageManager instance = null;

    private LanguageManager() {
        // The lookup runs only once; if it fails, every service-backed method falls back to its
        // failure result for the life of the process.
        mService = ILanguageManager.Stub.asInterface(ServiceManager.getService("language_service"));
        if (mService == null) {
            Log.e(TAG, "Language Manager get service failed!");
        }
    }

    /**
     * This static method will initialize a singleton,so that need synchronized to prevent concurrency damage.
     */
    public static LanguageManager instance() {
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns "" in three cases: no service, a RemoteException, or a null reply. A caller can
     * therefore use the result without a null check.
     */
    public String getValue(int id) {
        String ret = null;
        if (mService == null) {
            return "";
        }
        try {
            ret = mService.getValue(id);
        } catch (RemoteException e) {
            Log.e(TAG, "getValue error!");
        }
        return (ret == null) ? "" : ret;
    }

    public void updateUserTranslation() {
        if (mService == null) {
            return;
        }
        try {
            mService.updateUserTranslation();
        } catch (RemoteException e) {
            Log.e(TAG, "updateUserTranslation error!");
        }
    }

    /**
     * Unlike getValue, this returns null both when the service is missing and when the call fails,
     * so callers must check for null.
     */
    public String getCurrentLocaleString() {
        if (mService == null) {
            return null;
        }
        try {
            return mService.getCurrentLocaleString();
        } catch (RemoteException e) {
            Log.e(TAG, "getCurrentLocaleString error!");
        }
        return null;
    }

    public List<String> getSupportedLocales(Context ctx) {
        String[] locales = LocalePicker.getSupportedLocales(ctx);
        // The list is sized to the array and filled in the array's order; the caller gets a new,
        // modifiable copy.
        List<String> list = new ArrayList<String>(locales.length);
        for (int i = 0; i < locales.length; i++)
            list.add(locales[i]);
        return list;
    }

    public void setLocale(String locale) {
        configByManual(locale);
    }

    public void setLocale(Locale locale) {
        configByManual(LanguageUtil.getLocaleString(locale));
    }

    /**
     * The locale string is passed to the service unchanged, and a failure is logged with that
     * string included.
     */
    public void configByManual(String locale) {
        if (mService == null) {
            return;
        }
        try {
            mService.configByManual(locale);
        } catch (RemoteException e) {
            Log.e(TAG, "configByManual("+locale+") error!");
        }
    }

    public void configByNvram() {
        if (mService == null) {
            return;
        }
        try {
            mService.configByNvram();
        } catch (RemoteException e) {
            Log.e(TAG, "configByNvram error!");
        }
    }

    public void configByAutoConfig() {
        if (mService == null) {
            return;
        }
        try {
            mService.configByAutoConfig();
        } catch (RemoteException e) {
            Log.e(TAG, "configByAutoConfig error!");
        }
    }
}
