/*
 * Carries address, mask, gateway, two DNS servers and a domain name as Strings; nothing here
 * parses or validates them.
 */
package com.gs.net.entity;

/**
 * IPv4 settings with public fields, read and written field by field by GsNetworkManager.
 */
public class Ipv4 {

    public String ip;
    public String mask;
    public String gateway;
    public String dns1;
    public String dns2;
    public String domainName;

    /**
     * Leaves all fields null.
     */
    public Ipv4() {
    }
}
