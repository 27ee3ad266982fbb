/*
 * Tests the dice fragment inside DiceActivity. The dice count stays within 1 to 6, and a roll
 * gives a face to every shown die and hides the rest according to SHOWN. With sound on, the faces
 * change only once the sound ends, and a roll too soon after the last one is dropped. The shake
 * listener exists only on the second tab and is removed on leaving it. mark puts a non-face image
 * on every die so a die the roll skipped can be spotted, and image reads back which resource a
 * drawable was made from.
 */
package com.telrorix.draw.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.telrorix.draw.AppTestBase;
import com.telrorix.draw.R;
import com.telrorix.draw.ui.activity.DiceActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

public class DiceFragmentTest extends AppTestBase {
    /**
     * These are the six face images a roll may give a die.
     */
    static final List<Integer> FACES = Arrays.asList(R.drawable.dice1, R.drawable.dice2, R.drawable.dice3,
            R.drawable.dice4, R.drawable.dice5, R.drawable.dice6);
    // Which of dice1..dice6 show for 1..6 dice.
    static final String[] SHOWN = {"100000", "110000", "101100", "001111", "011111", "111111"};

    static ImageView[] dice(DiceFragment f) {
        return new ImageView[]{f.dice1, f.dice2, f.dice3, f.dice4, f.dice5, f.dice6};
    }

    /** Puts a non-face image on every die, so a die the roll skips keeps it. */
    static void mark(DiceFragment f) {
        for (ImageView d : dice(f)) d.setImageResource(R.drawable.head);
    }

    static int image(ImageView view) {
        // Robolectric records the resource id each drawable was created from, so faces can be
        // compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Every shown die got a face; the hidden ones are gone. */
    static void assertRolled(DiceFragment f, int count) {
        ImageView[] dice = dice(f);
        for (int k = 0; k < 6; k++) {
            // For example, with a count of 4, "001111" expects dice 3 to 6 to be VISIBLE and dice
            // 1 and 2 to be GONE.
            boolean shown = SHOWN[count - 1].charAt(k) == '1';
            assertEquals(count + " dice, die " + (k + 1), shown ? View.VISIBLE : View.GONE, dice[k].getVisibility());
            if (shown) assertTrue(count + " dice, die " + (k + 1) + " has no face", FACES.contains(image(dice[k])));
        }
    }

    @Test
    public void oneToSixDiceAllRolled() {
        DiceActivity activity = Robolectric.buildActivity(DiceActivity.class).setup().get();
        DiceFragment f = (DiceFragment) activity.fragmentList.get(0);
        f.isVoice = false; // roll at once, without waiting for the sound
        // Pressing reduce at the start leaves the count at 1, the lower bound.
        tap(f.flReduce);
        assertEquals("1", f.tvNum.getText().toString());
        for (int count = 1; count <= 6; count++) {
            if (count > 1) tap(f.flAdd);
            assertEquals(count + "", f.tvNum.getText().toString());
            mark(f);
            f.oldTime = 0; // a roll only counts once the last one's sound and 500 ms are over
            tap(f.getView().findViewById(R.id.fl_start));
            assertRolled(f, count);
        }
        // Pressing add at six dice leaves the count at 6, the upper bound, both on screen and in
        // diceCount.
        tap(f.flAdd);
        assertEquals("6", f.tvNum.getText().toString());
        assertEquals(6, f.diceCount);
    }

    @Test
    public void soundTogglesIconAndDelaysTheRoll() {
        DiceActivity activity = Robolectric.buildActivity(DiceActivity.class).setup().get();
        DiceFragment f = (DiceFragment) activity.fragmentList.get(0);
        View voice = f.getView().findViewById(R.id.fl_voice), start = f.getView().findViewById(R.id.fl_start);
        tap(voice);
        assertFalse(f.isVoice);
        assertEquals(R.drawable.novoice, image(f.ivVoice));
        tap(voice);
        assertTrue(f.isVoice);
        assertEquals(R.drawable.voice, image(f.ivVoice));

        // With sound the faces change only when the sound has finished.
        mark(f);
        tap(start);
        // With sound on, the tap only starts the sound; die 1 still shows the mark.
        assertTrue(f.mediaPlayer.isPlaying());
        assertEquals(R.drawable.head, image(f.dice1));
        // Running the clock for the sound's full duration lets its end come through, and that ends
        // the roll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(f.mediaPlayer.getDuration()));
        assertRolled(f, 1);

        // A second roll right after the first is dropped.
        tap(voice);
        mark(f);
        tap(start);
        assertEquals(R.drawable.head, image(f.dice1));
    }

    @Test
    public void shakeRollsOnlyOnTheSecondTab() {
        SensorManager manager = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        // An accelerometer is added before the activity starts, so the fragment can find one to
        // listen to.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        DiceActivity activity = Robolectric.buildActivity(DiceActivity.class).setup().get();
        DiceFragment manual = (DiceFragment) activity.fragmentList.get(0);
        DiceFragment auto = (DiceFragment) activity.fragmentList.get(1);
        // On the first tab, neither fragment has made a listener yet.
        assertEquals(null, manual.shakeListener);
        assertEquals(null, auto.shakeListener);

        activity.viewPager.setCurrentItem(1);
        // Idling lets the page-change callbacks run, and these register the second tab's listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sensors.hasListener(auto.shakeListener));
        auto.isVoice = false;
        mark(auto);
        // This backdates the listener's last update by 100 ms, giving the event below a time gap
        // from the previous one.
        auto.shakeListener.lastUpdateTime = System.currentTimeMillis() - 100;
        // A strong push along x, strong enough for the listener to count it as a shake and roll.
        sensors.sendSensorEventToListeners(event(100, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertRolled(auto, 1);
        assertEquals(null, manual.shakeListener);

        // Back on the first tab the phone is no longer listened to.
        activity.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After the first tab is selected again, the sensor manager no longer holds the listener.
        assertFalse(sensors.hasListener(auto.shakeListener));
    }
}
