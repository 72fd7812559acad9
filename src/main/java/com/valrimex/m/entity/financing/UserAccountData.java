/*
 * Holds six Capital amounts as doubles: jiXi, feiJiXi, tiYan, dongJie, dingTou and yaoQing.
 * Getters and setters store the values unchanged, and the class passes between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the six values in declaration
 * order and must keep that order in step.
 */
package com.valrimex.m.entity.financing;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAccountData implements Parcelable {
    /**
     * Nothing here relates the six amounts to one another, and each setter changes only its own
     * field.
     */
    private double jiXiCapital;
    private double feiJiXiCapital;
    private double tiYanCapital;
    private double dongJieCapital;
    private double dingTouCapital;
    private double yaoQingCapital;

    public double getJiXiCapital() {
        return jiXiCapital;
    }

    public void setJiXiCapital(double jiXiCapital) {
        this.jiXiCapital = jiXiCapital;
    }

    public double getFeiJiXiCapital() {
        return feiJiXiCapital;
    }

    public void setFeiJiXiCapital(double feiJiXiCapital) {
        this.feiJiXiCapital = feiJiXiCapital;
    }

    public double getTiYanCapital() {
        return tiYanCapital;
    }

    public void setTiYanCapital(double tiYanCapital) {
        this.tiYanCapital = tiYanCapital;
    }

    public double getDongJieCapital() {
        return dongJieCapital;
    }

    public void setDongJieCapital(double dongJieCapital) {
        this.dongJieCapital = dongJieCapital;
    }

    public double getDingTouCapital() {
        return dingTouCapital;
    }

    public void setDingTouCapital(double dingTouCapital) {
        this.dingTouCapital = dingTouCapital;
    }

    public double getYaoQingCapital() {
        return yaoQingCapital;
    }

    public void setYaoQingCapital(double yaoQingCapital) {
        this.yaoQingCapital = yaoQingCapital;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six values are doubles, so an order mismatch with the Parcel constructor raises no
        // error. Writing jiXiCapital then feiJiXiCapital but reading them the other way round
        // silently swaps the two amounts.
        dest.writeDouble(this.jiXiCapital);
        dest.writeDouble(this.feiJiXiCapital);
        dest.writeDouble(this.tiYanCapital);
        dest.writeDouble(this.dongJieCapital);
        dest.writeDouble(this.dingTouCapital);
        dest.writeDouble(this.yaoQingCapital);
    }

    /**
     * Leaves all six amounts at 0.0 until the setters run.
     */
    public UserAccountData() {
    }

    protected UserAccountData(Parcel in) {
        this.jiXiCapital = in.readDouble();
        this.feiJiXiCapital = in.readDouble();
        this.tiYanCapital = in.readDouble();
        this.dongJieCapital = in.readDouble();
        this.dingTouCapital = in.readDouble();
        this.yaoQingCapital = in.readDouble();
    }

    /**
     * Android looks up this field by the name CREATOR; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<UserAccountData> CREATOR = new Parcelable.Creator<UserAccountData>() {
        @Override
        public UserAccountData createFromParcel(Parcel source) {
            return new UserAccountData(source);
        }

        @Override
        public UserAccountData[] newArray(int size) {
            return new UserAccountData[size];
        }
    };
}
