/*
 * Runs a promo-push client from one shared instance. registerPush starts a looper thread that
 * fetches MQTT connection settings over HTTP, decrypts them with a per-request AES key, and opens
 * or replaces the MQTT client. Promos pulled by rescPreload and messages delivered to
 * onPushMessageArrive both go through PromoCacheManager.updateCache and end in
 * callBackOnMainThread, which sends per-item logs and events and then hands JSON results to the
 * caller on the main thread. popup shows a cached promo for a contactId and returns an int status.
 * mPushId and the two callback fields are shared state: the public entry points write them and
 * later asynchronous reports read them.
 */
package com.cmic.promopush;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cmic.promopush.bean.PromoContentBean;
import com.cmic.promopush.bean.PromoPushResultCode;
import com.cmic.promopush.bean.PushConfigBean;
import com.cmic.promopush.bean.RetryBean;
import com.cmic.promopush.mqtt.ConnectActionListener;
import com.cmic.promopush.mqtt.MqttConnection;
import com.cmic.promopush.mqtt.MqttEventCallback;
import com.cmic.tyrz_android_common.constant.ResultCode;
import com.cmic.tyrz_android_common.http.HttpCallback;
import com.cmic.tyrz_android_common.http.HttpError;
import com.cmic.tyrz_android_common.http.HttpRequest;
import com.cmic.tyrz_android_common.http.HttpResponse;
import com.cmic.tyrz_android_common.utils.AESUtils;
import com.cmic.tyrz_android_common.utils.ConcurrentBundle;
import com.cmic.tyrz_android_common.utils.EncUtil;
import com.cmic.tyrz_android_common.utils.MD5STo16Byte;
import com.cmic.tyrz_android_common.utils.RSAUtil;
import com.cmic.tyrz_android_common.utils.RzDensityUtil;
import com.cmic.tyrz_android_common.utils.RzLogSender;
import com.cmic.tyrz_android_common.utils.RzLogUtils;
import com.cmic.tyrz_android_common.utils.SPUtils;
import com.cmic.tyrz_android_common.utils.SignUtil;
import com.cmic.tyrz_android_common.utils.ThreadUtils;
import com.cmic.tyrz_android_common.utils.TimeUtils;
import com.cmic.tyrz_android_common.utils.UmcUtils;
import com.cmic.tyrz_android_common.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 营销推送SDK入口，单例
 */
public class PromoPush {

    public static final String TAG = "PromoPush";
    /**
     * Set once by getInstance and never reset, so every later getInstance call returns this object
     * regardless of the appid or pushId it passes.
     */
    private static PromoPush mInstance;//单例对象引用
    /**
     * Fixed at construction; it goes into request headers, signatures, log bundles and the appid
     * query parameter added to goUrl.
     */
    private final String mAppid;
    /**
     * Holds the application context rather than the caller's context, so a passed Activity is not
     * kept alive by the singleton.
     */
    private Context mContext;
    /**
     * Last pushId given to the constructor, registerPush, or a non-empty argument of rescPreload
     * or popup; event posts and goUrl parameters read it at report time, so a later call changes
     * what pending results report.
     */
    private String mPushId;
    /**
     * Current MQTT connection; null until the first successful config fetch, and replaced only
     * when the server returns a different clientId.
     */
    private MqttConnection mConnection;
    private PromoDialogFragment mDialogFragment;
    /**
     * Random id generated once per instance; it tags every event bundle and is written as rzzzid
     * into each JSON object returned to callers.
     */
    private final String mRzzzId;

    /**
     * Private so that getInstance is the only way to construct; the app-start report is sent here,
     * so it happens once per singleton.
     */
    private PromoPush(Context context, String appid, String pushId) {
        RzLogUtils.d(TAG, "static new PromoPush");
        mContext = context.getApplicationContext();
        mAppid = appid;
        mRzzzId = UmcUtils.getSimpleUUID();
        mPushId = pushId;
        EventReporter.reportAppStart(mContext, mAppid, pushId, mRzzzId);

    }


    public String getmRzzzId() {
        return mRzzzId;
    }

