package com.telrorix.draw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrorix.draw.backend.BackendServer;
import com.telrorix.draw.ui.activity.ChooseActivity;
import com.telrorix.draw.ui.fragment.ChooseFragment;
import com.telrorix.draw.utils.ActivityManager;
import com.telrorix.draw.utils.SharepreferenceUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * Runs the app under Robolectric against the backend stand-in, started once per test class on the
 * port that R.string.base_url names. Also holds the helpers the tests share.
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
        // ButterKnife ignores a click until the looper has run after the previous one; a test that
        // ended right after a click left that switch off (the looper's queue is dropped between tests).
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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

    /** A click on a view with a listener, then the looper runs (so ButterKnife lets the next click through). */
    public static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags a refresh layout down and lets go. The layout calls its refresh listener when its
     * spinner's move animation ends; Robolectric draws no frames, so that end is delivered here.
     */
    public static void pull(SwipeRefreshLayout layout) {
        float x = layout.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 1, 0));
        for (int y = 20; y <= 600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 620, MotionEvent.ACTION_UP, x, 600, 0));
        try {
            Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            circle.setAccessible(true);
            View spinner = (View) circle.get(layout);
            if (spinner.getAnimation() != null) {
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(spinner);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types text into row i (its et_title) of an editable list of rows. */
    public static void fill(ViewGroup rows, int i, String text) {
        ((EditText) rows.getChildAt(i).findViewById(R.id.et_title)).setText(text);
    }

    /** Lays the list out on a tall screen and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message of the dialog on screen, or null when none is showing. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    /** An accelerometer reading. */
    public static SensorEvent event(float x, float y, float z) {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, y, z}).build();
    }

    public static MainActivity openMyPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.radio4s.performClick();
        waitFor(() -> main.myFragment != null && main.myFragment.isVisible());
        return main;
    }

    /** The choice lists screen once both lists have loaded. */
    public static ChooseActivity openLists() {
        ChooseActivity activity = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        waitFor(() -> hot(activity).adapter != null && own(activity).adapter != null);
        return activity;
    }

    public static ChooseFragment hot(ChooseActivity activity) {
        return (ChooseFragment) activity.fragmentList.get(0);
    }

    public static ChooseFragment own(ChooseActivity activity) {
        return (ChooseFragment) activity.fragmentList.get(1);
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

    /** A request straight to the server, for reading what it holds and for what another user did. */
    public static JsonObject call(String method, String path, JsonObject body) throws Exception {
        RequestBody requestBody = body == null ? null
                : RequestBody.create(MediaType.parse("application/json"), body.toString());
        Request request = new Request.Builder()
                .url(app().getString(R.string.base_url) + path)
                .method(method, requestBody)
                .build();
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        return new Gson().fromJson(reply, JsonObject.class);
    }

    public static JsonObject post(String path, JsonObject body) throws Exception {
        return call("POST", path, body);
    }

    public static JsonObject get(String path) throws Exception {
        return call("GET", path, null);
    }

    /** A JSON body written in Gson's lenient form, e.g. json("{userId:%d,name:'x'}", 3). */
    /** A draw created straight on the server; returns its id. */
    public static int draw(int userId, String theme, int partNum, int selectedNum, boolean isSquare) throws Exception {
        return post("draw/insert", json("{userId:%d,drawTheme:'%s',partNum:%d,selectedNum:%d,isPartview:false,isSquare:%b}",
                userId, theme, partNum, selectedNum, isSquare)).get("data").getAsInt();
    }

    /** Joins a task straight on the server; returns the groups it answers with. */
    public static JsonObject join(int taskId, int userId) throws Exception {
        return post("task/insert/part", json("{userId:%d,taskId:%d}", userId, taskId)).getAsJsonObject("data");
    }

    public static JsonObject json(String format, Object... args) {
        return new Gson().fromJson(String.format(format, args), JsonObject.class);
    }
}
