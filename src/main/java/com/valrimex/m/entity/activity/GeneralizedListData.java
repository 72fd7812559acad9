/*
 * Read-only row holding a user's ids, phone, real name and creation time, plus the touZi and
 * jiangLi amounts as doubles. No code in the class sets the fields, so they stay null or 0.0
 * unless assigned from outside.
 */
package com.valrimex.m.entity.activity;

public class GeneralizedListData {

    private String createTime;
    private String firstUserId;
    private double jiangLiAmount;
    private String phone;
    private String realName;
    private String secondUserId;
    private double touZiAmount;
    private String userId;

    public String getCreateTime() {
        return createTime;
    }

    public String getFirstUserId() {
        return firstUserId;
    }

    public double getJiangLiAmount() {
        return jiangLiAmount;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getSecondUserId() {
        return secondUserId;
    }

    public double getTouZiAmount() {
        return touZiAmount;
    }

    public String getUserId() {
        return userId;
    }

}
