/*
 * Turns an NTP sync result that arrives on a binder thread into a call to onSyncResult on a chosen
 * Looper's thread. The constructor first creates a Handler, either on the given Looper or, for
 * null, on the calling thread's Looper, and then the INtpSyncResultCallback stub in the public
 * callback field, which is passed to TimeManager.syncNtpWhenEnabled. Subclasses override
 * onSyncResult. After destroy() no more results are delivered.
 */
package com.gs.core.time;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class NtpSyncResultCallback {

    private static final String TAG = "NtpSyncResultCallback";

    /**
     * The stub handed to the remote service; null after destroy().
     */
    public INtpSyncResultCallback callback;
    private static final int MSG_RESULT = 1;
    private Handler mHandler = null;
    // Default constructor
    public NtpSyncResultCallback () {
        // With null, MyHandler() binds to the constructing thread's Looper; building on a thread
        // without a Looper throws RuntimeException.
        this(null);
    }

    public NtpSyncResultCallback(Looper looper) {
        initHandler(looper);
        createCallback();
    }

    // get result
    public void onSyncResult(boolean succ){}

    private void createCallback()
    {
        if (callback == null)
        {
            callback = new INtpSyncResultCallback.Stub() {
                @Override
                public void onNtpSyncResult(boolean success) {
                    // Runs on a binder thread. The result is posted as arg1 (1 or 0) so that
                    // onSyncResult runs on the handler's thread; nothing is posted after destroy().
                    Handler handler = mHandler;
                    if (handler != null) {
                        Message.obtain(handler, MSG_RESULT, success ? 1 : 0, 0).sendToTarget();
                    }
                }
            };
        }
    }

    private void  initHandler(Looper looper)
    {
        if (mHandler == null)
        {
            if (looper != null)
            {
                mHandler = new MyHandler(looper);
            }
            else
            {
                mHandler = new MyHandler();
            }
        }
    }

    private class MyHandler extends Handler
    {
        MyHandler(Looper looper)
        {
            super(looper);
        }

        MyHandler(){}

        @Override
        public void handleMessage(Message msg)
        {
            Log.d(TAG, "what=0x" + Integer.toHexString(msg.what) + " msg=" + msg);
            switch (msg.what)
            {
                case MSG_RESULT:
                    // arg1 was set to 1 for success, so any other value reads as false.
                    onSyncResult(msg.arg1 == 1);
                    break;

                default:
                    break;
            }
        }
    }

    public void destroy()
    {
        // Removes any MSG_RESULT already queued, so a result posted just before destroy() is not
        // delivered afterwards.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        callback = null;
    }
}
