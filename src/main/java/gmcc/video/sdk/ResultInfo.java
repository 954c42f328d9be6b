/*
 * Holds a response's return code and message; only the code can be read back, and toString shows
 * both, e.g. Result{returnCode='0', returnMessage='ok'}, printing null for a field never set.
 */
package gmcc.video.sdk;

/**
 * app里接口返回的主体数据结构
 *
 */
public class ResultInfo {

    private String returnCode;
    private String returnMessage;


    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    @Override
    public String toString() {
        return "Result{" +
                "returnCode='" + returnCode + '\'' +
                ", returnMessage='" + returnMessage + '\'' +
                '}';
    }
}
