package gmcc.video.sdk;

/**
 * Toast 工具，行为同 ToastUtils2（INSTANCE、getInstance 及各 show 方法继承自它）
 */
public class ToastUtil extends ToastUtils2 {
}
