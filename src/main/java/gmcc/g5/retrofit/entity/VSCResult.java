/*
 * Plain holder for a return code and message, filled field by field.
 */
package gmcc.g5.retrofit.entity;

public class VSCResult {
    public String retCode;
    public String retMsg;
}
