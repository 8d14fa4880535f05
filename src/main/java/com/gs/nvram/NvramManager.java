/*
 * Wraps the binder service registered as gs_nvram_service behind a process-wide singleton. It
 * exposes key-value reads, writes and removals, commit and apply, notify flags and account
 * lookups. Reads fetch a string and convert it to the type of the caller's default through parser.
 * Writes compare with the current value and skip the remote call when nothing changes. Each method
 * checks the binder handle first and catches RemoteException, so failures come back as 0, -1, an
 * empty string, null, an empty AccountMap or the caller's default. Plain and security keys have
 * parallel methods that use separate service calls.
 */
package com.gs.nvram;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

import com.gs.core.entity.AccountMap;
import com.gs.core.nvram.INvramManager;

import java.util.Arrays;

/**
 * NvramManager.
 * Handler the nvram request.
 */
public class NvramManager {

    /**
     * Resolved once in the constructor and never looked up again. If the service was not
     * registered at that moment, it stays null for the life of the process, which is why every
     * method checks it first.
     */
    private INvramManager mService;
    private final static String TAG = "NvramManager";
    
    private NvramManager() {
        mService = INvramManager.Stub.asInterface(ServiceManager.getService("gs_nvram_service"));
        if (mService == null) {
            Log.e(TAG, "Nvram Manager get service failed!");
        }
    }
    
    public static NvramManager instance() {
        return Singleton.instance;
    }
    
    /**
     * Holder class: the manager is created when instance() first touches Singleton. The JVM's
     * class-initialisation locking ensures it is created once even with concurrent callers.
     */
    private static class Singleton {
        private static NvramManager instance = new NvramManager();
    }
    /**
     * Uses "" as the default, so a missing key, an empty stored value, a null or empty key and a
     * failed call all return "".
     */
    public String get(String key) {
        return get(key, "");
    }

