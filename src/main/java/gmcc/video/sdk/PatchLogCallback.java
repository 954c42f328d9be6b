/*
 * Receives Robust's patch lifecycle callbacks and writes each one as a debug log line under the
 * "G5Robust Patch" tag, only in the test environment. No handler changes state or the patch flow.
 * The flags and patch objects passed in are mostly ignored; only the applied result, the notify
 * texts and the exception message reach the output.
 */
package gmcc.video.sdk;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustCallBack;

import java.util.List;

public class PatchLogCallback  implements RobustCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String logTag = "G5Robust Patch";

    public PatchLogCallback() {
    }

    @Override
    public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patchs) {
        // Each boolean is boxed as a Byte so it fits the proxy's Object[] arguments, while
        // Boolean.TYPE in the class array records the real parameter type.
        if (!PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patchs}, this, changeQuickRedirect, false, 4886, new Class[]{Boolean.TYPE, Boolean.TYPE, List.class}, Void.TYPE).isSupported) {
            this.log(" onPatchListFetched");
        }
    }

    @Override
    public void onPatchFetched(boolean result, boolean isNet, Patch patch) {
        if (!PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 4887, new Class[]{Boolean.TYPE, Boolean.TYPE, Patch.class}, Void.TYPE).isSupported) {
            this.log(" onPatchFetched");
        }
    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {
        if (!PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 4888, new Class[]{Boolean.TYPE, Patch.class}, Void.TYPE).isSupported) {
            // This callback and the two notify callbacks are the only ones whose messages include
            // data from their arguments.
            this.log(" onPatchApplied result:" + result);
        }
    }

    @Override
    public void logNotify(String log, String where) {
        if (!PatchProxy.proxy(new Object[]{log, where}, this, changeQuickRedirect, false, 4889, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            this.log(" logNotify " + log + " " + where);
        }
    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        if (!PatchProxy.proxy(new Object[]{throwable, where}, this, changeQuickRedirect, false, 4890, new Class[]{Throwable.class, String.class}, Void.TYPE).isSupported) {
            // Only the throwable's message is logged, not its stack trace.
            this.log(" exceptionNotify where:" + where + " throwable:" + throwable.getMessage());
        }
    }

    private void log(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4891, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Same test-environment gate as PatchFetcher.log, so other builds log nothing from
            // this class.
            if (AppContext.isTestEnv()) {
                Log.d("G5Robust Patch", msg);
            }

        }
    }
}
