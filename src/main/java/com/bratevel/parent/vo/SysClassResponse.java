/*
 * Adds to BaseResult a message holding a List of SysGrade; the setter keeps the caller's list
 * reference itself.
 */
package com.bratevel.parent.vo;

import java.util.List;

public class SysClassResponse extends BaseResult {

    private List<SysGrade> message;

    public List<SysGrade> getMessage() {
        return message;
    }

    public void setMessage(List<SysGrade> message) {
        this.message = message;
    }
}
