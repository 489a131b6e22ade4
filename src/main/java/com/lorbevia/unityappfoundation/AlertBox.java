/*
 * Shows a native Android dialog for Unity script code and reports which button was pressed back to
 * a named Unity game object. The dialog is built on the UI thread. Each button sends a message to
 * the caller-supplied method with an empty string argument.
 */
package com.lorbevia.unityappfoundation;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

public class AlertBox {
    public static void showAlertDialog(final String gameObjectName, final String title, final String message, final String positiveButtonString, final String positiveButtonMethodName, final String negativeButtonString, final String negativeButtonMethodName) {
        // Dialogs must be created on the UI thread, so the build is posted there. When called from
        // another thread, this method returns before the dialog appears.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Because the dialog is cancelable, a back press or an outside tap closes it
                // without either button callback running.
                new AlertDialog.Builder(UnityPlayer.currentActivity)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton(positiveButtonString, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                UnityPlayer.UnitySendMessage(gameObjectName,positiveButtonMethodName,"");
                            }
                        })
                        .setNegativeButton(negativeButtonString, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UnityPlayer.UnitySendMessage(gameObjectName,negativeButtonMethodName,"");
                            }
                        })
                        .show();
            }
        });
    }
}
