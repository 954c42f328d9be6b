/*
 * Runs a scan screen for barcodes and QR codes and uses what it reads to bind a device to the
 * user's account. The mode comes from the launching intent and sets the hint text. The mode and
 * the views go to a CaptureController, and this class receives its results through the
 * ScanActivityCallback methods. A readable scan passes the projection-type config check, has its
 * user id extracted and triggers a cancelSubscriber request. On success a dialog shows, an event
 * is posted and an OTT message is sent; on failure an error dialog offers to rescan or to open a
 * guide page.
 */
package gmcc.g5.farscreen;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.kongzue.dialog.v3.CustomDialog;
import com.bellarel.basemodel.base.BaseActivity;
import com.evledex.commonmodel.bean.NewConfigSet;
import com.evledex.webview.activity.WebViewActivity;

import gmcc.g5.retrofit.entity.G5HwBaseEntity;
import gmcc.video.sdk.R;
import gmcc.video.sdk.MessageListener;
import gmcc.video.sdk.DialogHelper;
import gmcc.video.sdk.ClickThrottle;
import gmcc.video.sdk.ToastUtils2;
import gmcc.video.sdk.CallEventPoster;
import gmcc.video.sdk.SubscriberApi;
import gmcc.video.sdk.BindingMessage;
import gmcc.video.sdk.ScanActivityCallback;
import gmcc.video.sdk.CaptureController;
import gmcc.video.sdk.ContentUriUtils;
import gmcc.video.sdk.ExceptionObserver;
import gmcc.g5.widget.ScanImageView;

import org.jivesoftware.smack.packet.Message;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为二维码/条码扫描界面
 *
 */
public class HwBarcodeScanActivity extends BaseActivity implements ScanActivityCallback {

	RelativeLayout captureContainer;
	SurfaceView previewSurface;
	TextView hintView;
	ImageView backButton;
	TextView galleryButton;
	TextView lightButton;
	Button rescanButton;
	RelativeLayout cropView;
	ImageView scanLineView;
	ScanImageView scanImageView;
	/**
	 * Built once in initViews and used by every click, lifecycle and gallery path below, so it
	 * must exist before onResume runs.
	 */
	private CaptureController captureController;

	/**
	 * 扫描模式（extra "ScanMode"）
	 * 一维码:256 二维码:512 混码:768
	 */
	private int scanMode;
	/**
	 * Request code used both when opening the picker and when filtering results in
	 * onActivityResult.
	 */
	private final int PICK_IMAGE_REQUEST = 1111;


	/**
	 * Kept as a field so the lambdas in showErrorDialog can dismiss the dialog they belong to.
	 */
	private CustomDialog dialog;
	private String state = "";

	private String lastScanText = "";


	/**
	 * 以二维码扫描模式打开扫描界面
	 */
	public static void start(BaseActivity view) {
		// Always opens in QR mode (512); callers that want the default of 768 must build their own
		// intent.
		Intent intent = new Intent(view, HwBarcodeScanActivity.class);
		intent.putExtra("ScanMode", 512);
		view.startActivity(intent);
	}



	@Override
	public int getLayoutId() {
		// Keep-screen-on and fullscreen flags are set on the window whenever the layout id is
		// requested.
		Window win = getWindow();
		win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		return R.layout.activity_barcode_scan;
	}

