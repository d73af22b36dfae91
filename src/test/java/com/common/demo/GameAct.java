/*
 * Serves as the game-side template in the host tests. It appends each lifecycle and input hook it
 * receives to StartAct.EVENTS and keeps what it was given for identity checks. It completes the
 * callbacks of onCreate and onPause, answers key and touch events with true itself, and stores the
 * last common callback's function name with its map or list.
 */
package com.common.demo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.common.common.act.v2.ActManager;
import com.common.common.act.v2.template.GameActTemplate;
import com.common.game.CommonCallbackHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bridge.ResultCallback;

/**
 * The tests' game template: it records what reaches it, and answers key and touch events itself.
 */
public class GameAct extends GameActTemplate implements CommonCallbackHandler {
    /**
     * Built from whatever activity the manager holds when the template is constructed. Tests
     * compare it with the host's content child.
     */
    public final View content = new View(ActManager.getInstance().getActivity());
    /**
     * Keeps the exact Bundle passed to onCreate, so a test can check it by identity.
     */
    public Bundle created;
    /**
     * Set by either common callback. map and list each keep only their own callback's last value.
     */
    public String function;
    public HashMap<String, Object> map;
    public List<Map<String, String>> list;

    @Override
    public void preInit() { StartAct.EVENTS.add("game.preInit loading=" + ActManager.getInstance().isLoading()); }

    @Override
    public void preOnCreateBeforeSuper(Bundle savedInstanceState) { StartAct.EVENTS.add("game.preOnCreateBeforeSuper"); }

    @Override
    public void preOnCreate(Bundle savedInstanceState) { StartAct.EVENTS.add("game.preOnCreate"); }

    @Override
    public void onCreate(Bundle savedInstanceState, ResultCallback<Object> callback) {
        StartAct.EVENTS.add("game.onCreate");
        created = savedInstanceState;
        // Completes the callback first, then shows its own view, which the switch test then finds
        // as the host's content child.
        callback.invoke();
        setContentView(content);
    }

    @Override
    public void onStart(ResultCallback<Object> callback) { StartAct.EVENTS.add("game.onStart"); }

    @Override
    public void onResume(ResultCallback<Object> callback) { StartAct.EVENTS.add("game.onResume"); }

    @Override
    public void onPause(ResultCallback<Object> callback) {
        StartAct.EVENTS.add("game.onPause");
        callback.invoke();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus, ResultCallback<Object> callback) { StartAct.EVENTS.add("game.focus=" + hasFocus); }

    @Override
    public void onBackPressed(ResultCallback<Object> callback) { StartAct.EVENTS.add("game.onBackPressed"); }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event, ResultCallback<Boolean> callback) {
        StartAct.EVENTS.add("game.onKeyDown " + keyCode);
        // Returning true is what the host's onKeyDown passes back to the test.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, ResultCallback<Boolean> callback) {
        StartAct.EVENTS.add("game.dispatchTouchEvent");
        return true;
    }

    /**
     * Lets the second-host test see this template being detached.
     */
    @Override
    public void onDetachedFromActivity() { StartAct.EVENTS.add("game.detached"); }

    @Override
    public void commonCallbackByMap(String function, HashMap<String, Object> map) {
        this.function = function;
        this.map = map;
    }

    @Override
    public void commonCallbackByList(String function, List<Map<String, String>> list) {
        this.function = function;
        this.list = list;
    }
}
