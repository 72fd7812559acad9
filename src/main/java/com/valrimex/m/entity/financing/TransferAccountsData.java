/*
 * Read-only record with getters for nine fields, none of which this class assigns. All are Strings
 * except enumZhuanZhangState, an int, so the amount and both times stay as text and nothing here
 * parses them.
 */
package com.valrimex.m.entity.financing;

public class TransferAccountsData {

    private String createTime;
    private String amount;
    private String userZhuanZhangId;
    private String enumZhuanZhang;
    private String releaseTime;
    private String enumZhuanZhangName;
    /**
     * The int state and enumZhuanZhangStateName are separate fields, and nothing here keeps the
     * name matched to the number.
     */
    private int enumZhuanZhangState;
    private String userId;
    private String enumZhuanZhangStateName;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEnumZhuanZhang() {
        return enumZhuanZhang;
    }

    public String getEnumZhuanZhangName() {
        return enumZhuanZhangName;
    }

    public int getEnumZhuanZhangState() {
        return enumZhuanZhangState;
    }

    public String getEnumZhuanZhangStateName() {
        return enumZhuanZhangStateName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserZhuanZhangId() {
        return userZhuanZhangId;
    }
}