	@Override
	public void initViews() {
		captureContainer = findViewById(R.id.capture_container);
		previewSurface = findViewById(R.id.capture_preview);
		hintView = findViewById(R.id.scan_hint);
		backButton = findViewById(R.id.qrcode_ic_back);
		galleryButton = findViewById(R.id.qrcode_g_gallery);
		lightButton = findViewById(R.id.iv_light);
		rescanButton = findViewById(R.id.service_register_rescan);
		cropView = findViewById(R.id.capture_crop_view);
		scanLineView = findViewById(R.id.capture_scan_line);
		scanImageView = findViewById(R.id.scan_image);
		scanImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Without the extra the mode falls back to 768; a value other than the three cases leaves
		// the hint text unchanged.
		scanMode = getIntent().getIntExtra("ScanMode", 768);
		state = getIntent().getStringExtra("state");
		switch (scanMode) {
			// 一维码
			case 256:
				hintView.setText("条码扫描");
				break;
			case 512:
				hintView.setText("二维码扫描");
				break;
			case 768:
				hintView.setText("全类型扫描");
				break;
		}
		captureController = new CaptureController(HwBarcodeScanActivity.this, previewSurface, captureContainer, cropView, scanLineView, scanMode, HwBarcodeScanActivity.this);
		// Clicks on these four views are routed through ClickThrottle and arrive in onHuiClick.
		ClickThrottle.throttleClicks(HwBarcodeScanActivity.this, galleryButton, backButton, lightButton, rescanButton);

	}

	@Override
	public void onHuiClick(View view) {
		super.onHuiClick(view);
		// 相册识别
		if (view.getId() == R.id.qrcode_g_gallery) {
			openGallery(PICK_IMAGE_REQUEST);
			// 退出
		} else if (view.getId() == R.id.qrcode_ic_back) {
			finish();
			// 闪光灯
		} else if (view.getId() == R.id.iv_light) {
			captureController.toggleLight();
		} else if (view.getId() == R.id.service_register_rescan) {
			// The rescan button reuses the same reset as the error dialog's rescan action.
			setupStatusBar();
		}
	}

