/*
 * Carries a firmware version, part number and MAC address string as a Parcelable event. getType
 * returns the constant ExtBoardManager.EVENT_TYPE_SYS_INFO whatever the field values are.
 */
package com.gs.net;

import android.os.Parcel;
import android.os.Parcelable;

public class SysInfoEvent implements Parcelable {
	String fwVersion;
	String partNumber;
	String macAddress;

	public SysInfoEvent() {
	}

	public String toString() {
		return "fw_ver " + fwVersion + ",partNumber " + partNumber + ",macAddr " + macAddress;
	}

    public int getType(){
        return ExtBoardManager.EVENT_TYPE_SYS_INFO;
    }

	public String getFwVersion() {
		return fwVersion;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setFwVersion(String fwVersion) {
		this.fwVersion = fwVersion;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	/**
	 * Reads fwVersion, partNumber and macAddress in the same order writeToParcel writes them. The
	 * type tag is not parceled because getType returns a constant.
	 */
	public SysInfoEvent(Parcel in){
		fwVersion  = in.readString();
        partNumber = in.readString();
        macAddress = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(fwVersion);
        parcel.writeString(partNumber);
        parcel.writeString(macAddress);
	}

	public static final Creator<SysInfoEvent> CREATOR
			= new Creator<SysInfoEvent>() {
		
		public SysInfoEvent[] newArray(int size) {
			return new SysInfoEvent[size];
		}
		
		public SysInfoEvent createFromParcel(Parcel parcel) {
			return new SysInfoEvent(parcel);
		}
	};

}