    /**
    * Check whether the value of the key is empty or not.
    * @return true if the stored value is empty.
    */
    public boolean isEmpty(String key) {
        // An absent service or a remote failure is reported as empty.
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return true;
        }
        boolean isEmpty = true;
        try {
            isEmpty = mService.isEmpty(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isEmpty;
    }

    public String getSecurity(String key) {
        return getSecurity(key, "");
    }
    
    public String getString(String key){
        return get(key);
    }
    
    /**
     * Passes memSize through to the service and returns the raw string without parser conversion.
     * An empty key, a missing service or a RemoteException gives "".
     */
    public String getStringWithMemSize(String key, int memSize) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return "";
        }
        String value = "";
        try {
            value = mService.getValueWithMemSize(key, memSize);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public Boolean getBool(String key) {
        return get(key, false);
    }

    /**
     * The typed shortcuts return -1 (false for getBool) both for a missing key and for text that
     * does not parse, such as "abc". Callers cannot tell either case from a stored -1.
     */
    public Integer getInt(String key) {
        return get(key, -1);
    }

    public Long getLong(String key) {
        return get(key, -1L);
    }
    
    public Double getDouble(String key) {
        return get(key, -1D);
    }
    
    public Float getFloat(String key) {
        return get(key, -1f);
    }

    /**
     * Returns defValue without a remote call for an empty key or a missing service. After a
     * RemoteException, value stays "", and parser also turns that into defValue.
     */
    public <T> T get(String key, T defValue) {
        if (TextUtils.isEmpty(key)) {
            return defValue;
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return defValue;
        }
        String value = "";
        try {
            value = mService.get(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return parser(value, defValue);
    }

    /**
     * Same flow and fallbacks as get, but reads through mService.getSecurity instead of
     * mService.get.
     */
    public <T> T getSecurity(String key, T defValue) {
        if (TextUtils.isEmpty(key)) {
            return defValue;
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return defValue;
        }
        String value = "";
        try {
            value = mService.getSecurity(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return parser(value, defValue);
    }

    /**
     * Unlike the single-key reads, this returns null, not an empty array, when the service is
     * missing or the call fails.
     */
    public String[] getAll() {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return null;
        }
        String[] values = null;
        try {
            values = mService.getAll();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Writes under the key with ":" prepended, so temporarySet("abc", v) stores ":abc". The empty
     * check comes before prefixing because ":" alone would pass set's own check.
     */
    public int temporarySet(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "P-Value key is must be not empty.");
            return 0;
        }
        return set(":"+key, value);
    }
    
    /**
     * Returns 0 for an empty key, a missing service, an unchanged value or a RemoteException.
     * Otherwise it returns whatever mService.set reports, so a 0 result does not show whether a
     * write happened.
     */
    public int set(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "P-Value key is must be not empty.");
            return 0;
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        // A null value removes the key through unset. Without this branch, value.toString() below
        // would throw NullPointerException.
        if (value == null) {
            return unset(key);
        }
        int execution = 0;
        // Don't to set if value is same with current.
        String currValue = get(key);
        // The comparison is by text. With "1" stored, set(key, 1) compares "1" with "1" and skips,
        // but set(key, true) compares "1" with "true" and writes. Because get returns "" for a
        // missing key, setting "" on an absent key is skipped as well.
        if (!currValue.equals(value.toString())) {
            try {
                execution = mService.set(key, value.toString());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return execution;
    }

    /**
     * Writes through the security call. The skip-if-unchanged check reads the current security
     * value.
     */
    public int setSecurity(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "P-Value key is must be not empty.");
            return 0;
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        // Same null handling as set, routed to unsetSecurity.
        if (value == null) {
            return unsetSecurity(key);
        }
        int execution = 0;
        // Don't to set if value is same with current.
        String currValue = getSecurity(key);
        if (!currValue.equals(value.toString())) {
            try {
                execution = mService.setSecurity(key, value.toString());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return execution;
    }

    /**
     * Unlike set, an empty key throws IllegalArgumentException here, as in unsetSecurity, the
     * notify methods, l1set and l1setSecurity. A missing service or a RemoteException still yields
     * 0.
     */
    public int unset(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("P-Value key is must be not empty");
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        int execution = 0;
        try {
            execution = mService.unset(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return execution;
    }

    public int unsetSecurity(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("P-Value key is must be not empty");
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        int execution = 0;
        try {
            execution = mService.unsetSecurity(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return execution;
    }


    /**
     * Forwards to the service with no arguments and returns its result, or 0 when the service is
     * missing or the call fails. apply() and the erase methods follow the same pattern.
     */
    public int commit() {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        int execution = 0;
        try {
            execution = mService.commit();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return execution;
    }

    public int apply() {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        int execution = 0;
        try {
            execution = mService.apply();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return execution;
    }

    public int eraseAll() {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        int execution = 0;
        try {
            execution = mService.eraseAll();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return execution;
    }

    public int eraseAllSecurity() {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        int execution = 0;
        try {
            execution = mService.eraseAllSecurity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return execution;
    }

    /**
     * setNotify, unsetNotify and checkNotify share one pattern. An empty key throws, a missing
     * service or a RemoteException returns 0, and otherwise the service result is returned
     * unchanged.
     */
    public int setNotify(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("P-Value key is must be not empty");
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        int execution = 0;
        try {
            execution = mService.setNotify(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return execution;
    }

    public int unsetNotify(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("P-Value key is must be not empty");
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        int execution = 0;
        try {
            execution = mService.unsetNotify(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return execution;
    }

    public int checkNotify(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("P-Value key is must be not empty");
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        int execution = 0;
        try {
            execution = mService.checkNotify(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return execution;
    }

    /**
     * Writes straight through mService.l1set, with no unchanged-value check and no null-to-unset
     * handling, unlike set.
     */
    public int l1set(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("P-Value key is must be not empty");
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        int execution = 0;
        try {
            execution = mService.l1set(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return execution;
    }

    /**
     * Returns the raw service string with no type conversion. An empty key, a missing service or a
     * failed call gives "".
     */
    public String l2get(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return "";
        }
        String value = "";
        try {
            value = mService.l2get(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public int l1setSecurity(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("P-Value key is must be not empty");
        }
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        int execution = 0;
        try {
            execution = mService.l1setSecurity(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return execution;
    }

    /**
     * Calls set, then calls commit only when set returned 0. Because set also returns 0 when the
     * value is unchanged or the call failed, commit still runs in those cases. A non-zero result
     * from set skips commit and is returned as is.
     */
    public int apply(String key, String value) {
        int execution = set(key, value);
        if (execution == 0) {
            execution = commit();
        }
        return execution;
    }

    /**
     * Returns 0 on a missing service or a RemoteException. getAccountKeys uses this count as the
     * length of its result, so 0 here produces empty key arrays.
     */
    public int getMaxSipAccountCount() {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        try{
            return mService.getMaxSipAccountCount();
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getMaxExtAccountCount() {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        try{
            return mService.getMaxExtAccountCount();
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getMaxLineCount() {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        try{
            return mService.getMaxLineCount();
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getMaxConfSeatCount() {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        try{
            return mService.getMaxConfSeatCount();
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getMaxVideoLineCount() {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return 0;
        }
        try{
            return mService.getMaxVideoLineCount();
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Uses -1, not 0, as the failure result.
     */
    public int getAccountId(String accountType) {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return -1;
        }
        try{
            return mService.getAccountId(accountType);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Falls back to a newly constructed AccountMap instead of null when the service is missing or
     * the call fails.
     */
    public AccountMap getAccountMap() {
        if (mService == null) {
            Log.e(TAG, "Nvram Manager bind service failed!");
            return new AccountMap();
        }
        try{
            return mService.getAccountMap();
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
        return new AccountMap();
    }

   

    public String[] getAccountKeys(String intention) {
        // Maps an intention to its per-account keys, sized to the SIP account count.
        int size = getMaxSipAccountCount();
        String[] keyArray = null;
        // A null or empty intention, like an unknown one below, gives an array of size nulls
        // rather than an error.
        if (intention == null || "".equals(intention)) {
            keyArray = new String[size];
            return keyArray;
        }
        if(NvramKey.Account.sKeyMap.containsKey(intention)) {
            keyArray = NvramKey.Account.sKeyMap.get(intention);
        } else {
            Log.w(TAG, "Account keys mapping not contains the key \""+intention+"\", please check with the Administrator of this module.");
            return new String[size];
        }
        // Arrays.copyOf trims or pads the mapped keys to the account count. With four mapped keys,
        // a count of 2 keeps the first two, and a count of 6 appends two nulls.
        return Arrays.copyOf(keyArray, size);
    }

    /**
     * Throws only when the key array is empty, which happens when getMaxSipAccountCount returns 0.
     * An unknown intention with a positive count yields null keys, and get(null) returns "", so
     * every value is "".
     */
    public String[] getAccountValues(String intention) {
        String[] keys = getAccountKeys(intention);
        if (keys == null || keys.length == 0) {
            throw new IllegalArgumentException("Account keys mapping not contains the key \""+intention+"\", please check with the Administrator of this module.");
        }
        String[] values = new String[keys.length];
        for(int i=0;i<keys.length;i++) {
            values[i] = get(keys[i]);
        }
        return values;
    }

    /**
     * Chooses the conversion by the simple class name of defValue. String returns value as is.
     * Integer, Long, Double and Float parse it and fall back to defValue on NumberFormatException.
     * Any other type logs a warning and returns defValue.
     */
    private <T> T parser(String value, T defValue) {
        // An empty value returns before defValue.getClass() is called, so a null defValue is
        // tolerated only on this path. A non-empty value with a null default throws
        // NullPointerException on the next line.
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        String clsName = defValue.getClass().getSimpleName();
        if ("String".equals(clsName)) {
            if (TextUtils.isEmpty(value)) {
                return defValue;
            }
            return (T)value;
        }
        else if ("Integer".equals(clsName)) {
            try {
                return (T)Integer.valueOf(value);
            }
            catch (NumberFormatException e) {
                return defValue;
            }
        }
        else if ("Long".equals(clsName)) {
            try {
                return (T)Long.valueOf(value);
            }
            catch (NumberFormatException e) {
                return defValue;
            }
        }
        else if ("Double".equals(clsName)) {
            try {
                return (T)Double.valueOf(value);
            }
            catch (NumberFormatException e) {
                return defValue;
            }
        }
        else if ("Float".equals(clsName)) {
            try {
                return (T)Float.valueOf(value);
            }
            catch (NumberFormatException e) {
                return defValue;
            }
        }
        else if ("Boolean".equals(clsName)) {
            // Matching is exact and case-sensitive: "1" with default false gives TRUE, while "yes"
            // or "TRUE" falls through to defValue.
            if ("true".equals(value) || "1".equals(value)) {
                return (T)Boolean.TRUE;
            }
            else if ("false".equals(value) || "0".equals(value)) {
                return (T)Boolean.FALSE;
            }
        }
        else {
            Log.w(TAG, "Unknown type to convert.");
        }
        return defValue;
    }


}
