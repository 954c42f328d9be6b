/*
 * Wraps MqttAsyncClient so every asynchronous result reaches callers through post. connect and
 * subscribe wrap their action listeners with onHandler, and setCallback wraps the connection
 * callback. disconnect passes straight through and reports nothing through a listener. A callback
 * set after a connect has finished misses that connect's connectComplete.
 */
package com.cmic.rzsdk.push_sdk;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * MQTT client of the push SDK, on Paho's MqttAsyncClient with in-memory persistence. Action
 * listeners and the MqttCallback are called on the given handler's thread (directly when the
 * handler is null).
 */
public class PushMqttClient {

    private static final String TAG = "PushMqttClient";

    private final MqttAsyncClient client;
    /**
     * Null means callbacks run on whatever Paho thread fired them.
     */
    private final Handler handler;

    /**
     * @param serverURI e.g. "tcp://host:1883"; a malformed one throws IllegalArgumentException
     */
    public PushMqttClient(Context context, Handler handler, String serverURI, String clientId) {
        this.handler = handler;
        try {
            // MemoryPersistence keeps in-flight QoS 1 and 2 state only in RAM, so that state is
            // lost when the process ends.
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            // Wrapped as unchecked, so the constructor needs no throws clause; the MqttException
            // stays as the cause.
            throw new IllegalArgumentException(e);
        }
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) throws MqttException {
        // userContext reaches the wrapped listener through the IMqttToken, because Paho attaches
        // it to the token passed to onSuccess and onFailure.
        return client.connect(options, userContext, onHandler(callback));
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) throws MqttException {
        return client.subscribe(topic, qos, userContext, onHandler(callback));
    }

    public IMqttToken disconnect() throws MqttException {
        // There is no listener or handler here: the returned token is the only way to learn when
        // the disconnect finishes.
        return client.disconnect();
    }

    /**
     * connectComplete is passed on only when callback is an MqttCallbackExtended. An exception
     * from messageArrived is logged; the message is already acknowledged.
     */
    public void setCallback(final MqttCallback callback) {
        // Paho holds one callback, so a later setCallback replaces the earlier one. The wrapper is
        // always an MqttCallbackExtended, so Paho always reports connectComplete.
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(final boolean reconnect, final String serverURI) {
                if (callback instanceof MqttCallbackExtended) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI);
                        }
                    });
                }
            }

            @Override
            public void connectionLost(final Throwable cause) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.connectionLost(cause);
                    }
                });
            }

            @Override
            public void messageArrived(final String topic, final MqttMessage message) {
                // With a handler, this override returns at once and Paho treats the message as
                // delivered before the user callback runs. With a null handler the callback runs
                // inline, and the catch below keeps an exception from reaching Paho, which would
                // otherwise close the connection.
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.messageArrived(topic, message);
                        } catch (Exception e) {
                            Log.e(TAG, "messageArrived", e);
                        }
                    }
                });
            }

            @Override
            public void deliveryComplete(final IMqttDeliveryToken token) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.deliveryComplete(token);
                    }
                });
            }
        });
    }

    /**
     * Returns null for a null listener, so Paho sees no listener at all rather than an empty
     * wrapper. Otherwise each outcome is re-posted with the same token and exception.
     */
    private IMqttActionListener onHandler(final IMqttActionListener listener) {
        if (listener == null) {
            return null;
        }
        return new IMqttActionListener() {
            @Override
            public void onSuccess(final IMqttToken token) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(token);
                    }
                });
            }

            @Override
            public void onFailure(final IMqttToken token, final Throwable exception) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(token, exception);
                    }
                });
            }
        };
    }

    /**
     * With a handler, the runnable is queued on its Looper and runs later, in post order. If that
     * Looper has quit, handler.post returns false and the event is dropped. Without a handler, it
     * runs synchronously on Paho's thread.
     */
    private void post(Runnable r) {
        if (handler == null) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
