/*
 * Reports which page of the app a parent opened by posting a page code to the server's page-log
 * endpoint. savePageLogByRouteName turns a route name into one of the page codes held in string
 * resources and hands it to savePageAccessLog. savePageAccessLog builds the JSON body on the
 * calling thread and sends it on the application's thread pool. The call is fire-and-forget: the
 * method returns before the request runs. The stored token object is fetched at call time, and its
 * token string is read when the request is built.
 */
package com.bratevel.parent.http;

import android.content.Context;

import com.google.gson.Gson;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.vo.TokenResponse;
import com.xuexiang.xaop.logger.XLogger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AccessLogUtil {
    /**
     * The body always carries clientType 2 and channelId 3, and only pcode varies. For example,
     * pcode "x" gives a JSON object with "clientType":2, "channelId":3 and "pcode":"x".
     */
    public static void savePageAccessLog(String pcode) {
        TokenResponse tokenResponse = MApplication.getLocalToken();
        Map<String, Object> map = new HashMap<>();
        map.put("clientType", 2);
        map.put("channelId", 3);
        map.put("pcode", pcode);
        Gson gson = new Gson();
        String mapJson = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(mapJson, MediaType.parse("application/json"));
        // The request is built and executed inside the task, so this method returns at once
        // without waiting for the network.
        MApplication.getThreadPoolExecutor().execute(() -> {
            Request request = new Request.Builder()
                    .url("https://api.example:9091/parent/access/pagelog")
                    .post(requestBody)
                    .addHeader("token", tokenResponse.getMessage().getToken())
                    .build();
            // The response is closed once logged, so its connection is handed back promptly. Any
            // error is only logged, and the caller is never told whether the log was stored.
            Response response = null;
            try {
                response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.i("" + response);
            } catch (Exception e) {
                XLogger.eTag("报错日志异常", e);
            } finally {
                if (response != null) {
                    response.close();
                }
            }
        });
    }

    /**
     * Compares the route name to each route string resource in turn and logs the first match with
     * its paired LOG_ code; a route that matches none sends nothing. routeName must not be null,
     * since equals is called on it. For example, a route equal to R.string.CLASS_PHOTO logs the
     * LOG_CLASS_ALBUM code.
     */
    public static void savePageLogByRouteName(String routeName, Context context) {
        if (routeName.equals(context.getResources().getString(R.string.BABY_ATTENDANCE))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_BABY_ATTEND));
        } else if (routeName.equals(context.getResources().getString(R.string.ABSENCE_OF_REQUEST))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_VACATION));
        } else if (routeName.equals(context.getResources().getString(R.string.APPLY_TAKE_MEDICINE))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_TAKE_MEDICINE_APPLY));
        } else if (routeName.equals(context.getResources().getString(R.string.ALLERGY_RECORD))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_ALLERGY_RECORD));
        } else if (routeName.equals(context.getResources().getString(R.string.EPIDEMIC_P_CLOCK))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_EPIDEMIC));
        } else if (routeName.equals(context.getResources().getString(R.string.NOTICE_OF_HOME))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_HOME_NOTICE));
        } else if (routeName.equals(context.getResources().getString(R.string.COOKBOOK_OF_WEEK))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_RECIPE_OF_THE_WEEK));
        } else if (routeName.equals(context.getResources().getString(R.string.PARENT_CHILD_TASK))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_PARENT_CHILD_TASK));
        } else if (routeName.equals(context.getResources().getString(R.string.CLASS_PHOTO))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_CLASS_ALBUM));
        } else if (routeName.equals(context.getResources().getString(R.string.TEACHER_PLAN))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_TEACHING_PLAN));
        } else if (routeName.equals(context.getResources().getString(R.string.COURSE_SIGNUP))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_COURSE_REGISTRATION));
        } else if (routeName.equals(context.getResources().getString(R.string.COURSE_SIGNIN))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_COURSE_SIGN_IN));
        } else if (routeName.equals(context.getResources().getString(R.string.PAY_MANAGE))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_PAYMENT_MANAGEMENT));
        } else if (routeName.equals(context.getResources().getString(R.string.CLASS_DYNAMIC))) {
            AccessLogUtil.savePageAccessLog(context.getResources().getString(R.string.LOG_CLASS_CIRCLE));
        }
    }
}
