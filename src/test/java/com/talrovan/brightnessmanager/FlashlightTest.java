/*
 * Each test registers camera 0 with Robolectric's CameraManager, reaches the main screen, fires
 * the notification's flashlight pending intent and opens the activity it starts. torch reads the
 * torch mode Robolectric recorded for camera 0, so every check sees what the app last asked that
 * camera for.
 */
package com.talrovan.brightnessmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.AsyncTask;
import android.view.View;

import app.event.EventBus;
import app.event.message.SignalPayload;
import app.settings.AppSettings;

import com.talrovan.brightnessmanager.bluelightfilter.screen.FlashlightActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The flashlight, opened from the notification. */
public class FlashlightTest extends AppTest {
    CameraManager cameras;
    FlashlightActivity light;

    @Before
    public void openFlashlight() throws Exception {
        cameras = (CameraManager) Device.app().getSystemService(Context.CAMERA_SERVICE);
        // Gives the app a camera whose torch it can set.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Device.openMain();
        ServiceManager.instance.buildPendingIntent(R.id.lo_plashlight).send();
        Device.idle();
        light = (FlashlightActivity) Device.startNext();
    }

    private boolean torch() {
        return shadowOf(cameras).getTorchMode("0");
    }

    @Test
    public void torchIsOnAtOpenAndTheSwitchTogglesTorchAndScreen() {
        assertTrue(torch());
        // From API 23 the torch goes through CameraManager alone; a held legacy camera would block it.
        assertNull(light.camera);
        assertEquals(View.VISIBLE, light.imLight.getVisibility());
        // The service flag, the stored open flag and the notification icon all follow the torch.
        assertTrue(ServiceManager.instance.flashlightOn);
        assertTrue(AppSettings.preferences.getBoolean("open flash activity", false));
        assertEquals(View.VISIBLE, Device.notificationView().findViewById(R.id.im_flash_on).getVisibility());

        Device.click(light.imSwitch);
        assertFalse(torch());
        assertEquals(View.INVISIBLE, light.imLight.getVisibility());
        assertEquals(View.VISIBLE, light.tvOff.getVisibility());
        assertFalse(ServiceManager.instance.flashlightOn);

        Device.click(light.findViewById(R.id.im_close));
        assertTrue(light.isFinishing());
    }

    @Test
    public void sosBlinksUntilTheSwitchStopsIt() throws Exception {
        Device.click(light.tvSos);
        assertTrue(light.sosEnabled);
        // Blinking shows as the torch going off and then on again, each within a 5 s wait.
        assertTrue(Device.waitFor(() -> !torch()));
        assertTrue(Device.waitFor(() -> torch()));

        Device.click(light.imSwitch);
        assertFalse(light.sosEnabled);
        // 1.1 s lets a blink in progress finish; after that the torch must hold still for 1.5 s,
        // in whichever state it stopped.
        Thread.sleep(1100);
        Device.idle();
        boolean settled = torch();
        Thread.sleep(1500);
        Device.idle();
        assertEquals(settled, torch());
    }

    @Test
    public void aSignalTurnsTheLightOnOrClosesTheScreen() {
        // The torch is turned off first, so the first signal finds the light off and turns it on,
        // and the second finds it on and closes the screen.
        Device.click(light.imSwitch);
        EventBus.getInstance().dispatch(new SignalPayload());
        assertTrue(torch());
        assertTrue(ServiceManager.instance.flashlightOn);
        assertFalse(light.isFinishing());
        EventBus.getInstance().dispatch(new SignalPayload());
        assertTrue(light.isFinishing());
    }

    @Test
    public void destroyTurnsTheTorchOffAndUpdatesTheNotification() throws Exception {
        // Destroying the activity must undo everything: the torch, the service and stored flags,
        // the notification icon, the bus registration and the SOS task.
        Device.controller.pause().stop().destroy();
        assertFalse(torch());
        assertFalse(ServiceManager.instance.flashlightOn);
        assertFalse(AppSettings.preferences.getBoolean("open flash activity", true));
        assertEquals(View.VISIBLE, Device.notificationView().findViewById(R.id.im_flash_off).getVisibility());
        assertFalse(EventBus.getInstance().listeners.contains(light));
        assertTrue(Device.waitFor(() -> light.sosBlinkTask.getStatus() == AsyncTask.Status.FINISHED));
    }
}
