/*
 * Robolectric tests that start MainActivity from its launch intent and check its setup: the bridge
 * WebView plays media without a user gesture, and camera, record-audio and audio-settings
 * permissions are requested together, with code 1234, unless all are already granted.
 */
package com.velrevan.app;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the launcher activity from the manifest, checks that it is MainActivity, then takes
     * it through create, start and resume with setup().
     */
    private MainActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage("com.velrevan.app");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void launchAllowsMediaWithoutGestureAndShowsLabel() {
        MainActivity activity = launch();
        assertFalse(activity.getBridge().getWebView().getSettings().getMediaPlaybackRequiresUserGesture());
        assertEquals("Velrevan", activity.getString(R.string.app_name));
    }

    @Test
    public void asksForAllThreeWhenOneIsDenied() {
        // RECORD_AUDIO stays ungranted, so the request must still list all three, in this order.
        Shadows.shadowOf(app).grantPermissions(CAMERA, MODIFY_AUDIO_SETTINGS);
        PermissionsRequest request = Shadows.shadowOf(launch()).getLastRequestedPermission();
        assertEquals(1234, request.requestCode);
        assertArrayEquals(new String[] {CAMERA, RECORD_AUDIO, MODIFY_AUDIO_SETTINGS}, request.requestedPermissions);
    }

    @Test
    public void asksNothingWhenAllGranted() {
        Shadows.shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO, MODIFY_AUDIO_SETTINGS);
        // Null means no permission request was made at all.
        assertNull(Shadows.shadowOf(launch()).getLastRequestedPermission());
    }
}
