package com.common.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Watches the accelerometer and reports a shake when the total acceleration passes
 * SHAKE_THRESHOLD times gravity. Listening starts in the constructor; stop() and start() pause
 * and resume it, and both are safe to call repeatedly.
 */
public class ShakeListener implements SensorEventListener {

    /**
     * Acceleration, in multiples of gravity, above which the device counts as shaken. A device at
     * rest reads about 1.
     */
    private static final float SHAKE_THRESHOLD = 1.8f;
    /**
     * Shortest gap between two reported shakes, so one shake gesture fires once.
     */
    private static final long MIN_SHAKE_INTERVAL = 1000;

    private SensorManager sensorManager;
    private Sensor sensor;
    private OnShakeListener onShakeListener;
    private boolean listening;
    private long lastShakeTime;

    public ShakeListener(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        start();
    }

    /**
     * 开始监听，设备没有加速度传感器时不做任何事
     */
    public void start() {
        if (listening || sensor == null) {
            return;
        }
        // Without a Handler, events arrive on the main thread, so onShake runs there too.
        listening = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * 停止监听
     */
    public void stop() {
        if (!listening) {
            return;
        }
        sensorManager.unregisterListener(this);
        listening = false;
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double gForce = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        if (gForce < SHAKE_THRESHOLD) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastShakeTime < MIN_SHAKE_INTERVAL) {
            return;
        }
        lastShakeTime = now;
        if (onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 摇动回调
     */
    public interface OnShakeListener {
        void onShake();
    }
}
