/*
 * Client-side facade for device network settings. A lazily built, process-wide instance holds one
 * binder handle to the service registered as gs_network_service. It forwards link checks, proxy
 * sync, 802.1X certificate installs and 802.1X mode switches to that service, and turns a missing
 * handle or a RemoteException into null or false. Proxy, hostname, address-type and static
 * IPv4/IPv6 settings bypass the service: each setter writes NVRAM keys and ends with a commit.
 * Static IPv4 addresses are stored as four octet keys and rejoined as dotted text on read, while
 * Wi-Fi static addressing is written into a caller-supplied WifiConfiguration instead.
 */
package com.gs.net;

import android.net.IpConfiguration;
import android.net.LinkAddress;
import android.net.NetworkUtils;
import android.net.StaticIpConfiguration;
import android.net.wifi.WifiConfiguration;
import android.os.FileUtils;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

import com.gs.core.log.GsLogManager;
import com.gs.core.log.LogContext;
import com.gs.core.security.GsSecurityAdapter;
import com.gs.core.utils.ProductUtil;
import com.gs.net.context.NetContext;
import com.gs.net.entity.Ipv4;
import com.gs.net.entity.Ipv6;
import com.gs.nvram.NvramKey;
import com.gs.nvram.NvramManager;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;

/**
 * Singleton reached only through instance(), since the constructor is private; the service handle
 * is its only instance state.
 */
public class GsNetworkManager {
    private static final String TAG = "GsNetworkManager";
    /**
     * Binder proxy assigned once in the constructor and never refreshed, so a failed lookup leaves
     * it null for the life of the instance and every service-backed method short-circuits.
     */
    private IGsNetworkService mService;

    /**
     * volatile so the double-checked locking in instance() publishes a fully constructed object to
     * other threads.
     */
    private volatile static GsNetworkManager instance = null;

    private GsNetworkManager() {
        // asInterface wraps the raw binder from ServiceManager; a null binder yields a null proxy,
        // which is only logged here.
        mService = IGsNetworkService.Stub.asInterface(ServiceManager.getService("gs_network_service"));
        if (mService == null) {
            Log.e(TAG, "Gs Network Manager get service failed!");
        }
    }


