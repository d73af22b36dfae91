/*
 * Logs every message at debug level under the single tag AdLogger.
 */
package com.jh.utils;

import android.util.Log;

public class AdLogger {
    private static final String TAG = "AdLogger";

    public static void LogDByDebug(String msg) {
        Log.d(TAG, msg);
    }
}
