/*
 * Common request parameters as public string fields, all null until assigned; OplogRequestEntity
 * extends it to add a log list.
 */
package gmcc.g5.retrofit.entity.entity.request;

public class BaseRequestEntity
{

    public String channel;
    public String app_ver;
    public String version;
    public String density;
    public String imei;
    public String pixel;
    public String res;
    public String sign;
    public String net;
    public String ts;
    public String brand;
    public String udid;
    public String auth_token;
    public String pid;
    public String api_key;
    public String dinfo;
}
