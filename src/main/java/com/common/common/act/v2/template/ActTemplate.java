/*
 * Base class for the pages that ActManager runs inside the host activity. Each lifecycle and input
 * method receives the host's ResultCallback. The default only invokes it, so Activity's own code
 * runs and its boolean answer is returned. A subclass that overrides a method must invoke the
 * callback itself unless it means to stop Activity's handling. The NotifyListener from
 * setNotifyState is how a template sets content and reports start finished.
 */
package com.common.common.act.v2.template;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.common.common.act.v2.ActManager;

import bridge.Finishable;
import bridge.NotifyListener;
import bridge.ResultCallback;

/**
 * A page that the host activity's lifecycle and input calls are handed to by ActManager. Each
 * method by default runs the callback, the activity's own super method, and returns its result.
 */
public abstract class ActTemplate {

    /**
     * Null until setNotifyState runs. setContentView and notifyStartFinished throw
     * NullPointerException before then.
     */
    private NotifyListener notifyListener;

    public void setNotifyState(NotifyListener listener) { notifyListener = listener; }

    /**
     * Content is not set on a view here; it goes through the listener to ActManager.
     */
    protected void setContentView(View view) { notifyListener.onContentView(view); }

    protected void setContentView(int layoutRes) { notifyListener.onContentLayout(layoutRes); }

    /**
     * Only the start template's signal switches to the game template.
     */
    protected void notifyStartFinished() { notifyListener.onStartFinished(); }

    /**
     * Called when another activity has taken over ActManager.
     */
    public void onDetachedFromActivity() { }

    /**
     * Finishes whichever host ActManager holds at the time of the call. With no host it does
     * nothing.
     */
    public void finish() {
        Finishable host = ActManager.getInstance().getHostActivity();
        if (host != null) host.finish();
    }

    /**
     * Lifecycle overrides must call callback.invoke() once. Otherwise the activity's super method
     * is skipped, and for onCreate through onDestroy Android throws SuperNotCalledException.
     */
    public void onCreate(Bundle savedInstanceState, ResultCallback<Object> callback) { callback.invoke(); }
    public void onStart(ResultCallback<Object> callback) { callback.invoke(); }
    public void onRestart(ResultCallback<Object> callback) { callback.invoke(); }
    public void onResume(ResultCallback<Object> callback) { callback.invoke(); }
    public void onPause(ResultCallback<Object> callback) { callback.invoke(); }
    public void onStop(ResultCallback<Object> callback) { callback.invoke(); }
    public void onDestroy(ResultCallback<Object> callback) { callback.invoke(); }
    public void onNewIntent(Intent intent, ResultCallback<Object> callback) { callback.invoke(); }
    public void onSaveInstanceState(Bundle outState, ResultCallback<Object> callback) { callback.invoke(); }
    public void onRestoreInstanceState(Bundle savedInstanceState, ResultCallback<Object> callback) { callback.invoke(); }
    public void onActivityResult(int requestCode, int resultCode, Intent data, ResultCallback<Object> callback) { callback.invoke(); }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, ResultCallback<Object> callback) { callback.invoke(); }
    public void onConfigurationChanged(Configuration newConfig, ResultCallback<Object> callback) { callback.invoke(); }
    public void onLowMemory(ResultCallback<Object> callback) { callback.invoke(); }
    public void onTrimMemory(int level, ResultCallback<Object> callback) { callback.invoke(); }
    public void onWindowFocusChanged(boolean hasFocus, ResultCallback<Object> callback) { callback.invoke(); }
    public void onPointerCaptureChanged(boolean hasCapture, ResultCallback<Object> callback) { callback.invoke(); }
    /**
     * Invoking the callback lets Activity's back handling run, which finishes the host by default.
     */
    public void onBackPressed(ResultCallback<Object> callback) { callback.invoke(); }
    /**
     * The boolean methods unbox the callback's Boolean. HostActivity's callbacks box super's
     * primitive result, so they never return null.
     */
    public boolean dispatchKeyEvent(KeyEvent event, ResultCallback<Boolean> callback) { return callback.invoke(); }
    public boolean onKeyDown(int keyCode, KeyEvent event, ResultCallback<Boolean> callback) { return callback.invoke(); }
    public boolean onKeyUp(int keyCode, KeyEvent event, ResultCallback<Boolean> callback) { return callback.invoke(); }
    public boolean dispatchTouchEvent(MotionEvent event, ResultCallback<Boolean> callback) { return callback.invoke(); }
    public boolean onTouchEvent(MotionEvent event, ResultCallback<Boolean> callback) { return callback.invoke(); }
    public boolean onGenericMotionEvent(MotionEvent event, ResultCallback<Boolean> callback) { return callback.invoke(); }
}
