/*
 * Reports whether the user is age restricted, read from a boolean in the default
 * SharedPreferences.
 */
package com.jh.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.common.common.AppContext;

/**
 * Reads what the app's age step stored in its default SharedPreferences.
 */
public class AgeRestrictionUtil {

    public static final String KEY_AGE_RESTRICTED = "age_restricted_user";

    public static boolean isAgeRestrictedUser() {
        Context context = AppContext.getContext();
        // Answers false before HostActivity has set the context. A missing key also answers false.
        if (context == null) return false;
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_AGE_RESTRICTED, false);
    }
}
