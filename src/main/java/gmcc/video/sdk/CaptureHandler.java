/*
 * Drives a scan loop between the camera and a background decode thread. The handler asks the
 * camera to deliver a preview frame to the decode thread, which reports back here as success,
 * failure or error. A failure at once requests another frame. A success hands the result to the
 * controller and pauses until a restart. The state field blocks restarts once quitSynchronously
 * has run.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 扫码解码消息处理，维护扫描状态
 */
public class CaptureHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public enum DecodeState {
        PREVIEW,
        SUCCESS,
        DONE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    final CaptureController captureCallback;
    final DecodeThread decodeThread;
    /**
     * PREVIEW while a frame is out for decoding, SUCCESS after a result arrived, DONE after
     * shutdown; only SUCCESS lets restartPreviewAndDecode request a frame.
     */
    DecodeState state;
    final CameraManager cameraManager;

    public CaptureHandler(CaptureController captureCallback, CameraManager cameraManager,
                          int decodeMode) {
        this.captureCallback = captureCallback;
        decodeThread = new DecodeThread(captureCallback, decodeMode);
        decodeThread.start();
        // Seeded as SUCCESS so the restartPreviewAndDecode call below passes its guard and
        // requests the first frame.
        state = DecodeState.SUCCESS;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2712, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = DecodeState.SUCCESS;
            Bundle bundle = message.getData();
            captureCallback.handleDecode((Result) message.obj, bundle);
        } else if (message.what == R.id.decode_failed) {
            state = DecodeState.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        } else if (message.what == R.id.decode_error) {
            captureCallback.handleDecodeError((Exception) message.obj);
        } else if (message.what == R.id.return_scan_result) {
            // 扫码结果在此不作处理
        }
    }

    public void quitSynchronously() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        state = DecodeState.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // Waits at most 500 ms for the decode thread to finish; an interrupt is caught and
            // shutdown carries on.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
        }
        // Drops results already queued, so the controller gets no decode callback after shutdown.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    void restartPreviewAndDecode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (state == DecodeState.SUCCESS) {
            state = DecodeState.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }
}
