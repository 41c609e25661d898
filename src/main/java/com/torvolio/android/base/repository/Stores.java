package com.torvolio.android.base.repository;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.shop.TorvolioShopView;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.session.UserDataStore;
import com.nytimes.android.external.store3.a.a.a_2;
import com.nytimes.android.external.store3.a.a.c_2;
import com.nytimes.android.external.store3.a.a.j;
import com.nytimes.android.external.store3.a.a.k;
import com.nytimes.android.external.store3.a.b_2;

import io.reactivex.r;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/*
 * Provides a pre-configured set of local caches using the Store library.
 */
public class Stores {

    /**
     * FollowRepository keys this store by access token, and api::getFollow receives that token.
     */
    static j<Follow, String> createFollowStore(TorvolioApi api, c_2 config) {
        return k.b()
                .a((b_2<?, String>) api::getFollow)
                .a(config)
                .a();
    }

    static j<LaunchProductSearch, String> createSearchStore(TorvolioApi api, c_2 config) {
        return k.b()
                .a((b_2<Object, String>) page -> fetchSearch(api, page))
                .a(config)
                .a();
    }

    /**
     * Only the page varies per key. The other arguments are fixed, and each call gets its own new
     * map.
     */
    private static r fetchSearch(TorvolioApi api, String page) {
        return api.searchLaunchProducts(page, "0", "50", new LinkedHashMap<>(), false);
    }

    static j<LaunchProduct, a_2> createLaunchProductStore(
            TorvolioApi api, c_2 config, UserDataStore session) {
        return k.a()
                .a((b_2<Object, a_2>) key -> fetchLaunchProducts(session, api, key))
                .a(config)
                .a();
    }

    /**
     * Login state is read on every fetch, not when the store is built, so the branch follows
     * sign-in changes. Signed-out fetches use only key.b().
     */
    private static r fetchLaunchProducts(
            UserDataStore session, TorvolioApi api, a_2 key) {
        if (session.isAuthenticated()) {
            return api.getRaffleProduct(key.b(), key.a());
        } else {
            return api.getLaunchDetails(key.b());
        }
    }

    static j<Basket, String> createBasketStore(TorvolioApi api, c_2 config, UserDataStore store) {
        return k.b()
                .a((b_2<Object, String>) id -> fetchBasket(store, api, id))
                .a(config)
                .a();
    }

    /**
     * The condition is negated compared with fetchLaunchProducts. Signed-out fetches ignore id
     * entirely.
     */
    private static r fetchBasket(UserDataStore store, TorvolioApi api, String id) {
        if (!store.isAuthenticated()) {
            return api.getBasket();
        } else {
            return api.getBasketById(id);
        }
    }

    static j<TorvolioCart, String> createCartStore(TorvolioApi api, c_2 config) {
        return k.b()
                .a((b_2<?, String>) api::getCartByUser)
                .a(config)
                .a();
    }

    static j<TorvolioShopView, String> createShopViewStore(TorvolioApi api, c_2 config) {
        return k.b()
                .a((b_2<Object, String>) key -> fetchShopView(api, key))
                .a(config)
                .a();
    }

    /**
     * The key is unused, so every key fetches the same shop view.
     */
    private static r fetchShopView(TorvolioApi api, String key) {
        return api.getShopView();
    }

    /**
     * Like the launch product store, this a_2-keyed store starts from k.a(), while the
     * String-keyed ones start from k.b().
     */
    static j<List<ShortMyLaunchProduct>, a_2> createMyLaunchProductsStore(TorvolioApi api, c_2 config) {
        b_2 fetcher = (b_2<Object, a_2>) key -> fetchMyLaunchProducts(api, key);
        return k.a().a(fetcher)
                .a(config)
                .a();
    }

    /**
     * The string literal comes first, so a null key.b() falls to getMyLaunchProducts instead of
     * throwing.
     */
    private static r fetchMyLaunchProducts(TorvolioApi api, a_2 key) {
        if ("wins".equals(key.b())) {
            return api.getMyRaffles(key.a());
        } else {
            return api.getMyLaunchProducts(key.a());
        }
    }

    static j<Loyalty, String> createLoyaltyStore(TorvolioApi api, c_2 config) {
        return k.b()
                .a((b_2<?, String>) api::getLoyalty)
                .a(config)
                .a();
    }

    /**
     * The amount and unit are set separately: 5 with MINUTES is five minutes, and changing only
     * the unit to SECONDS would make it five seconds.
     */
    static c_2 createStoreConfig() {
        return c_2.a()
                .a(5L)
                .a(TimeUnit.MINUTES)
                .a();
    }
}
