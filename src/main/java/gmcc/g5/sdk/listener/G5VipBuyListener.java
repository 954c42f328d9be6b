/*
 * Both outcomes name the product; only a failure carries a code and a message.
 */
package gmcc.g5.sdk.listener;

/**
 * 会员购买结果通知宿主
 */
public interface G5VipBuyListener {
    void onSuccess(String productCode, String productName);

    void onFail(String productCode, String productName, String code, String msg);
}
