/*
 * Public-field holder for a text string, an int count and a createtime string.
 */
package gmcc.g5.retrofit.entity;

/**
 * 获取草圪瘩接口响应体
 */
public class GrassPointEntity {

    public String text;
    public int count;
    public String createtime;
}
