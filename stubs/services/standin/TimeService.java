package standin;

import android.os.RemoteException;

import com.gs.core.time.INtpSyncResultCallback;
import com.gs.core.time.ITimeManager;

/**
 * Stand-in for the device's time service, "time_service": it keeps the NTP switch and server
 * and counts the time updates it is asked for. There is no NTP server to reach here, so a sync
 * succeeds whenever NTP is on and a server is set.
 */
public class TimeService extends ITimeManager.Stub {
    public boolean ntpEnabled;
    public String ntpServer = "";
    public int sipTimeUpdates;
    public int ntpTimeUpdates;

    @Override public void updateSipTime() {
        sipTimeUpdates++;
    }

    @Override public void updateNtpTime() {
        ntpTimeUpdates++;
    }

    @Override public void setNtpEnabled(boolean enable) {
        ntpEnabled = enable;
    }

    @Override public void syncNtpWhenEnabled(INtpSyncResultCallback callback) throws RemoteException {
        boolean synced = ntpEnabled && ntpServer != null && !ntpServer.isEmpty();
        if (synced) {
            updateNtpTime();
        }
        if (callback != null) {
            callback.onNtpSyncResult(synced);
        }
    }

    @Override public boolean isNtpEnabled() {
        return ntpEnabled;
    }

    @Override public void setNtpServer(String serverUrl) {
        ntpServer = serverUrl;
    }

    @Override public String getNtpServer() {
        return ntpServer;
    }
}
