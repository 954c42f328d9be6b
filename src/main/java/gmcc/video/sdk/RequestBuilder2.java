/*
 * Builds signed JSON request bodies for the HTTP layer. Each public entry point first lazily fills
 * a set of static common parameters (device, app and display values) once per process. It then
 * either adds them to a caller's map or writes them into a BaseRequestEntity's fields. Both paths
 * stamp a fresh timestamp, the network type and the auth token. They finish with a signature: keys
 * are sorted, joined as key=value&, an api_secret pair is appended, and the string is hashed and
 * lowercased. The static parameter fields and lastTimestamp are shared by all callers.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.request.BaseRequestEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @ClassName: RequestBuilder2
 * @Description: Construct the RequestBody
 */
public class RequestBuilder2 {
    /**
     * Robust patch hook; a patch that reports isSupported replaces the body of any method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared default Gson, which HTML-escapes characters such as < and &; toJsonString builds its
     * own instance without that escaping.
     */
    private static Gson gson = new Gson();

    //公参start
    private static String apiKey;
    private static String pid;
    private static String udid;
    private static String imei;
    private static String appVer;
    private static String resolution;
    private static String deviceInfo;
    private static String version;
    private static String brand;
    private static String pixel;
    private static String density;
    private static String channel;
    // API Key 的哈希值
    private static String apiKeyHash;
    //公参end

    /**
     * Initialization of common parameters
     */
    private synchronized static void initCommonParams(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3777, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-empty apiKey means a previous call already filled every field, so initialization
        // runs once per process. Being synchronized keeps two first callers from filling the
        // fields at the same time.
        if (!TextUtils.isEmpty(apiKey)) {
            return;
        }
        // With no usable context nothing is filled and the fields stay null, so the next call
        // tries again. Everything below except the display metrics is read from
        // DebugSwitch.context, not from the parameter.
        if (context == null) {
            if (DebugSwitch.context == null) {
                return;
            } else {
                context = DebugSwitch.context;
            }
        }
        // The new instance is replaced at once by the resources' metrics; if none are returned,
        // width, height and density fall back to 0.
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        // Width and height feed both res and pixel: 1080 by 2340 gives res "1080*2340" and pixel
        // "2527200".
        int width = dm != null ? dm.widthPixels : 0;
        int height = dm != null ? dm.heightPixels : 0;

        // API Key
        apiKey = String.valueOf(DeviceInfo.getAppId(DebugSwitch.context));
        // PID
        pid = "20200115170523100000";
        // UDID
        udid = DeviceIdHelper.getUdid(DebugSwitch.context);
        // IMEI
        imei = DeviceImei.getImei();
        // 版本号 VersionCode
        appVer = String.valueOf(DeviceInfo.getVersionCode(DebugSwitch.context));
        // 分辨率
        resolution = String.format(Locale.ENGLISH, "%d*%d", width, height);
        // 手机型号 系统 系统版本
        deviceInfo = getDeviceInfo();
        // 版本名称 VersionName
        version = AppUtils.getAppVersionName();

        // 如果版本号 v1.0.0 这种v开头  去掉v
        Logger3.log(6, "sVersion start " + version);
        // Drops a single leading v or V: "v1.2.0" becomes "1.2.0", while "vv1" becomes "v1".
        if (version.startsWith("v") || version.startsWith("V")) {
            version = version.substring(1);
        }
        Logger3.log(6, "sVersion after " + version);

        // 品牌
        brand = Build.BRAND;
        // 分辨率的长宽乘积
        pixel = String.valueOf(width * height);
        // 像素密度
        density = String.valueOf(dm != null ? dm.densityDpi : 0);

        // 渠道号
        // 此处使用AppID号区分渠道号
        channel = String.valueOf(DeviceInfo.getAppId(DebugSwitch.context));
        // API Key 的哈希值转为小写
        apiKeyHash = HashUtil.hash(apiKey).toLowerCase();
    }

    /**
     * Adding public parameters
     *
     * @param map Incoming parameters
     */
    private static Map<String, Object> addCommonParams(Map<String, Object> map) {
        // Mutates the given map in place and returns that same map; callers ignore the return
        // value.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 3778, new Class[]{Map.class}, Map.class);
        if (result.isSupported) {
            return (Map<String, Object>) result.result;
        }
        map.put("api_key", apiKey);

        map.put("pid", pid);
        // Each call takes a new timestamp, so two bodies built from equal maps still get different
        // ts values and different signatures.
        map.put("ts", nextTimestamp());
        map.put("udid", udid);
        map.put("app_ver", appVer);
        map.put("res", resolution);
        // The network type is read on every request, not cached with the other common values.
        map.put("net", NetworkUtils.getNetworkType().toString());
        map.put("dinfo", deviceInfo);
        map.put("version", version);
        map.put("channel", channel);

        // 判空
        if (!TextUtils.isEmpty(imei)) {
            map.put("imei", imei);
        }

        map.put("brand", brand);
        map.put("pixel", pixel);
        map.put("density", density);

        // 判空
        if (!TextUtils.isEmpty(UserInfo.getAuthToken())) {
            // user_flag is sent only together with a non-empty auth token.
            map.put("auth_token", UserInfo.getAuthToken());
            map.put("user_flag", UserInfo.getUserFlag());
        }

        // 参数签名
        map.put("sign", computeSign(map));

        // The sign added just above covers every key present at that moment, including caller keys
        // and any sign the caller supplied. Any later put therefore needs a re-sign, as
        // toSerialRequestBody does.
        return map;
    }

