/*
 * Parcelable two-way lookup between integer account ids and account-type strings, backed by one
 * HashMap. Parceling writes the entry count, then each id and type in map iteration order, and the
 * Parcel constructor reads them back in that same order to rebuild the map.
 */
package com.gs.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class AccountMap implements Parcelable {

    private Map<Integer, String> mAccountMap = new HashMap<>();

    public AccountMap() {
    }

    /**
     * Returns the backing map itself, so changes made through it change this object.
     */
    public Map<Integer, String> getAllAccountMap() {
        return mAccountMap;
    }

    public void putAccount(int accountId, String accountType) {
        mAccountMap.put(accountId, accountType);
    }

    /**
     * Reverse lookup by linear scan; if several ids share a type, which one wins depends on
     * HashMap iteration order, and -1 means no id maps to the type.
     */
    public int getAccountId(String accountType) {
        for (Integer accountId : mAccountMap.keySet()) {
            if (mAccountMap.get(accountId).equals(accountType)) {
                return accountId;
            }
        }
        return -1;
    }

    public String getAccountType(int accountId) {
        return mAccountMap.get(accountId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAccountMap.size());
        for (Map.Entry<Integer, String> entry : this.mAccountMap.entrySet()) {
            // The key goes through writeValue, so the reader must use readValue and cast to
            // Integer; changing the write or read call on one side only would misalign every later
            // field.
            dest.writeValue(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    protected AccountMap(Parcel in) {
        int size = in.readInt();
        this.mAccountMap = new HashMap<Integer, String>(size);
        for (int i = 0; i < size; i++) {
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            String value = in.readString();
            this.mAccountMap.put(key, value);
        }
    }

    public static final Parcelable.Creator<AccountMap> CREATOR = new Parcelable.Creator<AccountMap>() {
        @Override
        public AccountMap createFromParcel(Parcel source) {
            return new AccountMap(source);
        }

        @Override
        public AccountMap[] newArray(int size) {
            return new AccountMap[size];
        }
    };
}
