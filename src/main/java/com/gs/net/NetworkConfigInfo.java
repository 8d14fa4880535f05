/*
 * Holds one network configuration as plain strings and int codes: the MAC address, the IPv4
 * address, mask, gateway and two DNS servers, the VPN address, gateway and DNS servers, the IPv6
 * address and DNS servers, and device and type-id strings. It implements Parcelable so it can
 * cross process boundaries. writeToParcel flattens the fields, and the Parcel constructor, reached
 * through CREATOR, rebuilds them in the same order. Values are stored as given, and no setter
 * checks an address format.
 */
package com.gs.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.gs.core.utils.GsMacUtils;

public class NetworkConfigInfo implements Parcelable {

    private String mMac;
    private int mType;
    private String mIp;
    private String mMask;
    private String mGw;
    private String mDns1;
    private String mDns2;
    private String mVpn;
    private String mVpnGw;
    private String mVpnDns1;
    private String mVpnDns2;
    private String mIp6;
    private int mType6;
    private String mIPv6Dns1;
    private String mIPv6Dns2;
    /**
     * mTypeId and mDev get no default in the no-argument constructor, and neither do the VPN
     * gateway and VPN DNS fields, so they stay null until set. Parcel.writeString accepts null,
     * and the reader restores it as null.
     */
    private String mTypeId;
    private String mDev;

    public NetworkConfigInfo() {
        setType(0);
        String strMac = GsMacUtils.getOemFactoryMac(0, 8) + ":00:00:00";
        setMac(strMac);
        setIP("0.0.0.0");
        setMask("0.0.0.0");
        setGateway("0.0.0.0");
        setDns1("0.0.0.0");
        setDns2("0.0.0.0");
        setVpn("0.0.0.0");
        setIPv6("0:0:0:0:0:0:0:0");
        setType6(0);
        setIPv6Dns1("0:0:0:0:0:0:0:0");
        setIPv6Dns2("0:0:0:0:0:0:0:0");
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: mType, mDev, mTypeId, mMac,
     * mIp, mGw, mDns1, mDns2, mMask, the four VPN strings, mIp6, mType6 and the two IPv6 DNS
     * strings. Changing the order in one method without the other shifts every later value, for
     * example putting the gateway into mDns1.
     */
    protected NetworkConfigInfo(Parcel in) {
        mType = in.readInt();
        mDev = in.readString();
        mTypeId = in.readString();
        mMac = in.readString();
        mIp = in.readString();
        mGw = in.readString();
        mDns1 = in.readString();
        mDns2 = in.readString();
        mMask = in.readString();
        mVpn = in.readString();
        mVpnGw = in.readString();
        mVpnDns1 = in.readString();
        mVpnDns2 = in.readString();
        mIp6 = in.readString();
        mType6 = in.readInt();
        mIPv6Dns1 = in.readString();
        mIPv6Dns2 = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<NetworkConfigInfo> CREATOR = new Parcelable.Creator<NetworkConfigInfo>() {
        @Override
        public NetworkConfigInfo createFromParcel(Parcel in) {
            return new NetworkConfigInfo(in);
        }

        @Override
        public NetworkConfigInfo[] newArray(int size) {
            return new NetworkConfigInfo[size];
        }
    };

    public void setTypeId(String id) {
        mTypeId = id;
    }

    public String getTypeId() {
        return mTypeId;
    }

    public void setDev(String dev){
        mDev = dev;
    }

    public String getDev() {
        return mDev;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setType6(int type6) {
        mType6 = type6;
    }

    public int getType6() {
        return mType6;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public String getMac() {
        return mMac;
    }

    public void setIP(String ip) {
        mIp = ip;
    }

    public String getIp() {
        return mIp;
    }

    public void setIPv6(String ip6) {
        mIp6 = ip6;
    }

    public String getIpv6() {
        return mIp6;
    }

    public void setGateway(String gw) {
        mGw = gw;
    }

    public String getGateway() {
        return mGw;
    }

    public void setDns1(String dns1) {
        mDns1 = dns1;
    }

    public String getDns1() {
        return mDns1;
    }

    public void setDns2(String dns2) {
        mDns2 = dns2;
    }

    public String getDns2() {
        return mDns2;
    }

    public void setIPv6Dns1(String dns1) {
        mIPv6Dns1 = dns1;
    }

    public String getIPv6Dns1() {
        return mIPv6Dns1;
    }

    public void setIPv6Dns2(String dns2) {
        mIPv6Dns2 = dns2;
    }

    public String getIPv6Dns2() {
        return mIPv6Dns2;
    }

    public void setMask(String str) {
        mMask = str;
    }

    public String getMask() {
        return mMask;
    }

    public void setVpn(String str) {
        mVpn = str;
    }

    public String getVpn() {
        return mVpn;
    }

    public void setVpnGw(String str) {
        mVpnGw = str;
    }

    public String getVpnGw() {
        return mVpnGw;
    }

    public void setVpnDns1(String str) {
        mVpnDns1 = str;
    }

    public String getVpnDns1() {
        return mVpnDns1;
    }

    public void setVpnDns2(String str) {
        mVpnDns2 = str;
    }

    public String getVpnDns2() {
        return mVpnDns2;
    }


    /**
     * Returns 0 because the object holds only strings and ints, with no file descriptors to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor reads against, and the two int
     * fields sit first and fifteenth in the stream.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mType);
        dest.writeString(mDev);
        dest.writeString(mTypeId);
        dest.writeString(mMac);
        dest.writeString(mIp);
        dest.writeString(mGw);
        dest.writeString(mDns1);
        dest.writeString(mDns2);
        dest.writeString(mMask);
        dest.writeString(mVpn);
        dest.writeString(mVpnGw);
        dest.writeString(mVpnDns1);
        dest.writeString(mVpnDns2);
        dest.writeString(mIp6);
        dest.writeInt(mType6);
        dest.writeString(mIPv6Dns1);
        dest.writeString(mIPv6Dns2);
    }

    /**
     * Produces one log line that leaves out mDev, mTypeId, mVpnGw, mVpnDns1 and mVpnDns2, so two
     * objects that differ only in those fields print the same.
     */
    @Override
    public String toString() {
        return "network config info: mac:" + mMac +
                " mType:" + mType + " mType6:" + mType6 +
                " IP:" + mIp + " Gateway:" + mGw + " DNS1:" + mDns1 + " DNS2:" + mDns2 +
                " netmask:" + mMask + " vpn:" + mVpn +
                " IPv6:" + mIp6 + " mIPv6Dns1:" + mIPv6Dns1 + " mIPv6Dns2:" + mIPv6Dns2;
    }
}
