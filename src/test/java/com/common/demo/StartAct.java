/*
 * Serves as the start-side template in the host tests. Its static event log is shared with
 * GameAct, so one list shows the combined order of hooks. A test calls signalFinished to make the
 * host switch to the game template.
 */
package com.common.demo;

import android.os.Bundle;
import android.view.View;

import com.common.common.act.v2.ActManager;
import com.common.common.act.v2.template.StartActTemplate;

import java.util.ArrayList;
import java.util.List;

import bridge.ResultCallback;

/**
 * The tests' start template: it records what reaches it, in one log with the game template's.
 */
public class StartAct extends StartActTemplate {
    /**
     * Static and shared by both templates. HostActivityTest clears it before each test.
     */
    public static final List<String> EVENTS = new ArrayList<>();
    public final View content = new View(ActManager.getInstance().getActivity());

    @Override
    public void onCreate(Bundle savedInstanceState, ResultCallback<Object> callback) {
        EVENTS.add("start.onCreate");
        callback.invoke();
        // Shows its own view after completing the callback, so the launch test finds it as the
        // host's content child.
        setContentView(content);
    }

    @Override
    public void onPause(ResultCallback<Object> callback) {
        EVENTS.add("start.onPause");
        callback.invoke();
    }

    @Override
    public void onDetachedFromActivity() {
        EVENTS.add("start.detached");
    }

    /**
     * Lets a test trigger notifyStartFinished from outside the template.
     */
    public void signalFinished() {
        notifyStartFinished();
    }
}
