/*
 * Runs the whole program once as a Robolectric JVM test. It creates the host activity, which hands
 * its lifecycle to ActManager and the templates, and prints which template is running. It then
 * calls the callback dispatcher as the SDK would. There are no assertions: the printed lines are
 * the output.
 */
package com.common.demo;

import com.common.common.act.v2.ActManager;
import com.common.common.act.v2.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import sdk.callback.SdkCallbackDispatcher;

/**
 * Starts the host activity under Robolectric with this example's templates, then plays the SDK's
 * part: it sends the game a few callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() {
        // setup() runs the activity's create, start and resume steps, so HostActivity.onCreate has
        // set up ActManager before the next line reads it.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        System.out.println("Host: " + activity.getClass().getSimpleName() + " now runs "
                + ActManager.getInstance().getCurrentTemplate().getClass().getSimpleName());
        SdkCallbackDispatcher.getInstance().onGameLoginResult(0, "player-1");
        SdkCallbackDispatcher.getInstance().onVideoFinished(2);
        SdkCallbackDispatcher.getInstance().onPayFailed("order-7", -1, "cancelled");
        SdkCallbackDispatcher.getInstance().onFixOrdersByPlat(
                Collections.singletonList(Collections.singletonMap("orderId", "order-8")));
    }
}
