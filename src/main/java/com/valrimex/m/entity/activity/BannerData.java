/*
 * Holds one banner's image path and link targets and passes them between components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order: src, isApp,
 * androidLink, h5Link.
 */
package com.valrimex.m.entity.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner (Cms/CmsBannerGetList): its image path under Constants.plat_filehost, and where it
 * leads: an app page named by androidLink when isApp, else the H5 page h5Link.
 */
public class BannerData implements Parcelable {

    private String src;
    private boolean isApp;
    private String androidLink;
    private String h5Link;

    public String getSrc() {
        return src;
    }

    public boolean isApp() {
        return isApp;
    }

    public String getAndroidLink() {
        return androidLink;
    }

    public String getH5Link() {
        return h5Link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.src);
        // The flag goes out as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(isApp ? (byte) 1 : (byte) 0);
        dest.writeString(this.androidLink);
        dest.writeString(this.h5Link);
    }

    public BannerData() {
    }

    protected BannerData(Parcel in) {
        this.src = in.readString();
        this.isApp = in.readByte() != 0;
        this.androidLink = in.readString();
        this.h5Link = in.readString();
    }

    /**
     * Used by Parcel to rebuild a BannerData, or an array of them, from the bytes writeToParcel
     * produced.
     */
    public static final Parcelable.Creator<BannerData> CREATOR = new Parcelable.Creator<BannerData>() {
        @Override
        public BannerData createFromParcel(Parcel source) {
            return new BannerData(source);
        }

        @Override
        public BannerData[] newArray(int size) {
            return new BannerData[size];
        }
    };
}
