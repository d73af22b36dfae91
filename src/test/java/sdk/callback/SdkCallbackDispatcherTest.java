/*
 * Launches the host activity under Robolectric and takes the game object it hosts. Each test then
 * calls the shared SdkCallbackDispatcher and reads back the game's function, map and list fields
 * to see which callback arrived and with what arguments.
 */
package sdk.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.common.common.act.v2.ActManager;
import com.common.common.act.v2.HostActivity;
import com.common.demo.GameAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SdkCallbackDispatcherTest {

    private GameAct game;

    @Before
    public void launch() {
        Robolectric.buildActivity(HostActivity.class).setup();
        // This lookup runs only after setup(), so the activity already exists; the cast fails if
        // the host is not a GameAct.
        game = (GameAct) ActManager.getInstance().getPluginHost();
    }

    @Test
    public void mapCallbacksReachTheGameByName() {
        SdkCallbackDispatcher.getInstance().onGameLoginResult(0, "user");
        assertEquals("loginCallback", game.function);
        assertEquals(0, game.map.get("code"));
        assertEquals("user", game.map.get("userInfo"));

        // Passing a time gives result 0 and adds actionTime, here 99.
        SdkCallbackDispatcher.getInstance().onVideoFinishedWithTime(3, 99L);
        assertEquals("afterVideo", game.function);
        assertEquals(0, game.map.get("result"));
        assertEquals(99L, game.map.get("actionTime"));
        // The same call without a time gives result 1 and no actionTime key, so the map from the
        // previous call is not reused.
        SdkCallbackDispatcher.getInstance().onVideoFinished(3);
        assertEquals(1, game.map.get("result"));
        assertFalse(game.map.containsKey("actionTime"));
    }

    @Test
    public void listCallbacksReachTheGameAsTheirRows() {
        List<Map<String, String>> orders = Collections.singletonList(Collections.singletonMap("orderId", "A1"));
        SdkCallbackDispatcher.getInstance().onFixOrdersByPlat(orders);
        assertEquals("getFixOrdersByPlatCallback", game.function);
        // assertSame means the game receives the same list object that was passed in.
        assertSame(orders, game.list);
    }

    @Test
    public void payFailureLeavesErrorCodeOutForMinusOne() {
        SdkCallbackDispatcher.getInstance().onPayFailed("A1", 7, "declined");
        assertEquals("payFailedCallback", game.function);
        assertEquals(7, game.map.get("errorCode"));
        // With -1 the map holds only orderId and msg, so errorCode is left out rather than set to
        // -1.
        SdkCallbackDispatcher.getInstance().onPayFailed("A1", -1, "x");
        HashMap<String, Object> expected = new HashMap<>();
        expected.put("orderId", "A1");
        expected.put("msg", "x");
        assertEquals(expected, game.map);
    }
}
