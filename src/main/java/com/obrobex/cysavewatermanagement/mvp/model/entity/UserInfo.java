/*
 * Plain data holder for the user record returned by login, with one getter and setter per field
 * and no validation. After a login whose payload is non-null, LoginPersenter copies several of
 * these fields into string preferences.
 */
package com.obrobex.cysavewatermanagement.mvp.model.entity;

import java.util.Date;

public class UserInfo {

    private String CardNumber;
    /**
     * LoginPersenter saves DWBH and DWName under the preference keys "DWBH" and "DWMC"; the key
     * for the name differs from the field name.
     */
    private String DWBH;
    private String DWName;
    private String IDCard;
    private int ISDel;
    private int IsRegister;
    private Date RegistrationTime;
    private String TelMobile;
    private String UserName;
    /**
     * Held as an int here, but LoginPersenter saves it to preferences as text by appending it to
     * an empty string, so 3 becomes "3".
     */
    private int UserPermission;

    public String getCardNumber() {
        return CardNumber;
    }

    public String getDWBH() {
        return DWBH;
    }

    public String getDWName() {
        return DWName;
    }

    public String getIDCard() {
        return IDCard;
    }

    public int getISDel() {
        return ISDel;
    }

    public int getIsRegister() {
        return IsRegister;
    }

    public Date getRegistrationTime() {
        return RegistrationTime;
    }

    public String getTelMobile() {
        return TelMobile;
    }

    public String getUserName() {
        return UserName;
    }

    public int getUserPermission() {
        return UserPermission;
    }

    public void setCardNumber(String CardNumber) {
        this.CardNumber = CardNumber;
    }

    public void setDWBH(String DWBH) {
        this.DWBH = DWBH;
    }

    public void setDWName(String DWName) {
        this.DWName = DWName;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setISDel(int ISDel) {
        this.ISDel = ISDel;
    }

    public void setIsRegister(int IsRegister) {
        this.IsRegister = IsRegister;
    }

    public void setRegistrationTime(Date RegistrationTime) {
        this.RegistrationTime = RegistrationTime;
    }

    public void setTelMobile(String TelMobile) {
        this.TelMobile = TelMobile;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setUserPermission(int UserPermission) {
        this.UserPermission = UserPermission;
    }
}
