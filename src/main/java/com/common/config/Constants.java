package com.common.config;

/**
 * @功能描述 : 全局常量
 */
public class Constants {

    /** The logged-in user's id; empty when nobody is logged in. */
    public static String userId = "";

    /** Base of the image and file paths the server hands out; callers append the path directly. */
    public static String plat_filehost = AppInfo.serverUrl("https://api.finance.example") + "/";
}
