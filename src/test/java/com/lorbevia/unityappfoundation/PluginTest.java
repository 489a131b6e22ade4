package com.lorbevia.unityappfoundation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private UnityAppFoundationActivity activity;
    private ShadowPackageManager packages;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(UnityAppFoundationActivity.class).setup().get();
        packages = shadowOf(activity.getPackageManager());
    }

    /**
     * Joins the logged messages in order, each followed by a semicolon, so one assertion checks
     * the whole sequence; with no messages it returns an empty string.
     */
    private String sent() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) all.append(item.msg).append(';');
        return all.toString();
    }

    private void answer(int result) {
        // Delivers a one-permission result straight to the activity, which is how these tests
        // produce a grant or denial without a system dialog.
        activity.onRequestPermissionsResult(0, new String[]{CAMERA}, new int[]{result});
    }

    @Test
    public void alertDialogSendsTheChosenButtonsMethod() {
        AlertBox.showAlertDialog("Menu", "Quit?", "Sure?", "Yes", "OnYes", "No", "OnNo");
        // The dialog is only available after the main looper runs its pending tasks.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit?", shadowOf(dialog).getTitle().toString());
        assertEquals("Sure?", shadowOf(dialog).getMessage().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The trailing space before each semicolon means each button sent an empty argument after
        // its method name.
        assertEquals("Menu OnYes ;Menu OnNo ;", sent());
    }

    @Test
    public void appInstalledOnlyForInstalledPackages() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.other.game";
        packages.installPackage(info);
        assertTrue(AppInstall.isAppInstalled("com.other.game"));
        assertFalse(AppInstall.isAppInstalled("com.absent.game"));
    }

    @Test
    public void hasPermissionOnceGranted() {
        assertFalse(Permission.hasPermission(CAMERA));
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertTrue(Permission.hasPermission(CAMERA));
    }

    @Test
    public void requestedPermissionGrantSendsGrantedMethod() {
        Permission.requestPermission(CAMERA, "Cam", "OnGranted", "OnDeniedOnce", "OnDeniedForever");
        assertEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals("Cam OnGranted " + CAMERA + ";", sent());
    }

    @Test
    public void denialIsRoutedByTheRationaleFlag() {
        Permission.requestPermission(CAMERA, "Cam", "OnGranted", "OnDeniedOnce", "OnDeniedForever");
        // While the rationale flag is still false, the denial is expected to reach the forever
        // method; once it is set to true, the next denial reaches the once method.
        answer(PackageManager.PERMISSION_DENIED);
        packages.setShouldShowRequestPermissionRationale(CAMERA, true);
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals("Cam OnDeniedForever " + CAMERA + ";Cam OnDeniedOnce " + CAMERA + ";", sent());
    }

    @Test
    public void heldPermissionIsNeitherRequestedNorReported() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        Permission.requestPermission(CAMERA, "Cam", "OnGranted", "OnDeniedOnce", "OnDeniedForever");
        // Null means no request was made at all, so a held permission must not trigger a request.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("", sent());
    }

    @Test
    public void deniedForeverAnswersTheRationaleFlag() {
        // The answer is expected to follow the rationale flag directly: false before it is set and
        // true after.
        assertFalse(Permission.hasPermissionDeniedForever(CAMERA));
        packages.setShouldShowRequestPermissionRationale(CAMERA, true);
        assertTrue(Permission.hasPermissionDeniedForever(CAMERA));
    }
}
