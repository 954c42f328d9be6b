/*
 * Lets a parent pick a kindergarten and class to bind a child to, or scan a QR code instead. The
 * organisation choice comes back from SearchItemActivity through an activity-result launcher and
 * resets any earlier grade and class. Tapping the class field, allowed only once an organisation
 * is set, opens a dialog whose grade and class lists are filled by a background request that
 * builds gradeClassMap from the server's grade tree. The adapters are built with this activity,
 * and the public onGradeChange and onClassSelected swap the class list and record the choice. Next
 * step opens WebMainActivity with the organisation and class in the page URL, while scan results
 * arrive through onActivityResult and any http(s) link is opened in that same web activity.
 */
package com.bratevel.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.adapter.ClassListAdapter;
import com.bratevel.parent.adapter.GradeListAdapter;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.util.TaskBarQuiet;
import com.bratevel.parent.vo.ItemOfList;
import com.bratevel.parent.vo.SysClass;
import com.bratevel.parent.vo.SysClassResponse;
import com.bratevel.parent.vo.SysGrade;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class BindChildActivity extends AppCompatActivity {
    private TextView vTitle;
    private ImageView vBack;
    private TextView vScanCode;
    private TextView vOrgName;
    private TextView vClassName;
    private TextView vNextStep;

    /**
     * Null until an organisation is picked; the class field refuses to open while it is null.
     */
    private String orgId;
    /**
     * Replaced each time selectClass opens the dialog; the cancel and confirm buttons both only
     * dismiss it.
     */
    AlertDialog classListDialog;

    private GradeListAdapter gradeListAdapter;
    private ClassListAdapter classListAdapter;
    private RecyclerView vGradeList;
    private RecyclerView vClassList;

    /**
     * Maps a grade's item code to its classes. It is filled on a background thread in
     * queryClassList and read on the UI thread. Entries are overwritten per grade code but never
     * cleared, so grades from an earlier organisation stay in the map.
     */
    private Map<String, List<ItemOfList>> gradeClassMap = new HashMap<>();
    /**
     * Both stay null until chosen and are reset when the organisation changes; next step requires
     * both. gradeSelected also receives a default in queryClassList.
     */
    private ItemOfList gradeSelected;
    private ItemOfList classSelected;

    ActivityResultLauncher<Intent> selectOrgActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled search returns no data and leaves the current selection as it was;
                // otherwise the name and code come from the ITEM_NAME and ITEM_CODE extras.
                if (result != null && result.getData() != null) {
                    String orgName = result.getData().getStringExtra("ITEM_NAME");
                    XLogger.i("返回：" + orgName);
                    orgId = result.getData().getStringExtra("ITEM_CODE");
                    vOrgName.setText(orgName);
                    // Grade and class belonged to the old organisation, so they are cleared
                    // together with the class label.
                    gradeSelected = null;
                    classSelected = null;
                    vClassName.setText("");
                }
            });

    // 扫一扫
    private int SCAN_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_child);

        TaskBarQuiet.setStatusBarColor(this, ContextCompat.getColor(this, R.color.top_bar_color));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        vTitle = findViewById(R.id.title);
        vBack = findViewById(R.id.go_back);
        vScanCode = findViewById(R.id.scanCode);
        vOrgName = findViewById(R.id.org_name);
        vClassName = findViewById(R.id.class_name);
        vNextStep = findViewById(R.id.next_step);

        vTitle.setText("绑定宝宝");

        vBack.setOnClickListener(v -> finish());
        vScanCode.setOnClickListener(v -> {
            scanQRCode();
        });
        // A touch listener rather than a click listener, so selectOrg runs on touch events;
        // returning false leaves the touch to the view's normal handling.
        vOrgName.setOnTouchListener((v, event) -> {
            selectOrg();
            return false;
        });
        vClassName.setOnClickListener(v -> {
            if (orgId == null) {
                ToastUtils.toast("请先选择宝宝所在幼儿园");
                return;
            }
            selectClass();
        });
        // Created empty once and shared by every dialog opened later; queryClassList replaces
        // their lists.
        gradeListAdapter = new GradeListAdapter(new ArrayList<ItemOfList>(), this);
        classListAdapter = new ClassListAdapter(new ArrayList<ItemOfList>(), this);

        vNextStep.setOnClickListener(v -> {
            if (gradeSelected == null || classSelected == null) {
                ToastUtils.toast("请选择宝宝所在的年级和班级");
            } else {
                Intent intent = new Intent(this, WebMainActivity.class);
                // The web page receives the organisation id and name plus the class code and name;
                // the grade is not sent.
                String WEB_PAGE_URL = "https://portal.example:9091/classPage/addChild?orgId=" + orgId
                        + "&orgName=" + vOrgName.getText().toString()
                        + "&classId=" + classSelected.getItemCode()
                        + "&className=" + classSelected.getItemName();
                XLogger.iTag("跳转到入园信息页面", WEB_PAGE_URL);
                intent.putExtra("WEB_PAGE_URL", WEB_PAGE_URL);
                startActivity(intent);
            }
        });
    }

    public void onGradeChange(ItemOfList itemOfList) {
        XLogger.i("年级：" + itemOfList.getItemCode());
        gradeSelected = itemOfList;
        // Replaces the class list with this grade's classes; grades whose reply had no children
        // have no entry here.
        classListAdapter.setItemList(gradeClassMap.get(itemOfList.getItemCode()));
        // classSelected is not cleared here, so the last class stays recorded until another one is
        // picked.
        classListAdapter.resetSelected();
        classListAdapter.notifyDataSetChanged();
    }

    public void onClassSelected(ItemOfList itemOfList) {
        XLogger.i("班级：" + itemOfList.getItemCode());
        classSelected = itemOfList;
        // Joins the grade and class display names with a dash, e.g. grade "Small" and class "2"
        // give "Small-2". gradeSelected has been set by onGradeChange or by the default in
        // queryClassList before any class list is filled.
        vClassName.setText(gradeSelected.getDisplayName() + "-" + itemOfList.getDisplayName());
    }

    /**
     * 选择组织
     */
    private void selectOrg() {
        Intent intent = new Intent(this, SearchItemActivity.class);
        intent.putExtra("REQUEST_TYPE", "ORG");
        selectOrgActivityResultLauncher.launch(intent);
    }

    /**
     * 创建班级列表View
     */
    private View createClassListView() {
        // Inflated without a parent because the AlertDialog supplies its own container.
        View classListView = LayoutInflater.from(this).inflate(R.layout.dialog_class_list, null);
        vGradeList = classListView.findViewById(R.id.grade_list);
        vGradeList.setLayoutManager(new LinearLayoutManager(this));
        vGradeList.setAdapter(gradeListAdapter);

        vClassList = classListView.findViewById(R.id.class_list);
        vClassList.setLayoutManager(new LinearLayoutManager(this));
        vClassList.setAdapter(classListAdapter);

        TextView vCancel = classListView.findViewById(R.id.cancel_button);
        vCancel.setOnClickListener(view -> {
            classListDialog.dismiss();
        });

        TextView vConfirm = classListView.findViewById(R.id.confirm_button);
        vConfirm.setOnClickListener(view -> {
            classListDialog.dismiss();
        });
        return classListView;
    }

    /**
     * 选择班级
     */
    private void selectClass() {
        createClassListView();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(createClassListView());
        classListDialog = dialogBuilder.create();
        classListDialog.show();
        // The dialog is shown at once and filled when the request returns.
        queryClassList(orgId);
    }

    /**
     * 扫描二维码/条码
     */
    private void scanQRCode() {
        XQRCode.startScan(this, SCAN_REQUEST_CODE);
    }

    /**
     * 处理扫码返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for SCAN_REQUEST_CODE are handled here; the organisation search result
        // comes through the launcher callback instead.
        if (requestCode == SCAN_REQUEST_CODE) {
            handleScanResult(data);
        }
    }

    private void handleScanResult(@Nullable Intent data) {
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        // Type 1 carries the decoded text in result_data; type 2 shows a failure toast; any other
        // value is ignored.
        if (bundle.getInt("result_type") == 1) {
            String qrcodeUrl = bundle.getString("result_data");
            XLogger.iTag("解析地址", qrcodeUrl);
            // Only http or https links are opened; any other decoded text is only logged.
            if (qrcodeUrl != null && (qrcodeUrl.startsWith("http://") || qrcodeUrl.startsWith("https://"))) {
                Intent intent = new Intent(this, WebMainActivity.class);
                intent.putExtra("WEB_PAGE_URL", qrcodeUrl);
                startActivity(intent);
            }
        } else if (bundle.getInt("result_type") == 2) {
            ToastUtils.toast("解析二维码失败", Toast.LENGTH_LONG);
        }
    }

    private void queryClassList(String orgId) {
        XLogger.iTag("搜索", orgId);
        MApplication.getThreadPoolExecutor().execute(() -> {
            // A blocking request on the shared pool, authenticated with the stored token in a
            // header.
            Request request = new Request.Builder().url("https://portal.example:9091/parent/class/appListOrgGradeClassAll?orgId=" + orgId).get().addHeader("token", MApplication.getLocalToken().getMessage().getToken()).build();
            try {
                Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e("" + response);
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    SysClassResponse sysClassResponse = (new Gson()).fromJson(json, SysClassResponse.class);
                    List<ItemOfList> gradeList = new ArrayList<>();
                    // A null message leaves both adapters unchanged, while a non-2xx status shows
                    // the busy toast instead.
                    if (sysClassResponse.getMessage() != null) {
                        for (SysGrade sysGrade : sysClassResponse.getMessage()) {
                            ItemOfList grade = new ItemOfList();
                            grade.setItemName(sysGrade.getLabel());
                            grade.setDisplayName(sysGrade.getLabel());
                            grade.setItemCode(sysGrade.getValue());
                            // Grades without children are still listed but get no map entry.
                            if (sysGrade.getChildren() != null) {
                                List<ItemOfList> classList = new ArrayList<>();
                                for (SysClass sysClass : sysGrade.getChildren()) {
                                    ItemOfList clazz = new ItemOfList();
                                    clazz.setItemName(sysClass.getLabel());
                                    clazz.setDisplayName(sysClass.getLabel());
                                    clazz.setItemCode(sysClass.getValue());
                                    classList.add(clazz);
                                    XLogger.iTag(sysGrade.getValue(), clazz.getItemName());
                                }
                                gradeClassMap.put(grade.getItemCode(), classList);
                            }
                            gradeList.add(grade);
                        }

                        // 界面
                        runOnUiThread(() -> {
                            gradeListAdapter.setItemList(gradeList);
                            if (!gradeList.isEmpty()) {
                                // 默认选择
                                gradeSelected = gradeList.get(0);
                                classListAdapter.setItemList(gradeClassMap.get(gradeList.get(0).getItemCode()));
                                classListAdapter.notifyDataSetChanged();
                            }
                            gradeListAdapter.notifyDataSetChanged();
                        });
                    }
                } else {
                    ToastUtils.toast("网络繁忙");
                }
            } catch (Exception e) {
                // Network and parse failures are only printed, leaving the dialog with whatever
                // lists it already held.
                e.printStackTrace();
            }
        });
    }
}
