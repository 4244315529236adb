package com.lorrilio.lifes.talvolix.entity;

public class UpdateBean extends com.lorrilio.lifes.talvolix.ui.home.test.UpdateBean {
    // Getter view of the update answer for SettingActivity; the fields live in ui.home.test.UpdateBean.
    public String getVersionCode() { return VersionCode; }
    public String getModifyContent() { return ModifyContent; }
    public String getDownloadUrl() { return DownloadUrl; }
    public int getUpdateStatus() { return UpdateStatus; }
}
