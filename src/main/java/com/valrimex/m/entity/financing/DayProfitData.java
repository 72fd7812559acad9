/*
 * Holds figures for six groups: huoQi, teQuan, yaoQing, dingTou15, dingTou30 and dingTou90. Each
 * group has two doubles and a String rate, and a single dayZongShouYi double follows them. Getters
 * and setters read and write the fields directly, with no checks or rounding. The class is a
 * Parcelable, so instances can pass between Android components. writeToParcel and the Parcel
 * constructor form a pair: they must handle all 19 values in the same order and with the same
 * types, and CREATOR is how Android rebuilds an instance from that stream.
 */
package com.valrimex.m.entity.financing;

import android.os.Parcel;
import android.os.Parcelable;

public class DayProfitData implements Parcelable {
    /**
     * Fields come in triples per group, ZiChan then ShouYi then Rate, and both Parcel methods walk
     * the groups in this same triple order.
     */
    private double huoQiZiChan;
    private double huoQiShouYi;
    /**
     * Rate fields are Strings and are stored exactly as given, so they may be null or any text;
     * nothing in this class parses them into numbers.
     */
    private String huoQiRate;
    private double teQuanZiChan;
    private double teQuanShouYi;
    private String teQuanRate;
    private double yaoQingZiChan;
    private double yaoQingShouYi;
    private String yaoQingRate;
    private double dingTou15ZiChan;
    private double dingTou15ShouYi;
    private String dingTou15Rate;
    private double dingTou30ZiChan;
    private double dingTou30ShouYi;
    private String dingTou30Rate;
    private double dingTou90ZiChan;
    private double dingTou90ShouYi;
    private String dingTou90Rate;
    /**
     * Stored only as set through its setter; nothing in this class derives it from the other
     * fields or keeps it in step with them.
     */
    private double dayZongShouYi;

    public double getHuoQiZiChan() {
        return huoQiZiChan;
    }

    public void setHuoQiZiChan(double huoQiZiChan) {
        this.huoQiZiChan = huoQiZiChan;
    }

    public double getHuoQiShouYi() {
        return huoQiShouYi;
    }

    public void setHuoQiShouYi(double huoQiShouYi) {
        this.huoQiShouYi = huoQiShouYi;
    }

    public String getHuoQiRate() {
        return huoQiRate;
    }

    public void setHuoQiRate(String huoQiRate) {
        this.huoQiRate = huoQiRate;
    }

    public double getTeQuanZiChan() {
        return teQuanZiChan;
    }

    public void setTeQuanZiChan(double teQuanZiChan) {
        this.teQuanZiChan = teQuanZiChan;
    }

    public double getTeQuanShouYi() {
        return teQuanShouYi;
    }

    public void setTeQuanShouYi(double teQuanShouYi) {
        this.teQuanShouYi = teQuanShouYi;
    }

    public String getTeQuanRate() {
        return teQuanRate;
    }

    public void setTeQuanRate(String teQuanRate) {
        this.teQuanRate = teQuanRate;
    }

    public double getYaoQingZiChan() {
        return yaoQingZiChan;
    }

    public void setYaoQingZiChan(double yaoQingZiChan) {
        this.yaoQingZiChan = yaoQingZiChan;
    }

    public double getYaoQingShouYi() {
        return yaoQingShouYi;
    }

    public void setYaoQingShouYi(double yaoQingShouYi) {
        this.yaoQingShouYi = yaoQingShouYi;
    }

    public String getYaoQingRate() {
        return yaoQingRate;
    }

    public void setYaoQingRate(String yaoQingRate) {
        this.yaoQingRate = yaoQingRate;
    }

    public double getDingTou15ZiChan() {
        return dingTou15ZiChan;
    }

    public void setDingTou15ZiChan(double dingTou15ZiChan) {
        this.dingTou15ZiChan = dingTou15ZiChan;
    }

    public double getDingTou15ShouYi() {
        return dingTou15ShouYi;
    }

    public void setDingTou15ShouYi(double dingTou15ShouYi) {
        this.dingTou15ShouYi = dingTou15ShouYi;
    }

    public String getDingTou15Rate() {
        return dingTou15Rate;
    }

    public void setDingTou15Rate(String dingTou15Rate) {
        this.dingTou15Rate = dingTou15Rate;
    }

    public double getDingTou30ZiChan() {
        return dingTou30ZiChan;
    }

