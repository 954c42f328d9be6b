package com.bratevel.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratevel.parent.util.LocalCacheUtil;
import com.bratevel.parent.vo.ChildUserDTO;
import com.bratevel.parent.vo.LoginAccount;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MApplication's rules on the logged-in parent's children. */
@RunWith(RobolectricTestRunner.class)
public class ChildCountAndSwitchTest {

    private static final String LOGIN = "{\"message\":{\"userId\":7,\"orgId\":1,\"orgName\":\"向日葵幼儿园\",\"childUserId\":%s,"
            + "\"childUserName\":\"小明\",\"orgList\":[{\"orgId\":1,\"children\":[{\"childUserId\":11},{\"childUserId\":12}]},"
            + "{\"orgId\":2,\"children\":[{\"childUserId\":21}]},{\"orgId\":3}]}}";

    @Test
    public void childCountIsTheCurrentChildPlusEveryOrgsChildrenAndZeroWithoutChild() {
        MApplication.setLoginUser(String.format(LOGIN, "11"));
        assertFalse(MApplication.isNoChild());
        assertEquals(4, MApplication.getChildrenCount());

        MApplication.setLoginUser(String.format(LOGIN, "0"));
        assertTrue(MApplication.isNoChild());
        assertEquals(0, MApplication.getChildrenCount());
    }

    @Test
    public void switchingChildReplacesTheCurrentChildAndKeepsIt() {
        MApplication.setLoginUser(String.format(LOGIN, "11"));
        ChildUserDTO other = new Gson().fromJson("{\"userId\":7,\"orgId\":2,\"orgName\":\"小太阳幼儿园\",\"childUserId\":21,"
                + "\"childUserName\":\"小红\",\"childGender\":2}", ChildUserDTO.class);
        MApplication.switchLocalBaby(RuntimeEnvironment.getApplication(), other);

        LoginAccount now = MApplication.getLoginContext().getMessage();
        assertEquals(Long.valueOf(21), now.getChildUserId());
        assertEquals("小太阳幼儿园", now.getOrgName());
        assertEquals("小红", now.getChildUserName());
        assertEquals(3, now.getOrgList().size());
        assertEquals(Long.valueOf(21), LocalCacheUtil.getLoginInfo(RuntimeEnvironment.getApplication()).getMessage().getChildUserId());
    }
}
