/*
 * Declares a callback taking one integer code, with an empty Binder-based Stub.
 */
package com.gs.core.pm;

import android.os.Binder;
import android.os.RemoteException;

public interface IApkCallback {
    void callBack(int code) throws RemoteException;

    abstract class Stub extends Binder {
    }
}
