/*
 * Turns binder callbacks into main-thread calls. The constructor builds an ICollectLogListener
 * stub whose onSuccess and onFail each post a Runnable. That Runnable then runs the abstract
 * onCollectSuccess or onCollectFail. The remote side is handed getStub().
 */
package com.gs.core.log.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public abstract class GsCollectLogListener {

    private ICollectLogListener collectLogListener;
    /**
     * This handler is bound to the main looper, so subclass callbacks run on the main thread, not
     * on the binder thread that delivers them.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public abstract void onCollectSuccess(String logFilePath);

    public abstract void onCollectFail(String errorMsg);

    public GsCollectLogListener() {
        collectLogListener = new ICollectLogListener.Stub() {
            @Override
            public void onSuccess(final String logFilePath) throws RemoteException {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onCollectSuccess(logFilePath);
                    }
                });
            }

            @Override
            public void onFail(final String errorMsg) throws RemoteException {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onCollectFail(errorMsg);
                    }
                });
            }
        };
    }

    public ICollectLogListener getStub() {
        return collectLogListener;
    }

}
