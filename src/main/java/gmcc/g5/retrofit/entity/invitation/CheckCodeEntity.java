/*
 * Wraps the status code from an invitation-code check and turns it into a success flag or a fixed
 * message.
 */
package gmcc.g5.retrofit.entity.invitation;

public class CheckCodeEntity {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only status 3 counts as success.
     */
    public boolean isSuccess() {
        return 3 == status;
    }

    /**
     * Statuses 1, 2 and 0 map to fixed Chinese messages; 3 and any other value give an empty
     * string.
     */
    public String getMsg() {
        if (status == 1) {
            return "邀请码输入错误";
        } else if (status == 2) {
            return "不能登记自己的邀请码";
        } else if (status == 0) {
            return "已经登记过邀请码";
        }
        return "";
    }
}
