/*
 * Shows a captured video frame full-screen and lets the user save it to shared storage. The static
 * show entry point refuses to open a second dialog while the static showing flag is set. initView
 * scales the frame and stamps a logo on a background thread, then swaps the result into screenShot
 * for the preview. Save and share both pass through an optional explanation dialog and a storage
 * permission request, then write a JPEG on an io thread. The file is registered with the media
 * store before the dialog closes and notifies the listener.
 */
package gmcc.video.sdk;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bellarel.basemodel.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ScreenShotDialog extends BaseDialogFragment {
    /**
     * Process-wide flag shared by all instances: set in show before the dialog exists and cleared
     * only in dismissDialog; while it is true, further show calls return without doing anything.
     */
    private static boolean showing;
    private ImageView closeButton;
    private ImageView previewImage;
    private TextView saveButton;
    private TextView shareButton;

    /**
     * Starts as the caller's bitmap and is replaced by the scaled, watermarked copy once
     * loadPreview delivers it; writeImageFile compresses whatever this holds at that moment.
     */
    private Bitmap screenShot;
    /**
     * Set in saveImage and cleared in onImageSaved or onSaveFailed, so repeated taps during a
     * write are ignored.
     */
    private boolean saving;
    private ScreenShotListener listener;
    public static boolean isShowing() {
        return showing;
    }

    public static void show(androidx.fragment.app.FragmentManager fragmentManager, Bitmap bitmap,
                            ScreenShotListener listener) {
        if (showing) {
            return;
        }
        showing = true;
        // The bitmap and listener are set before show so that initView and dismissDialog find them
        // in place.
        ScreenShotDialog dialog = new ScreenShotDialog();
        dialog.setScreenShot(bitmap);
        dialog.setListener(listener);
        dialog.show(fragmentManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoginDialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_dialog_video_screen_shot;
    }

    @Override
    public void initView(View root) {
        closeButton = root.findViewById(R.id.video_screen_shot_close);
        previewImage = root.findViewById(R.id.video_screen_shot_image);
        saveButton = root.findViewById(R.id.video_screen_shot_save);
        shareButton = root.findViewById(R.id.video_screen_shot_share);

        // Processing runs asynchronously, so the buttons are usable before the preview appears.
        loadPreview();
        closeButton.setOnClickListener(view -> dismissDialog());
        saveButton.setOnClickListener(view -> saveOrShare(false));
        shareButton.setOnClickListener(view -> saveOrShare(true));
    }

    public void setScreenShot(Bitmap screenShot) {
        this.screenShot = screenShot;
    }

    @Override
    public int getFixedHeight() {
        return ScreenUtils.getScreenHeight();
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersiveUtils.setImmersiveForDialog(getDialog());
    }

    private void loadPreview() {
        // Scaling and watermarking run on an io thread and the result is applied on the main
        // thread; an error is only printed and leaves the preview empty.
        Observable
                .create((ObservableOnSubscribe<Bitmap>) emitter -> {
                    emitter.onNext(addWatermark(scaleToWidth(screenShot)));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    screenShot = bitmap;
                    previewImage.setImageBitmap(bitmap);
                }, Throwable::printStackTrace);
    }

    private Bitmap scaleToWidth(Bitmap source) {
        // Only narrower images are upscaled to this width; wider ones are returned unchanged. For
        // example, at density 3 this is 1080px, so a 720x1280 frame is scaled by 1.5 to 1080x1920.
        int previewWidth = SizeUtils.dp2px(360);
        if (source.getWidth() < previewWidth) {
            float scale = previewWidth * 1.0f / source.getWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            Bitmap bitmap = Bitmap.createBitmap(source,
                    0,
                    0,
                    source.getWidth(),
                    source.getHeight(),
                    matrix, false);
            // The source is recycled once the scaled copy exists, so the bitmap the caller passed
            // in can no longer be drawn.
            source.recycle();
            return bitmap;
        }
        return source;
    }

    public Bitmap addWatermark(Bitmap bitmap) {
        Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_logo);
        // Draws straight onto the given bitmap and returns that same object. Canvas needs a
        // mutable bitmap and throws IllegalStateException otherwise, which loadPreview's error
        // handler only prints.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        new Rect();
        int preferredMargin = SizeUtils.dp2px(15);
        // Top-right placement: x = width - logo width - margin, y = margin; for example, width
        // 1080, logo 150 and a 45px margin put the logo at (885, 45).
        canvas.drawBitmap(watermark, bitmap.getWidth() - watermark.getWidth() - preferredMargin,
                preferredMargin, paint);
        return bitmap;
    }

    private void saveOrShare(boolean isItShareOperation) {
        // Taps do nothing unless the host is a BaseActivity, which the permission helpers need.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        // The tip dialog comes first whenever permission is missing or its tip was never recorded;
        // otherwise the request goes out directly.
        boolean isItNecessaryToShowRequestTip = needsPermission();
        if (isItNecessaryToShowRequestTip) {
            showPermissionTip(activity, isItShareOperation);
        } else {
            requestStoragePermission(activity, isItShareOperation);
        }
    }

    private boolean needsPermission() {
        boolean storageAllowed = PermissionUtils.hasStoragePermission();
        boolean storageTipShown = AppPrefs.getInstance().isScreenShotPermissionTipShown(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return !storageAllowed || !storageTipShown;
    }



    private void showPermissionTip(BaseActivity activity, boolean isItShareOperation) {
        boolean storageAllowed = PermissionUtils.hasStoragePermission();
        boolean storageTipShown = AppPrefs.getInstance().isScreenShotPermissionTipShown(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        StringBuilder message = new StringBuilder();
        // This is the same test as needsPermission, so when reached from saveOrShare the message
        // is filled.
        if (!storageAllowed || !storageTipShown) {
            message.append("存储权限，用于保存视频截图");
        }
        DialogHelper.getInstance().showOkDialog(activity, "\"保存视频截图\"需要获取您如下权限",
                message.toString(), "我知道了", () -> {
                    // The tip is recorded as shown here only if permission was already held;
                    // either way the request follows once the user confirms.
                    if (storageAllowed && !storageTipShown) {
                        AppPrefs.getInstance().setScreenShotPermissionTipShown(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    requestStoragePermission(activity, isItShareOperation);
                });
    }

    private void requestStoragePermission(BaseActivity activity,
                                          boolean isItShareOperation) {
        // Captured before the request so onGranted can tell whether the grant is new.
        boolean storageAllowed = PermissionUtils.hasStoragePermission();
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionRequester.request(activity, new PermissionRequester.Callback() {
            @Override
            public void onGranted() {
                if (!storageAllowed) {
                    AppPrefs.getInstance().setArscanPermissionTipShown(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                saveImage(isItShareOperation);
            }

            @Override
            public void onDenied() {
                // Nothing is written on denial; saving was never set, so no reset is needed.
                ToastUtils2.INSTANCE.showToast("请先开启权限再使用保存视频截图功能");
            }
        }, permissions.toArray(new String[0]));
    }

    private void saveImage(boolean isItShareOperation) {
        if (saving) {
            return;
        }
        saving = true;
        // writeImageFile emits a String path on legacy storage or a Uri on scoped storage; any
        // exception it throws is routed to onSaveFailed.
        Observable<Object> observable = Observable.create(emitter -> {
            emitter.onNext(writeImageFile());
        });
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imagePathOrUri -> {
                    onImageSaved(imagePathOrUri, isItShareOperation);
                }, throwable -> {
                    onSaveFailed();
                });
    }

    private void onImageSaved(Object imagePathOrUri, boolean switchedToShare) {
        Uri imageUri;
        // A plain file path is inserted as a media row to obtain a content Uri; a Uri from the
        // scoped-storage path is used as is.
        if (imagePathOrUri instanceof String) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, imagePathOrUri.toString());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            imageUri = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            imageUri = (Uri) imagePathOrUri;
        }
        Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScannerIntent.setData(imageUri);
        getActivity().sendBroadcast(mediaScannerIntent);

        // dismissDialog calls onClosed, so the listener receives onClosed before onSaved.
        saving = false;
        dismissDialog();
        listener.onSaved();
    }


    private void onSaveFailed() {
        ToastUtils2.INSTANCE.showShortToast("保存失败");
        saving = false;
    }

    private Object writeImageFile() throws Exception {
        String fileName = createFileName();
        // The relative folder comes from G5SDK or a default, and the pictures folder is appended;
        // the default yields "/Rich5G/Pictures/".
        String path = G5SDK.getStorageRelativePath() != null
                ? G5SDK.getStorageRelativePath()
                : File.separator + "Rich5G" + File.separator;
        path += Environment.DIRECTORY_PICTURES + File.separator;

        OutputStream outputStream;
        Object pathOrUri;
        // Scoped storage goes through MediaStore; legacy storage writes a plain file
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            Uri uri = MediaStoreHelper.insertDownloadFile(path, fileName);
            outputStream = getContext().getContentResolver().openOutputStream(uri);
            pathOrUri = uri;
        } else {
            String directoryPath = new File(Environment.getExternalStorageDirectory(),
                    path).getAbsolutePath();
            File directory = new File(directoryPath);
            // Missing parent folders are created before the file stream is opened.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File imageFile = new File(directoryPath, fileName);
            pathOrUri = imageFile.getAbsolutePath();
            outputStream = new FileOutputStream(imageFile);
        }
        // Quality 100 is the maximum JPEG setting; the stream is closed after compressing, and the
        // location is returned for media registration.
        screenShot.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        outputStream.close();
        return pathOrUri;
    }

    private String createFileName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The timestamp has one-second resolution, so two saves in the same second get the same
        // name.
        return "Rich5G_" + TimeUtils.getNowString(sdf) + ".jpg";
    }

    @Override
    public void dismissDialog() {
        // Clearing showing here is what allows the next show call to open a dialog; onClosed fires
        // on every dismissal through this method, including after a save.
        super.dismissDialog();
        showing = false;
        listener.onClosed();
    }

    public void setListener(ScreenShotListener listener) {
        this.listener = listener;
    }

    public interface ScreenShotListener {

        void onSaved();

        void onClosed();
    }

    @Override
    public boolean isDialogCancelable() {
        // The dialog can be dismissed with back or an outside tap.
        return true;
    }

    @Override
    public int getFixedWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
