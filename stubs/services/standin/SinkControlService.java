package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;

import com.gs.core.wfd.IWfdReceiverListener;
import com.gs.core.wfd.IWfdReceiverManager;
import com.gs.core.wfd.WfdReceiverManager;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's screen-sharing sink app: the service that answers
 * WfdReceiverManager's bind action. It keeps the sink's state (listening until paused or
 * resumed) and its auto-accept switch, and tells its listeners the state on updateState().
 */
public class SinkControlService extends Service {
    public static final ComponentName COMPONENT =
            new ComponentName("standin.sinkcontrol", SinkControlService.class.getName());

    public boolean autoAccept;
    public int state = WfdReceiverManager.STATE_LISTENING;
    public final List<IWfdReceiverListener> listeners = new CopyOnWriteArrayList<>();

    private final IWfdReceiverManager.Stub binder = new IWfdReceiverManager.Stub() {
        @Override public void setAutoAccept(boolean accept) {
            autoAccept = accept;
        }

        @Override public void doPause() {
            state = WfdReceiverManager.STATE_PAUSED;
        }

        @Override public void doResume() {
            state = WfdReceiverManager.STATE_PLAYING;
        }

        @Override public void registerListener(IWfdReceiverListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override public void unregisterListener(IWfdReceiverListener listener) {
            listeners.remove(listener);
        }

        @Override public void updateState() throws RemoteException {
            for (IWfdReceiverListener listener : listeners) {
                listener.onStateChanged(state);
            }
        }

        @Override public int getCurrentState() {
            return state;
        }
    };

    @Override public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Installs the sink app: the package manager learns its service and bind action, and the
     * application binds that action to a started instance of it, which is returned.
     */
    public static SinkControlService install(Application application) {
        String action = ReflectionHelpers.getStaticField(WfdReceiverManager.class, "ACTION_BIND");
        shadowOf(application.getPackageManager()).addServiceIfNotPresent(COMPONENT);
        shadowOf(application.getPackageManager()).addIntentFilterForService(COMPONENT, new IntentFilter(action));
        Intent intent = new Intent(action).setComponent(COMPONENT);
        SinkControlService service = Robolectric.buildService(SinkControlService.class, intent).create().get();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, COMPONENT, service.onBind(intent));
        return service;
    }
}
