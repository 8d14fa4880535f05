/*
 * Tests that the network manager forwards to the Device network service and reads and writes its
 * settings through NvramManager. Proxy, host name, IP assignment and static IPv4/IPv6 values are
 * checked by the items they land in. 802.1X is checked through certificate uploads, mode switches
 * and the restart that reads its stored configuration. Wi-Fi static or DHCP settings are checked
 * on a WifiConfiguration. setUp resets the shared certificate map and sets eapMode to -1, so a
 * test can tell that no mode switch was sent by seeing -1 unchanged.
 */
package com.gs.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.IpConfiguration;
import android.net.StaticIpConfiguration;
import android.net.wifi.WifiConfiguration;

import com.gs.core.security.GsCertContext;
import com.gs.core.security.GsSecurityManager;
import com.gs.core.utils.GsMacUtils;
import com.gs.net.context.NetContext;
import com.gs.net.entity.Ipv4;
import com.gs.net.entity.Ipv6;
import com.gs.nvram.NvramManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import standin.Device;
import testsupport.TestCerts;

@RunWith(RobolectricTestRunner.class)
public class GsNetworkManagerTest {
    private GsNetworkManager network;
    private NvramManager nvram;

    @Before
    public void setUp() {
        // Installs Device before either singleton is fetched, so both talk to the installed
        // services.
        Device.install();
        network = GsNetworkManager.instance();
        nvram = NvramManager.instance();
        nvram.set("base_model", "GSC3510");
        // Clears the colon-prefixed item, the same form temporarySet writes, so no earlier test's
        // value carries over.
        nvram.set(":oem_id", "");
        Device.NETWORK.certificates.clear();
        // -1 is outside the mode values the tests expect, so it marks that no switch reached the
        // service.
        Device.NETWORK.eapMode = -1;
    }

    /**
     * Fills every Ipv4 field. Callers pass null for fields a per-field setter will not read.
     */
    private static Ipv4 ipv4(String ip, String mask, String gateway, String dns1, String dns2, String domain) {
        Ipv4 ipv4 = new Ipv4();
        ipv4.ip = ip;
        ipv4.mask = mask;
        ipv4.gateway = gateway;
        ipv4.dns1 = dns1;
        ipv4.dns2 = dns2;
        ipv4.domainName = domain;
        return ipv4;
    }

    // J19
    @Test
    public void serviceCallsReachTheNetworkService() {
        // Before the service is given an address, the info reports the default address.
        NetworkConfigInfo info = network.getCurrentNetworkInfo();
        assertEquals("0.0.0.0", info.getIp());
        Device.NETWORK.current.setIP("192.0.2.10");
        assertEquals("192.0.2.10", network.getCurrentNetworkInfo().getIp());

        Device.NETWORK.links.put("eth0", true);
        assertTrue(network.checkLink("eth0"));
        assertFalse(network.checkLink("wlan0"));
        // Passing false for the link state is recorded by the service as eth0:down, and the test
        // reads the latest entry.
        network.removeLLdpVLanWhenIfaceLinkChanged("eth0", false);
        assertEquals("eth0:down", Device.NETWORK.vlanRemovals.get(Device.NETWORK.vlanRemovals.size() - 1));

        int proxySyncs = Device.NETWORK.proxySyncs;
        network.proxySync();
        assertEquals(proxySyncs + 1, Device.NETWORK.proxySyncs);
        // With no CA file held by the service the sync reports false, and it turns true once
        // ca.pem exists. The client certificate sync stays false because none was stored.
        assertFalse(network.sync802_1xCa());
        Device.NETWORK.certificates.put("ca.pem", "pem");
        assertTrue(network.sync802_1xCa());
        assertFalse(network.sync8021_xCertificate());
    }

    // J50
    @Test
    public void factoryMacIsAbsentHereSoTheDefaultsCarryNull() {
        // No factory MAC exists in this environment, so both lookups give null.
        assertNull(GsMacUtils.getOemFactoryMac());
        assertNull(GsMacUtils.getOemFactoryMac(0, 8));
        NetworkConfigInfo info = new NetworkConfigInfo();
        // The default MAC text begins with the absent factory value written as null, followed by
        // three zero bytes.
        assertEquals("null:00:00:00", info.getMac());
        assertEquals("0:0:0:0:0:0:0:0", info.getIpv6());
        assertNull(info.getVpnGw());
    }

