/*
 * Reads the factory MAC string from a proc file. For three product checks it falls back to a
 * second path when the first read gives null or empty. It can also return a clipped substring of
 * that value. readSysFile returns the trimmed text of one read of up to 1024 chars, or null on any
 * error.
 */
package com.gs.core.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileReader;

public class GsMacUtils {

    private static final String TAG = "GsMacUtils";

    // 硬件路径
    private static final String DEVICE_ETH_SERIAL_NUMBER_PATH = "/proc/gsboard/dev_info/dev_mac";
    private static final String DEVICE_ETH_SERIAL_NUMBER_PATH2 = "/proc/gxvboard/dev_info/dev_mac";

    /**
     * Clamps start to 0 and end to the length, then takes substring. For MAC "001122334455"
     * (length 12), (-2, 20) gives the whole string and (2, 6) gives "1122". An end below start or
     * a start past the length still throws StringIndexOutOfBoundsException. Returns null when no
     * MAC was read.
     */
    public static String getOemFactoryMac(int start, int end) {

        String mac = getOemFactoryMac();
        if (!TextUtils.isEmpty(mac)){
            if (start < 0) {
                start = 0;
            }
            if (end > mac.length()) {
                end = mac.length();
            }
            String formatMac = mac.substring(start, end);
            Log.d(TAG, "formatMac = " + formatMac);
            return formatMac;
        }

        return null;
    }

    /**
     * 获取工厂mac
     */
    public static String getOemFactoryMac() {
        String result = readSysFile(DEVICE_ETH_SERIAL_NUMBER_PATH);


        // GVC3200/3202/3210 读取不到时使用备用路径
        if (ProductUtil.isGVC3200() || ProductUtil.isGVC3202() || ProductUtil.isGVC3210()) {

            // The second path is only tried when the first read gave null or an empty,
            // all-whitespace value.
            if (TextUtils.isEmpty(result)) {
                result = readSysFile(DEVICE_ETH_SERIAL_NUMBER_PATH2);
            }

        }

        Log.d(TAG, "result = " + result);
        return result;
    }


    private static String readSysFile(String path) {

        try {
            char buffer[] = new char[1024];
            FileReader file = new FileReader(path);
            try {
                // One read of at most 1024 chars. On an empty file read returns -1, so
                // String.valueOf throws; the general catch then turns that into null.
                int len = file.read(buffer, 0, buffer.length);
                return String.valueOf(buffer, 0, len).trim();
            } finally {
                // In finally, so the reader is closed even when building the string throws.
                file.close();
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
        return null;

    }
}
