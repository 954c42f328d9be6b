/*
 * Runs as an Android service that keeps one newline-delimited JSON socket session to a configured
 * host and port, logs in by sending an encrypted timestamp, and stores the user id and token
 * decrypted from the reply in static fields. startSocket packs the host and port into an Intent;
 * onStartCommand reads them back and calls initData, which calls requestLogin, and on the first
 * start it also launches the heartbeat thread. Every 20 seconds the heartbeat either sends the
 * stored user id or, when there is none or a send yields false, runs login again. The static
 * senders reuse the SocketClient singleton and the static user id, so they carry no sender id
 * until a login reply has been decrypted. EventBus registration in onCreate lets a posted
 * TypedEvent trigger a fresh usersig request.
 */
package gmcc.g5.socket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bellarel.basemodel.base.BaseService;

import gmcc.video.sdk.CryptoHelper;
import gmcc.video.sdk.JsonUtils2;
import gmcc.video.sdk.DeviceImei;
import gmcc.video.sdk.AppContext;
import gmcc.video.sdk.DeviceInfo;
import gmcc.video.sdk.DeviceIdHelper;
import gmcc.video.sdk.HashUtil;
import gmcc.video.sdk.Logger3;
import gmcc.video.sdk.TypedEvent;
import gmcc.video.sdk.PlaybackEventPoster;
import gmcc.video.sdk.DetailEvent;
import gmcc.video.sdk.RequestBuilder2;
import gmcc.video.sdk.SessionConfig;
import gmcc.video.sdk.PlayerUtils;
import gmcc.video.sdk.SocketClient;
import gmcc.video.sdk.ChannelInfo;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class SocketServer extends BaseService {
    /**
     * Static, so the login callback and every static sender share one value; it stays null until a
     * reply's text decrypts into an id and a token.
     */
    public static String userId;
    public static String userToken;
    public static final String IP_KEY = "IP_STRING";
    public static final String PORT_KEY = "PROT_STRING";
    public static final String BUNDLE_KEY = "SOCKET_SERVER_BUNDLE";
    /**
     * An empty ip with port 0 marks the service as not yet configured; onStartCommand uses this
     * pair to tell a first start from a later one.
     */
    private String ip = "";
    private int port = 0;
    private final String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCa8F08FvoLrusXaYVe3qYU8lp1NYIQlDdqCjsF7pwNL5eADrzkKCH1nmFTbBlnXgCzFib85CywtrtPcNto6vcT7IzuPIfIAclVB/a2iOlpwdnnRwa1YF0KWBXAlhiSdwogZ/DEVXmhnV6D8avXr/0WbBqe+59PSpG0r0estWNX+QIDAQAB";

    public static String getSocketUserId() {
        return userId;
    }

    /**
     * An instance method that writes the static field through this, so the value is seen by every
     * static sender and the heartbeat.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static void setUserToken(String userToken) {
        SocketServer.userToken = userToken;
    }

    public SocketServer() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Interrupting makes the heartbeat's sleep throw InterruptedException, which is the loop's
        // only way to return.
        heartbeatThread.interrupt();
    }

    /**
     * The host and port travel inside a nested Bundle under BUNDLE_KEY, not as top-level extras,
     * and onStartCommand reads them from that Bundle. The log joins them with no separator, so
     * host "a" and port 80 log as "a80".
     */
    public static void startSocket(Context context, String ip, int port) {
        Intent serviceIntent = new Intent(context, SocketServer.class);
        Bundle bundle = new Bundle();
        bundle.putString(IP_KEY, ip);
        bundle.putInt(PORT_KEY, port);
        serviceIntent.putExtra(BUNDLE_KEY, bundle);
        serviceIntent.setPackage(context.getPackageName());
        Logger3.log("stratService:------>启动socket服务--->" + ip + port);
        context.startService(serviceIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Both unset means a first start: load, log in and start the heartbeat. A changed host
            // or port reloads and logs in again but starts no second thread; identical values do
            // nothing. A null intent or missing Bundle throws inside this try and is only logged.
            if (TextUtils.isEmpty(ip) && port == 0) {
                ip = intent.getBundleExtra(BUNDLE_KEY).getString(IP_KEY, "");
                port = intent.getBundleExtra(BUNDLE_KEY).getInt(PORT_KEY, 0);
                initData();
                heartbeatThread.start();
            } else if (!ip.equals(intent.getBundleExtra(BUNDLE_KEY).getString(IP_KEY, ""))
                    || port != intent.getBundleExtra(BUNDLE_KEY).getInt(PORT_KEY, 0)) {
                ip = intent.getBundleExtra(BUNDLE_KEY).getString(IP_KEY, "");
                port = intent.getBundleExtra(BUNDLE_KEY).getInt(PORT_KEY, 0);
                initData();
            }
        } catch (Exception e) {
            Logger3.log("Wei: ,onStartCommand:------>执行socket初始化错误--->" + e.getMessage());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void initData() throws JSONException {
        Logger3.log("Wei: ,onStartCommand:------>执行socket初始化--->" + ip + port);
        if (TextUtils.isEmpty(ip)) {
            Logger3.log("Wei: ,init:------>----ip为空");
        } else {
            requestLogin();
        }
    }

    /**
     * Sends {"func":"usersig","serial":...} as the first line of a new connectAndListen session;
     * every line the server then sends reaches onNext. initData and the heartbeat are its callers.
     */
    private void requestLogin() {
//        连接供参
        Map<String, Object> param = new HashMap<>();
        param.put("func", "usersig");
        // The serial is the current time in milliseconds, encrypted, so each login request carries
        // a different value.
        param.put("serial", CryptoHelper.encrypt(AppContext.application, String.valueOf(System.currentTimeMillis())));
        Logger3.log("Wei: ,init:------>公参输出----->" + RequestBuilder2.toJsonString(param));
        SocketClient.getInstance().connectAndListen(ip, port, RequestBuilder2.toJsonString(param) + "\n")
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String response) {
                        // 处理收到的数据
                        handleResponse(response);
                    }

                    // Each valid line is parsed twice, once as ChannelInfo for login credentials
                    // and once as DetailEvent for pushed events, and both checks run on every
                    // line.
                    public void handleResponse(String response) {
                        // isValidJson is checked before trim, so a null response would fail inside
                        // isValidJson before the emptiness test can guard it.
                        if (JsonUtils2.isValidJson(response) && !TextUtils.isEmpty(response.trim())) {
                            ChannelInfo channelInfo = new Gson().fromJson(response, ChannelInfo.class);
                            if (channelInfo != null && channelInfo.getDetail() != null) {
                                Logger3.log("onNext: 返回了公钥" + new Gson().toJson(channelInfo));
                                if (!TextUtils.isEmpty(channelInfo.getDetail().getText())) {
                                    Logger3.log("onNext: 返回了公钥token");
                                    try {
                                        // 解密结果格式: 用户ID|令牌
                                        String decrypted = CryptoHelper.decrypt(AppContext.application,
                                                channelInfo.getDetail().getText().trim());
                                        Logger3.log("onNext: 返回了公钥解密状态");
                                        // If the decrypted text has no "|", indexOf returns -1 and
                                        // substring(0, -1) throws; the catch below leaves the id
                                        // and token as they were. Only the first "|" splits, so
                                        // "42|a|b" gives id "42" and token "a|b".
                                        SocketServer.this.setUserId(decrypted.substring(0, decrypted.indexOf("|")));
                                        // The stored token starts one past the "|" separator; for
                                        // "42|abc" the user id is "42" and the token is "abc".
                                        SocketServer.setUserToken(decrypted.substring(decrypted.indexOf("|") + 1));
                                        // Reached only after both the id and the token have been
                                        // stored.
                                        PlaybackEventPoster.flush();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            DetailEvent detailEvent = new Gson().fromJson(response, DetailEvent.class);
                            // Posts only when the error code is 0 and the detail has a non-empty
                            // title.
                            if (detailEvent != null && detailEvent.detail != null && detailEvent.getErrorCode() == 0
                                    && !TextUtils.isEmpty(detailEvent.detail.getTitle())) {
                                PlaybackEventPoster.post(detailEvent);
                            }
                            Logger3.log("Wei: ,onNext:------>返回的json---->" + response);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Disposing ends this listener; the heartbeat's next cycle is what can
                        // call requestLogin again.
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The send's result is not observed. Gson omits null fields by default, so before login the
     * userId key is absent from the JSON.
     */
    public static void sendCommentAdd(String userId, String roomId){
        if(SocketClient.getInstance() == null){
            return;
        }
        // The user id argument is sent in the content slot and roomId in extra1, while the room
        // slot is always "1000"; the sender's own id comes from getSocketUserId(), which is null before
        // login.
        CommentActionRequest commentRequest = new CommentActionRequest("commentadd",getSocketUserId(),"1000",userId,roomId);
        Gson gson = new GsonBuilder().disableHtmlEscaping()
                .create();
        SocketClient.getInstance().sendMessage(gson.toJson(commentRequest) + "\n").subscribe();
    }

    /**
     * Same shape as sendCommentAdd, with type "commentquit".
     */
    public static void sendCommentQuit(String userId, String roomId){
        if(SocketClient.getInstance() == null){
            return;
        }
        CommentActionRequest commentRequest = new CommentActionRequest("commentquit",getSocketUserId(),"1000",userId,roomId);
        Gson gson = new GsonBuilder().disableHtmlEscaping()
                .create();
        SocketClient.getInstance().sendMessage(gson.toJson(commentRequest) + "\n").subscribe();
    }

    /**
     * Synchronized on the class, so concurrent callers build and queue comments one at a time. The
     * arguments map to orgName as extra1, nickName as extra2, sidId as extra3 and myLock as
     * extra4.
     */
    public static synchronized void sendComment(String content, String orgName, String nickName, String sidId, String myLock) {
        if(SocketClient.getInstance() == null){
            return;
        }
        CommentRequest commentRequest = new CommentRequest("comment", getSocketUserId(), "1000", content, orgName, nickName, sidId, myLock);
        // The map's keys come from CommentRequest's field names, so renaming a field changes the
        // JSON sent.
        Map<String, Object> commentMap = toMap(commentRequest);
        SocketClient.getInstance().sendMessage(RequestBuilder2.toJsonString(commentMap) + "\n").subscribe();
    }

    /**
     * Sends the same usersig payload as requestLogin, but over the existing connection through
     * sendMessage instead of opening a new one.
     */
    public static void sendUserSig() {
        if(SocketClient.getInstance() == null){
            return;
        }
//        连接供参
        Map<String, Object> param = new HashMap<>();
        param.put("func", "usersig");
        param.put("serial", CryptoHelper.encrypt(AppContext.application, String.valueOf(System.currentTimeMillis())));
        SocketClient.getInstance().sendMessage(RequestBuilder2.toJsonString(param) + "\n").subscribe();
    }

    /**
     * Reads only the fields declared on the runtime class, so inherited fields are skipped. A null
     * object yields an empty map, and an exception stops the loop and returns the entries gathered
     * so far. HashMap keeps no field order.
     */
    public static Map<String, Object> toMap(Object object) {
        Map<String, Object> map = new HashMap<>();
        if (object != null) {
            Field[] declaredFields = object.getClass().getDeclaredFields();
            try {
                for (Field field : declaredFields) {
                    field.setAccessible(true);
                    map.put(field.getName(), field.get(object));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }


    /**
     * Concatenates the package name, app id, version code and name, guest flag, player info,
     * device id, IMEI, wall-clock and elapsed times and a random int, then hashes the result. The
     * time values and the random int make each call differ.
     */
    private String generateUniqueId() {
        // 环境信息
        String environmentInfo =
                AppContext.application.getPackageName() +
                        DeviceInfo.getAppId(AppContext.application) +
                        DeviceInfo.getVersionCode(AppContext.application) +
                        AppUtils.getAppVersionName() +
                        SessionConfig.isGuestUser() +
                        PlayerUtils.getPlayerInfo() +
                        DeviceIdHelper.getDeviceId(AppContext.application) +
                        DeviceImei.getImei() +
                        System.currentTimeMillis() +
                        SystemClock.elapsedRealtime();

        Random random = new Random();
        environmentInfo += random.nextInt();

        return HashUtil.hash(environmentInfo);
    }

    /**
     * Gson writes it as {"type":...,"userId":...}; a null userId is omitted.
     */
    public class HeartbeatRequest {
        private String type;
        private String userId;

        public HeartbeatRequest(String type, String userId) {
            this.type = type;
            this.userId = userId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Serialized through toMap, so its field names are the JSON keys on the wire.
     */
    public static class CommentRequest {
        private String type;
        private String userId;
        private String roomId;
        private String content;
        private String extra1;
        private String extra2;
        private String extra3;
        private String extra4;

        public CommentRequest(String type, String userId, String roomId, String content, String extra1, String extra2, String extra3, String extra4) {
            this.type = type;
            this.userId = userId;
            this.roomId = roomId;
            this.content = content;
            this.extra1 = extra1;
            this.extra2 = extra2;
            this.extra3 = extra3;
            this.extra4 = extra4;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getExtra1() {
            return extra1;
        }

        public void setExtra1(String extra1) {
            this.extra1 = extra1;
        }

        public String getExtra2() {
            return extra2;
        }

        public void setExtra2(String extra2) {
            this.extra2 = extra2;
        }

        public String getExtra3() {
            return extra3;
        }

        public void setExtra3(String extra3) {
            this.extra3 = extra3;
        }

        public String getExtra4() {
            return extra4;
        }

        public void setExtra4(String extra4) {
            this.extra4 = extra4;
        }
    }

    /**
     * Serialized directly by Gson, so its field names are also the wire keys.
     */
    public static class CommentActionRequest {
        private String type;
        private String userId;
        private String roomId;
        private String content;
        private String extra1;

        public CommentActionRequest(String type, String userId, String roomId, String content, String extra1) {
            this.type = type;
            this.userId = userId;
            this.roomId = roomId;
            this.content = content;
            this.extra1 = extra1;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getExtra1() {
            return extra1;
        }

        public void setExtra1(String extra1) {
            this.extra1 = extra1;
        }
    }
    /**
     * 心跳定时器
     */
    private Thread heartbeatThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Loops until the thread is interrupted in onDestroy; every other exception is caught
            // so one failed beat never ends the loop.
            while (true) {
                try {
                    // Sleeping 20000 ms before each beat puts the first beat 20 seconds after the
                    // thread starts; an interrupt during the sleep exits the loop.
                    Thread.sleep(20000);
                    // With no user id, login is retried instead, once per 20-second cycle until a
                    // reply has been decrypted.
                    if (!TextUtils.isEmpty(getSocketUserId())) {
                        HeartbeatRequest heartbeatRequest = new HeartbeatRequest("heartbeat", getSocketUserId());
                        Gson gson = new GsonBuilder().disableHtmlEscaping()
                                .create();
                        // Unlike the static senders, getInstance is not null-checked here; a
                        // resulting NullPointerException lands in the generic catch and the loop
                        // goes on.
                        SocketClient.getInstance().sendMessage(gson.toJson(heartbeatRequest) + "\n").subscribe(new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(@NonNull Boolean aBoolean) {
                                handleState(aBoolean);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Logger3.log("Wei","Wei: ,onError:------>心跳异常----" + ">" + e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }

                            public void handleState(Boolean state) {
                                // A false result starts a new login and drops this observer; true
                                // leaves the session as it is.
                                if (!state) {
                                    requestLogin();
                                    dispose();
                                }
                            }
                        });
                    } else {
                        requestLogin();
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    // 如果发生异常，继续循环
                    e.printStackTrace();
                }
            }
        }
    });

    /**
     * Runs on the main thread, and any posted TypedEvent, whatever its content, leads to
     * sendUserSig; failures are only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(TypedEvent orderResultEvent) {
        try {
            if (SocketClient.getInstance() == null) {
                return;
            }
            sendUserSig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
