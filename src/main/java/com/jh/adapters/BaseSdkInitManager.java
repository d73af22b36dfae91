/*
 * Base class for one platform's SDK initialiser. initSDK splits the ids, queues the listener and
 * calls the subclass's initPlatforSDK. The subclass reports through OnInitSuccess or OnInitFaile,
 * which set init, call every queued listener once and then empty the queue.
 */
package com.jh.adapters;

import android.content.Context;

import com.jh.utils.AdLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Initialises one ad platform's SDK and tells the listeners how it went.
 */
public abstract class BaseSdkInitManager {

    public interface InitListener {
        void onInitSucceed();
        void onInitFail(String msg);
    }

    protected String TAG = "BaseSdkInitManager ";
    protected String FIRSTID;
    protected String SECONDID;
    protected String initErrorMsg;
    private boolean init = false;
    private final List<InitListener> listeners = new ArrayList<>();

    /**
     * ids are the platform's ids, comma-separated: "appId" or "appId,appKey".
     */
    public void initSDK(Context context, String ids, InitListener listener) {
        // "app,key" gives FIRSTID "app" and SECONDID "key". "app" or "app," gives SECONDID "",
        // because split drops trailing empty strings.
        String[] parts = ids.split(",");
        FIRSTID = parts[0];
        SECONDID = parts.length > 1 ? parts[1] : "";
        if (listener != null) listeners.add(listener);
        updatePrivacyStates();
        // Every call runs initPlatforSDK again, even when isInit is already true.
        initPlatforSDK(context);
    }

    public boolean isInit() {
        return init;
    }

    public abstract void initPlatforSDK(Context context);

    public void updatePrivacyStates() { }

    protected void OnInitSuccess(String msg) {
        AdLogger.LogDByDebug(TAG + "init success " + msg);
        init = true;
        for (InitListener l : listeners) l.onInitSucceed();
        listeners.clear();
    }

    protected void OnInitFaile(String msg) {
        AdLogger.LogDByDebug(TAG + "init fail " + msg);
        init = false;
        for (InitListener l : listeners) l.onInitFail(msg);
        listeners.clear();
    }
}
