/*
 * Checks SMS login. The first test reaches LoginActivity from the my page, requests a code, reads
 * it from the test server, logs in, and waits for the stored user to appear on the still-open
 * MainActivity. The second test covers the tips for a blank phone or code, and a wrong code, which
 * must leave no user stored.
 */
package com.telrorix.draw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.MainActivity;
import com.telrorix.draw.R;
import com.telrorix.draw.utils.SharepreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    /** The message of the tip on screen, which is then closed with its button. */
    static String tip() {
        String message = dialogText();
        assertNotNull(message); // a dialog is showing
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        return message;
    }

    @Test
    public void logsInWithSmsCodeAndRefreshesMainAndMyPage() {
        MainActivity main = openMyPage();
        assertEquals("点击登录", main.myFragment.tvName.getText().toString());

        // With no user, tapping the name opens the login screen.
        tap(main.myFragment.tvName);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        String phone = "13911112222";
        login.etPhone.setText(phone);
        tap(login.findViewById(R.id.bt_code));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code comes from what the server issued for this phone, so the test does not depend
        // on how codes are made.
        login.etCode.setText(server.lastCode(phone));
        tap(login.findViewById(R.id.bt_login));
        waitFor(login::isFinishing);

        int userId = SharepreferenceUtils.getInt("userId", app());
        assertTrue(userId > 0);
        // The default name uses the phone's last four digits: 13911112222 gives 用户2222.
        assertEquals("用户2222", SharepreferenceUtils.getInfo("userName", app()));
        // MainActivity fetched the user again and the my page shows the name.
        waitFor(() -> "用户2222".equals(main.myFragment.tvName.getText().toString()));
        // main.userId shows that MainActivity itself read the new user, not only the fragment.
        assertEquals(userId, main.userId);
    }

    @Test
    public void emptyFieldsGiveTipsAndWrongCodeStoresNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Spaces count as empty for both the code request and the login button.
        login.etPhone.setText("   ");
        tap(login.findViewById(R.id.bt_code));
        assertEquals("手机号不能为空", tip());
        tap(login.findViewById(R.id.bt_login));
        assertEquals("手机号不能为空", tip());
        String phone = "13933334444";
        login.etPhone.setText(phone);
        tap(login.findViewById(R.id.bt_login));
        assertEquals("验证码不能为空", tip());

        tap(login.findViewById(R.id.bt_code));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The blank phone was never sent: the server holds no code for it, and only one toast came.
        assertNull(server.lastCode("   "));
        assertEquals(1, ShadowToast.shownToastCount());

        String code = server.lastCode(phone);
        // Adding 1 modulo 10000 always gives a different four-digit code: 0042 becomes 0043 and
        // 9999 becomes 0000, and %04d keeps the leading zeros.
        login.etCode.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        tap(login.findViewById(R.id.bt_login));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused login must leave userId at -1 and the name empty, the values read when no user
        // is stored.
        assertEquals(-1, SharepreferenceUtils.getInt("userId", app()));
        assertEquals("", SharepreferenceUtils.getInfo("userName", app()));
    }
}
