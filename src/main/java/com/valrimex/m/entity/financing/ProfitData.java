/*
 * Carries three ShouYi doubles and a liXiDate String, read through getters and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must agree on order
 * and type.
 */
package com.valrimex.m.entity.financing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Getters only: the fields are filled from JSON or a Parcel, and otherwise stay 0.0 and null.
 */
public class ProfitData implements Parcelable {

    private double dingTouShouYi;
    private double huoQiShouYi;
    private double teQuanShouYi;
    private String liXiDate;

    public double getDingTouShouYi() {
        return dingTouShouYi;
    }

    public double getHuoQiShouYi() {
        return huoQiShouYi;
    }

    public String getLiXiDate() {
        return liXiDate;
    }

    public double getTeQuanShouYi() {
        return teQuanShouYi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is huoQi, dingTou, teQuan, then liXiDate, which differs from the
        // declaration order. Only the match with the Parcel constructor matters.
        dest.writeDouble(this.huoQiShouYi);
        dest.writeDouble(this.dingTouShouYi);
        dest.writeDouble(this.teQuanShouYi);
        dest.writeString(this.liXiDate);
    }

    public ProfitData() {
    }

    /**
     * Must read in the same order as writeToParcel. Swapping two of the double reads would
     * silently exchange their values rather than fail.
     */
    protected ProfitData(Parcel in) {
        this.huoQiShouYi = in.readDouble();
        this.dingTouShouYi = in.readDouble();
        this.teQuanShouYi = in.readDouble();
        this.liXiDate = in.readString();
    }

    public static final Parcelable.Creator<ProfitData> CREATOR = new Parcelable.Creator<ProfitData>() {
        @Override
        public ProfitData createFromParcel(Parcel source) {
            return new ProfitData(source);
        }

        @Override
        public ProfitData[] newArray(int size) {
            return new ProfitData[size];
        }
    };
}
