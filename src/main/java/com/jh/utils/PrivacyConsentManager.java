/*
 * Singleton consent reader. Each call opens the default SharedPreferences again, so every answer
 * follows the values stored most recently.
 */
package com.jh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the consent that the app's consent platform stored under the IAB TCF keys in the app's
 * default SharedPreferences.
 */
public class PrivacyConsentManager {

    private static final PrivacyConsentManager instance = new PrivacyConsentManager();

    public static PrivacyConsentManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * IABTCF_gdprApplies is 1 when GDPR applies to the user.
     */
    public boolean isLocationEea(Context context) {
        // A missing key counts as 0, so the user is then treated as outside the EEA.
        return prefs(context).getInt("IABTCF_gdprApplies", 0) == 1;
    }

    /**
     * Outside the EEA personal ads are allowed. Inside, the user must have consented to purposes 1
     * (store and access information), 3 and 4 (build and use a personalised ads profile).
     */
    public boolean isAllowPersonalAds(Context context) {
        if (!isLocationEea(context)) return true;
        // Position i of the string holds purpose i+1. So "1011" passes, "1101" fails on purpose 3,
        // and an empty or shorter string fails.
        String purposes = prefs(context).getString("IABTCF_PurposeConsents", "");
        return purposes.length() >= 4 && purposes.charAt(0) == '1' && purposes.charAt(2) == '1'
                && purposes.charAt(3) == '1';
    }
}
