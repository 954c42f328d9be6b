/*
 * Connects the 5G video SDK's share hook to WeChat. It builds a share page URL from a route plus
 * the video signature and packs the video's title, intro and poster into a JSON object. Gson turns
 * that object into a ShareMessage, which is handed to WXShare.
 */
package com.bratevel.parent.wechat;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.bratevel.parent.R;
import com.bratevel.parent.activity.WebPageRoute;
import com.bratevel.parent.jsapi.ShareMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import gmcc.g5.sdk.entity.G5ShareVideo;
import gmcc.g5.sdk.listener.G5ShareListener;

/**
 * 粤享5G 视频分享：以网页形式分享给微信好友，链接带上视频签名（G5ShareVideo.getSignature），
 * 封面为视频海报
 */
public class G5VideoShareListener implements G5ShareListener {

    @Override
    public void startVideoShare(AppCompatActivity activity, G5ShareVideo shareVideo) {
        // The signature is encoded on its own first, so characters such as & or = inside it cannot
        // break the query string. The whole URL is then encoded again for the url field below.
        String page = WebPageRoute.getRoute(activity.getString(R.string.ENJOY5G_SHARING)) + "?signature=" + Uri.encode(shareVideo.getSignature());
        JsonObject message = new JsonObject();
        message.addProperty("title", shareVideo.title);
        message.addProperty("desc", shareVideo.introduce);
        // 与 H5 传入的分享数据一样，链接整体编码
        message.addProperty("url", Uri.encode(page));
        message.addProperty("thumbUrl", shareVideo.poster);
        message.addProperty("shareType", "0");
        message.addProperty("mediaType", "1");
        new WXShare(activity).sendVideoWebPageMessage(new Gson().fromJson(message, ShareMessage.class));
    }
}