    /**
     * Fill in the public parameters
     */
    private static void fillCommonFields(BaseRequestEntity userRequestEntity) {
        if (PatchProxy.proxy(new Object[]{userRequestEntity}, null, changeQuickRedirect, true, 3779, new Class[]{BaseRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Mirrors addCommonParams but writes the entity's fields; unlike the map path, it sets no
        // user_flag.
        userRequestEntity.api_key = apiKey;

        userRequestEntity.pid = pid;
        userRequestEntity.ts = nextTimestamp();
        userRequestEntity.udid = udid;
        userRequestEntity.app_ver = appVer;
        userRequestEntity.res = resolution;
        userRequestEntity.net = NetworkUtils.getNetworkType().toString();
        userRequestEntity.dinfo = deviceInfo;
        userRequestEntity.version = version;
        userRequestEntity.channel = channel;

        // 判空
        if (!TextUtils.isEmpty(imei)) {
            userRequestEntity.imei = imei;
        }

        userRequestEntity.brand = brand;
        userRequestEntity.pixel = pixel;
        userRequestEntity.density = density;

        // 判空
        if (!TextUtils.isEmpty(UserInfo.getAuthToken())) {
            // When no token is stored, auth_token keeps whatever value the entity already held.
            userRequestEntity.auth_token = UserInfo.getAuthToken();
        }

        // 参数签名
        userRequestEntity.sign = computeEntitySign(userRequestEntity);
    }

    /**
     * Builder   post request parameter-map
     */
    public static RequestBody toRequestBody(Map<String, Object> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 3780, new Class[]{Map.class}, RequestBody.class);
        if (result.isSupported) {
            return (RequestBody) result.result;
        }
        // A null map is treated as empty, so the body then carries only the common parameters and
        // sign.
        if (map == null) {
            map = new HashMap<>();
        }
        // Must run before addCommonParams. If it returned early for lack of a context, the common
        // values are null and computeSign renders each as the text "null".
        initCommonParams(DebugSwitch.context);
        // 去空判重
        map = removeNullValues(map);
        //加入public字段
        addCommonParams(map);
        String params = gson.toJson(map);
        RequestBody body = null;
        // Sent as JSON with an explicit UTF-8 charset.
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        return body;
    }

    public static RequestBody toSerialRequestBody(String serial, long timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serial, new Long(timestamp)}, null, changeQuickRedirect, true, 3781, new Class[]{String.class, Long.TYPE}, RequestBody.class);
        if (result.isSupported) {
            return (RequestBody) result.result;
        }
        Map<String, Object> map = new HashMap<>();
        initCommonParams(DebugSwitch.context);
        // A null serial is dropped by removeNullValues below, so no serial key is sent.
        map.put("serial", serial);

        // 去空判重
        map = removeNullValues(map);
        //加入public字段
        addCommonParams(map);

        // 请求参数的时间戳与序列号的时间戳保持一致
        map.put("ts", String.valueOf(timestamp));
        // 重新计算签名
        map.remove("sign");
        // The old sign is removed before re-signing so that it is not part of the new signing
        // input. The ts overwritten above, for example timestamp 42 giving "42", is what the new
        // sign covers. addCommonParams has still advanced nextTimestamp.
        map.put("sign", computeSign(map));

        String params = gson.toJson(map);
        RequestBody body = null;
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        return body;
    }

    public static String toJsonString(Map<String, Object> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 3783, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (map == null) {
            map = new HashMap<>();
        }
        initCommonParams(DebugSwitch.context);
        // 去空判重
        map = removeNullValues(map);
        //加入public字段
        addCommonParams(map);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonstr = gson.toJson(map);
        return jsonstr;
    }

    /**
     * @Desc 不允许数据为null，将此类型key删除
     */
    public static Map<String, Object> removeNullValues(Map<String, Object> map) {
        // Null keys are collected first and removed afterwards, because removing while iterating
        // keySet would throw ConcurrentModificationException. The map must be non-null; it is
        // changed in place and returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 3784, new Class[]{Map.class}, Map.class);
        if (result.isSupported) {
            return (Map<String, Object>) result.result;
        }
        Set<String> keys = map.keySet();
        List<String> removeKeys = new ArrayList<>();
        for (String key : keys) {
            if (map.get(key) == null) {
                removeKeys.add(key);
            }
        }
        for (String key : removeKeys) {
            map.remove(key);
        }
        return map;
    }

