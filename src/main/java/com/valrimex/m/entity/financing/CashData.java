/*
 * Read-only record of an amount, fee and creation time, plus an enumUserWithdrawalsState kept both
 * as an int code and as a name string. The class itself never sets these fields.
 */
package com.valrimex.m.entity.financing;

public class CashData {

    private double amount;
    private String createTime;
    private int enumUserWithdrawalsState;
    private String enumUserWithdrawalsStateName;
    private double fee;

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnumUserWithdrawalsState() {
        return enumUserWithdrawalsState;
    }

    public String getEnumUserWithdrawalsStateName() {
        return enumUserWithdrawalsStateName;
    }

    public double getFee() {
        return fee;
    }
}
