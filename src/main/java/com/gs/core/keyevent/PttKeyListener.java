/*
 * Delivers push-to-talk key presses to app code on a chosen thread. The IPttKeyListener.Stub
 * stored in callback receives onPttKeyDown/onPttKeyUp as Binder calls and only posts a message to
 * mHandler. MyHandler then calls this object's own onPttKeyDown/onPttKeyUp, which subclasses
 * override. The handler runs on the given Looper or, when none is given, on the looper of the
 * thread that constructs the object. destroy() clears the queue and both fields, and after that
 * the stub posts nothing.
 */
package com.gs.core.keyevent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

/**
 * PTT Key listener
 */
public class PttKeyListener {
    private static final String TAG = "PttKeyListener";

    /**
     * Message codes shared by the stub and MyHandler; the only requirement is that the two differ.
     */
    private static final int MSG_NOTIFY_KEY_EVENT_DOWN = 1;
    private static final int MSG_NOTIFY_KEY_EVENT_UP = 2;

    /**
     * Non-null from construction until destroy(), and read from Binder threads by the stub without
     * locking.
     */
    private Handler mHandler = null;
    private class MyHandler extends Handler {
        MyHandler() {
            super();
        }

        MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // A what value other than the two codes is logged and then ignored.
            Log.d(TAG, "what=0x"+Integer.toHexString(msg.what)+" msg="+msg);
            switch (msg.what) {
                case MSG_NOTIFY_KEY_EVENT_DOWN:
                    onPttKeyDown();
                    break;
                case MSG_NOTIFY_KEY_EVENT_UP:
                    onPttKeyUp();
                    break;
            }
        }
    }

    /**
     * The Binder object to register with the key service, for example through
     * PttKeyManager.registerPttListener; it is null after destroy().
     */
    public IPttKeyListener callback = null;

    /**
     * With no Looper the handler binds to the calling thread's looper, so that thread must already
     * have one.
     */
    public PttKeyListener() {
        this(null);
    }

    public PttKeyListener(Looper looper) {
        // The handler must exist before createCallback(), because the stub posts to mHandler.
        initHandler(looper);
        createCallback();
    }

    /**
     * The default does nothing; it runs on the handler's thread, and handleMessage discards the
     * returned value.
     */
    public boolean onPttKeyDown() {
        return true;
    }

    public boolean onPttKeyUp() {
        return true;
    }

    private void createCallback() {
        if (callback == null) {
            // The stub reads mHandler on each call, so nothing is posted once destroy() has set it
            // to null.
            callback = new IPttKeyListener.Stub() {

                @Override
                public boolean onPttKeyDown() throws RemoteException {
                    // The field is copied into a local first, so a destroy() between the null
                    // check and the post cannot cause a NullPointerException.
                    Handler handler = mHandler;
                    if (handler != null) {
                        Message.obtain(handler, MSG_NOTIFY_KEY_EVENT_DOWN).sendToTarget();
                    }
                    // Returns true to the remote caller at once; the listener method runs later,
                    // so its result never reaches the caller.
                    return true;
                }

                @Override
                public boolean onPttKeyUp() throws RemoteException {
                    Handler handler = mHandler;
                    if (handler != null) {
                        Message.obtain(handler, MSG_NOTIFY_KEY_EVENT_UP).sendToTarget();
                    }
                    return true;
                }
            };
        }
    }

    private void initHandler(Looper looper) {
        if (mHandler == null) {
            if (looper != null)
                mHandler = new MyHandler(looper);
            else
                mHandler = new MyHandler();
        }
    }

    public void destroy() {
        // Drops key events that were queued but not yet handled, so none reaches onPttKeyDown or
        // onPttKeyUp after destroy().
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        callback = null;
    }
}
