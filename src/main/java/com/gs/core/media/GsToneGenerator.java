/*
 * Builds a ToneGenerator whose stream type depends on the product ProductUtil reports; the volume
 * is passed through unchanged.
 */
package com.gs.core.media;

import android.media.ToneGenerator;

import com.gs.core.utils.ProductUtil;

public class GsToneGenerator extends ToneGenerator {
    /**
     * On a matching product, streamType 3 reaches ToneGenerator as 0xFF000003; on any other
     * product it stays 3.
     */
    public GsToneGenerator(int streamType, int volume) {
        // On the listed products the stream type is marked with the 0xFF000000 high byte.
        super(ProductUtil.isGXV3380() ||
                ProductUtil.isGXV3370() ||
                ProductUtil.isGXV3350() ||
                ProductUtil.isGSC3510() ||
                ProductUtil.isGSC3505() ||
                ProductUtil.isGAC2570() ||
                ProductUtil.isCrestronOem() ||
                ProductUtil.isGAC2550() ||
                ProductUtil.isWP850()
                ? 0xFF000000 | streamType
                : streamType, volume);
    }
}