    // J20
    @Test
    public void proxySettingsLandInTheirItems() {
        // setGlobalProxy and setGlobalProxyHttps each store host and port joined by a colon, in
        // items 1552 and 1553.
        assertTrue(network.setGlobalProxy("proxy.lan", 8080));
        assertEquals("proxy.lan:8080", nvram.get("1552"));
        assertTrue(network.setGlobalProxyHttps("secure.lan", 8443));
        assertEquals("secure.lan:8443", nvram.get("1553"));
        // An empty host is refused and item 1552 keeps the earlier value.
        assertFalse(network.setGlobalProxy("", 8080));
        assertEquals("proxy.lan:8080", nvram.get("1552"));

        network.setProxyUseNamePasswd("bob", "pw");
        assertEquals("bob", nvram.get("22300"));
        assertEquals("pw", nvram.get("22301"));
        // Each enable flag is stored as 1 or 0 in its own item: HTTP in 22306, HTTPS in 22307 and
        // the master switch in 22305.
        network.setEnableHttpProxy(true);
        network.setEnableHttpsProxy(false);
        network.setEnableProxy(true);
        assertEquals("1", nvram.get("22306"));
        assertEquals("0", nvram.get("22307"));
        assertEquals("1", nvram.get("22305"));

        assertTrue(network.setGlobalProxyExcludedDomains("localhost,*.lan"));
        assertEquals("localhost,*.lan", nvram.get("22011"));
        // An empty exclusion list is refused and the stored list is kept.
        assertFalse(network.setGlobalProxyExcludedDomains(""));
        assertEquals("localhost,*.lan", nvram.get("22011"));
    }

    // J21
    @Test
    public void eightOhTwoOneXFilesAndModes() throws Exception {
        // The supported modes come back in a fixed order: NONE, MD5, PEAP, TLS.
        assertArrayEquals(new String[] {"NONE", "MD5", "PEAP", "TLS"}, network.getEthernet8021xModes());
        File ca = new File("target/8021x-ca.pem");
        Files.write(ca.toPath(), "CA TEXT".getBytes());

        // The file's contents are copied into the service's certificate store. The CA is held as
        // ca.pem and the private key as user.prv.
        assertTrue(network.uploadEthernet8021xCaCert("PEAP", ca.getPath()));
        assertEquals("CA TEXT", Device.NETWORK.certificates.get("ca.pem"));
        assertTrue(network.uploadEthernet8021xClientCert("TLS", ca.getPath()));
        assertTrue(network.uploadEthernet8021xKeyCert("TLS", ca.getPath()));
        assertEquals("CA TEXT", Device.NETWORK.certificates.get("user.prv"));
        // With a client certificate now present, the certificate sync reports true, unlike
        // earlier.
        assertTrue(network.sync8021_xCertificate());

        // The MD5 switch sends that mode's value and the user name without the restart flag;
        // eapRestart is set only by the automatic restart.
        assertTrue(network.switchEthernet8021xToMd5("alice", "pw"));
        assertEquals(NetContext.Ethernet8021xMode.MD5.value, Device.NETWORK.eapMode);
        assertEquals("alice", Device.NETWORK.eapUsername);
        assertFalse(Device.NETWORK.eapRestart);
        // PEAP arrives as mode 3 and NONE as 0; switching to NONE also clears the stored user
        // name.
        assertTrue(network.switchEthernet8021xToPeap("carol", "pw2"));
        assertEquals(3, Device.NETWORK.eapMode);
        assertTrue(network.switchEthernet8021xToNone());
        assertEquals(0, Device.NETWORK.eapMode);
        assertNull(Device.NETWORK.eapUsername);
    }

    @Test
    public void uploadsAreRefusedForModesThatDoNotUseThem() throws Exception {
        File ca = new File("target/8021x-ca.pem");
        Files.write(ca.toPath(), "CA TEXT".getBytes());
        // An upload is refused when the mode does not use that file. The mode name is matched
        // case-sensitively, so peap fails where PEAP succeeds.
        assertFalse(network.uploadEthernet8021xCaCert("MD5", ca.getPath()));
        assertFalse(network.uploadEthernet8021xCaCert("peap", ca.getPath()));
        assertFalse(network.uploadEthernet8021xClientCert("PEAP", ca.getPath()));
        assertFalse(network.uploadEthernet8021xKeyCert("NONE", ca.getPath()));
        // An empty path or a missing file is also refused, and no refusal stores anything.
        assertFalse(network.uploadEthernet8021xCaCert("TLS", ""));
        assertFalse(network.uploadEthernet8021xCaCert("TLS", "target/no-such.pem"));
        assertTrue(Device.NETWORK.certificates.isEmpty());
    }

