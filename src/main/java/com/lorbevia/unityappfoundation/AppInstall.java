/*
 * Tells Unity code whether an app with the given package name is installed. It asks the package
 * manager for that package's info and treats a not-found error as not installed.
 */
package com.lorbevia.unityappfoundation;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

public class AppInstall {

    public static boolean isAppInstalled(String bundle)
    {
        Activity activity = UnityPlayer.currentActivity;
        PackageManager pm = activity.getPackageManager();
        Boolean app_installed = false;
        try {
            pm.getPackageInfo(bundle, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch(PackageManager.NameNotFoundException e){
            app_installed = false;
        }
        return app_installed;
    }
}
