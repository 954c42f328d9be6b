/*
 * The host receives each operation log already serialised as a JSON string.
 */
package gmcc.g5.sdk.listener;

/**
 * 运营监控日志回调，json 为 G5OperateLog.toJson() 的结果
 */
public interface G5OperateLogListener {
    void operationLog(String json);
}
