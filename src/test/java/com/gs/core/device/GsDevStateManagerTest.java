/*
 * Robolectric tests for the GsDevStateManager singleton. They cover peripheral plug state, room
 * and call status, factory reset and reboot, screen and standby settings, device identity, radio
 * and ultrasonic settings, and login. setUp installs Device, resets base_model and :oem_id to a
 * default model, and clears the Uniauth state, syslog lines and log files, so each test starts
 * with no audit output and fresh login counts. beMercuryMini switches the two NVRAM values to the
 * model on which reset, reboot and settings changes are expected to write audit lines and register
 * extra intent actions.
 */
package com.gs.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.IntentFilter;

import com.gs.core.device.crestron.CallContext;
import com.gs.core.log.LogContext;
import com.gs.nvram.NvramManager;
import com.gs.syslog.SyslogJNI;
import com.gs.uniauth.UniauthJni;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class GsDevStateManagerTest {
    private GsDevStateManager manager;
    private NvramManager nvram;

    @Before
    public void setUp() {
        Device.install();
        manager = GsDevStateManager.instance();
        nvram = NvramManager.instance();
        nvram.set("base_model", "GXV3380");
        nvram.set(":oem_id", "");
        // Clears login failure state; the login tests count failures from 1.
        UniauthJni.reset();
        SyslogJNI.LINES.clear();
        Device.LOG.files.clear();
    }

    /**
     * Sets the model values that switch on the audit logging and the five extra intent actions
     * checked below.
     */
    private void beMercuryMini() {
        nvram.set("base_model", "UC-2");
        nvram.set(":oem_id", "78");
    }

    // J7
    @Test
    public void peripheralStatesAreNotifiedAndReadBack() {
        // States are kept per device name; NAME_POE, never notified here, reads DEV_STATE_UNPLUG.
        manager.notifyDeviceState(GsDevStateManager.NAME_HDMI, GsDevStateManager.DEV_STATE_PLUG);
        manager.notifyDeviceState(GsDevStateManager.NAME_EARPHONE, GsDevStateManager.DEV_STATE_PLUG_NO_MIC);
        assertTrue(manager.isDeviceConnected(GsDevStateManager.NAME_HDMI));
        assertEquals(GsDevStateManager.DEV_STATE_PLUG_NO_MIC, manager.getDeviceState(GsDevStateManager.NAME_EARPHONE));
        manager.notifyDeviceState(GsDevStateManager.NAME_HDMI, GsDevStateManager.DEV_STATE_UNPLUG);
        assertFalse(manager.isDeviceConnected(GsDevStateManager.NAME_HDMI));
        assertEquals(GsDevStateManager.DEV_STATE_UNPLUG, manager.getDeviceState(GsDevStateManager.NAME_POE));

        // "usb" is notified with 1 or 0, and isUsbConnected follows the latest value.
        manager.notifyDeviceState("usb", 1);
        assertTrue(manager.isUsbConnected());
        manager.notifyDeviceState("usb", 0);
        assertFalse(manager.isUsbConnected());

        manager.setMode(GsDevStateManager.VDEVICE_INDEX_USB_VBUS, 1);
        assertEquals(Integer.valueOf(1), Device.DEV_STATE.modes.get(GsDevStateManager.VDEVICE_INDEX_USB_VBUS));
    }

    // J8
    @Test
    public void roomStateIsKept() {
        // Occupancy is read back from Device.DEV_STATE; syncOccupancyStatusTimer is expected to
        // change vacant to occupied.
        Device.DEV_STATE.occupancy = GsDevStateManager.OCCUPANCY_STATE_VACANT;
        assertEquals(GsDevStateManager.OCCUPANCY_STATE_VACANT, manager.getOccupancyStatus());
        manager.syncOccupancyStatusTimer();
        assertEquals(GsDevStateManager.OCCUPANCY_STATE_OCCUPIED, manager.getOccupancyStatus());

        manager.syncMuteStatus(GsDevStateManager.MUTE_STATE_ON);
        assertEquals(GsDevStateManager.MUTE_STATE_ON, manager.getMuteStatus());

        // handleScreenOnOff and syncVoiceMailPlaying write straight through to Device.DEV_STATE.
        manager.handleScreenOnOff(false);
        assertFalse(Device.DEV_STATE.screenOn);
        manager.syncVoiceMailPlaying(1);
        assertEquals(1, Device.DEV_STATE.voiceMailPlaying);

        manager.setVoiceDetectEnabled(true);
        assertTrue(manager.isVoiceDetectEnabled());
        // Detection timestamps pass through unchanged.
        manager.voiceDetected(1000L);
        manager.voiceUndetected(2000L);
        assertEquals(1000L, Device.DEV_STATE.voiceDetectedAt);
        assertEquals(2000L, Device.DEV_STATE.voiceUndetectedAt);
    }

    // J9
    @Test
    public void callStatusRoundTrips() {
        // CALLING_OR_ENDCALLING is stored as 3. A null status leaves the stored value as it was,
        // and an unknown stored value such as 7 reads back as NONE.
        manager.syncCallStatus(CallContext.STATUS.CALLING_OR_ENDCALLING);
        assertEquals(3, Device.DEV_STATE.callStatus);
        assertEquals(CallContext.STATUS.CALLING_OR_ENDCALLING, manager.getCallStatus());
        manager.syncCallStatus(null);
        assertEquals(CallContext.STATUS.CALLING_OR_ENDCALLING, manager.getCallStatus());
        Device.DEV_STATE.callStatus = 7;
        assertEquals(CallContext.STATUS.NONE, manager.getCallStatus());
    }

    @Test
    public void interestedActionsAreRegisteredOnlyOnTheMercuryMini() {
        assertTrue(CallContext.InterestedAction.isInterested(
                "com.microsoft.skype.teams.ipphone.APP_INCALL_STATE"));
        assertFalse(CallContext.InterestedAction.isInterested("android.intent.action.BOOT_COMPLETED"));

        // The same filter is reused, so getting five actions afterwards shows that the default
        // model added none.
        IntentFilter filter = new IntentFilter();
        CallContext.InterestedAction.register(filter);
        assertEquals(0, filter.countActions());
        beMercuryMini();
        CallContext.InterestedAction.register(filter);
        assertEquals(5, filter.countActions());
        assertTrue(filter.hasAction(CallContext.InterestedAction.VOICE_MAIL.value));
    }

    // J10
    @Test
    public void factoryResetSendsItsBitsAndWarnsRegisteredCallbacks() {
        // Index 0 counts the callback that stays registered, index 1 the one that is unregistered.
        int[] prepared = new int[2];
        FactoryResetCallback kept = new FactoryResetCallback() {
            @Override public void onPrepareToReset() {
                prepared[0]++;
            }
        };
        FactoryResetCallback dropped = new FactoryResetCallback() {
            @Override public void onPrepareToReset() {
                prepared[1]++;
            }
        };
        manager.registerResetCallback(kept);
        manager.registerResetCallback(dropped);
        manager.unregisterResetCallback(dropped);
        try {
            // The no-argument reset is expected to send 15 with no CPE value, and to warn only the
            // callback still registered.
            manager.factoryReset();
            assertEquals(15, Device.DEV_STATE.resetBits);
            assertEquals(null, Device.DEV_STATE.resetCpe);
            assertEquals(1, prepared[0]);
            assertEquals(0, prepared[1]);

            // For the boolean form, (true,false,false) is expected as 1|2|8 = 11 and
            // (false,true,true) as 4|16 = 20.
            manager.factoryReset(true, false, false);
            assertEquals(1 | 2 | 8, Device.DEV_STATE.resetBits);
            manager.factoryReset(false, true, true);
            assertEquals(4 | 16, Device.DEV_STATE.resetBits);
            // The int-and-String form passes its String through as resetCpe.
            manager.factoryReset(6, "cpe");
            assertEquals("cpe", Device.DEV_STATE.resetCpe);
        } finally {
            // Unregistering in finally keeps this callback from hearing resets outside the test.
            manager.unregisterResetCallback(kept);
        }
        // Four resets ran, so the callback is warned on every form of factoryReset, not only the
        // no-argument one.
        assertEquals(4, prepared[0]);
    }

    @Test
    public void rebootAndFirstBoot() {
        int reboots = Device.DEV_STATE.reboots;
        manager.reboot();
        assertEquals(reboots + 1, Device.DEV_STATE.reboots);

        // With the bootreason property overridden to reboot,factory_reset, isFirtBootUp turns
        // true.
        assertFalse(manager.isFirtBootUp());
        ShadowSystemProperties.override("ro.boot.bootreason", "reboot,factory_reset");
        assertTrue(manager.isFirtBootUp());
    }

    @Test
    public void resetAndRebootWriteBootAuditOnTheMercuryMini() {
        manager.factoryReset();
        // On the default model a reset writes nothing to syslog or to the reboot log.
        assertTrue(SyslogJNI.LINES.isEmpty());
        assertTrue(Device.LOG.lines(LogContext.LOG_FILE_TYPE.REBOOT).isEmpty());

        beMercuryMini();
        manager.factoryReset();
        // On this model a reset sends CRESTRON_DEFAULT_NVRAM_SAVE_FAILE as the CPE value instead
        // of null.
        assertEquals(GsDevStateManager.CRESTRON_DEFAULT_NVRAM_SAVE_FAILE, Device.DEV_STATE.resetCpe);
        manager.reboot();
        List<String> boot = Device.LOG.lines(LogContext.LOG_FILE_TYPE.REBOOT);
        assertEquals(2, boot.size());
        // The reset line names the caller as class[method], here this test, and the reboot line
        // ends with "start reboot.".
        assertTrue(boot.get(0), boot.get(0).contains("GS-API:factoryReset called by "
                + GsDevStateManagerTest.class.getName() + "[resetAndRebootWriteBootAuditOnTheMercuryMini]"));
        assertTrue(boot.get(1).endsWith("start reboot."));
        // Syslog gets the same text, tagged SYSTEM_BOOT.
        assertTrue(SyslogJNI.LINES.get(0).startsWith("I/SYSTEM_BOOT: GS-API:factoryReset"));
    }

    // J11
    @Test
    public void screenLockStandbyAndScreenOffTimeout() {
        // With the entry cleared, screen lock reads as enabled; disabling it writes "0".
        nvram.set("22235", "");
        assertTrue(manager.screenLockEnabled());
        manager.enableScreenLock(false);
        assertEquals("0", nvram.get("22235"));
        assertFalse(manager.screenLockEnabled());
        manager.enableScreenLock(true);
        assertTrue(manager.screenLockEnabled());

        manager.setScreenLockTimeout(30);
        assertEquals(30, manager.getScreenLockTimeout());

        // A cleared entry reads as STANDBY_MODE_ALWAYS_ON.
        nvram.set("22304", "");
        assertEquals(GsDevStateManager.STANDBY_MODE_ALWAYS_ON, manager.getStandbyMode());
        manager.setStandbyMode(GsDevStateManager.STANDBY_MODE_OCCUPANCY_BASED);
        assertEquals(GsDevStateManager.STANDBY_MODE_OCCUPANCY_BASED, manager.getStandbyMode());

        // A cleared entry reads as -1; setScreenOffTimeout stores the number as its decimal
        // string, "300".
        nvram.set("1412", "");
        assertEquals(-1, manager.getScreenOffTimeout());
        manager.setScreenOffTimeout(300);
        assertEquals("300", nvram.get("1412"));
        assertEquals(300, manager.getScreenOffTimeout());
    }

    @Test
    public void settingsAuditLinesOnlyOnTheMercuryMini() {
        // The default model writes no settings line. After beMercuryMini exactly one appears: a
        // timestamp with milliseconds, then "DEVICE:", the method and its caller, and the value as
        // ",timeout:120".
        manager.setScreenOffTimeout(60);
        assertTrue(Device.LOG.lines(LogContext.LOG_FILE_TYPE.SETTINGS).isEmpty());
        assertTrue(SyslogJNI.LINES.isEmpty());

        beMercuryMini();
        manager.setScreenOffTimeout(120);
        List<String> settings = Device.LOG.lines(LogContext.LOG_FILE_TYPE.SETTINGS);
        assertEquals(1, settings.size());
        assertTrue(settings.get(0), settings.get(0).matches(
                "\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}\\S* DEVICE: GS-API:setScreenOffTimeout called by .*,timeout:120"));
        assertTrue(SyslogJNI.LINES.get(0).startsWith("I/SETTINGS-DEVICE: GS-API:setScreenOffTimeout"));
    }

    // J12
    @Test
    public void identityRadioAndEnergySaving() {
        // MAC addresses are returned as Device.DEV_STATE holds them.
        assertEquals(Device.DEV_STATE.ethernetMac, manager.getDeviceMac());
        assertEquals(Device.DEV_STATE.wifiMac, manager.getWifiMac());
        assertEquals(Device.DEV_STATE.bluetoothMac, manager.getBluetoothMac());

        // The NRF host channel size and table round-trip through the manager, and the disconnect
        // argument reaches Device as given.
        manager.setNrfHostChnSize(4);
        assertEquals(4, manager.getNrfHostChnSize());
        manager.setNrfHostChnTable("1,5,9,13");
        assertEquals("1,5,9,13", manager.getNrfHostChnTable());
        manager.disconnectNrf(2);
        assertEquals(2, Device.DEV_STATE.nrfDisconnectCmd);
        Device.DEV_STATE.nrfConnectInfo = 3;
        assertEquals(3, manager.getNrfConnectInfo());

        int eee = Device.DEV_STATE.eeeModeUpdates;
        int adb = Device.DEV_STATE.adbSyncs;
        manager.updateEnergySavingMode();
        manager.syncAdbEnabled();
        assertEquals(eee + 1, Device.DEV_STATE.eeeModeUpdates);
        assertEquals(adb + 1, Device.DEV_STATE.adbSyncs);
    }

    @Test
    public void ultrasonicVolumeTakesSteppedValuesFromZeroToHundred() {
        // 50, 0 and 100 are accepted; 55, 110 and -10 return false and leave the volume at the
        // last accepted value, 100.
        assertTrue(manager.setUltrasonicVolume(50));
        assertEquals(50, manager.getUltrasonicVolume());
        assertTrue(manager.setUltrasonicVolume(0));
        assertTrue(manager.setUltrasonicVolume(100));
        assertFalse(manager.setUltrasonicVolume(55));
        assertFalse(manager.setUltrasonicVolume(110));
        assertFalse(manager.setUltrasonicVolume(-10));
        assertEquals(100, manager.getUltrasonicVolume());
    }

    // J13
    @Test
    public void loginChecksPasswordsAndChangesThem() {
        // Admin and user passwords are taken from NVRAM entries 2 and 196.
        nvram.set("2", "admin-pw");
        nvram.set("196", "user-pw");
        assertEquals(0, manager.login("admin", "admin-pw"));
        assertEquals(0, manager.login("user", "user-pw"));
        assertTrue(manager.checkAuth("admin", "admin-pw"));
        // Each failure returns the running count for that account, 1 then 2; a correct password
        // afterwards returns 0.
        assertEquals(1, manager.login("user", "wrong"));
        assertEquals(2, manager.login("user", "wrong"));
        assertEquals(0, manager.login("user", "user-pw"));

        // setPassword checks the current password; with a wrong one, entry 2 keeps its old value.
        assertFalse(manager.setPassword("admin", "wrong", "new-pw"));
        assertEquals("admin-pw", nvram.get("2"));
        assertTrue(manager.setPassword("admin", "admin-pw", "new-pw"));
        assertEquals("new-pw", nvram.get("2"));
        assertEquals(0, manager.login("admin", "new-pw"));
    }

    @Test
    public void loginRefusesEmptyAndUnknownUsersAndLockedAccounts() {
        nvram.set("2", "admin-pw");
        // An empty user, an empty password or an unknown user all give -2.
        assertEquals(-2, manager.login("", "admin-pw"));
        assertEquals(-2, manager.login("admin", ""));
        assertEquals(-2, manager.login("root", "admin-pw"));
        assertFalse(manager.setPassword("root", "admin-pw", "x"));

        // Failures count from 1 up to UniauthJni.MAX_FAILURES. After that even the right password
        // gives -1 and checkAuth is false, so the account stays locked for the rest of the test.
        for (int i = 1; i <= UniauthJni.MAX_FAILURES; i++) {
            assertEquals(i, manager.login("admin", "bad"));
        }
        assertEquals(-1, manager.login("admin", "admin-pw"));
        assertFalse(manager.checkAuth("admin", "admin-pw"));
    }
}
