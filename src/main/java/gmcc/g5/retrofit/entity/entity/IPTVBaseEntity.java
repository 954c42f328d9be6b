/*
 * A plain holder of a result string and a message string, with no logic.
 */
package gmcc.g5.retrofit.entity.entity;

public class IPTVBaseEntity{
    public String result;
    public String msg;
}
