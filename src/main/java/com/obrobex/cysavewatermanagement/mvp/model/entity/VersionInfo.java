/*
 * Update descriptor returned by the version check. Its fields are public and are also exposed
 * through getters and setters, with no logic.
 */
package com.obrobex.cysavewatermanagement.mvp.model.entity;

public class VersionInfo {

    public String Url;
    /**
     * BrowserPersenter.checkVersion compares this with the installed app's version code and
     * prompts only when it is strictly greater: 7 against 6 prompts, 6 against 6 does not.
     */
    public int VersionCode;
    public String VersionName;
    public String VersionText;

    public String getUrl() {
        return Url;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public String getVersionText() {
        return VersionText;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public void setVersionCode(int VersionCode) {
        this.VersionCode = VersionCode;
    }

    public void setVersionName(String VersionName) {
        this.VersionName = VersionName;
    }

    public void setVersionText(String VersionText) {
        this.VersionText = VersionText;
    }
}
