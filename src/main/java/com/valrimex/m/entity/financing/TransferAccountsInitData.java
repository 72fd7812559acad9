/*
 * Carries a maxAmount double and a touZiDays15Count int. Both are readable through getters, and
 * the class passes between Android components as a Parcelable.
 */
package com.valrimex.m.entity.financing;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferAccountsInitData implements Parcelable {
    private double maxAmount;

    private int touZiDays15Count;

    public double getMaxAmount() {
        return maxAmount;
    }

    public int getTouZiDays15Count() {
        return touZiDays15Count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The double goes first and the int second. The Parcel constructor must call readDouble
        // then readInt, because a Parcel stores no field names or types.
        dest.writeDouble(this.maxAmount);
        dest.writeInt(this.touZiDays15Count);
    }

    public TransferAccountsInitData() {
    }

    protected TransferAccountsInitData(Parcel in) {
        this.maxAmount = in.readDouble();
        this.touZiDays15Count = in.readInt();
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TransferAccountsInitData> CREATOR = new Parcelable.Creator<TransferAccountsInitData>() {
        @Override
        public TransferAccountsInitData createFromParcel(Parcel source) {
            return new TransferAccountsInitData(source);
        }

        @Override
        public TransferAccountsInitData[] newArray(int size) {
            return new TransferAccountsInitData[size];
        }
    };
}
