/* Stand-in for Sentry's TempSensorBreadcrumbsIntegration: logs the ambient temperature. */
package io.sentry.android.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public final class TempSensorBreadcrumbsIntegration {
    /** Closed: nothing starts any more. */
    public boolean isClosed;
    /** Guards isClosed and the start. */
    public final Object startLock = new Object();
    private final Context context;

    public TempSensorBreadcrumbsIntegration(Context context) {
        this.context = context;
    }

    /** Listens to the ambient temperature sensor, where the device has one, and logs each reading as a breadcrumb. */
    public void startSensorListener(SentryOptions options) {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        if (sensor == null) {
            options.getLogger().log(SentryLevel.DEBUG, "No ambient temperature sensor.");
            return;
        }
        sensors.registerListener(
                new SensorEventListener() {
                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        options.getLogger().log(SentryLevel.DEBUG, "Breadcrumb device.event: temperature %s", event.values[0]);
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {
                    }
                },
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }
}
