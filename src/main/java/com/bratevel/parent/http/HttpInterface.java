package com.bratevel.parent.http;

import com.bratevel.parent.http.callback.ResponseResult;
import com.bratevel.parent.vo.LoginAccount;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口服务
 */
public interface HttpInterface {

    //登录接口
    @FormUrlEncoded // 表单形式
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @POST("/parent/auth/phone")
    Call<ResponseResult<LoginAccount>> loginByPhone(@Field("credential") String phone, @Field("code") String code, @Field("wechatSaomaCode") String codeFlag);

    //获取验证码接口
    @GET("/parent/auth/sendCode")
    Call<ResponseResult<String>> sendSmsCode(@Query("phone") String phone, @Query("type") String type);

}
