/*
 * Read-only sign-in result carrying user id, name, email, phone and three checked flags. No code
 * here assigns the fields, so strings stay null and flags stay false until they are set from
 * outside the class.
 */
package com.valrimex.m.entity;

public class SignInData {

    private boolean bankChecked;
    private String email;
    private boolean emailChecked;
    private String phone;
    private boolean realChecked;
    private String userId;
    private String userName;

    public boolean isBankChecked() {
        return bankChecked;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailChecked() {
        return emailChecked;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isRealChecked() {
        return realChecked;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
