/*
 * Holds the integer status from an invitation-code check: isSuccess is true only for 3, and getMsg
 * maps 1, 2 and 0 to user messages.
 */
package gmcc.g5.retrofit.entity.entity.invitation;

import com.meituan.robust.ChangeQuickRedirect;

public class CheckCodeEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * status : 3
     */

    private int status;



    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }



    public boolean isSuccess(){
        return 3 == status;
    }

    public String getMsg(){
        // Any other status, including the success value 3, leaves the message empty.
        String msg = "";
        if(status==1){
            msg = "邀请码输入错误";
        }else if(status==2){
            msg = "不能登记自己的邀请码";
        }else if(status==0){
            msg = "已经登记过邀请码";
        }
        return msg;
    }
}
