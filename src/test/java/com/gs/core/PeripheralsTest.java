/*
 * Robolectric tests that drive the audio, do-not-disturb, LED, status bar, USB HID, PTT key and
 * tone generator singletons, then check through Device's recording fields that each call arrived
 * with the expected arguments. setUp installs Device and resets base_model and :oem_id before
 * every test, because the tone test shows the tone stream depending on those two NVRAM values. The
 * PTT tests also check which thread a listener runs on, and they idle the listener's Looper before
 * asserting, because delivery goes through that Looper.
 */
package com.gs.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Gravity;

import com.gs.core.audioservice.WPAudioManager;
import com.gs.core.content.GsContext;
import com.gs.core.dnd.DndManager;
import com.gs.core.hid.UsbHidManager;
import com.gs.core.keyevent.PttKeyListener;
import com.gs.core.keyevent.PttKeyManager;
import com.gs.core.light.CrestronLedManager;
import com.gs.core.light.GsLightsManager;
import com.gs.core.media.GsToneGenerator;
import com.gs.core.statusbar.WPStatusBarManager;
import com.gs.nvram.NvramManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class PeripheralsTest {

    /** Keeps the stream type that reaches ToneGenerator's native setup. */
    @Implements(ToneGenerator.class)
    public static class ToneSetupShadow {
        /**
         * Static so the value can be read after construction; each new GsToneGenerator overwrites
         * it, so every assertion sees the latest setup.
         */
        static int streamType;

        @Implementation
        protected void native_setup(int streamType, int volume, String opPackageName) {
            ToneSetupShadow.streamType = streamType;
        }
    }

    @Before
    public void setUp() {
        // Resets the model values each time; the tone test changes them, and these values give the
        // baseline where the stream type passes through unmarked.
        Device.install();
        NvramManager.instance().set("base_model", "WP820");
        NvramManager.instance().set(":oem_id", "");
    }

    // J29
    @Test
    public void everyAudioRouteRoundTrips() {
        WPAudioManager audio = WPAudioManager.instance();
        // Turning every route on and then every one off checks that each getter follows its setter
        // in both directions, not just a default.
        audio.setWiredHeadphoneOn(true);
        audio.setWiredHeadphoneAndSpeakerOn(true);
        audio.setHandsetOn(true);
        audio.setRj9HeadsetOn(true);
        audio.setBluetoothA2dpOn(true);
        audio.setUsbHeadsetOn(true);
        audio.setHdmiRouteOn(true);
        assertTrue(audio.isWiredHeadphoneOn() && audio.isWiredHeadphoneAndSpeakerOn() && audio.isHandsetOn()
                && audio.isRj9HeadsetOn() && audio.isBluetoothA2dpOn() && audio.isUsbHeadsetOn()
                && audio.isHdmiRouteOn());
        audio.setWiredHeadphoneOn(false);
        audio.setWiredHeadphoneAndSpeakerOn(false);
        audio.setHandsetOn(false);
        audio.setRj9HeadsetOn(false);
        audio.setBluetoothA2dpOn(false);
        audio.setUsbHeadsetOn(false);
        audio.setHdmiRouteOn(false);
        assertFalse(audio.isWiredHeadphoneOn() || audio.isWiredHeadphoneAndSpeakerOn() || audio.isHandsetOn()
                || audio.isRj9HeadsetOn() || audio.isBluetoothA2dpOn() || audio.isUsbHeadsetOn()
                || audio.isHdmiRouteOn());

        // These four combined routes are checked directly in Device.AUDIO.routes by name, so the
        // strings in the list must match the keys Device records.
        audio.setRj9HeadsetAndSpeakerOn(true);
        audio.setUsbHeadsetAndSpeakerOn(true);
        audio.setBtAndSpeakerOn(true);
        audio.setHdmiAndSpeakerOn(true);
        for (String route : Arrays.asList("Rj9HeadsetAndSpeaker", "UsbHeadsetAndSpeaker", "BtAndSpeaker", "HdmiAndSpeaker")) {
            // The route name is the assertion message, so a failure names the route that is
            // missing.
            assertTrue(route, Device.AUDIO.routes.get(route));
        }
    }

    // J30
    @Test
    public void audioControlReachesTheService() {
        WPAudioManager audio = WPAudioManager.instance();
        audio.applyStreamVolume(WPAudioManager.STREAM_VOICE_CALL_HEADSET);
        assertEquals(WPAudioManager.STREAM_VOICE_CALL_HEADSET, Device.AUDIO.appliedStreamVolume);
        // The expectation shows the first argument becomes the key in forcedUses and the second
        // its value: forcedUses[1] = 3.
        audio.setForceUse(1, 3);
        assertEquals(Integer.valueOf(3), Device.AUDIO.forcedUses.get(1));
        audio.startBluetoothScoGs();
        assertTrue(Device.AUDIO.bluetoothSco);
        audio.stopBluetoothScoGs();
        assertFalse(Device.AUDIO.bluetoothSco);
    }

    // J31
    @Test
    public void doNotDisturbOnOffAndState() {
        DndManager.instance().setDndOn();
        assertTrue(DndManager.instance().isDndOn());
        DndManager.instance().setDndOff();
        assertFalse(DndManager.instance().isDndOn());
    }

    // J32
    @Test
    public void everyLightsCallReachesTheService() {
        // Cleared first so the list holds only the calls made below.
        Device.LIGHTS.calls.clear();
        GsLightsManager lights = GsLightsManager.instance();
        lights.updateLights();
        lights.clearLight();
        lights.openLed(GsLightsManager.TYPE_RINGING);
        lights.openCustom(GsLightsManager.COLOR_GREEN, GsLightsManager.FLASHING_SLOW);
        lights.openCustom(GsLightsManager.COLOR_RED, 300, 700);
        lights.closeCustom();
        lights.closeLed(GsLightsManager.TYPE_RINGING);
        lights.ignoreAll(true);
        lights.ignore(GsLightsManager.TYPE_DND, false);
        lights.openKeyLed(GsLightsManager.KEY_TYPE_MUTE);
        lights.closeKeyLed(GsLightsManager.KEY_TYPE_HANDSET);
        lights.setLedBrightness(GsLightsManager.COLOR_BLUE, GsLightsManager.LED_KEYBOARD_MEDIUM);
        lights.setKeyboardLight(GsLightsManager.LED_KEYBOARD_BRIGHT);
        // The expected list shows how arguments are mapped: openCustom with a flashing constant
        // sends that constant's value with zero on and off times, e.g. COLOR_GREEN, FLASHING_SLOW
        // as openCustomLed(0xFF00FF00,2,0,0), while the explicit 300/700 form sends 4 with those
        // times; TYPE_RINGING goes out as 11 and TYPE_DND as 18.
        assertEquals(Arrays.asList("updateLights()", "clearLight()", "openLed(11)",
                "openCustomLed(0xFF00FF00,2,0,0)", "openCustomLed(0xFFFF0000,4,300,700)", "closeCustomLed()",
                "closeLed(11)", "ignoreAll(true)", "ignore(18,false)", "openKeyLed(1)", "closeKeyLed(2)",
                "setLedBrightness(0xFF0000FF,120)", "setKeyboardLight(180)"), Device.LIGHTS.calls);
    }

    // J33
    @Test
    public void centerBarAndMuteLeds() {
        Device.LIGHTS.calls.clear();
        CrestronLedManager leds = CrestronLedManager.instance();
        // With no timing given, setCenterBarLedOn and setMuteLedOn are expected to send 1000 on
        // and 0 off; Purple goes out as 0xFFFF00FF.
        leds.setCenterBarLedOn(GsContext.LedColor.Purple);
        leds.setCenterBarLed(GsContext.LedColor.Blue, 500, 250);
        leds.setCenterBarLedOff();
        leds.setMuteLedOn(GsContext.LedColor.Red);
        leds.setMuteLed(GsContext.LedColor.Yellow, 100, 900);
        leds.setMuteLedOff();
        leds.onCrestronBootFinish();
        assertEquals(Arrays.asList("openCrestronCenterBar(0xFFFF00FF,1000,0)",
                "openCrestronCenterBar(0xFF0000FF,500,250)", "closeCrestronCenterBar()",
                "openCrestronMute(0xFFFF0000,1000,0)", "openCrestronMute(0xFFFFFF00,100,900)",
                "closeCrestronMute()", "onCrestronBootFinish()"), Device.LIGHTS.calls);
    }

    // J34
    @Test
    public void statusBarKeyLabelsColoursAndNotice() {
        WPStatusBarManager bar = WPStatusBarManager.instance();
        // Each accepted horizontal gravity is stored under its own key, checked right after it is
        // set.
        for (int gravity : new int[] {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER, Gravity.START, Gravity.END}) {
            bar.setKeyLabel(gravity, "label" + gravity);
            assertEquals("label" + gravity, Device.STATUS_BAR.keyLabels.get(gravity));
        }
        // TOP must throw IllegalArgumentException and leave no TOP entry, so the argument is
        // rejected before anything is stored.
        assertThrows(IllegalArgumentException.class, () -> bar.setKeyLabel(Gravity.TOP, "top"));
        assertFalse(Device.STATUS_BAR.keyLabels.containsKey(Gravity.TOP));

        bar.setKeyColorBlue(true);
        bar.setKeyColorAutoOrNot(true);
        bar.setKeyColor("key_bg", "drawable", "com.example.app", 0xFF112233);
        bar.setUpgradeFailNoticed(true);
        assertTrue(Device.STATUS_BAR.keyColorBlue && Device.STATUS_BAR.keyColorAuto && Device.STATUS_BAR.upgradeFailNoticed);
        // keyColor is expected as the four arguments joined with '/', with the colour as its
        // signed decimal int: 0xFF112233 prints as -15654349.
        assertEquals("key_bg/drawable/com.example.app/" + 0xFF112233, Device.STATUS_BAR.keyColor);
    }

    // J35
    @Test
    public void hidReportsAndUacState() {
        Device.HID.reports.clear();
        UsbHidManager hid = UsbHidManager.instance();
        hid.reportVolUp();
        hid.reportVolDown();
        hid.reportSpeakerMute();
        hid.reportMicMute(1);
        hid.reportCall();
        hid.reportCancel();
        hid.reportHold(0);
        // Reports that take an argument are expected as name:value in call order, e.g.
        // reportMicMute(1) as micMute:1.
        assertEquals(Arrays.asList("volUp", "volDown", "speakerMute", "micMute:1", "call", "cancel", "hold:0"),
                Device.HID.reports);
        hid.syncUacConnectState(true);
        assertTrue(hid.isUacConnected());
        hid.syncUacConnectState(false);
        assertFalse(hid.isUacConnected());
        hid.syncUacHidState(2);
        assertEquals(2, Device.HID.uacHidState);
    }

    // J36
    @Test
    public void pttKeyReachesTheListenerOnItsLooper() throws Exception {
        // A separate HandlerThread lets the test tell the listener's thread apart from the thread
        // that fires the key.
        HandlerThread thread = new HandlerThread("ptt");
        thread.start();
        AtomicInteger downs = new AtomicInteger();
        AtomicInteger ups = new AtomicInteger();
        // A one-element array, because the anonymous class can only write to an effectively final
        // local through its contents.
        Thread[] on = new Thread[1];
        PttKeyListener listener = new PttKeyListener(thread.getLooper()) {
            @Override public boolean onPttKeyDown() {
                on[0] = Thread.currentThread();
                downs.incrementAndGet();
                return true;
            }

            @Override public boolean onPttKeyUp() {
                ups.incrementAndGet();
                return true;
            }
        };
        // The manager is given listener.callback rather than the listener, so unregistering must
        // pass that same callback object.
        PttKeyManager.instance().registerPttListener(listener.callback);
        Device.PTT.press();
        Device.PTT.release();
        // Nothing is delivered until the listener's Looper is idled, so the counts are asserted
        // only after this call.
        shadowOf(thread.getLooper()).idle();
        assertEquals(1, downs.get());
        assertEquals(1, ups.get());
        // onPttKeyDown must have run on the HandlerThread, not on the thread that called press().
        assertEquals(thread, on[0]);

        // After unregistering, a press followed by idle must leave downs at 1.
        PttKeyManager.instance().unregisterPttListener(listener.callback);
        Device.PTT.press();
        shadowOf(thread.getLooper()).idle();
        assertEquals(1, downs.get());
        thread.quit();
    }

    @Test
    public void destroyedPttListenerHearsNothing() throws Exception {
        AtomicInteger downs = new AtomicInteger();
        PttKeyListener listener = new PttKeyListener(Looper.getMainLooper()) {
            @Override public boolean onPttKeyDown() {
                downs.incrementAndGet();
                return true;
            }
        };
        PttKeyManager.instance().registerPttListener(listener.callback);
        try {
            // The first press is queued before destroy(), yet downs must stay 0 after idling, so
            // destroy() blocks events already posted as well as later ones.
            Device.PTT.press();
            listener.destroy();
            Device.PTT.press();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, downs.get());
        } finally {
            // The callback was never unregistered, so the listener list is cleared directly,
            // whatever the assertions did.
            Device.PTT.listeners.clear();
        }
    }

    // J37
    @Test
    @Config(shadows = ToneSetupShadow.class)
    public void toneStreamIsMarkedOnlyOnTheListedProducts() {
        // With the setUp model values the stream type reaches native setup unchanged: STREAM_RING
        // stays 2.
        new GsToneGenerator(AudioManager.STREAM_RING, 50);
        assertEquals(AudioManager.STREAM_RING, ToneSetupShadow.streamType);

        // On this model the top byte is set, so STREAM_RING (2) arrives as 0xFF000002.
        NvramManager.instance().set("base_model", "GXV3380");
        new GsToneGenerator(AudioManager.STREAM_RING, 50);
        assertEquals(0xFF000000 | AudioManager.STREAM_RING, ToneSetupShadow.streamType);

        // base_model UC-2 with :oem_id 78 gets the same marking, shown here on STREAM_DTMF (8) as
        // 0xFF000008.
        NvramManager.instance().set("base_model", "UC-2");
        NvramManager.instance().set(":oem_id", "78");
        new GsToneGenerator(AudioManager.STREAM_DTMF, 50);
        assertEquals(0xFF000000 | AudioManager.STREAM_DTMF, ToneSetupShadow.streamType);
    }
}
