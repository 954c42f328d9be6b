/*
 * Builds WeChat share requests from text, a bitmap or a ShareMessage, and sends each one through
 * MApplication.getWXOpenAPI().sendReq. Each sending method works in the same order: it wraps the
 * content in a media object, puts that in a WXMediaMessage with a title, description or thumbnail,
 * and then fills a SendMessageToWX.Req with a tag from buildTransaction, the message and a scene.
 * The three ShareMessage methods take the scene from getShareType, where "0" selects
 * WXSceneSession and "1" selects WXSceneTimeline.
 */
package com.bratevel.parent.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.jsapi.ShareMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.xuexiang.xaop.logger.XLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class WXShare {

    /**
     * Used only to reach getResources when the bundled logo is needed as a fallback thumbnail.
     */
    private Activity act;

    public WXShare(Activity act) {
        this.act = act;
    }

    /**
     * 分享文本消息
     *
     * @param text  分享的文本
     * @param scene 分享的场景On Chat/ On Moment
     */
    public void sendTextMessage(String text, int scene) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene;
        // 调用api接口发送数据到微信
        MApplication.getWXOpenAPI().sendReq(req);

    }

    /**
     * 分享图片
     *
     * @param bitmap 图片的Bitmap对象
     * @param scene  分享的场景On Chat/ On Moment
     */
    public void sendImageMessage(Bitmap bitmap, int scene) {
        WXImageObject imageObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        // The thumbnail is always 150x150 whatever the source shape, so a 300x150 image is
        // squeezed into a square.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // Recycling frees the source pixels, so the caller must not use the bitmap it passed in
        // after this call.
        bitmap.recycle();
        msg.thumbData = MessageUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        MApplication.getWXOpenAPI().sendReq(req);

    }


/*
 * 输出<p>URLEncoder.encode("www.baidu.com","utf-8")= www.baidu.com;</p>
 * <p>URLDecoder.decode("www.baidu.com","utf-8")= www.baidu.com;</p>
 */


    /**
     * 分享视频
     */
    public void sendVideoMessage(ShareMessage message) {

        WXVideoObject videoObject = new WXVideoObject();
        String string = null;
        try {
            // The url is treated as URL-encoded and decoded here, so "a%2Fb" becomes "a/b". Every
            // Java platform must support UTF-8, so the catch only logs and leaves the URL null.
            string = URLDecoder.decode(message.getUrl(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            XLogger.e("不支持的字符集 UTF-8");
        }
        videoObject.videoUrl = string;

        WXMediaMessage msg = new WXMediaMessage(videoObject);
        // 设置消息标题、消息描述（部分）
        msg.title = message.getTitle();
        msg.description = message.getDesc();
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;

        // A share type other than "0" or "1" sets no scene, and the request keeps the value the
        // new Req started with.
        if (message.getShareType().equals("0")) {
            req.scene = SendMessageToWX.Req.WXSceneSession;//分享到微信好友
        } else if (message.getShareType().equals("1")) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
        }
        // 调用api接口发送数据到微信
        MApplication.getWXOpenAPI().sendReq(req);
    }

    /**
     * 分享网页
     */
    public void sendWebPageMessage(ShareMessage message) {

        WXWebpageObject webpageObject = new WXWebpageObject();
        String string = null;
        try {
            string = URLDecoder.decode(message.getUrl(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            XLogger.e("不支持的字符集 UTF-8");
        }
        webpageObject.webpageUrl = string;

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        // 设置消息标题、消息描述（部分）
        msg.title = message.getTitle();
        msg.description = message.getDesc();
        // A non-blank thumbUrl wins: its image comes from MessageUtil.getNetImageToBitmap and goes
        // through compressMatrix before conversion to bytes. A null, empty or all-space URL falls
        // back to the bundled logo.
        if (message.getThumbUrl()!=null&&message.getThumbUrl().trim().length()>0){
            Bitmap bitmap = MessageUtil.getNetImageToBitmap(message.getThumbUrl());
            Bitmap thumbBmp = MessageUtil.compressMatrix(bitmap);
            msg.thumbData = MessageUtil.bmpToByteArray(thumbBmp, true);
        }else {
            // The fallback logo is decoded from app resources through the Activity and shrunk the
            // same way, and its byte count after compression is logged.
            Bitmap thumbBmp = BitmapFactory.decodeResource(act.getResources(), R.mipmap.ic_new_app_logo6);
            Bitmap bitmap1 = MessageUtil.compressMatrix(thumbBmp);
            XLogger.i("最终图片大小:"+bitmap1.getByteCount());
            msg.thumbData = MessageUtil.bmpToByteArray(bitmap1, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (message.getShareType().equals("0")) {
            req.scene = SendMessageToWX.Req.WXSceneSession;//分享到微信好友
        } else if (message.getShareType().equals("1")) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
        }
        // 调用api接口发送数据到微信
        MApplication.getWXOpenAPI().sendReq(req);

    }
    /**
     * 分享网页   视频 地址+封面
     */
    public void sendVideoWebPageMessage(ShareMessage message) {

        WXWebpageObject webpageObject = new WXWebpageObject();
        String string = null;
        // The whole build-and-send sits inside the try, so a charset failure skips sending
        // entirely, unlike the other ShareMessage methods, which still send.
        try {

           // Decodes the page URL, then appends a cover parameter holding the encoded thumb URL;
           // url "p%3Fid%3D1" with thumb "a b" gives "p?id=1&cover=a+b". The "&" join expects the
           // decoded URL to carry a query already.
           string = URLDecoder.decode(message.getUrl(), "utf-8")+"&cover="+ URLEncoder.encode(message.getThumbUrl(),"utf-8");
           XLogger.e("分享页面:"+string);
            webpageObject.webpageUrl = string;

            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            // 设置消息标题、消息描述（部分）
            msg.title = message.getTitle();
            msg.description = message.getDesc();
            // Thumbnail bytes supplied in the ShareMessage are used as they are, without resizing;
            // the logo fallback is built only when they are null or empty.
            if (message.getThumbData()!=null&&message.getThumbData().length>0){

                msg.thumbData = message.getThumbData();
            }else {
                Bitmap thumbBmp = BitmapFactory.decodeResource(act.getResources(), R.mipmap.ic_new_app_logo6);
                Bitmap bitmap1 = MessageUtil.compressMatrix(thumbBmp);
                XLogger.i("最终图片大小:"+bitmap1.getByteCount());
                msg.thumbData = MessageUtil.bmpToByteArray(bitmap1, true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            if (message.getShareType().equals("0")) {
                req.scene = SendMessageToWX.Req.WXSceneSession;//分享到微信好友
            } else if (message.getShareType().equals("1")) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
            }
            // 调用api接口发送数据到微信
            MApplication.getWXOpenAPI().sendReq(req);

        } catch (UnsupportedEncodingException e) {
            XLogger.e("不支持的字符集 UTF-8");
        }



    }


    /**
     * Tags a request with its type followed by the current millisecond count, so "img" at 12345 ms
     * gives "img12345", and a null type gives only the digits. Two calls of the same type in one
     * millisecond get the same tag.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + String.valueOf(System.currentTimeMillis());
    }
}
