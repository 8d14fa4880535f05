package com.gs.core.device;

import android.os.RemoteException;

/**
 * Implemented by an application to run its own actions before a factory reset.
 *
 * <p>You must implement {@link #onPrepareToReset()}.
 */
public abstract class FactoryResetCallback {
    /**
     * Created once per instance, so getStub always returns the same binder.
     */
    private IResetCallback resetCallback = new IResetCallback.Stub() {
        @Override
        public void onPrepareToReset() throws RemoteException {
            // The qualified call is needed because a bare onPrepareToReset() would call the stub
            // itself and recurse.
            FactoryResetCallback.this.onPrepareToReset();
        }
    };

    /**
     * Returns the binder stub that forwards to {@link #onPrepareToReset()}.
     */
    public IResetCallback getStub() {
        return resetCallback;
    }

    /**
     * Called before the device is reset.
     */
    public abstract void onPrepareToReset();
}
