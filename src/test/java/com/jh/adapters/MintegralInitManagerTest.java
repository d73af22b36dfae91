/*
 * Checks the Mintegral init manager singleton under Robolectric. Init runs on the main thread: it
 * reports right away when called there and is posted when called from another thread. Privacy
 * settings come from stored consent and age flags. The tests read the SDK setter calls from logged
 * lines and compare their order.
 */
package com.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.common.common.act.v2.HostActivity;
import com.jh.utils.AgeRestrictionUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MintegralInitManagerTest {

    private HostActivity activity;
    /**
     * Listener outcomes in order, as "success" or "fail:" plus the message.
     */
    private final List<String> told = new ArrayList<>();
    private final BaseSdkInitManager.InitListener listener = new BaseSdkInitManager.InitListener() {
        @Override public void onInitSucceed() { told.add("success"); }
        @Override public void onInitFail(String msg) { told.add("fail:" + msg); }
    };

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /**
     * Keeps only lines under the MBridgeSDK tag that begin with "set", so other log noise does not
     * affect the comparisons.
     */
    private List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MBridgeSDK")) {
            if (item.msg.startsWith("set")) calls.add(item.msg);
        }
        return calls;
    }

    /**
     * commit writes at once, so the next initSDK call reads these values.
     */
    private void storeConsent(int gdprApplies, String purposes) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("IABTCF_gdprApplies", gdprApplies)
                .putString("IABTCF_PurposeConsents", purposes).commit();
    }

    @Test
    public void initSucceedsOnTheMainThreadAndWhenPostedFromAnother() throws InterruptedException {
        // The id string holds the app id and app key separated by a comma. On the main thread,
        // success is reported before the call returns.
        MintegralInitManager.getInstance().initSDK(activity, "app,key", listener);
        assertEquals(Arrays.asList("success"), told);
        Thread other = new Thread(new Runnable() {
            @Override
            public void run() {
                MintegralInitManager.getInstance().initSDK(activity, "app,key", listener);
            }
        });
        other.start();
        other.join();
        // After the other thread ends, only the first success is recorded, so the second result
        // must be waiting on the main looper.
        assertEquals(1, told.size());
        // Running the main looper's queued tasks delivers the posted result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("success", "success"), told);
        assertTrue(MintegralInitManager.getInstance().isInit());
    }

    @Test
    public void consentIsSetOnlyInTheEea() {
        storeConsent(1, "1111111111");
        // A null listener is accepted. The test only reads the log.
        MintegralInitManager.getInstance().initSDK(activity, "app,key", null);
        storeConsent(1, "1000000000");
        MintegralInitManager.getInstance().initSDK(activity, "app,key", null);
        storeConsent(0, "1111111111");
        MintegralInitManager.getInstance().initSDK(activity, "app,key", null);
        // With gdprApplies 1 and all ones, consent is 1. With 1 and only the first purpose
        // granted, it is 0. With gdprApplies 0, only the COPPA status is set.
        assertEquals(Arrays.asList("setCoppaStatus false", "setUserPrivateInfoType authority_all_info 1",
                "setConsentStatus 1", "setCoppaStatus false", "setUserPrivateInfoType authority_all_info 0",
                "setConsentStatus 0", "setCoppaStatus false"), sdkCalls());
    }

    @Test
    public void failureKeepsTheMessageAndTellsTheListener() {
        // "app" has no comma, so the key part is missing and init must fail.
        MintegralInitManager.getInstance().initSDK(activity, "app", listener);
        String msg = "init failed: app id or app key is missing";
        // The manager keeps the failure text in initErrorMsg as well as passing it to the
        // listener.
        assertEquals(msg, MintegralInitManager.getInstance().initErrorMsg);
        assertEquals(Arrays.asList("fail:" + msg), told);
        assertFalse(MintegralInitManager.getInstance().isInit());
    }

    @Test
    public void ageRestrictedUserIsMarkedForCoppa() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(AgeRestrictionUtil.KEY_AGE_RESTRICTED, true).commit();
        // updatePrivacyStates re-reads the age flag without a new init, so each call logs one
        // COPPA setter.
        MintegralInitManager.getInstance().updatePrivacyStates();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(AgeRestrictionUtil.KEY_AGE_RESTRICTED, false).commit();
        MintegralInitManager.getInstance().updatePrivacyStates();
        assertEquals(Arrays.asList("setCoppaStatus true", "setCoppaStatus false"), sdkCalls());
    }
}