	// 打开系统相册的代码
	public void openGallery(int PICK_IMAGE_REQUEST) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_IMAGE_REQUEST);
	}


	public void setupStatusBar() {
		// Hides the frozen result image and rescan button before the controller scans again.
		rescanButton.setVisibility(View.INVISIBLE);
		scanImageView.setVisibility(View.GONE);
		captureController.restartScan();
	}
	@Override
	public void onScanResult(Result result, Bundle bundle) {
		// The frame of the scan arrives as a compressed byte array; a mutable ARGB_8888 copy is
		// shown in place of the preview.
		byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
		Bitmap bitmap = null;
		if (compressedBitmap != null) {
			bitmap = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
			bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		}
		scanImageView.setImageBitmap(bitmap);
		rescanButton.setVisibility(View.INVISIBLE);
		scanImageView.setVisibility(View.VISIBLE);
		final String code = result.getText();
		// A rejected code goes to the error dialog with -1, which shows the generic message.
		if (!shouldHandleScan(code)) {
			showErrorDialog(-1);
			return;
		}
		// For example "x?userID=42" gives "42", while a code with no userID is sent as the whole
		// text.
		final String userId = extractUserId(code);
		SubscriberApi.cancelSubscriber(userId, new ExceptionObserver<G5HwBaseEntity>() {
			@Override
			public void onNext(G5HwBaseEntity datas) {
				super.onNext(datas);
				// Both steps read the same retCode; only a retCode of 0 leads to the success
				// dialog and the OTT message.
				handleBindResult(datas, userId);
				reportBinding(datas);
			}

			@Override
			public void onException(String message, int requestCode) {
				showErrorDialog(requestCode);
			}
		},this);
		lastScanText = result.getText();
	}

	private void handleBindResult(G5HwBaseEntity datas, String userId) {
		// A missing result object counts as -1, so it falls into the error branch.
		int retCode = datas.getResult() != null ? datas.getResult().getRetCode() : -1;
		if (retCode == 0) {
			CallEventPoster.postMessage(true, userId);
			DialogHelper.getInstance().showCurrencyDialog(HwBarcodeScanActivity.this, "绑定提示", "绑定成功", "我知道了", new DialogHelper.OkListener() {
				@Override
				public void clickOkButtonListener() {
					// The success dialog's OK button closes the scanner.
					finish();
				}
			});
		} else {
			showErrorDialog(retCode);
		}
	}

	private void reportBinding(G5HwBaseEntity datas) {
		int retCode = datas.getResult() != null ? datas.getResult().getRetCode() : -1;
		if (retCode != 0) {
			return;
		}
		// Sends a "binding_succeeded" message serialized with Gson; both listener callbacks ignore
		// what comes back.
		SubscriberApi.sendOttMessage(HwBarcodeScanActivity.this,
				new Gson().toJson(new BindingMessage("binding_succeeded","","","")), new MessageListener() {
					@Override
					public void onMessageSent(Message message) {

					}

					@Override
					public void onMessageReceived(Message message) {

					}
				});

	}

	// 投屏类型配置：空或"1"全部处理，"0"全部拒绝，"2"拒绝IPTV，"3"仅处理IPTV
	private boolean shouldHandleScan(String code) {
		String str = NewConfigSet.getString("SMART_PROJECTION_SCREEN_TYPE");
		if (TextUtils.isEmpty(str) || "1".equals(str)) {
			return true;
		}
		if ("0".equals(str)) {
			return false;
		}
		// Only modes "2" and "3" need the platform; for example, with "3" and a code whose
		// platform is "IPTV", neither check returns false, so the scan is handled.
		boolean isIptvPlatform = isIptvPlatform(code);
		if ("2".equals(str) && isIptvPlatform) {
			return false;
		}
		if ("3".equals(str) && !isIptvPlatform) {
			return false;
		}
		return true;
	}

	private String extractUserId(String code) {
		String userId = null;
		try {
			JSONObject jsonObject = new JSONObject(code);
			userId = jsonObject.optString("userID");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The query-parameter lookup runs second and assigns the same variable, so its value is
		// the one checked below.
		try {
			Uri uri = Uri.parse(code);
			userId = uri.getQueryParameter("userID");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(userId)) {
			code = userId;
		}
		return code;
	}

	private boolean isIptvPlatform(String code) {
		String platform = null;
		try {
			JSONObject jsonObject = new JSONObject(code);
			platform = jsonObject.optString("platform");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			Uri uri = Uri.parse(code);
			platform = uri.getQueryParameter("platform");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The comparison ignores case, so "IPTV" and "iptv" both match; a missing platform means
		// not IPTV.
		return !TextUtils.isEmpty(platform) && platform.toLowerCase().equals("iptv");
	}

	private void showErrorDialog(int errCode) {
		// Only code 126005501 gets the already-bound text; every other code, including -1, gets
		// the generic message.
		dialog = showConfirmDialog("", errCode == 126005501 ? "此设备已被绑定！"
				: "二维码无法识别，可以尝试使用手机WLAN投屏哦", "重新扫码", "报装&操作指南", () -> {
			scanImageView.setVisibility(View.GONE);
			dialog.doDismiss();
			// The guide URL comes from the PROJECTION_INSTALL_HTML config with a built-in default.
			WebViewActivity.start(this, "投屏指南", NewConfigSet.getStringOrDefault("PROJECTION_INSTALL_HTML", "http://gd2.install-guide.example/index.html"));
		}, () -> {
			// Restarts scanning the same way as the rescan button.
			setupStatusBar();
			dialog.doDismiss();
		});
	}

	@Override
	public void onScanError(Exception e) {
		ToastUtils2.getInstance().showToast(e.getMessage());
		// Every error is shown as a toast; only messages starting with the camera prefix also hide
		// the preview surface.
		if (e.getMessage() != null && e.getMessage().startsWith("相机")) {
			previewSurface.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are ignored unless the picker succeeded and the request code matches.
		if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST) {
			// 获取所选图片的文件路径
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null);
			if (cursor.moveToFirst()) {
				String imagePath = "";
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				imagePath = cursor.getString(columnIndex);
				// When the media DATA column is empty, the path is resolved from the content URI
				// instead.
				if (imagePath == null) {
					imagePath = ContentUriUtils.getPath(getApplicationContext(), data.getData());
				}
				// The chosen image path goes to the controller to be decoded.
				captureController.scanImage(imagePath);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes capture and clears any result image left from before the pause.
		captureController.resume();
		rescanButton.setVisibility(View.INVISIBLE);
		scanImageView.setVisibility(View.GONE);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses capture so it runs only while this screen is in the foreground.
		captureController.pause();
	}


}
