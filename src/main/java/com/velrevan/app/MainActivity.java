/*
 * Starts the Capacitor bridge activity. On creation, if any of the camera, microphone or
 * audio-settings permissions is not yet granted, it asks for them. On each start, it lets the
 * bridge's WebView play media without a user gesture.
 */
package com.velrevan.app;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    private static final int PERMISSIONS_REQUEST_CODE = 1234;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestAndroidPermissions();
    }

    private void requestAndroidPermissions() {
        String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
        };
        // A single missing permission is enough to request the whole array, so permissions already
        // granted are asked for again alongside the missing ones.
        boolean anyDenied = false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                anyDenied = true;
                break;
            }
        }
        if (anyDenied) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        WebView webView = getBridge().getWebView();
        // The null check skips the media setting when the bridge has no WebView at this point.
        if (webView != null) {
            // Allow media playback without a user gesture
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
    }
}
