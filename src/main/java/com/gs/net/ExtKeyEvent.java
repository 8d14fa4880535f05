/*
 * Carries one key event from a board across binder: slot, type, a parameter, a navigation flag and
 * a repeat count for held keys. writeToParcel and the Parcel constructor must read and write the
 * fields in the same order.
 */
package com.gs.net;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtKeyEvent implements Parcelable{
    /**
     * -1 means no slot, so isSlotKeyEvent returns false until setSlot gives 0 or more.
     */
    int slot = -1; //event's slot id
    int param;
    int type; //event type
    boolean nav;
    int repeatCount; //for key held

    public ExtKeyEvent(){
    }
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setParam(int param) {
        this.param = param;
    }

    public int getParam() {
        return param;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    public void setNav(boolean nav) {
        this.nav = nav;
    }

    public boolean isNav() {
        return nav;
    }
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }
    public String toString(){
        // Leaves out nav and repeatCount.
        return "ExtKeyEvent type "+type+",slot "+slot+",param "+param;
    }

    //whether if it is a key event for slot
    //if not, it is for list item
    public boolean isSlotKeyEvent(){
        return slot > -1;
    }

    protected ExtKeyEvent(Parcel in) {
        slot = in.readInt();
        param = in.readInt();
        type = in.readInt();
        // The boolean travels as a one-element array; readBooleanArray throws if the written
        // length differs from this array's.
        boolean[] nv = new boolean[1];
        in.readBooleanArray(nv);
        nav = nv[0];
        repeatCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(slot);
        dest.writeInt(param);
        dest.writeInt(type);
        dest.writeBooleanArray(new boolean[]{nav});
        dest.writeInt(repeatCount);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ExtKeyEvent> CREATOR = new Parcelable.Creator<ExtKeyEvent>() {
        @Override
        public ExtKeyEvent createFromParcel(Parcel in) {
            return new ExtKeyEvent(in);
        }


        @Override
        public ExtKeyEvent[] newArray(int size) {
            return new ExtKeyEvent[size];
        }
    };
}