    public void setDingTou30ZiChan(double dingTou30ZiChan) {
        this.dingTou30ZiChan = dingTou30ZiChan;
    }

    public double getDingTou30ShouYi() {
        return dingTou30ShouYi;
    }

    public void setDingTou30ShouYi(double dingTou30ShouYi) {
        this.dingTou30ShouYi = dingTou30ShouYi;
    }

    public String getDingTou30Rate() {
        return dingTou30Rate;
    }

    public void setDingTou30Rate(String dingTou30Rate) {
        this.dingTou30Rate = dingTou30Rate;
    }

    public double getDingTou90ZiChan() {
        return dingTou90ZiChan;
    }

    public void setDingTou90ZiChan(double dingTou90ZiChan) {
        this.dingTou90ZiChan = dingTou90ZiChan;
    }

    public double getDingTou90ShouYi() {
        return dingTou90ShouYi;
    }

    public void setDingTou90ShouYi(double dingTou90ShouYi) {
        this.dingTou90ShouYi = dingTou90ShouYi;
    }

    public String getDingTou90Rate() {
        return dingTou90Rate;
    }

    public void setDingTou90Rate(String dingTou90Rate) {
        this.dingTou90Rate = dingTou90Rate;
    }

    public double getDayZongShouYi() {
        return dayZongShouYi;
    }

    public void setDayZongShouYi(double dayZongShouYi) {
        this.dayZongShouYi = dayZongShouYi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.huoQiZiChan);
        dest.writeDouble(this.huoQiShouYi);
        dest.writeString(this.huoQiRate);
        dest.writeDouble(this.teQuanZiChan);
        dest.writeDouble(this.teQuanShouYi);
        dest.writeString(this.teQuanRate);
        dest.writeDouble(this.yaoQingZiChan);
        dest.writeDouble(this.yaoQingShouYi);
        dest.writeString(this.yaoQingRate);
        dest.writeDouble(this.dingTou15ZiChan);
        dest.writeDouble(this.dingTou15ShouYi);
        dest.writeString(this.dingTou15Rate);
        dest.writeDouble(this.dingTou30ZiChan);
        dest.writeDouble(this.dingTou30ShouYi);
        dest.writeString(this.dingTou30Rate);
        dest.writeDouble(this.dingTou90ZiChan);
        dest.writeDouble(this.dingTou90ShouYi);
        dest.writeString(this.dingTou90Rate);
        // Written last, so it is the 19th value and must stay the last read in the Parcel
        // constructor.
        dest.writeDouble(this.dayZongShouYi);
    }

    /**
     * Leaves every double at 0.0 and every rate at null until the setters run.
     */
    public DayProfitData() {
    }

    /**
     * Reads back in exactly the write order. If a line moves on only one side, every later value
     * shifts. For example, swapping the first two reads silently exchanges huoQiZiChan and
     * huoQiShouYi, while a readString where a double was written misreads the rest of the stream.
     * Being protected, it is reachable only from the package and subclasses; other code goes
     * through CREATOR.
     */
    protected DayProfitData(Parcel in) {
        this.huoQiZiChan = in.readDouble();
        this.huoQiShouYi = in.readDouble();
        this.huoQiRate = in.readString();
        this.teQuanZiChan = in.readDouble();
        this.teQuanShouYi = in.readDouble();
        this.teQuanRate = in.readString();
        this.yaoQingZiChan = in.readDouble();
        this.yaoQingShouYi = in.readDouble();
        this.yaoQingRate = in.readString();
        this.dingTou15ZiChan = in.readDouble();
        this.dingTou15ShouYi = in.readDouble();
        this.dingTou15Rate = in.readString();
        this.dingTou30ZiChan = in.readDouble();
        this.dingTou30ShouYi = in.readDouble();
        this.dingTou30Rate = in.readString();
        this.dingTou90ZiChan = in.readDouble();
        this.dingTou90ShouYi = in.readDouble();
        this.dingTou90Rate = in.readString();
        this.dayZongShouYi = in.readDouble();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to unparcel the class,
     * so renaming or removing it breaks unmarshalling.
     */
    public static final Parcelable.Creator<DayProfitData> CREATOR = new Parcelable.Creator<DayProfitData>() {
        @Override
        public DayProfitData createFromParcel(Parcel source) {
            return new DayProfitData(source);
        }

        @Override
        public DayProfitData[] newArray(int size) {
            // Returns an array of the requested size whose entries are all null; the caller fills
            // them.
            return new DayProfitData[size];
        }
    };
}
