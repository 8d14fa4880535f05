/*
 * Moves board events from the binder thread onto a Looper thread. The constructor first creates a
 * Handler, then an IGsExtBoardEvent stub that wraps each key or system-info event in a Message.
 * The handler unpacks it and calls notifyKeyEvent or notifySysInfoEvent, which a subclass
 * overrides. Register the public callback field with ExtBoardManager.addEventListener.
 */
package com.gs.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

/**
 * 事件回调包装类
 */
public class ExtEventCallback {
    private static final String TAG = "ExtEventCallback";

    private static final int MSG_NOTIFY_KEY_EVENT = 0x1;
    private static final int MSG_NOTIFY_INFO_EVENT = 0x2;

    private Handler mHandler = null;
    /**
     * Public so it can be handed to addEventListener; set to null by destroy.
     */
    public IGsExtBoardEvent callback;

    /**
     * Empty by default; override it to handle key events, which arrive on the handler's thread
     * with the board channel.
     */
    public void notifyKeyEvent(int channel, ExtKeyEvent keyEvent) {

    }
    public void notifySysInfoEvent(int channel, SysInfoEvent sysInfoEvent) {
    }

    public ExtEventCallback() {
        // With no looper the handler binds to the calling thread's Looper, so this form must run
        // on a thread that has one, such as the main thread.
        this(null);
    }
    public ExtEventCallback(Looper looper) {
        // Order matters: createCallback captures mHandler, so the handler must exist first.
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
            callback = new IGsExtBoardEvent.Stub() {
                @Override
                public void notifyKeyEvent(int channel, ExtKeyEvent keyEvent) throws RemoteException {
                    // channel goes in arg1 and the event in obj, arg2 is unused; the binder thread
                    // only enqueues and returns.
                    final Message msg = Message.obtain(handler,MSG_NOTIFY_KEY_EVENT, channel ,0, keyEvent);
                    msg.sendToTarget();
                }

                @Override
                public void notifySysInfoEvent(int channel,SysInfoEvent sysInfoEvent) throws RemoteException {
                    final Message msg = Message.obtain(handler,MSG_NOTIFY_INFO_EVENT, channel ,0, sysInfoEvent);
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
                case MSG_NOTIFY_KEY_EVENT: {
                    notifyKeyEvent(msg.arg1, (ExtKeyEvent) msg.obj);
                }break;
                case MSG_NOTIFY_INFO_EVENT: {
                    notifySysInfoEvent(msg.arg1, (SysInfoEvent) msg.obj);
                }break;
            }
        }
    }

    public void destroy() {
        // Drops queued events. The stub keeps its own handler reference, so remove the listener
        // from the manager before calling this or later events still arrive.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        callback = null;
    }
}
