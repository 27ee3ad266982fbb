package com.telrorix.draw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.telrorix.draw.backend.BackendServer;
import com.telrorix.draw.utils.ActivityManager;
import com.telrorix.draw.utils.SharepreferenceUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app under Robolectric against the backend stand-in, started once per test class on the
 * port that R.string.base_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static BackendServer server;
    public static int phones;

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    @Before
    public void freshApp() throws Exception {
        if (server == null) {
            server = BackendServer.start(Uri.parse(app().getString(R.string.base_url)).getPort());
        }
        // EventBus and ActivityManager are static: drop what earlier tests registered.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ActivityManager.activities.clear();
        // Host part: lets MediaPlayer.create find the app's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run until the condition holds (replies arrive on the main thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Signs a new user in through the server, as LoginActivity would, and stores the user. */
    public static int login() throws Exception {
        String phone = "1380000" + String.format("%04d", ++phones);
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        post("user/verify_code", body);
        body.addProperty("code", server.lastCode(phone));
        JsonObject user = post("user/register", body).getAsJsonObject("data");
        SharepreferenceUtils.putInt(app(), "userId", user.get("userId").getAsInt());
        SharepreferenceUtils.putInfo(app(), "userName", user.get("nickName").getAsString());
        return user.get("userId").getAsInt();
    }

    /** A request straight to the server, for setting up what another user did. */
    public static JsonObject post(String path, JsonObject body) throws Exception {
        Request request = new Request.Builder()
                .url(app().getString(R.string.base_url) + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .build();
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        return new com.google.gson.Gson().fromJson(reply, JsonObject.class);
    }
}
