/*
 * Owns the single android.hardware.Camera for the scan screen. openDriver opens and configures it
 * onto a surface, startPreview and stopPreview run the preview, requestPreviewFrame hands one
 * frame at a time to a handler, and closeDriver releases it. Every method is synchronized on the
 * instance, so the camera field, the previewing flag and the torch state change together. Calls
 * made while the camera is closed do nothing or report false.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the scan screen: preview on the screen's surface, single preview frames for
 * decoding, and the torch.
 */
public class CameraManager {
    private final Context context;
    private Camera camera;
    /**
     * Makes repeated start and stop calls harmless. It also blocks frame requests while the
     * preview is not running.
     */
    private boolean previewing;
    private boolean torchOn;
    /**
     * The preview size is read once at open, and every frame sent by requestPreviewFrame is
     * labelled with it.
     */
    private int frameWidth;
    private int frameHeight;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera onto the surface; throws when there is no camera or it cannot be used.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // When the camera is already open, the new holder is ignored and the camera keeps its old
        // surface.
        if (camera != null) {
            return;
        }
        Camera opened;
        try {
            // Camera.open() takes the first back-facing camera and returns null when the device
            // has none. A camera that is busy or not permitted throws instead.
            opened = Camera.open();
        } catch (RuntimeException e) {
            throw new IOException("camera unavailable", e);
        }
        if (opened == null) {
            throw new IOException("no back camera");
        }
        // The camera is stored before the remaining setup, so if a later step throws it stays
        // open. CaptureController.initCamera closes it in that case.
        camera = opened;
        // In portrait only the display is rotated 90 degrees. Frames stay unrotated, which is why
        // CaptureController.buildLuminanceSource turns them.
        boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        camera.setDisplayOrientation(portrait ? 90 : 0);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous picture focus is preferred, then auto focus. With neither supported, the
        // device default stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        // The size is read back after setParameters, so the stored size is the one the camera
        // actually uses.
        Camera.Size size = camera.getParameters().getPreviewSize();
        frameWidth = size.width;
        frameHeight = size.height;
        camera.setPreviewDisplay(holder);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // Stopping first also clears any pending one-shot frame callback.
            stopPreview();
            camera.release();
            camera = null;
            torchOn = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the one-shot callback keeps a frame requested earlier from arriving after
            // the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to the handler as message {@code what}: obj the YUV data, arg1
     * its width, arg2 its height.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing || handler == null) {
            return;
        }
        // A one-shot callback delivers only the next frame, so each decode attempt needs a new
        // request.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                handler.obtainMessage(what, frameWidth, frameHeight, data).sendToTarget();
            }
        });
    }

    /**
     * Switches the torch; false when the camera has none.
     */
    public synchronized boolean setTorch(boolean on) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // The off mode must also be listed. A camera without flash therefore returns false both
        // ways, and torchOn stays unchanged.
        if (modes == null || !modes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        torchOn = on;
        return true;
    }

    public synchronized boolean isTorchOn() {
        return torchOn;
    }
}
