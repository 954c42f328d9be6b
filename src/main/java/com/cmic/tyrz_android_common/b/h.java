package com.cmic.tyrz_android_common.b;

/**
 * Result callback of {@link d#b}.
 */
public interface h {

    void onSuccess(g response);

    void onError(e error);
}
