/*
 * Describes one row of a board's list view: id, two coloured labels, an icon, LED colour and blink
 * flag, a parameter for key events and an optional ref. It travels to the service as a Parcelable
 * and also renders itself as JSON. getJson picks between the full form built by toString and a
 * short id-and-ref form. ExtPageItem embeds each item's getJson in its page JSON.
 */
package com.gs.net;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ExtListItem implements android.os.Parcelable {
    int id ;
    String  labelText = "";
    String  labelText2 = "";
    /**
     * Colours are ARGB ints from android.graphics.Color, white unless set.
     */
    int  labelColor = Color.WHITE;
    int  labelColor2 = Color.WHITE;
    String  icon;
    boolean ledBlink; //default no blink
    int  ledColor = 0; // default no LED flash
    int eventParam;
    /**
     * -1 means no reference; any other value makes getJson emit only id and ref.
     */
    int ref = -1;

    public ExtListItem() {
    }

    @Override
    public String toString() {
        // Colors are written as signed ARGB ints, so Color.WHITE prints as -1. A null icon appears
        // as the quoted text "null". Texts are escaped as JSON strings.
        StringBuilder builder = new StringBuilder();
        builder.append("{")
                .append("\"id\":")
                .append(id)
                .append(",\"label_text\":")
                .append(JSONObject.quote(String.valueOf(labelText)))
                .append(",\"label_color\":")
                .append(labelColor)
                .append(",\"label2_text\":")
                .append(JSONObject.quote(String.valueOf(labelText2)))
                .append(",\"label2_color\":")
                .append(labelColor2)
                .append(",\"icon\":")
                .append(JSONObject.quote(String.valueOf(icon)))
                .append(",\"led_flash\":")
                .append(ledBlink)
                .append(",\"led_color\":")
                .append(ledColor)
                .append(",\"event_param\":")
                .append(eventParam)
                .append("}");
        return builder.toString();
    }

    public String getJson() {
        // Example: id 3 with ref 7 gives {"id":3,"ref":7}, with labels, colours, icon and LED
        // settings left out.
        if (ref == -1) {
            return toString();
        } else {
            StringBuilder builder = new StringBuilder();
            return builder.append("{")
                    .append("\"id\":")
                    .append(id)
                    .append(",\"ref\":")
                    .append(ref)
                    .append("}")
                    .toString();
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format and must match the Parcel constructor step for step;
        // labelText2, labelColor2 and ref come after eventParam.
        parcel.writeInt(id);
        parcel.writeString(labelText);
        parcel.writeInt(labelColor);
        parcel.writeString(icon);
        // Sent as a one-element array; the constructor reads it back into an array of length one.
        parcel.writeBooleanArray(new boolean[]{ledBlink});
        parcel.writeInt(ledColor);
        parcel.writeInt(eventParam);
        parcel.writeString(labelText2);
        parcel.writeInt(labelColor2);
        parcel.writeInt(ref);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ExtListItem(Parcel in) {
        id  = in.readInt();
        // readString can give null here, which toString still prints as the quoted text "null"
        // through String.valueOf.
        labelText = in.readString();
        labelColor  = in.readInt();
        icon  = in.readString();
        boolean[] ledf = new boolean[1];
        in.readBooleanArray(ledf);
        ledBlink = ledf[0];
        ledColor  = in.readInt();
        eventParam = in.readInt();
        labelText2 = in.readString();
        labelColor2 = in.readInt();
        ref = in.readInt();
    }

    public static final Creator<ExtListItem> CREATOR = new Creator<ExtListItem>() {
        @Override
        public ExtListItem createFromParcel(Parcel in) {
            return new ExtListItem(in);
        }

        @Override
        public ExtListItem[] newArray(int size) {
            return new ExtListItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public boolean isLedBlink() {
        return ledBlink;
    }

    public int getEventParam() {
        return eventParam;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public int getLedColor() {
        return ledColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabelText2() {
        return labelText2;
    }

    public int getRef() {
        return ref;
    }

    public int getLabelColor2() {
        return labelColor2;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEventParam(int eventParam) {
        this.eventParam = eventParam;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public void setLedBlink(boolean ledBlink) {
        this.ledBlink = ledBlink;
    }

    public void setLedColor(int ledColor) {
        this.ledColor = ledColor;
    }

    public void setLabelText2(String labelText2) {
        this.labelText2 = labelText2;
    }

    public void setLabelColor2(int labelColor2) {
        this.labelColor2 = labelColor2;
    }

    public void setRef(int ref) {
        this.ref = ref;
    }
}
