package gmcc.video.sdk;

/**
 * 下拉刷新样式，applyColors 即 RefreshStyleHelper 的同名方法
 */
public class RefreshLayoutHelper extends RefreshStyleHelper {
}
