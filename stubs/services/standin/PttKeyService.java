package standin;

import android.os.RemoteException;

import com.gs.core.keyevent.IPttKeyListener;
import com.gs.core.keyevent.IPttKeyService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's push-to-talk key service, "ptt_key_service": press() and release()
 * play the key, and every registered listener hears it.
 */
public class PttKeyService extends IPttKeyService.Stub {
    public final List<IPttKeyListener> listeners = new CopyOnWriteArrayList<>();

    @Override public void registerPttListener(IPttKeyListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    @Override public void unregisterPttListener(IPttKeyListener l) {
        listeners.remove(l);
    }

    public void press() throws RemoteException {
        for (IPttKeyListener l : listeners) {
            l.onPttKeyDown();
        }
    }

    public void release() throws RemoteException {
        for (IPttKeyListener l : listeners) {
            l.onPttKeyUp();
        }
    }
}
