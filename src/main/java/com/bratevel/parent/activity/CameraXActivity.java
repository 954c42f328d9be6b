/*
 * Shoots a photo through the system camera into a new cache file, shows a downsampled preview and
 * hands the file's Uri back to the caller. takePhoto requests the camera permission, creates the
 * pending file and Uri, and launches the capture. The launcher callback promotes them to photoFile
 * and photoUri only when a non-empty photo came back. The confirm button returns photoUri with
 * read permission granted, and cancel returns RESULT_CANCELED.
 */
package com.bratevel.parent.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bratevel.parent.R;
import com.bratevel.parent.databinding.ActivityCameraXactivityBinding;
import com.bratevel.parent.util.TaskBarQuiet;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * Takes a face photo for an H5 page: the camera app shoots into a file of the app's cache, the
 * photo is shown for review, and "使用照片" returns its content Uri as the result data.
 */
public class CameraXActivity extends AppCompatActivity {

    private ActivityCameraXactivityBinding binding;
    private File photoFile;
    private Uri photoUri;
    /**
     * The target of the capture in flight, kept apart from photoFile so a cancelled or failed
     * retake leaves the last good photo and its Uri in place.
     */
    private File pendingFile;
    private Uri pendingUri;

    /**
     * Registered as a field initializer because the activity result API requires launchers to be
     * registered before the activity is started.
     */
    private final ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), taken -> {
                // The length check also rejects the case where the camera app reports success but
                // wrote nothing into the file.
                if (Boolean.TRUE.equals(taken) && pendingFile.length() > 0) {
                    photoFile = pendingFile;
                    photoUri = pendingUri;
                    showPhoto();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraXactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TaskBarQuiet.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));

        binding.cancelCapture.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.takePhoto1.setOnClickListener(v -> takePhoto());
        binding.takePhoto2.setOnClickListener(v -> {
            Intent data = new Intent();
            data.setData(photoUri);
            data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            setResult(RESULT_OK, data);
            finish();
        });
        // Starts in capture mode with no preview and no confirm button; the button only appears
        // from showPhoto, after photoUri has been set.
        binding.photoTaked.setVisibility(View.GONE);
        binding.takePhoto2.setVisibility(View.GONE);
        takePhoto();
    }

    private void takePhoto() {
        XXPermissions.with(this).permission(Permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                File dir = new File(getExternalCacheDir(), "face");
                dir.mkdirs();
                // A timestamped name per attempt makes each retake write a new file instead of
                // overwriting the previous photo.
                pendingFile = new File(dir, "face_" + System.currentTimeMillis() + ".jpg");
                pendingUri = WebMainActivity.getPathUri(CameraXActivity.this, pendingFile.getAbsolutePath());
                takePictureLauncher.launch(pendingUri);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ToastUtils.toast("拍照需要相机权限");
            }
        });
    }

    private void showPhoto() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height, which is 1/16 of the pixels. That is
        // enough for the preview and needs far less memory than a full camera image.
        options.inSampleSize = 4;
        binding.photoTaked.setImageBitmap(BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options));
        binding.photoTaked.setVisibility(View.VISIBLE);
        binding.photoView.setVisibility(View.GONE);
        binding.takePhoto1.setText("重拍");
        binding.takePhoto2.setVisibility(View.VISIBLE);
    }
}
