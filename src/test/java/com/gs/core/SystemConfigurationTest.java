/*
 * Robolectric tests for the configuration, time, time-zone and language managers, and for two
 * static helpers: LanguageUtil's tag parsing and subtag checks, and BinaryUtils' bit reads. Calls
 * that go to a service are checked by reading Device's counters before and after, so the tests
 * assert increases rather than absolute values. The app-message test registers listeners from two
 * loopers and idles each one, to check which package's listener heard which event and on which
 * thread.
 */
package com.gs.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.gs.core.config.ConfigManager;
import com.gs.core.language.LanguageManager;
import com.gs.core.time.NtpSyncResultCallback;
import com.gs.core.time.TimeManager;
import com.gs.core.tz.TzManager;
import com.gs.core.utils.BinaryUtils;
import com.gs.core.utils.LanguageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class SystemConfigurationTest {
    /**
     * The same app is passed with every message event; listeners record only its package name, and
     * only in the clear event.
     */
    private static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.Main");
    /**
     * Synchronized because listeners append from both the main looper thread and the
     * HandlerThread.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        Device.install();
    }

    /**
     * Tags each event with name; only the added event also records the thread name, which is how
     * delivery on the right looper is checked.
     */
    private ConfigManager.OnAppMessagesChangedListener listener(String name) {
        return new ConfigManager.OnAppMessagesChangedListener() {
            @Override public void onAppMessagesAdded(int messages, ComponentName appName) {
                heard.add(name + " +" + messages + " on " + Thread.currentThread().getName());
            }

            @Override public void onAppMessagesRemoved(int messages, ComponentName appName) {
                heard.add(name + " -" + messages);
            }

            @Override public void clearAppMessages(ComponentName appName) {
                heard.add(name + " clear " + appName.getPackageName());
            }
        };
    }

    // J40
    @Test
    public void configCallsReachTheService() {
        ConfigManager config = ConfigManager.instance();
        // Counters are read before the calls, so each assertion checks an increase of one
        // regardless of what earlier calls left behind.
        int auto = Device.CONFIG.autoConfigs;
        int cpt = Device.CONFIG.cptUpdates;
        int applies = Device.CONFIG.configApplies;
        config.startAutoConfig();
        config.cptUpdate();
        config.applyConfig();
        assertEquals(auto + 1, Device.CONFIG.autoConfigs);
        assertEquals(cpt + 1, Device.CONFIG.cptUpdates);
        assertEquals(applies + 1, Device.CONFIG.configApplies);
        // getCountryCode() must reflect a value set on Device.CONFIG after the manager was
        // obtained.
        Device.CONFIG.countryCode = "DE";
        assertEquals("DE", config.getCountryCode());
    }

    // J41
    @Test
    public void appMessagesReachEachPackagesListenerOnItsLooper() throws Exception {
        ConfigManager config = ConfigManager.instance();
        HandlerThread thread = new HandlerThread("other");
        thread.start();
        config.addOnAppMessagesChangedListener("pkg.a", listener("a"));
        config.addOnAppMessagesChangedListener("pkg.a", listener("a2"));
        // pkg.b registers from the HandlerThread, so its callbacks are expected on that thread,
        // named "other".
        new Handler(thread.getLooper()).post(() -> config.addOnAppMessagesChangedListener("pkg.b", listener("b")));
        shadowOf(thread.getLooper()).idle();
        // Three registrations for two packages leave one entry with the service, so the manager
        // registers once and fans events out to packages itself.
        assertEquals(1, Device.CONFIG.listeners.size());

        // Right after appMessagesAdded the main-thread listener has not yet run; delivery waits
        // until each looper is idled.
        config.appMessagesAdded(3, MAIL);
        String onMain = "a +3 on " + Looper.getMainLooper().getThread().getName();
        assertFalse(heard.contains(onMain));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(thread.getLooper()).idle();
        // Compared as sets because the two loopers drain separately. No "a2" entry is expected, so
        // a second listener added under pkg.a replaces the first.
        assertEquals(new HashSet<>(Arrays.asList(onMain, "b +3 on other")), new HashSet<>(heard));

        heard.clear();
        // Removing pkg.a keeps the single service entry because pkg.b still listens; removing
        // pkg.b at the end empties it.
        config.removeAppMessagesChangedListener("pkg.a");
        assertEquals(1, Device.CONFIG.listeners.size());
        config.appMessagesRemoved(2, MAIL);
        config.clearAppMessages(MAIL);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(thread.getLooper()).idle();
        // Order can be checked here because both events go to one listener on one looper.
        assertEquals(Arrays.asList("b -2", "b clear com.example.mail"), heard);

        config.removeAppMessagesChangedListener("pkg.b");
        assertTrue(Device.CONFIG.listeners.isEmpty());
        thread.quit();
    }

    // J42
    @Test
    public void ntpSettingsAndSyncResult() {
        TimeManager time = TimeManager.instance();
        time.setNtpServer("ntp.example.org");
        assertEquals("ntp.example.org", time.getNtpServer());
        int sip = Device.TIME.sipTimeUpdates;
        time.updateSipTime();
        assertEquals(sip + 1, Device.TIME.sipTimeUpdates);

        List<Boolean> results = new ArrayList<>();
        NtpSyncResultCallback callback = new NtpSyncResultCallback(Looper.getMainLooper()) {
            @Override public void onSyncResult(boolean succ) {
                results.add(succ);
            }
        };
        // With NTP off, syncNtpWhenEnabled still reports a result, false; with it on, the result
        // is true and one NTP update is counted, giving [false, true].
        time.setNtpEnabled(false);
        assertFalse(time.isNtpEnabled());
        time.syncNtpWhenEnabled(callback.callback);
        time.setNtpEnabled(true);
        assertTrue(time.isNtpEnabled());
        int ntp = Device.TIME.ntpTimeUpdates;
        time.syncNtpWhenEnabled(callback.callback);
        // Results come through the callback's Looper, so none are seen until the main looper is
        // idled.
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true), results);
        assertEquals(ntp + 1, Device.TIME.ntpTimeUpdates);
        time.updateNtpTime();
        assertEquals(ntp + 2, Device.TIME.ntpTimeUpdates);
    }

    // J43
    @Test
    public void timeZoneCallsReachTheService() {
        // The zone calls may change the JVM default, so the previous default is restored in
        // finally.
        TimeZone before = TimeZone.getDefault();
        TzManager tz = TzManager.instance();
        try {
            tz.setTz("Europe/Berlin");
            assertEquals("Europe/Berlin", tz.getTzId());
            // Each entry point is expected to record its own source: setTz as manual,
            // configByCpeOrProvision as cpe, configByDhcpOption as dhcp.
            assertEquals("manual", Device.TZ.lastSource);
            tz.configByAutoConfig("Asia/Tokyo");
            assertEquals("Asia/Tokyo", tz.getTzId());
            tz.configByCpeOrProvision();
            assertEquals("cpe", Device.TZ.lastSource);
            tz.configByDhcpOption();
            assertEquals("dhcp", Device.TZ.lastSource);
            int changes = Device.TZ.timeChanges;
            tz.updateWhenTimeChanged();
            assertEquals(changes + 1, Device.TZ.timeChanges);
        } finally {
            TimeZone.setDefault(before);
        }
    }

    // J44
    @Test
    public void languageValuesLocalesAndSources() {
        LanguageManager language = LanguageManager.instance();
        Device.LANGUAGE.values.put(17, "Hallo");
        assertEquals("Hallo", language.getValue(17));
        // A key with no value gives an empty string, not null.
        assertEquals("", language.getValue(18));
        int updates = Device.LANGUAGE.translationUpdates;
        language.updateUserTranslation();
        assertEquals(updates + 1, Device.LANGUAGE.translationUpdates);

        language.setLocale("de_DE");
        assertEquals("de_DE", language.getCurrentLocaleString());
        // A Locale with a script is formatted as language_script_region: zh-Hant-TW becomes
        // zh_Hant_TW.
        language.setLocale(Locale.forLanguageTag("zh-Hant-TW"));
        assertEquals("zh_Hant_TW", language.getCurrentLocaleString());
        language.configByNvram();
        assertEquals("nvram", Device.LANGUAGE.lastSource);
        language.configByAutoConfig();
        assertEquals("autoconfig", Device.LANGUAGE.lastSource);

        // Only checks that the list built from the application context is not empty.
        List<String> supported = language.getSupportedLocales(RuntimeEnvironment.getApplication());
        assertFalse(supported.isEmpty());
    }

    // J45
    @Test
    public void languageTagsAreParsedWithTheirCaseAndScript() {
        // The expected tags show what the parser does. It adds a script to bare Chinese tags
        // (zh-TW gets Hant, zh_CN gets Hans). It fixes case (EN-us to en-US, lATN to Latn). It
        // keeps a numeric variant, and it drops the malformed private-use tail of es-419-x-!!.
        assertEquals("zh-Hant-TW", LanguageUtil.parseLanguageTag("zh-TW", "-").toLanguageTag());
        assertEquals("zh-Hans-CN", LanguageUtil.parseLanguageTag("zh_CN", "_").toLanguageTag());
        assertEquals("en-US", LanguageUtil.parseLanguageTag("EN-us", "-").toLanguageTag());
        assertEquals("sr-Latn-RS", LanguageUtil.parseLanguageTag("sr-lATN-rs", "-").toLanguageTag());
        assertEquals("de-DE-1996", LanguageUtil.parseLanguageTag("de-DE-1996", "-").toLanguageTag());
        assertEquals("es-419", LanguageUtil.parseLanguageTag("es-419-x-!!", "-").toLanguageTag());
        assertEquals("zh_Hant_TW", LanguageUtil.getLocaleString(Locale.forLanguageTag("zh-Hant-TW")));
        // A null Locale gives null rather than throwing.
        assertNull(LanguageUtil.getLocaleString(null));
    }

    @Test
    public void subtagChecksFollowTheTagGrammar() {
        // The cases here give the accepted shapes: language as 2 to 8 ASCII letters, extlang as 3
        // letters, script as 4 letters, region as 2 letters or 3 digits, variant as 5 or more
        // alphanumerics or 4 starting with a digit; "é" fails because only A-Z and a-z count as
        // letters.
        assertTrue(LanguageUtil.isLanguage("en") && LanguageUtil.isLanguage("abcdefgh"));
        assertFalse(LanguageUtil.isLanguage("e") || LanguageUtil.isLanguage("e1") || LanguageUtil.isLanguage("é"));
        assertTrue(LanguageUtil.isExtlang("yue"));
        assertFalse(LanguageUtil.isExtlang("yu1"));
        assertTrue(LanguageUtil.isScript("Latn"));
        assertFalse(LanguageUtil.isScript("Lat1"));
        assertTrue(LanguageUtil.isRegion("US") && LanguageUtil.isRegion("419"));
        assertFalse(LanguageUtil.isRegion("U1") || LanguageUtil.isRegion("41a"));
        assertTrue(LanguageUtil.isVariant("1996") && LanguageUtil.isVariant("rozaj") && LanguageUtil.isVariant("1a2b"));
        assertFalse(LanguageUtil.isVariant("a996") || LanguageUtil.isVariant("roz") || LanguageUtil.isVariant("ro-aj"));
    }

    // J48
    @Test
    public void bitsCountFromZero() {
        // Bit 0 is the lowest: 5 is binary 101, so bits 0 and 2 read 1 and bit 1 reads 0.
        assertEquals(1, BinaryUtils.getByBit(5, 0));
        assertEquals(0, BinaryUtils.getByBit(5, 1));
        assertEquals(1, BinaryUtils.getByBit(5, 2));
        // -1 has every bit set, and bit 40 still reads 1, so the index is not limited to an int's
        // 32 bits; a negative index reads 0.
        assertEquals(1, BinaryUtils.getByBit(-1, 40));
        assertEquals(0, BinaryUtils.getByBit(5, -1));
    }
}
