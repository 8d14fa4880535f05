/*
 * Wraps a bound service that implements IWfdReceiverManager and forwards calls to it. bindService
 * resolves a service for the bind action and binds it through mConn, whose callbacks set
 * sinkControlservice and the connected flag and report the outcome to the optional
 * ServiceConnectStateListener. Each forwarding method first calls waitConnected, which blocks the
 * caller while posting rebind attempts. It then calls the remote method only if the interface is
 * non-null, printing and swallowing RemoteException. unbindService clears the binding state, so
 * the next forwarded call starts rebinding again.
 */
package com.gs.core.wfd;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.UserHandle;
import android.util.Log;

import java.util.List;

public class WfdReceiverManager {
    private static final String TAG = WfdReceiverManager.class.getSimpleName();
    private static final String ACTION_BIND = "com.grandstream.sinkcontrol.BIND_SERVICE";
    /**
     * Written by the connection callbacks and read by a thread blocked in waitConnected, so this
     * field and connected are volatile to make updates visible to the waiting loop.
     */
    private volatile IWfdReceiverManager sinkControlservice;
    private IWfdReceiverListener sinkStateListener;
    private Context mContext;
    private volatile boolean connected = false;
    private boolean mBinded = false;
    /**
     * Created on the constructing thread, so rebind attempts posted by waitConnected run on that
     * thread's looper.
     */
    private Handler handler = new Handler();
    private ServiceConnectStateListener mListener;
    public static final int STATE_NOT_LISTENING = 0;
    public static final int STATE_LISTENING = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_STARTED = 5;
    public interface ServiceConnectStateListener {
        public void onServiceConnected(boolean success);
    }
    public WfdReceiverManager(Context context, ServiceConnectStateListener listener) {
        Log.i(TAG, "Constructor");
        this.mContext = context;
        mListener = listener;
    }

    public WfdReceiverManager(Context context) {
        Log.i(TAG, "Constructor");
        this.mContext = context;
    }
    /**
     * A null interface from asInterface is reported as a failed connection, and a disconnect
     * clears the interface and also reports false, so listeners receive false in both cases.
     */
    private ServiceConnection mConn = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder ibinder) {
            sinkControlservice = IWfdReceiverManager.Stub.asInterface(ibinder);
            if (sinkControlservice == null) {
                Log.e(TAG, "sinkControlService is null!");
                connected = false;
                if (mListener != null) {
                    mListener.onServiceConnected(false);
                }
            } else {
                connected = true;
                if (mListener != null) {
                    mListener.onServiceConnected(true);
                }
                Log.e(TAG, "sinkControlService connected!");
            }
        }

        public void onServiceDisconnected(ComponentName classname) {
            sinkControlservice = null;
            connected = false;
            if (mListener != null) {
                mListener.onServiceConnected(false);
            }
            Log.i(TAG, "onServiceDisconnected");
        }
    };

    public boolean bindService(Context context) {
        Intent bindIntent = new Intent(ACTION_BIND);
        // The lookup uses mContext, not the context argument that performs the bind below.
        List<ResolveInfo> availables = mContext.getPackageManager().queryIntentServicesAsUser(
                new Intent(ACTION_BIND), 0, UserHandle.myUserId());

        int numAvailables = availables.size();
        Log.d(TAG, "resolve numAvailable >> = " + numAvailables);
        // With no match, the intent keeps no component and is bound by its action alone.
        if (numAvailables > 0) {
            // Always use the first service that we find.
            ServiceInfo cur = availables.get(0).serviceInfo;
            ComponentName comp = new ComponentName(cur.packageName, cur.name);
            bindIntent.setComponent(comp);
        }
        // An exception from bindService is caught and printed, leaving mBinded at its previous
        // value, which is then returned.
        try {
            mBinded = context.bindService(bindIntent, mConn, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "mBinded = " + mBinded);
        return mBinded;
    }

    public void unbindService(Context context) {
        Log.i(TAG, "unbindSinkControlService from " + Binder.getCallingPid()
                + "and pkgName is " + context.getPackageName() + ", mBined is " + mBinded);
        // The flag is cleared before unbinding, so repeated calls do nothing. No disconnect
        // callback follows an unbind, so the connection is dropped here.
        if (mBinded) {
            mBinded = false;
            connected = false;
            sinkControlservice = null;
            try {
                context.unbindService(mConn);
            } catch (Exception e) {
                    Log.e(TAG, "unBindSinkControlService exception.");
            }
        }
    }

    /**
     * Blocks the calling thread until connected or for at most two rounds. Each round posts a bind
     * and sleeps one second, so with no connection count goes from 2 to 1 to 0 and the loop ends
     * after about two seconds and two bind attempts. An interrupted sleep skips the decrement, so
     * that round is repeated.
     */
    private void waitConnected() {
        int count = 2;
        while (!connected) {
            try {
                // Each round posts a fresh bind even if an earlier one is still pending; the bind
                // runs on the handler's thread, not this one.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        bindService(mContext);
                    }
                });
                Thread.sleep(1000);
                if (--count == 0) {
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * This and the other void methods below do nothing but log when no interface is available
     * after waiting, and they print any RemoteException.
     */
    public void setAutoAccept(boolean autoAccept) {
        waitConnected();
        if (sinkControlservice == null) {
            Log.e(TAG, "[setAutoAccept], sinkControlservice is null!");
            return;
        }
        try {
            sinkControlservice.setAutoAccept(autoAccept);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void doPause() {
        waitConnected();
        if (sinkControlservice == null) {
            Log.e(TAG, "[doPause], sinkControlservice is null!");
            return;
        }
        try {
            sinkControlservice.doPause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void doResume() {
        waitConnected();
        if (sinkControlservice == null) {
            Log.e(TAG, "[doResume], sinkControlservice is null!");
            return;
        }
        try {
            sinkControlservice.doResume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    public void registerStateListener(IWfdReceiverListener stateListener) {
        waitConnected();
        if (sinkControlservice == null) {
            Log.e(TAG, "[setStateListener], sinkControlservice is null!");
            return;
        }
        try {
            sinkControlservice.registerListener(stateListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void unregisterStateListener(IWfdReceiverListener stateListener) {
        waitConnected();
        if (sinkControlservice == null) {
            Log.e(TAG, "[setStateListener], sinkControlservice is null!");
            return;
        }
        try {
            sinkControlservice.unregisterListener(stateListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void updateState() {
        waitConnected();
        if (sinkControlservice == null) {
            Log.e(TAG, "[updateState], sinkControlservice is null!");
            return;
        }
        try {
            sinkControlservice.updateState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 both when no interface is available after waiting and when the remote call
     * throws; -1 lies outside the STATE_ constants 0 to 5, so callers can tell it apart from a
     * real state.
     */
    public int getCurrentState() {
        waitConnected();
        if (sinkControlservice == null) {
            Log.e(TAG, "[getCurrentState], sinkControlservice is null!");
            return -1;
        }
        try {
            return sinkControlservice.getCurrentState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
