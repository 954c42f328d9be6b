// Stand-in for the Robust hot-patch library's ChangeQuickRedirect (not the real library): the type
// of the static field through which a loaded patch would redirect a method. The project only holds
// it; the stand-in engine never loads a patch, so the field stays null.
package com.meituan.robust;

/**
 * Declares no methods in this stub, unlike Robust's interface, which declares isSupport and
 * accessDispatch so a patch can take over a call.
 */
public interface ChangeQuickRedirect {
}
