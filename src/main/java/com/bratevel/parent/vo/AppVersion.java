/*
 * Holds the result of a version check: two Integer flags, a version code and its description, and
 * one download link per platform. Each value is read and written only through its own getter and
 * setter. AppVersionResponse carries it as its payload.
 */
package com.bratevel.parent.vo;

public class AppVersion {
    /**
     * Both flags are boxed Integer, so each stays null until it is set, and code that compares
     * them has to allow for null.
     */
    private Integer isNew;
    private Integer isForce;
    private String newVersionCode;
    private String newVersionDesc;
    private String iosLink;
    private String androidLink;

    public Integer getIsNew() {
        return isNew;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public Integer getIsForce() {
        return isForce;
    }

    public void setIsForce(Integer isForce) {
        this.isForce = isForce;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public void setNewVersionCode(String newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public String getNewVersionDesc() {
        return newVersionDesc;
    }

    public void setNewVersionDesc(String newVersionDesc) {
        this.newVersionDesc = newVersionDesc;
    }

    public String getIosLink() {
        return iosLink;
    }

    public void setIosLink(String iosLink) {
        this.iosLink = iosLink;
    }

    public String getAndroidLink() {
        return androidLink;
    }

    public void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
    }
}
