/*
 * Checks with Robolectric that Utils.requestResult accepts a reply only when its code is 0 and its
 * status is 200, toasting the reply's message otherwise. It also checks that a refused user fetch
 * during MainActivity start-up leaves the stored user name and id as they were.
 */
package com.telrorix.draw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UtilsTest extends AppTestBase {

    @Test
    public void requestResultPassesOnlyCode0WithStatus200AndShowsTheMsgOtherwise() {
        assertTrue(Utils.requestResult(app(), 0, "成功", 200));
        // The accepted reply raised no toast, so each toast text checked below comes from one of
        // the refused calls.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(Utils.requestResult(app(), 1, "验证码错误", 200));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Utils.requestResult(app(), 0, "服务器异常", 500));
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedReplyStoresNothing() {
        // A stored user the server does not know: MainActivity's fetch is refused.
        SharepreferenceUtils.putInt(app(), "userId", 424242);
        SharepreferenceUtils.putInfo(app(), "userName", "旧名字");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity's fetch finishes later than setup(), so the test first waits for the
        // refusal's message to be toasted and only then checks what was stored.
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("旧名字", SharepreferenceUtils.getInfo("userName", app()));
        assertEquals(424242, main.userId);
    }
}
