/*
 * Ties the scan screen together. resume and pause follow the activity's lifecycle: the camera
 * opens once the surface exists, and pause shuts down the CaptureHandler and the camera.
 * DecodeThread calls buildLuminanceSource on its own thread to cut preview frames to the crop
 * view's area. scanImage decodes gallery pictures on a short-lived worker thread and posts the
 * outcome back to the main thread. Every outcome reaches the callback through handleDecode or
 * handleDecodeError.
 */
package gmcc.video.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Runs the scan screen: the camera preview on the surface, decoding of the area inside the crop
 * view, the moving scan line, the torch and decoding of a picture from the gallery. Results and
 * errors go to the screen's ScanActivityCallback; a camera error's message starts with "相机".
 */
public class CaptureController implements SurfaceHolder.Callback {
    private final Activity activity;
    private final SurfaceView surfaceView;
    private final RelativeLayout container;
    private final RelativeLayout cropView;
    private final ImageView scanLine;
    private final int scanMode;
    private final ScanActivityCallback callback;
    /**
     * Carries scanImage's outcome from its worker thread back to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraManager cameraManager;
    /**
     * Non-null only while the camera is open and decoding. initCamera uses it as its started flag.
     */
    private CaptureHandler handler;
    /**
     * Tracks whether the surface exists, since the camera is opened onto the surface. The
     * SurfaceHolder callbacks set and clear it.
     */
    private boolean hasSurface;
    /**
     * Written on the main thread by measureCropRect and read on the decode thread in frameRect,
     * hence volatile. Null means the whole frame is decoded.
     */
    private volatile Rect cropRect;

