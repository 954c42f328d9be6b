/*
 * Carries one int status, which reads as 0 when it has never been set.
 */
package gmcc.g5.retrofit.entity.entity;

public class PayVideoStatusEntity {

    /**
     * status 视频支付状态
     */
    public int status;
}
