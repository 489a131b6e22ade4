// Stand-in for the Unity engine's UnityPlayer: only the members this plug-in calls. Unity brings the real one.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /** Logs each message that the game would receive: game object, method, argument. */
    public static void UnitySendMessage(String gameObjectName, String methodName, String message) {
        // Unlike Unity, which calls the method on the named game object, this only logs.
        Log.i("Unity", gameObjectName + " " + methodName + " " + message);
    }
}
