/*
 * Application subclass whose onCreate sets up crash reporting and two further SDKs before any
 * activity starts; the annotation makes crash reports go out as JSON by POST to its form URI.
 */
package com.jalrinor.redtriplesevendiamond;

import android.app.Application;

import com.appjolt.sdk.Appjolt;
import com.google.android.gms.analytics.Tracker;
import com.oneaudience.sdk.OneAudience;

import java.util.HashMap;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

@ReportsCrashes(formUri = "http://acra.example/report/report.php",
        formKey = "",
        reportType = HttpSender.Type.JSON,
        httpMethod = HttpSender.Method.POST)
public class Myapplication extends Application {

    public static int GENERAL_TRACKER = 0;
    // The following line should be changed to include the correct property id.
    private static final String PROPERTY_ID = "YOUR_ANALYTICS_PROPERTY_ID";
    public HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
    public enum TrackerName {
        APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
    }
    @Override
    public void onCreate() {
            // ACRA is initialised before the other SDKs, so a failure while they start can already
            // be reported.
            ACRA.init(this);

            OneAudience.init(this, "YOUR_ONEAUDIENCE_APP_KEY");
            Appjolt.init(this);

        super.onCreate();

    }
    }
