/*
 * Receives push-messaging callbacks and turns each incoming message into either an in-app
 * broadcast or a status-bar notification. onMessage splits the payload on '>' and parks a Play
 * Store link in constantHolder and any text in Textcontainer. These static fields, with the flags
 * IsConstantHolder and IsTextMessage, are the state shared between onMessage and
 * generateNotification, and they are public so other classes can read them. isApplicationRunning
 * picks the route, and registration and error callbacks post status text through CommonUtilities.
 */
package com.jalrinor.redtriplesevendiamond;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

import java.util.List;

public class GCMIntentService extends GCMBaseIntentService {

    private static final String TAG = "GCMIntentService";
    public static boolean IsConstantHolder=false;
    public static boolean IsTextMessage=false;
    private static String constantHolder = null;
    public static String Textcontainer = null;


    public GCMIntentService() {
        // Uses the same SENDER_ID that SplashActivity passes to GCMRegistrar.register, so
        // registrations and incoming messages refer to one sender.
        super(CommonUtilities.SENDER_ID);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        System.out.println("Device registered: regId = " + registrationId);

        CommonUtilities.displayMessage(context,"Your device registred with GCM");

        // Forwards the new id together with MainActivity's name and AccountNameHolder, reading
        // those statics at the moment registration completes.
        ServerUtilities.register(context, MainActivity.name, MainActivity.AccountNameHolder, registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        System.out.println("Device unregistered");
        CommonUtilities.displayMessage(context, getString(R.string.gcm_unregistered));
        ServerUtilities.unregister(context, registrationId);
    }


    @Override
    protected void onMessage(Context context, Intent intent) {
        System.out.println("Received message");
        // The payload is read from the 'messages' extra, and the whole text, separators included,
        // is also what a notification shows.
        String message = intent.getExtras().getString("messages");


        // Example: a payload of 'Hello', then '>', then a Play Store URL gives data[0] 'Hello',
        // kept as Textcontainer, and data[1] the URL, kept as constantHolder; a payload that
        // starts with the URL clears Textcontainer instead.
        String[] data = message.split(">");
        if(data[0]!=null)
        {
           if(data[0].startsWith("https://play.google.com")){
               constantHolder = data[0];
               Textcontainer = null;
           }
            else
           {
               Textcontainer = data[0];
           }

            // Only the second segment is checked for a link; anything after a second '>' is
            // ignored.
            if(data.length>1) {
                if (data[1] != null) {
                    if (data[1].startsWith("https://play.google.com"))
                        constantHolder = data[1];
                }
             }

        }
        else {
            CommonUtilities.displayMessage(context, message);
        }

       // Both branches below build the same 'com.jalrinor.wheelspin' broadcast, limited to
       // receivers holding the C2D_MESSAGE permission. It carries the text under 'data' and, when
       // a link was found, the link and a true IsConstantHolder flag.
       if(isApplicationRunning())
       {

         if(MainActivity.isNotificationDialogIsShowing)
                {

                    Intent passingintent = new Intent("com.jalrinor.wheelspin");
                    if(constantHolder!=null)
                    {
                        IsConstantHolder = true;
                        passingintent.putExtra("IsConstantHolder",IsConstantHolder);
                        passingintent.putExtra("constantHolder",constantHolder);

                    }
                    passingintent.putExtra("data", Textcontainer);
                    sendBroadcast(passingintent, Manifest.permission.C2D_MESSAGE);
                }
                else
                {

                    Intent passingintent = new Intent("com.jalrinor.wheelspin");
                    if(constantHolder!=null)
                    {
                        IsConstantHolder = true;
                        passingintent.putExtra("IsConstantHolder",IsConstantHolder);
                        passingintent.putExtra("constantHolder",constantHolder);

                    }
                   passingintent.putExtra("data", Textcontainer);
                   sendBroadcast(passingintent, Manifest.permission.C2D_MESSAGE);
                }
                // Clearing the link after the broadcast keeps a later text-only message from
                // carrying this link along.
                constantHolder = null;

            }

            else{

                // When another app is on top, the raw message becomes the notification text and
                // the parsed parts travel in the notification's intent.
                generateNotification(context, message);
            }


    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
        System.out.println("Received deleted messages notification");
        String message = getString(R.string.gcm_deleted, total);
        CommonUtilities.displayMessage(context, message);
        // notifies user
        generateNotification(context, message);
    }

    @Override
    public void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
        CommonUtilities.displayMessage(context, getString(R.string.gcm_error, errorId));
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        // log message
        Log.i(TAG, "Received recoverable error: " + errorId);
        CommonUtilities.displayMessage(context, getString(R.string.gcm_recoverable_error,
                errorId));
        // Returning the base class's answer leaves the decision whether to retry to it.
        return super.onRecoverableError(context, errorId);
    }


    /**
     * Every notification uses id 0 and request code 0 with FLAG_UPDATE_CURRENT, so a new message
     * replaces the visible notification and its pending intent's extras rather than stacking a
     * second one.
     */
    private static void generateNotification(Context context, String message) {
        int icon = R.drawable.icon;
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new Notification(icon, message, System.currentTimeMillis());

        String title = context.getString(R.string.app_name);

        PendingIntent intent;
        // A pending link goes to MainActivity with the text and is then cleared; without a link
        // only the text goes and IsTextMessage is set. Nothing here resets either flag to false.
        if(constantHolder !=null)
        {
            IsConstantHolder = true;
            Intent notificationIntent = new Intent(context, MainActivity.class);
            notificationIntent.putExtra("constantHolder",constantHolder);
            notificationIntent.putExtra("data",Textcontainer);
            // set intent so it does not start a new activity
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setLatestEventInfo(context, title, message, intent);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            constantHolder =null;
        }
        else {
            IsTextMessage=true;
            Intent notificationIntent = new Intent(context, MainActivity.class);
            notificationIntent.putExtra("data",Textcontainer);
            // set intent so it does not start a new activity
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setLatestEventInfo(context, title, message, intent);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }


        // Play default notification sound
        notification.defaults |= Notification.DEFAULT_SOUND;

        // Vibrate if vibrate is enabled
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notificationManager.notify(0, notification);
    }

    /**
     * getRunningTasks lists tasks most recent first, so this compares the package of the foremost
     * task's top activity with this app's package, ignoring case.
     */
    public boolean isApplicationRunning() {

        ActivityManager am =  (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);

        ComponentName componentInfo = taskInfo.get(0).topActivity;
        boolean isActivityFound ;


        isActivityFound = componentInfo.getPackageName().equalsIgnoreCase(getApplicationContext().getPackageName()) ;

        return isActivityFound;
    }


}
