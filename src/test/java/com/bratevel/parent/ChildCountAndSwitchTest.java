/*
 * Checks MApplication's static child count against a login JSON set through setLoginUser, once
 * with a current child and once without.
 */
package com.bratevel.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MApplication's rules on the logged-in parent's children. */
@RunWith(RobolectricTestRunner.class)
public class ChildCountAndSwitchTest {

    /**
     * %s is the current childUserId; orgList holds 11 and 12 in org 1 and 21 in org 2, and org 3
     * has no children list. With 11 current the count is 3 (11, plus 12 and 21, not 11 twice);
     * with 0 it is 0 despite the listed children.
     */
    private static final String LOGIN = "{\"message\":{\"userId\":7,\"orgId\":1,\"orgName\":\"向日葵幼儿园\",\"childUserId\":%s,"
            + "\"childUserName\":\"小明\",\"orgList\":[{\"orgId\":1,\"children\":[{\"childUserId\":11},{\"childUserId\":12}]},"
            + "{\"orgId\":2,\"children\":[{\"childUserId\":21}]},{\"orgId\":3}]}}";

    @Test
    public void childCountIsTheCurrentChildPlusEveryOtherChildOfItsOrgsAndZeroWithoutChild() {
        MApplication.setLoginUser(String.format(LOGIN, "11"));
        assertFalse(MApplication.isNoChild());
        assertEquals(3, MApplication.getChildrenCount());

        MApplication.setLoginUser(String.format(LOGIN, "0"));
        assertTrue(MApplication.isNoChild());
        assertEquals(0, MApplication.getChildrenCount());
    }
}
