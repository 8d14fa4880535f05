/*
 * Delivers board connection changes and provisioning replies on a Looper thread. The constructor
 * first creates a Handler, then an IGsExtBoardState stub. Each binder call becomes a Message that
 * the handler turns into notifyExtState or notifyProvReply, which a subclass overrides. Register
 * the callback field with ExtBoardManager.addStateListener.
 */
package com.gs.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

/**
 * 状态回调包装类
 */
public class ExtStateCallback {
    private static final String TAG = "ExtEventCallback";

    private static final int MSG_NOTIFY_STATE = 0x1;
    private static final int MSG_NOTIFY_PROV_REPLY = 0x2;

    private Handler mHandler = null;
    public IGsExtBoardState callback;

    /**
     * Empty by default; connected is the int the service sent, passed on unchanged.
     */
    public void notifyExtState(int channel, int connected) {

    }
    /**
     * Empty by default; receives the reply string for a provRequest on the handler's thread.
     */
    public void notifyProvReply(int channel, String result) {
    }

    public ExtStateCallback() {
        this(null);
    }
    public ExtStateCallback(Looper looper) {
        initHandler(looper);
        createCallback();
    }

    private void initHandler(Looper looper) {
        if (mHandler == null) {
            if (looper != null) {
                mHandler = new MyHandler(looper);
            } else {
                mHandler = new MyHandler();
            }
        }
    }

    private void createCallback() {
        if (callback == null) {
            final Handler handler = mHandler;
            callback = new IGsExtBoardState.Stub() {
                @Override
                public void notifyExtState(int channel, int connected) throws RemoteException {
                    // Both ints fit in arg1 and arg2, so no obj is needed.
                    final Message msg = Message.obtain(handler,MSG_NOTIFY_STATE, channel ,connected);
                    msg.sendToTarget();
                }

                @Override
                public void notifyProvReply(int channel,String result) throws RemoteException {
                    // channel goes in arg1 and the reply string in obj.
                    final Message msg = Message.obtain(handler,MSG_NOTIFY_PROV_REPLY, channel ,0, result);
                    msg.sendToTarget();
                }
            };
        }
    }
    
    private class MyHandler extends Handler {
        MyHandler() {
        }
        MyHandler(Looper looper) {
            super(looper);
        }
        public void handleMessage(Message msg) {
            Log.d(TAG, "what=0x"+Integer.toHexString(msg.what)+" msg="+msg);
            switch (msg.what) {
                case MSG_NOTIFY_STATE: {
                    notifyExtState(msg.arg1, msg.arg2);
                }break;
                case MSG_NOTIFY_PROV_REPLY: {
                    notifyProvReply(msg.arg1,(String)msg.obj);
                }break;
            }
        }
    }

    public void destroy() {
        // Drops queued messages; remove the listener from the manager first, since the stub keeps
        // its own handler reference.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        callback = null;
    }
}
