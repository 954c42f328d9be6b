/*
 * A bean holding the play-authorisation flag of one content check, with a getter and a setter.
 */
package gmcc.g5.retrofit.entity.svod;

/**
 * Play authorisation of one content: isvalid -1 check failed, 0 no right (pay first), 1 may play.
 */
public class CheckPay {

    /**
     * Until something sets it, Java's default of 0 reads as no right.
     */
    private int isvalid;

    public int getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }
}
