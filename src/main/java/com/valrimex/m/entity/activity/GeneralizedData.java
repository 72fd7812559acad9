/*
 * Read-only summary of FuXi and TiYan sums for the All, First and Second groups, plus user counts
 * for First and Second. Nothing here assigns the fields, so each getter returns 0 or 0.0 until the
 * values are set from outside the class.
 */
package com.valrimex.m.entity.activity;

public class GeneralizedData {

    private double awardAllFuXiSum;
    private double awardAllTiYanSum;
    private double awardFirstFuXiSum;
    private double awardFirstTiYanSum;
    /**
     * The two user counts are ints, while every sum is a double.
     */
    private int awardFirstUserCount;
    private double awardSecondFuXiSum;
    private double awardSecondTiYanSum;
    private int awardSecondUserCount;

    public double getAwardAllFuXiSum() {
        return awardAllFuXiSum;
    }

    public double getAwardAllTiYanSum() {
        return awardAllTiYanSum;
    }

    public double getAwardFirstFuXiSum() {
        return awardFirstFuXiSum;
    }

    public double getAwardFirstTiYanSum() {
        return awardFirstTiYanSum;
    }

    public int getAwardFirstUserCount() {
        return awardFirstUserCount;
    }

    public double getAwardSecondFuXiSum() {
        return awardSecondFuXiSum;
    }

    public double getAwardSecondTiYanSum() {
        return awardSecondTiYanSum;
    }

    public int getAwardSecondUserCount() {
        return awardSecondUserCount;
    }
}
