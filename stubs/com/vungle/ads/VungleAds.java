/*
 * Stand-in for the Vungle ads SDK, the client of an ad service that no registry here serves. It
 * holds only the members this project calls.
 */
package com.vungle.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public class VungleAds {

    private static String appId;
    /**
     * The fill: the creative (title, body, call to action) served for each placement. Only the
     * caller's own code puts one here; nothing is served before.
     */
    static final Map<String, String[]> creatives = new HashMap<>();

    public static void init(Context context, String appId, InitializationListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onError(new VungleError(2, "Invalid app id"));
            return;
        }
        VungleAds.appId = appId;
        listener.onSuccess();
    }

    /**
     * Derived from the app id that the SDK was initialised with; null before.
     */
    public static String getBiddingToken(Context context) {
        if (appId == null) return null;
        // The token is only the Base64 of "token:" plus the app id, not a token that the Vungle
        // SDK builds.
        return Base64.encodeToString(("token:" + appId).getBytes(), Base64.NO_WRAP);
    }

    /**
     * The stand-in's own entry, in place of the ad service: serves this creative for the placement.
     */
    public static void serveCreative(String placementId, String title, String body, String callToAction) {
        creatives.put(placementId, new String[] {title, body, callToAction});
    }
}
