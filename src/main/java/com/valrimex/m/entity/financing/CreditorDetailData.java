/*
 * Read-only detail row with an amount, a baoLoan id, loan name, reTime, src and zhuanRang user
 * name. The amount is the only double, and the class leaves all assignment to code outside it.
 */
package com.valrimex.m.entity.financing;

public class CreditorDetailData {

    private double amount;
    private String baoLoanId;
    private String loanName;
    private String reTime;
    private String src;
    private String zhuanRangUserName;

    public double getAmount() {
        return amount;
    }

    public String getBaoLoanId() {
        return baoLoanId;
    }

    public String getLoanName() {
        return loanName;
    }

    public String getReTime() {
        return reTime;
    }

    public String getSrc() {
        return src;
    }

    public String getZhuanRangUserName() {
        return zhuanRangUserName;
    }
}
