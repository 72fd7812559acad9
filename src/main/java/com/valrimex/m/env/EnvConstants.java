/*
 * Holds four static string constants: a partner ID, an RSA public key, an MD5 key and an RSA
 * private key. The private constructor blocks instances.
 */
package com.valrimex.m.env;

/**
 * 常量类
 * 
 */
public class EnvConstants {

    private EnvConstants() {
    }

    /* ** 易付通用户  ID*/
    public final static String PARTNER = "YOUR_PARTNER_ID";
    /** 易付通公钥**/
    public final static String RSA_YT_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCSS/"
            + "DiwdCf/aZsxxcacDnooGph3d2JOj5GXWi+\nq3gznZauZjkNP8SK"
            + "l3J2liP0O6rU/Y/29+IUe+GTMhMOFJuZm1htAtKiu5ekW0GlBMWxf4FPkYlQ\nkPE0FtaoMP3gYfh+OwI+fIRrpW3ySn3mScnc6Z700nU/VYrRkfcSCbSnRwIDAQAB";
    public final static String MD5_KEY = "YOUR_MD5_KEY";

    public final static String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

}
