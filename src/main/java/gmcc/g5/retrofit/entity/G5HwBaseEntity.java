/*
 * Holds the result block. Its nested Result class is also used by QueryBindedSubscriberEntity, so
 * both read retCode as an int.
 */
package gmcc.g5.retrofit.entity;

/**
 * Reply of the subscriber binding calls that carries only the result block. retCode is read as a
 * number: 0 (also the text "000000000") is success.
 */
public class G5HwBaseEntity {

    /**
     * result : {"retCode":"0","retMsg":"OK"}
     */
    public Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * An int field that is never set stays 0, which looks the same as success.
         */
        public int retCode;
        public String retMsg;

        public int getRetCode() {
            return retCode;
        }

        public void setRetCode(int retCode) {
            this.retCode = retCode;
        }

        public String getRetMsg() {
            return retMsg;
        }

        public void setRetMsg(String retMsg) {
            this.retMsg = retMsg;
        }
    }
}
