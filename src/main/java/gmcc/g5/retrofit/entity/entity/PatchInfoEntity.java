/*
 * Holds a patch address and an int flag that getIsExist turns into a boolean, treating any nonzero
 * value as true.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class PatchInfoEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String patchUrl;
    public int isExist;

    public boolean getIsExist() {
        return isExist != 0 ? true : false;
    }
}
