/*
 * Abstract base for multi-type list rows: getItemType returns the public itemtype field, which
 * setItemtype or direct assignment sets and which stays 0 until then.
 */
package gmcc.g5.retrofit.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Describe:基类实体类
 */
public abstract class BaseItem implements MultiItemEntity, Serializable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int itemtype;

    @Override
    public int getItemType() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }
}
