/*
 * Holds one dingTou holding: an id, amount, day count, two rates, dingTouFrom, buy time and heYue
 * repay date. Its Parcel form keeps only the id, holdingAmount and dayCount. A copy rebuilt
 * through CREATOR has those three set, while the rates come back 0.0 and the remaining strings
 * null.
 */
package com.valrimex.m.entity.financing;

import android.os.Parcel;
import android.os.Parcelable;

public class AssetsRegularData implements Parcelable {

    private String dingTouId;
    private double holdingAmount;
    private int dayCount;
    private double basicYearRate;
    private double extendRate;
    private String dingTouFrom;
    private String buyTime;
    private String heYueRepayDate;

    public String getDingTouId() {
        return dingTouId;
    }

    public double getHoldingAmount() {
        return holdingAmount;
    }

    public double getBasicYearRate() {
        return basicYearRate;
    }

    public double getExtendRate() {
        return extendRate;
    }

    public String getDingTouFrom() {
        return dingTouFrom;
    }

    public String getBuyTime() {
        return buyTime;
    }
    public String getHeYueRepayDate() {
        return heYueRepayDate;
    }

    public int getDayCount() {
        return dayCount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dingTouId);
        dest.writeDouble(this.holdingAmount);

        dest.writeInt(this.dayCount);
    }

    /**
     * Leaves strings null and numbers zero.
     */
    public AssetsRegularData() {
    }

    protected AssetsRegularData(Parcel in) {
        this.dingTouId = in.readString();
        this.holdingAmount = in.readDouble();
        this.dayCount = in.readInt();
    }

    public static final Parcelable.Creator<AssetsRegularData> CREATOR = new Parcelable.Creator<AssetsRegularData>() {
        @Override
        public AssetsRegularData createFromParcel(Parcel source) {
            return new AssetsRegularData(source);
        }

        @Override
        public AssetsRegularData[] newArray(int size) {
            return new AssetsRegularData[size];
        }
    };
}
