/*
 * Wraps the binder service registered as gs_dev_state_service behind a lazily created singleton.
 * It forwards device, occupancy, mute, call, address, radio-channel, reset and reboot requests,
 * and returns a fixed fallback when the service is absent or a call throws RemoteException. A
 * second group of settings (screen lock, standby mode, screen-off timeout, passwords) is read and
 * written directly through NvramManager, and every write is followed by commit. login and
 * setPassword compare credentials with stored NVRAM values and pass each match result to
 * UniauthJni.authAccount. Where ProductUtil.isMercuryMini() holds, logAudit and logBootAudit
 * record which API method ran and who called it.
 */
package com.gs.core.device;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import com.gs.core.device.crestron.CallContext;
import com.gs.core.log.GsLogManager;
import com.gs.core.log.LogContext;
import com.gs.core.utils.ProductUtil;
import com.gs.nvram.NvramKey;
import com.gs.nvram.NvramManager;
import com.gs.uniauth.UniauthJni;

public class GsDevStateManager {

    /**
     * Set once in the constructor and never reassigned, so while it is null every remote method
     * returns its fallback without retrying the lookup.
     */
    private IDevStateService mService = null;
    private static GsDevStateManager mDevStateManager = null;
    private static final String TAG = "GsDevStateManager";

    private GsDevStateManager() {
        // asInterface on a null binder yields null, so a service that is not registered at first
        // use leaves mService null for this object's lifetime.
        mService = IDevStateService.Stub.asInterface(ServiceManager.getService("gs_dev_state_service"));
        if (mService == null)
            Log.e(TAG, "GsDevStateManager get service failed!");
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards, so the service
     * lookup in the constructor runs only once.
     */
    public static GsDevStateManager instance() {
        if (mDevStateManager == null)
            mDevStateManager = new GsDevStateManager();
        return mDevStateManager;
    }

    public boolean isDeviceConnected(String devName) {
        if (mService == null)
            return false;

        boolean bConn = false;
        try {
            bConn = mService.isDeviceConnected(devName);
        } catch (RemoteException e) {
            Log.e(TAG, "isDeviceConnected error!");
        }
        return bConn;
    }

    /**
     * Returns false both when the service is missing and when the call throws, so false does not
     * prove that nothing is connected.
     */
    public boolean isUsbConnected() {
        if (mService == null)
            return false;

        boolean bConn = false;
        try {
            bConn = mService.isUsbConnected();
        } catch (RemoteException e) {
            Log.e(TAG, "isUsbConnected error!");
        }
        return bConn;
    }

    /**
     * A missing service and a failed call both yield DEV_STATE_UNPLUG (0).
     */
    public int getDeviceState(String devName) {
        if (mService == null)
            return DEV_STATE_UNPLUG;

        int devState = DEV_STATE_UNPLUG;
        try {
            devState = mService.getDeviceState(devName);
        } catch (RemoteException e) {
            Log.e(TAG, "isDeviceConnected error!");
        }
        return devState;
    }

    /**
     * The fallback depends on the cause: with no service the result is OCCUPANCY_STATE_VACANT (0),
     * while a RemoteException leaves the preset OCCUPANCY_STATE_OCCUPIED (1).
     */
    public int getOccupancyStatus() {
        if (mService == null) {
            return OCCUPANCY_STATE_VACANT;
        }
        int state = OCCUPANCY_STATE_OCCUPIED;
        try {
            state = mService.getOccupancyStatus();
        } catch (RemoteException e) {
            Log.e(TAG, "getOccupancyStatus error!");
        }
        return state;
    }

    /**
     * One-way forwards like this one drop the request when the service is missing and only log a
     * RemoteException, so the caller never learns of a failure.
     */
    public void syncOccupancyStatusTimer() {
        if (mService == null) {
            return;
        }
        try {
            mService.syncOccupancyStatusTimer();
        } catch (RemoteException e) {
            Log.e(TAG, "syncOccupancyStatusTimer error!");
        }
    }

    /**
     * A missing service gives MUTE_STATE_OFF (0), but a RemoteException gives MUTE_STATE_UNKNOWN
     * (-1), so callers can tell the two cases apart.
     */
    public int getMuteStatus() {
        if (mService == null) {
            return MUTE_STATE_OFF;
        }
        int state = MUTE_STATE_UNKNOWN;
        try {
            state = mService.getMuteStatus();
        } catch (RemoteException e) {
            Log.e(TAG, "getMuteStatus error!");
        }
        return state;
    }

    public void syncMuteStatus(int muteStatus) {
        if (mService == null) {
            return;
        }
        try {
            mService.syncMuteStatus(muteStatus);
        } catch (RemoteException e) {
            Log.e(TAG, "syncMuteStatus error!");
        }
    }

    public void handleScreenOnOff(boolean isScreenOn) {
        if (mService == null) {
            return;
        }
        try {
            mService.handleScreenOnOff(isScreenOn);
        } catch (RemoteException e) {
            Log.e(TAG, "handleScreenOnOff error!");
        }
    }

    public void syncVoiceMailPlaying(int status) {
        if (mService == null) {
            return;
        }
        try {
            mService.syncVoiceMailPlaying(status);
        } catch (RemoteException e) {
            Log.e(TAG, "syncVoiceMailPlaying error!");
        }
    }

    public void setVoiceDetectEnabled(boolean enable) {
        if (mService == null) {
            return;
        }
        try {
            mService.setVoiceDetectEnabled(enable);
        } catch (RemoteException e) {
            Log.e(TAG, "setVoiceDetectEnabled error!");
        }
    }

    public boolean isVoiceDetectEnabled() {
        if (mService == null) {
            return false;
        }
        try {
            return mService.isVoiceDetectEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "isVoiceDetectEnabled error!");
        }
        return false;
    }

