/*
 * Handles the result of an MQTT connect attempt made through a MqttConnection and reports each
 * outcome through RzLogSender using the shared bundle. When a CONNECT action succeeds, it marks
 * the connection CONNECTED, subscribes to the configured topic and reports a success code. On
 * failure it schedules another connect on the given Handler while the retry budget lasts, then
 * reports a failure code. Each retry passes this same listener, so one RetryBean counts every
 * attempt. The bundle is changed in place, so each report overwrites the previous resultCode.
 */
package com.cmic.promopush.mqtt;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.cmic.promopush.EventBundleHelper;
import com.cmic.promopush.bean.PromoPushResultCode;
import com.cmic.promopush.bean.PushConfigBean;
import com.cmic.promopush.bean.RetryBean;
import com.cmic.tyrz_android_common.utils.ConcurrentBundle;
import com.cmic.tyrz_android_common.utils.RzLogSender;
import com.cmic.tyrz_android_common.utils.RzLogUtils;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

public class ConnectActionListener implements IMqttActionListener {
    private final String tag = "ActionListener";
    private final Context context;
    private final ActionType actionType;
    private final MqttConnection connection;
    private final RetryBean retryBean;
    private final PushConfigBean config;
    private final Handler handler;
    private final ConcurrentBundle bundle;

    public ConnectActionListener(Context context, Handler handler, ActionType actionType, MqttConnection connection, PushConfigBean config, ConcurrentBundle bundle) {
        this.context = context;
        this.actionType = actionType;
        this.connection = connection;
        this.config = config;
        // The retry count and interval come from the config. The interval is multiplied by 1000,
        // so 5 becomes 5000, and getDuration() is later used as the postDelayed delay in
        // milliseconds.
        this.retryBean = new RetryBean(config.getAutoReconnectTimes(), config.getAutoReconnectInterval() * 1000);
        this.handler = handler;
        this.bundle = bundle;
    }

    public enum ActionType {
        CONNECT, DISCONNECT, SUBSCRIBE, PUBLISH
    }

    @Override
    public void onSuccess(IMqttToken iMqttToken) {

        // Only CONNECT is acted on; success of any other action type does nothing.
        switch (actionType) {
            case CONNECT:

                RzLogUtils.d(tag, "CONNECT action success");

                // The subscribe call is asynchronous, so the success code is reported as soon as
                // the subscription is requested, not when it completes.
                subscribeTopic();

                EventBundleHelper.setResultCode(bundle, PromoPushResultCode.Success);
                RzLogSender.sendLog(context,EventBundleHelper.getAppid(bundle),bundle);

                break;
        }
    }

    @Override
    public void onFailure(IMqttToken iMqttToken, Throwable e) {

        RzLogUtils.d(tag, "onFailure" + e.getMessage());
        /**
         * 重连机制
         */
        if (retryBean.useOne()) {
            // A retry is posted only when retryBean.useOne() returns true. Passing
            // ConnectActionListener.this routes the retry's outcome back here with the same
            // counter.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        connection.getClient().connect(connection.getConnectOptions(), context, ConnectActionListener.this);
                    } catch (MqttException ex) {
                        ex.printStackTrace();
                    }
                }
            }, retryBean.getDuration());
        }
        // The failure code is reported on every failure, including one that has just scheduled a
        // retry.
        EventBundleHelper.setResultCode(bundle, PromoPushResultCode.FAIL_ALL);
        RzLogSender.sendLog(context,EventBundleHelper.getAppid(bundle),bundle);
    }


    /**
     * Marks the connection as connected and subscribes to the configured topic
     */
    public void subscribeTopic() {
        // State is set to CONNECTED before subscribing and stays so whatever the subscribe result;
        // a subscribe failure is only logged.
        connection.setState(MqttConnection.ConnectionState.CONNECTED);
        try {
            if (config != null) {

                connection.getClient().subscribe(config.getTopic(), config.getQos(), null,
                        new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                RzLogUtils.d(tag, "subscribe success");

                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                RzLogUtils.d(tag, "subscribe fail" + exception.getMessage());
                            }
                        });
            }

        } catch (MqttException ex) {
            Log.e(tag, "Failed to Auto-Subscribe: " + ex.getMessage());
        }
    }


}
