/*
 * Bridges IInstallTaskListener binder callbacks to four abstract methods that run on the main
 * thread. The constructor builds a stub, and each of its methods posts a Runnable to a main-looper
 * Handler. That Runnable calls the matching abstract method. Integer error values from the remote
 * side are turned into GsPackageManager.ErrorCode inside the Runnable, before delivery.
 * GsPackageManager passes getStub() to the service whenever it adds install tasks.
 */
package com.gs.core.pm;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public abstract class InstallTaskListener {

    private IInstallTaskListener mInstallTaskListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public abstract void onInstallSuccess(Uri uri, String pkgName);

    public abstract void onInstallFail(Uri uri, GsPackageManager.ErrorCode code);

    public abstract void onDownloadSuccess(Uri uri);

    public abstract void onDownloadFail(Uri uri, GsPackageManager.ErrorCode code);

    public InstallTaskListener () {
        mInstallTaskListener = new IInstallTaskListener.Stub() {

            @Override
            public void onInstallSuccess(final Uri uri, final String pkgName) throws RemoteException {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The qualified this is required here because the stub declares a method
                        // with the same name and parameters. An unqualified call would re-enter
                        // the stub's own method instead of the subclass callback.
                        InstallTaskListener.this.onInstallSuccess(uri, pkgName);
                    }
                });
            }

            @Override
            public void onInstallFail(final Uri uri, final int error) throws RemoteException {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // findErrorCode returns null for unrecognized values, so subclasses must
                        // accept a null code; for example, error 9 arrives as null.
                        GsPackageManager.ErrorCode code = GsPackageManager.ErrorCode.findErrorCode(error);
                        InstallTaskListener.this.onInstallFail(uri, code);
                    }
                });
            }

            @Override
            public void onDownloadSuccess(final Uri uri) throws RemoteException {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        InstallTaskListener.this.onDownloadSuccess(uri);
                    }
                });
            }

            @Override
            public void onDownloadFail(final Uri uri, final int error) throws RemoteException {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        GsPackageManager.ErrorCode code = GsPackageManager.ErrorCode.findErrorCode(error);
                        InstallTaskListener.this.onDownloadFail(uri, code);
                    }
                });
            }
        };
    }

    public IInstallTaskListener getStub() {
        return mInstallTaskListener;
    }
}
