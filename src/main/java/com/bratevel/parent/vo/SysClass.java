/*
 * Read-only leaf of the grade tree: with no setters or constructor, its fields are set only by
 * reflection.
 */
package com.bratevel.parent.vo;

/**
 * A class of a grade: label is shown, value is the class id.
 */
public class SysClass {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
