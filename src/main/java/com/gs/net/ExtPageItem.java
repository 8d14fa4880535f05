/*
 * Groups a page's id, title text and list items for a board's list view. It goes to the service as
 * a Parcelable and can render itself as JSON. In that JSON each ExtListItem contributes its own
 * getJson.
 */
package com.gs.net;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.List;

public class ExtPageItem implements android.os.Parcelable{

    int id;
    String labelText;
    List<ExtListItem> items;

    public ExtPageItem() {
        // id is still 0 here, so the default label is "1"; a later setId does not change it.
        labelText = ""+(id+1);
    }

    @Override
    public String toString() {
        // Example: a new page with no items gives {"id":0,"text":"1","items":[]}.
        StringBuilder builder = new StringBuilder();
        builder.append("{")
                .append("\"id\":")
                .append(id)
                .append(",\"text\":")
                .append(JSONObject.quote(String.valueOf(labelText)));

        builder.append(",\"items\":[");
        // A null or empty list gives "items":[]. Items are joined by commas with
        // no trailing comma, and each one goes through getJson, so items with a ref shrink to id
        // and ref.
        for(int i = 0; items != null && i < items.size(); i++) {

            ExtListItem item = items.get(i);
            builder.append(item.getJson());
            if(i == items.size() - 1) {
                break;
            } else {
                builder.append(",");
            }
        }
        builder.append("]}");
        return builder.toString();
    }

    public String getJson(){
        return toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(labelText);
        // Each item is written through ExtListItem.writeToParcel; a null list is written as a
        // marker that createTypedArrayList reads back as null.
        parcel.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ExtPageItem(Parcel in) {
        id = in.readInt();
        labelText = in.readString();
        items = in.createTypedArrayList(ExtListItem.CREATOR);
    }

    public static final Creator<ExtPageItem> CREATOR = new Creator<ExtPageItem>() {
        @Override
        public ExtPageItem createFromParcel(Parcel in) {
            return new ExtPageItem(in);
        }

        @Override
        public ExtPageItem[] newArray(int size) {
            return new ExtPageItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public void setItems(List<ExtListItem> items) {
        // The list is kept as given, so the caller's later changes show in the next toString or
        // parcel.
        this.items = items;
    }

    public List<ExtListItem> getItems() {
        return items;
    }

}
