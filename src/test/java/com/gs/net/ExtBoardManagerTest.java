/*
 * Tests that the board manager passes each call through to the Device board and returns its
 * status, and that page and list items reach the board as JSON. It also checks that connection
 * state is read back from the boards, and that key, system-info, connection and provisioning
 * events reach callbacks only after their looper runs. The static Device.EXT_BOARD state is shared
 * by every test, so setUp resets it before each one. Tests drive the board directly through
 * connect and pressKey, then read what the manager recorded or delivered.
 */
package com.gs.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class ExtBoardManagerTest {
    /**
     * Manager taken from getInstance in setUp, so every test uses the same object the production
     * code would get.
     */
    private ExtBoardManager boards;
    /**
     * Lines the callbacks append as events arrive. JUnit makes a new test instance per test, so
     * each test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Install comes first so that getInstance and the board state below refer to the installed
        // Device.
        Device.install();
        boards = ExtBoardManager.getInstance();
        // Device.EXT_BOARD is static, so connection flags, recorded calls and listeners from
        // earlier tests would leak in without this reset across all EXT_BOARD_NUM channels.
        for (int i = 0; i < ExtBoardManager.EXT_BOARD_NUM; i++) {
            Device.EXT_BOARD.connected[i] = false;
        }
        Device.EXT_BOARD.calls.clear();
        Device.EXT_BOARD.eventListeners.clear();
        Device.EXT_BOARD.stateListeners.clear();
    }

    /**
     * Runs everything queued on the main looper; callbacks bound to that looper deliver nothing
     * until this is called.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // J38
    @Test
    public void everyCallReachesTheBoardWithItsValues() throws Exception {
        // Only channel 2 is connected, so each call below returns 0 and is logged, while the final
        // showPage on channel 1 returns -1.
        Device.EXT_BOARD.connect(2, true);
        assertEquals(0, boards.sendCommand(2, "ping".getBytes(), 4));
        assertEquals(0, boards.setScreenSaver(2, true));
        assertEquals(0, boards.setScreenActive(2, true, 80));
        assertEquals(0, boards.setMacAddr(2, "00:0b:82:00:00:09"));
        assertEquals(0, boards.loadSplash(2));
        assertEquals(0, boards.setSplash(2, "Title", "Body"));
        assertEquals(0, boards.loadDiag(2, "ok"));
        assertEquals(0, boards.loadSysInfo(2));
        assertEquals(0, boards.loadListView(2, ExtBoardManager.VIEW_MODE_CON, 1));
        assertEquals(0, boards.setPageNavigation(2, false));
        assertEquals(0, boards.setPaging(2, 3, 1));
        assertEquals(0, boards.setItemOrder(2, "asc"));
        assertEquals(0, boards.showPage(2, 1));
        // syncNvram, provCheck and reboot have no status checked here; only their entries in the
        // call log prove they arrived.
        boards.syncNvram(2, "P1=1");
        boards.provCheck(2);
        boards.reboot(2);
        // The log must match in order and value, e.g. VIEW_MODE_CON shows up as con and the
        // trailing 4 of sendCommand does not show up at all.
        assertEquals(Arrays.asList("sendCommand(2,ping)", "setScreenSaver(2,true)", "setScreenActive(2,true,80)",
                "setMacAddr(2,00:0b:82:00:00:09)", "loadSplash(2)", "setSplash(2,Title,Body)", "loadDiag(2,ok)",
                "loadSysInfo(2)", "loadListView(2,con,1)", "setPageNavigation(2,false)", "setPaging(2,3,1)",
                "setItemOrder(2,asc)", "showPage(2,1)", "syncNvram(2,P1=1)", "provCheck(2)", "reboot(2)"),
                Device.EXT_BOARD.calls);
        assertEquals(-1, boards.showPage(1, 1));
    }

    @Test
    public void pageAndListItemsArriveWithTheirJson() throws Exception {
        Device.EXT_BOARD.connected[0] = true;
        // A fully filled item and a reference-only item, so the JSON of both forms can be
        // compared.
        ExtListItem full = new ExtListItem();
        full.setId(1);
        full.setLabelText("Alice");
        full.setLedColor(ExtBoardManager.ITEM_LED_GREEN);
        ExtListItem ref = new ExtListItem();
        ref.setId(2);
        ref.setRef(5);
        ExtPageItem page = new ExtPageItem();
        page.setItems(Arrays.asList(full, ref));

        assertEquals(0, boards.setPageItem(0, page));
        assertEquals(0, boards.setListItem(0, ref));
        // The board receives the very page object passed in, not a copy.
        assertSame(page, Device.EXT_BOARD.pages.get(0));
        // Fields that were never set still appear with their defaults: colours -1, the second
        // label empty, icon as the text null, led_flash false.
        String fullJson = "{\"id\":1,\"label_text\":\"Alice\",\"label_color\":-1,\"label2_text\":\"\",\"label2_color\":-1,"
                + "\"icon\":\"null\",\"led_flash\":false,\"led_color\":2,\"event_param\":0}";
        // The item with a ref set is written as just its id and ref, while the full item carries
        // every field inside the page's items array.
        assertEquals("setPageItem(0,{\"id\":0,\"text\":\"1\",\"items\":[" + fullJson + ",{\"id\":2,\"ref\":5}]})",
                Device.EXT_BOARD.calls.get(0));
        assertEquals("setListItem(0,{\"id\":2,\"ref\":5})", Device.EXT_BOARD.calls.get(1));

        // Quote, backslash and newline must survive a round trip through JSONObject, which only
        // works if getJson escapes them.
        String quoted = "Say \"hi\" \\ bye\n";
        full.setLabelText(quoted);
        page.setLabelText(quoted);
        JSONObject json = new JSONObject(page.getJson());
        assertEquals(quoted, json.getString("text"));
        assertEquals(quoted, json.getJSONArray("items").getJSONObject(0).getString("label_text"));
    }

    @Test
    public void connectedChecksReadTheBoards() throws Exception {
        // Nothing is connected after setUp, so the any-board check starts false.
        assertFalse(boards.isAnyExtBoardConnected());
        Device.EXT_BOARD.connect(3, true);
        assertTrue(boards.isExtBoardConnected(3));
        assertFalse(boards.isExtBoardConnected(0));
        assertTrue(boards.isAnyExtBoardConnected());
        // Disconnecting the only connected channel turns the any-board check false again.
        Device.EXT_BOARD.connect(3, false);
        assertFalse(boards.isAnyExtBoardConnected());
    }

    // J39
    @Test
    public void eventCallbackHearsKeysAndSystemInfoOnItsLooper() throws Exception {
        // The callback is bound to the main looper, so its notify methods run only when that
        // looper is idled.
        ExtEventCallback events = new ExtEventCallback(Looper.getMainLooper()) {
            @Override public void notifyKeyEvent(int channel, ExtKeyEvent keyEvent) {
                heard.add(channel + ":" + keyEvent);
            }

            @Override public void notifySysInfoEvent(int channel, SysInfoEvent sysInfoEvent) {
                heard.add(channel + ":" + sysInfoEvent);
            }
        };
        boards.addEventListener(events.callback);
        Device.EXT_BOARD.connect(1, true);
        ExtKeyEvent key = new ExtKeyEvent();
        key.setType(ExtBoardManager.EVENT_TYPE_KEY_PRESSED);
        key.setSlot(4);
        // A key press and a system-info request both queue events; the list stays empty until idle
        // runs them.
        Device.EXT_BOARD.pressKey(1, key);
        assertEquals(0, boards.reqSysInfo(1));
        assertTrue(heard.isEmpty());
        idle();
        // The expected strings are the toString forms of the key event and the system-info event
        // for channel 1.
        assertEquals(Arrays.asList("1:ExtKeyEvent type 0,slot 4,param 0",
                "1:fw_ver 1.0.0.1,partNumber GBX20,macAddr 00:0b:82:ee:00:01"), heard);

        // After removal, the same press and request must add nothing, so the count stays at the
        // two from before.
        boards.removeEventListener(events.callback);
        Device.EXT_BOARD.pressKey(1, key);
        boards.reqSysInfo(1);
        idle();
        assertEquals(2, heard.size());
    }

    @Test
    public void stateCallbackHearsConnectionsAndProvisionReplies() throws Exception {
        ExtStateCallback states = new ExtStateCallback(Looper.getMainLooper()) {
            @Override public void notifyExtState(int channel, int connected) {
                heard.add("state " + channel + "=" + connected);
            }

            @Override public void notifyProvReply(int channel, String result) {
                heard.add("prov " + channel + "=" + result);
            }
        };
        boards.addStateListener(states.callback);
        // Connecting reports state 1 for the channel, and provRequest answers PROV_DONE; both wait
        // for idle.
        Device.EXT_BOARD.connect(0, true);
        boards.provRequest(0);
        idle();
        assertEquals(Arrays.asList("state 0=1", "prov 0=" + ExtBoardManager.PROV_DONE), heard);

        // Once the listener is removed, neither the disconnect nor a second request reaches the
        // list.
        boards.removeStateListener(states.callback);
        Device.EXT_BOARD.connect(0, false);
        boards.provRequest(0);
        idle();
        assertEquals(2, heard.size());
    }
}
