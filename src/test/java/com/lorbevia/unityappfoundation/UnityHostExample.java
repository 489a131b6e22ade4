/*
 * Runs the plug-in end to end as one walkthrough that prints results instead of asserting them. It
 * starts the activity, checks installed apps and the camera permission, grants a request by hand,
 * then opens a dialog and clicks its positive button.
 */
package com.lorbevia.unityappfoundation;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The example: plays Unity's part, starting the activity and calling the plug-in as a game script would. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        UnityAppFoundationActivity activity = Robolectric.buildActivity(UnityAppFoundationActivity.class).setup().get();
        System.out.println("isAppInstalled(own) = " + AppInstall.isAppInstalled(activity.getPackageName()));
        System.out.println("isAppInstalled(com.absent.game) = " + AppInstall.isAppInstalled("com.absent.game"));
        String camera = "android.permission.CAMERA";
        System.out.println("hasPermission = " + Permission.hasPermission(camera));
        Permission.requestPermission(camera, "Player", "OnGranted", "OnDeniedOnce", "OnDeniedForever");
        activity.onRequestPermissionsResult(0, new String[]{camera}, new int[]{PackageManager.PERMISSION_GRANTED});
        System.out.println("hasPermissionDeniedForever = " + Permission.hasPermissionDeniedForever(camera));
        AlertBox.showAlertDialog("Menu", "Quit?", "Leave the game?", "Yes", "OnQuit", "No", "OnStay");
        // The first idle lets the dialog be found; the second runs whatever work the click posts.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
