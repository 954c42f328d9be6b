/*
 * Row of the parent's child list. Only childAvatar has a setter, so it is the one field that can
 * change after parsing.
 */
package com.bratevel.parent.vo;

/**
 * A child bound to the parent in one org, with the parent's user id in that org and the relation
 * name ("爸爸", "妈妈"...).
 */
public class ChildUserDTO {
    /**
     * The ids are Long, so a missing one stays null instead of becoming 0.
     */
    private Long userId;
    private String userName;
    private Long orgId;
    private String orgName;
    private Long childUserId;
    private String childUserName;
    private String age;
    private String childAvatar;
    /**
     * childGender is an Integer, so it is null when the field is absent.
     */
    private Integer childGender;
    private String relTypeName;

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public Long getChildUserId() {
        return childUserId;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public String getAge() {
        return age;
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

    public String getRelTypeName() {
        return relTypeName;
    }
}
