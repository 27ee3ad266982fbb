/*
 * Tests the rename screen against the server. A stored user renames from the my page, and the
 * trimmed name must reach the server, the stored preferences and the page label. A blank name is
 * refused on the screen itself, and a user id the server does not know gets the server's refusal
 * shown in a dialog. serverName reads the nickName field of the user/info response.
 */
package com.telrorix.draw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.MainActivity;
import com.telrorix.draw.utils.SharepreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UpdateUserNameActivityTest extends AppTestBase {

    static String serverName(int userId) throws Exception {
        return get("user/info?userId=" + userId).getAsJsonObject("data").get("nickName").getAsString();
    }

    @Test
    public void renamesUserOnServerAndInApp() throws Exception {
        int userId = login();
        MainActivity main = openMyPage();
        // A stored user taps the name to rename.
        tap(main.myFragment.tvName);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateUserNameActivity.class.getName(), intent.getComponent().getClassName());
        UpdateUserNameActivity rename = Robolectric.buildActivity(UpdateUserNameActivity.class, intent).setup().get();
        // The screen opens filled with the name kept in preferences.
        assertEquals(SharepreferenceUtils.getInfo("userName", app()), rename.etUsername.getText().toString());

        // The name has spaces around it. The checks below expect it saved trimmed, as 小明.
        rename.etUsername.setText("  小明 ");
        tap(rename.tvRight);
        waitFor(rename::isFinishing);
        assertEquals("小明", serverName(userId));
        assertEquals("小明", SharepreferenceUtils.getInfo("userName", app()));
        // The my page label changes later than the stored value, so the test waits for it.
        waitFor(() -> "小明".equals(main.myFragment.tvName.getText().toString()));
    }

    @Test
    public void refusedNamesAreNotSaved() throws Exception {
        login();
        String before = SharepreferenceUtils.getInfo("userName", app());
        UpdateUserNameActivity rename = Robolectric.buildActivity(UpdateUserNameActivity.class).setup().get();
        // A name of only spaces counts as empty. It is refused before any request is made, so the
        // toast can be checked at once without waiting.
        rename.etUsername.setText("   ");
        tap(rename.tvRight);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());
        assertEquals(before, SharepreferenceUtils.getInfo("userName", app()));

        // A stored user that the server does not know: its refusal is shown.
        SharepreferenceUtils.putInt(app(), "userId", 99999);
        rename = Robolectric.buildActivity(UpdateUserNameActivity.class).setup().get();
        rename.etUsername.setText("小红");
        tap(rename.tvRight);
        // The refusal arrives after the request returns and is shown in a dialog, so the test
        // polls for its text.
        waitFor(() -> "用户不存在".equals(dialogText()));
        assertFalse(rename.isFinishing());
        assertEquals(before, SharepreferenceUtils.getInfo("userName", app()));
    }
}
