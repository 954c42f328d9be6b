/*
 * Read-only id and name pair. Both fields are reference types, so either can be null when not set.
 */
package com.bratevel.parent.vo;

/**
 * One org found by the org search.
 */
public class SysOrgSimple {
    private Long orgId;
    private String orgName;

    public Long getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }
}
