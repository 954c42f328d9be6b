/*
 * Parsed login state. Setters exist only for userId and the current-org and current-child fields,
 * so those can change after parsing. userName, loginCredential, account and orgList stay as
 * parsed.
 */
package com.bratevel.parent.vo;

import java.util.List;

/**
 * The logged-in parent with the current child and the orgs (and their children) bound to the
 * account. Ids are Long, so a missing id stays null.
 */
public class LoginAccount {
    private Long userId;
    private String userName;
    private Long orgId;
    private String orgName;
    private Long childUserId;
    private String childUserName;
    private String age;
    private String childAvatar;
    /**
     * 1 boy, 2 girl; null when unknown.
     */
    private Integer childGender;
    private String loginCredential;
    /**
     * account is a nested object and may be null when the JSON lacks it, so check it before
     * reading getPhoneNo.
     */
    private Account account;
    /**
     * getOrgList returns this list itself, so changes made through it change this object.
     */
    private List<SysOrgDTO> orgList;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(Long childUserId) {
        this.childUserId = childUserId;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public void setChildUserName(String childUserName) {
        this.childUserName = childUserName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getChildAvatar() {
        return childAvatar;
    }

    public void setChildAvatar(String childAvatar) {
        this.childAvatar = childAvatar;
    }

    public Integer getChildGender() {
        return childGender;
    }

    public void setChildGender(Integer childGender) {
        this.childGender = childGender;
    }

    public String getLoginCredential() {
        return loginCredential;
    }

    public Account getAccount() {
        return account;
    }

    public List<SysOrgDTO> getOrgList() {
        return orgList;
    }

    /**
     * The login account itself; its phone number is what the video SDK logs in with.
     */
    public static class Account {
        private String phoneNo;

        public String getPhoneNo() {
            return phoneNo;
        }
    }
}
