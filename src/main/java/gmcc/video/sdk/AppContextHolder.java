/*
 * Keeps a copy of AppContext.application taken when this class first loads, so later changes to
 * that field are not seen here.
 */
package gmcc.video.sdk;

import android.content.Context;

/**
 * 持有应用上下文，供缓存目录等使用
 */
public class AppContextHolder {
    public static Context context = AppContext.application;
}
