/*
 * Static holder for the application context. getContext returns null until setContext has run.
 */
package com.common.common;

import android.content.Context;

/**
 * The application context, set once by the host activity when the program starts.
 */
public class AppContext {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context c) {
        // Keeps the application context rather than the passed activity, so the static field does
        // not hold on to a finished activity.
        context = c.getApplicationContext();
    }
}
