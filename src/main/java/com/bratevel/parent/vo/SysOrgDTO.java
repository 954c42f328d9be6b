/*
 * Top level of the account's org list. orgName has no getter, so from outside only orgId and
 * children can be read.
 */
package com.bratevel.parent.vo;

import java.util.List;

/**
 * An org of the login account with the children bound in it.
 */
public class SysOrgDTO {
    private Long orgId;
    private String orgName;
    private List<ChildUserDTO> children;

    public Long getOrgId() {
        return orgId;
    }

    public List<ChildUserDTO> getChildren() {
        return children;
    }
}
