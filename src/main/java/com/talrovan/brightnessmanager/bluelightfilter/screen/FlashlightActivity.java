/*
 * Full-screen torch screen that switches the camera flash on at open and off at close, and lets
 * the user toggle it or run an SOS blink loop. Torch control goes through setFlashlight, which
 * uses the legacy Camera below API 23 and CameraManager.setTorchMode from 23 on. The on/off state
 * is shared through ServiceManager.instance.flashlightOn, which updateLightUi writes and the
 * notification reflects. A SignalPayload from EventBus toggles the light or closes the screen.
 * SosBlinkTask runs for the life of the activity on a pool thread; while sosEnabled is set, it
 * publishes on/off steps that the main thread applies without touching the shared state.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.base.BaseActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

import app.event.EventBus;
import app.event.EventListener;
import app.event.message.SignalPayload;
import app.settings.AppSettings;

public class FlashlightActivity extends BaseActivity implements EventListener {

    @BindView(R.id.im_light)
    public ImageView imLight;
    @BindView(R.id.im_body)
    public ImageView imBody;
    @BindView(R.id.im_switch)
    public ImageView imSwitch;
    @BindView(R.id.tv_on)
    public TextView tvOn;
    @BindView(R.id.tv_off)
    public TextView tvOff;
    @BindView(R.id.tv_sos)
    public TextView tvSos;

    /**
     * Held from openCamera until onDestroy releases it; used only below API 23.
     */
    public Camera camera;
    public Camera.Parameters cameraParameters;

    @OnClick({R.id.im_close, R.id.im_switch, R.id.tv_sos})
    public void click(View view) {
        // All three bound views route here. The switch and SOS cases both write the shared
        // flashlight state through updateLightUi with fromSos false.
        switch (view.getId()) {
            case R.id.im_close:
                finish();
                break;

            case R.id.im_switch:
                // The shared state is read before updateLightUi overwrites it, so both calls below
                // use the flipped value. Turning the switch also stops SOS and resets its button.
                boolean checked = ServiceManager.instance.flashlightOn;
                updateLightUi(!checked, false);
                setFlashlight(!checked);
                sosEnabled = false;
                tvSos.setBackground(getResources().getDrawable(R.drawable.btn_round));

                break;

            case R.id.tv_sos:
                // Turning SOS on marks the light on in the UI and shared state but leaves the
                // torch to SosBlinkTask. Turning it off marks it off without calling
                // setFlashlight.
                if (!sosEnabled) {
                    sosEnabled = true;
                    tvSos.setBackground(getResources().getDrawable(R.drawable.btn_round_v2));
                } else {
                    sosEnabled = false;
                    tvSos.setBackground(getResources().getDrawable(R.drawable.btn_round));
                }
                updateLightUi(sosEnabled, false);
                break;
        }
    }

    @Override
    public void onEvent(Object object) {
        if (object instanceof SignalPayload) {
            // switch the light on if it is off, otherwise close the screen
            if (!ServiceManager.instance.flashlightOn) {
                // Passing imSwitch makes click take the im_switch case, which also cancels SOS.
                click(imSwitch);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_flashlight);
        // Views must be bound before updateLightUi runs below, since it touches them.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The key stays true from here until onDestroy sets it back to false.
        AppSettings.preferences.edit().putBoolean("open flash activity", true).apply();
        EventBus eventBus = EventBus.getInstance();
        // The contains check keeps this instance from being listed twice.
        if (!eventBus.listeners.contains(this)) {
            eventBus.listeners.add(this);
        }
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The camera is opened before the torch is switched on, only on the legacy path below API
        // 23: from 23 on, a held camera would keep setTorchMode from reaching the torch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openCamera();
        }
        // Turning the torch on at open also marks the shared state on and refreshes the
        // notification through updateLightUi.
        setFlashlight(true);
        updateLightUi(true, false);
        // The task is started once per onCreate and cancelled in onDestroy. While sosEnabled is
        // false it only sleeps in 1000 ms rounds.
        sosBlinkTask = new SosBlinkTask();
        // The thread-pool executor keeps this endless loop off the default serial executor, where
        // it would hold up every later AsyncTask in the process.
        sosBlinkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // sosEnabled is cleared first so the blink loop stops at its next character check.
        // cancel(false) does not interrupt a sleep, so the task ends only after its current sleeps
        // finish.
        sosEnabled = false;
        sosBlinkTask.cancel(false);
        setFlashlight(false);
        // The legacy camera is let go, so other apps and later opens can have it.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // updateLightUi is not used here, so only the shared state and the notification change,
        // not the views.
        ServiceManager.instance.flashlightOn = false;
        ServiceManager.instance.updateNotification();
        // Unregistered so later SignalPayloads no longer reach this activity.
        EventBus.getInstance().listeners.remove(this);
        AppSettings.preferences.edit().putBoolean("open flash activity", false).apply();
    }

    /**
     * With fromSos true, only the beam and body images change, so blinking leaves the switch,
     * ON/OFF labels, shared flashlightOn and notification as they were. Example: turning SOS on
     * calls this once with (true, false), then each blink calls it with (true, true) and (false,
     * true).
     */
    public void updateLightUi(boolean enabled, boolean fromSos) {
        if (enabled) {
            imLight.setVisibility(View.VISIBLE);
            imBody.setImageResource(R.drawable.bg_light_body_on);
            if (!fromSos) {
                imSwitch.setImageResource(R.drawable.light_switch_on);
                tvOn.setVisibility(View.VISIBLE);
                tvOff.setVisibility(View.INVISIBLE);
            }
        } else {
            imLight.setVisibility(View.INVISIBLE);
            imBody.setImageResource(R.drawable.bg_light_body_off);
            if (!fromSos) {
                imSwitch.setImageResource(R.drawable.light_switch_off);
                tvOn.setVisibility(View.INVISIBLE);
                tvOff.setVisibility(View.VISIBLE);
            }
        }
        if (!fromSos) {
            ServiceManager.instance.flashlightOn = enabled;
            ServiceManager.instance.updateNotification();
        }
    }

    public void openCamera() {
        // The camera is opened only once. If opening throws, the exception is swallowed and camera
        // stays null, which leaves setFlashlight's legacy path without a torch to switch.
        if (camera == null) {
            try {
                camera = Camera.open();
                cameraParameters = camera.getParameters();
            } catch (Exception ignored) {

            }
        }
    }

    public CameraManager cameraManager;
    public String cameraId;

    @SuppressLint("NewApi")
    public void setFlashlight(Boolean onoff) {
        int sdk = Build.VERSION.SDK_INT;
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager != null) {
            try {
                cameraId = cameraManager.getCameraIdList()[0];
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        if (onoff) {
            if (sdk < Build.VERSION_CODES.M) {
                openCamera(); // Get camera instance
                if (camera == null) {
                    return;
                }
                // Parameters are fetched again for each switch, so the flash mode is applied to
                // the camera's current settings.
                cameraParameters = camera.getParameters();
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(cameraParameters);
                // Preview starts after the torch mode is set; the off path stops it after
                // FLASH_MODE_OFF.
                camera.startPreview();
            } else {
                try {
                    // This path never opens a Camera, so camera stays null on API 23 and up.
                    cameraManager.setTorchMode(cameraId, true);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (sdk < Build.VERSION_CODES.M) {
                openCamera(); // Get camera instance
                if (camera == null) {
                    return;
                }
                cameraParameters = camera.getParameters();
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(cameraParameters);
                camera.stopPreview();
            } else {
                try {
                    cameraManager.setTorchMode(cameraId, false);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One blink per character: '1' is a 200 ms wait then 200 ms on, and '0' is a 500 ms wait then
     * 500 ms on. A full pass takes 3×400 + 3×1000 + 3×400 = 5400 ms; with the 1000 ms pause, one
     * cycle takes 6400 ms.
     */
    public String sosPattern = "111000111";
    /**
     * Written on the main thread and read by SosBlinkTask's loop before each character.
     */
    public boolean sosEnabled = false;
    public SosBlinkTask sosBlinkTask;

    public class SosBlinkTask extends AsyncTask<Void, Boolean, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            while (!isCancelled()) {
                // Both branches end by publishing false, so when clearing sosEnabled stops the
                // pattern, the torch was last set off.
                for (int i = 0; i < sosPattern.length() && sosEnabled; ++i) {
                    if (sosPattern.charAt(i) == '1') {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        publishProgress(true);
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        publishProgress(false);
                    } else {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        publishProgress(true);
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        publishProgress(false);
                    }
                }
                try {
                    // This is the gap between SOS repeats; cancellation is seen only after this
                    // sleep.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
            // Runs on the main thread, switching the real torch and only the beam images, never
            // the shared state.
            setFlashlight(values[0]);
            updateLightUi(values[0], true);
        }
    }
}
