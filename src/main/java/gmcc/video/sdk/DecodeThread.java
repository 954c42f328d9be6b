/*
 * Runs a looper thread that decodes the preview frames sent to its handler as decode messages (obj
 * the bytes, arg1 the width, arg2 the height). Each frame is cropped through
 * CaptureController.buildLuminanceSource, and the reply goes to the controller's current handler.
 * One MultiFormatReader with fixed hints is reused for every frame, and a quit message ends the
 * loop. The thread must be started before getHandler is called, because getHandler blocks until
 * the handler exists.
 */
package gmcc.video.sdk;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes the scan screen's preview frames on its own thread. A decoded frame goes back to the
 * capture handler as decode_succeeded (obj the Result, "barcode_bitmap" a JPEG of the scanned
 * area), any other frame as decode_failed. The decode mode picks the code types: 256 bar codes,
 * 512 two-dimensional codes, anything else both.
 */
public class DecodeThread extends Thread {
    public static final String BARCODE_BITMAP = "barcode_bitmap";
    private final CaptureController controller;
    /**
     * Used only on this thread, so it needs no locking. Its hints are set once in the constructor,
     * and decodeWithState reuses them.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Released once the handler exists, so getHandler never returns before run has created it.
     */
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureController controller, int decodeMode) {
        this.controller = controller;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formatsFor(decodeMode));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    /**
     * Package-private so that CaptureController.decodeFile uses the same format choice for gallery
     * pictures. Mode 256 gives 9 one-dimensional formats, 512 gives 4 two-dimensional ones, and
     * any other mode, 0 included, gives all 13.
     */
    static Set<BarcodeFormat> formatsFor(int decodeMode) {
        Set<BarcodeFormat> bar = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                BarcodeFormat.ITF, BarcodeFormat.CODABAR);
        Set<BarcodeFormat> twoD = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.AZTEC, BarcodeFormat.PDF_417);
        if (decodeMode == 256) {
            return bar;
        }
        if (decodeMode == 512) {
            return twoD;
        }
        Set<BarcodeFormat> all = EnumSet.copyOf(bar);
        all.addAll(twoD);
        return all;
    }

    /**
     * The thread's handler; waits until the thread runs.
     */
    public Handler getHandler() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            // Keeps the interrupt visible to the caller. The returned handler may then still be
            // null.
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // prepare must come before the Handler is built, because the Handler binds to this
        // thread's looper.
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    // Ends the loop and so the thread; messages still queued are dropped.
                    Looper.myLooper().quit();
                }
            }
        };
        // Counted down before loop(), because loop() does not return until quit.
        ready.countDown();
        Looper.loop();
    }

    private void decode(byte[] data, int width, int height) {
        // Read first. Once the controller has shut its handler down this is null, and the decoded
        // result is dropped.
        Handler target = controller.getHandler();
        Result result = null;
        PlanarYUVLuminanceSource source = controller.buildLuminanceSource(data, width, height);
        if (source != null) {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                result = null;
            } finally {
                // reset clears the state decodeWithState keeps between calls, whether or not this
                // frame decoded.
                reader.reset();
            }
        }
        if (target == null) {
            return;
        }
        if (result != null) {
            Message message = Message.obtain(target, R.id.decode_succeeded, result);
            Bundle bundle = new Bundle();
            // The thumbnail is made only on success, so failed frames cost no JPEG encoding.
            bundle.putByteArray(BARCODE_BITMAP, thumbnail(source));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            // Every frame gets an answer, success or failure.
            Message.obtain(target, R.id.decode_failed).sendToTarget();
        }
    }

    static byte[] thumbnail(LuminanceSource source) {
        // Only YUV camera sources have a thumbnail. Any other source gives null, and the Bundle
        // then holds null under the key.
        if (!(source instanceof PlanarYUVLuminanceSource)) {
            return null;
        }
        PlanarYUVLuminanceSource yuv = (PlanarYUVLuminanceSource) source;
        // renderThumbnail returns a downscaled grey image of the crop as ARGB pixels. The JPEG at
        // quality 50 keeps the Bundle small.
        int[] pixels = yuv.renderThumbnail();
        int width = yuv.getThumbnailWidth();
        int height = yuv.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        return out.toByteArray();
    }
}
