/*
 * Watches the accelerometer through one lazily created shared instance and turns its readings into
 * two callbacks. onShakeChange fires after a burst of motion settles, and onShake passes a
 * direction code while the device is held upright or on its side. Events arrive only between start
 * and stop, and they are ignored while no listener is set.
 */
package com.lanlato.common.widget.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor sensor;
    private static final int SPEED_SHRESHOLD = 20;// 触发操作的速度阈值
    private static final int UPTATE_INTERVAL_TIME = 8000;// 两次检测的时间间隔
    private long lastUpdateTime;
    public static final int Portrait = 90;

    public static final int LandscapeLeft = 0;

    public static final int LandscapeRight = 180;

    /**
     * Sum of the three axes at the last jump over 2.5; isMove and lastTime mark that jump for the
     * settle check.
     */
    private float lastAxisSum;
    private float lastX;
    private float lastY;
    private float lastZ;
    private boolean isMove;

    private long lastTime;

    public interface OnShakeListener {
        void onShake(int direction);

        void onShakeChange();
    }

    private OnShakeListener onShakeListener;
    private static ShakeListener instance;


    public static ShakeListener getInstance() {
        if (instance == null)
            instance = new ShakeListener();

        return instance;
    }

    //开始
    public void start(Context context) {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        // The manager and sensor are looked up once and cached; later calls only register again.
        if (sensorManager != null && sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        if (sensor != null) {
            try {
                sensorManager.registerListener(this, sensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    //停止检测
    public void stop() {
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (onShakeListener == null)
            return;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float axisSum = x + y + z;

        // Example: a stored sum of 10.3 and a new sum of 13.0 differ by 2.7, so motion is marked
        // and the timer restarts.
        if (Math.abs(axisSum - lastAxisSum) > 2.5D) {
            lastAxisSum = axisSum;
            isMove = true;
            lastTime = System.currentTimeMillis();
        }

        // Fires once per burst, on the first event more than 300 ms after the latest jump, because
        // each further jump pushes lastTime forward.
        if (isMove && System.currentTimeMillis() - lastTime > 300) {
            onShakeListener.onShakeChange();
            isMove = false;
            lastTime = System.currentTimeMillis();
        }

        // 重力在45度倾斜时的分量
        float g = (float) Math.sqrt(2.0D) * 9.8F / 2.0F;
        // g is about 6.93. A larger z means the screen faces mostly up or down, so no direction is
        // reported.
        if (Math.abs(z) > g) {
            return;
        }

        // The thresholds are g + 0.98, about 7.91. A reading of (0, 9.8, 0.5) reports Portrait,
        // and it does so on every such event, not only when the direction changes.
        if (x <= -g - 0.98F) {
            onShakeListener.onShake(LandscapeRight);
        } else if (y >= g + 0.98F) {
            onShakeListener.onShake(Portrait);
        } else if (x >= g + 0.98F) {
            onShakeListener.onShake(LandscapeLeft);
        }
    }
}
