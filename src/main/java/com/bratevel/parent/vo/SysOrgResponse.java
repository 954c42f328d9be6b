/*
 * Adds to BaseResult a message holding a List of SysOrgSimple; the setter keeps the caller's list
 * reference itself.
 */
package com.bratevel.parent.vo;

import java.util.List;

public class SysOrgResponse extends BaseResult {
    private List<SysOrgSimple> message;

    public List<SysOrgSimple> getMessage() {
        return message;
    }

    public void setMessage(List<SysOrgSimple> message) {
        this.message = message;
    }
}
