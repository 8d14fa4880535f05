package com.gs.net;

import com.gs.net.NetworkConfigInfo;

interface IGsNetworkService {
    NetworkConfigInfo getCurrentNetworkInfo();
    boolean checkLink(String ifname);
    void removeLLdpVLanWhenIfaceLinkChanged(String interfaceName, boolean isUp);
    void proxySync();
    boolean sync802_1xCa();
    boolean sync8021_xCertificate();
    boolean install8021xCertificate(String content, String dstpath, String newFilename);
    void change8021xMode(int mode, String username, String password, boolean restart);
}