    /**
     * Stores the push callback and pushId, then starts a worker thread that owns a Looper; the
     * Handler bound to it later runs delayed retries and is handed to the MQTT code. Each call
     * starts another such thread.
     */
    public void registerPush(final String pushId, final OnCallBack onPushCallback) {
        this.onPushCallback = onPushCallback;
        mPushId = pushId;
        ThreadUtils.executeSubThread(new ThreadUtils.SafeRunnable() {
            @Override
            protected void runSub() {
                // Looper.prepare must come before new Handler(), because a Handler created on a
                // thread with no Looper throws.
                Looper.prepare();
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Posted rather than called directly so getConfigInfo runs once the loop
                        // below is running, on the same thread its retries will use.
                        getConfigInfo(handler, mContext, mAppid, pushId);
                    }
                });
                // Blocks for the life of the thread, keeping the Handler able to run the delayed
                // retries posted by getConfigInfo.
                Looper.loop();
            }
        });
    }


    /**
     * Sends a signed config request carrying an RSA-encrypted random AES key, decrypts the
     * server's reply with that same key, saves its retry settings, and calls
     * establishMQttConnection. A non-success result code or an HTTP error re-sends the identical
     * request after a delay while the shared RetryBean allows.
     */
    public void getConfigInfo(final Handler handler, final Context context, final String appid, final String pushId) {
        RzLogUtils.d(TAG, "start getConfigInfo");


        // Headers and params are final and captured by the retry runnables, so every retry
        // re-sends the first attempt's timestamp, traceId and sign unchanged.
        final HashMap headers = new HashMap<>();
        final String traceId = UmcUtils.getSimpleUUID();
        final String timestamp = TimeUtils.getCurrentTime();
        final int mClientType = 0;
        headers.put("interfaceVersion", "1.0");
        headers.put("CMCC-EncryptType", "STD");
        headers.put("timestamp", timestamp);
        headers.put("traceId", traceId);
        headers.put("sdkVersion", "promo_push_android_2.0.1");
        headers.put("appid", appid);
        // Sent as "0" here, while rescPreload sends clientType "1".
        headers.put("clientType", mClientType + "");


        final HashMap params = new HashMap<>();
        params.put("pushId", pushId);
        // The literal "01.0" equals the clientType value "0" followed by the interfaceVersion
        // "1.0", placed between appid and pushId in the signed string.
        params.put("sign", MD5STo16Byte.getMD5Str32(appid + "01.0" + pushId + "promo_push_android_2.0.1" + timestamp + traceId));
        //生成随机aes密钥
        final byte[] aesKey = AESUtils.generateRandomAesKey();
        //使用RSA公钥加密AES密钥
        params.put("reqSecrect", RSAUtil.getInstance().byPublicKeyEncrypt(aesKey));
        //获取保存的请求配置，默认值是3次和15秒(15000)
        final int retryTimes = SPUtils.getInstance("push_config_sp").getInt("retry_times", 3);
        // Stored interval is in seconds and converted to milliseconds here; with the defaults, 3
        // retries spaced 15 × 1000 = 15000 ms apart.
        final int connectInterval = SPUtils.getInstance("push_config_sp").getInt("retry_interval", 15) * 1000;
        // One budget shared by both the bad-result path and onError, so mixed failures draw down
        // the same count.
        final RetryBean getConnInfoRetry = new RetryBean(retryTimes, connectInterval);
        // Created once and reused across retries, so each response overwrites its result code
        // before it is sent again.
        final ConcurrentBundle requestBundle = EventBundleHelper.createBundle();
        EventBundleHelper.setTraceId(requestBundle, traceId);
        EventBundleHelper.setRequestType(requestBundle, "getConnInfo");
        EventBundleHelper.setAppid(requestBundle, mAppid);
        EventBundleHelper.setPushid(requestBundle, pushId);
        EventBundleHelper.setRequestTime(requestBundle, TimeUtils.getCurrentTime());
        EventBundleHelper.setSdkVersion(requestBundle, "promo_push_android_2.0.1");
        final HttpRequest httpRequest = new HttpRequest();
        httpRequest.sendRequest("https://push.example/mqttlive/getConnInfo", headers, params, new HttpCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    final String resultCode = jsonObject.getString("resultCode");
                    String desc = jsonObject.getString("desc");
                    // Only this branch reaches the MQTT connect; every other result code goes to
                    // the retry branch.
                    if (ResultCode.Success.equals(resultCode)) {
                        int autoReconnectTimes;
                        int autoReconnectInterval;
                        JSONObject data = jsonObject.getJSONObject("data");
                        // optString yields an empty string when resultdata is absent, so
                        // decryption, not lookup, is where a missing payload surfaces.
                        String encrypted = data.optString("resultdata");
                        //经过对称AES密钥解密mqtt的连接信息
                        String jsonString = AESUtils.decrypt(aesKey, encrypted);
                        // A JSONException from here down jumps to the catch below, skipping both
                        // the retry scheduling and the log sent at the end of onSuccess.
                        final JSONObject configInfo = new JSONObject(jsonString);
                        RzLogUtils.d(TAG, "configInfo" + configInfo.toString());
                        String host = configInfo.getString("host");
                        int port = configInfo.getInt("port");
                        String clientId = configInfo.getString("clientId");
                        String userName = configInfo.getString("username");
                        String topic = configInfo.getString("topic");
                        int keepLive = configInfo.getInt("keepAlive");
                        int qos = configInfo.getInt("qos");
                        boolean cleanSession = configInfo.getBoolean("cleanSession");
                        autoReconnectTimes = configInfo.getInt("autoReconnectTimes");
                        autoReconnectInterval = configInfo.getInt("autoReconnectInterval");
                        //保存mqtt失败连接的配置
                        com.cmic.tyrz_android_common.utils.SPUtils.getInstance("push_config_sp").put("retry_times", autoReconnectTimes);
                        com.cmic.tyrz_android_common.utils.SPUtils.getInstance("push_config_sp").put("retry_interval", autoReconnectInterval);
                        PushConfigBean pushConfigBean = new PushConfigBean(host, port, clientId, userName, topic, keepLive, qos, cleanSession, autoReconnectTimes,
                                autoReconnectInterval);
                        // Separate bundle with its own traceId so the connect attempt is logged
                        // apart from the config request.
                        final ConcurrentBundle connectBundle = EventBundleHelper.createBundle();
                        EventBundleHelper.setTraceId(connectBundle, UmcUtils.getSimpleUUID());
                        EventBundleHelper.setRequestType(connectBundle, "startConn");
                        EventBundleHelper.setAppid(connectBundle, mAppid);
                        EventBundleHelper.setPushid(connectBundle, pushId);
                        EventBundleHelper.setRequestTime(connectBundle, TimeUtils.getCurrentTime());
                        establishMQttConnection(context, handler, pushConfigBean, connectBundle);

                    } else {
                        // Keeps this callback instance so a retry shares the same aesKey, retry
                        // budget and request bundle.
                        final HttpCallback that = this;
                        if (getConnInfoRetry.useOne()) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    HttpRequest httpRequest = new HttpRequest();
                                    httpRequest.sendRequest("https://push.example/mqttlive/getConnInfo", headers, params, that);
                                }
                            }, getConnInfoRetry.getDuration());
                        }

                    }
                    // Sent after every response, including one that has just scheduled a retry, so
                    // each attempt produces its own log.
                    EventBundleHelper.setResultCode(requestBundle, resultCode);
                    RzLogSender.sendLog(context, mAppid, requestBundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpError error) {
                // Same retry scheme as the bad-result branch above, drawing from the same
                // RetryBean.
                final HttpCallback that = this;
                if (getConnInfoRetry.useOne()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HttpRequest httpRequest = new HttpRequest();
                            httpRequest.sendRequest("https://push.example/mqttlive/getConnInfo", headers, params, that);
                        }
                    }, getConnInfoRetry.getDuration());
                }
                // The HTTP error code becomes the logged result code, in place of a server
                // resultCode.
                EventBundleHelper.setResultCode(requestBundle, String.valueOf(error.getCode()));
                RzLogSender.sendLog(context, mAppid, requestBundle);
            }
        });
    }


    /**
     * SDK初始化入口，获取单例
     *
     * @param appid
     * @param pushId
     */
    public static PromoPush getInstance(Context context, String appid, String pushId) {
        // Double-checked lock: the unsynchronized check avoids locking on later calls, and the
        // second check stops two racing threads from both constructing.
        if (null == mInstance) {//PromoPush单例对象为空
            synchronized (PromoPush.class) {//加锁保持单例
                if (null == mInstance) {//加锁后再次检查
                    mInstance = new PromoPush(context, appid, pushId);
                }
            }
        }
        return mInstance;
    }

    /**
     * 建立mqttclient连接
     *
     * @param context
     * @param handler
     * @param pushConfigBean
     */
    void establishMQttConnection(final Context context, final Handler handler, final PushConfigBean pushConfigBean, final ConcurrentBundle connectBundle) {
        RzLogUtils.d(TAG, "start establishMQttConnection");
        RzLogUtils.d(TAG, "host: " + pushConfigBean.getHost() + ",port:" + pushConfigBean.getPort() + ",clientId:" + pushConfigBean.getClientId() + ",userName:" + pushConfigBean.getUsername()
                + ",topic:" + pushConfigBean.getTopic() + ",keepLive:" + pushConfigBean.getKeepAlive() + ",qos" + pushConfigBean.getQos() + ",cleanSession" + pushConfigBean.isCleanSession()
                + ",autoReconnectTimes" + pushConfigBean.getAutoReconnectTimes() + ",autoReconnectInterval" + pushConfigBean.getAutoReconnectInterval());
        // With no connection, one is created; with one, it is replaced only when the clientId
        // differs. Either way connect is then called on mConnection.
        if (mConnection == null) {
            createPromoConnection(context, handler, pushConfigBean);
        } else {
            /**
             * 如果是ClientId变了，断开老的连接，再创建新的连接
             */
            if (mConnection != null && mConnection.isDifferentClientId(pushConfigBean.getClientId())) {
                try {
                    RzLogUtils.d(TAG, "断开原有连接:" + mConnection.getClientId());
                    // A failed disconnect is only logged; the replacement connection is created
                    // anyway.
                    mConnection.getClient().disconnect();
                } catch (MqttException e) {
                    e.printStackTrace();
                    RzLogUtils.d(TAG, "断开原有连接失败");
                }
                createPromoConnection(context, handler, pushConfigBean);
            }
        }
        try {
            // The listener receives the handler, connection, config and connectBundle for the
            // CONNECT action, so the result of the attempt is handled there.
            ConnectActionListener connectActionListener = new ConnectActionListener(context
                    , handler, ConnectActionListener.ActionType.CONNECT, mConnection, pushConfigBean, connectBundle);
            // The context is passed as the user context object of the asynchronous connect call.
            mConnection.getClient().connect(mConnection.getConnectOptions(), context, connectActionListener);
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    /**
     * 创建mqtt的连接
     *
     * @param context
     * @param handler
     * @param pushConfigBean
     */
    public void createPromoConnection(Context context, Handler handler, PushConfigBean pushConfigBean) {
        RzLogUtils.d(TAG, "createPromoConnection");
        // Replaces mConnection before the callback is attached, so MqttEventCallback is bound to
        // the new connection.
        mConnection = MqttConnection.create(context, handler, pushConfigBean);
        MqttEventCallback mqttEventCallback = new MqttEventCallback(this, mConnection, pushConfigBean);
        // The callback is set here, before establishMQttConnection calls connect, so messages
        // arriving right after connecting still reach this instance.
        mConnection.getClient().setCallback(mqttEventCallback);
    }

    /**
     * 设置是否打印sdk内部日志
     *
     * @param debug
     */
    public static void setIsDebug(boolean debug) {
        RzLogUtils.setDebugMode(debug);
    }


    /**
     * 查询是否有权益
     *
     * @param pushId
     * @param contactId
     * @param callBack
     */
    public void rescPreload(final String pushId, final String contactId, final OnCallBack callBack) {
        // Pulls promo content on a background thread with a sign derived from the app's signing
        // data. Every outcome, including an uncaught exception in the worker, ends in
        // callBackOnMainThread, so the caller is always answered on the main thread, except when
        // building the final JSON list fails.
        RzLogUtils.d(TAG, "start rescPreload");
        final ConcurrentBundle requestBundle = EventBundleHelper.createBundle();
        // requestBundle goes to RzLogSender and eventBundle to EventReporter; both are filled
        // across the branches below and sent together by callBackOnMainThread.
        final ConcurrentBundle eventBundle = EventBundles.newBundle();//上报自身权益拉取情况
        EventBundles.putEventName(eventBundle, "$eventReachbyPull");
        // An empty pushId keeps the previous mPushId, yet the request itself still sends the
        // pushId argument as given.
        if (!TextUtils.isEmpty(pushId)) {
            mPushId = pushId;
        }
        // Handler for anything thrown in runSub: it reports ExceptionUnknown with a JSON message,
        // and falls back to the fixed text "new Exception" if building that message throws.
        ThreadUtils.executeSubThread(new ThreadUtils.SafeRunnable(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {

                RzLogUtils.e(TAG, e);
                try {
                    String exeptionMessage = getExceptionMsg(e);
                    callBackOnMainThread(mContext, new ArrayList<PromoContentBean>(), eventBundle, requestBundle, callBack, PromoPushResultCode.ExceptionUnknown, new ArrayList<PromoContentBean>(), exeptionMessage);
                } catch (Exception e1) {
                    callBackOnMainThread(mContext, new ArrayList<PromoContentBean>(), eventBundle, requestBundle, callBack, PromoPushResultCode.ExceptionUnknown, new ArrayList<PromoContentBean>(), "new Exception");
                }


            }
        }) {
            @Override
            protected void runSub() {
                final String packageName = mContext.getPackageName();
                // appkey is the MD5 of SignUtil.getSign for this package, so it depends on how the
                // running app is signed.
                final String appkey = EncUtil.getMD5String(SignUtil.getSign(mContext, packageName));
                String traceId = UmcUtils.getSimpleUUID();

                String timestamp = TimeUtils.getCurrentTime();
                // Signed order is appkey, SDK version, "1" (matching clientType), pushId, traceId,
                // appid, timestamp; the result is lowercased only when non-null.
                String sign = MD5STo16Byte.getMD5Str32(appkey + "promo_push_android_2.0.1" + "1" + pushId + traceId + mAppid + timestamp);
                if (sign != null) {
                    sign = sign.toLowerCase();
                }
                Map<String, Object> headers = new HashMap<String, Object>();
                headers.put("interfaceVersion", "2.0");
                headers.put("timestamp", timestamp);
                headers.put("traceId", traceId);

                HashMap<String, Object> params = new HashMap<>();
                params.put("sdkVersion", "promo_push_android_2.0.1");
                params.put("pushId", pushId);
                params.put("appid", mAppid);
                params.put("clientType", "1");
                // contactId is optional; when empty it is left out of the request and of the sign.
                if (!TextUtils.isEmpty(contactId))
                    params.put("contactId", contactId);
                params.put("sign", sign);
                EventBundleHelper.setTraceId(requestBundle, traceId);
                EventBundleHelper.setRequestType(requestBundle, "eventReachbyPull");
                EventBundleHelper.setPushid(requestBundle, pushId);
                EventBundleHelper.setRequestTime(requestBundle, TimeUtils.getCurrentTime());
                EventBundleHelper.setSdkVersion(requestBundle, "promo_push_android_2.0.1");
                final HttpRequest httpRequest = new HttpRequest();
                httpRequest.sendRequest("https://push.example/personalized/getPushContent", headers, params, new HttpCallback() {
                    @Override
                    public void onSuccess(HttpResponse response) {

                        try {


                            JSONObject jsonObject = new JSONObject(response.getBody());
                            String resultCode = jsonObject.getString("resultCode");
                            String desc = jsonObject.getString("desc");
                            // Success is the literal "103000" here, while getConfigInfo compares
                            // against ResultCode.Success.
                            if ("103000".equals(resultCode)) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                String jsonStr = data.toString();
                                final List<PromoContentBean> promoListData = PromoCacheManager.getInstance().parsePromoJson(jsonStr);
                                // An empty pull marks the item absent and sets eventReachState:
                                // eventDel when the cache still has entries, eventKeep when it is
                                // empty. For example, an empty pull with 2 cached promos reports
                                // eventDel.
                                if (promoListData.size() == 0) {
                                    //拉取到数据为空
                                    EventBundleHelper.setIsPullExist(requestBundle, "0");
                                    EventBundles.putPullExist(eventBundle, "0");
                                    if (!TextUtils.isEmpty(contactId)) {
                                        EventBundles.putContactId(eventBundle, contactId);
                                        EventBundleHelper.setContactId(requestBundle, contactId);
                                    }
                                    if (PromoCacheManager.getInstance().hasCache()) {
                                        EventBundles.putEventReachState(eventBundle, "eventDel");
                                        EventBundleHelper.setEventReachState(requestBundle, "eventDel");
                                    } else {
                                        EventBundles.putEventReachState(eventBundle, "eventKeep");
                                        EventBundleHelper.setEventReachState(requestBundle, "eventKeep");
                                    }

                                } else {
                                    //拉取到数据不为空
                                    EventBundleHelper.setIsPullExist(requestBundle, "1");
                                    EventBundles.putPullExist(eventBundle, "1");
                                }
                                // promoListData is passed on as badLoadList, so each pulled item
                                // gets its own log and event, marked loaded when it appears in the
                                // downloaded list the cache returns.
                                PromoCacheManager.getInstance().updateCache(mContext, promoListData, contactId, new PromoCacheManager.LoadCallback() {
                                    @Override
                                    public void onLoaded(String resultCode, List<PromoContentBean> promoListDownload, String desc) {
                                        callBackOnMainThread(mContext, promoListData, eventBundle, requestBundle, callBack, resultCode, promoListDownload, desc);
                                    }
                                });


                            } else {
                                // Non-success codes pass the server's resultCode and desc through
                                // unchanged with empty lists.
                                callBackOnMainThread(mContext, new ArrayList<PromoContentBean>(), eventBundle, requestBundle, callBack, resultCode, new ArrayList<PromoContentBean>(), desc);
                            }

                        } catch (Exception e) {
                            final String errorMessage = TextUtils.isEmpty(e.getMessage()) ? "unknow error" : e.getMessage();
                            RzLogUtils.e(TAG, e);
                            // "102223" marks a local parsing failure; callBackOnMainThread
                            // attaches desc as the exception stack trace for this code.
                            callBackOnMainThread(mContext, new ArrayList<PromoContentBean>(), eventBundle, requestBundle, callBack, "102223", new ArrayList<PromoContentBean>(), errorMessage);
                        }


                    }

                    @Override
                    public void onError(HttpError error) {
                        int errorCode = error.getCode();
                        // The HTTP error code is turned into a string and returned as the result
                        // code.
                        callBackOnMainThread(mContext, new ArrayList<PromoContentBean>(), eventBundle, requestBundle, callBack, String.valueOf(errorCode), new ArrayList<PromoContentBean>(), error.getErrorMessage());
                    }
                });

            }
        });


    }


    /**
     * 处理mqtt推送过来的消息
     *
     * @param messageID
     * @param payload
     */
    public void onPushMessageArrive(final String messageID, final String payload) {
        // Handles one pushed message whose JSON holds a "data" object; it is wrapped in a
        // one-element array so parsePromoJson reads it in the same shape as a pulled data array.
        // Malformed JSON is only logged, and with no push callback registered the cache is still
        // updated but nothing is reported.
        RzLogUtils.d(TAG, "receive msg topic is：" + messageID + ",message：" + payload);
        try {
            JSONObject jsonObject = new JSONObject(payload);
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray array = new JSONArray();
            array.put(data);
            // contactId is handed to updateCache together with the parsed item.
            String contactId = data.optString("contactId");// 为了上报mqtt触发过的消息
            final ConcurrentBundle requestBundle = EventBundleHelper.createBundle();
            EventBundleHelper.setRequestType(requestBundle, "eventReachbyPush");
            EventBundleHelper.setTraceId(requestBundle, UmcUtils.getSimpleUUID());
            EventBundleHelper.setSdkVersion(requestBundle, "promo_push_android_2.0.1");


            EventBundleHelper.setAppid(requestBundle, mAppid);
            // Uses the current mPushId, i.e. whatever the latest registerPush, rescPreload or
            // popup call set.
            EventBundleHelper.setPushid(requestBundle, this.mPushId);


            final ConcurrentBundle eventBundle = EventBundles.newBundle();
            EventBundles.putEventName(eventBundle, "$eventReachbyPush");


            // The same parsed list becomes badLoadList in the callback, giving the pushed item a
            // per-item report.
            final List<PromoContentBean> promoListData = PromoCacheManager.getInstance().parsePromoJson((array.toString()));
            PromoCacheManager.getInstance().updateCache(mContext, promoListData, contactId, new PromoCacheManager.LoadCallback() {
                @Override
                public void onLoaded(String resultCode, List<PromoContentBean> promoListDownload, String desc) {
                    // onPushCallback is null until registerPush has run, in which case the result
                    // is dropped.
                    if (onPushCallback != null) {
                        callBackOnMainThread(mContext, promoListData, eventBundle, requestBundle, onPushCallback, resultCode, promoListDownload, desc);
                    }
                }
            });
        } catch (JSONException e) {
            RzLogUtils.e(TAG, e);
        }


    }

    /**
     * 弹出权益弹框
     * 获取的是已经缓存好的数据
     *
     * @param activity
     * @param dialogListener
     * @return
     */
    public int popup(Activity activity, final String pushId, String contactId, OnPromoDialogCallBack dialogListener) {
        // These -3 returns happen before the try, so no exposure event or log is sent for them.
        if (activity == null || TextUtils.isEmpty(contactId)) {
            RzLogUtils.d(TAG, "activity or contactId should not null");
            return -3;
        } else if (dialogListener == null) {
            RzLogUtils.d(TAG, "dialogListener should not null");
            return -3;
        }
        // Stored even if the popup later finds no matching promo.
        mPromoDialogCallBack = dialogListener;

        // An empty pushId keeps the stored one, but the bundles and dialog below use the pushId
        // argument.
        if (!TextUtils.isEmpty(pushId)) {
            this.mPushId = pushId;
        }
        int result;
        final ConcurrentBundle requestBudnle = EventBundleHelper.createBundle();
        final ConcurrentBundle eventBundle = EventBundles.newBundle();
        try {
            // result 0表示成功
            // -1表示没有对应的缓存
            // -2表示弹框过程异常
            // -4图片加载失败
            EventBundles.putContactId(eventBundle, contactId);
            EventBundles.putEventName(eventBundle, "$pop_up_sdk");

            EventBundleHelper.setTraceId(requestBudnle, UmcUtils.getSimpleUUID());
            EventBundleHelper.setRequestType(requestBudnle, "popup");
            EventBundleHelper.setAppid(requestBudnle, mAppid);
            EventBundleHelper.setPushid(requestBudnle, pushId);
            EventBundleHelper.setRequestTime(requestBudnle, TimeUtils.getCurrentTime());
            EventBundleHelper.setSdkVersion(requestBudnle, "promo_push_android_2.0.1");
            EventBundleHelper.setContactId(requestBudnle, contactId);
            // Dialog is 75% of screen width with a 3:4 width-to-height ratio; a 1080-pixel screen
            // gives 810 × 1080.
            int width = (int) (0.75f * RzDensityUtil.getScreenWidth(activity));
            int height = (int) (width * 4f / 3);
            RzLogUtils.d(TAG, "start popup ad width:" + width + ",height:" + height + ",contactId:" + contactId);
            List<PromoContentBean> promoList = PromoCacheManager.getInstance().getCachedPromos(activity);
            RzLogUtils.d(TAG, "had Cache size" + promoList.size());
            // The first cached promo whose contactId matches wins; later duplicates are ignored.
            for (PromoContentBean promoBean : promoList) {
                if (contactId.equals(promoBean.getContactId())) {

                    EventBundles.putActId(eventBundle, promoBean.getActId());
                    EventBundles.putGoUrl(eventBundle, promoBean.getGoUrl());
                    EventBundles.putAdUrl(eventBundle, promoBean.getAdUrl());
                    EventBundles.putMediaType(eventBundle, promoBean.getCreativeType());
                    EventBundles.putContactType(eventBundle, promoBean.getAdPosType());
                    // The fragment is built before the image check, so mDialogFragment is replaced
                    // even when the popup returns -4.
                    mDialogFragment = PromoDialogFragment.getNewInstance(mAppid, pushId, width, height, promoBean, requestBudnle, dialogListener);
                    String imagePath = PromoCacheManager.getInstance().getImagePath(activity, promoBean.getAdUrl());
                    // The dialog is shown only when the cached file decodes as an image; otherwise
                    // -4 is returned without showing anything.
                    if (isImageFile(imagePath)) {
                        mDialogFragment.show(activity.getFragmentManager(), "promo");
                        result = 0;
                        EventBundleHelper.setResultCode(requestBudnle, String.valueOf(result));
                    } else {
                        result = -4;
                        EventBundleHelper.setResultCode(requestBudnle, String.valueOf(result));
                    }
                    // Returning from inside try still runs the finally block, so the exposure
                    // event and log are sent for 0 and -4 as well.
                    return result;
                }
            }
            // Reached only when no cached promo matches contactId.
            result = -1;
            EventBundleHelper.setResultCode(requestBudnle, String.valueOf(result));
        } catch (Exception e) {
            RzLogUtils.e(TAG, e);
            try {
                String message = getExceptionMsg(e);
                EventBundleHelper.setExceptionStackTrace(requestBudnle, message);
            } catch (Exception e1) {
                RzLogUtils.e(TAG, e1);
            }
            result = -2;
            EventBundleHelper.setResultCode(requestBudnle, String.valueOf(result));
        } finally {
            // Runs for every result from -4 to 0, marking the event as exposed even when no dialog
            // appeared.
            EventBundles.markExpose(eventBundle);
            EventReporter.postEvent(activity, mAppid, pushId, eventBundle);
            RzLogSender.sendLog(mContext, mAppid, requestBudnle);
        }

        return result;
    }


    /**
     * 判断图片格式是否正确
     *
     * @param url
     * @return
     */
    private boolean isImageFile(String url) {
        // inJustDecodeBounds reads only the image header without allocating pixels; outWidth is -1
        // when the file is missing, the path is null, or the data is not a decodable image.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        return (options.outWidth != -1);
    }

    // 将异常信息和堆栈拼成json字符串
    private String getExceptionMsg(Throwable exception) throws JSONException {
        // Falls back to a fixed text when the message is empty, puts each stack frame on its own
        // line, and returns both as a JSON object string.
        String exceptionMesg = TextUtils.isEmpty(exception.getMessage()) ? "线程异常" : exception.getMessage();
        StringBuilder stringBuilder = new StringBuilder();
        for (StackTraceElement stack : exception.getStackTrace()) {
            stringBuilder.append("\n").append(stack.toString());
        }

        JSONObject errorObj = new JSONObject();
        errorObj.put("message", exceptionMesg);
        errorObj.put("stack", stringBuilder.toString());
        return errorObj.toString();
    }

    public interface OnCallBack {
        /**
         * result is a code string, promoList holds one JSON object per promo with rzzzid added,
         * and desc is the matching description.
         */
        void onResult(String result, List<JSONObject> promoList, String desc);
    }


    /**
     * Written by popup; nothing in this class reads it back.
     */
    private OnPromoDialogCallBack mPromoDialogCallBack;
    /**
     * Set by registerPush and read by onPushMessageArrive when a pushed message has been cached.
     */
    private OnCallBack onPushCallback;

    /**
     * Marks each badLoadList item as loaded when its contactId appears in promoList, sends one log
     * and one event per item (or a single log when the list is empty), then converts promoList to
     * JSON and calls back on the main thread.
     */
    private void callBackOnMainThread(final Context context, List<PromoContentBean> badLoadList, ConcurrentBundle eventBundle, final ConcurrentBundle requestBudnle, final OnCallBack callBack, final String result, final List<PromoContentBean> promoList, final String desc) {

        // 上报给服务器结果

        if (badLoadList.size() > 0) {
            // Nested contactId match: with badLoadList A and B and promoList holding only B, B is
            // marked loaded and A keeps its current flag.
            for (PromoContentBean bean : badLoadList) {
                for (PromoContentBean bean1 : promoList) {
                    // Calls equals on each promoList item's contactId, so a null contactId there
                    // throws here, before the try blocks below.
                    if (bean1.getContactId().equals(bean.getContactId())) {
                        bean.setLoadSuccess(true);
                    }
                }
            }
        }
        try {
            // Only the two exception codes carry desc as a stack trace; ordinary failures keep
            // desc only in the callback.
            if (result.equals("102223") || PromoPushResultCode.ExceptionUnknown.equals(result))
                EventBundleHelper.setExceptionStackTrace(requestBudnle, desc);
            EventBundleHelper.setResultCode(requestBudnle, result);
            // Put on the base bundle before cloning so every per-item copy carries rzzzid.
            EventBundles.putRzzzId(eventBundle, mRzzzId);

            if (badLoadList.size() > 0) {
                for (PromoContentBean bean : badLoadList) {
                    // Each item gets fresh clones so its act, contact and media fields do not
                    // carry over into the next item's report.
                    ConcurrentBundle copyRequestBundle = requestBudnle.clone();
                    EventBundleHelper.setActId(copyRequestBundle, bean.getActId());
                    EventBundleHelper.setContactId(copyRequestBundle, bean.getContactId());
                    EventBundleHelper.setMediaType(copyRequestBundle, bean.getCreativeType());
                    EventBundleHelper.setContactType(copyRequestBundle, bean.getAdPosType());
                    EventBundleHelper.setEventReachState(copyRequestBundle, bean.getEventReachState());
                    // The load-success flag is recorded only for window-type items; other items
                    // send neither "1" nor "0".
                    if (bean.isWindow()) {
                        if (bean.isLoadSuccess())
                            EventBundleHelper.setIsLoadSuccess(copyRequestBundle, "1");
                        else
                            EventBundleHelper.setIsLoadSuccess(copyRequestBundle, "0");
                    }

                    RzLogSender.sendLog(context, mAppid, copyRequestBundle);
                    ConcurrentBundle copyEventBundle = eventBundle.clone();
                    EventBundles.putActId(copyEventBundle, bean.getActId());
                    EventBundles.putGoUrl(copyEventBundle, bean.getGoUrl());
                    EventBundles.putAdUrl(copyEventBundle, bean.getAdUrl());
                    EventBundles.putContactId(copyEventBundle, bean.getContactId());
                    EventBundles.putMediaType(copyEventBundle, bean.getCreativeType());
                    EventBundles.putContactType(copyEventBundle, bean.getAdPosType());
                    EventBundles.putEventReachState(copyEventBundle, bean.getEventReachState());
                    if (!TextUtils.isEmpty(bean.getNotifyText()))
                        EventBundles.putNotifyText(copyEventBundle, bean.getNotifyText());
                    if (!TextUtils.isEmpty(bean.getNotifyTitle()))
                        EventBundles.putNotifyTitle(copyEventBundle, bean.getNotifyTitle());
                    if (bean.isWindow()) {
                        if (bean.isLoadSuccess())
                            EventBundles.putLoadSuccess(copyEventBundle, "1");
                        else
                            EventBundles.putLoadSuccess(copyEventBundle, "0");
                    }
                    // Uses the instance mPushId at report time, not the pushId of the request that
                    // produced this item.
                    EventReporter.postEvent(this.mContext, mAppid, mPushId, copyEventBundle);


                }
            } else {
                // With no items, one log is always sent, but an event is posted only for Success
                // or Success_Part.
                RzLogSender.sendLog(context, mAppid, requestBudnle);

                if (result.equals(PromoPushResultCode.Success) || result.equals(PromoPushResultCode.Success_Part)) {
                    EventReporter.postEvent(this.mContext, mAppid, mPushId, eventBundle);
                }
            }


        } catch (Exception e) {
            // Reporting failures are caught here so the caller's callback below still runs.
            RzLogUtils.e(TAG, "send log" + e.getMessage());
        }


        try {
            final List<JSONObject> listRet = new ArrayList<>();
            for (PromoContentBean bean1 : promoList) {
                // Each bean's stored JSON is parsed again so the caller receives a separate object
                // with rzzzid added.
                JSONObject jsonObject = new JSONObject(bean1.getJsonString());
                jsonObject.put("rzzzid", getmRzzzId());
                String goUrl = jsonObject.optString("goUrl");
                if (!TextUtils.isEmpty(goUrl)) {
                    // goUrl is extended through UrlUtils.appendUri with rzzzid, appid and pushid
                    // parameters so the landing page can tie a visit back to this report.
                    jsonObject.put("goUrl", UrlUtils.appendUri(goUrl, "rzzzid=" + getmRzzzId() + "&appid=" + mAppid + "&pushid=" + mPushId));
                }
                RzLogUtils.d(TAG, "callback to user " + jsonObject.toString());
                listRet.add(jsonObject);
            }

            // Posting to the main Looper makes onResult run on the UI thread whichever worker
            // thread produced the result.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    callBack.onResult(result, listRet, desc);

                }
            });
        } catch (JSONException e) {
            // This fallback calls onResult directly on the current thread with an empty list and
            // ExceptionParseData.
            callBack.onResult(ResultCode.ExceptionParseData, new ArrayList<JSONObject>(), "最终回调数据异常");
        }

    }


}
