package com.bratevel.parent.fragment;

import static com.bratevel.parent.ParentBackendRule.text;
import static com.bratevel.parent.ParentBackendRule.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bratevel.parent.ParentBackendRule;
import com.bratevel.parent.R;
import com.bratevel.parent.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab's page data from the backend stand-in: child detail, counts, cloud disk and VIP state. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public ParentBackendRule server = new ParentBackendRule();

    private View openMine(String phone) {
        MainActivity main = server.loginBySms(phone);
        ((TabLayout) main.findViewById(R.id.bottom_nav_container)).getTabAt(3).select();
        waitForRequests();
        return main.getSupportFragmentManager().findFragmentByTag("MAIN_TAB_3").getView();
    }

    @Test
    public void mineTabShowsTheChildsDetailCountsDiskAndVip() {
        server.backend.setVip("13800000001", "王芳");
        View mine = openMine("13800000001");
        assertEquals("王小明", text(mine, R.id.child_name));
        assertTrue(text(mine, R.id.child_age).startsWith("小一班  "));
        assertTrue(text(mine, R.id.child_age).contains("岁"));
        assertEquals("2人", text(mine, R.id.qinyouquan_num));
        assertEquals("3", text(mine, R.id.moment_num));
        assertEquals("8", text(mine, R.id.praise_num));
        assertEquals("7", text(mine, R.id.comments_num));
        assertEquals("已绑定", text(mine, R.id.cloud_disk_state));
        assertEquals("已开通", text(mine, R.id.vip_stauts));
        assertTrue(server.backend.pageLogs().contains("1001:mine"));
    }

    @Test
    public void mineTabKeepsVipUnopenedAndDiskUnboundWhenTheBackendHasNeither() {
        View mine = openMine("13800000002");
        assertEquals("王小明", text(mine, R.id.child_name));
        assertEquals("未绑定", text(mine, R.id.cloud_disk_state));
        assertEquals("未开通", text(mine, R.id.vip_stauts));
    }
}
