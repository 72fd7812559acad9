/*
 * Holds the same six groups of ZiChan and ShouYi doubles plus String rates as DayProfitData, but
 * exposes getters only and is not a Parcelable. No constructor or setter in this class assigns the
 * fields. An instance made with the default constructor therefore reports 0.0 for every double and
 * null for every String.
 */
package com.valrimex.m.entity.financing;

public class ProfitDetailData {
    private double huoQiZiChan;
    private double huoQiShouYi;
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
     * Unlike DayProfitData, where dayZongShouYi is a double, here it is a String. Copying values
     * between the two classes needs an explicit parse or format step, and the text may be null.
     */
    private String dayZongShouYi;

    /**
     * Returns the text as stored, without parsing or formatting.
     */
    public String getDayZongShouYi() {
        return dayZongShouYi;
    }

    public String getDingTou15Rate() {
        return dingTou15Rate;
    }

    public double getDingTou15ShouYi() {
        return dingTou15ShouYi;
    }

    public double getDingTou15ZiChan() {
        return dingTou15ZiChan;
    }

    public String getDingTou30Rate() {
        return dingTou30Rate;
    }

    public double getDingTou30ShouYi() {
        return dingTou30ShouYi;
    }

    public double getDingTou30ZiChan() {
        return dingTou30ZiChan;
    }

    public String getDingTou90Rate() {
        return dingTou90Rate;
    }

    public double getDingTou90ShouYi() {
        return dingTou90ShouYi;
    }

    public double getDingTou90ZiChan() {
        return dingTou90ZiChan;
    }

    public String getHuoQiRate() {
        return huoQiRate;
    }

    public double getHuoQiShouYi() {
        return huoQiShouYi;
    }

    public double getHuoQiZiChan() {
        return huoQiZiChan;
    }

    public String getTeQuanRate() {
        return teQuanRate;
    }

    public double getTeQuanShouYi() {
        return teQuanShouYi;
    }

    public double getTeQuanZiChan() {
        return teQuanZiChan;
    }

    public String getYaoQingRate() {
        return yaoQingRate;
    }

    public double getYaoQingShouYi() {
        return yaoQingShouYi;
    }

    public double getYaoQingZiChan() {
        return yaoQingZiChan;
    }
}
