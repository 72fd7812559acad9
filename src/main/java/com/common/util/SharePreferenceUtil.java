/*
 * Stores and reads flags, dates, counters and user profile strings in one private
 * SharedPreferences file named by the caller. The constructor opens the file and keeps one Editor.
 * Every setter puts one key and commits at once, so the value is written before the setter
 * returns, and any instance for the same file in this process then reads it. For a missing key,
 * each getter returns its own fixed default instead of failing. Keys are string literals repeated
 * inside each setter and getter pair, so the two must keep the same spelling.
 */
package com.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

    /**
     * Opened with MODE_PRIVATE, so only this app can read the file.
     */
    private SharedPreferences sp;
    /**
     * Created once and reused by every setter. Because each setter commits straight after its put,
     * no edit is left pending between calls.
     */
    private SharedPreferences.Editor editor;

    /**
     * FILE_NAME selects the preferences file, so two instances built with the same name read and
     * write the same keys.
     */
    public SharePreferenceUtil(Context context, String FILE_NAME) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * 保存导航页是否已经显示过
     *
     * @param isNavigation
     */
    public void setNavigation(boolean isNavigation) {
        editor.putBoolean("isNavigation", isNavigation);
        // commit writes synchronously on the calling thread, and no setter in this class uses its
        // boolean success result.
        editor.commit();
    }

    /**
     * 返回导航页是否显示过
     *
     * @return
     */
    public boolean getNavigation() {
        // Defaults to true when the key was never written, so a fresh install reads true until
        // setNavigation stores a value.
        return sp.getBoolean("isNavigation", true);
    }

    /**
     * 保存加载日期
     *
     * @param loadDate
     */
    public void setLoadDate(String loadDate) {
        editor.putString("loadDate", loadDate);
        editor.commit();
    }

    /***
     * 返回加载日期
     *
     * @return
     */
    public String getLoadDate() {
        // Returns "" until setLoadDate has run, which is the same value it returns after an empty
        // string is saved.
        return sp.getString("loadDate", "");
    }


    /**
     * 保存特权金可用额度
     *
     * @param captial
     */
    public void setReawardCaptial(long captial) {
        // The stored key is spelled "captial", and getReawardCaptial must use the same spelling.
        editor.putLong("captial", captial);
        editor.commit();
    }

    /**
     * 返回特权金可用额度
     *
     * @return
     */
    public Long getReawardCaptial() {
        // getLong yields a primitive that is boxed into Long, so the result is never null, and a
        // missing key gives 0.
        return sp.getLong("captial", 0);
    }

    /**
     * 保存minusTime
     *
     * @param time
     */
    public void setMinusTime(long time) {
        editor.putLong("minusTime", time);
        editor.commit();
    }

    /**
     * 返回minusTime
     *
     * @return
     */
    public long getMinusTime() {
        // Both time getters return 0 when nothing has been saved.
        return sp.getLong("minusTime", 0);
    }

    /**
     * 保存摇一摇时间
     *
     * @param shakeTime
     */
    public void setShakeTime(long shakeTime) {
        editor.putLong("shakeTime", shakeTime);
        editor.commit();
    }

    /**
     * 返回摇一摇时间
     *
     * @return
     */
    public long getShakeTime() {
        return sp.getLong("shakeTime", 0);
    }


    /**
     * 保存中奖概率
     *
     * @param shakeRate
     */
    public void setShakeRate(String shakeRate) {
        editor.putString("shakeRate", shakeRate);
        editor.commit();
    }

    /**
     * 返回中奖概率
     *
     * @return
     */
    public String getShakeRate() {
        // Unlike the other string getters, the default here is the literal "0.0%", so a caller
        // gets a formatted rate string even before setShakeRate runs.
        return sp.getString("shakeRate", "0.0%");
    }

    /**
     * 设置跳转页名称
     *
     * @param page
     */
    public void setPage(String page) {
        editor.putString("page", page);
        editor.commit();
    }

    /**
     * 获取跳转页名称
     *
     * @return
     */
    public String getPage() {
        return sp.getString("page", "");
    }


    /**
     * 保存用户id
     *
     * @param userId
     */
    public void setUserId(String userId) {
        editor.putString("userId", userId);
        editor.commit();
    }

    /**
     * 返回用户id
     *
     * @return
     */
    public String getUserId() {
        // The profile getters for id, name, phone, card number and email all return "" for an
        // absent key.
        return sp.getString("userId", "");
    }
    /**
     * 保存用户name
     *
     * @param userName
     */
    public void setUserName(String userName) {
        editor.putString("userName", userName);
        editor.commit();
    }

    /**
     * 返回用户name
     *
     * @return
     */
    public String getUserName() {
        return sp.getString("userName", "");
    }
    /**
     * 保存用户phone
     *
     * @param phone
     */
    public void setPhone(String phone) {
        editor.putString("phone", phone);
        editor.commit();
    }

    /**
     * 返回用户phone
     *
     * @return
     *
     */
    public String getPhone() {
        return sp.getString("phone", "");
    }

    /**
     * 保存用户身份证号码
     *
     * @param cardNo
     */
    public void setCardNo(String cardNo) {
        editor.putString("cardNo", cardNo);
        editor.commit();
    }

    /**
     * 返回用户身份证号码
     * @return
     */
    public String getCardNo() {
        return sp.getString("cardNo", "");
    }

    /**
     * 保存邮箱地址
     *
     * @param email
     */
    public void setEmail(String email) {
        editor.putString("email", email);
        editor.commit();
    }

    /**
     * 返回邮箱地址
     * @return
     */
    public String getEmail() {
        return sp.getString("email", "");
    }

    /**
     * The email, bank and real-name checked flags use separate keys, and all three default to
     * false.
     */
    public void setEmailChecked(boolean isEmailChecked){
        editor.putBoolean("emailChecked", isEmailChecked);
        editor.commit();
    }

    public boolean getEmailChecked(){
        return sp.getBoolean("emailChecked", false);
    }

    public void setBankChecked(boolean isBankChecked){
        editor.putBoolean("bankChecked", isBankChecked);
        editor.commit();
    }

    public boolean getBankChecked(){
        return sp.getBoolean("bankChecked", false);
    }

    public void setRealChecked(boolean isRealChecked){
        editor.putBoolean("realChecked", isRealChecked);
        editor.commit();
    }

    public boolean getRealChecked(){
        return sp.getBoolean("realChecked", false);
    }

    /**
     * 保存BannerKey
     *
     * @param key
     */
    public void setBannerKey(String key) {
        editor.putString("bannerKey", key);
        editor.commit();
    }

    /**
     * 返回BannerKey
     *
     * @return
     */
    public String getBannerKey() {
        return sp.getString("bannerKey", "");
    }

    /**
     * 保存用户账户信息Key
     *
     * @param key
     */
    public void setUserAccountKey(String key) {
        editor.putString("userAccountKey", key);
        editor.commit();
    }

    /**
     * 返回用户账户信息Key
     *
     * @return
     */
    public String getUserAccountKey() {
        return sp.getString("userAccountKey", "");
    }

    /**
     * 保存实名认证信息Key
     *
     * @param key
     */
    public void setRealNameRenZhengKey(String key) {
        // The key is "renZhengKey", not the method name, so any code reading the file directly
        // must use that literal.
        editor.putString("renZhengKey", key);
        editor.commit();
    }

    /**
     * 获取实名认证信息Key
     *
     * @return
     */
    public String getRealNameRenZhengKey() {
        return sp.getString("renZhengKey", "");
    }



    /**
     * 存储城市key
     * @param cityKey
     */
    public void setCityKey(String cityKey) {
        editor.putString("cityKey", cityKey);
        editor.commit();
    }

    /**
     * 获取城市key
     *
     * @return
     */
    public String getCityKey() {
        return sp.getString("cityKey", "");
    }

    /**
     * 存储省key
     * @param provinceKey
     */
    public void setProvinceKey(String provinceKey) {
        editor.putString("provinceKey", provinceKey);
        editor.commit();
    }

    /**
     * 获取省key
     *
     * @return
     */
    public String getProvinceKey() {
        return sp.getString("provinceKey", "");
    }

    /**
     * 保存uuId
     *
     * @param uuId
     */
    public void setId(String uuId) {
        // setId and getId share the key "uuId".
        editor.putString("uuId", uuId);
        editor.commit();
    }

    /**
     * 获取uuId
     *
     * @return
     */
    public String getId() {
        return sp.getString("uuId", "");
    }

}
