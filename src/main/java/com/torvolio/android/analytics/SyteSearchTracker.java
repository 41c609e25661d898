/*
 * Reports visual-search and shopping events to the Syte SDK. The constructor builds one client
 * from a configuration with account values and an en_US locale. Each method wraps its arguments in
 * one event object and fires it through that client, and does nothing while the client is null.
 * The cart and order methods first convert cart items into SyteProduct entries with toSyteItems
 * and report their totals in USD.
 */
package com.torvolio.android.analytics;

import android.content.Context;

import com.torvolio.android.analytics.events.EventBBClick;
import com.torvolio.android.analytics.events.EventBBShowLayout;
import com.torvolio.android.analytics.events.EventBBShowResults;
import com.torvolio.android.analytics.events.EventCheckoutComplete;
import com.torvolio.android.analytics.events.EventCheckoutStart;
import com.torvolio.android.analytics.events.EventDiscoveryButtonClick;
import com.torvolio.android.analytics.events.EventDiscoveryButtonImpression;
import com.torvolio.android.analytics.events.EventOfferClick;
import com.torvolio.android.analytics.events.EventPageView;
import com.torvolio.android.analytics.events.EventProductsAddedToCart;
import com.torvolio.android.analytics.events.SyteProduct;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.lantalio.ai.android_sdk.Syte;
import com.lantalio.ai.android_sdk.SyteConfiguration;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SyteSearchTracker {
    /**
     * Each method copies the client into a local before using it, and a null client makes every
     * method a no-op.
     */
    private Syte syteClient;

    public SyteSearchTracker(Context context) {
        SyteConfiguration configuration = new SyteConfiguration(context, "YOUR_SYTE_ACCOUNT_ID", "YOUR_SYTE_SIGNATURE");

        // Set on the configuration before Syte.newInstance builds the client from it.
        configuration.setLocale("en_US");
        this.syteClient = Syte.newInstance(configuration);
    }

    public final void searchSimilarFromPdp(String filename, String title, String pageName) {
        Syte client = this.syteClient;
        if(client != null) {
            // Shares the fixed "PDP-button" value with searchByImagePdp, which fires the matching
            // impression event.
            client.fireEvent(new EventDiscoveryButtonClick(filename, "PDP-button", title, pageName));
        }

    }

    public final void searchByImagePdp(String filename, String title, String pageName) {
        Syte client = this.syteClient;
        if(client != null) {
            client.fireEvent(new EventDiscoveryButtonImpression(filename, "PDP-button", title, pageName));
        }

    }

    public final void searchImageAtIndex(String filename, int position, String pageName) {
        Syte client = this.syteClient;
        if(client != null) {
            client.fireEvent(new EventBBShowLayout(filename, position, pageName));
        }

    }

    public final void searchImageWithFilters(String filename, String category, String gender, String type, int position, String pageName) {
        Syte client = this.syteClient;
        if(client != null) {
            client.fireEvent(new EventBBClick(filename, category, gender, type, position, pageName));
        }

    }

    public final void searchImageInCategory(String filename, String category, int position, String pageName) {
        Syte client = this.syteClient;
        if(client != null) {
            client.fireEvent(new EventBBShowResults(filename, category, position, pageName));
        }

    }

    public final void searchByProductDetails(String itemId, String category, int position, String pageName) {
        Syte client = this.syteClient;
        if(client != null) {
            client.fireEvent(new EventOfferClick(itemId, category, position, pageName));
        }

    }

    public final void searchByUrl(String url, String pageName) {
        Syte client = this.syteClient;
        if(client != null) {
            client.fireEvent(new EventPageView(url, pageName));
        }

    }

    public final void searchCartItem(String itemId, int quantity, double price, String pageName) {
        Syte client = this.syteClient;
        if(client != null) {
            // Wraps one product in a one-element list, passing quantity and price through as
            // given.
            List<SyteProduct> syteItems = CollectionsKt.listOf(new SyteProduct(itemId, quantity, price));
            client.fireEvent(new EventProductsAddedToCart(new EventProductsAddedToCart.CartData(syteItems), pageName));
        }

    }

    public final void searchCart(TorvolioCart cart, String pageName) {
        List<SyteProduct> syteItems;
        List<TorvolioCartItem> cartItems = cart.getCartItems();
        // A null item list becomes an empty list below instead of failing. The conversion runs
        // even when the client is null.
        if(cartItems != null) {
            syteItems = toSyteItems(cartItems);
        }
        else {
            syteItems = null;
        }

        Syte client = this.syteClient;
        if(client != null) {
            // A null cart total is reported as 0.0. For example, a cart with no total and no items
            // fires a checkout start of 0.0 USD with an empty list. The currency is fixed, as in
            // searchOrder.
            double total = 0.0d;
            Double cartTotal = cart.getTotal();
            if(cartTotal != null) {
                total = cartTotal;
            }

            String currencyISO = "USD";
            List<SyteProduct> items = syteItems;
            if(syteItems == null) {
                items = CollectionsKt.emptyList();
            }

            client.fireEvent(new EventCheckoutStart(new EventCheckoutStart.CheckoutStartData(total, currencyISO, items), pageName));
        }

    }

    public final void searchOrder(TorvolioOrder order, String pageName) {
        // getOrderItems must be non-null, because toSyteItems iterates it without a check. The
        // order total and id are passed exactly as returned.
        List<SyteProduct> syteItems = toSyteItems(order.getOrderItems());
        Syte client = this.syteClient;
        if(client != null) {
            String id = order.getId();
            client.fireEvent(new EventCheckoutComplete(new EventCheckoutComplete.CheckoutCompleteData(order.getTotal(), id, "USD", syteItems), pageName));
        }

    }

    private final List<SyteProduct> toSyteItems(List<TorvolioCartItem> cartItems) {
        // For a List, collectionSizeOrDefault returns its size, so the capacity fits exactly. The
        // 10 applies only to iterables that are not collections.
        List<SyteProduct> syteItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cartItems, 10));

        for(TorvolioCartItem item : cartItems) {
            // Produces one entry per cart line, in list order, with no merging of lines that share
            // a master id.
            syteItems.add(new SyteProduct(item.getMasterId(), item.getQuantity(), item.getTotalPrice()));
        }

        return syteItems;
    }
}
