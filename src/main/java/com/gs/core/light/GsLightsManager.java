/*
 * Singleton client of the "gs_light_service" system service, which controls the device's indicator
 * LEDs, key LEDs and keyboard backlight. Callers pick a light state from the integer constants
 * below and pass it through a method that forwards it to the service unchanged. The constant
 * groups are LED types, ARGB colors, keyboard brightness levels, shine modes and key types. Every
 * public method does nothing when the service lookup failed and logs any RemoteException. No value
 * is checked against these constants on the client side.
 */
package com.gs.core.light;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class GsLightsManager {
    private static final String TAG = "GsLightsManager";
    private static GsLightsManager mInstance = null;

    /**
     * -1 lies outside the MIN_TYPE to MAX_TYPE range, so it cannot collide with a real type.
     */
    public static final int TYPE_UNKNOWN                           = -1;
    /**
     * MIN_TYPE and MAX_TYPE bound the types 0 to 40 inclusive. MAX_TYPE equals
     * TYPE_BLUETOOTH_DISCOVERABLE, so a new type above 40 also needs MAX_TYPE raised.
     */
    public static final int MIN_TYPE                               = 0;
    /**
     * Types 0 to 5 are the ATE group: five fixed colors and a close.
     */
    public static final int TYPE_ATE_RED                           = 0;
    public static final int TYPE_ATE_GREEN                         = 1;
    public static final int TYPE_ATE_BLUE                          = 2;
    public static final int TYPE_ATE_YELLOW                        = 3;
    public static final int TYPE_ATE_WHITE                         = 4;
    public static final int TYPE_ATE_CLOSE                         = 5;
    public static final int TYPE_CUSTOM                            = 6;
    public static final int TYPE_UPGRADING                         = 7;
    public static final int TYPE_BOOT_COMPLETED                    = 8;
    public static final int TYPE_NO_NETWORK                        = 9;
    public static final int TYPE_BLUETOOTH_PAIRING                 = 10;
    public static final int TYPE_RINGING                           = 11;
    public static final int TYPE_HOLD                              = 12;
    public static final int TYPE_MUTE                              = 13;
    public static final int TYPE_CALLING                           = 14;
    public static final int TYPE_TALKING                           = 15;
    public static final int TYPE_ACCOUNT_UNREGISTER_ALL            = 16;
    public static final int TYPE_ACCOUNT_UNREGISTER_PART           = 17;
    public static final int TYPE_DND                               = 18;
    public static final int TYPE_MISS_CALL                         = 19;
    public static final int TYPE_UNREAD_MSG                        = 20;
    public static final int TYPE_VOICE_MAIL                        = 21;
    public static final int TYPE_MSG_FULL                          = 22;
    public static final int TYPE_CONTACTS_FULL                     = 23;
    public static final int TYPE_STORAGE_FULL                      = 24;
    /**
     * Notification types 25 to 36 come in red, green and blue triples, one triple for each of
     * fast, slow, keep and breath.
     */
    public static final int TYPE_NOTIFICATION_FAST_RED             = 25;
    public static final int TYPE_NOTIFICATION_FAST_GREEN           = 26;
    public static final int TYPE_NOTIFICATION_FAST_BLUE            = 27;
    public static final int TYPE_NOTIFICATION_SLOW_RED             = 28;
    public static final int TYPE_NOTIFICATION_SLOW_GREEN           = 29;
    public static final int TYPE_NOTIFICATION_SLOW_BLUE            = 30;
    public static final int TYPE_NOTIFICATION_KEEP_RED             = 31;
    public static final int TYPE_NOTIFICATION_KEEP_GREEN           = 32;
    public static final int TYPE_NOTIFICATION_KEEP_BLUE            = 33;
    public static final int TYPE_NOTIFICATION_BREATH_RED            = 34;
    public static final int TYPE_NOTIFICATION_BREATH_GREEN         = 35;
    public static final int TYPE_NOTIFICATION_BREATH_BLUE          = 36;
    public static final int TYPE_SCREEN_OFF                        = 37;
    public static final int TYPE_CHARGING_NOT_FULL                 = 38;
    public static final int TYPE_CHARGING_FULL                     = 39;
    public static final int TYPE_BLUETOOTH_DISCOVERABLE            = 40;
    public static final int MAX_TYPE                               = 40;
    /**
     * Colors are 32-bit ARGB ints with alpha 0xFF; for example, COLOR_YELLOW 0xFFFFFF00 has full
     * red and green and no blue. Because the top bit is set, these values are negative as Java
     * ints.
     */
    public static final int COLOR_GREEN = 0xFF00FF00;
    public static final int COLOR_RED = 0xFFFF0000;
    public static final int COLOR_BLUE = 0xFF0000FF;
    public static final int COLOR_YELLOW = 0xFFFFFF00;
    public static final int COLOR_WHITE = 0xFFFFFFFF;
    /**
     * COLOR_OFF is 0, so its alpha is zero too, unlike the other colors.
     */
    public static final int COLOR_OFF = 0;
    public static final int COLOR_CYAN = 0xFF00FFFF;
    public static final int COLOR_PURPLE = 0xFFFF00FF;
    public static final String ACTION_LIGHTS_STATE_CHANGE = "com.grandstream.lights.state.change";
    //LED Keyboard brightness: 0 -> off, [30,220] -> [darkest, brightest]
    public static final int LED_KEYBOARD_OFF             = 0;
    /**
     * The levels rise in steps of 30 from 30 to 180, then jump by 40 to 220.
     */
    public static final int LED_KEYBOARD_DARKEST         = 30;
    public static final int LED_KEYBOARD_DARK            = 60;
    public static final int LED_KEYBOARD_LITTLE_DARK     = 90;
    public static final int LED_KEYBOARD_MEDIUM          = 120;
    public static final int LED_KEYBOARD_LITTLE_BRIGHT   = 150;
    public static final int LED_KEYBOARD_BRIGHT          = 180;
    public static final int LED_KEYBOARD_BRIGHTEST       = 220;
    /**
     * Shine modes for openCustom(color, shineType). CUSTOM_SHINE is the mode that
     * openCustom(color, on, off) always sends, together with explicit times.
     */
    public static final int TURN_OFF                   = 0;
    public static final int FLASHING_SPEED             = 1;
    public static final int FLASHING_SLOW              = 2;
    public static final int KEEPING_SHOW               = 3;
    public static final int CUSTOM_SHINE               = 4;
    /**
     * Key types are numbered from 1, and their values overlap TYPE_* and the shine modes, so the
     * groups must not be mixed up.
     */
    public static final int KEY_TYPE_MUTE               = 1;
    public static final int KEY_TYPE_HANDSET            = 2;
    public static final int KEY_TYPE_HANDFREE           = 3;
    private IGsLightsService mService;

    public static GsLightsManager instance()
    {
        // Later calls return the same object, which keeps the result of its single service lookup.
        if (mInstance == null) {
            mInstance = new GsLightsManager();
        }
        return mInstance;
    }
    private GsLightsManager(){
        // If the lookup fails, mService stays null and every method below becomes a no-op.
        mService = IGsLightsService.Stub.asInterface(
                ServiceManager.getService("gs_light_service"));
        if(mService != null){
            Log.i(TAG,"The GsLightsManager object is ready.");
        }else {
            Log.e(TAG,"The GsLightsManager object is not ready.");
        }
    }
    public void updateLights(){
        try {
            if (mService != null)
                mService.updateLights();
        } catch (RemoteException e) {
            Log.e(TAG,"call mService.updateLights error!");
        }
    }

    public void clearLight() {
        try {
            if (mService != null)
                mService.clearLight();
        } catch (RemoteException e) {
            Log.e(TAG, "call mService.clearLights error!");
        }
    }

    /**
     * The type is forwarded unchanged, and no range check against MIN_TYPE and MAX_TYPE happens
     * here.
     */
    public void openLed(int type) {
        try {
            if (mService != null)
                mService.openLed(type);
        } catch (RemoteException e) {
            Log.e(TAG, "call openLed error!");
        }
    }

    /**
     * The times are sent as 0, 0; for example, openCustom(COLOR_RED, FLASHING_SLOW) calls
     * openCustomLed(0xFFFF0000, 2, 0, 0).
     */
    public void openCustom(int color, int shineType) {
        try {
            if (mService != null)
                mService.openCustomLed(color, shineType, 0, 0);
        } catch (RemoteException e) {
            Log.e(TAG, "call openCustomLed error!");
        }
    }

    /**
     * The shine type is fixed to CUSTOM_SHINE (4), and the times come from the caller; for
     * example, openCustom(COLOR_BLUE, 500, 500) calls openCustomLed(0xFF0000FF, 4, 500, 500).
     */
    public void openCustom(int color, int shineOnTime, int shineOffTime) {
        try {
            if (mService != null)
                mService.openCustomLed(color, CUSTOM_SHINE, shineOnTime, shineOffTime);
        } catch (RemoteException e) {
            Log.e(TAG, "call openCustomLed error!");
        }
    }

    /**
     * Takes no color or type, because the service is only told to close the custom LED.
     */
    public void closeCustom() {
        try {
            if (mService != null)
                mService.closeCustomLed();
        } catch (RemoteException e) {
            Log.e(TAG, "call closeCustomLed error!");
        }
    }

    /**
     * Like openLed, it passes the type unchanged.
     */
    public void closeLed(int type) {
        try {
            if (mService != null)
                mService.closeLed(type);
        } catch (RemoteException e) {
            Log.e(TAG, "call closeLed error!");
        }
    }

    /**
     * The flag goes to the service as is; ignore(type, flag) sends the same flag with one LED type
     * added.
     */
    public void ignoreAll(boolean ignore) {
        try {
            if (mService != null)
                mService.ignoreAll(ignore);
        } catch (RemoteException e) {
            Log.e(TAG, "call ignoreAll error!");
        }
    }
    public void ignore(int type, boolean ignore) {
        try {
            if (mService != null)
                mService.ignore(type, ignore);
        } catch (RemoteException e) {
            Log.e(TAG, "call ignore error!");
        }
    }

    /**
     * keyLedType is forwarded unchanged, and the same holds for closeKeyLed.
     */
    public void openKeyLed(int keyLedType){
        try {
            if (mService!=null){
                mService.openKeyLed(keyLedType);
            }

        } catch (RemoteException e) {
            Log.e(TAG,"open Key Led error!");
        }

    }
    public void closeKeyLed(int keyLedType){
        try {
            if (mService!=null){
                mService.closeKeyLed(keyLedType);
            }

        } catch (RemoteException e) {
            Log.e(TAG,"close Key Led error!");
        }

    }
    /**
     * Both arguments go to the service unchanged, and no range is enforced here.
     */
    public void setLedBrightness(int keyLedColor,int brightness){
        try {
            if (mService!=null){
                mService.setLedBrightness(keyLedColor,brightness);
            }
        } catch (RemoteException e) {
            Log.e(TAG,"call ignore error!");
        }


    }
    /**
     * The brightness is forwarded without clamping, so a value outside 0 or 30 to 220 reaches the
     * service as is.
     */
    public void setKeyboardLight(int brightness){
        try {
            if (mService != null)
                mService.setKeyboardLight(brightness);
        } catch (RemoteException e) {
            Log.e(TAG,"call mService.setKeyboardLight error!");
        }
    }
    private int brightnessToRgb(int brightness) {
        brightness = (brightness > 0xFF?0xFF:brightness&0xFF);
        int r = (brightness<<16)&0x00FF0000;
        int g = (brightness<<8)&0x0000FF00;
        int b = brightness&0x000000FF;
        return 0xFF000000 | r | g | b;
    }

}