    /**
     * Unlike most wrappers here, a missing service is logged before returning; the timestamp is
     * passed to the service unchanged.
     */
    public void voiceDetected(long time) {
        if (mService == null) {
            Log.e(TAG, "voiceDetected,service null.");
            return;
        }
        try {
            mService.voiceDetected(time);
        } catch (RemoteException e) {
            Log.e(TAG, "voiceDetected error!");
        }
    }

    public void voiceUndetected(long time) {
        if (mService == null) {
            Log.e(TAG, "voiceUndetected,service null.");
            return;
        }
        try {
            mService.voiceUndetected(time);
        } catch (RemoteException e) {
            Log.e(TAG, "voiceUndetected error!");
        }
    }

    /**
     * A null status is ignored. Otherwise the enum is sent as its integer getValue(), which
     * getCallStatus turns back into an enum with STATUS.getStatus.
     */
    public void syncCallStatus(CallContext.STATUS status) {
        if (mService == null || status == null)
            return;

        Log.d(TAG, "syncCallStatus:" + status);
        try {
            mService.syncCallStatus(status.getValue());
        } catch (RemoteException e) {
            Log.e(TAG, "syncCallStatus error!");
        }
    }

    /**
     * Returns CallContext.STATUS.NONE when the service is missing or the call throws; otherwise
     * the result is whatever STATUS.getStatus maps the integer to.
     */
    public CallContext.STATUS getCallStatus() {
        if (mService == null) {
            Log.e(TAG, "getCallStatus mService is NULL!");
            return CallContext.STATUS.NONE;
        }

        try {
            int callStatus = mService.getCallStatus();
            Log.d(TAG, "getCallStatus callStatus:" + callStatus);
            return CallContext.STATUS.getStatus(callStatus);
        } catch (RemoteException e) {
            Log.e(TAG, "getCallStatus error!");
        }
        return CallContext.STATUS.NONE;
    }

