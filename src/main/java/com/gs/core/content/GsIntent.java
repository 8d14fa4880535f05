package com.gs.core.content;

/**
 * Intent action names.
 */
public class GsIntent {
    /** USB state broadcast action. **/
    public static final String ACTION_USB_STATE = "grandstream.hardware.usb.action.USB_STATE";



    /**
     * Activity Action: the main home screen of the device.
     */
    public static final String ACTION_HOME = "android.intent.action.HOME";
}