    public CaptureController(Activity activity, SurfaceView surfaceView, RelativeLayout container, RelativeLayout cropView,
                             ImageView scanLine, int scanMode, ScanActivityCallback callback) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.container = container;
        this.cropView = cropView;
        this.scanLine = scanLine;
        this.scanMode = scanMode;
        this.callback = callback;
    }

    public void resume() {
        // A fresh CameraManager is made each time, because pause released the previous one.
        cameraManager = new CameraManager(activity);
        handler = null;
        SurfaceHolder holder = surfaceView.getHolder();
        // If the surface survived the pause, the camera opens now. Otherwise surfaceCreated opens
        // it later.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
        startScanLine();
    }

    public void pause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        // While no surface exists, the callback is still waiting for surfaceCreated. Removing it
        // keeps a later creation from opening the camera after the pause.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        scanLine.clearAnimation();
    }

    /**
     * Scans again after a result was shown.
     */
    public void restartScan() {
        startScanLine();
        if (handler != null) {
            handler.sendEmptyMessage(R.id.restart_preview);
        }
    }

    public void toggleLight() {
        // setTorch reports false both when no camera is open and when the flash mode is
        // unsupported. Either way the toast appears.
        if (cameraManager != null && !cameraManager.setTorch(!cameraManager.isTorchOn())) {
            ToastUtils2.getInstance().showToast("当前设备不支持闪光灯");
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public void handleDecode(Result result, Bundle bundle) {
        // The scan line stops so the screen stays still while the result shows. restartScan starts
        // it again.
        scanLine.clearAnimation();
        callback.onScanResult(result, bundle);
    }

    public void handleDecodeError(Exception e) {
        callback.onScanError(e);
    }

    /**
     * Decodes a picture file, off the main thread; the outcome goes to the callback.
     */
    public void scanImage(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pick gets its own Bundle, which decodeFile fills with the picture's JPEG
                // only on success.
                final Bundle bundle = new Bundle();
                final Result result = decodeFile(path, bundle);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            handleDecode(result, bundle);
                        } else {
                            handleDecodeError(new Exception("未识别到二维码，请重新选择图片"));
                        }
                    }
                });
            }
        }).start();
    }

    private Result decodeFile(String path, Bundle bundle) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Halves the picture until both sides fit within 1200 pixels, to limit memory. A 4000x3000
        // photo goes through sample 1, 2, 4 and is decoded at 1000x750.
        while (options.outWidth / sample > 1200 || options.outHeight / sample > 1200) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable or non-image file yields no bitmap and so no result.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, DecodeThread.formatsFor(scanMode));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER trades time for accuracy, which suits a single still picture decoded off the
        // main thread.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The stored copy is a JPEG at quality 50, under the same key DecodeThread uses for
            // camera frames.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            bundle.putByteArray(DecodeThread.BARCODE_BITMAP, out.toByteArray());
            return result;
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * The part of a preview frame inside the crop view, turned upright in portrait; null when the
     * frame is empty.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // Only the luminance plane, the first width*height bytes of the frame, is read, so shorter
        // data is rejected.
        if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        byte[] luminance = data;
        int frameWidth = width;
        int frameHeight = height;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            luminance = new byte[width * height];
            // Rotates the luminance 90 degrees clockwise to match the portrait display: pixel (x,
            // y) lands at row x, column height-1-y. For a 4x2 frame, (0,0) goes to index 1 and
            // (0,1) to index 0, and the result is 2 wide and 4 tall.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    luminance[x * height + height - y - 1] = data[y * width + x];
                }
            }
            frameWidth = height;
            frameHeight = width;
        }
        // The crop is computed in the turned frame's size, so it lines up with the container as
        // seen on screen.
        Rect rect = frameRect(frameWidth, frameHeight);
        return new PlanarYUVLuminanceSource(luminance, frameWidth, frameHeight, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    /**
     * Scales the crop view's rectangle from container pixels to frame pixels. With a 1080x1920
     * container, a 720x1280 frame and a crop of (140,460)-(940,1260), it gives (93,306)-(626,840).
     */
    private Rect frameRect(int frameWidth, int frameHeight) {
        Rect crop = cropRect;
        int viewWidth = container.getWidth();
        int viewHeight = container.getHeight();
        // Before layout the container has no size, and without a crop rect there is nothing to
        // scale, so the whole frame is decoded.
        if (crop == null || viewWidth <= 0 || viewHeight <= 0) {
            return new Rect(0, 0, frameWidth, frameHeight);
        }
        Rect rect = new Rect(crop.left * frameWidth / viewWidth, crop.top * frameHeight / viewHeight,
                crop.right * frameWidth / viewWidth, crop.bottom * frameHeight / viewHeight);
        // intersect clips the rectangle to the frame in place. A crop entirely outside the frame,
        // or clipped to nothing, falls back to the whole frame.
        if (!rect.intersect(0, 0, frameWidth, frameHeight) || rect.isEmpty()) {
            return new Rect(0, 0, frameWidth, frameHeight);
        }
        return rect;
    }

    private void initCamera(SurfaceHolder holder) {
        // Already started: a repeated surfaceCreated or resume must not build a second handler.
        if (handler != null) {
            return;
        }
        // Measured before the handler is created, so the first frames already use the crop.
        measureCropRect();
        try {
            cameraManager.openDriver(holder);
            handler = new CaptureHandler(this, cameraManager, scanMode);
        } catch (Exception e) {
            cameraManager.closeDriver();
            handleDecodeError(new Exception("相机打开失败，请检查相机权限"));
        }
    }

    private void measureCropRect() {
        int[] containerAt = new int[2];
        int[] cropAt = new int[2];
        container.getLocationInWindow(containerAt);
        cropView.getLocationInWindow(cropAt);
        // Both locations are window coordinates, so their difference is the crop's offset inside
        // the container, the space that frameRect scales from.
        int left = cropAt[0] - containerAt[0];
        int top = cropAt[1] - containerAt[1];
        // A crop view not yet laid out has width 0. Null then makes frameRect use the whole frame.
        cropRect = cropView.getWidth() > 0 ? new Rect(left, top, left + cropView.getWidth(), top + cropView.getHeight()) : null;
    }

    private void startScanLine() {
        // The line moves from the top down to 90% of its parent's height in 3 seconds, then jumps
        // back. It repeats until clearAnimation is called.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        scanLine.setVisibility(View.VISIBLE);
        scanLine.startAnimation(animation);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening twice if the callback fires again while the surface is still
        // marked present.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not closed here; pause does that. The next resume then waits for a new
        // surface.
        hasSurface = false;
    }
}
