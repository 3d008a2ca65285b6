/*
 * Holds the constants shared by the push-messaging code, plus a helper that turns a status text
 * into an app-wide broadcast for receivers filtering on DISPLAY_MESSAGE_ACTION.
 */
package com.jalrinor.redtriplesevendiamond;

import android.content.Context;
import android.content.Intent;

/**
 * Constants and helpers shared by the GCM components.
 */
public final class CommonUtilities {

	 /**
     * Intent used to display a message in the screen.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            "com.jalrinor.magicslot.DISPLAY_MESSAGE";

    /**
     * Intent's extra that contains the message to be displayed.
     */
    static final String EXTRA_MESSAGE = "message";
    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        // The action string is the one SplashActivity registers its receiver against, so changing
        // it here changes which broadcasts that receiver sees.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
    static final String SERVER_URL = "https://www.studio.example/doublediamond/reg.php";
    /**
     * Google API project id registered to use GCM.
     */
    static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    /**
     * Tag used on log messages.
     */
    static final String TAG = "GCM";
}
