/*
 * Receives Paho client events for one connection and forwards them. Each arriving message is
 * passed as topic and text to PromoPush.onPushMessageArrive. After an automatic reconnect it
 * subscribes again, because ConnectActionListener makes the first subscription only on the initial
 * connect.
 */
package com.cmic.promopush.mqtt;

import com.cmic.promopush.PromoPush;
import com.cmic.promopush.bean.PushConfigBean;
import com.cmic.tyrz_android_common.utils.RzLogUtils;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttEventCallback implements MqttCallbackExtended {
    private final MqttConnection connection;
    private final PushConfigBean config;

    private static final String TAG = "com.cmic.promopush.a.b";
    private final PromoPush promoPush;

    public MqttEventCallback(PromoPush promoPush, MqttConnection connection, PushConfigBean config) {
        this.connection = connection;
        this.config = config;
        this.promoPush = promoPush;
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {

        // A new subscription is needed only for a clean session, where the MQTT broker discards
        // subscriptions when the client disconnects; with a persistent session they survive the
        // reconnect.
        if (reconnect & config.isCleanSession()) {
            try {
                connection.getClient().subscribe(config.getTopic(), config.getQos(), null,
                        new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                RzLogUtils.d(TAG, "reconnect subscribe success");
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                RzLogUtils.d(TAG, "reconnect subscribe failed" + exception.getMessage());
                            }
                        });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void connectionLost(Throwable cause) {

    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {

        // MqttMessage.toString returns the payload as text. Any exception from the handler
        // propagates to the Paho client.
        promoPush.onPushMessageArrive(topic, message.toString());
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }
}
