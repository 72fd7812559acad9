/*
 * Plain holder that groups an int icon with three text values: a function name, an annual rate and
 * a time limit. Its getters and setters store the values unchanged, with no parsing of the rate or
 * the limit.
 */
package com.valrimex.m.entity.financing;

public class FinancingData {
    private String functionName;
    private String annualRate;
    private String timelimit;
    private int icon;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getAnnualRate() {
        return annualRate;
    }

    public void setAnnualRate(String annualRate) {
        this.annualRate = annualRate;
    }

    public String getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * This is the only constructor, so every instance starts with all four values. The icon comes
     * first in the parameters even though it is declared last.
     */
    public FinancingData(int icon, String functionName, String annualRate, String timelimit) {
        this.icon = icon;
        this.functionName = functionName;
        this.annualRate = annualRate;
        this.timelimit = timelimit;
    }
}
