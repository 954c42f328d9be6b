// Stand-in for the Robust hot-patch library's PatchExecutor (not the real library). It runs the
// app's PatchManipulate on a thread: fetches the patch list, checks that each patch file exists and
// verifies it, and reports every step to the callback. Loading patched code into the running app is
// the hot-patch engine's own work, which is not rebuilt here: every patch is reported as not applied.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public class PatchExecutor extends Thread {
    private final Context context;
    private final PatchManipulate patchManipulate;
    private final RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = patchManipulate.fetchPatchList(context);
            robustCallBack.onPatchListFetched(true, false, patches);
            for (Patch patch : patches) {
                boolean fetched = patchManipulate.ensurePatchExist(patch) && patchManipulate.verifyPatch(context, patch);
                robustCallBack.onPatchFetched(fetched, false, patch);
                // This is always false here, unlike Robust's PatchExecutor, which loads the
                // verified patch's classes and reports whether applying them worked.
                robustCallBack.onPatchApplied(false, patch);
            }
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "PatchExecutor.run");
        }
    }
}
