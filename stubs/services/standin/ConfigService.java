package standin;

import android.content.ComponentName;
import android.os.RemoteException;

import com.gs.core.config.IConfigService;
import com.gs.core.config.IOnAppMessagesChangedListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's configuration service, "gs_config_service": it counts the
 * provisioning runs it is asked for, holds the country code, and passes app message changes on
 * to the listener registered under each package name.
 */
public class ConfigService extends IConfigService.Stub {
    /** The registered listeners, by the package name each was registered under. */
    public final Map<String, IOnAppMessagesChangedListener> listeners = new ConcurrentHashMap<>();
    public String countryCode = "US";
    public int autoConfigs;
    public int cptUpdates;
    public int configApplies;

    @Override public void startAutoConfig() {
        autoConfigs++;
    }

    @Override public void cptUpdate() {
        cptUpdates++;
    }

    @Override public String getCountryCode() {
        return countryCode;
    }

    @Override public void applyConfig() {
        configApplies++;
    }

    @Override public void addOnAppMessagesChangedListener(String packageName, IOnAppMessagesChangedListener listener) {
        if (listener != null) {
            listeners.put(packageName, listener);
        }
    }

    @Override public void removeAppMessagesChangedListener(String packageName) {
        if (packageName != null) {
            listeners.remove(packageName);
        }
    }

    @Override public void clearAppMessages(ComponentName componentName) throws RemoteException {
        for (IOnAppMessagesChangedListener listener : listeners.values()) {
            listener.clearAppMessages(componentName);
        }
    }

    @Override public void appMessagesAdded(int addMessages, ComponentName componentName) throws RemoteException {
        for (IOnAppMessagesChangedListener listener : listeners.values()) {
            listener.onAppMessagesAdded(addMessages, componentName);
        }
    }

    @Override public void appMessagesRemoved(int removedMessages, ComponentName componentName) throws RemoteException {
        for (IOnAppMessagesChangedListener listener : listeners.values()) {
            listener.onAppMessagesRemoved(removedMessages, componentName);
        }
    }
}
