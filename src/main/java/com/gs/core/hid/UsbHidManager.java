/*
 * Forwards USB HID reports and USB audio (UAC) state to the system binder service registered as
 * hid_service, through a process-wide singleton. Volume, mute, call, cancel and hold events each
 * become one remote call, passing any status argument through unchanged. The service reference is
 * fetched only in the constructor; if it was missing then, every method logs an error and returns,
 * or returns false for the query. RemoteException is caught and logged inside each method and
 * never reaches the caller.
 */
package com.gs.core.hid;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class UsbHidManager {
    private static final String TAG = "UsbHidManager";

    /**
     * volatile makes the double-checked locking in instance() publish a fully constructed object
     * to other threads.
     */
    private static volatile UsbHidManager instance = null;
    private IHidManager mHidService;

    private UsbHidManager() {
        // Looked up once with no retry, so a service that starts later is never seen by this
        // instance.
        mHidService = IHidManager.Stub.asInterface(ServiceManager.getService("hid_service"));
        if(mHidService == null) {
            Log.e(TAG,"UsbHidManager get service failed!");
        }

    }
    /**
     * The first null check skips locking once the instance exists; the second, inside the class
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static UsbHidManager instance(){
        if(instance == null){
            synchronized (UsbHidManager.class){
                if(instance == null){
                    instance = new UsbHidManager();
                }
            }
        }

        return instance;
    }

    /**
     * 音量+
     */
    public void reportVolUp(){
        // Same guard as every report and sync method below: without a service the request is
        // dropped after logging, and nothing is kept to send later.
        if(mHidService == null){
            Log.e(TAG,"reportVolUp error!");
            return;
        }
        try {
            mHidService.reportVolUp();
        } catch (RemoteException e) {
            Log.e(TAG,"reportVolUp RemoteException!");
        }
    }

    /**
     * 音量-
     */
    public void reportVolDown(){
        if(mHidService == null){
            Log.e(TAG,"reportVolDown error!");
            return;
        }
        try {
            mHidService.reportVolDown();
        } catch (RemoteException e) {
            Log.e(TAG,"reportVolDown RemoteException!");
        }
    }

    /**
     * speaker mute通知
     */
    public void reportSpeakerMute(){
        if(mHidService == null){
            Log.e(TAG,"reportSpeakerMute error!");
            return;
        }
        try {
            mHidService.reportSpeakerMute();
        } catch (RemoteException e) {
            Log.e(TAG,"reportSpeakerMute RemoteException!");
        }
    }

    /**
     * usb mic mute
     */
    public void reportMicMute(int status){
        if(mHidService == null){
            Log.e(TAG,"reportMicMute error!");
            return;
        }
        try {
            mHidService.reportMicMute(status);
        } catch (RemoteException e) {
            Log.e(TAG,"reportMicMute RemoteException!");
        }
    }

    /**
     * telephony calling
     */
    public void reportCall(){
        if(mHidService == null){
            Log.e(TAG,"reportCall error!");
            return;
        }
        try {
            mHidService.reportCall();
        } catch (RemoteException e) {
            Log.e(TAG,"reportCall RemoteException!");
        }
    }

    /**
     * telephony end calling
     */
    public void reportCancel(){
        if(mHidService == null){
            Log.e(TAG,"reportCancel error!");
            return;
        }
        try {
            mHidService.reportCancel();
        } catch (RemoteException e) {
            Log.e(TAG,"reportCancel RemoteException!");
        }
    }

    /**
     * telephony hold call
     */
    public void reportHold(int status){
        if(mHidService == null){
            Log.e(TAG,"reportHold error!");
            return;
        }
        try {
            mHidService.reportHold(status);
        } catch (RemoteException e) {
            Log.e(TAG,"reportHold RemoteException!");
        }
    }

    /**
     * uac sync
     */
    public void syncUacConnectState(boolean isConnected){
        if(mHidService == null){
            Log.e(TAG,"syncUacConnectState error!");
            return;
        }
        try {
            mHidService.syncUacConnectState(isConnected);
        } catch (RemoteException e) {
            Log.e(TAG,"syncUacConnectState RemoteException!");
        }
    }

    /**
     * uac hid state sync
     */
    public void syncUacHidState(int status){
        if(mHidService == null){
            Log.e(TAG,"syncUacHidState error!");
            return;
        }
        try {
            mHidService.syncUacHidState(status);
        } catch (RemoteException e) {
            Log.e(TAG,"syncUacHidState RemoteException!");
        }
    }

    /**
     * Returns false both when the service is missing and when the remote call fails, so false
     * alone does not prove the UAC link is down.
     */
    public boolean isUacConnected(){
        if(mHidService == null){
            Log.e(TAG,"syncUacConnectState error!");
            return false;
        }
        try {
            return mHidService.isUacConnected();
        } catch (RemoteException e) {
            Log.e(TAG,"syncUacConnectState RemoteException!");
            return false;
        }
    }

}
