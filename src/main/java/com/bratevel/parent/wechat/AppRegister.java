/*
 * Broadcast receiver that, on each broadcast it receives and whatever its action, creates a WeChat
 * API handle and registers the app under the value KeyUtil.getKey returns for the context and the
 * fixed string.
 */
package com.bratevel.parent.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratevel.parent.util.KeyUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null, false);
        wxapi.registerApp(KeyUtil.getKey(context, "246AEC7C5FBA6F189FA63729D887B991B3B0C1AEF1A9367F211317B8B70BFBDD"));
    }
}
