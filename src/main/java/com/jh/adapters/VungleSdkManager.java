/*
 * Vungle initialiser built as one eagerly created instance. initPlatforSDK starts VungleAds with
 * FIRSTID as the app id and maps the result to the base class's success or failure.
 */
package com.jh.adapters;

import android.content.Context;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;

/**
 * Vungle 初始化管理类
 */
public class VungleSdkManager extends BaseSdkInitManager {

    private static final VungleSdkManager instance = new VungleSdkManager();

    private VungleSdkManager() {
        // Sets the log prefix that the base class's messages use.
        TAG = "VungleSdkManager ";
    }

    public static VungleSdkManager getInstance() {
        return instance;
    }

    @Override
    public void initPlatforSDK(Context context) {
        VungleAds.init(context, FIRSTID, new InitializationListener() {
            @Override
            public void onSuccess() {
                OnInitSuccess("");
            }

            @Override
            public void onError(VungleError vungleError) {
                // The message is stored in initErrorMsg before the listeners hear it.
                initErrorMsg = vungleError.getErrorMessage();
                OnInitFaile(initErrorMsg);
            }
        });
    }
}
