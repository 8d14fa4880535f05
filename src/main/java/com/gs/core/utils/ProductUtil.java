package com.gs.core.utils;

import android.os.SystemProperties;
import android.text.TextUtils;

import com.gs.nvram.NvramManager;

/**
 * Device identity and feature checks built from NVRAM items and build properties. Model and OEM
 * are read again on every call. The bt, wifi and all lock values are read only once, when the
 * class loads.
 */
public class ProductUtil {

    /**
     * Returns whatever the "base_model" item holds. The checks below treat null or empty as no
     * match.
     */
    public static String getProductModel() {
         return NvramManager.instance().getString("base_model");
    }

    public static String getProductOem() {
         return NvramManager.instance().getString(":oem_id");
    }

    /**
     * Returns a boxed Boolean but never null: a null or empty model gives false. The other model
     * checks below follow the same rule.
     */
    public static Boolean isWP800() {
        String hardware = getProductModel();
        if (!TextUtils.isEmpty(hardware))
            return hardware.equals("WP800");
        else
            return false;
    }

    public static Boolean isWP820() {
        String hardware = getProductModel();
        if (!TextUtils.isEmpty(hardware))
            return hardware.equals("WP820");
        else
            return false;
    }

    public static Boolean isWP850() {
        String hardware = getProductModel();
        if (!TextUtils.isEmpty(hardware))
            return hardware.equals("WP850");
        else
            return false;
    }
    
    public static Boolean isGXV3380() {
        String hardware = getProductModel();
        if (!TextUtils.isEmpty(hardware))
            return hardware.equals("GXV3380");
        else
            return false;
    }
        
    public static Boolean isGXV3370() {
        String hardware = getProductModel();
        if (!TextUtils.isEmpty(hardware))
            return hardware.equals("GXV3370");
        else
            return false;
    }

    public static Boolean isGXV3350() {
        String hardware = getProductModel();
        if (!TextUtils.isEmpty(hardware))
            return hardware.equals("GXV3350");
        else
            return false;
    }

    public static Boolean isGSC3510() {
        String hardware = getProductModel();
        if (!TextUtils.isEmpty(hardware))
            return hardware.equals("GSC3510");
        else
            return false;
    }

    public static Boolean isGSC3505() {
        String hardware = getProductModel();
        if (!TextUtils.isEmpty(hardware))
            return hardware.equals("GSC3505");
        else
            return false;
    }

    public static Boolean isGAC2550() {
        String hardware = getProductModel();
        if (!TextUtils.isEmpty(hardware))
            return hardware.equals("GAC2550");
        else
            return false;
    }

    public static Boolean isGAC2570() {
        String hardware = getProductModel();
        if (!TextUtils.isEmpty(hardware))
            return hardware.equals("GAC2570");
        else
            return false;
    }
    
    public static boolean isCrestronOem() {
        return GsConstants.ProductOem.CRESTRON.equals(getProductOem());
    }

    /**
     * True only when the OEM check passes and the model is one of the three UC-2 names. The model
     * is read up to three times.
     */
    public static boolean isMercuryMini() {
        return isCrestronOem() &&
                ("UC-2".equals(getProductModel()) ||
                "UC-2-GV".equals(getProductModel()) ||
                "UC-2-I".equals(getProductModel()));
    }

    public static boolean isGVC3200() {
        return "GVC3200".equals(getProductModel());
    }

    public static boolean isGVC3202() {
        return "GVC3202".equals(getProductModel());
    }
    
    public static boolean isGVC3210() {
        return "GVC3210".equals(getProductModel());
    }

    public static boolean isGVC3220() {
        return "GVC3220".equals(getProductModel());
    }
    public static boolean isGVCRange() {
        return isGVC3200() || isGVC3202() || isGVC3210() || isGVC3220();
    }

    /**
     * The "72" OEM id is also accepted by isCmccOem, so a true result here means isCmccOem and
     * isGvcCmccOem are true as well.
     */
    public static boolean isGVCH51() {
        String oem = getProductOem();
        return isGVC3210() && GsConstants.ProductOem.H51.equals(oem);
    }

    public static boolean isCmccOem() {
        String oem = getProductOem();
        return GsConstants.ProductOem.CMCC.equals(oem) || GsConstants.ProductOem.H51.equals(oem);
    }

    public static boolean isNecOem() {
        String oem = getProductOem();
        return GsConstants.ProductOem.NEC.equals(oem);
    }

    public static boolean isGvcCmccOem() {
        return isCmccOem() && (isGVC3210() || isGVC3200());
    }

    public static boolean isGxv3380D3xOem() {
        return isGXV3380() && isCmccOem();
    }

