/*
 * Checks and requests Android runtime permissions for Unity code. Before requesting,
 * requestPermission stores the receiving game object and callback method names in
 * UnityAppFoundationActivity, whose onRequestPermissionsResult later reads them to report the
 * outcome. If the permission is already held, no request is made and no callback is sent.
 */
package com.lorbevia.unityappfoundation;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.unity3d.player.UnityPlayer;

public class Permission {

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermission(String permissionString, String gameObjectName, String grantedMethodName, String deniedOnceMethodName, String deniedForeverMethodName){
        if(!hasPermission(permissionString)){
            UnityAppFoundationActivity.setGameObjectName(gameObjectName);
            UnityAppFoundationActivity.setMethodName(grantedMethodName, deniedOnceMethodName, deniedForeverMethodName);
            UnityPlayer.currentActivity.requestPermissions(new String[]{permissionString}, 0);
        }
    }

    public static boolean hasPermission(String permissionString){
        boolean hasPermission = true;
        // Below API 23, permissions are granted at install time, so the check reports true there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = UnityPlayer.currentActivity.getApplicationContext();
            if ( context.checkCallingOrSelfPermission ( permissionString ) != PackageManager.PERMISSION_GRANTED ) {
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPermissionDeniedForever(String permissionString){
        return UnityPlayer.currentActivity.shouldShowRequestPermissionRationale(permissionString);
    }
}
