/*
 * Builds one operation-log record as public String fields, filling the device, app, network and
 * user fields at construction and copying the event fields from the caller. The filled fields come
 * from the gmcc.video.sdk helpers, most of them reading AppContext.application, so that must
 * already be set when the full constructor runs. The no-argument constructor leaves every String
 * null and id at -1.
 */
package gmcc.g5.retrofit.entity;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.annotations.Expose;

import gmcc.video.sdk.AesCipher;
import gmcc.video.sdk.AppContext;
import gmcc.video.sdk.DeviceIdHelper;
import gmcc.video.sdk.DeviceImei;
import gmcc.video.sdk.DeviceInfo;
import gmcc.video.sdk.ScreenInfo;
import gmcc.video.sdk.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OplogEntity {

    @Expose(deserialize = false, serialize = false)
    public transient int id = -1;

    public String Datetime;
    public String Resolution;
    public String IMEI;
    public String Reportts;
    public String UDID;
    public String Channel;
    public String Apikey;
    public String OS;
    public String Appversion;
    public String Nettype;
    public String Model;
    public String OSversion;
    public String Phone_Num;
    public String AccesstokenID;
    /**
     * The full constructor never sets Servertime or Accesstoken_HID, so they stay null unless
     * assigned afterwards.
     */
    public String Servertime;
    public String EventID;
    public String Eventtype;
    public String FunID;
    public String Funtype;
    public String FunName;
    public String city;
    public String reserve;
    public String ColumnID;
    public String StoreyID;
    public String URL;
    public String Refer;
    public String showID;
    public String StudioID;
    public String PriceMod;
    public String exposuretime;
    public String Accesstoken_HID;

    public OplogEntity() {
    }

    public OplogEntity(String eventId, String eventType, String funId, String funType, String funName, String reserve,
                       String city, String columnId, String storeyId, String refer, String url, String showID, String studioId, String priceMod, String exposuretime) {
        // Yields a fourteen-digit local timestamp from year to second, using the default time zone
        // and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String format = formatter.format(new Date(System.currentTimeMillis()));
        this.Datetime = format;
        this.Resolution = ScreenInfo.getScreenSize(AppContext.application);
        this.IMEI = DeviceImei.getImei();
        // A second System.currentTimeMillis call gives epoch milliseconds as text, so it can
        // differ slightly from Datetime.
        this.Reportts = String.valueOf(System.currentTimeMillis());
        this.UDID = DeviceIdHelper.getUdid(AppContext.application);
        // The app id is turned into a String by appending an empty string, and Apikey then copies
        // the same value.
        this.Channel = DeviceInfo.getAppId(AppContext.application) + "";
        this.Apikey = this.Channel;
        this.OS = "Android";
        this.Appversion = DeviceInfo.getVersionCode(AppContext.application) + "";
        // Nettype stores the enum constant's name from NetworkUtils.getNetworkType().
        this.Nettype = NetworkUtils.getNetworkType().toString();
        this.Model = DeviceIdHelper.getDeviceModel();
        // OSversion holds the API level number as text, e.g. "30", not a release name.
        this.OSversion = Build.VERSION.SDK_INT + "";
        this.Phone_Num = UserInfo.getPhoneNum();
        // Encrypted only when non-empty, so a null or empty number is stored as it came.
        if (!TextUtils.isEmpty(this.Phone_Num)) this.Phone_Num = AesCipher.encrypt(this.Phone_Num);
        this.AccesstokenID = UserInfo.getAccessTokenId();

        this.EventID = eventId;
        this.Eventtype = eventType;
        this.FunID = funId;
        this.Funtype = funType;
        this.FunName = funName;
        this.city = city;
        this.reserve = reserve;
        this.ColumnID = columnId;
        this.StoreyID = storeyId;
        // The parameter list has refer before url, so callers passing positionally must keep that
        // order.
        this.URL = url;
        this.Refer = refer;
        this.showID = showID;
        this.StudioID = studioId;
        this.PriceMod = priceMod;
        this.exposuretime = exposuretime;
    }
}
