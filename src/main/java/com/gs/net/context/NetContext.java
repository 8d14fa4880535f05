/*
 * Groups shared network-setting types: how an IP address is assigned, which IPv4 or IPv6 item a
 * request targets, the 802.1X mode of an Ethernet link, and an EAPConfig bundle of mode, user name
 * and password. IpAssignment and Ethernet8021xMode map external codes to constants and fall back
 * to a fixed default on unknown input.
 */
package com.gs.net.context;

import android.text.TextUtils;

public class NetContext {

    public enum IpAssignment {
        /* DHCP */
        DHCP("0"),
        /* Static IP */
        STATIC("1"),
        /* PPPoE */
        PPPOE("2"),
        /* Not assigned */
        UNASSIGNED("3");

        public final String IpTypeString;

        IpAssignment(String name) {
            IpTypeString = name;
        }

        /**
         * Matches against the string code, not the enum name. "2" gives PPPOE, while null, empty,
         * "PPPOE" or "9" all give DHCP, so an unknown code cannot be told apart from DHCP.
         */
        public static IpAssignment findIpAssignment(String value) {
            if (TextUtils.isEmpty(value)) {
                return DHCP;
            }
            for (IpAssignment temp : IpAssignment.values()) {
                if (value.equals(temp.IpTypeString)) {
                    return temp;
                }
            }
            return DHCP;
        }
    }

    public enum Ipv4InfoType {
        IP,
        MASK,
        GATEWAY,
        DNS1,
        DNS2,
        DOMAIN_NAME,
        ALL,
    }

    public enum Ipv6InfoType {
        IP,
        PREFIXLENGTH,
        DNS1,
        DNS2,
        ALL,
    }

    public enum Ethernet8021xMode {
        /**
         * The numeric codes are not in declaration order: TLS is 2 and PEAP is 3, so ordinal() and
         * value differ for these two.
         */
        NONE(0), MD5(1), PEAP(3), TLS(2);

        public int value;

        Ethernet8021xMode(int value) {
            this.value = value;
        }

        /**
         * Returns the constant whose value matches, so 3 gives PEAP, and any unmatched value gives
         * NONE.
         */
        public static Ethernet8021xMode Ethernet8021xMode(int value) {
            for (Ethernet8021xMode temp : Ethernet8021xMode.values()) {
                if (temp.value == value) {
                    return temp;
                }
            }
            return NONE;
        }

        /**
         * Returns constant names in declaration order, NONE, MD5, PEAP, TLS, so an index into this
         * array is the ordinal and not the value. Passing index 2 to Ethernet8021xMode(int) would
         * give TLS while the array shows PEAP.
         */
        public static String[] getModeStrings() {
            Ethernet8021xMode[] mode = values();
            String[] modes = new String[mode.length];
            for (int i = 0; i < mode.length; i++) {
                modes[i] = mode[i].toString();
            }
            return modes;
        }
    }

    public static class EAPConfig {
        public Ethernet8021xMode mXmode;
        public String mUsername;
        public String mPassword;

        public EAPConfig(Ethernet8021xMode mXmode, String mUsername, String mPassword) {
            this.mXmode = mXmode;
            this.mUsername = mUsername;
            this.mPassword = mPassword;
        }

        public EAPConfig() {
        }

        @Override public String toString() {
            final StringBuilder sb = new StringBuilder("EAPConfig{");
            sb.append("mXmode=").append(mXmode);
            sb.append(", mUsername='").append(mUsername).append('\'');
            sb.append(", mPassword='").append(mPassword).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