    public void notifyDeviceState(String devName, int state) {
        if (mService == null)
            return;

        try {
            mService.notifyDeviceState(devName, state);
        } catch (RemoteException e) {
            Log.e(TAG, "notifyDeviceState error!");
        }
    }

    public void setMode(int modeIndex, int mode){
        if (mService == null) {
            return;
        }
        try {
            mService.setMode(modeIndex, mode);
        } catch (RemoteException e) {
            Log.e(TAG, "setMode error!");
        }
    }

    public void syncAdbEnabled(){
        if (mService == null) {
            return;
        }
        try {
            mService.syncAdbEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "setAdbEnabled error!");
        }
    }

    /**
     * Sends the callback's stub to the service. callback must be non-null here, because getStub()
     * is called without the null check that unregisterResetCallback performs.
     */
    public void registerResetCallback(FactoryResetCallback callback) {
        if (mService == null)
            return;
        try {
            mService.registerResetCallback(callback.getStub());
        } catch (RemoteException e) {
            Log.e(TAG, "factoryReset error!");
        }
    }

    public void unregisterResetCallback(FactoryResetCallback callback) {
        if (mService == null || callback == null)
            return;

        try {
            mService.unregisterResetCallback(callback.getStub());
        } catch (RemoteException e) {
            Log.e(TAG, "unregisterResetCallback error!");
        }
    }

    /**
     * Passed as the cpe argument of factoryReset(int, String) only where
     * ProductUtil.isMercuryMini() is true; on other products cpe stays null.
     */
    public static final String CRESTRON_DEFAULT_NVRAM_SAVE_FAILE = "system/etc/default_save_nvram";

    /**
     * Reset all user data
     */
    public void factoryReset() {
        String cpe = null;
        if (ProductUtil.isMercuryMini()) {
            cpe = CRESTRON_DEFAULT_NVRAM_SAVE_FAILE;
        }
        // The audit entry is written before the reset request. The 15 below equals
        // FR_DATA|FR_CACHE|FR_NVRAM|FR_SDCARD (1+2+4+8) from the three-argument overload, so
        // nothing is kept and FR_RESERVE_NET is not set.
        logBootAudit("start factoryReset.");
        // data, cache, nvram and sdcard
        factoryReset(15, cpe);
    }

    /**
     * Reset user data, optionally keeping nvram, data or the basic network config
     */
    public void factoryReset(boolean keepNvram, boolean keepData, boolean keepBasicNetworkConfig) {
        // Local bit flags that are combined into the mask passed to factoryReset(int, String); the
        // starting mask of 15 selects all four areas.
        int FR_DATA = 1;
        int FR_CACHE = 2;
        int FR_NVRAM = 4;
        int FR_SDCARD = 8;
        int FR_RESERVE_NET = 16;
        int bits = FR_NVRAM |
                   FR_SDCARD |
                   FR_CACHE |
                   FR_DATA;

        // Each keep flag clears bits from the mask. keepData alone clears cache, data and sdcard:
        // 15 & ~2 & ~1 & ~8 = 4, which leaves only nvram.
        if (keepNvram) {
            bits = bits & (~FR_NVRAM);
        }

        if (keepData) {
            bits = bits & (~FR_CACHE);
        }

        if (keepData) {
            bits = bits & (~FR_DATA);
        }

        if (keepData) {
            bits = bits & (~FR_SDCARD);
        }
        // keepBasicNetworkConfig adds bit 16 instead of clearing one; for example, keepNvram plus
        // keepBasicNetworkConfig gives (15 & ~4) | 16 = 27.
        if (keepBasicNetworkConfig) {
            bits = bits | FR_RESERVE_NET;
        }
        String cpe = null;
        if (ProductUtil.isMercuryMini()) {
            cpe = CRESTRON_DEFAULT_NVRAM_SAVE_FAILE;
        }
        logBootAudit("start factoryReset.");
        factoryReset(bits, cpe);
    }

    /**
     * SystemProperties.get returns the null default when ro.boot.bootreason is unset, and the null
     * check turns that into false; otherwise the result is true only if the value contains
     * factory_reset.
     */
    public boolean isFirtBootUp() {
        String bootReason = SystemProperties.get("ro.boot.bootreason", null);
        return bootReason != null && bootReason.contains("factory_reset");
    }

    /**
     * Reset the parts selected by bits
     */
    public void factoryReset(int bits, String cpe) {
        // All three factoryReset overloads end here; with no service the request is dropped
        // without a log entry.
        if (mService == null)
            return;

        try {
            mService.factoryReset(bits, cpe);
        } catch (RemoteException e) {
            Log.e(TAG, "factoryReset error!");
        }
    }

    public static final int PC_PORT_MODE_DISABLED = 0;
    public static final int PC_PORT_MODE_ENABLED = 1;

    public void setPCPortMode(int mode) {

    }

    /**
     * The boot audit entry sits inside the try, after the service check, so it is logged only when
     * the reboot request is actually about to be sent.
     */
    public void reboot() {
        if (mService == null)
            return;
        try {
            logBootAudit("start reboot.");
            mService.reboot();
        } catch (RemoteException e) {
            Log.e(TAG, "reboot error!");
        }
    }

    public void enableScreenLock(boolean enabled) {
        NvramManager.instance().set(NvramKey.Generic.SCREEN_LOCK_ENABLE, enabled ? "1" : "0");
        NvramManager.instance().commit();
    }

    /**
     * An unset or empty value counts as enabled. Otherwise only the exact string 1 enables the
     * lock, so 0 or any other text disables it.
     */
    public boolean screenLockEnabled() {
        String isEnabledStr = NvramManager.instance().get(NvramKey.Generic.SCREEN_LOCK_ENABLE);
        if (TextUtils.isEmpty(isEnabledStr))
            return true;
        return isEnabledStr.equals("1");
    }

    /**
     * Unlike the enable flag, which lives in NVRAM, the timeout is stored through the service.
     */
    public void setScreenLockTimeout(int secs) {
        if (mService == null)
            return;
        try {
            mService.setScreenLockTimeout(secs);
        } catch (RemoteException e) {
            Log.e(TAG, "setScreenLockTimeout error!");
        }
    }

    /**
     * Returns 0 both when the service is missing and when the call fails.
     */
    public int getScreenLockTimeout() {
        if (mService == null)
            return 0;
        int lock = 0;
        try {
            lock = mService.getScreenLockTimeout();
        } catch (RemoteException e) {
            Log.e(TAG, "setScreenLockTimeout error!");
        }
        return lock;
    }

    public static final int STANDBY_MODE_ALWAYS_ON = 0;
    public static final int STANDBY_MODE_OCCUPANCY_BASED = 1;
    /**
     * Stores the int through the set(key, int) overload; the value is not compared with the two
     * STANDBY_MODE constants.
     */
    public void setStandbyMode(int standbyMode) {
        NvramManager.instance().set(NvramKey.Generic.SCREEN_ALWAYS_ON, standbyMode);
        NvramManager.instance().commit();
    }

    /**
     * An empty value maps to STANDBY_MODE_ALWAYS_ON. Any other value must be a decimal integer, or
     * Integer.parseInt throws NumberFormatException.
     */
    public int getStandbyMode() {
        String modestr = NvramManager.instance().get(NvramKey.Generic.SCREEN_ALWAYS_ON);
        if (modestr.isEmpty()) {
            return STANDBY_MODE_ALWAYS_ON;
        }
        return Integer.parseInt(modestr);
    }

    /**
     * The change is audited before the write; the seconds are stored as decimal text, which
     * getScreenOffTimeout parses back.
     */
    public void setScreenOffTimeout(int secs) {
        logAudit("timeout:" + secs);
        NvramManager.instance().set(NvramKey.Setting.P_SCREEN_TIMEOUT, Integer.toString(secs));
        NvramManager.instance().commit();
    }

    /**
     * Returns -1 when nothing is stored, so -1 means unset rather than a real timeout.
     */
    public int getScreenOffTimeout() {
        String p1412 = NvramManager.instance().get(NvramKey.Setting.P_SCREEN_TIMEOUT);
        if(p1412.isEmpty()) {
            return -1;
        }
        return Integer.parseInt(p1412);
    }

    /**
     * Reports the Ethernet address as the device address.
     */
    public String getDeviceMac() {
        return getEthernetMac();
    }

    /**
     * The address getters return null when the service is missing or the call fails.
     */
    public String getEthernetMac() {
        if (mService == null)
            return null;
        try {
            return mService.getEthernetMac();
        } catch (RemoteException e) {
            Log.e(TAG, "getEthernetMac error!");
        }
        return null;
    }

    public String getWifiMac() {
        if (mService == null)
            return null;
        try {
            return mService.getWifiMac();
        } catch (RemoteException e) {
            Log.e(TAG, "getWifiMac error!");
        }
        return null;
    }

    public String getBluetoothMac() {
        if (mService == null)
            return null;
        try {
            return mService.getBluetoothMac();
        } catch (RemoteException e) {
            Log.e(TAG, "getEthernetMac error!");
        }
        return null;
    }

    /**
     * The channel-size and connect-info getters return -1 when the service is missing or the call
     * fails.
     */
    public int getNrfHostChnSize() {
        if (mService == null)
            return -1;
        try {
            return mService.getNrfHostChnSize();
        } catch (RemoteException e) {
            Log.e(TAG, "getNrfHostChnSize error!");
        }
        return -1;
    }

    public void setNrfHostChnSize(int size) {
        if (mService == null) {
            return;
        }
        try {
            mService.setNrfHostChnSize(size);
        } catch (RemoteException e) {
            Log.e(TAG, "setNrfHostChnSize error!");
        }
    }

    public String getNrfHostChnTable() {
        if (mService == null)
            return null;
        try {
            return mService.getNrfHostChnTable();
        } catch (RemoteException e) {
            Log.e(TAG, "getNrfHostChnTable error!");
        }
        return null;
    }

    public void setNrfHostChnTable(String chnTableStr) {
        if (mService == null)
            return;
        try {
            mService.setNrfHostChnTable(chnTableStr);
        } catch (RemoteException e) {
            Log.e(TAG, "setNrfHostChnTable error!");
        }
    }

    public void disconnectNrf(int disconnectCmd) {
        if (mService == null)
            return;
        try {
            mService.disconnectNrf(disconnectCmd);
        } catch (RemoteException e) {
            Log.e(TAG, "disconnectNrf error!");
        }
    }

    public int getNrfConnectInfo() {
        if (mService == null)
            return -1;
        try {
            return mService.getNrfConnectInfo();
        } catch (RemoteException e) {
            Log.e(TAG, "getNrfHostChnSize error!");
        }
        return -1;
    }

    public void updateEnergySavingMode() {
        if (mService == null)
            return;
        try {
            mService.updateEeeMode();
        } catch (RemoteException e) {
            Log.e(TAG, "updateEnergySavingMode error!");
        }
    }

    /**
     * True only when login returns 0, which happens only for a matching admin or user password;
     * every other code, including -1, is false.
     */
    public boolean checkAuth(String username, String password) {
        int ret = login(username, password);
        return ret == 0;
    }

    /**
     * Return codes: 0 for a matching password; -1 when authAccount reports -1; -2 for a mismatch
     * whose authAccount result is 0, and for an empty, unknown or password-less login; any other
     * authAccount result is returned unchanged.
     */
    public int login(String username, String password) {
        if (!TextUtils.isEmpty(username)) {
            if (username.equals("admin")) {
                if (!TextUtils.isEmpty(password)) {
                    // The typed password is compared with the stored NVRAM value, and the match is
                    // passed to authAccount as 1 or 0 before any return code is chosen, so every
                    // attempt with a non-empty password is counted there.
                    boolean ret = password.equals(NvramManager.instance().get(NvramKey.Generic.ADMIN_PASSWORD));
                    int res = UniauthJni.authAccount(username,ret?1:0);
                    // A -1 from authAccount is returned as is, even when the password matched.
                    if (res == -1) {
                        logAudit(username + " is on lock now, please try latter.");
                    } else {
                        // Trace: a match gives 0; a mismatch with authAccount result 0 gives -2; a
                        // mismatch with result 3 returns 3 and logs "fail for 3 times", since ret
                        // is false in that branch.
                        if (ret) {
                            res = 0;
                            logAudit(username + " login success.");
                        } else if (res == 0) {
                            res = -2;
                            logAudit(username + " login fail.");
                        } else{
                            logAudit(username + " login " + (ret?"success.":"fail for " + res + " times."));
                        }
                    }
                    return res;
                }
            } else if (username.equals("user")) {
                if (!TextUtils.isEmpty(password)) {
                    boolean ret = password.equals(NvramManager.instance().get(NvramKey.Generic.USER_PASSWORD));
                    int res = UniauthJni.authAccount(username,ret?1:0);
                    if (res == -1) {
                        logAudit(username + " is on lock now, please try latter.");
                    } else {
                        if (ret) {
                            res = 0;
                            logAudit(username + " login success.");
                        } else if (res == 0) {
                            res = -2;
                            logAudit(username + " login fail.");
                        } else{
                            logAudit(username + " login " + (ret?"success.":"fail for " + res + " times."));
                        }
                    }
                    return res;
                }
            } else {
                // Unknown names are logged here, then fall through to the empty log entry and the
                // -2 below.
                logAudit("Illegal user:" + username + " try to login");
            }
        }
        // Reached for an empty username, an unknown name, or admin or user with an empty password;
        // all of these return -2.
        logAudit(username+ " empty.");
        return -2;
    }

    /**
     * The old password goes through checkAuth, so the attempt is reported to authAccount and
     * audited just like a login.
     */
    public boolean setPassword(String username, String oldPassword, String newPassword) {
        if (!checkAuth(username , oldPassword)) {
            return false;
        }
        // Once checkAuth has passed, username is admin or user, because login returns 0 only in
        // those two branches.
        if (!TextUtils.isEmpty(username)) {
            if (username.equals("admin")) {
                logAudit("admin password update.");
                NvramManager.instance().set(NvramKey.Generic.ADMIN_PASSWORD, newPassword);
                NvramManager.instance().commit();
                return true;
            } else if (username.equals("user")) {
                logAudit("user password update.");
                NvramManager.instance().set(NvramKey.Generic.USER_PASSWORD, newPassword);
                NvramManager.instance().commit();
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only 0 to 100 in steps of 10: 30 passes, 35 fails the modulo test and 110 fails the
     * range test. A rejected value returns false before the service is checked.
     */
    public boolean setUltrasonicVolume(int volume) {
        if (volume < 0 || volume > 100
                || !(volume == 0 || volume % 10 == 0)) {
            Log.e(TAG, "setUltrasonicVolume volume error.");
            return false;
        }
        if (mService == null)
            return false;
        try {
            return mService.setUltrasonicVolume(volume);
        } catch (RemoteException e) {
            Log.e(TAG, "setUltrasonicVolume error!");
        }
        return false;
    }

    /**
     * Returns 0 when the service is missing or the call fails.
     */
    public int getUltrasonicVolume() {
        if (mService == null)
            return 0;

        try {
            return mService.getUltrasonicVolume();
        } catch (RemoteException e) {
            Log.e(TAG, "getUltrasonicVolume error!");
        }
        return 0;
    }

    public static final String NAME_PIR = "pir";
    public static final String NAME_POE = "poe";
    public static final String NAME_EARPHONE = "earphone";
    public static final String NAME_EHS = "ehs";
    public static final String NAME_USB_HEADSET = "usb_headset";
    public static final String NAME_HDMI = "hdmi";
    public static final String NAME_HDMI_IN = "hdmi_in";
    public static final String NAME_CAMERA = "camera";
    public static final String NAME_UAC_HOST_REQUEST = "uac_host_request";
    public static final String NAME_TEAMS_MIC_MUTE = "teams_mic_mute";
    public static final String NAME_FACTORYRESET_TIMEOUT = "reset_timeout";
    public static final String NAME_UAC_HID = "uac_hid_state";
    public static final String NAME_UAC_PHONE_STATE = "uac_phone_state";
    public static final String NAME_SENSOR_MONITORING = "sensor_monitoring";
    public static final String NAME_UAC = "uac_state";

    public static final String EARPHONE_STATE_CHANGED_ACTION = "android.audio.earphone.STATE_CHANGED";
    public static final String RJ9_HEADSET_STATE_CHANGED_ACTION = "android.audio.ehs.STATE_CHANGED";
    public static final String EHS_HOOK_STATE_CHANGED_ACTION = "android.audio.ehshook.STATE_CHANGED";
    public static final String USB_HEADSET_STATE_CHANGED_ACTION = "android.audio.usbheadset.STATE_CHANGED";
    public static final String HDMI_STATE_CHANGED_ACTION = "android.device.hdmi.STATE_CHANGED";
    public static final String HOOK_STATE_CHANGED_ACTION = "android.device.hook.STATE_CHANGED";
    public static final String CAMERA_STATE_CHANGED_ACTION = "android.device.camera.STATE_CHANGED";
    public static final String POE_STATE_CHANGED_ACTION = "android.device.poe.STATE_CHANGED";
    public static final String PIR_STATE_CHANGED_ACTION = "android.device.pir.STATE_CHANGED";
    public static final String OCCUPANCY_STATE_CHANGED_ACTION = "android.device.occupancy.STATE_CHANGED";
    public static final String UAC_STATE_CHANGED_ACTION = "android.device.uac.STATE_CHANGED";
    public static final String UAC_MODE_STATE_CHANGED_ACTION = "android.device.uac.mode.STATE_CHANGED";
    public static final String PC_TEAMS_MIC_MUTE_STATE_CHANGED_ACTION = "com.microsoft.skype.teams.ipphone.partner.PHONE_MUTE_STATE";
    public static final String RESET_TIMEOUT_ACTION = "android.device.factoryreset.timeout.STATE_CHANGED";
    public static final String SAFE_MONITORING_STATE_CHANGED_ACTION = "android.sensor.monitoring.STATE_CHANGED";
    public static final String EXTRA_STATE = "android.intent.extra.STATE";
    public static final String EXTRA_SUPPORT_AUDIO = "hdmi_audio";

    /**
     * DEV_STATE_PLUG and DEV_STATE_PLUG_WITH_MIC share the value 1, and the hook constants reuse 0
     * and 1, so a returned state means different things depending on which device was queried.
     */
    public static final int DEV_STATE_UNPLUG = 0;
    public static final int DEV_STATE_PLUG = 1;
    public static final int DEV_STATE_PLUG_WITH_MIC = 1;
    public static final int DEV_STATE_PLUG_NO_MIC = 2;
    public static final int DEV_STATE_HOOKON = 0;
    public static final int DEV_STATE_HOOKOFF = 1;

    public static final int DEV_PIR_STATE_NONE = 0;
    public static final int DEV_PIR_STATE_DETECTED = 1;

    // Occupancy low is vacant
    public static final int OCCUPANCY_STATE_VACANT = 0;
    public static final int OCCUPANCY_STATE_OCCUPIED = 1;
    public static final int MUTE_STATE_UNKNOWN = -1;
    public static final int MUTE_STATE_OFF = 0;
    public static final int MUTE_STATE_ON = 1;

    public static final int DEV_POE_STATE_OFF = 0;
    public static final int DEV_POE_STATE_ON = 1;
    public static final int DEV_POE_STATE_PLUS = 2;

    public static final int VDEVICE_INDEX_EHS_MODE = 0;
    public static final int VDEVICE_INDEX_HEADSET_MODE = 1;
    public static final int VDEVICE_INDEX_USB_VBUS = 2;
    public static final int VDEVICE_INDEX_SD_MODE = 3;

    public static final int SENSOR_MONITORING_TYPE_RUN = 1;
    public static final int SENSOR_MONITORING_TYPE_TILT = 2;
    public static final int SENSOR_MONITORING_TYPE_NOMOVE = 3;
    public static final int SENSOR_MONITORING_TYPE_PANIC = 4;

    /**
     * Runs only where ProductUtil.isMercuryMini() is true; the entry goes both to the local
     * SETTINGS log file under the DEVICE tag and to sLogi.
     */
    private void logAudit(String content) {
        if (!ProductUtil.isMercuryMini()) {
            return;
        }

        //Get Method name and API class name, and log it!
        int index = 0;
        // Looks for the logAudit frame among the first four trace entries, because the frames of
        // the stack-walking call itself come first; if none matches, index stays 0.
        for (int i = 0; i < 4; i++) {
            String methodName = Thread.currentThread().getStackTrace()[i].getMethodName();
            if ("logAudit".equals(methodName)) {
                index = i;
                break;
            }
        }
        // The frame just above logAudit is the public method that called it, and the next frame is
        // that method's caller. For example, login reached from checkAuth logs "GS-API:login
        // called by" the full GsDevStateManager class name followed by [checkAuth].
        String gsAPIMethod = Thread.currentThread().getStackTrace()[index + 1].getMethodName();
        String callerClass = Thread.currentThread().getStackTrace()[index + 2].getClassName();
        String callerMethod = Thread.currentThread().getStackTrace()[index + 2].getMethodName();
        String preStr ="GS-API:" + gsAPIMethod + " called by " + callerClass + "[" + callerMethod + "]";

        GsLogManager.instance().loggingToLocal(
                LogContext.LOG_FILE_TYPE.SETTINGS,
                LogContext.TIME_FORMAT.RFC5424,
                "DEVICE",
                preStr + "," + content);

        GsLogManager.sLogi("SETTINGS-DEVICE",preStr + "," +content);
    }

    /**
     * Uses the same caller lookup as logAudit, but sends the entry to sLogi under SYSTEM_BOOT
     * first and then to the REBOOT log file through syncLoggingToLocal with an empty tag.
     */
    private void logBootAudit(String content) {
        if (!ProductUtil.isMercuryMini()) {
            return;
        }

        //Get Method name and API class name, and log it!
        int index = 0;
        for (int i = 0; i < 4; i++) {
            String methodName = Thread.currentThread().getStackTrace()[i].getMethodName();
            if ("logBootAudit".equals(methodName)) {
                index = i;
                break;
            }
        }
        String gsAPIMethod = Thread.currentThread().getStackTrace()[index + 1].getMethodName();
        String callerClass = Thread.currentThread().getStackTrace()[index + 2].getClassName();
        String callerMethod = Thread.currentThread().getStackTrace()[index + 2].getMethodName();
        String preStr ="GS-API:" + gsAPIMethod + " called by " + callerClass + "[" + callerMethod + "]";

        GsLogManager.sLogi("SYSTEM_BOOT", preStr + "," + content);

        GsLogManager.instance().syncLoggingToLocal(
                LogContext.LOG_FILE_TYPE.REBOOT,
                LogContext.TIME_FORMAT.RFC5424,
                "",
                preStr + "," + content);
    }
}
