// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (not the real library): an item
// that tells BaseMultiItemQuickAdapter its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
