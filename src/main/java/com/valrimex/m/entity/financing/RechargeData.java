/*
 * Read-only record of a createTime string, an amount double, and an int state with its name as
 * text. No code in this class assigns the fields.
 */
package com.valrimex.m.entity.financing;

public class RechargeData {

    private String createTime;
    private int enumNetSaveCashState;
    private double amount;
    private String enumNetSaveCashStateName;

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnumNetSaveCashState() {
        return enumNetSaveCashState;
    }

    public String getEnumNetSaveCashStateName() {
        return enumNetSaveCashStateName;
    }
}
