package standin;

import com.gs.net.IGsNetworkService;
import com.gs.net.NetworkConfigInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's network service, "gs_network_service": it holds the current network
 * configuration and link states, keeps the 802.1x files it is sent (by file name) and the last
 * 802.1x mode, and counts the syncs it is asked for.
 */
public class NetworkService extends IGsNetworkService.Stub {
    /** Built on first use: its defaults read nvram, which must be registered first. */
    public NetworkConfigInfo current;
    public final Map<String, Boolean> links = new ConcurrentHashMap<>();
    /** "iface:up" or "iface:down", one per LLDP VLAN removal. */
    public final List<String> vlanRemovals = new CopyOnWriteArrayList<>();
    /** The 802.1x files sent, by target file name (ca.pem, user.pem, user.prv). */
    public final Map<String, String> certificates = new ConcurrentHashMap<>();
    public int proxySyncs;
    public int caSyncs;
    public int certificateSyncs;
    public int eapMode = -1;
    public String eapUsername;
    public String eapPassword;
    public boolean eapRestart;

    @Override public NetworkConfigInfo getCurrentNetworkInfo() {
        if (current == null) {
            current = new NetworkConfigInfo();
        }
        return current;
    }

    @Override public boolean checkLink(String ifname) {
        return ifname != null && links.getOrDefault(ifname, false);
    }

    @Override public void removeLLdpVLanWhenIfaceLinkChanged(String interfaceName, boolean isUp) {
        vlanRemovals.add(interfaceName + (isUp ? ":up" : ":down"));
    }

    @Override public void proxySync() {
        proxySyncs++;
    }

    @Override public boolean sync802_1xCa() {
        caSyncs++;
        return certificates.containsKey("ca.pem");
    }

    @Override public boolean sync8021_xCertificate() {
        certificateSyncs++;
        return certificates.containsKey("user.pem") && certificates.containsKey("user.prv");
    }

    /** Keeps the text under its new file name; nothing to keep (null text or name) fails. */
    @Override public boolean install8021xCertificate(String content, String dstpath, String newFilename) {
        if (content == null || newFilename == null) {
            return false;
        }
        certificates.put(newFilename, content);
        return true;
    }

    @Override public void change8021xMode(int mode, String username, String password, boolean restart) {
        eapMode = mode;
        eapUsername = username;
        eapPassword = password;
        eapRestart = restart;
    }
}
