/*
 * Read-only record of a loan name, company, holding amount, matched time and zhaiQuan id. Only
 * holdingAmount is numeric, and nothing in the class sets the fields.
 */
package com.valrimex.m.entity.financing;

public class CreditorData {

    private String loanName;
    private String company;
    private double holdingAmount;
    private String matchedTime;
    private String zhaiQuanId;

    public String getCompany() {
        return company;
    }

    public double getHoldingAmount() {
        return holdingAmount;
    }

    public String getLoanName() {
        return loanName;
    }

    public String getMatchedTime() {
        return matchedTime;
    }

    public String getZhaiQuanId() {
        return zhaiQuanId;
    }
}
