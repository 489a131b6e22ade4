/*
 * A Unity activity subclass that turns Android permission-request results into Unity messages.
 * Static fields hold the target game object and three callback names, which
 * Permission.requestPermission sets before it issues the request. These fields are shared across
 * requests, so a later request overwrites the targets of an earlier one that is still pending.
 * Each permission in the result is reported separately, with its name as the message argument.
 */
package com.lorbevia.unityappfoundation;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class UnityAppFoundationActivity extends UnityPlayerActivity {
    private static String gameObjectName;
    private static String permissionGrantedMethodName;
    private static String permissionDeniedOnceMethodName;
    private static String permissionDeniedForeverMethodName;

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for(int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                UnityPlayer.UnitySendMessage(gameObjectName, permissionGrantedMethodName, permission);
            } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // After a denial, a true rationale flag means the user can still be asked again. A
                // false flag is treated as the "don't ask again" case.
                if (shouldShowRequestPermissionRationale(permission)) {
                    UnityPlayer.UnitySendMessage(gameObjectName, permissionDeniedOnceMethodName, permission);
                } else {
                    UnityPlayer.UnitySendMessage(gameObjectName, permissionDeniedForeverMethodName, permission);
                }
            }
        }
    }

    public static void setGameObjectName(String reciverName){
        gameObjectName = reciverName;
    }
    public static void setMethodName(String grantedMethodName, String deniedOnceMethodName, String deniedForeverMethodName){
        permissionGrantedMethodName = grantedMethodName;
        permissionDeniedOnceMethodName = deniedOnceMethodName;
        permissionDeniedForeverMethodName = deniedForeverMethodName;
    }
}
