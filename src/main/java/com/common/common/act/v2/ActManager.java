/*
 * Routes an Activity's lifecycle and input callbacks to one of two templates loaded by class name
 * from the app package: a start template first, then a game template. attach builds a fresh
 * singleton for the Activity and runs init, which loads both templates, wires each template's
 * NotifyListener so its content reaches the Activity, and registers the game template as plugin
 * host. Each method ending in 2 forwards to whichever template is current. When the start template
 * reports it is finished, switchToGame makes the game template current and replays creation
 * through focus on it, using the bundle kept by onCreate2.
 */
package com.common.common.act.v2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.common.common.AppContext;
import com.common.common.act.v2.template.ActTemplate;
import com.common.common.act.v2.template.GameActTemplate;
import com.common.common.act.v2.template.StartActTemplate;

import java.lang.ref.WeakReference;

import bridge.Finishable;
import bridge.NotifyListener;
import bridge.PluginHost;
import bridge.ResultCallback;

public class ActManager {

    /**
     * Replaced on every attach; getInstance creates one only when none exists yet, and that one
     * has no Activity or templates.
     */
    private static ActManager instance;
    /**
     * Held weakly so the manager does not keep the host alive; getHostActivity returns null once
     * it is collected or if it was never set.
     */
    private WeakReference<Finishable> hostRef;
    private Activity activity;
    private ActTemplate currentTemplate;
    private PluginHost host;
    /**
     * Set by init and cleared only when setHostRef or setPluginHost receives an object that is an
     * android Context.
     */
    private boolean loading = false;
    private GameActTemplate gameTemplate;
    private StartActTemplate startTemplate;
    /**
     * Bundle from the latest onCreate2, reused when switchToGame runs onCreate on the game
     * template.
     */
    private android.os.Bundle savedState;

    private ActManager() { }

    private android.app.Activity findActivity() {
        return activity;
    }

    // Replaces the start template with the game template and replays the lifecycle on it.
    private void switchToGame() {
        // The switch happens once: after startTemplate is nulled below, a later call compares the
        // non-null game template with null and does nothing.
        if (getCurrentTemplate() == startTemplate) {
            // Only onPause reaches the start template before it is dropped; this callback and the
            // ones below are no-ops that return null.
            currentTemplate.onPause(new ResultCallback<Object>() {
                @Override
                public Object invoke() { return null; }
            });
            currentTemplate = gameTemplate;
            startTemplate = null;
            // Runs create, start, resume and focus gain in that order on the new current template.
            currentTemplate.onCreate(savedState, new ResultCallback<Object>() {
                @Override
                public Object invoke() { return null; }
            });
            currentTemplate.onStart(new ResultCallback<Object>() {
                @Override
                public Object invoke() { return null; }
            });
            currentTemplate.onResume(new ResultCallback<Object>() {
                @Override
                public Object invoke() { return null; }
            });
            currentTemplate.onWindowFocusChanged(true, new ResultCallback<Object>() {
                @Override
                public Object invoke() { return null; }
            });
        }
    }

    /**
     * Before the old instance is dropped, each of its templates that is still held is told it is
     * detached; after a switch only the game template remains. The new instance loads fresh
     * templates through init, which throws if either cannot be created.
     */
    static void attach(android.app.Activity activity) {
        if (instance != null) {
            if (instance.startTemplate != null) instance.startTemplate.onDetachedFromActivity();
            if (instance.gameTemplate != null) instance.gameTemplate.onDetachedFromActivity();
        }
        instance = new ActManager();
        instance.activity = activity;
        instance.init();
    }
    /**
     * Does nothing when no Activity is attached, as with an instance made by getInstance.
     */
    private void setView(android.view.View view) {
        android.app.Activity a = findActivity();
        if (a != null) a.setContentView(view);
    }
    private void setLayoutRes(int layoutRes) {
        android.app.Activity a = findActivity();
        if (a != null) a.setContentView(layoutRes);
    }

