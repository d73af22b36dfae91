/*
 * Drives the host activity under Robolectric and checks how it runs its two page templates.
 * StartAct and GameAct append to one shared event list, and each test asserts its exact order.
 * Launching should run the start template inside the game template's pre-hooks. When the start
 * template signals it is done, the game template takes over, once only. Key, touch and back input
 * then goes to the game template. The tests also cover a package with no templates, finish
 * handling and a second host replacing the first.
 */
package com.common.common.act.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.common.demo.GameAct;
import com.common.demo.StartAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    @Before
    public void clearEvents() {
        // EVENTS is static and shared by both templates, so it must be emptied before each test or
        // earlier tests' entries would break the exact list comparisons.
        StartAct.EVENTS.clear();
    }

    /**
     * Returns the first child of the window's content frame. Tests compare it by identity with a
     * template's own view to see which template is showing.
     */
    private static View content(HostActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launchRunsStartTemplateWithGameHooksAroundItAndEndsLoading() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActManager manager = ActManager.getInstance();
        // The game template's pre-hooks bracket the start template's onCreate, and preInit sees
        // the loading flag still true.
        assertEquals(Arrays.asList("game.preInit loading=true", "game.preOnCreateBeforeSuper", "start.onCreate",
                "game.preOnCreate"), StartAct.EVENTS);
        StartAct start = (StartAct) manager.getCurrentTemplate();
        assertSame(start.content, content(activity));
        // Loading is over once setup returns, even though the start template is still current.
        assertFalse(manager.isLoading());
        assertSame(activity, manager.getHostActivity());
        // The plugin host is the game template from launch onwards, while the current template is
        // still the start one.
        assertTrue(manager.getPluginHost() instanceof GameAct);
    }

    /**
     * Reports a package name other than the demo's. Under it, the test expects the host to fail to
     * start.
     */
    public static class OtherPackageApp extends Application {
        @Override
        public String getPackageName() { return "com.common.nogame"; }
    }

    @Test
    @Config(application = OtherPackageApp.class)
    public void packageWithoutTemplatesFailsToStart() {
        try {
            Robolectric.buildActivity(HostActivity.class).setup();
            // fail() throws an AssertionError, which is not a RuntimeException, so it escapes the
            // catch and fails the test if setup did not throw.
            fail();
        } catch (RuntimeException e) {
            assertEquals("Act 页面模板加载异常，请联系平台开发", e.getMessage());
        }
    }

    @Test
    public void startFinishedSwitchesToGameTemplateOnce() {
        Bundle saved = new Bundle();
        // The same Bundle object is passed as savedInstanceState, so its identity can be checked
        // at the game template's onCreate.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup(saved).get();
        ActManager manager = ActManager.getInstance();
        StartAct start = (StartAct) manager.getCurrentTemplate();
        GameAct game = (GameAct) manager.getPluginHost();
        StartAct.EVENTS.clear();

        start.signalFinished();
        // Switching pauses the start template, then runs the game template's create, start, resume
        // and window focus, in that order.
        assertEquals(Arrays.asList("start.onPause", "game.onCreate", "game.onStart", "game.onResume",
                "game.focus=true"), StartAct.EVENTS);
        assertSame(saved, game.created);
        assertSame(game, manager.getCurrentTemplate());
        assertSame(game.content, content(activity));

        StartAct.EVENTS.clear();
        // A second finish signal must not switch again, so no events are expected.
        start.signalFinished();
        assertTrue(StartAct.EVENTS.isEmpty());

        // The game template's onKeyDown and dispatchTouchEvent return true, and the host passes
        // that result back.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        long now = SystemClock.uptimeMillis();
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        activity.onBackPressed();
        assertEquals(Arrays.asList("game.onKeyDown " + KeyEvent.KEYCODE_A, "game.dispatchTouchEvent",
                "game.onBackPressed"), StartAct.EVENTS);
        // Back press goes only to the game template, so the host does not finish.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void templateFinishFinishesHostUnlessSoftFinishIsOn() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        StartAct start = (StartAct) ActManager.getInstance().getCurrentTemplate();
        // With soft finish on, finishing the start template leaves the host running. Finishing the
        // game template then finishes the host.
        start.enableSoftFinish();
        start.finish();
        assertFalse(activity.isFinishing());
        ((GameAct) ActManager.getInstance().getPluginHost()).finish();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondActivityDetachesFirstOnesTemplates() {
        Robolectric.buildActivity(HostActivity.class).setup();
        StartAct.EVENTS.clear();
        ActivityController<HostActivity> second = Robolectric.buildActivity(HostActivity.class).create();
        // Creating a second host detaches the first one's templates, start before game, and the
        // manager then points at the new host.
        assertEquals("start.detached", StartAct.EVENTS.get(0));
        assertEquals("game.detached", StartAct.EVENTS.get(1));
        assertSame(second.get(), ActManager.getInstance().getHostActivity());
    }
}
