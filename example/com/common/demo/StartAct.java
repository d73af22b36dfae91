/*
 * Start template that shows a loading text and then signals that start is finished, which lets
 * ActManager switch to the game template.
 */
package com.common.demo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.common.common.act.v2.ActManager;
import com.common.common.act.v2.template.StartActTemplate;

import bridge.ResultCallback;

/**
 * The example game's start page: it shows a screen, then signals that start is finished.
 */
public class StartAct extends StartActTemplate {

    @Override
    public void onCreate(Bundle savedInstanceState, ResultCallback<Object> callback) {
        // Runs the host's super.onCreate before the screen is set.
        callback.invoke();
        TextView screen = new TextView(ActManager.getInstance().getActivity());
        screen.setText("Loading...");
        setContentView(screen);
        System.out.println("StartAct: shows \"Loading...\"");
        // Posting to the main looper defers the signal until after onCreate returns, so the switch
        // never happens inside this onCreate.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                System.out.println("StartAct: start is finished");
                notifyStartFinished();
            }
        });
    }
}
