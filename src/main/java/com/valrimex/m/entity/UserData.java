/*
 * Carries a user's identity and bank-account details plus two checked flags, and can be passed
 * through a Parcel. Four setters let callers replace the id number and the bank code, name and
 * account. The other fields change only through the Parcel constructor or from outside the class.
 * writeToParcel and the Parcel constructor share one fixed order of thirteen values, strings mixed
 * with two bytes for the booleans, and any added field must go into both at the same position.
 */
package com.valrimex.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserData implements Parcelable {

    private String bankAccount;
    private boolean bankChecked;
    private String bankCode;
    private String bankName;
    private String bankOpenCity;
    private String bankOpenProvince;
    private String bankOpening;
    private String createTime;
    private String idNumber;
    private String openSign;
    private boolean realChecked;
    private String realName;
    private String userId;

    public String getBankAccount() {
        return bankAccount;
    }

    public boolean isBankChecked() {
        return bankChecked;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankOpenCity() {
        return bankOpenCity;
    }

    public String getBankOpening() {
        return bankOpening;
    }

    public String getBankOpenProvince() {
        return bankOpenProvince;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getOpenSign() {
        return openSign;
    }

    public boolean isRealChecked() {
        return realChecked;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserId() {
        return userId;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.realName);
        dest.writeString(this.idNumber);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.realChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankName);
        dest.writeString(this.bankAccount);
        dest.writeString(this.openSign);
        // The second flag's byte sits between openSign and bankOpenProvince, and the constructor
        // reads it at that same point.
        dest.writeByte(this.bankChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.bankOpenProvince);
        dest.writeString(this.bankOpenCity);
        dest.writeString(this.bankOpening);
        dest.writeString(this.createTime);
    }

    /**
     * Leaves all strings null and both flags false.
     */
    public UserData() {
    }

    protected UserData(Parcel in) {
        this.userId = in.readString();
        this.realName = in.readString();
        this.idNumber = in.readString();
        // Any nonzero byte reads as true, so a written 1 becomes true and a 0 becomes false.
        this.realChecked = in.readByte() != 0;
        this.bankCode = in.readString();
        this.bankName = in.readString();
        this.bankAccount = in.readString();
        this.openSign = in.readString();
        this.bankChecked = in.readByte() != 0;
        this.bankOpenProvince = in.readString();
        this.bankOpenCity = in.readString();
        this.bankOpening = in.readString();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
}
