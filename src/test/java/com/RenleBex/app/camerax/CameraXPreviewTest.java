/*
 * Starts the camera preview activity with the camera permission granted, then waits until its
 * encoder has counted at least one frame. Frames arrive through the camera pipeline rather than
 * within a single looper idle, so the test polls, sleeping and idling the main looper between
 * checks.
 */
package com.RenleBex.app.camerax;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CameraXPreviewTest {

    @Test
    public void withTheCameraPermissionTheBackCameraIsBoundAndItsFramesEncoded() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CameraXPreview> preview = Robolectric.buildActivity(CameraXPreview.class).setup();
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds. It stops once an encoder
        // exists and has counted a frame.
        for (int i = 0; i < 100 && (preview.get().encoder == null || preview.get().encoder.frames == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(preview.get().encoder.frames > 0);
        // Drives the activity through its remaining lifecycle steps after the check.
        preview.pause().stop().destroy();
    }
}
