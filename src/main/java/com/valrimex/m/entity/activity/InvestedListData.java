/*
 * Read-only row of buy amount, buy time and real name, all kept as strings, with no code here that
 * assigns them.
 */
package com.valrimex.m.entity.activity;

public class InvestedListData {

    private String buyAmount;
    private String buyTime;
    private String realName;

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getRealName() {
        return realName;
    }
}
