/*
 * Holds one bank's card type and three limits as strings, filled either by the five-argument
 * constructor or by reading a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order (name, card type, single, day, month limit), because Parcel values are
 * read back by position. CREATOR is the entry Android uses to rebuild instances and arrays.
 */
package com.valrimex.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BankData implements Parcelable {

    private String bankName;
    private String cardType;
    private String singleLimit;
    private String dayLimit;
    private String monthLimit;

    /**
     * Arguments arrive as name, card type, single, day, month limit; the assignments run in a
     * different order, but each one goes to its matching field.
     */
    public BankData (String bankName , String cardType , String singleLimit , String dayLimit , String monthLimit){
        this.bankName = bankName;
        this.cardType = cardType;
        this.dayLimit = dayLimit;
        this.monthLimit = monthLimit;
        this.singleLimit = singleLimit;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public String getMonthLimit() {
        return monthLimit;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankName);
        dest.writeString(this.cardType);
        dest.writeString(this.singleLimit);
        dest.writeString(this.dayLimit);
        dest.writeString(this.monthLimit);
    }

    /**
     * Leaves every field null.
     */
    public BankData() {
    }

    protected BankData(Parcel in) {
        this.bankName = in.readString();
        this.cardType = in.readString();
        this.singleLimit = in.readString();
        this.dayLimit = in.readString();
        this.monthLimit = in.readString();
    }

    public static final Parcelable.Creator<BankData> CREATOR = new Parcelable.Creator<BankData>() {
        @Override
        public BankData createFromParcel(Parcel source) {
            return new BankData(source);
        }

        @Override
        public BankData[] newArray(int size) {
            return new BankData[size];
        }
    };
}
