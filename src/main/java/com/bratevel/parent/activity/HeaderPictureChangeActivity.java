/*
 * Decodes the picked image from the path in IMAGE_URI. On save it crops the image square, scales
 * it to AVATAR_SIZE, writes it as a JPEG to the cache and uploads it on a worker thread. The
 * upload is three backend calls in a row: fetch an upload address and token, post the file there,
 * then set the returned file id as the child's avatar. Any failure along the chain yields null,
 * which the UI thread turns into a toast. On success the page returns FILE_ID and closes.
 */
package com.bratevel.parent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.bratevel.parent.BuildConfig;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.databinding.ActivityHeaderPictureChangeBinding;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.util.ImageCropUtil;
import com.bratevel.parent.util.TaskBarQuiet;
import com.bratevel.parent.vo.BaseResult;
import com.bratevel.parent.vo.LoginAccount;
import com.bratevel.parent.vo.UploadFileResponse;
import com.bratevel.parent.vo.UploadTokenResponse;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Shows the picture picked for the avatar (extra IMAGE_URI, a file path), crops it to a centred
 * square, uploads it, sets it as the current child's avatar on the backend and returns the stored
 * file's id as extra FILE_ID.
 */
public class HeaderPictureChangeActivity extends AppCompatActivity {

    /**
     * Side of the uploaded avatar, in pixels.
     */
    private static final int AVATAR_SIZE = 400;

    /**
     * The full-size decoded image, non-null whenever onCreate returns normally, since a failed
     * decode finishes the activity.
     */
    private Bitmap picture;
    private MiniLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHeaderPictureChangeBinding binding = ActivityHeaderPictureChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TaskBarQuiet.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));

        String path = getIntent().getStringExtra("IMAGE_URI");
        // A missing extra and an unreadable file both end up here as null, so the page closes with
        // a toast instead of showing nothing.
        picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture == null) {
            ToastUtils.toast("图片无法读取");
            finish();
            return;
        }
        binding.cropImageView.setImageBitmap(picture);
        binding.cancelImage.setOnClickListener(v -> finish());
        binding.saveImage.setOnClickListener(v -> upload());
        loadingDialog = WidgetUtils.getMiniLoadingDialog(this, "正在上传头像...");
    }

    private void upload() {
        loadingDialog.show();
        // Cropping to 1:1 first keeps the later scale to AVATAR_SIZE by AVATAR_SIZE from
        // distorting the image. If the crop yields null, the whole picture is stretched instead.
        Bitmap square = ImageCropUtil.scaleBitmap(picture, 1, 1);
        Bitmap avatar = Bitmap.createScaledBitmap(square == null ? picture : square, AVATAR_SIZE, AVATAR_SIZE, true);
        File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        // Read on the UI thread before the task starts; the worker thread only uses this copy.
        String token = MApplication.getLocalToken().getMessage().getToken();
        MApplication.getThreadPoolExecutor().execute(() -> {
            String fileId = null;
            // Compressing, flushing and both network steps all run inside this try. Any exception,
            // from writing or from the network, is therefore logged and leaves fileId null.
            try (FileOutputStream output = new FileOutputStream(file)) {
                avatar.compress(Bitmap.CompressFormat.JPEG, 90, output);
                output.flush();
                // setChildAvatar passes a null from uploadFile straight through, so one null check
                // covers both steps.
                fileId = setChildAvatar(uploadFile(file, token), token);
            } catch (Exception e) {
                XLogger.e(e);
            }
            // The temporary JPEG is deleted whatever the outcome, once the upload no longer needs
            // it.
            file.delete();
            // Copied into a final local because the lambda below cannot capture fileId, which is
            // reassigned.
            String result = fileId;
            runOnUiThread(() -> {
                loadingDialog.dismiss();
                if (result == null) {
                    ToastUtils.toast("头像上传失败，请稍候再试");
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("FILE_ID", result));
                    finish();
                }
            });
        });
    }

    /**
     * Asks the backend for an upload address and token, sends the file there and returns the id
     * it was stored under, or null.
     */
    private String uploadFile(File file, String token) throws Exception {
        // Step one: the backend hands out the address and token for the file upload. The same type
        // value is sent here and again with the file itself.
        Request tokenRequest = new Request.Builder()
                .url(BuildConfig.API_HOST + "parent/file/up/token")
                .addHeader("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"type\":\"1\"}"))
                .build();
        UploadTokenResponse.UploadToken uploadToken;
        try (Response response = ApiManager.getOkHttpClient().newCall(tokenRequest).execute()) {
            // An HTTP error, a body whose isOk is false, or a missing message all end the chain
            // with null rather than an exception.
            if (!response.isSuccessful()) {
                return null;
            }
            UploadTokenResponse tokenResponse = new Gson().fromJson(response.body().string(), UploadTokenResponse.class);
            if (!tokenResponse.isOk() || tokenResponse.getMessage() == null) {
                return null;
            }
            uploadToken = tokenResponse.getMessage();
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", "1")
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        // The upload goes to the address from step one and authenticates with that step's token,
        // not the login token.
        Request uploadRequest = new Request.Builder()
                .url(uploadToken.getUpUrl())
                .addHeader("token", uploadToken.getToken())
                .post(body)
                .build();
        try (Response response = ApiManager.getOkHttpClient().newCall(uploadRequest).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            UploadFileResponse uploadResponse = new Gson().fromJson(response.body().string(), UploadFileResponse.class);
            if (!uploadResponse.isOk() || uploadResponse.getMessage() == null || uploadResponse.getMessage().getFileId() == null) {
                return null;
            }
            // The id is converted with toString so it can go into the avatar form field and the
            // FILE_ID extra.
            return uploadResponse.getMessage().getFileId().toString();
        }
    }

    /**
     * Tells the backend that the uploaded file is the current child's avatar; returns the file id
     * when it took it, or null.
     */
    private String setChildAvatar(String fileId, String token) throws Exception {
        // Lets a failed upload pass straight through as null without another request.
        if (fileId == null) {
            return null;
        }
        // orgId and childUserId come from the login context; String.valueOf writes "null" for a
        // missing object rather than throwing.
        LoginAccount account = MApplication.getLoginContext().getMessage();
        RequestBody body = new FormBody.Builder()
                .add("orgId", String.valueOf(account.getOrgId()))
                .add("childUserId", String.valueOf(account.getChildUserId()))
                .add("avatar", fileId)
                .build();
        Request request = new Request.Builder()
                .url(BuildConfig.API_HOST + "parent/user/updateChildAvatar")
                .addHeader("token", token)
                .post(body)
                .build();
        try (Response response = ApiManager.getOkHttpClient().newCall(request).execute()) {
            // Returns fileId only when both the HTTP status and the body's isOk report success.
            return response.isSuccessful() && new Gson().fromJson(response.body().string(), BaseResult.class).isOk() ? fileId : null;
        }
    }
}
