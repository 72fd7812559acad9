/*
 * Read-only contract record pairing a shouRang party and a zhuanRang party, each with an id
 * number, name and phone. It also holds a contract id, buy and holding amounts, matched time,
 * start day and year. The amounts are strings and year is the only double. No code in the class
 * assigns any field, so values stay null or 0.0 unless set from outside.
 */
package com.valrimex.m.entity.financing;

public class CreditorContractData {

    private String buyAmount;
    private String contractId;
    private String holdingAmount;
    private String matchedTime;
    private String shouRangUserIdNumber;
    private String shouRangUserName;
    private String shouRangUserPhone;
    private String startDay;
    private double year;
    private String zhuanRangUserIdNumber;
    private String zhuanRangUserName;
    private String zhuanRangUserPhone;

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getHoldingAmount() {
        return holdingAmount;
    }

    public String getContractId() {
        return contractId;
    }

    public String getMatchedTime() {
        return matchedTime;
    }

    public String getShouRangUserIdNumber() {
        return shouRangUserIdNumber;
    }

    public String getShouRangUserName() {
        return shouRangUserName;
    }

    public String getShouRangUserPhone() {
        return shouRangUserPhone;
    }

    public String getStartDay() {
        return startDay;
    }

    public double getYear() {
        return year;
    }

    public String getZhuanRangUserIdNumber() {
        return zhuanRangUserIdNumber;
    }

    public String getZhuanRangUserName() {
        return zhuanRangUserName;
    }

    public String getZhuanRangUserPhone() {
        return zhuanRangUserPhone;
    }
}