    /**
     * Called before any attach, this creates a bare instance with no Activity and no templates,
     * and init is not run.
     */
    public static ActManager getInstance() {
        if (instance == null) instance = new ActManager();
        return instance;
    }
    /**
     * Like every method ending in 2, this forwards to the current template: the start template
     * until its onStartFinished triggers the switch, the game template afterwards.
     */
    public void onConfigurationChanged2(@NonNull android.content.res.Configuration newConfig, ResultCallback<Object> callback) { getCurrentTemplate().onConfigurationChanged(newConfig, callback); }
    public void onLowMemory2(ResultCallback<Object> callback) { getCurrentTemplate().onLowMemory(callback); }
    /**
     * Needs AppContext to already hold a context. Throws RuntimeException if either template class
     * cannot be loaded or instantiated.
     */
    public void init() {
        loading = true;
        final String pkg = AppContext.getContext().getPackageName();
        // Templates are resolved by class name inside the host package.
        startTemplate = (StartActTemplate) createTemplate(pkg + ".StartAct");
        gameTemplate = (GameActTemplate) createTemplate(pkg + ".GameAct");
        if (startTemplate == null || gameTemplate == null) {
            throw new RuntimeException("Act 页面模板加载异常，请联系平台开发");
        }
        // Both listeners send content to the attached Activity; only the start template's
        // onStartFinished leads to switchToGame, and the game template's is ignored.
        startTemplate.setNotifyState(new NotifyListener() {
            @Override
            public void onContentView(android.view.View contentView) { setView(contentView); }
            @Override
            public void onContentLayout(int layoutRes) { setLayoutRes(layoutRes); }
            @Override
            public void onStartFinished() { switchToGame(); }
        });
        gameTemplate.setNotifyState(new NotifyListener() {
            @Override
            public void onContentView(android.view.View contentView) { setView(contentView); }
            @Override
            public void onContentLayout(int layoutRes) { setLayoutRes(layoutRes); }
            @Override
            public void onStartFinished() { }
        });
        // The start template is current first, so forwarding begins there.
        currentTemplate = startTemplate;
        // The game template receives the SDK's callbacks.
        setPluginHost(gameTemplate);
        // preInit runs last, once both listeners and the plugin host are in place.
        gameTemplate.preInit();
    }
    public boolean dispatchKeyEvent2(android.view.KeyEvent event, ResultCallback<Boolean> callback) { return getCurrentTemplate().dispatchKeyEvent(event, callback); }
    public void onBackPressed2(ResultCallback<Object> callback) { getCurrentTemplate().onBackPressed(callback); }
    public void onStart2(ResultCallback<Object> callback) { getCurrentTemplate().onStart(callback); }
    public void onWindowFocusChanged2(boolean hasFocus, ResultCallback<Object> callback) { getCurrentTemplate().onWindowFocusChanged(hasFocus, callback); }
    public void onRequestPermissionsResult2(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, ResultCallback<Object> callback) { getCurrentTemplate().onRequestPermissionsResult(requestCode, permissions, grantResults, callback); }
    public boolean onGenericMotionEvent2(android.view.MotionEvent event, ResultCallback<Boolean> callback) { return getCurrentTemplate().onGenericMotionEvent(event, callback); }
    /**
     * newInstance needs an accessible no-argument constructor. A missing class, an inaccessible or
     * abstract class, or a class that is not an ActTemplate prints the trace and yields null,
     * which init turns into its exception.
     */
    ActTemplate createTemplate(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            return (ActTemplate) clazz.newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }
    public Finishable getHostActivity() {
        if (hostRef == null) return null;
        return hostRef.get();
    }
    public void setHostRef(Finishable h) {
        // Only a host that is a Context clears loading; any other host leaves it as it was.
        if (h instanceof android.content.Context) loading = false;
        this.hostRef = new WeakReference<>(h);
    }
    public void onDestroy2(ResultCallback<Object> callback) { getCurrentTemplate().onDestroy(callback); }
    public ActTemplate getCurrentTemplate() { return currentTemplate; }
    public android.app.Activity getActivity() { return activity; }
    public boolean dispatchTouchEvent2(android.view.MotionEvent event, ResultCallback<Boolean> callback) { return getCurrentTemplate().dispatchTouchEvent(event, callback); }
    public void onSaveInstanceState2(android.os.Bundle outState, ResultCallback<Object> callback) { getCurrentTemplate().onSaveInstanceState(outState, callback); }
    public void onTrimMemory2(int level, ResultCallback<Object> callback) { getCurrentTemplate().onTrimMemory(level, callback); }
    public void onResume2(ResultCallback<Object> callback) { getCurrentTemplate().onResume(callback); }
    public void onStop2(ResultCallback<Object> callback) { getCurrentTemplate().onStop(callback); }
    public PluginHost getPluginHost() { return host; }
    public boolean onTouchEvent2(android.view.MotionEvent event, ResultCallback<Boolean> callback) { return getCurrentTemplate().onTouchEvent(event, callback); }
    public void onRestoreInstanceState2(android.os.Bundle savedInstanceState, ResultCallback<Object> callback) { getCurrentTemplate().onRestoreInstanceState(savedInstanceState, callback); }
    public boolean onKeyUp2(int keyCode, android.view.KeyEvent event, ResultCallback<Boolean> callback) { return getCurrentTemplate().onKeyUp(keyCode, event, callback); }
    public void setPluginHost(PluginHost h) {
        // When init passes the game template, loading is cleared here only if that template is
        // itself a Context.
        if (h instanceof android.content.Context) loading = false;
        host = h;
    }
    public void onNewIntent2(android.content.Intent intent, ResultCallback<Object> callback) { getCurrentTemplate().onNewIntent(intent, callback); }
    public boolean onKeyDown2(int keyCode, android.view.KeyEvent event, ResultCallback<Boolean> callback) { return getCurrentTemplate().onKeyDown(keyCode, event, callback); }
    public void onPointerCaptureChanged2(boolean hasCapture, ResultCallback<Object> callback) { getCurrentTemplate().onPointerCaptureChanged(hasCapture, callback); }
    public void onPause2(ResultCallback<Object> callback) { getCurrentTemplate().onPause(callback); }
    public void onRestart2(ResultCallback<Object> callback) { getCurrentTemplate().onRestart(callback); }
    public void onCreate2(android.os.Bundle savedInstanceState, ResultCallback<Object> callback) {
        this.savedState = savedInstanceState;
        // While the start template is current, the game template's preOnCreateBeforeSuper runs
        // before the start template's onCreate and preOnCreate runs after it; after the switch
        // neither hook runs.
        if (gameTemplate != null && getCurrentTemplate() == startTemplate) {
            gameTemplate.preOnCreateBeforeSuper(savedInstanceState);
        }
        getCurrentTemplate().onCreate(savedInstanceState, callback);
        if (gameTemplate != null && getCurrentTemplate() == startTemplate) {
            gameTemplate.preOnCreate(savedInstanceState);
        }
    }
    public void onActivityResult2(int requestCode, int resultCode, android.content.Intent data, ResultCallback<Object> callback) { getCurrentTemplate().onActivityResult(requestCode, resultCode, data, callback); }
    /**
     * True from init until a Context is registered as plugin host or host reference.
     */
    public boolean isLoading() { return loading; }
}
