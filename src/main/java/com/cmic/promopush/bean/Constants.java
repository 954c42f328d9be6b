/*
 * Shared string constants for the push module: the two HTTP endpoints it calls for connection
 * details and promotional content, plus the preferences file name and its keys.
 */
package com.cmic.promopush.bean;

public class Constants {

    //获取推送配置接口URL
    public static final String URL_GET_PUSH_CONFIG = "https://push-service.example/mqttlive/getConnInfo";

    //获取推广文案接口URL
    public static final String URL_GET_PROMO = "https://push-service.example/personalized/getPushContent";

    /**
     * sp文件名称
     */
    public static final String PUSH_CONFIG_SP = "push_config_sp";

    /**
     * 重连次数与间隔
     */
    public static final String RETRY_TIMES = "retry_times";
    public static final String RETRY_INTERVAL = "retry_interval";
}
