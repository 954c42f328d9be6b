/*
 * Holds one MQTT client together with the options used to connect it, identified by a client id.
 * create is the only way to build an instance: it derives the server URI and connect options from
 * a PushConfigBean. ConnectActionListener later reads getClient and getConnectOptions to connect
 * or retry with the same settings. The connection state starts as NONE and changes only through
 * setState, for example to CONNECTED after a successful connect.
 */
package com.cmic.promopush.mqtt;

import android.content.Context;
import android.os.Handler;

import com.cmic.promopush.bean.PushConfigBean;
import com.cmic.rzsdk.push_sdk.PushMqttClient;
import com.cmic.tyrz_android_common.utils.MD5Util;
import com.cmic.tyrz_android_common.utils.SignUtil;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * 客户端连接类，包含服务端连接参数，clientId，客户端，连接用户名密码等参数,并且初始化客户端的创建
 */
public class MqttConnection {

    private static String TAG = "com.cmic.promopush.a.c";

    public enum ConnectionState {
        CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, ERROR, NONE
    }

    /**
     * 连接客户端
     */
    private final PushMqttClient rzClient;
    /**
     * 连接设置
     */
    private final MqttConnectOptions connectOptions;
    /**
     * 服务端ip
     */
    private final String host;
    /**
     * 服务端端口
     */
    private final int port;
    /**
     * 客户端ID
     */
    private final String clientId;

    /**
     * 客户端连接状态
     */
    private ConnectionState state = ConnectionState.NONE;
    private final Context context;

    private MqttConnection(String clientId, String host, int port, Context context, PushMqttClient client, MqttConnectOptions connectOptions) {
        this.clientId = clientId;
        this.host = host;
        this.port = port;
        this.context = context;
        rzClient = client;
        this.connectOptions = connectOptions;
    }

    /**
     * Returns true when cKey differs from this connection's client id, letting a caller tell
     * whether the connection belongs to another id.
     */
    public boolean isDifferentClientId(String cKey) {
        return !clientId.equals(cKey);
    }

    public String getClientId() {
        return clientId;
    }

    public void setState(ConnectionState state) {
        this.state = state;
    }

    /**
     * Create new Connection object
     *
     * @param context  Application's context
     * @param handler  Handler passed to the client
     * @param bean Push configuration that contains server information
     * @return The new connection object
     */
    public static MqttConnection create(Context context, Handler handler, PushConfigBean bean) {

        String protocol = "tcp://";
        StringBuilder serverURI = (new StringBuilder()).append(protocol).append(bean.getHost()).append(":").append(bean.getPort());//格式化ip和端口
        PushMqttClient mqttAndroidClient = new PushMqttClient(context, handler, serverURI.toString(), bean.getClientId());//初始化客户端
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();//连接参数

        mqttConnectOptions.setCleanSession(bean.isCleanSession());//清理会话
        // Automatic reconnect lets the Paho client reconnect on its own.
        // MqttEventCallback.connectComplete then subscribes again when the session is clean.
        mqttConnectOptions.setAutomaticReconnect(true);//自动重连

        // Paho takes the keep-alive interval in seconds.
        mqttConnectOptions.setKeepAliveInterval(bean.getKeepAlive());//ping指令发送间隔
        mqttConnectOptions.setUserName(bean.getUsername());//用户名
        String appSignature = SignUtil.getSign(context, context.getPackageName());
        // The password is "android." followed by MD5Util.getMD5Str32 of this app's signing
        // signature, so it depends on the installed package's signature rather than on the config.
        mqttConnectOptions.setPassword(("android." + MD5Util.getMD5Str32(appSignature)).toCharArray());//用户密码


        return new MqttConnection(
                bean.getClientId(), bean.getHost(), bean.getPort(), context,
                mqttAndroidClient, mqttConnectOptions);
    }

    /**
     * 获取相关连接参数等
     */
    public MqttConnectOptions getConnectOptions() {
        return connectOptions;
    }


    /**
     * 返回该连接使用的客户端实例
     */
    public PushMqttClient getClient() {
        return rzClient;
    }


}
