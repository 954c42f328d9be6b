/*
 * Holds a count, a text and a creation-time string as public fields.
 */
package gmcc.g5.retrofit.entity.entity;

/**
 * 描述: 种草节点
 */

public class GrassPointEntity {
    public  int  count;
    public  String text;
    public  String  createtime;
}
