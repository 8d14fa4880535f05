/*
 * Mutable holder for one IPv6 setting: address, prefix length and two DNS servers. The fields are
 * exposed both as public fields and through getters and setters, and the object is parceled so it
 * can pass between processes.
 */
package com.gs.net.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Ipv6 implements Parcelable, Cloneable {

    public String ip;
    /**
     * Defaults to 0 on a new object, and setPrefixlength applies no range check.
     */
    public int prefixlength;
    public String dns1;
    public String dns2;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ip);
        dest.writeInt(this.prefixlength);
        dest.writeString(this.dns1);
        dest.writeString(this.dns2);
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPrefixlength() {
        return prefixlength;
    }

    public void setPrefixlength(int prefixlength) {
        this.prefixlength = prefixlength;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public Ipv6() {
    }

    /**
     * Reads ip, prefixlength, dns1 and dns2 in the order writeToParcel writes them. prefixlength
     * is the only int, so reordering would pair readInt with a string slot.
     */
    protected Ipv6(Parcel in) {
        this.ip = in.readString();
        this.prefixlength = in.readInt();
        this.dns1 = in.readString();
        this.dns2 = in.readString();
    }

    public static final Parcelable.Creator<Ipv6> CREATOR = new Parcelable.Creator<Ipv6>() {
        @Override public Ipv6 createFromParcel(Parcel source) {return new Ipv6(source);}

        @Override public Ipv6[] newArray(int size) {return new Ipv6[size];}
    };
}