    //add for bt/wifi
    private static final String btNvram = "22037";// nv item for bt product
    private static final String wifiNvram = "22038";// nv item for wifi product
    /**
     * Read once at class load, so later changes to this item are not seen by this process.
     */
    private static final String btVal = NvramManager.instance().get(btNvram);// nv val for bt products
    private static final String wifiVal = NvramManager.instance().get(wifiNvram);// nv val for wifi products
    /**
     * Only the exact value "0" disables. Null, empty or any other value counts as supported.
     */
    private static final boolean wifiNvNotSupport = (wifiVal!=null) && wifiVal.equals("0");
    private static final boolean btNvNotSupport = (btVal!=null) && btVal.equals("0");
    /**
     * All three gates must pass, in this order: the build property, then the lock item, then the
     * switch item. Any one equal to "0" turns wifi off. The property is shared with isBtSupport,
     * so "0" there disables both.
     */
    public static boolean isWifiSupport() {
        String wifiSupport = SystemProperties.get("ro.product.wifibtsupport");
        //see if bin non-wifi
       if((wifiSupport!=null) && wifiSupport.equals("0")){
            return false;
        }
        //see locked WifiSwitchVal
        if(wifiNvNotSupportLock){
            return false;
        }
        //see if WifiSwitchVal is set non-wifi
        if(wifiNvNotSupport){
            return false;
        }
        return true;
     }
    public static boolean isBtSupport() {
        String btSupport = SystemProperties.get("ro.product.wifibtsupport");
        //see if bin non-bt
        if((btSupport!=null) && btSupport.equals("0")){
            return false;
        }
        //see if locked BtSwitchVal
        if(btNvNotSupportLock){
            return false;
        }
        //see if BtSwitchVal is set non-bt
        if(btNvNotSupport){
            return false;
        }
        return true;
    }
    //add for sd(extsd/usb)
    private static final String usbNvram = "22036";// nv item for usb interface
    private static final String extsdNvram = "22035";// nv item for extsd interface

    public static boolean isUsbSupport() {
        // The usb switch item is read on every call, unlike bt and wifi, but its lock is still
        // fixed at class load.
        String usbVal = NvramManager.instance().get(usbNvram);
        boolean usbNvNotSupport = (usbVal!=null) && usbVal.equals("0");        
        String usbSupport = SystemProperties.get("ro.product.usbsdsupport");
        //see if bin non-usb interface
        if((usbSupport!=null) && usbSupport.equals("0")){
            return false;
        }
        //see if locked UsbSwitchVal
         if(usbNvNotSupportLock){
             return false;
         }
        //see if UsbSwitchVal is set non-usb interface
        if(usbNvNotSupport){
            return false;
        }              
        return true;
     }
    
     public static boolean isExtsdSupport() {
         String extsdVal = NvramManager.instance().get(extsdNvram);
         boolean extsdNvNotSupport = (extsdVal!=null) && extsdVal.equals("0");
         // Extsd checks the same ro.product.usbsdsupport property as usb, so "0" there disables
         // both interfaces.
         String usbSupport = SystemProperties.get("ro.product.usbsdsupport");
         //see if bin non-extsd interface
         if((usbSupport!=null) && usbSupport.equals("0")){
             return false;
         }
         //see if locked ExtsdSwitchVal
          if(extsdNvNotSupportLock){
              return false;
          }
          //see if ExtsdSwitchVal is set non-extsd interface
          if(extsdNvNotSupport){
              return false;
          }
          return true;
     }

     //add for camera
     private static final String camNvram = "22236";// nv item for camera product
     public static boolean isCameraSupport() {
         // The camera switch item is read on every call. Its lock flag is fixed at class load.
         String camVal = NvramManager.instance().get(camNvram);
         boolean camNvNotSupport = (camVal!=null) && camVal.equals("0");
         String camSupport = SystemProperties.get("ro.product.camerasupport");
         //see if bin non-camera
        if((camSupport!=null) && camSupport.equals("0")){
             return false;
         }
         //see if locked CamSwitchVal
          if(camNvNotSupportLock){
              return false;
          }
         //see if CamSwitchVal is set non-camera
         if(camNvNotSupport){
             return false;
         }               
         return true;
      }
     
     //add for usb/extsd/bt/wifi lock setup
     private static final String usbNvramLock = "9604";// nv item for usb interface lock setup
     private static final String extsdNvramLock = "9603";// nv item for extsd interface lock setup
     private static final String btNvramLock = "9605";// nv item for bt lock setup
     private static final String wifiNvramLock = "9606";// nv item for wifi lock setup

     /**
      * Lock values are read once through getSecurity. The same "only exact 0 disables" rule
      * applies to them.
      */
     private static final String usbValLock = NvramManager.instance().getSecurity(usbNvramLock);// nv security val for USB lock setup
     private static final String extsdValLock = NvramManager.instance().getSecurity(extsdNvramLock);// nv security val for EXTSD lock setup
     private static final String btValLock = NvramManager.instance().getSecurity(btNvramLock);// nv security val for bt lock setup
     private static final String wifiValLock = NvramManager.instance().getSecurity(wifiNvramLock);// nv security val for wifi lock setup
     
     /**
      * Static fields initialize in the order written. These flags are read only from method
      * bodies, so they are set before any caller sees them. A static initializer placed above this
      * point that called a support check would still see them false.
      */
     private static final boolean usbNvNotSupportLock = (usbValLock!=null) && usbValLock.equals("0");
     private static final boolean extsdNvNotSupportLock = (extsdValLock!=null) && extsdValLock.equals("0");
     private static final boolean wifiNvNotSupportLock = (wifiValLock!=null) && wifiValLock.equals("0");
     private static final boolean btNvNotSupportLock = (btValLock!=null) && btValLock.equals("0");

     //add for eng
     public static boolean isEng() {
         // Only the exact build type "eng" counts.
         if("eng".equals(android.os.Build.TYPE)){
    		 return true;
    		 }else{
    		 return false;
    		 }
    }
     //add for userdebug
     public static boolean isUserDebug() {
         if("userdebug".equals(android.os.Build.TYPE)){
             return true;
             }else{
             return false;
             }
     }
     //add for cam lock setup
     private static final String camNvramLock = "9609";// nv item for camera lock setup
     private static final String camValLock = NvramManager.instance().getSecurity(camNvramLock);// nv security val for camera lock setup
     private static final boolean camNvNotSupportLock = (camValLock!=null) && camValLock.equals("0");
}
