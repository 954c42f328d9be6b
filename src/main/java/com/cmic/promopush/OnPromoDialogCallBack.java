package com.cmic.promopush;

/**
 * 权益弹框的用户操作回调
 */
public interface OnPromoDialogCallBack {

    /**
     * 关闭弹框
     */
    void onCancel(String actId, String contactId);

    /**
     * 点击图片；goUrl 已带 rzzzid、appid、pushid 参数
     */
    void onImageClick(String actId, String contactId, String goUrl);
}
