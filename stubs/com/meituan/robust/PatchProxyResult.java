// Stand-in for the Robust hot-patch library's PatchProxyResult (not the real library).
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
