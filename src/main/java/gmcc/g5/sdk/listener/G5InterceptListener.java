/*
 * A single method; returning false lets the SDK carry on with its own navigation.
 */
package gmcc.g5.sdk.listener;

/**
 * 宿主拦截首页元素点击；返回 true 时 SDK 不再跳转。
 */
public interface G5InterceptListener {
    boolean intercept();
}