    /**
     * 获取GsNetworkManager实例
     *
     * @return GsNetworkManager
     */
    public static GsNetworkManager instance() {
        // The first check skips the class lock once the instance exists; the second check inside
        // the lock stops two threads that both saw null from constructing twice.
        if (instance == null) {
            synchronized (GsNetworkManager.class) {
                if (instance == null) {
                    instance = new GsNetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the service's reply, or null both when the handle is missing and when the binder
     * call fails, so a null result does not say which case occurred.
     */
    public NetworkConfigInfo getCurrentNetworkInfo() {

        if (mService == null) {
            Log.e(TAG, "GsNetwork Manager bind service failed!");
            return null;
        }

        try {
            return mService.getCurrentNetworkInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * check the interface link status.
     * @param ifname  The interface to check.
     * @return true   if link up, otherwise false.
     */
    public boolean checkLink(String ifname) {
        if (mService == null) {
            Log.e(TAG, "GsNetwork Manager bind service failed!");
            return false;

        }

        try {
            // A missing handle or a failed binder call reads as link down rather than as an error.
            return mService.checkLink(ifname);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

    }

    public void removeLLdpVLanWhenIfaceLinkChanged(String interfaceName, boolean isUp) {
        if (mService == null) {
            Log.e(TAG, "GsNetwork Manager bind service failed!");
            return;
        }

        try {
            // The event is forwarded as is with no local work; a binder failure is only printed.
            mService.removeLLdpVLanWhenIfaceLinkChanged(interfaceName, isUp);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Notify the network service to sync the proxy information from nvram.
     */
    public void proxySync() {
        if (mService == null) {
            Log.e(TAG, "GsNetwork Manager bind service failed!");
            return;
        }

        try {
            // Only a notification is sent; the proxy setters below write NVRAM and do not call
            // this themselves.
            mService.proxySync();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sync the 802.1X CA certificate.
     *
     * @return true if success,otherwise false.
     */
    public boolean sync802_1xCa() {
        if (mService == null) {
            Log.e(TAG, "GsNetwork Manager bind service failed!");
            return false;
        }

        // Starts false so a RemoteException reports failure.
        boolean ret = false;
        try {
            ret = mService.sync802_1xCa();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Sync the 802.1X certificates.
     *
     * @return true if success,otherwise false.
     */
    public boolean sync8021_xCertificate() {
        if (mService == null) {
            Log.e(TAG, "GsNetwork Manager bind service failed!");
            return false;
        }

        // Same pattern as sync802_1xCa: false unless the service call itself returns true.
        boolean ret = false;
        try {
            ret = mService.sync8021_xCertificate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 此接口用于设置http/https的网络代理
     *
     * @param host http/https 网络代理的域名
     * @param port http/https 网络代理的端口
     * @return true 成功
     */
    public boolean setGlobalProxy(String host, int port) {
        // Any int port passes the second test, since its decimal text is never empty; only a null
        // or empty host returns false, and the port is not range-checked.
        if(TextUtils.isEmpty(host) || TextUtils.isEmpty(String.valueOf(port))){
            return false;
        }
        // Stored as one host:port string; for example, host proxy.local and port 8080 become
        // proxy.local:8080.
        String hostAndPort = host + ":" + port;
        logAudit("http/https proxy set to " + hostAndPort);
        NvramManager.instance().set(NvramKey.Generic.PROXY_SERVICE_ADDR, hostAndPort);
        // commit persists the staged value; set alone is always followed by commit in these
        // setters.
        NvramManager.instance().commit();
        return true;
    }

    /**
     * 此接口用于设置https的网络代理
     *
     * @param host https 网络代理的域名
     * @param port https 网络代理的端口
     * @return true 成功
     */
    public boolean setGlobalProxyHttps(String host, int port) {
        if(TextUtils.isEmpty(host) || TextUtils.isEmpty(String.valueOf(port))){
            return false;
        }
        String hostAndPort = host + ":" + port;
        logAudit("https proxy set to " + hostAndPort);
        // Uses a separate key from the plain proxy address, so the HTTPS proxy can point
        // elsewhere.
        NvramManager.instance().set(NvramKey.Generic.PROXY_SERVICE_ADDR_HTTPS, hostAndPort);
        NvramManager.instance().commit();
        return true;
    }

    /**
     * 设置代理需要认证的用户名和密码
     *
     * @param name   用户名
     * @param passwd 密码
     */
    public void setProxyUseNamePasswd(String name, String passwd) {
        String nameLog;
        String passwordLog;
        // The user name goes into the audit text, but the password contributes only the word
        // update or clear, never its value.
        if (TextUtils.isEmpty(name)) {
            nameLog = "http/https name clear";
        } else {
            nameLog = "http/https name" + " set to " + name;
        }
        if (TextUtils.isEmpty(passwd)) {
            passwordLog = "http/https password clear";
        } else {
            passwordLog = "http/https password" + " update";
        }
        logAudit(nameLog + "," + passwordLog + ".");
        // Both keys are written even when empty, which is how a stored name or password is
        // cleared.
        NvramManager.instance().set(NvramKey.Generic.PROXY_SERVICE_USENAME, name);
        NvramManager.instance().set(NvramKey.Generic.PROXY_SERVICE_PASSWD, passwd);
        NvramManager.instance().commit();
    }

    /**
     * 设置是否启用http代理
     *
     * @param enable 是否启用
     */
    public void setEnableHttpProxy(boolean enable) {
        // The audit text carries only enable or disable; logAudit prefixes the calling method
        // name, which tells the three switch methods apart.
        logAudit(enable ? "enable." : "disable.");
        if (enable) {
            // Flags are stored as the strings 1 and 0.
            NvramManager.instance().set(NvramKey.Generic.PROXY_HTTP_SWITCH, "1");
        } else {
            NvramManager.instance().set(NvramKey.Generic.PROXY_HTTP_SWITCH, "0");
        }
        NvramManager.instance().commit();
    }

    /**
     * 设置是否启用https代理
     *
     * @param enable 是否启用
     */
    public void setEnableHttpsProxy(boolean enable) {
        logAudit(enable ? "enable." : "disable.");
        if (enable) {
            NvramManager.instance().set(NvramKey.Generic.PROXY_HTTPS_SWITCH, "1");
        } else {
            NvramManager.instance().set(NvramKey.Generic.PROXY_HTTPS_SWITCH, "0");
        }
        NvramManager.instance().commit();
    }

    /**
     * 设置是否启用代理
     *
     * @param enable 是否启用
     */
    public void setEnableProxy(boolean enable) {
        logAudit(enable ? "enable." : "disable.");
        if (enable) {
            // This master switch has its own key, apart from the per-protocol HTTP and HTTPS
            // switches.
            NvramManager.instance().set(NvramKey.Generic.PROXY_SWITCH, "1");
        } else {
            NvramManager.instance().set(NvramKey.Generic.PROXY_SWITCH, "0");
        }
        NvramManager.instance().commit();
    }

    /**
     * 设置代理过滤的地址表，来过滤需要或者不需要使用代理的网址
     *
     * @param excludedList 代理过滤地址列表
     * @return true 成功
     */
    public boolean setGlobalProxyExcludedDomains(String excludedList) {
        // The audit line is written before validation, so a rejected empty list is still logged.
        logAudit("");
        if (TextUtils.isEmpty(excludedList)) {
            return false;
        }
        // The list is stored verbatim; no parsing or separator handling happens here.
        NvramManager.instance().set(NvramKey.Generic.BYPASS_PROXY_FOR, excludedList);
        NvramManager.instance().commit();
        return true;
    }

    /**
     * 获取802.1x所支持的模式
     *
     * @return 802.1x模式的字符串数组
     */
    public String[] getEthernet8021xModes() {
        // Read straight from the mode enum, with no service call or NVRAM access.
        return NetContext.Ethernet8021xMode.getModeStrings();
    }

    /**
     * 安装用于TLS/PEAP认证所需的CA证书,因为只有PEAP/TLS模式会用到CA证书,所以如果是NONE,MD5模式会失败
     *
     * @param mode 8021x模式
     * @param path CA证书文件路径
     * @return true if success, otherwise failed.
     */
    public boolean uploadEthernet8021xCaCert(String mode, String path) {
        logAudit("");
        // The mode is compared with the enum's toString text, case-sensitively; only PEAP or TLS
        // pass, so MD5, NONE or an empty string returns false.
        if (TextUtils.isEmpty(mode)
                || !(mode.equals(NetContext.Ethernet8021xMode.PEAP.toString())
                || mode.equals(NetContext.Ethernet8021xMode.TLS.toString()))) {
            return false;
        }

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // The file's content is sent, not its path, with a null destination path and the fixed
        // name ca.pem.
        return install8021xCertificate(path, null, "ca.pem");
    }

    /**
     * 安装用于TLS认证的客户端证书,因为只有TLS模式会用到客户端证书,所以如果是NONE,MD5模式会失败
     *
     * @param mode 8021x模式
     * @param path Client 证书文件路径
     * @return true if success, otherwise failed.
     */
    public boolean uploadEthernet8021xClientCert(String mode, String path) {
        logAudit("");
        // Only the exact TLS text passes.
        if (TextUtils.isEmpty(mode)
                || !(mode.equals(NetContext.Ethernet8021xMode.TLS.toString()))) {
            return false;
        }

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // The client certificate is sent under the fixed name user.pem.
        return install8021xCertificate(path, null, "user.pem");

    }

    /**
     * 安装用于TLS认证的客户端私钥,因为只有TLS模式会用到客户端私钥,所以如果是NONE,MD5模式会失败
     *
     * @param mode 8021x模式
     * @param path Key 文件路径
     * @return true if success, otherwise failed.
     */
    public boolean uploadEthernet8021xKeyCert(String mode, String path) {
        logAudit("");
        if (TextUtils.isEmpty(mode)
                || !(mode.equals(NetContext.Ethernet8021xMode.TLS.toString()))) {
            return false;
        }

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // The private key is sent as text under the fixed name user.prv.
        return install8021xCertificate(path, null, "user.prv");
    }

    /**
     * Credentials pass through unchanged; true only means the binder call returned, not that
     * authentication worked.
     */
    public boolean switchEthernet8021xToMd5(String username, String password) {
        logAudit("");
        return change8021xMode(NetContext.Ethernet8021xMode.MD5, username, password);
    }

    /**
     * switch the ethernet 802.1x to TLS mode.
     *
     * @param username ignored
     * @param password ignored
     * @return true if success, otherwise false.
     */
    public boolean switchEthernet8021xToTls(String username, String password) {
        logAudit("");
        //use the TLS username from the security adapter
        return switchEthernet8021xToTls();
    }

    public boolean switchEthernet8021xToTls() {
        // The TLS identity comes from the security adapter and the password is always empty; a
        // null identity returns false before any service call.
        String username = GsSecurityAdapter.instance().get8021xTlsUserName();
        String password = "";
        if (username == null) {
            return false;
        }
        return change8021xMode(NetContext.Ethernet8021xMode.TLS, username, password);
    }

    /**
     * switch the ethernet 802.1x to PEAP mode.
     *
     * @param username
     * @param password
     * @return true if success, otherwise false.
     */
    public boolean switchEthernet8021xToPeap(String username, String password) {
        logAudit("");
        // Same path as the MD5 switch, with the PEAP mode value.
        return change8021xMode(NetContext.Ethernet8021xMode.PEAP, username, password);
    }

    /**
     * Disable 802.1x feature.
     *
     * @return true if success or otherwise false.
     */
    public boolean switchEthernet8021xToNone() {
        logAudit("");
        // NONE is sent with null credentials.
        return change8021xMode(NetContext.Ethernet8021xMode.NONE, null, null);
    }

    /**
     * Reads the source file on the caller's side and ships its text over binder; when the file is
     * missing or unreadable, the content argument is null.
     */
    private boolean install8021xCertificate(String srcpath, String dstpath, String newFilename) {
        if (mService == null) {
            Log.e(TAG, "GsNetwork Manager bind service failed!");
            return false;
        }

        try {
            return mService.install8021xCertificate(readFileToString(srcpath), dstpath, newFilename);
        } catch (RemoteException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the file does not exist or reading throws; the IOException is only
     * printed.
     */
    private String readFileToString(String path) {
        String content = null;
        File file = new File(path);
        if (file.exists()) {
            try {
                // Android's FileUtils.readTextFile with a max of 0 reads the whole file, and a
                // null ellipsis adds no truncation marker.
                content = FileUtils.readTextFile(file, 0, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return content;
    }

    /**
     * Sends the enum's numeric value, not its text; the last argument is false on this path and
     * true in autoRestartEthernet8021xWhenConfigChanged.
     */
    private boolean change8021xMode(NetContext.Ethernet8021xMode mode, String username, String password) {
        if (mService == null) {
            Log.e(TAG, "GsNetwork Manager bind service failed!");
            return false;
        }

        try {
            mService.change8021xMode(mode.value, username, password, false);
            // Success only means the call returned without RemoteException, because the service
            // call returns no result here.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Rebuilds the stored 802.1X settings from NVRAM and pushes them to the service again through
     * the same change8021xMode service call.
     */
    public boolean autoRestartEthernet8021xWhenConfigChanged() {
        if (mService == null) {
            Log.e(TAG, "GsNetwork Manager bind service failed!");
            return false;
        }

        String eap = NvramManager.instance().get(NvramKey.Generic.IDENTIFICATION_8021X_MODE);
        // The mode is stored as decimal text; parseInt throws NumberFormatException if the stored
        // value is null or not a decimal integer, and nothing here catches it.
        int eapType = Integer.parseInt(eap);
        Log.d(TAG, "get eap type:" + eapType);
        NetContext.EAPConfig eapConfig = new NetContext.EAPConfig();
        // Maps the stored number back to the enum; the same identity and MD5 password keys feed
        // every mode, TLS included.
        eapConfig.mXmode = NetContext.Ethernet8021xMode.Ethernet8021xMode(eapType);
        eapConfig.mUsername = NvramManager.instance().get(NvramKey.Generic.IDENTITY);
        eapConfig.mPassword = NvramManager.instance().get(NvramKey.Generic.MD5_PASSWORD);

        Log.d(TAG, "restartEthernet8021xDelayed,eap config:" + eapConfig);
        //If 802.1x mode is none, we do nothing.
        if (eapConfig.mXmode == NetContext.Ethernet8021xMode.NONE) {
            Log.d(TAG, "The 802.1x mode not started,ignoring");
            // NONE counts as success without contacting the service.
            return true;
        }
        try {
            // The last argument is true here, while change8021xMode sends false for the same call.
            mService.change8021xMode(eapConfig.mXmode.value, eapConfig.mUsername,
                    eapConfig.mPassword, true);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 设置主机名
     *
     * @param hostName 主机名
     * @return true 成功
     */
    public boolean setHostName(String hostName) {
        //主机名为空时设置为localhost
        if(TextUtils.isEmpty(hostName)){
            // A null or empty name becomes localhost, so the stored value is never empty.
            hostName = "localhost";
        }
        // The length check runs after the default, so localhost (9 characters) always passes; a
        // 64-character name is rejected, logged and not stored.
        if (hostName.length() > 63) {
            logAudit("hostname  is over length limit (max is 63)");
            return false;
        }
        logAudit("hostname:" + hostName);
        NvramManager.instance().set(NvramKey.Generic.DHCP_OPTION_12_HOST_NAME, hostName);
        NvramManager.instance().commit();
        return true;
    }

    /**
     * 获取主机名
     *
     * @return 主机名
     */
    public String getHostName() {
        // Reads the DHCP option 12 key that setHostName writes; no default is applied on read, so
        // an unset key is not turned into localhost.
        return NvramManager.instance().get(NvramKey.Generic.DHCP_OPTION_12_HOST_NAME);
    }

    /**
     * 获取网络的IP获取方式
     *
     * @return IpAssignment
     */
    public NetContext.IpAssignment getIpAssignment() {
        String strValue = NvramManager.instance().get(NvramKey.Generic.ADDRESS_TYPE);
        // Converts the stored text with findIpAssignment; setIpAssignment writes the same key
        // using IpTypeString, so the two must stay in step.
        return NetContext.IpAssignment.findIpAssignment(strValue);
    }

    /**
     * 修改IpAssignment模式
     *
     * @return true 成功
     */
    public boolean setIpAssignment(NetContext.IpAssignment ipAssignment) {
        if (ipAssignment == null) {
            return false;
        }
        logAudit("ipAssignment set to " + ipAssignment);
        // Stores the enum's IpTypeString text, the form that getIpAssignment parses back.
        NvramManager.instance().set(NvramKey.Generic.ADDRESS_TYPE, ipAssignment.IpTypeString);
        NvramManager.instance().commit();
        return true;
    }

    /**
     * 修改IPv4的静态配置信息
     *
     * @param whichToUpdate WhichToUpdate 需要修改的IP 配置
     * @param ipv4          静态IP 配置IP/GATEWAY/MASK/DNS1/DNS2 参数的形
     *                      式为xxx.xxx.xxx.xxx
     * @return 是否修改成功
     */
    public boolean setStaticIpv4(NetContext.Ipv4InfoType whichToUpdate, Ipv4 ipv4) {
        // A null whichToUpdate makes the enum switch below throw NullPointerException, and the
        // chosen Ipv4 field must be non-null because split is called on it.
        logAudit("update " + whichToUpdate);
        switch (whichToUpdate) {
            case IP:
                String[] ips = ipv4.ip.split("\\.", 4);
                if (ips.length == 4) {
                    NvramManager.instance().set(NvramKey.Generic.IPV4_ADDR1, ips[0]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_ADDR2, ips[1]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_ADDR3, ips[2]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_ADDR4, ips[3]);
                }
                break;
            case MASK:
                String[] masks = ipv4.mask.split("\\.", 4);
                if (masks.length == 4) {
                    NvramManager.instance().set(NvramKey.Generic.IPV4_MASK1, masks[0]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_MASK2, masks[1]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_MASK3, masks[2]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_MASK4, masks[3]);
                }
                break;
            case GATEWAY:
                String[] gateways = ipv4.gateway.split("\\.", 4);
                if (gateways.length == 4) {
                    NvramManager.instance().set(NvramKey.Generic.IPV4_GATWARE1, gateways[0]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_GATWARE2, gateways[1]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_GATWARE3, gateways[2]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_GATWARE4, gateways[3]);

                }
                break;
            case DNS1:
                String[] dns1 = ipv4.dns1.split("\\.", 4);
                if (dns1.length == 4) {
                    NvramManager.instance().set(NvramKey.Generic.IPV4_FIRST_DNS1, dns1[0]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_FIRST_DNS2, dns1[1]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_FIRST_DNS3, dns1[2]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_FIRST_DNS4, dns1[3]);
                }
                break;
            case DNS2:
                String[] dns2 = ipv4.dns2.split("\\.", 4);
                if (dns2.length == 4) {
                    NvramManager.instance().set(NvramKey.Generic.IPV4_SECOND_DNS1, dns2[0]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_SECOND_DNS2, dns2[1]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_SECOND_DNS3, dns2[2]);
                    NvramManager.instance().set(NvramKey.Generic.IPV4_SECOND_DNS4, dns2[3]);
                }
                break;
            case DOMAIN_NAME:
                // The domain name is stored whole, without splitting.
                NvramManager.instance().set(NvramKey.Generic.IPV4_DOMAIN_NAME, ipv4.domainName);
                break;
            case ALL:
                // setAllIpv4Static applies the same four-part rule per field; a field that fails
                // it is skipped while the others are still written.
                setAllIpv4Static(ipv4);
                break;
            default:
                break;
        }

        // commit runs for every case, even when a malformed address wrote nothing, and the method
        // still returns true.
        NvramManager.instance().commit();
        return true;
    }


    /**
     * Writes every field in one pass, using the same octet keys as the single-field cases; it does
     * not commit itself, because setStaticIpv4 commits after it returns.
     */
    private void setAllIpv4Static(Ipv4 ipv4) {
        String[] ips = ipv4.ip.split("\\.", 4);
        if (ips.length == 4) {
            NvramManager.instance().set(NvramKey.Generic.IPV4_ADDR1, ips[0]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_ADDR2, ips[1]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_ADDR3, ips[2]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_ADDR4, ips[3]);
        }
        String[] masks = ipv4.mask.split("\\.", 4);
        if (masks.length == 4) {
            NvramManager.instance().set(NvramKey.Generic.IPV4_MASK1, masks[0]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_MASK2, masks[1]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_MASK3, masks[2]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_MASK4, masks[3]);
        }
        String[] gateways = ipv4.gateway.split("\\.", 4);
        if (gateways.length == 4) {
            NvramManager.instance().set(NvramKey.Generic.IPV4_GATWARE1, gateways[0]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_GATWARE2, gateways[1]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_GATWARE3, gateways[2]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_GATWARE4, gateways[3]);
        }
        String[] dns1 = ipv4.dns1.split("\\.", 4);
        if (dns1.length == 4) {
            NvramManager.instance().set(NvramKey.Generic.IPV4_FIRST_DNS1, dns1[0]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_FIRST_DNS2, dns1[1]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_FIRST_DNS3, dns1[2]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_FIRST_DNS4, dns1[3]);
        }
        String[] dns2 = ipv4.dns2.split("\\.", 4);
        if (dns2.length == 4) {
            NvramManager.instance().set(NvramKey.Generic.IPV4_SECOND_DNS1, dns2[0]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_SECOND_DNS2, dns2[1]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_SECOND_DNS3, dns2[2]);
            NvramManager.instance().set(NvramKey.Generic.IPV4_SECOND_DNS4, dns2[3]);
        }
        // The domain name is written as given, with no emptiness check.
        NvramManager.instance().set(NvramKey.Generic.IPV4_DOMAIN_NAME, ipv4.domainName);
    }

    /**
     * 获取Ipv4的静态配置
     *
     * @param whichToGet WhichToGet ，需要获取的IP 配置IP/GATEWAY/MASK/DNS1/DNS2
     * @return Ipv4
     */
    public Ipv4 getStaticIPv4(NetContext.Ipv4InfoType whichToGet) {
        // Returns a fresh Ipv4 with only the requested field filled in; other fields keep whatever
        // the Ipv4 constructor sets.
        String addr;
        Ipv4 ipv4 = new Ipv4();
        switch (whichToGet) {
            case IP:
                StringBuffer ipv4address = new StringBuffer();
                addr = NvramManager.instance().get(NvramKey.Generic.IPV4_ADDR1);
                ipv4address.append(addr).append(".");
                addr = NvramManager.instance().get(NvramKey.Generic.IPV4_ADDR2);
                ipv4address.append(addr).append(".");
                addr = NvramManager.instance().get(NvramKey.Generic.IPV4_ADDR3);
                ipv4address.append(addr).append(".");
                addr = NvramManager.instance().get(NvramKey.Generic.IPV4_ADDR4);
                ipv4address.append(addr);
                ipv4.ip = ipv4address.toString();
                break;
            case MASK:
                StringBuffer ipv4mask = new StringBuffer();
                String mask = NvramManager.instance().get(NvramKey.Generic.IPV4_MASK1);
                ipv4mask.append(mask).append(".");
                mask = NvramManager.instance().get(NvramKey.Generic.IPV4_MASK2);
                ipv4mask.append(mask).append(".");
                mask = NvramManager.instance().get(NvramKey.Generic.IPV4_MASK3);
                ipv4mask.append(mask).append(".");
                mask = NvramManager.instance().get(NvramKey.Generic.IPV4_MASK4);
                ipv4mask.append(mask);
                ipv4.mask = ipv4mask.toString();
                break;
            case GATEWAY:
                StringBuffer ipv4gateway = new StringBuffer();
                String gateway = NvramManager.instance().get(NvramKey.Generic.IPV4_GATWARE1);
                ipv4gateway.append(gateway).append(".");
                gateway = NvramManager.instance().get(NvramKey.Generic.IPV4_GATWARE2);
                ipv4gateway.append(gateway).append(".");
                gateway = NvramManager.instance().get(NvramKey.Generic.IPV4_GATWARE3);
                ipv4gateway.append(gateway).append(".");
                gateway = NvramManager.instance().get(NvramKey.Generic.IPV4_GATWARE4);
                ipv4gateway.append(gateway);
                ipv4.gateway = ipv4gateway.toString();
                break;
            case DNS1:
                StringBuffer ipv4dns1 = new StringBuffer();
                String dns1 = NvramManager.instance().get(NvramKey.Generic.IPV4_FIRST_DNS1);
                ipv4dns1.append(dns1).append(".");
                dns1 = NvramManager.instance().get(NvramKey.Generic.IPV4_FIRST_DNS2);
                ipv4dns1.append(dns1).append(".");
                dns1 = NvramManager.instance().get(NvramKey.Generic.IPV4_FIRST_DNS3);
                ipv4dns1.append(dns1).append(".");
                dns1 = NvramManager.instance().get(NvramKey.Generic.IPV4_FIRST_DNS4);
                ipv4dns1.append(dns1);
                ipv4.dns1 = ipv4dns1.toString();
                break;
            case DNS2:
                StringBuffer ipv4dns2 = new StringBuffer();
                String dns2 = NvramManager.instance().get(NvramKey.Generic.IPV4_SECOND_DNS1);
                ipv4dns2.append(dns2).append(".");
                dns2 = NvramManager.instance().get(NvramKey.Generic.IPV4_SECOND_DNS2);
                ipv4dns2.append(dns2).append(".");
                dns2 = NvramManager.instance().get(NvramKey.Generic.IPV4_SECOND_DNS3);
                ipv4dns2.append(dns2).append(".");
                dns2 = NvramManager.instance().get(NvramKey.Generic.IPV4_SECOND_DNS4);
                ipv4dns2.append(dns2);
                ipv4.dns2 = ipv4dns2.toString();
                break;
            case DOMAIN_NAME:
                ipv4.domainName = NvramManager.instance().get(NvramKey.Generic.IPV4_DOMAIN_NAME);
                break;
            case ALL:
                // ALL fills every field through getAllStaticConfig.
                getAllStaticConfig(ipv4);
                break;
            default:
                break;
        }

        return ipv4;
    }

    /**
     * Mutates the passed object in place instead of returning a new one, and reassembles each
     * address exactly as the single-field cases do.
     */
    private void getAllStaticConfig(Ipv4 ipv4) {
        String addr;
        //IP
        StringBuffer ipv4IP = new StringBuffer();
        addr = NvramManager.instance().get(NvramKey.Generic.IPV4_ADDR1);
        ipv4IP.append(addr).append(".");
        addr = NvramManager.instance().get(NvramKey.Generic.IPV4_ADDR2);
        ipv4IP.append(addr).append(".");
        addr = NvramManager.instance().get(NvramKey.Generic.IPV4_ADDR3);
        ipv4IP.append(addr).append(".");
        addr = NvramManager.instance().get(NvramKey.Generic.IPV4_ADDR4);
        ipv4IP.append(addr);
        ipv4.ip = ipv4IP.toString();

        //MASK
        StringBuffer ipv4mask = new StringBuffer();
        String mask = NvramManager.instance().get(NvramKey.Generic.IPV4_MASK1);
        ipv4mask.append(mask).append(".");
        mask = NvramManager.instance().get(NvramKey.Generic.IPV4_MASK2);
        ipv4mask.append(mask).append(".");
        mask = NvramManager.instance().get(NvramKey.Generic.IPV4_MASK3);
        ipv4mask.append(mask).append(".");
        mask = NvramManager.instance().get(NvramKey.Generic.IPV4_MASK4);
        ipv4mask.append(mask);
        ipv4.mask = ipv4mask.toString();
        //Gateway
        StringBuffer ipv4gateway = new StringBuffer();
        String gateway = NvramManager.instance().get(NvramKey.Generic.IPV4_GATWARE1);
        ipv4gateway.append(gateway).append(".");
        gateway = NvramManager.instance().get(NvramKey.Generic.IPV4_GATWARE2);
        ipv4gateway.append(gateway).append(".");
        gateway = NvramManager.instance().get(NvramKey.Generic.IPV4_GATWARE3);
        ipv4gateway.append(gateway).append(".");
        gateway = NvramManager.instance().get(NvramKey.Generic.IPV4_GATWARE4);
        ipv4gateway.append(gateway);
        ipv4.gateway = ipv4gateway.toString();
        //Dns1
        StringBuffer ipv4dns1 = new StringBuffer();
        String dns1 = NvramManager.instance().get(NvramKey.Generic.IPV4_FIRST_DNS1);
        ipv4dns1.append(dns1).append(".");
        dns1 = NvramManager.instance().get(NvramKey.Generic.IPV4_FIRST_DNS2);
        ipv4dns1.append(dns1).append(".");
        dns1 = NvramManager.instance().get(NvramKey.Generic.IPV4_FIRST_DNS3);
        ipv4dns1.append(dns1).append(".");
        dns1 = NvramManager.instance().get(NvramKey.Generic.IPV4_FIRST_DNS4);
        ipv4dns1.append(dns1);
        ipv4.dns1 = ipv4dns1.toString();
        //Dns2
        StringBuffer ipv4dns2 = new StringBuffer();
        String dns2 = NvramManager.instance().get(NvramKey.Generic.IPV4_SECOND_DNS1);
        ipv4dns2.append(dns2).append(".");
        dns2 = NvramManager.instance().get(NvramKey.Generic.IPV4_SECOND_DNS2);
        ipv4dns2.append(dns2).append(".");
        dns2 = NvramManager.instance().get(NvramKey.Generic.IPV4_SECOND_DNS3);
        ipv4dns2.append(dns2).append(".");
        dns2 = NvramManager.instance().get(NvramKey.Generic.IPV4_SECOND_DNS4);
        ipv4dns2.append(dns2);
        ipv4.dns2 = ipv4dns2.toString();
        //DomainName
        ipv4.domainName = NvramManager.instance().get(NvramKey.Generic.IPV4_DOMAIN_NAME);
    }


    /**
     * 修改IPv6 的静态配置
     *
     * @param whichToUpdate 需要修改的IP 配置
     * @param ipv6          修改后的IPv6 信息
     * @return 是否成功
     */
    public boolean setStaticIpv6(NetContext.Ipv6InfoType whichToUpdate, Ipv6 ipv6) {
        // Unlike IPv4, the address and DNS entries are each stored as one whole string with no
        // format check; a null whichToUpdate makes the switch throw NullPointerException.
        logAudit("update " + whichToUpdate);
        switch (whichToUpdate) {
            case IP:
                NvramManager.instance().set(NvramKey.Generic.STATIC_IPV6_ADDRESS, ipv6.ip);
                break;
            case PREFIXLENGTH:
                NvramManager.instance().set(NvramKey.Generic.IPV6_PREFIX_LENGTH, ipv6.prefixlength);
                break;
            case DNS1:
                NvramManager.instance().set(NvramKey.Generic.DNS_SERVER_1, ipv6.dns1);
                break;
            case DNS2:
                NvramManager.instance().set(NvramKey.Generic.DNS_SERVER_2, ipv6.dns2);
                break;
            case ALL:
                // ALL writes the same four keys as the individual cases.
                NvramManager.instance().set(NvramKey.Generic.STATIC_IPV6_ADDRESS, ipv6.ip);
                NvramManager.instance().set(NvramKey.Generic.IPV6_PREFIX_LENGTH, ipv6.prefixlength);
                NvramManager.instance().set(NvramKey.Generic.DNS_SERVER_1, ipv6.dns1);
                NvramManager.instance().set(NvramKey.Generic.DNS_SERVER_2, ipv6.dns2);
                break;
            default:
                break;
        }
        // Committed and reported as true whichever case ran.
        NvramManager.instance().commit();
        return true;
    }

    /**
     * 获取IPv6 的静态配置
     *
     * @param whichToGet 需要获取的IP配置
     * @return Ipv6
     */
    public Ipv6 getStaticIPv6(NetContext.Ipv6InfoType whichToGet) {
        // Prefix length is read with getInt while the other fields are read as strings; fields not
        // requested stay at their Ipv6 defaults.
        Ipv6 ipv6 = new Ipv6();
        switch (whichToGet) {
            case IP:
                ipv6.ip = NvramManager.instance().get(NvramKey.Generic.STATIC_IPV6_ADDRESS);
                break;
            case PREFIXLENGTH:
                ipv6.prefixlength = NvramManager.instance().getInt(NvramKey.Generic.IPV6_PREFIX_LENGTH);
                break;
            case DNS1:
                ipv6.dns1 = NvramManager.instance().get(NvramKey.Generic.DNS_SERVER_1);
                break;
            case DNS2:
                ipv6.dns2 = NvramManager.instance().get(NvramKey.Generic.DNS_SERVER_2);
                break;
            case ALL:
                ipv6.ip = NvramManager.instance().get(NvramKey.Generic.STATIC_IPV6_ADDRESS);
                ipv6.prefixlength = NvramManager.instance().getInt(NvramKey.Generic.IPV6_PREFIX_LENGTH);
                ipv6.dns1 = NvramManager.instance().get(NvramKey.Generic.DNS_SERVER_1);
                ipv6.dns2 = NvramManager.instance().get(NvramKey.Generic.DNS_SERVER_2);
                break;
            default:
                break;
        }

        return ipv6;
    }

    /**
     * 更新Wi-Fi 的静态IP 配置
     *
     * @param configuration WifiConfiguration 需要更新IP 配置的配置信息
     * @param ipv4          Ipv4 IPv4配置信息
     * @param mode          boolean 是否为静态模式
     * @return true if 成功，否则false。
     */
    public boolean setWifiStaticMode(WifiConfiguration configuration, Ipv4 ipv4, boolean mode) {
        // mode true selects STATIC and false selects DHCP; the audit text records the raw flag.
        logAudit("Wi-Fi DHCP " + mode);
        // A null configuration is logged and returns false, and nothing is changed.
        if (configuration != null) {
            IpConfiguration.IpAssignment ipAssignment = mode ? IpConfiguration.IpAssignment.STATIC
                    : IpConfiguration.IpAssignment.DHCP;
            StaticIpConfiguration staticIpConfiguration = new StaticIpConfiguration();
            IpConfiguration.ProxySettings proxySettings = IpConfiguration.ProxySettings.NONE;
            InetAddress netmask;
            // With mode false or a null ipv4, an empty StaticIpConfiguration is attached, so mode
            // true with a null ipv4 still yields STATIC with no addresses.
            if (ipv4 != null && mode) {

                try {

                    netmask = NetworkUtils.numericToInetAddress(ipv4.mask);
                    staticIpConfiguration.ipAddress = new LinkAddress(NetworkUtils.
                            numericToInetAddress(ipv4.ip), NetworkUtils.
                            netmaskIntToPrefixLength(NetworkUtils.inetAddressToInt((Inet4Address) netmask
                            )));

                    staticIpConfiguration.gateway = NetworkUtils.numericToInetAddress(ipv4.gateway);
                    // dns1 is added before dns2, which fixes their order in the list, and both
                    // must parse or the whole call returns false.
                    staticIpConfiguration.dnsServers.add(NetworkUtils.numericToInetAddress(ipv4.dns1));
                    staticIpConfiguration.dnsServers.add(NetworkUtils.numericToInetAddress(ipv4.dns2));
                } catch (IllegalArgumentException e) {
                    Log.d(TAG, "ipv4 address or dns illgal e = " + e);
                    // Nothing is applied when an address fails to parse.
                    return false;
                }

                // An empty domain leaves the field unset.
                if(!TextUtils.isEmpty(ipv4.domainName)){
                    staticIpConfiguration.domains = ipv4.domainName;
                }
            }

            // The new IpConfiguration replaces the one on the passed object, with proxy NONE and
            // null proxy info; this method only modifies the object and does not save or apply it
            // anywhere.
            configuration.setIpConfiguration(new IpConfiguration(ipAssignment, proxySettings,
                    staticIpConfiguration, null));
        } else {
            Log.d(TAG, "the wifi configuration or ipv4  is null");
            return false;
        }
        return true;
    }


    /**
     * Writes one audit line to the local SETTINGS log and to the system log, naming the public
     * method that was called and its caller; when the product check is false it does nothing.
     */
    private void logAudit(String parameter) {
        if (!ProductUtil.isMercuryMini()) {
            return;
        }

        // Walk the first stack frames until logAudit is found; the frame after it
        // is the GsAPI method, and the one after that is its caller.
        int index = 0;
        // The leading frames of getStackTrace belong to the runtime and vary, so the first four
        // are scanned for logAudit; if it is not found, index stays 0 and the names below come
        // from frames 1 and 2.
        for (int i = 0; i < 4; i++) {
            String methodName = Thread.currentThread().getStackTrace()[i].getMethodName();
            if ("logAudit".equals(methodName)) {
                index = i;
                break;
            }
        }
        // With logAudit at index 2, frame 3 is the public method, such as setHostName, and frame 4
        // is its caller; this holds because every call site invokes logAudit directly from a
        // public method.
        String gsAPIMethod = Thread.currentThread().getStackTrace()[index+1].getMethodName();
        String callerClass = Thread.currentThread().getStackTrace()[index+2].getClassName();
        String callerMethod = Thread.currentThread().getStackTrace()[index+2].getMethodName();
        String preStr = "GS-API:" + gsAPIMethod + " called by "
                + callerClass + "[" + callerMethod + "]";

        // Takes the simple class name, so a.b.Foo gives Foo, and a name with no dot is used whole
        // because lastIndexOf returns -1; for this one class the prefix drops the caller details.
        if ("GrandstreamEthernetData".equals(callerClass.substring(callerClass.lastIndexOf('.') + 1))) {
            preStr = "From Teams Settings," + gsAPIMethod;
        }

        // The same text goes to the local settings log file, with an RFC 5424 timestamp format
        // under the tag NETWORK, and then to the system log.
        GsLogManager.instance().loggingToLocal(LogContext.LOG_FILE_TYPE.SETTINGS, LogContext.TIME_FORMAT.RFC5424,
                "NETWORK", preStr + "," + parameter);
        GsLogManager.sLogi("SETTINGS-NETWORK", preStr + "," + parameter);
    }
}
