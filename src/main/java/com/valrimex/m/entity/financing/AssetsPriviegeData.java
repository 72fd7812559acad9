/*
 * Read-only record of a tiYan amount and rate, its tiYanFrom source and begin and end dates kept
 * as strings; nothing here assigns any field.
 */
package com.valrimex.m.entity.financing;

public class AssetsPriviegeData {

    private String beginDate;
    private String endDate;
    private double tiYanAmount;
    private String tiYanFrom;
    private double tiYanRate;

    public double getTiYanAmount() {
        return tiYanAmount;
    }

    public double getTiYanRate() {
        return tiYanRate;
    }

    public String getTiYanFrom() {
        return tiYanFrom;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getBeginDate() {
        return beginDate;
    }
}
