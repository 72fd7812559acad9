/*
 * Parcelable wrapper around one province name with no setter; the name is set only by the Parcel
 * constructor or from outside the class.
 */
package com.valrimex.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProvinceData implements Parcelable {

    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.provinceName);
    }

    /**
     * Leaves provinceName null.
     */
    public ProvinceData() {
    }

    protected ProvinceData(Parcel in) {
        this.provinceName = in.readString();
    }

    public static final Parcelable.Creator<ProvinceData> CREATOR = new Parcelable.Creator<ProvinceData>() {
        @Override
        public ProvinceData createFromParcel(Parcel source) {
            return new ProvinceData(source);
        }

        @Override
        public ProvinceData[] newArray(int size) {
            return new ProvinceData[size];
        }
    };
}
