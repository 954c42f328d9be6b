/*
 * A multi-item list entry for the adapter library whose getItemType always reports the fixed view
 * type 2.
 */
package gmcc.g5.retrofit.entity.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

public class CommonMultiItemEntity implements MultiItemEntity {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public int getItemType() {
		return 2;
	}
}
