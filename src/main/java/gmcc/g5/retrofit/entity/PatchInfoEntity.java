/*
 * Patch lookup result: an int existence flag and the patch address, with getIsExist mapping the
 * int to a boolean.
 */
package gmcc.g5.retrofit.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class PatchInfoEntity {

    public static ChangeQuickRedirect changeQuickRedirect;
    //是否有补丁
    public int isExist;
    //补丁的地址
    public String patchUrl;

    /**
     * Any nonzero value, e.g. 1 or -1, gives true; only 0 gives false.
     */
    public boolean getIsExist() {
        return isExist != 0;
    }
}
