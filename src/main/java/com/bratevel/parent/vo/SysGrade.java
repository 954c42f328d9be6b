/*
 * Middle level of an org, grade and class tree. children is never initialised here, so it stays
 * null unless filled; check it before iterating.
 */
package com.bratevel.parent.vo;

import java.util.List;

/**
 * A grade of an org as a tree node: label is shown, value is the grade id, children its classes.
 */
public class SysGrade {
    private String label;
    private String value;
    private List<SysClass> children;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<SysClass> getChildren() {
        return children;
    }
}
