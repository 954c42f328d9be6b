/*
 * Turns every tagged child of the four menu lists into a link to a web route named by its tag. A
 * tap logs the visit and opens WebMainActivity at that route. If no child is bound, a dialog
 * offers to open BindChildActivity instead.
 */
package com.bratevel.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.databinding.ActivityMoreAppBinding;
import com.bratevel.parent.http.AccessLogUtil;
import com.bratevel.parent.util.TaskBarQuiet;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * 更多应用: every H5 application of the home menu. Each menu item's tag is its route name, as on
 * the home page.
 */
public class MoreAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMoreAppBinding binding = ActivityMoreAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TaskBarQuiet.setStatusBarColor(this, ContextCompat.getColor(this, R.color.top_bar_color));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ((TextView) findViewById(R.id.title)).setText("更多应用");
        findViewById(R.id.go_back).setOnClickListener(v -> finish());

        bindMenus(binding.menuList1);
        bindMenus(binding.menuList2);
        bindMenus(binding.menuList3);
        bindMenus(binding.menuList4);
    }

    private void bindMenus(LinearLayout menuList) {
        // Only direct children are scanned, and an item without a tag gets no listener.
        for (int i = 0; i < menuList.getChildCount(); i++) {
            View item = menuList.getChildAt(i);
            if (item.getTag() != null) {
                // Read into a local so each listener keeps its own route.
                String route = item.getTag().toString();
                item.setOnClickListener(v -> openWebPage(route));
            }
        }
    }

    private void openWebPage(String route) {
        // Checked on each tap rather than at bind time, so a child bound in the meantime is picked
        // up on return.
        if (MApplication.isNoChild()) {
            new MaterialDialog.Builder(this)
                    .title("请绑定宝宝")
                    .content("您还没有绑定宝宝哦~ 请先绑定1名宝宝")
                    .positiveText("立即绑定")
                    .onPositive((dialog, which) -> startActivity(new Intent(this, BindChildActivity.class)))
                    .negativeText("取消")
                    .show();
            return;
        }
        // The visit is logged only when the page actually opens, after the bound-child check.
        AccessLogUtil.savePageLogByRouteName(route, this);
        Intent intent = new Intent(this, WebMainActivity.class);
        intent.putExtra("WEB_PAGE_URL", WebPageRoute.getRoute(route));
        startActivity(intent);
    }
}
