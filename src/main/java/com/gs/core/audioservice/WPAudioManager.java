package com.gs.core.audioservice;

import android.content.Context;
import android.media.IAudioService;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/**
 * A class that managers request audio device routing with a vendor proprietary implementation to the audio hardware, stream volume,
 * etc.
 * {@hide}
 */
public class WPAudioManager {
    public static final String TAG = "WPAudioManager";

    /**
     * ServiceManager name of the vendor audio service; getService() looks it up by this string.
     */
    public static final String AUDIO_SERVICE = "wp_audio";
    /**
     * Shared by every caller in the process. It stays null until a lookup succeeds. A failed
     * lookup is not cached, so the next call tries again.
     */
    private static IWPAudioService sService = null;
    /**
     * Created on the first call to instance() and returned unchanged afterwards.
     */
    private static WPAudioManager mInstance = null;
    /**
     * Set in the constructor or by getAudioService(). It stays null if nothing was registered as
     * "audio" at that time.
     */
    private IAudioService mAudioService = null;
    private Context mContext = null;

    /**
     * Voice call stream types, one per output route. Values 10 to 15 must stay distinct from each
     * other.
     */
    public static final int STREAM_VOICE_CALL_SPEAKER = 10;
    public static final int STREAM_VOICE_CALL_HANDSET = 11;
    public static final int STREAM_VOICE_CALL_HEADSET = 12;
    public static final int STREAM_VOICE_CALL_BLUETOOTH = 13;
    public static final int STREAM_VOICE_CALL_HEADPHONE = 14;
    /**
     * @hide
     * Stream type for voice call via USB headset
     */
    public final static int STREAM_VOICE_CALL_USB_HEADSET = 15;

    /**
     * Broadcast intent action indicating that the headphone state has changed.
     *
     * <p>This intent is sent when the state of the headphone changes.
     * It can be either unplugged or plugged in. The intent will have the following
     *extra values:</p>
     *<ul>
     *   <li><em>state</em> -  0 for unplugged, 1 for plugged. </li>
     *</ul>
     * <p class="note">This is a protected intent that can only be sent
     * by the system.
     */
    public static final String EARPHONE_STATE_CHANGED_ACTION = "android.audio.earphone.STATE_CHANGED";
    /**
     * Broadcast action for RJ9 headset state changes.
     */
    public static final String RJ9_HEADSET_STATE_CHANGED_ACTION = "android.audio.ehs.STATE_CHANGED";
    /**
     * @hide
     * Broadcast intent action indicating that the USB headset state has changed.
     *
     * <p>This intent is sent when the state of the USB headset changes.
     * It can be either unplugged or plugged in. The intent will have the following
     *extra values:</p>
     *<ul>
     *   <li><em>state</em> -  0 for unplugged, 1 for plugged. </li>
     *   <li><em>name</em> -   usb headset's name. </li>
     *</ul>
     * <p class="note">This is a protected intent that can only be sent
     * by the system.
     */
    public static final String USB_HEADSET_STATE_CHANGED_ACTION = "android.audio.usbheadset.STATE_CHANGED";
    /**
      * constant values in Intent.EXTRA_STATE of EARPHONE_STATE_CHANGE_ACTION
    * @see EARPHONE_STATE_CHANGED_ACTION
    */
    public static final String EXTRA_STATE = "android.intent.extra.STATE";
    /**
     * @hide
     *
     * headset state is unplugged
     */
    public static final int HEADSET_STATE_UNPLUG = 0;
    /**
     * @hide
     *
     * headset state is plugged
     */
    public static final int HEADSET_STATE_PLUG = 1;

    /**
     * Private, so instances come only from instance(). Either lookup may fail here if its service
     * is not registered yet. That leaves the field null and is not treated as an error.
     */
    private WPAudioManager() {
        if (sService ==  null) {
            getService();
        }
        if (mAudioService == null) {
            getAudioService();
        }
    }

    public static WPAudioManager instance() {
        if (mInstance == null) {
            mInstance = new WPAudioManager();
        }
        return mInstance;
    }

    /**
     * Returns the cached proxy or looks one up by AUDIO_SERVICE. When nothing is registered under
     * that name it returns null and caches nothing.
     */
    private static IWPAudioService getService() {
        if (sService != null) {
            return sService;
        }
        IBinder b = ServiceManager.getService(AUDIO_SERVICE);
        if (b == null) return null;
        sService = IWPAudioService.Stub.asInterface(b);
        return sService;
    }

    /**
     * Same lookup pattern as getService(), for the platform service registered as "audio". The
     * result is kept per instance, not statically.
     */
    private IAudioService getAudioService() {
        if (mAudioService != null) return mAudioService;
        IBinder b = ServiceManager.getService("audio");
        if (b == null) return null;
        mAudioService = IAudioService.Stub.asInterface(b);
        return mAudioService;
    }

