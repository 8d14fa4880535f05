/*
 * Wraps the config service registered as "gs_config_service" and forwards each call to it,
 * printing and swallowing any RemoteException. The service binder is looked up once, in the
 * constructor of the process-wide singleton; if it is missing, every later call either does
 * nothing or returns "". Listeners are kept per package name in a map, but the service sees only
 * one shared binder callback, registered when the first local listener is added and dropped when
 * the map becomes empty. Each incoming event is fanned out to every stored handler, which posts it
 * to the looper of the thread that added that listener.
 */
package com.gs.core.config;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    private static final String TAG = "ConfigManager";

    private static ConfigManager sInstance = null;
    private IConfigService mService;

    private ConfigManager() {
        // If the service is not available yet, mService stays null for the life of the singleton,
        // because nothing looks it up again.
        mService = IConfigService.Stub.asInterface(ServiceManager.getService("gs_config_service"));
        if (mService == null) {
            Log.e(TAG, "ConfigManager get service failed!");
        }
    }

    /**
     * Synchronized so that concurrent first callers all receive the same instance.
     */
    public static synchronized ConfigManager instance() {
        if (sInstance == null) {
            sInstance = new ConfigManager();
        }
        return sInstance;
    }

    public void startAutoConfig() {
        try {
            if (mService != null) {
                mService.startAutoConfig();
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    public void cptUpdate() {
        try {
            if (mService != null) {
                mService.cptUpdate();
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    /**
     * Returns "" both when the service is missing and when the remote call throws, so callers
     * cannot tell either case from an empty country code.
     */
    public String getCountryCode() {
        try {
            if (mService == null) {
                return "";
            } else {
                return mService.getCountryCode();
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
        return "";
    }

    public void applyConfig() {
        try {
            if (mService != null) {
                mService.applyConfig();
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    public interface OnAppMessagesChangedListener {
        void onAppMessagesAdded(int messages, ComponentName appName);
        void onAppMessagesRemoved(int messages, ComponentName appName);
        void clearAppMessages(ComponentName appName);
    }

    /**
     * Maps a package name to its handler, with one entry per package. Every read and write happens
     * under synchronized(this), including the fan-out in the binder stub below.
     */
    private final Map<String, CallbackMessageHandler> mListeners = new HashMap<String, CallbackMessageHandler>();

    /** The package name that the shared binder callback was registered under with the service. */
    private String mRegisteredPackage;

    /**
     * Moves an event from the binder thread onto the Looper passed in, so the app listener runs
     * there and not on a binder thread.
     */
    private static class CallbackMessageHandler extends Handler {
        private static final int MSG_ADDED = 1;
        private static final int MSG_REMOVED = 2;
        private static final int MSG_CLEAR = 3;

        private OnAppMessagesChangedListener mListener;

        private static class CallbackInfo {
            int messages;
            ComponentName cn;
        }

        private CallbackMessageHandler(Looper looper, OnAppMessagesChangedListener callback) {
            // The third argument makes this handler's messages asynchronous, so they are not held
            // back by synchronization barriers on the looper.
            super(looper, null, true);
            mListener = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages whose payload is not a CallbackInfo are dropped without reaching the
            // listener.
            if (mListener == null || !(msg.obj instanceof CallbackInfo)) {
                return;
            }
            final CallbackInfo info = (CallbackInfo) msg.obj;
            switch (msg.what) {
                case MSG_ADDED:
                    mListener.onAppMessagesAdded(info.messages, info.cn);
                    break;
                case MSG_REMOVED:
                    mListener.onAppMessagesRemoved(info.messages, info.cn);
                    break;
                case MSG_CLEAR:
                    mListener.clearAppMessages(info.cn);
                    break;
                default:
                    break;
            }
        }

        /**
         * A Message carries one object, so the count and component are packed into a CallbackInfo
         * and unpacked later in handleMessage.
         */
        private void onAppMessagesAdded(int messages, ComponentName cn) {
            CallbackInfo info = new CallbackInfo();
            info.messages = messages;
            info.cn = cn;
            obtainMessage(MSG_ADDED, info).sendToTarget();
        }

        private void onAppMessagesRemoved(int messages, ComponentName cn) {
            CallbackInfo info = new CallbackInfo();
            info.messages = messages;
            info.cn = cn;
            obtainMessage(MSG_REMOVED, info).sendToTarget();
        }

        private void clearAppMessages(ComponentName cn) {
            CallbackInfo info = new CallbackInfo();
            // The messages field stays at its default of 0 because the clear event carries only a
            // component.
            info.cn = cn;
            obtainMessage(MSG_CLEAR, info).sendToTarget();
        }
    }

    /**
     * The Locked suffix means callers already hold the ConfigManager lock. A null package name
     * throws IllegalArgumentException instead of being looked up.
     */
    private boolean findCallbackLocked(String packageName) {
        if (packageName == null) {
            throw new IllegalArgumentException("Caller packageName cannot be null");
        }
        return mListeners.containsKey(packageName);
    }

    private void removeCallbackLocked(String packageName) {
        if (packageName == null) {
            throw new IllegalArgumentException("Caller packageName  cannot be null");
        }
        if (mListeners.containsKey(packageName)) {
            mListeners.remove(packageName);
        }
    }

    private void addCallbackLocked(String packageName, OnAppMessagesChangedListener listener) {
        // The Handler created here takes the calling thread's Looper. On a thread without a Looper
        // its constructor throws, so listeners must be added from a looper thread such as the main
        // thread.
        removeCallbackLocked(packageName);
        CallbackMessageHandler toAdd = new CallbackMessageHandler(new Handler().getLooper(), listener);
        mListeners.put(packageName, toAdd);
    }

    public void addOnAppMessagesChangedListener(String packageName, OnAppMessagesChangedListener listener) {
        if (mService == null) {
            Log.e(TAG, "ConfigManager get service failed!");
            return;
        }

        synchronized (this) {
            // A null listener is ignored. A package that is already present keeps its first
            // listener, and the new one is silently discarded.
            if (listener != null && !findCallbackLocked(packageName)) {
                // The size is read before the insert, so only the first listener triggers remote
                // registration. For example, adding A registers the stub under A; adding B then
                // only updates the map, and mRegisteredPackage stays A.
                final boolean addedFirstCallback = mListeners.size() == 0;
                addCallbackLocked(packageName, listener);
                if (addedFirstCallback) {
                    try {
                        mService.addOnAppMessagesChangedListener(packageName, mAppMessagesChangedListener);
                        mRegisteredPackage = packageName;
                    } catch (RemoteException re) {
                        re.printStackTrace();
                        // Not kept, so that a later add registers the callback again.
                        removeCallbackLocked(packageName);
                    }
                }
            }
        }
    }

    public void removeAppMessagesChangedListener(String packageName) {
        if (mService == null) {
            Log.e(TAG, "ConfigManager get service failed!");
            return;
        }

        synchronized (this) {
            // Removing a package that is not in the map changes nothing, but a null package name
            // throws IllegalArgumentException.
            removeCallbackLocked(packageName);
            // The service is told to drop the shared callback only once no local listener remains.
            // The call uses the package name that the callback was registered under.
            if (mListeners.size() == 0) {
                try {
                    mService.removeAppMessagesChangedListener(mRegisteredPackage);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            }
        }
    }

    public void clearAppMessages(ComponentName componentName) {
        try {
            if (mService == null) {
                Log.e(TAG, "ConfigManager get service failed!");
                return;
            }
            mService.clearAppMessages(componentName);
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    public void appMessagesAdded(int addMessages, ComponentName componentName) {
        try {
            if (mService == null) {
                Log.e(TAG, "ConfigManager get service failed!");
                return;
            }
            mService.appMessagesAdded(addMessages, componentName);
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    public void appMessagesRemoved(int removedMessages, ComponentName componentName) {
        try {
            if (mService == null) {
                Log.e(TAG, "ConfigManager get service failed!");
                return;
            }
            mService.appMessagesRemoved(removedMessages, componentName);
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    /**
     * One stub, shared by all local listeners, that the service calls on binder threads. Each
     * method only enqueues a message per handler, so the lock is held just for the loop over the
     * map.
     */
    private IOnAppMessagesChangedListener  mAppMessagesChangedListener = new IOnAppMessagesChangedListener.Stub() {
        @Override
        public void onAppMessagesAdded(int messages, ComponentName componentName) throws RemoteException {
            synchronized (ConfigManager.this) {
                for (CallbackMessageHandler callback : mListeners.values()) {
                    if (callback != null) {
                        callback.onAppMessagesAdded(messages, componentName);
                    }
                }
            }
        }

        @Override
        public void onAppMessagesRemoved(int messages, ComponentName componentName) throws RemoteException {
            synchronized (ConfigManager.this) {
                for (CallbackMessageHandler callback : mListeners.values()) {
                    if (callback != null) {
                        callback.onAppMessagesRemoved(messages, componentName);
                    }
                }
            }
        }

        @Override
        public void clearAppMessages(ComponentName componentName) throws RemoteException {
            synchronized (ConfigManager.this) {
                for (CallbackMessageHandler callback : mListeners.values()) {
                    if (callback != null) {
                        callback.clearAppMessages(componentName);
                    }
                }
            }
        }
    };
}
