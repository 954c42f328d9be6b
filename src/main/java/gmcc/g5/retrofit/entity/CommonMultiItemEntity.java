/*
 * Multi-type list entry whose getItemType always returns the constant 2.
 */
package gmcc.g5.retrofit.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型Item实体
 */
public class CommonMultiItemEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 2;
    }
}
