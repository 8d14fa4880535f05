/*
 * Singleton client of the "gs_light_service" system service that drives two Crestron LEDs, the
 * center bar and the mute LED. Colors are passed as GsContext.LedColor.value, and on/off times are
 * forwarded unchanged. The single-argument "On" variants fix those times at 1000 on and 0 off.
 * Every method skips the call when the service is missing, and a RemoteException is logged, not
 * thrown.
 */
package com.gs.core.light;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.gs.core.content.GsContext;

public class CrestronLedManager {
    private static final String TAG = "GsLightsManager";
    /**
     * Created on the first call to instance() and returned by every later call.
     */
    private static CrestronLedManager mInstance = null;
    private IGsLightsService mService;

    public static CrestronLedManager instance()
    {
        if (mInstance == null) {
            mInstance = new CrestronLedManager();
        }
        return mInstance;
    }
    private CrestronLedManager(){
        // The service is looked up once; if this fails, every LED method does nothing for the life
        // of the instance.
        mService = IGsLightsService.Stub.asInterface(
                ServiceManager.getService("gs_light_service"));
        if(mService != null){
            Log.i(TAG,"The CrestronLedManager object is ready.");
        }else {
            Log.e(TAG,"The CrestronLedManager object is not ready.");
        }
    }

    /**
     * ledColor is read only when the service exists, and then it must be non-null: ledColor.value
     * would throw a NullPointerException, which the RemoteException handler does not catch.
     */
    public void setCenterBarLed(GsContext.LedColor ledColor,int onTime, int offTime){
        try {
            if (mService!=null){
                mService.openCrestronCenterBar(ledColor.value,onTime, offTime);
            }

        } catch (RemoteException e) {
            Log.e(TAG,"open Key Led error!");
        }

    }

    /**
     * Same as setCenterBarLed(ledColor, 1000, 0).
     */
    public void setCenterBarLedOn(GsContext.LedColor ledColor){
        try {
            if (mService!=null){
                mService.openCrestronCenterBar(ledColor.value,
                        1000,0);
            }

        } catch (RemoteException e) {
            Log.e(TAG,"open Key Led error!");
        }
    }
    /**
     * Needs no color or timing, because the service is only told to close the center bar.
     */
    public void setCenterBarLedOff(){
        try {
            if (mService!=null){
                mService.closeCrestronCenterBar();
            }

        } catch (RemoteException e) {
            Log.e(TAG,"open Key Led error!");
        }
    }
    /**
     * Same as setMuteLed(ledColor, 1000, 0), with the same non-null requirement on ledColor.
     */
    public void setMuteLedOn(GsContext.LedColor ledColor) {
        try {
            if (mService != null) {
                mService.openCrestronMute(ledColor.value, 1000, 0);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "open Key Led error!");
        }
    }

    public void setMuteLed(GsContext.LedColor ledColor, int onTime, int offTime) {
        try {
            if (mService != null) {
                mService.openCrestronMute(ledColor.value, onTime, offTime);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "open Key Led error!");
        }
    }

    public void setMuteLedOff() {
        try {
            if (mService != null) {
                mService.closeCrestronMute();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "open Key Led error!");
        }
    }

    /**
     * Only forwards the boot-finished notice; this class keeps no state that depends on it.
     */
    public void onCrestronBootFinish() {
        try {
            if (mService != null) {
                mService.onCrestronBootFinish();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "open Key Led error!");
        }
    }

}
