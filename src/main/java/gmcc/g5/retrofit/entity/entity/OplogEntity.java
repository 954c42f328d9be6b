/*
 * Builds one operation-log record. The full constructor stamps time, device, app, network and user
 * details itself, then copies the caller's event, function, page and content arguments into the
 * matching fields. The no-argument constructor leaves every text field null and id at -1.
 * Servertime is never set here, so it stays null until other code assigns it.
 */
package gmcc.g5.retrofit.entity.entity;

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

    // local row id, never serialized
    @Expose(deserialize = false, serialize = false)
    public transient int id = -1;


    public String URL; //页面URL
    public String Refer; //跳转源
    public String EventID; //事件标识
    public String Eventtype; //事件类型ID
    public String Datetime; //记录日志时的日期时间(yyyyMMddHHmmss)
    public String Servertime; //发送日志时的日期时间
    public String Reportts; //数据上报时的时间戳
    public String UDID; //设备的唯一标识
    public String Accesstoken_HID; //用户唯一授权码
    //用户手机号，AES加密
    public String Phone_Num;
    public String IMEI; //IMEI
    public String Apikey;
    public String AccesstokenID;
    public String OS; //操作系统类型
    public String OSversion; //操作系统版本
    public String Model; //型号
    public String Resolution; //分辨率
    public String Channel; //终端分发渠道
    public String Appversion; //APP版本号
    public String Nettype; //网络类型
    public String StoreyID; //楼层ID
    public String ColumnID; //栏目ID
    public String StudioID; //播放源ID
    public String FunID; //功能id
    public String Funtype; //功能类型
    public String FunName; //功能名称
    public String reserve; //搜索关键字或者浏览过程中的关键字
    public String showID; //节目编号
    public String PriceMod; //价格
    public String city; //位置定位信息
    public String exposuretime; //功能异常时间或浏览时长


    public OplogEntity(){}
    public OplogEntity(String event_id, String event_type, String fun_id, String fun_type, String fun_name, String keyword,
                       String city, String column_id, String storey_id, String refer, String url, String recommend_Id,
                       String studio_id, String price_mod, String exposuretime ){

        // Two separate clock reads fill Datetime and Reportts, so the two can differ by a few
        // milliseconds. Datetime is formatted in the device's default time zone, while Reportts is
        // raw epoch milliseconds.
        this.Datetime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        this.Resolution = ScreenInfo.getScreenSize(AppContext.application);
        this.IMEI = DeviceImei.getImei();
        this.Reportts = String.valueOf(System.currentTimeMillis());
        this.UDID = DeviceIdHelper.getUdid(AppContext.application);
        // Appending an empty string turns the app id into text, and Apikey then reuses that same
        // value.
        this.Channel = DeviceInfo.getAppId(AppContext.application)+"";
        this.Apikey = this.Channel;
        this.OS = "Android";
        this.Appversion = String.valueOf(DeviceInfo.getVersionCode(AppContext.application));


        this.Nettype = NetworkUtils.getNetworkType().toString();
        this.Model = DeviceIdHelper.getModel();
        // SDK_INT is the numeric API level, not the release name.
        this.OSversion = Build.VERSION.SDK_INT+"";


        this.Phone_Num = UserInfo.getPhoneNumber();
        // Only a non-empty number is encrypted. A null or empty number is stored unchanged, so
        // this field can still be null in the record.
        if(!TextUtils.isEmpty(this.Phone_Num)){
            this.Phone_Num = AesCipher.encrypt(this.Phone_Num);
        }
        this.AccesstokenID = UserInfo.getAccessTokenId();



        this.EventID = event_id;
        this.Eventtype = event_type;
        this.FunID = fun_id;
        this.Funtype = fun_type;
        this.FunName = fun_name;
        this.city = city;

        // Some arguments land in differently named fields: keyword goes to reserve and
        // recommend_Id to showID. The order of the fifteen parameters also differs from the field
        // order, so every call must be checked against the signature.
        this.reserve = keyword;
        this.ColumnID = column_id;
        this.StoreyID = storey_id;

        this.URL = url;
        this.Refer = refer;
        this.showID = recommend_Id;
        this.StudioID = studio_id;
        this.PriceMod = price_mod;
        this.exposuretime = exposuretime;

    }

}