    public static String getDeviceInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3785, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Produces MODEL:Android:SDK_INT, for example "X1:Android:33", or just "android" if
        // reading the build fields throws.
        String deviceInfo = "";
        try {
            deviceInfo = Build.MODEL + ":" + "Android" + ":" + Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
            deviceInfo = "android";
        }
        return deviceInfo;
    }


    private static String computeSign(Map<String, Object> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 3786, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (map == null) {
            map = new HashMap<>();
        }
        String sign = "";
        try {
            // Keys sort in natural String order, so uppercase letters come before lowercase and
            // "api_key" precedes "ts".
            List<String> keyList = new ArrayList<>(map.keySet());
            StringBuilder stringBuilder = new StringBuilder();

            Collections.sort(keyList);
            for (int i = 0; i < keyList.size(); i++) {
                String key = keyList.get(i);
                // Values use toString, so nested maps and lists appear in their Java form, not as
                // JSON, and nulls appear as "null". Example: {ts=5, api_key=k} gives
                // "api_key=k&ts=5&api_secret=...".
                stringBuilder.append(key).append("=").append(map.get(key)).append("&");
            }

            stringBuilder.append("api_secret=").append("API_SECRET_PLACEHOLDER");
            // The hash is lowercased; any exception while building it yields an empty sign instead
            // of an error.
            sign = HashUtil.hash(stringBuilder.toString());
            // 将生成的签名值全部转为小写
            sign = sign.toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            sign = "";
        }
        return sign;
    }


    /*
     * 基于普通的Bean对象的传递
     *
     * */
    public static RequestBody toEntityRequestBody(BaseRequestEntity userRequestEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userRequestEntity}, null, changeQuickRedirect, true, 3787, new Class[]{BaseRequestEntity.class}, RequestBody.class);
        if (result.isSupported) {
            return (RequestBody) result.result;
        }

        // userRequestEntity must be non-null, because fillCommonFields writes to it directly.
        initCommonParams(DebugSwitch.context);
        //加入public字段
        fillCommonFields(userRequestEntity);
        String params = gson.toJson(userRequestEntity);

        RequestBody body = null;
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        return body;
    }


    private static String computeEntitySign(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 3788, new Class[]{Object.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // getFields returns every public field, including inherited ones, so the common fields
        // filled by fillCommonFields are signed together with the subclass's own fields.
        java.lang.reflect.Field[] fields = object.getClass().getFields();
        Map<String, Object> map = new HashMap<>();

        for (java.lang.reflect.Field f : fields) {
            try {
                String name = f.getName();
                Object value = f.get(object);
                Expose exposed = f.getAnnotation(Expose.class);
                // Null fields are skipped, matching how removeNullValues drops null map values
                // before signing.
                if (value != null) {
                    // Fields marked @Expose(serialize = false) are left out of the signature;
                    // fields without @Expose are included.
                    if (exposed == null || exposed.serialize()) {
                        // Primitives, String and the boxed types sign as their toString (an int 3
                        // becomes "3"). Any other type, such as a list, is signed as its Gson
                        // JSON, for example ["a","b"].
                        if (f.getType().isPrimitive() || f.getType() == String.class
                                || f.getType() == Integer.class
                                || f.getType() == Double.class
                                || f.getType() == Float.class
                                || f.getType() == Character.class
                                || f.getType() == Long.class
                                || f.getType() == Boolean.class
                                || f.getType() == Byte.class) {
                            map.put(name, value.toString());
                        } else {
                            map.put(name, gson.toJson(f.get(object)));
                        }
                    }
                }
            } catch (Exception e) {
                // A field that cannot be read is printed and left out of the signing map; the
                // other fields are still signed.
                e.printStackTrace();
            }
        }
        return computeSign(map);
    }

    /**
     * Last timestamp handed out, shared by every caller and guarded by nextTimestamp's
     * synchronized lock.
     */
    private static long lastTimestamp = 0;

    /**
     * Generate next new UNIX timestamp.
     *
     * @return The milliseconds of the UNIX timestamp
     */
    private synchronized static String nextTimestamp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3790, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        long timeMillis = System.currentTimeMillis();

        // Only an exact match with the previous value is bumped by one: two calls in millisecond
        // 1000 return "1000" and then "1001".
        if (timeMillis == lastTimestamp) {
            timeMillis = timeMillis + 1;
        }

        lastTimestamp = timeMillis;

        return String.valueOf(timeMillis);
    }
}