    @Test
    public void tlsTakesItsUserNameFromTheMachineCertificate() throws Exception {
        // Builds the PKCS#12 whose certificate is issued to CN=dev01, then removes any machine
        // certificate so the first switch has none to read.
        TestCerts.make();
        GsSecurityManager.instance().deleteUserCert(GsCertContext.USER_CERT_TYPE.MACHINE);
        // Without a machine certificate the TLS switch fails and sends nothing, so eapMode keeps
        // the -1 from setUp.
        assertFalse(network.switchEthernet8021xToTls());
        assertEquals(-1, Device.NETWORK.eapMode);

        GsSecurityManager.instance().installPKCS12(TestCerts.P12.getPath(),
                GsCertContext.USER_CERT_TYPE.MACHINE, TestCerts.PASSWORD);
        // The name and password arguments are ignored: the user name comes from the certificate's
        // CN, and the password is sent as an empty string.
        assertTrue(network.switchEthernet8021xToTls("ignored", "ignored"));
        assertEquals(NetContext.Ethernet8021xMode.TLS.value, Device.NETWORK.eapMode);
        assertEquals("dev01", Device.NETWORK.eapUsername);
        assertEquals("", Device.NETWORK.eapPassword);
    }

    @Test
    public void autoRestartResendsTheStoredConfiguration() {
        // Items 7901, 7902 and 7903 hold the stored mode, user and password that the restart reads
        // back and resends with the restart flag set.
        nvram.set("7901", "3");
        nvram.set("7902", "dave");
        nvram.set("7903", "pw3");
        assertTrue(network.autoRestartEthernet8021xWhenConfigChanged());
        assertEquals(3, Device.NETWORK.eapMode);
        assertEquals("dave", Device.NETWORK.eapUsername);
        assertEquals("pw3", Device.NETWORK.eapPassword);
        assertTrue(Device.NETWORK.eapRestart);

        // With the stored mode 0 the call still returns true but sends nothing, so the reset -1
        // remains.
        Device.NETWORK.eapMode = -1;
        nvram.set("7901", "0");
        assertTrue(network.autoRestartEthernet8021xWhenConfigChanged());
        assertEquals(-1, Device.NETWORK.eapMode);
    }

    // J22
    @Test
    public void hostNameAndIpAssignment() {
        // An empty name makes getHostName return localhost.
        assertTrue(network.setHostName("room-7"));
        assertEquals("room-7", network.getHostName());
        assertTrue(network.setHostName(""));
        assertEquals("localhost", network.getHostName());
        // 63 characters are accepted and 64 refused, and the refused name leaves the 63-character
        // one in place.
        char[] name = new char[63];
        Arrays.fill(name, 'a');
        assertTrue(network.setHostName(new String(name)));
        assertFalse(network.setHostName(new String(name) + "b"));
        assertEquals(new String(name), network.getHostName());

        // An empty item 8 reads as DHCP; STATIC is stored there as 1, and a null assignment is
        // refused.
        nvram.set("8", "");
        assertEquals(NetContext.IpAssignment.DHCP, network.getIpAssignment());
        assertTrue(network.setIpAssignment(NetContext.IpAssignment.STATIC));
        assertEquals("1", nvram.get("8"));
        assertEquals(NetContext.IpAssignment.STATIC, network.getIpAssignment());
        assertFalse(network.setIpAssignment(null));
    }

    // J23
    @Test
    public void staticIpv4PerFieldAndAll() {
        Ipv4 all = ipv4("192.0.2.20", "255.255.255.0", "192.0.2.1", "198.51.100.53", "198.51.100.54", "example.org");
        // The address is split across items: the first octet goes to item 9 and the last to item
        // 12.
        assertTrue(network.setStaticIpv4(NetContext.Ipv4InfoType.ALL, all));
        assertEquals("192", nvram.get("9"));
        assertEquals("20", nvram.get("12"));
        Ipv4 back = network.getStaticIPv4(NetContext.Ipv4InfoType.ALL);
        assertEquals("192.0.2.20", back.ip);
        assertEquals("255.255.255.0", back.mask);
        assertEquals("192.0.2.1", back.gateway);
        assertEquals("198.51.100.53", back.dns1);
        assertEquals("198.51.100.54", back.dns2);
        assertEquals("example.org", back.domainName);

        // Per-field calls read and write only that field; the returned Ipv4 leaves the other
        // fields null, as the DNS2 read shows for ip.
        network.setStaticIpv4(NetContext.Ipv4InfoType.GATEWAY, ipv4(null, null, "192.0.2.254", null, null, null));
        assertEquals("192.0.2.254", network.getStaticIPv4(NetContext.Ipv4InfoType.GATEWAY).gateway);
        Ipv4 onlyDns = network.getStaticIPv4(NetContext.Ipv4InfoType.DNS2);
        assertEquals("198.51.100.54", onlyDns.dns2);
        assertNull(onlyDns.ip);
        network.setStaticIpv4(NetContext.Ipv4InfoType.DOMAIN_NAME, ipv4(null, null, null, null, null, "example.net"));
        assertEquals("example.net", network.getStaticIPv4(NetContext.Ipv4InfoType.DOMAIN_NAME).domainName);
    }

