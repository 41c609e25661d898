/*
 * Builds a DeepLinkDispatcher from three link handlers plus a web fallback, all given a recording
 * ShopNavigator made with java.lang.reflect.Proxy. Each dispatch returns true when some handler or
 * the fallback takes the link. The calls list then shows which navigator method each link reached,
 * in dispatch order. Six links go in, and only five calls are expected: the custom-scheme link
 * returns false and records nothing. MParticle is started before dispatching so the event logged
 * for the tab link can be read back at the end.
 */
package com.torvolio.android.base.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.mparticle.MPEvent;
import com.torvolio.android.base.navigation.ShopNavigator;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkDispatcherTest {

    /**
     * Shared with the proxy's handler. The proxy appends to it on each navigator call, in order.
     */
    private final List<String> calls = new ArrayList<>();

    /** Records each navigation call as name[args]; withContext returns the same navigator. */
    private final ShopNavigator navigator = (ShopNavigator) Proxy.newProxyInstance(
            ShopNavigator.class.getClassLoader(), new Class<?>[] {ShopNavigator.class},
            (proxy, method, args) -> {
                // Returning the proxy itself lets a chain such as
                // withContext(context).navigateTo(...) record only the second call.
                if (method.getName().equals("withContext")) {
                    return proxy;
                }
                // Arrays.toString renders the arguments in brackets, so navigateTo(LAUNCH) becomes
                // "navigateTo[LAUNCH]".
                calls.add(method.getName() + Arrays.toString(args));
                // A null return suits void or object-returning methods. A method returning a
                // primitive would throw when the null is unboxed.
                return null;
            });

    @Test
    public void linksReachTheirHandlerAndOtherWebLinksFallBackToTheWebView() {
        Context context = RuntimeEnvironment.getApplication();
        MParticle.start(MParticleOptions.builder(context).build());
        // LinkedHashSet keeps the handlers in insertion order: bag, page, product.
        DeepLinkDispatcher dispatcher = DeepLinkDispatcherFactory.newInstance(
                new LinkedHashSet<>(Arrays.asList(
                        BagDeepLinkHandlerFactory.newInstance(navigator),
                        PageDeepLinkHandlerFactory.newInstance(navigator),
                        ProductDeepLinkHandlerFactory.newInstance(navigator))),
                new WebDeepLinkHandler(navigator));

        assertTrue(dispatcher.dispatch(context, Uri.parse("https://shop.example/bag"), null, null));
        // The launch query parameter sends the link to navigateTo(LAUNCH) and also logs the
        // tracked event checked at the end.
        assertTrue(dispatcher.dispatch(context, Uri.parse("https://shop.example/?launch=1"), null, null));
        assertTrue(dispatcher.dispatch(context, Uri.parse("https://shop.example/products/P-100"), null, null));
        // No handler takes the help link, so the web fallback records updateTitle with the full
        // link and an empty second argument.
        assertTrue(dispatcher.dispatch(context, Uri.parse("https://shop.example/help?q=1"), null, null));
        // A product link needs the id segment; without it, the link is not the product handler's.
        assertTrue(dispatcher.dispatch(context, Uri.parse("https://shop.example/products"), null, null));
        // The custom scheme matches no handler, and the web fallback does not take it either, so
        // dispatch returns false and the list gains nothing.
        assertFalse(dispatcher.dispatch(context, Uri.parse("torvolio://unknown/place"), null, null));

        assertEquals(Arrays.asList(
                "navigateToWithListener[BAG, BOPIS_BAG]",
                "navigateTo[LAUNCH]",
                "loadUrl[P-100, ECOMMERCE]",
                "updateTitle[https://shop.example/help?q=1, ]",
                "updateTitle[https://shop.example/products, ]"), calls);
        // The tab link is tracked under its query parameter's name.
        MPEvent tracked = (MPEvent) MParticle.getInstance().getLoggedEvents().get(0);
        // Index 0 is the first event logged after start, the one from the launch link.
        assertEquals("Deeplink-launch", tracked.getEventName());
    }
}
