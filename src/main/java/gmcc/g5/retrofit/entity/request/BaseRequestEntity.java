/*
 * Shared base of the request bodies; every field is a String that stays null until assigned,
 * because the class declares no constructor or logic.
 */
package gmcc.g5.retrofit.entity.request;

public class BaseRequestEntity {

    public String api_key;
    public String app_ver;
    public String auth_token;
    public String brand;
    public String channel;
    public String density;
    public String dinfo;
    public String imei;
    public String ts;
    public String pid;
    public String pixel;
    public String res;
    public String net;
    public String sign;
    public String version;
    public String udid;


}
