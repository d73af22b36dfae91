/*
 * Launcher activity with no behaviour of its own. In onCreate it stores the application context,
 * attaches ActManager and registers itself as the host. After that, every lifecycle, result,
 * configuration and input call goes to the matching ActManager method ending in 2. Each call
 * carries a ResultCallback whose invoke runs this class's super method, so the template handling
 * the call decides whether and when Activity's own code runs. The boolean input methods return
 * whatever ActManager returns.
 */
package com.common.common.act.v2;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.common.common.AppContext;

import bridge.Finishable;
import bridge.ResultCallback;

/**
 * The program's start and the manifest's launcher. It attaches ActManager, registers itself as the
 * host, and hands every lifecycle and input call to ActManager with a callback that runs its own
 * super method.
 */
public class HostActivity extends Activity implements Finishable {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The context is set first so that code run from onCreate2, such as AgeRestrictionUtil,
        // finds it. Before this line AppContext.getContext returns null.
        AppContext.setContext(this);
        // Attach and setHostRef come before onCreate2, so ActManager holds this activity as host
        // when onCreate is handed on. ActTemplate.finish later reads that host back.
        ActManager.attach(this);
        ActManager.getInstance().setHostRef(this);
        // super.onCreate runs only if a template invokes this callback. Android throws
        // SuperNotCalledException when onCreate returns without it. HostActivity.super reaches
        // Activity's method from the anonymous class, whereas calling onCreate itself would loop
        // back into this override.
        ActManager.getInstance().onCreate2(savedInstanceState, new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onCreate(savedInstanceState); return null; }
        });
    }

    @Override
    protected void onStart() {
        // As with onCreate, onStart, onRestart, onResume, onPause, onStop and onDestroy must reach
        // their super method through the callback, or Android throws SuperNotCalledException.
        ActManager.getInstance().onStart2(new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onStart(); return null; }
        });
    }

    @Override
    protected void onRestart() {
        ActManager.getInstance().onRestart2(new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onRestart(); return null; }
        });
    }

    @Override
    protected void onResume() {
        ActManager.getInstance().onResume2(new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onResume(); return null; }
        });
    }

    @Override
    protected void onPause() {
        ActManager.getInstance().onPause2(new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onPause(); return null; }
        });
    }

    @Override
    protected void onStop() {
        ActManager.getInstance().onStop2(new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onStop(); return null; }
        });
    }

    @Override
    protected void onDestroy() {
        ActManager.getInstance().onDestroy2(new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onDestroy(); return null; }
        });
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        ActManager.getInstance().onNewIntent2(intent, new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onNewIntent(intent); return null; }
        });
    }

    @Override
    protected void onSaveInstanceState(android.os.Bundle outState) {
        // The bundle goes to ActManager first. super.onSaveInstanceState writes the views' state
        // into that same bundle only if the callback runs.
        ActManager.getInstance().onSaveInstanceState2(outState, new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onSaveInstanceState(outState); return null; }
        });
    }

    @Override
    protected void onRestoreInstanceState(android.os.Bundle savedInstanceState) {
        ActManager.getInstance().onRestoreInstanceState2(savedInstanceState, new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onRestoreInstanceState(savedInstanceState); return null; }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // All three result values pass unchanged to both ActManager and super.
        ActManager.getInstance().onActivityResult2(requestCode, resultCode, data, new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onActivityResult(requestCode, resultCode, data); return null; }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // permissions and grantResults are parallel arrays: grantResults[i] is the result for
        // permissions[i].
        ActManager.getInstance().onRequestPermissionsResult2(requestCode, permissions, grantResults, new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onRequestPermissionsResult(requestCode, permissions, grantResults); return null; }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull android.content.res.Configuration newConfig) {
        ActManager.getInstance().onConfigurationChanged2(newConfig, new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onConfigurationChanged(newConfig); return null; }
        });
    }

    @Override
    public void onLowMemory() {
        ActManager.getInstance().onLowMemory2(new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onLowMemory(); return null; }
        });
    }

    @Override
    public void onTrimMemory(int level) {
        // level is one of Android's ComponentCallbacks2 trim levels and is passed through
        // unchanged.
        ActManager.getInstance().onTrimMemory2(level, new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onTrimMemory(level); return null; }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActManager.getInstance().onWindowFocusChanged2(hasFocus, new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onWindowFocusChanged(hasFocus); return null; }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        ActManager.getInstance().onPointerCaptureChanged2(hasCapture, new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onPointerCaptureChanged(hasCapture); return null; }
        });
    }

    @Override
    public void onBackPressed() {
        // Activity's onBackPressed finishes the activity by default. A template that does not
        // invoke the callback keeps the activity open.
        ActManager.getInstance().onBackPressed2(new ResultCallback<Object>() {
            @Override
            public Object invoke() { HostActivity.super.onBackPressed(); return null; }
        });
    }

    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        // The returned boolean tells Android whether the key was handled. If a template returns
        // without invoking the callback, super never dispatches the key to the views or to
        // onKeyDown and onKeyUp.
        return ActManager.getInstance().dispatchKeyEvent2(event, new ResultCallback<Boolean>() {
            @Override
            public Boolean invoke() { return HostActivity.super.dispatchKeyEvent(event); }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // By default the template's answer is super's result, which is false for keys Activity
        // does not use.
        return ActManager.getInstance().onKeyDown2(keyCode, event, new ResultCallback<Boolean>() {
            @Override
            public Boolean invoke() { return HostActivity.super.onKeyDown(keyCode, event); }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        return ActManager.getInstance().onKeyUp2(keyCode, event, new ResultCallback<Boolean>() {
            @Override
            public Boolean invoke() { return HostActivity.super.onKeyUp(keyCode, event); }
        });
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        // Touches reach the window's views only through super.dispatchTouchEvent. A template that
        // returns true without invoking the callback therefore swallows the touch.
        return ActManager.getInstance().dispatchTouchEvent2(event, new ResultCallback<Boolean>() {
            @Override
            public Boolean invoke() { return HostActivity.super.dispatchTouchEvent(event); }
        });
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // super.dispatchTouchEvent calls this only when no view consumed the event.
        return ActManager.getInstance().onTouchEvent2(event, new ResultCallback<Boolean>() {
            @Override
            public Boolean invoke() { return HostActivity.super.onTouchEvent(event); }
        });
    }

    @Override
    public boolean onGenericMotionEvent(android.view.MotionEvent event) {
        // Covers joystick, mouse and similar events. The result follows the same rule as the key
        // and touch methods.
        return ActManager.getInstance().onGenericMotionEvent2(event, new ResultCallback<Boolean>() {
            @Override
            public Boolean invoke() { return HostActivity.super.onGenericMotionEvent(event); }
        });
    }
}
