/*
 * Abstract base for list items: the public itemtype value is returned by getItemType, so a
 * multi-type list adapter can choose each item's view layout.
 */
package gmcc.g5.retrofit.entity.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 基础适配item父类
 */

public abstract class BaseItem implements MultiItemEntity, Serializable, Cloneable {


    /** 类型 **/
    public int itemtype;


    public int getItemType() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }
}
