package standin;

import android.os.RemoteException;

import com.gs.core.device.IDevStateService;
import com.gs.core.device.IResetCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's state service, "gs_dev_state_service": it keeps what it is told, and
 * before a factory reset calls every registered reset callback. USB is the device named "usb".
 */
public class DevStateService extends IDevStateService.Stub {
    public static final String USB = "usb";

    public final Map<String, Integer> deviceStates = new ConcurrentHashMap<>();
    public final Map<Integer, Integer> modes = new ConcurrentHashMap<>();
    public final List<IResetCallback> resetCallbacks = new CopyOnWriteArrayList<>();
    public int occupancy = 1;
    public int occupancyTimerSyncs;
    public int mute;
    public boolean screenOn = true;
    public int voiceMailPlaying;
    public boolean voiceDetectEnabled;
    public long voiceDetectedAt;
    public long voiceUndetectedAt;
    public int callStatus;
    public int adbSyncs;
    public int resetBits = -1;
    public String resetCpe;
    public int reboots;
    public int screenLockTimeout;
    public String ethernetMac = "00:0b:82:00:00:01";
    public String wifiMac = "00:0b:82:00:00:02";
    public String bluetoothMac = "00:0b:82:00:00:03";
    public int nrfHostChnSize;
    public String nrfHostChnTable = "";
    public int nrfDisconnectCmd = -1;
    public int nrfConnectInfo;
    public int eeeModeUpdates;
    public int ultrasonicVolume;

    @Override public boolean isDeviceConnected(String devName) {
        return getDeviceState(devName) != 0;
    }

    @Override public boolean isUsbConnected() {
        return isDeviceConnected(USB);
    }

    @Override public int getDeviceState(String devName) {
        Integer state = devName == null ? null : deviceStates.get(devName);
        return state == null ? 0 : state;
    }

    @Override public void notifyDeviceState(String devName, int state) {
        deviceStates.put(devName, state);
    }

    @Override public int getOccupancyStatus() {
        return occupancy;
    }

    /** Restarts the vacancy timer: the room counts as occupied again. */
    @Override public void syncOccupancyStatusTimer() {
        occupancyTimerSyncs++;
        occupancy = 1;
    }

    @Override public int getMuteStatus() {
        return mute;
    }

    @Override public void syncMuteStatus(int muteStatus) {
        mute = muteStatus;
    }

    @Override public void handleScreenOnOff(boolean isScreenOn) {
        screenOn = isScreenOn;
    }

    @Override public void syncVoiceMailPlaying(int status) {
        voiceMailPlaying = status;
    }

    @Override public void setVoiceDetectEnabled(boolean enable) {
        voiceDetectEnabled = enable;
    }

    @Override public boolean isVoiceDetectEnabled() {
        return voiceDetectEnabled;
    }

    @Override public void voiceDetected(long time) {
        voiceDetectedAt = time;
    }

    @Override public void voiceUndetected(long time) {
        voiceUndetectedAt = time;
    }

    @Override public void syncCallStatus(int status) {
        callStatus = status;
    }

    @Override public int getCallStatus() {
        return callStatus;
    }

    @Override public void setMode(int modeIndex, int mode) {
        modes.put(modeIndex, mode);
    }

    @Override public void syncAdbEnabled() {
        adbSyncs++;
    }

    @Override public void registerResetCallback(IResetCallback callback) {
        if (callback != null && !resetCallbacks.contains(callback)) {
            resetCallbacks.add(callback);
        }
    }

    @Override public void unregisterResetCallback(IResetCallback callback) {
        resetCallbacks.remove(callback);
    }

    @Override public void factoryReset(int bits, String cpe) throws RemoteException {
        for (IResetCallback callback : resetCallbacks) {
            callback.onPrepareToReset();
        }
        resetBits = bits;
        resetCpe = cpe;
    }

    @Override public void reboot() {
        reboots++;
    }

    @Override public void setScreenLockTimeout(int secs) {
        screenLockTimeout = secs;
    }

    @Override public int getScreenLockTimeout() {
        return screenLockTimeout;
    }

    @Override public String getEthernetMac() {
        return ethernetMac;
    }

    @Override public String getWifiMac() {
        return wifiMac;
    }

    @Override public String getBluetoothMac() {
        return bluetoothMac;
    }

    @Override public int getNrfHostChnSize() {
        return nrfHostChnSize;
    }

    @Override public void setNrfHostChnSize(int size) {
        nrfHostChnSize = size;
    }

    @Override public String getNrfHostChnTable() {
        return nrfHostChnTable;
    }

    @Override public void setNrfHostChnTable(String chnTableStr) {
        nrfHostChnTable = chnTableStr;
    }

    @Override public void disconnectNrf(int disconnectCmd) {
        nrfDisconnectCmd = disconnectCmd;
    }

    @Override public int getNrfConnectInfo() {
        return nrfConnectInfo;
    }

    @Override public void updateEeeMode() {
        eeeModeUpdates++;
    }

    @Override public boolean setUltrasonicVolume(int volume) {
        ultrasonicVolume = volume;
        return true;
    }

    @Override public int getUltrasonicVolume() {
        return ultrasonicVolume;
    }
}
