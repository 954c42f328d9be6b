/*
 * Return code and message pair, both kept as plain strings.
 */
package gmcc.g5.retrofit.entity.entity;

public class VSCResult {
    public String retCode;
    public String retMsg;
}
