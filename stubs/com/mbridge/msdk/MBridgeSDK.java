/*
 * Stand-in for the Mintegral SDK, which no registry here serves. It holds only the members this
 * project calls.
 */
package com.mbridge.msdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    private static final String TAG = "MBridgeSDK";
    private static final String APP_ID = "appId";
    private static final String APP_KEY = "appKey";

    private int consentStatus = -1;
    private final Map<String, Integer> privateInfo = new HashMap<>();
    private boolean coppa;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    /**
     * This stub reports success at once whenever the app id and key are non-empty, unlike the
     * Mintegral SDK, which sets itself up before calling back.
     */
    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        if (TextUtils.isEmpty(config.get(APP_ID)) || TextUtils.isEmpty(config.get(APP_KEY))) {
            listener.onInitFail("init failed: app id or app key is missing");
            return;
        }
        Log.d(TAG, "init appId:" + config.get(APP_ID) + " consent:" + consentStatus + " privateInfo:" + privateInfo + " coppa:" + coppa);
        listener.onInitSuccess();
    }

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
        Log.d(TAG, "setConsentStatus " + status);
    }

    public void setUserPrivateInfoType(Context context, String key, int status) {
        privateInfo.put(key, status);
        Log.d(TAG, "setUserPrivateInfoType " + key + " " + status);
    }

    public void setCoppaStatus(Context context, boolean isChild) {
        coppa = isChild;
        Log.d(TAG, "setCoppaStatus " + isChild);
    }
}