    @Test
    public void malformedIpv4AddressIsLeftUnwritten() {
        network.setStaticIpv4(NetContext.Ipv4InfoType.IP, ipv4("192.0.2.30", null, null, null, null, null));
        // A three-part address is not written even though the call returns true, so the earlier
        // address is read back.
        assertTrue(network.setStaticIpv4(NetContext.Ipv4InfoType.IP, ipv4("192.0.2", null, null, null, null, null)));
        assertEquals("192.0.2.30", network.getStaticIPv4(NetContext.Ipv4InfoType.IP).ip);

        // With ALL and a two-part mask, the valid address is still written but the mask set just
        // before is kept.
        Ipv4 all = ipv4("192.0.2.31", "255.255", "192.0.2.1", "198.51.100.53", "198.51.100.54", "example.org");
        network.setStaticIpv4(NetContext.Ipv4InfoType.MASK, ipv4(null, "255.255.0.0", null, null, null, null));
        network.setStaticIpv4(NetContext.Ipv4InfoType.ALL, all);
        assertEquals("192.0.2.31", network.getStaticIPv4(NetContext.Ipv4InfoType.IP).ip);
        assertEquals("255.255.0.0", network.getStaticIPv4(NetContext.Ipv4InfoType.MASK).mask);
    }

    @Test
    public void staticIpv6PerFieldAndAll() {
        Ipv6 ipv6 = new Ipv6();
        ipv6.ip = "2001:db8::20";
        ipv6.prefixlength = 64;
        ipv6.dns1 = "2001:db8::53";
        ipv6.dns2 = "2001:db8::54";
        assertTrue(network.setStaticIpv6(NetContext.Ipv6InfoType.ALL, ipv6));
        Ipv6 back = network.getStaticIPv6(NetContext.Ipv6InfoType.ALL);
        assertEquals("2001:db8::20", back.ip);
        assertEquals(64, back.prefixlength);
        assertEquals("2001:db8::54", back.dns2);

        // Changing prefixlength on the shared object and setting only PREFIXLENGTH changes just
        // that value; reading it back leaves ip null.
        ipv6.prefixlength = 56;
        network.setStaticIpv6(NetContext.Ipv6InfoType.PREFIXLENGTH, ipv6);
        assertEquals(56, network.getStaticIPv6(NetContext.Ipv6InfoType.PREFIXLENGTH).prefixlength);
        assertNull(network.getStaticIPv6(NetContext.Ipv6InfoType.PREFIXLENGTH).ip);
        ipv6.dns1 = "2001:db8::35";
        network.setStaticIpv6(NetContext.Ipv6InfoType.DNS1, ipv6);
        assertEquals("2001:db8::35", network.getStaticIPv6(NetContext.Ipv6InfoType.DNS1).dns1);
    }

    // J24
    @Test
    public void wifiStaticOrDhcpConfiguration() {
        WifiConfiguration config = new WifiConfiguration();
        Ipv4 ipv4 = ipv4("192.0.2.40", "255.255.255.0", "192.0.2.1", "198.51.100.53", "198.51.100.54", "example.org");
        assertTrue(network.setWifiStaticMode(config, ipv4, true));
        IpConfiguration ip = config.getIpConfiguration();
        assertEquals(IpConfiguration.IpAssignment.STATIC, ip.getIpAssignment());
        StaticIpConfiguration statics = ip.getStaticIpConfiguration();
        assertEquals("192.0.2.40/24", statics.getIpAddress().toString());
        assertEquals("192.0.2.1", statics.getGateway().getHostAddress());
        assertEquals(2, statics.getDnsServers().size());
        assertEquals("example.org", statics.getDomains());

        // false switches the same configuration to DHCP.
        assertTrue(network.setWifiStaticMode(config, ipv4, false));
        assertEquals(IpConfiguration.IpAssignment.DHCP, config.getIpConfiguration().getIpAssignment());
        assertFalse(network.setWifiStaticMode(null, ipv4, true));
        // A gateway that does not parse makes the call fail, and the configuration keeps DHCP from
        // the previous call.
        ipv4.gateway = "192.0.2.x";
        assertFalse(network.setWifiStaticMode(config, ipv4, true));
        assertEquals(IpConfiguration.IpAssignment.DHCP, config.getIpConfiguration().getIpAssignment());
    }
}
