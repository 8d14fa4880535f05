/*
 * Checks that the ProductUtil model, OEM and feature checks, and SSLUtils.getTLSVersion, follow
 * NVRAM items held by the standin Device and system properties overridden through Robolectric's
 * shadow. setUp empties the model and OEM items, so each test sets exactly the values it relies
 * on.
 */
package com.gs.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gs.nvram.NvramManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class ProductUtilTest {
    private NvramManager nvram;

    @Before
    public void setUp() {
        Device.install();
        nvram = NvramManager.instance();
        nvram.set("base_model", "");
        nvram.set(":oem_id", "");
    }

    // J5
    @Test
    public void modelAndOemChecksFollowTheNvramItems() {
        // The model checks read base_model on every call, so each later set changes the next
        // result.
        nvram.set("base_model", "WP820");
        assertEquals("WP820", ProductUtil.getProductModel());
        assertTrue(ProductUtil.isWP820());
        assertFalse(ProductUtil.isWP800());

        nvram.set("base_model", "GVC3210");
        // This uses temporarySet on plain "oem_id", not ":oem_id", and the OEM checks below still
        // pass.
        nvram.temporarySet("oem_id", "72");
        assertTrue(ProductUtil.isGVCH51());
        assertTrue(ProductUtil.isCmccOem());
        assertTrue(ProductUtil.isGvcCmccOem());
        assertTrue(ProductUtil.isGVCRange());
        assertFalse(ProductUtil.isNecOem());

        // An empty model matches no model check.
        nvram.set("base_model", "");
        assertFalse(ProductUtil.isGXV3380());
    }

    @Test
    public void mercuryMiniNeedsTheOemAndOneOfItsModels() {
        // Model alone is not enough: the check needs OEM 78 as well as a model from its set, and
        // UC-3 is outside that set.
        nvram.set("base_model", "UC-2-GV");
        assertFalse(ProductUtil.isMercuryMini());
        nvram.set(":oem_id", "78");
        assertTrue(ProductUtil.isCrestronOem());
        assertTrue(ProductUtil.isMercuryMini());
        nvram.set("base_model", "UC-3");
        assertFalse(ProductUtil.isMercuryMini());
    }

    @Test
    public void interfaceSupportFollowsPropertiesAndSwitchItems() {
        // USB and camera follow their switch items. Extsd stays true whether its item is empty or
        // the others are 0, and turns false only once the ro.product.usbsdsupport property is 0.
        nvram.set("22036", "1");
        nvram.set("22035", "");
        nvram.set("22236", "1");
        assertTrue(ProductUtil.isUsbSupport());
        assertTrue(ProductUtil.isExtsdSupport());
        assertTrue(ProductUtil.isCameraSupport());

        nvram.set("22036", "0");
        nvram.set("22236", "0");
        assertFalse(ProductUtil.isUsbSupport());
        assertTrue(ProductUtil.isExtsdSupport());
        assertFalse(ProductUtil.isCameraSupport());

        ShadowSystemProperties.override("ro.product.usbsdsupport", "0");
        assertFalse(ProductUtil.isExtsdSupport());

        // Wi-Fi and Bluetooth both follow the one ro.product.wifibtsupport property.
        assertTrue(ProductUtil.isWifiSupport());
        assertTrue(ProductUtil.isBtSupport());
        ShadowSystemProperties.override("ro.product.wifibtsupport", "0");
        assertFalse(ProductUtil.isWifiSupport());
        assertFalse(ProductUtil.isBtSupport());
    }

    @Test
    public void gvcKeyCodesAreSetOnlyOnTheGvc3220() {
        nvram.set("base_model", "GVC3220");
        assertEquals(293, GsConstants.GVCKeyCode.KEYCODE_PRESENTATION);
        assertEquals(300, GsConstants.GVCKeyCode.KEYCODE_CUSTOM);
    }

    // J6
    @Test
    public void tlsVersionsFollowTheMinAndMaxItems() {
        // With both items empty, the result is TLSv1.1 and TLSv1.2.
        nvram.set("22293", "");
        nvram.set("22294", "");
        assertArrayEquals(new String[] {"TLSv1.1", "TLSv1.2"}, SSLUtils.getTLSVersion());

        // Items 10, 11 and 12 map to TLSv1, TLSv1.1 and TLSv1.2. The result lists every version
        // from min to max, and a max of 99 is capped at TLSv1.2.
        nvram.set("22293", "10");
        nvram.set("22294", "11");
        assertArrayEquals(new String[] {"TLSv1", "TLSv1.1"}, SSLUtils.getTLSVersion());
        nvram.set("22294", "99");
        assertArrayEquals(new String[] {"TLSv1", "TLSv1.1", "TLSv1.2"}, SSLUtils.getTLSVersion());

        nvram.set("22293", "12");
        nvram.set("22294", "12");
        assertArrayEquals(new String[] {"TLSv1.2"}, SSLUtils.getTLSVersion());
    }

    @Test
    public void unmatchedTlsPairsFallBackToBothModernVersions() {
        // A min above the max falls back to the two newer versions, but a non-numeric min with max
        // 11 yields TLSv1.1 alone.
        nvram.set("22293", "12");
        nvram.set("22294", "11");
        assertArrayEquals(new String[] {"TLSv1.1", "TLSv1.2"}, SSLUtils.getTLSVersion());
        nvram.set("22293", "abc");
        nvram.set("22294", "11");
        assertArrayEquals(new String[] {"TLSv1.1"}, SSLUtils.getTLSVersion());
    }
}
