package com.gs.nvram;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's native nvram library (not shipped in the library's jar). The values
 * live in memory; the stand-in nvram service in stubs/services keeps its values in the same map,
 * so both read one store as on the device.
 */
public class NvramJNI {
    /** The nvram items, key to value. */
    public static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    /** "" for an item that holds nothing, as the native call gives. */
    public static String nvramGet(String key) {
        String value = key == null ? null : VALUES.get(key);
        return value == null ? "" : value;
    }
}
