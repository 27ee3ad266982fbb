/*
 * Detects a shake from accelerometer readings and reports it through a callback. The constructor
 * calls start(), which gets the sensor service and the default accelerometer and registers at game
 * rate. onSensorChanged drops samples closer than 70 ms apart, compares each accepted sample with
 * the previous one, and calls onShake when the scaled change is large enough. The callback must be
 * set through setOnShakeListener before a large enough change arrives, and stop() unregisters the
 * listener.
 */
package com.telrorix.draw.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇工具类
 */
public class ShakeListener implements SensorEventListener {

    public Context mContext;
    public SensorManager sensorManager;
    public Sensor sensor;

    public OnShakeListenerCallBack onShakeListener;
    //两次检测值的间隔时间(毫秒)
    private static final int UPDATE_INTERVAL_TIME = 70;
    /**
     * These start at zero, so the first event always passes the interval check. Its delta is then
     * the whole reading, but dividing by a time interval near the full epoch time keeps it far
     * below the threshold.
     */
    public long lastUpdateTime;
    public float lastX;
    public float lastY;
    public float lastZ;

    public ShakeListener(Context context) {
        mContext = context;
        start();
    }

    /**
     * 开始
     */
    public void start() {
        // 获得传感器管理器
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 获得加速度传感器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // 注册
        if (sensor != null) {
            // Events arrive only when both the service and an accelerometer exist; otherwise no
            // shake is ever reported.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 停止
     */
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        //两次检测的间隔时间
        long timeInterval = currentUpdateTime - lastUpdateTime;

        // A dropped event updates neither the time nor the stored axes, so the next delta covers
        // the whole gap since the last accepted sample.
        if (timeInterval < UPDATE_INTERVAL_TIME) return;

        lastUpdateTime = currentUpdateTime;
        //现在检测时刻相应的三轴加速度值
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        //与上一检测时刻的三轴加速度差值
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        this.lastX = x;
        this.lastY = y;
        this.lastZ = z;

        // This is the length of the change vector between accepted samples. The test below reduces
        // to speed >= 0.3 × interval: at 100 ms a change of 30 is needed, and at 70 ms a change of
        // 21.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
        // 当触发值的确达到之前设置的最小加速度值时，就会触发回调方法。
        if (speed / timeInterval * 10000 >= 3000) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setOnShakeListener(OnShakeListenerCallBack onShakeListener) {
        this.onShakeListener = onShakeListener;
    }

    public interface OnShakeListenerCallBack {
        void onShake();
    }
}
