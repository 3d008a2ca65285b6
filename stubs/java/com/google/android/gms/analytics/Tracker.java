package com.google.android.gms.analytics;

/** Stand-in for the Google Analytics tracker type (only declared, never used). */
public class Tracker {
}
