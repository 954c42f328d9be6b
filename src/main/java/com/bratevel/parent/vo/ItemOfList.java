/*
 * Mutable row: three string fields, each with a setter, filled by whoever builds the list.
 */
package com.bratevel.parent.vo;

/**
 * One row of a pick list: the code returned to the caller, the plain name and the text shown
 * (which may hold HTML, e.g. a highlighted search word).
 */
public class ItemOfList {
    private String itemCode;
    private String itemName;
    /**
     * displayName is only for showing. itemCode is the value to pass on.
     */
    private String displayName;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
