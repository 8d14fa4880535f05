package standin;

import com.gs.core.hid.IHidManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's USB HID service, "hid_service": it keeps the reports it would send
 * to the host, by name (with the status where there is one), and the UAC state.
 */
public class HidService extends IHidManager.Stub {
    public final List<String> reports = new CopyOnWriteArrayList<>();
    public boolean uacConnected;
    public int uacHidState;

    @Override public void reportVolUp() {
        reports.add("volUp");
    }

    @Override public void reportVolDown() {
        reports.add("volDown");
    }

    @Override public void reportSpeakerMute() {
        reports.add("speakerMute");
    }

    @Override public void reportMicMute(int status) {
        reports.add("micMute:" + status);
    }

    @Override public void reportCall() {
        reports.add("call");
    }

    @Override public void reportCancel() {
        reports.add("cancel");
    }

    @Override public void reportHold(int status) {
        reports.add("hold:" + status);
    }

    @Override public void syncUacConnectState(boolean isConnected) {
        uacConnected = isConnected;
    }

    @Override public void syncUacHidState(int status) {
        uacHidState = status;
    }

    @Override public boolean isUacConnected() {
        return uacConnected;
    }
}
