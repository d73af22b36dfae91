/*
 * Checks the server-to-server banner adapter. A local HTTP server records the win and loss notice
 * paths. The first bid only starts init, and the second returns a request carrying ids, slot
 * values and the SDK bidding token. A bid result supplies markup and a price. Loading and showing
 * then put the markup text in the frame. Clearing the cache removes it and reports a close.
 * Without a bid result, load and show both fail.
 */
package com.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.vungle.ads.VungleAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import bidding.BidRequest;
import bidding.BidResult;

@RunWith(RobolectricTestRunner.class)
public class VungleS2SBannerAdapterTest {

    @Test
    public void bidsAfterInitThenLoadsTheWinningMarkupShowsAndClears() throws Exception {
        final BlockingQueue<String> notices = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, read back from the server address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                notices.add(exchange.getRequestURI().getPath());
                // Answers 204 with length -1, meaning an empty body, then closes the exchange.
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        BannerEvents frame = new BannerEvents();
        VungleS2SBannerAdapter adapter = new VungleS2SBannerAdapter(frame.container, frame.activity,
                BannerEvents.adz(), BannerEvents.plat(790, "app2,banner2"), frame);
        try {
            // The first bid returns null while init starts. The second must build the request.
            assertNull(adapter.startBid());
            BidRequest bid = adapter.startBid();
            // Expected values: app id and placement from the id string, then "7", the platform id
            // 790 as text, instl 0, and the slot code and type from BannerEvents.adz().
            assertEquals(Arrays.asList("app2", "banner2", "7", "790", 0, "banner_zone", 0), Arrays.asList(bid.getAppId(),
                    bid.getPlacementId(), bid.getPlatId(), bid.getAdzTag(), bid.getInstl(), bid.getzKey(), bid.getAdzType()));
            assertNotNull(bid.getToken());
            assertEquals(VungleAds.getBiddingToken(frame.activity), bid.getToken());

            // Markup "Play now" at price 1.5, with win and loss URLs on the local server.
            adapter.onBidResult(new BidResult("Play now", 1.5, base + "/win", base + "/loss"));
            // A win must hit the win URL. poll waits up to ten seconds because the request reaches
            // the server on another thread.
            adapter.receiveBidResult(true, 0, null, null);
            assertEquals("/win", notices.poll(10, TimeUnit.SECONDS));
            // A loss to another bidder at 1.2 must hit the loss URL.
            adapter.receiveBidResult(false, 1.2, "other", null);
            assertEquals("/loss", notices.poll(10, TimeUnit.SECONDS));
        } finally {
            // Stopped in finally, so the port is released even if an assertion above fails.
            server.stop(0);
        }

        assertTrue(adapter.startRequestAd());
        adapter.startShowAd();
        // The winning markup is shown as a TextView, the frame's first child.
        TextView banner = (TextView) frame.container.getChildAt(0);
        assertEquals("Play now", banner.getText().toString());
        banner.performClick();
        // Clearing the cache removes the banner and reports a close.
        adapter.onFinishClearCache();
        assertEquals(0, frame.container.getChildCount());
        // The bid price is reported before load success, then show, click and close.
        assertEquals(Arrays.asList("price:1.5", "success", "show", "click", "close"), frame.events);
    }

    @Test
    public void showingWithoutAnAdReportsThePlayFailureAndACloseAfterTheLoadFailure() {
        BannerEvents frame = new BannerEvents();
        VungleS2SBannerAdapter adapter = new VungleS2SBannerAdapter(frame.container, frame.activity,
                BannerEvents.adz(), BannerEvents.plat(790, "app2,banner2"), frame);
        // With no bid result, startRequestAd still returns true, and the load failure goes to the
        // listener.
        assertTrue(adapter.startRequestAd());
        adapter.startShowAd();
        assertEquals(0, frame.container.getChildCount());
        // Load fails on empty markup, and showing then reports error 10003 followed by a close,
        // with nothing added to the frame.
        assertEquals(Arrays.asList("fail:Empty ad markup for placement null",
                "showError:10003:Banner ad not loaded for placement null", "close"), frame.events);
    }
}
