// Stand-in for the Robust hot-patch library's PatchProxy (not the real library). A method asks it
// whether a loaded patch replaces the method. Only a redirect installed by a loaded patch could say
// yes; the stand-in engine loads none, so every answer is "not supported" and the method runs its
// own body.
package com.meituan.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                         boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        return new PatchProxyResult();
    }
}