    /**
     * Specifies whether music stream has been set to headphone or not.
     *
     * @param on set <var>true</var> to turn on headphone;
     *            <var>false</var> to turn off
     *
     */
    public void setWiredHeadphoneOn(boolean on) {
        // The service is fetched on every call rather than held, so a call made after the service
        // comes up still reaches it. A missing service drops the request, and a RemoteException is
        // only printed. Either way the caller gets no sign that the route was not changed. Every
        // setter below follows this pattern.
        IWPAudioService service = getService();
        Log.d(TAG,"setWiredHeadphoneOn(" + on + ")");
        try {
            if (service != null) {
                service.setWiredHeadphoneOn(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
    * Checks whether music stream has been set to headphone.
    *
    * @return <var>true</var> if music stream has been set to headphone;
    *         <var>false</var> if not set.
    *
    */
    public boolean isWiredHeadphoneOn() {
        // Returns false both when the service is unavailable and when the remote call fails, so
        // false does not prove the route is off. The other getters below behave the same way.
        IWPAudioService service = getService();
        try {
            if (service != null) {
                return service.isWiredHeadphoneOn();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Specifies whether MUSIC stream has been set to headphone and speaker or not.
     *
     * @param on set <var>true</var> to turn on headphone and speaker;
     *           <var>false</var> to turn off
     * @hide
     */
    public void setWiredHeadphoneAndSpeakerOn(boolean on) {
        IWPAudioService service = getService();
        Log.d(TAG,"setWiredHeadphoneAndSpeakerOn(" + on + ")");
        try {
            if (service != null) {
                service.setWiredHeadphoneAndSpeakerOn(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
    * Checks whether music stream has been set to headphone and speaker.
    *
    * @return <var>true</var> if music stream has been set to headphone and speaker;
    *         <var>false</var> if not set.
    * @hide
    */
    public boolean isWiredHeadphoneAndSpeakerOn() {
        IWPAudioService service = getService();
        try {
            if (service != null) {
                return service.isWiredHeadphoneAndSpeakerOn();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Specifies stream volumes
     *
     * @param streamType the stream desired
     *
     */
    public void applyStreamVolume(int streamType) {
        // streamType is passed through unchecked; the logged value is exactly what the service
        // receives.
        IWPAudioService service = getService();
        Log.d(TAG,"applyStreamVolume: StreamType = " + streamType);
        try {
            if (service != null) {
                service.applyStreamVolume(streamType);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
      * Specifies whether phone stream has been set to handset or not.
      *
      * @param on set <var>true</var> to turn on handset;
      *            <var>false</var> to turn off
     * @hide
      */
    public void setHandsetOn(boolean on) {
        IWPAudioService service = getService();
        Log.d(TAG,"setHandsetOn(" + on + ")");
        try {
            if (service != null) {
                service.setHandsetOn(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether phone stream has been set to handset.
     *
     * @return <var>true</var> if phone stream has been set to handset;
     *         <var>false</var> if not set.
     * @hide
     */
    public boolean isHandsetOn() {
        IWPAudioService service = getService();
        try {
            if (service != null) {
                return service.isHandsetOn();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Specifies whether phone stream has been set to rj9 headset or not.
     *
     * @param on set <var>true</var> to turn on rj9 headset;
     *            <var>false</var> to turn off
     * @hide
     */
    public void setRj9HeadsetOn(boolean on) {
        IWPAudioService service = getService();
        Log.d(TAG,"setRj9HeadsetOn(" + on + ")");
        try {
            if (service != null) {
                service.setRj9HeadsetOn(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * Checks whether phone stream has been set to rj9 headset.
     *
     * @return <var>true</var> if phone stream has been set to rj9 headset;
     *         <var>false</var> if not set.
     * @hide
     */
    public boolean isRj9HeadsetOn() {
        IWPAudioService service = getService();
        try {
            if (service != null) {
                return service.isRj9HeadsetOn();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Specifies whether phone stream has been set to bluetooth a2dp or not.
     *
     * @param on set <var>true</var> to turn on bluetooth a2dp;
     *           <var>false</var> to turn off
     * @hide
     */
    public void setBluetoothA2dpOn(boolean on) {
        IWPAudioService service = getService();
        Log.d(TAG,"setBluetoothA2dpOn(" + on + ")");
        try {
            if (service != null) {
                service.setBluetoothA2dpOn(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * Checks whether phone stream has been set to bluetooth a2dp.
     *
     * @return <var>true</var> if phone stream has been set to bluetooth a2dp;
     *         <var>false</var> if not set.
     * @hide
     */
    public boolean isBluetoothA2dpOn() {
        IWPAudioService service = getService();
        try {
            if (service != null) {
                return service.isBluetoothA2dpOn();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Specifies whether phone stream has been set to rj9 headset and speaker or not.
     *
     * @param on set <var>true</var> to turn on rj9 headset and speaker;
     *            <var>false</var> to turn off
     * @hide
     */
    public void setRj9HeadsetAndSpeakerOn(boolean on) {
        IWPAudioService service = getService();
        Log.d(TAG,"setRj9HeadsetAndSpeakerOn(" + on + ")");
        try {
            if (service != null) {
                service.setRj9HeadsetAndSpeakerOn(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Specifies whether music stream has been set to usb headset or not.
     *
     * @param on set <var>true</var> to turn on usb headset;
     *           <var>false</var> to turn off
     * @hide
     */
    public void setUsbHeadsetOn(boolean on) {
        IWPAudioService service = getService();
        Log.d(TAG,"setUsbHeadsetOn(" + on + ")");
        try {
            if (service != null) {
                service.setUsbHeadsetOn(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether music stream has been set to usb headset.
     *
     * @return <var>true</var> if music stream has been set to usb headset;
     *         <var>false</var> if not set.
     * @hide
     */
    public boolean isUsbHeadsetOn() {
        IWPAudioService service = getService();
        try {
            if (service != null) {
                return service.isUsbHeadsetOn();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Specifies whether music stream has been set to usb headset ansd speaker or not.
     *
     * @param on set <var>true</var> to turn on usb headset and speaker;
     *           <var>false</var> to turn off
     * @hide
     */
    public void setUsbHeadsetAndSpeakerOn(boolean on) {
            IWPAudioService service = getService();
            Log.d(TAG,"setUsbHeadsetAndSpeakerOn(" + on + ")");
            try {
                if (service != null) {
                    service.setUsbHeadsetAndSpeakerOn(on);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    }

    /**
     * Specifies whether music stream has been set to HDMI output or not.
     *
     * @param on set <var>true</var> to turn on HDMI;
     *           <var>false</var> to turn off
     * @hide
     */
    public void setHdmiRouteOn(boolean on) {
        IWPAudioService service = getService();
        Log.d(TAG,"setHdmiRouteOn(" + on + ")");
        try {
            if (service != null) {
                service.setHdmiRouteOn(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * Checks whether music stream has been set to HDMI.
     *
     * @return <var>true</var> if music stream has been set to HDMI;
     *         <var>false</var> if not set.
     * @hide
     */
    public boolean isHdmiRouteOn() {
        IWPAudioService service = getService();
        try {
            if (service != null) {
                return service.isHdmiRouteOn();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Specifies whether music stream has been set to Bt or not.
     *
     * @param on set <var>true</var> to turn on Bt audio and speaker;
     *           <var>false</var> to turn off
     * @hide
     */
    public void setBtAndSpeakerOn(boolean on) {
        IWPAudioService service = getService();
        Log.d(TAG,"setBtAndSpeakerOn(" + on + ")");
        try {
            if (service != null) {
                service.setBtAndSpeakerOn(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Specifies whether HDMI stream has been set to HDMI and Speaker or not.
     *
     * @param on set <var>true</var> to turn on HDMI audio and speaker;
     *           <var>false</var> to turn off
     * @hide
     */
    public void setHdmiAndSpeakerOn(boolean on) {
        IWPAudioService service = getService();
        Log.d(TAG,"setHdmiAndSpeakerOn(" + on + ")");
        try {
            if (service != null) {
                service.setHdmiAndSpeakerOn(on);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both arguments go to the service unchanged. Only forceUse is written to the log, so the
     * usage value does not appear there.
     */
    public void setForceUse(int usage, int forceUse) {
        IWPAudioService service = getService();
        Log.d(TAG,"setForceUse(" + forceUse + ")");
        try {
            if (service != null) {
                service.setForceUse(usage, forceUse);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
      * Start bluetooth sco.
     * @hide
      */
    public void startBluetoothScoGs() {
            // Like the setters, this returns no result, and a missing service or a remote failure
            // is not reported to the caller.
            IWPAudioService service = getService();
            Log.d(TAG,"startBluetoothScoGs");
            try {
                if (service != null) {
                    service.startBluetoothScoGs();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    }

    /**
      * Stop bluetooth sco.
     * @hide
      */
    public void stopBluetoothScoGs() {
            // Counterpart to startBluetoothScoGs(), with the same silent handling of a missing
            // service or a remote failure.
            IWPAudioService service = getService();
            Log.d(TAG,"stopBluetoothScoGs");
            try {
                if (service != null) {
                    service.stopBluetoothScoGs();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    }

}
