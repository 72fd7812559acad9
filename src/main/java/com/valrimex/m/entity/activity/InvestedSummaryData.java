/*
 * Two-field summary that can be passed through a Parcel: a touZi count held as a string and a buy
 * amount held as a double. The write and read sides handle the string first and the double second,
 * and must keep that order.
 */
package com.valrimex.m.entity.activity;

import android.os.Parcel;
import android.os.Parcelable;

public class InvestedSummaryData implements Parcelable {

    private String touZiCount;
    private double buyAmount;

    public double getBuyAmount() {
        return buyAmount;
    }

    public String getTouZiCount() {
        return touZiCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.touZiCount);
        dest.writeDouble(this.buyAmount);
    }

    /**
     * Leaves touZiCount null and buyAmount 0.0.
     */
    public InvestedSummaryData() {
    }

    protected InvestedSummaryData(Parcel in) {
        this.touZiCount = in.readString();
        this.buyAmount = in.readDouble();
    }

    public static final Parcelable.Creator<InvestedSummaryData> CREATOR = new Parcelable.Creator<InvestedSummaryData>() {
        @Override
        public InvestedSummaryData createFromParcel(Parcel source) {
            return new InvestedSummaryData(source);
        }

        @Override
        public InvestedSummaryData[] newArray(int size) {
            return new InvestedSummaryData[size];
        }
    };
}
