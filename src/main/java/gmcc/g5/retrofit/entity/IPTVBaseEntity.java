package gmcc.g5.retrofit.entity;

/**
 * msg 消息
 * result 状态
 */

public class IPTVBaseEntity {
    /**
     * Both the message and the result status are strings, with no parsing done here.
     */
    public String msg;
    public String result;
}
