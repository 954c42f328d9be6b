/*
 * Immutable set of connection settings: host and port, client and user identity, topic,
 * keep-alive, QoS, clean-session flag and automatic reconnect limits. All fields are final and set
 * once by the constructor, which only stores its arguments without checks; there are no setters.
 */
package com.cmic.promopush.bean;

public class PushConfigBean {

    private final String host;
    private final int port;
    private final String clientId;
    private final String username;
    private final String topic;
    private final int keepAlive;
    private final int qos;
    private final boolean cleanSession;
    /**
     * Stored as given by the constructor, so zero or negative values pass through unchanged.
     */
    private final int autoReconnectTimes;//最大重连次数
    private final int autoReconnectInterval;//重连时间间隔

    /**
     * Ten positional arguments; port, keepAlive, qos, autoReconnectTimes and autoReconnectInterval
     * are all ints, so a misplaced one compiles and is stored unchecked.
     */
    public PushConfigBean(String host, int port, String clientId, String username, String topic, int keepAlive, int qos, boolean cleanSession, int autoReconnectTimes, int autoReconnectInterval) {
        this.host = host;
        this.port = port;
        this.clientId = clientId;
        this.username = username;
        this.topic = topic;
        this.keepAlive = keepAlive;
        this.qos = qos;
        this.cleanSession = cleanSession;
        this.autoReconnectTimes = autoReconnectTimes;
        this.autoReconnectInterval = autoReconnectInterval;
    }

    public int getAutoReconnectTimes() {
        return autoReconnectTimes;
    }

    public int getAutoReconnectInterval() {
        return autoReconnectInterval;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUsername() {
        return username;
    }

    public String getTopic() {
        return topic;
    }

    public int getKeepAlive() {
        return keepAlive;
    }

    public int getQos() {
        return qos;
    }

    public boolean isCleanSession() {
        return cleanSession;
    }

}
