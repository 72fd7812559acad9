/*
 * Holds one current holding: an id, target name, buy time, three rates and two lists of Double
 * rates. Only the id and holdingAmount go into a Parcel. An instance rebuilt through CREATOR
 * therefore carries just those two values, with the other strings and lists null and the other
 * rates 0.0. Apart from the Parcel constructor, no code in the class assigns the fields.
 */
package com.valrimex.m.entity.financing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssetsCurrentData implements Parcelable {

    private String baoLoanTouZiId;
    private String targetName;
    private String buyTime;
    private double basicYearRate;
    private double holdingAmount;
    private double userDayRate;
    private List<Double> extendRateList;
    private List<Double> timeRateList;

    public String getBaoLoanTouZiId() {
        return baoLoanTouZiId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public double getBasicYearRate() {
        return basicYearRate;
    }

    public double getHoldingAmount() {
        return holdingAmount;
    }

    public double getUserDayRate() {
        return userDayRate;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes the list changes this
     * object's list too.
     */
    public List<Double> getExtendRateList() {
        return extendRateList;
    }

    public List<Double> getTimeRateList() {
        return timeRateList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baoLoanTouZiId);
        dest.writeDouble(this.holdingAmount);
    }

    public AssetsCurrentData() {
    }

    protected AssetsCurrentData(Parcel in) {
        this.baoLoanTouZiId = in.readString();
        this.holdingAmount = in.readDouble();
    }

    public static final Parcelable.Creator<AssetsCurrentData> CREATOR = new Parcelable.Creator<AssetsCurrentData>() {
        @Override
        public AssetsCurrentData createFromParcel(Parcel source) {
            return new AssetsCurrentData(source);
        }

        @Override
        public AssetsCurrentData[] newArray(int size) {
            return new AssetsCurrentData[size];
        }
    };
}
