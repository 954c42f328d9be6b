/*
 * Holds one int status, which is 0 until something assigns it.
 */
package gmcc.g5.retrofit.entity;

public class PayVideoStatusEntity {
    public int status;
}
