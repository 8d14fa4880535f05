package standin;

import com.gs.core.audioservice.IWPAudioService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's audio routing service, "wp_audio": it keeps each route's on/off by
 * route name (the setter's name without "set" and "On"), the forced uses and the stream whose
 * volume was last applied.
 */
public class AudioService extends IWPAudioService.Stub {
    public final Map<String, Boolean> routes = new ConcurrentHashMap<>();
    public final Map<Integer, Integer> forcedUses = new ConcurrentHashMap<>();
    public int appliedStreamVolume = -1;
    public boolean bluetoothSco;

    private void route(String name, boolean on) {
        routes.put(name, on);
    }

    private boolean isRoute(String name) {
        return routes.getOrDefault(name, false);
    }

    @Override public void setWiredHeadphoneOn(boolean on) {
        route("WiredHeadphone", on);
    }

    @Override public boolean isWiredHeadphoneOn() {
        return isRoute("WiredHeadphone");
    }

    @Override public void setWiredHeadphoneAndSpeakerOn(boolean on) {
        route("WiredHeadphoneAndSpeaker", on);
    }

    @Override public boolean isWiredHeadphoneAndSpeakerOn() {
        return isRoute("WiredHeadphoneAndSpeaker");
    }

    @Override public void applyStreamVolume(int streamType) {
        appliedStreamVolume = streamType;
    }

    @Override public void setHandsetOn(boolean on) {
        route("Handset", on);
    }

    @Override public boolean isHandsetOn() {
        return isRoute("Handset");
    }

    @Override public void setRj9HeadsetOn(boolean on) {
        route("Rj9Headset", on);
    }

    @Override public boolean isRj9HeadsetOn() {
        return isRoute("Rj9Headset");
    }

    @Override public void setBluetoothA2dpOn(boolean on) {
        route("BluetoothA2dp", on);
    }

    @Override public boolean isBluetoothA2dpOn() {
        return isRoute("BluetoothA2dp");
    }

    @Override public void setRj9HeadsetAndSpeakerOn(boolean on) {
        route("Rj9HeadsetAndSpeaker", on);
    }

    @Override public void setUsbHeadsetOn(boolean on) {
        route("UsbHeadset", on);
    }

    @Override public boolean isUsbHeadsetOn() {
        return isRoute("UsbHeadset");
    }

    @Override public void setUsbHeadsetAndSpeakerOn(boolean on) {
        route("UsbHeadsetAndSpeaker", on);
    }

    @Override public void setHdmiRouteOn(boolean on) {
        route("HdmiRoute", on);
    }

    @Override public boolean isHdmiRouteOn() {
        return isRoute("HdmiRoute");
    }

    @Override public void setBtAndSpeakerOn(boolean on) {
        route("BtAndSpeaker", on);
    }

    @Override public void setHdmiAndSpeakerOn(boolean on) {
        route("HdmiAndSpeaker", on);
    }

    @Override public void setForceUse(int usage, int forceUse) {
        forcedUses.put(usage, forceUse);
    }

    @Override public void startBluetoothScoGs() {
        bluetoothSco = true;
    }

    @Override public void stopBluetoothScoGs() {
        bluetoothSco = false;
    }
}
