/*
 * Tests the NvramManager wrapper over the Device NVRAM store. It covers typed set and get with
 * their -1 and default fallbacks, writes skipped when a value is unchanged, and refusal of empty
 * keys. It also covers temporary, level and security values kept apart from plain ones, notify
 * flags, and account keys whose number follows the store's SIP account count. Commit and write
 * counters on Device.NVRAM show how many real writes and commits happened. Tests that change
 * maxSipAccountCount put it back to 6, because that store is shared by every test.
 */
package com.gs.nvram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.gs.core.entity.AccountMap;
import com.gs.core.utils.GsConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class NvramManagerTest {
    private NvramManager nvram;

    @Before
    public void setUp() {
        Device.install();
        nvram = NvramManager.instance();
    }

    // J1
    @Test
    public void valuesSetCommitAndReadBackTyped() {
        // The counter is cumulative across tests, so each test compares against the value read at
        // its start.
        int commits = Device.NVRAM.commits;
        assertEquals(0, nvram.set("j1.int", 42));
        nvram.set("j1.long", 9000000000L);
        nvram.set("j1.double", 2.5);
        nvram.set("j1.float", 1.5f);
        nvram.set("j1.bool", "1");
        // commit and apply each add one commit, hence two more in total.
        assertEquals(0, nvram.commit());
        assertEquals(0, nvram.apply());
        assertEquals(commits + 2, Device.NVRAM.commits);

        assertEquals("42", nvram.get("j1.int"));
        assertEquals("42", nvram.getString("j1.int"));
        assertEquals(Integer.valueOf(42), nvram.getInt("j1.int"));
        assertEquals(Long.valueOf(9000000000L), nvram.getLong("j1.long"));
        assertEquals(2.5, nvram.getDouble("j1.double"), 0);
        assertEquals(1.5f, nvram.getFloat("j1.float"), 0);
        assertTrue(nvram.getBool("j1.bool"));
        assertEquals("fallback", nvram.get("j1.missing", "fallback"));
    }

    @Test
    public void typedGettersFallBackOnEmptyOrUnparsableValues() {
        // Text that does not parse, or a key never set, makes every numeric getter return -1.
        nvram.set("j1.text", "12a");
        assertEquals(Integer.valueOf(-1), nvram.getInt("j1.text"));
        assertEquals(Long.valueOf(-1L), nvram.getLong("j1.text"));
        assertEquals(-1D, nvram.getDouble("j1.text"), 0);
        assertEquals(-1f, nvram.getFloat("j1.text"), 0);
        assertEquals(Integer.valueOf(-1), nvram.getInt("j1.never.set"));

        // getBool is true for 1 and true but not for yes. The get overload with a default returns
        // that default for yes, yet gives false for 0.
        nvram.set("j1.yes", "yes");
        assertFalse(nvram.getBool("j1.yes"));
        assertTrue(nvram.get("j1.yes", true));
        nvram.set("j1.true", "true");
        assertTrue(nvram.getBool("j1.true"));
        nvram.set("j1.zero", "0");
        assertFalse(nvram.get("j1.zero", true));
    }

    @Test
    public void unchangedValueIsNotWrittenAgain() {
        nvram.set("j1.same", 5);
        // Setting the same value, even as "5" after the int 5, causes no write; the different
        // value 6 causes exactly one.
        int writes = Device.NVRAM.writes;
        assertEquals(0, nvram.set("j1.same", "5"));
        assertEquals(writes, Device.NVRAM.writes);
        nvram.set("j1.same", 6);
        assertEquals(writes + 1, Device.NVRAM.writes);
        assertEquals("6", nvram.get("j1.same"));
    }

    @Test
    public void emptyKeysAreRefusedOrThrow() {
        int writes = Device.NVRAM.writes;
        // An empty key makes set and temporarySet return 0 without writing, while unset, l1set,
        // setNotify and checkNotify throw IllegalArgumentException.
        assertEquals(0, nvram.set("", "x"));
        assertEquals(0, nvram.temporarySet("", "x"));
        assertEquals(writes, Device.NVRAM.writes);
        assertEquals("", nvram.get(""));
        assertEquals("", nvram.getStringWithMemSize(null, 8));
        assertThrows(IllegalArgumentException.class, () -> nvram.unset(""));
        assertThrows(IllegalArgumentException.class, () -> nvram.l1set("", "x"));
    }

    @Test
    public void temporarySetUnsetAndIsEmpty() throws Exception {
        // temporarySet stores under the key with a colon prefix, so the plain key still reads
        // empty.
        nvram.temporarySet("j1.temp", "on");
        assertEquals("on", nvram.get(":j1.temp"));
        assertEquals("", nvram.get("j1.temp"));

        nvram.set("j1.gone", "value");
        assertFalse(nvram.isEmpty("j1.gone"));
        assertEquals(0, nvram.unset("j1.gone"));
        assertTrue(nvram.isEmpty("j1.gone"));
        nvram.set("j1.gone", "again");
        // Setting null leaves the key reading as an empty string.
        nvram.set("j1.gone", null);
        assertEquals("", nvram.get("j1.gone"));

        // With the service marked unavailable, a manager built through the private constructor
        // reports every key as empty.
        ShadowServiceManager.setServiceAvailability("gs_nvram_service", false);
        Constructor<NvramManager> withoutService = NvramManager.class.getDeclaredConstructor();
        withoutService.setAccessible(true);
        assertTrue(withoutService.newInstance().isEmpty("j1.gone"));
    }

    @Test
    public void applyWithValueSetsAndCommits() {
        int commits = Device.NVRAM.commits;
        // apply with a key and value sets it and commits once.
        assertEquals(0, nvram.apply("j1.apply", "v"));
        assertEquals("v", nvram.get("j1.apply"));
        assertEquals(commits + 1, Device.NVRAM.commits);
    }

    @Test
    public void memSizeLevelsAndWholeStore() {
        nvram.set("j1.long.text", "abcdefgh");
        // A size of 4 yields three characters, so the size limits the result to one less than it;
        // a size larger than the value returns it whole.
        assertEquals("abc", nvram.getStringWithMemSize("j1.long.text", 4));
        assertEquals("abcdefgh", nvram.getStringWithMemSize("j1.long.text", 64));

        // Values set with l1set read back through l2get, and l1setSecurity values through
        // getSecurity.
        assertEquals(0, nvram.l1set("j1.level", "l1"));
        assertEquals("l1", nvram.l2get("j1.level"));
        assertEquals(0, nvram.l1setSecurity("j1.level.sec", "s1"));
        assertEquals("s1", nvram.getSecurity("j1.level.sec"));

        // getAll returns key=value strings, and eraseAll leaves none and empties plain reads.
        assertTrue(Arrays.asList(nvram.getAll()).contains("j1.level=l1"));
        assertEquals(0, nvram.eraseAll());
        assertEquals(0, nvram.getAll().length);
        assertEquals("", nvram.get("j1.level"));
    }

    // J2
    @Test
    public void securityValuesAreKeptApartFromPlainValues() {
        // The same key in the security store is separate: unsetting or erasing it there leaves the
        // plain value readable.
        nvram.set("j2.key", "plain");
        assertEquals(0, nvram.setSecurity("j2.key", "plain"));
        nvram.setSecurity("j2.other", 7);
        assertEquals("plain", nvram.getSecurity("j2.key"));
        // The typed getSecurity overload returns 7 as an Integer; the 0 is its fallback.
        assertEquals(Integer.valueOf(7), nvram.getSecurity("j2.other", 0));
        assertEquals("plain", nvram.get("j2.key"));

        assertEquals(0, nvram.unsetSecurity("j2.key"));
        assertEquals("", nvram.getSecurity("j2.key"));
        assertEquals("plain", nvram.get("j2.key"));
        assertEquals(0, nvram.eraseAllSecurity());
        assertEquals("", nvram.getSecurity("j2.other"));
        assertThrows(IllegalArgumentException.class, () -> nvram.unsetSecurity(""));
    }

    // J3
    @Test
    public void notifyFlagsAreSetCheckedAndCleared() {
        // checkNotify returns 1 while the flag is set and 0 otherwise.
        assertEquals(0, nvram.checkNotify("j3.key"));
        assertEquals(0, nvram.setNotify("j3.key"));
        assertEquals(1, nvram.checkNotify("j3.key"));
        assertEquals(0, nvram.unsetNotify("j3.key"));
        assertEquals(0, nvram.checkNotify("j3.key"));
        assertThrows(IllegalArgumentException.class, () -> nvram.setNotify(""));
        assertThrows(IllegalArgumentException.class, () -> nvram.checkNotify(null));
    }

    // J4
    @Test
    public void accountsCountsMapAndKeys() {
        // The key list holds one entry per SIP account, so a count of 6 gives six keys.
        Device.NVRAM.maxSipAccountCount = 6;
        AccountMap map = new AccountMap();
        map.putAccount(0, GsConstants.AccountType.SIP);
        map.putAccount(5, GsConstants.AccountType.ZOOM);
        Device.NVRAM.accountMap = map;

        assertEquals(6, nvram.getMaxSipAccountCount());
        assertEquals(Device.NVRAM.maxLineCount, nvram.getMaxLineCount());
        // getAccountId returns the slot the map assigned to a type, and -1 for a type with no
        // slot.
        assertEquals(5, nvram.getAccountId(GsConstants.AccountType.ZOOM));
        assertEquals(-1, nvram.getAccountId(GsConstants.AccountType.H323));
        assertEquals("SIP", nvram.getAccountMap().getAccountType(0));

        String[] keys = nvram.getAccountKeys(NvramKey.Account.P_ACTIVE);
        assertArrayEquals(new String[] {"271", "401", "501", "601", "1701", "1801"}, keys);
        // Values come back in key order, so item 271 is index 0 and item 401 is index 1.
        nvram.set("271", "1");
        nvram.set("401", "0");
        String[] values = nvram.getAccountValues(NvramKey.Account.P_ACTIVE);
        assertEquals("1", values[0]);
        assertEquals("0", values[1]);
        assertEquals(6, values.length);

        // Raising the count to 16 makes the list long enough to read indexes 8 and 9, i.e. the
        // ninth and tenth accounts.
        Device.NVRAM.maxSipAccountCount = 16;
        String[] pcmu = nvram.getAccountKeys(NvramKey.Account.P_AUDIO_DECS_PCMU);
        Device.NVRAM.maxSipAccountCount = 6;
        assertArrayEquals(new String[] {"50851", "50951"}, Arrays.copyOfRange(pcmu, 8, 10));
    }

    @Test
    public void accountKeysFollowTheAccountCount() {
        Device.NVRAM.maxSipAccountCount = 2;
        try {
            assertArrayEquals(new String[] {"47", "402"},
                    nvram.getAccountKeys(NvramKey.Account.P_SIP_SERVER));
            // An unknown name still gives one slot per account, each holding null, and its values
            // read as empty strings.
            String[] unknown = nvram.getAccountKeys("NO_SUCH_NAME");
            assertEquals(2, unknown.length);
            assertNull(unknown[0]);
            assertArrayEquals(new String[] {"", ""}, nvram.getAccountValues("NO_SUCH_NAME"));
            assertEquals(2, nvram.getAccountKeys(null).length);

            // A count of 0 makes getAccountValues throw.
            Device.NVRAM.maxSipAccountCount = 0;
            assertThrows(IllegalArgumentException.class,
                    () -> nvram.getAccountValues(NvramKey.Account.P_ACTIVE));
        } finally {
            // Restores the count even when an assertion fails, so later tests see 6.
            Device.NVRAM.maxSipAccountCount = 6;
        }
    }
}
