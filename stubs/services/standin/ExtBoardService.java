package standin;

import android.os.RemoteException;

import com.gs.net.ExtBoardManager;
import com.gs.net.ExtKeyEvent;
import com.gs.net.ExtListItem;
import com.gs.net.ExtPageItem;
import com.gs.net.IGsExtBoardEvent;
import com.gs.net.IGsExtBoardService;
import com.gs.net.IGsExtBoardState;
import com.gs.net.SysInfoEvent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's extension board service, "gs_ext_board_service", with boards 0 to 3.
 * It keeps each call as "name(id,args)", the last page and list item per board, and the
 * listeners; connect() and pressKey() play a board being plugged in or a key on it, and the
 * listeners hear them. A call to a board that is not connected answers -1, else 0.
 */
public class ExtBoardService extends IGsExtBoardService.Stub {
    public final boolean[] connected = new boolean[ExtBoardManager.EXT_BOARD_NUM];
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final Map<Integer, ExtPageItem> pages = new ConcurrentHashMap<>();
    public final Map<Integer, ExtListItem> listItems = new ConcurrentHashMap<>();
    public final List<IGsExtBoardEvent> eventListeners = new CopyOnWriteArrayList<>();
    public final List<IGsExtBoardState> stateListeners = new CopyOnWriteArrayList<>();
    public String firmwareVersion = "1.0.0.1";
    public String partNumber = "GBX20";

    private int call(int id, String name, Object... args) {
        StringBuilder line = new StringBuilder(name).append('(').append(id);
        for (Object arg : args) {
            line.append(',').append(arg);
        }
        calls.add(line.append(')').toString());
        return id >= 0 && id < connected.length && connected[id] ? 0 : -1;
    }

    /** Plugs board id in or out, and tells the state listeners. */
    public void connect(int id, boolean isConnected) throws RemoteException {
        connected[id] = isConnected;
        for (IGsExtBoardState listener : stateListeners) {
            listener.notifyExtState(id, isConnected ? 1 : 0);
        }
    }

    /** A key event on board id, heard by the event listeners. */
    public void pressKey(int id, ExtKeyEvent event) throws RemoteException {
        for (IGsExtBoardEvent listener : eventListeners) {
            listener.notifyKeyEvent(id, event);
        }
    }

    @Override public int sendCommand(int id, byte[] cmd, int len) {
        return call(id, "sendCommand", new String(cmd, 0, Math.min(len, cmd.length)));
    }

    @Override public void addEventListener(IGsExtBoardEvent ev) {
        if (ev != null && !eventListeners.contains(ev)) {
            eventListeners.add(ev);
        }
    }

    @Override public void removeEventListener(IGsExtBoardEvent ev) {
        eventListeners.remove(ev);
    }

    @Override public void addStateListener(IGsExtBoardState st) {
        if (st != null && !stateListeners.contains(st)) {
            stateListeners.add(st);
        }
    }

    @Override public void removeStateListener(IGsExtBoardState st) {
        stateListeners.remove(st);
    }

    @Override public boolean isExtBoardConnected(int id) {
        return id >= 0 && id < connected.length && connected[id];
    }

    @Override public int setScreenSaver(int id, boolean isOn) {
        return call(id, "setScreenSaver", isOn);
    }

    @Override public int setScreenActive(int id, boolean isOn, int brightness) {
        return call(id, "setScreenActive", isOn, brightness);
    }

    @Override public int setMacAddr(int id, String mac) {
        return call(id, "setMacAddr", mac);
    }

    /** The board answers with its system information, heard by the event listeners. */
    @Override public int reqSysInfo(int id) throws RemoteException {
        int ret = call(id, "reqSysInfo");
        if (ret == 0) {
            SysInfoEvent info = new SysInfoEvent();
            info.setFwVersion(firmwareVersion);
            info.setPartNumber(partNumber);
            info.setMacAddress(String.format("00:0b:82:ee:00:%02x", id));
            for (IGsExtBoardEvent listener : eventListeners) {
                listener.notifySysInfoEvent(id, info);
            }
        }
        return ret;
    }

    @Override public int loadSplash(int id) {
        return call(id, "loadSplash");
    }

    @Override public int setSplash(int id, String title, String body) {
        return call(id, "setSplash", title, body);
    }

    @Override public int loadDiag(int id, String result) {
        return call(id, "loadDiag", result);
    }

    @Override public int loadSysInfo(int id) {
        return call(id, "loadSysInfo");
    }

    @Override public int loadListView(int id, String type, int page) {
        return call(id, "loadListView", type, page);
    }

    @Override public int setPageNavigation(int id, boolean isNav) {
        return call(id, "setPageNavigation", isNav);
    }

    @Override public int setPaging(int id, int total, int current) {
        return call(id, "setPaging", total, current);
    }

    @Override public int setItemOrder(int id, String sort) {
        return call(id, "setItemOrder", sort);
    }

    @Override public int showPage(int id, int pageNumber) {
        return call(id, "showPage", pageNumber);
    }

    @Override public int setPageItem(int id, ExtPageItem page) {
        pages.put(id, page);
        return call(id, "setPageItem", page.getJson());
    }

    @Override public int setListItem(int id, ExtListItem item) {
        listItems.put(id, item);
        return call(id, "setListItem", item.getJson());
    }

    @Override public void syncNvram(int id, String nvram) {
        call(id, "syncNvram", nvram);
    }

    /** The board takes the provisioning and answers ProvDone, heard by the state listeners. */
    @Override public void provRequest(int id) throws RemoteException {
        if (call(id, "provRequest") == 0) {
            for (IGsExtBoardState listener : stateListeners) {
                listener.notifyProvReply(id, ExtBoardManager.PROV_DONE);
            }
        }
    }

    @Override public void provCheck(int id) {
        call(id, "provCheck");
    }

    @Override public void reboot(int id) {
        call(id, "reboot");
    }
}
