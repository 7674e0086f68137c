/*
 * Plain data holder for the result of a registration lookup: five string fields with matching
 * getters and setters, and no logic or validation.
 */
package com.obrobex.cysavewatermanagement.mvp.model.entity;

public class RegisterInfo {

    private String CardNum;
    private String DWBH;
    private String DWMC;
    private String TelMobile;
    /**
     * ForgetPasswordPersenter treats the value "1" as registered; any other value leads to the
     * not-registered error.
     */
    private String Type;

    public String getCardNum() {
        return CardNum;
    }

    public String getDWBH() {
        return DWBH;
    }

    public String getDWMC() {
        return DWMC;
    }

    public String getTelMobile() {
        return TelMobile;
    }

    public String getType() {
        return Type;
    }

    public void setCardNum(String CardNum) {
        this.CardNum = CardNum;
    }

    public void setDWBH(String DWBH) {
        this.DWBH = DWBH;
    }

    public void setDWMC(String DWMC) {
        this.DWMC = DWMC;
    }

    public void setTelMobile(String TelMobile) {
        this.TelMobile = TelMobile;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
