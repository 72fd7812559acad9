/*
 * Carries a province and city name pair between Android components as a Parcelable. It has no
 * setters, and CREATOR rebuilds it from a Parcel.
 */
package com.valrimex.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One city of the bank-area list (UserBankArea/UserBankAreaCityGets), with the province it
 * belongs to.
 */
public class CityData implements Parcelable {

    private String provinceName;
    private String cityName;

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes province, then city. The Parcel constructor must read them in this same order, or
        // the two names swap.
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
    }

    public CityData() {
    }

    protected CityData(Parcel in) {
        this.provinceName = in.readString();
        this.cityName = in.readString();
    }

    /**
     * Parcel calls this to rebuild a CityData, or an array of them.
     */
    public static final Parcelable.Creator<CityData> CREATOR = new Parcelable.Creator<CityData>() {
        @Override
        public CityData createFromParcel(Parcel source) {
            return new CityData(source);
        }

        @Override
        public CityData[] newArray(int size) {
            return new CityData[size];
        }
    };
}
