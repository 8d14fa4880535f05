/*
 * Reads one bit of an int and logs the lookup.
 */
package com.gs.core.utils;

import android.util.Log;

import java.math.BigInteger;

public class BinaryUtils {

    private static final String TAG = BinaryUtils.class.getSimpleName();

    /**
     * 获取整数某一位, 从0开始
     * @param nbit 第nbit位
     */
    public static int getByBit(int value, int nbit) {
        if(nbit < 0) return 0;

        // BigInteger sign-extends, so bits above 31 copy the sign: getByBit(5, 2) is 1,
        // getByBit(-8, 40) is 1.
        int ret = BigInteger.valueOf(value).testBit(nbit) ? 1 : 0;
        Log.d(TAG, "getByBit " + value + "(" + nbit + "):" + ret);
        return ret;
    }

}
