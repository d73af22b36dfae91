/*
 * Sets up the Mintegral SDK through a lazily created singleton. For EEA users it first applies
 * privacy consent. It then initializes the SDK with the FIRSTID and SECONDID values and reports
 * the outcome through OnInitSuccess or OnInitFaile. Initialization always runs on the main thread.
 * COPPA status is set separately, from the age restriction flag.
 */
package com.jh.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.common.common.AppContext;
import com.jh.utils.AgeRestrictionUtil;
import com.jh.utils.PrivacyConsentManager;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.Map;

/**
 * Mintegral 初始化管理类
 */
public class MintegralInitManager extends BaseSdkInitManager {
    private MBridgeSDK mBridgeSDK;
    private static MintegralInitManager instance;

    private MintegralInitManager() {
        mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        TAG = "MintegralInitManager ";
    }

    /**
     * The second null check inside the lock keeps two threads that both passed the first check
     * from each building an instance.
     */
    public static MintegralInitManager getInstance() {
        if (instance == null) {
            synchronized (MintegralInitManager.class) {
                if (instance == null) {
                    instance = new MintegralInitManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void initPlatforSDK(final Context context) {
        // Callers may be on any thread. When already on the main looper, init runs at once;
        // otherwise it is posted, and this method returns before init starts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initMtgSDK(context);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    initMtgSDK(context);
                }
            });
        }
    }

    private void initMtgSDK(Context context){
        boolean isLocationEea = PrivacyConsentManager.getInstance().isLocationEea(context);
        boolean isAllowPersonal = PrivacyConsentManager.getInstance().isAllowPersonalAds(context);
        // Consent is set only for EEA users; elsewhere neither call is made. Both happen before
        // init, so the SDK starts with them.
        if (isLocationEea) {
            if (isAllowPersonal) {
                mBridgeSDK.setUserPrivateInfoType(context, "authority_all_info", 1);
                mBridgeSDK.setConsentStatus(context, 1);
            } else {
                mBridgeSDK.setUserPrivateInfoType(context, "authority_all_info", 0);
                mBridgeSDK.setConsentStatus(context, 0);
            }
        }

        Map<String, String> sdkInitMap = mBridgeSDK.getMBConfigurationMap(FIRSTID, SECONDID);

        mBridgeSDK.init(sdkInitMap, context, new SDKInitStatusListener() {
            @Override
            public void onInitFail(String initErrorMsg) {
                // The message is stored on the manager before failure is reported, so handlers run
                // by OnInitFaile can read it.
                MintegralInitManager.this.initErrorMsg = initErrorMsg;

                OnInitFaile(initErrorMsg);
            }

            @Override
            public void onInitSuccess() {
                OnInitSuccess("");
            }
        });
    }

    /**
     * Replaces the handle used by initMtgSDK. setChildDirected ignores this field and asks the
     * factory for the SDK each time.
     */
    public void setBridgeSDK(MBridgeSDK bridgeSDK) {
        mBridgeSDK = bridgeSDK;
    }

    @Override
    public void updatePrivacyStates(){
    	// Uses the app-wide context from AppContext; if it is null, setChildDirected skips the
    	// COPPA call.
    	boolean isAgeRestricted = AgeRestrictionUtil.isAgeRestrictedUser();
        setChildDirected(isAgeRestricted, AppContext.getContext());
    }
    public void setChildDirected(boolean isChild, Context context) {
        if (context != null) {
            MBridgeSDKFactory.getMBridgeSDK().setCoppaStatus(context, isChild);
        }
    }


}
