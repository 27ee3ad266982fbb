package com.telrorix.draw.view;

import static org.junit.Assert.assertEquals;

import com.telrorix.draw.AppTestBase;

import org.junit.Test;

public class ShakeListenerTest extends AppTestBase {

    @Test
    public void onlyAFastBigMoveShakes() {
        int[] shakes = {0};
        ShakeListener listener = new ShakeListener(app());
        listener.setOnShakeListener(() -> shakes[0]++);

        // The first reading only sets the starting point.
        listener.onSensorChanged(event(0, 0, 9.8f));
        assertEquals(0, shakes[0]);

        // 100 ms later: a small move does nothing, a big one shakes.
        listener.lastUpdateTime = System.currentTimeMillis() - 100;
        listener.onSensorChanged(event(1, 1, 9.8f));
        assertEquals(0, shakes[0]);
        listener.lastUpdateTime = System.currentTimeMillis() - 100;
        listener.onSensorChanged(event(40, -40, 9.8f));
        assertEquals(1, shakes[0]);

        // Readings within 70 ms of the last check are skipped, however big (the last check is set
        // ahead so a slow machine cannot stretch the gap).
        listener.lastUpdateTime = System.currentTimeMillis() + 1000;
        listener.onSensorChanged(event(-40, 40, 9.8f));
        assertEquals(1, shakes[0]);
        assertEquals(40f, listener.lastX, 0f);
    }
}
