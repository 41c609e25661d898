/*
 * Each create method pairs a fetcher, which turns a key into an API call, with the given memory
 * policy, and opens a Store that caches one value per key until the policy expires it. Some
 * fetchers pass the key straight to the API, some choose an endpoint from session state or the
 * key's type, and the shop-view fetcher ignores its key. createStoreConfig builds the five-minute
 * policy that the Dagger factories in this package hand to these methods.
 */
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
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.MemoryPolicy;
import com.nytimes.android.external.store3.base.impl.Store;
import com.nytimes.android.external.store3.base.impl.StoreBuilder;
import com.nytimes.android.external.store3.base.Fetcher;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/*
 * Provides a pre-configured set of local caches using the Store library.
 */
public class Stores {

    static Store<Follow, String> createFollowStore(TorvolioApi api, MemoryPolicy config) {
        return StoreBuilder.<String, Follow>key()
                .fetcher((Fetcher<Follow, String>) api::getFollow)
                .memoryPolicy(config)
                .open();
    }

    static Store<LaunchProductSearch, String> createSearchStore(TorvolioApi api, MemoryPolicy config) {
        // The raw Fetcher cast lets the untyped Single from fetchSearch serve as the Store's fetch
        // result. The key is used as the page argument.
        return StoreBuilder.<String, LaunchProductSearch>key()
                .fetcher((Fetcher) page -> fetchSearch(api, (String) page))
                .memoryPolicy(config)
                .open();
    }

    private static Single fetchSearch(TorvolioApi api, String page) {
        // Only page varies; the other arguments are fixed literals. So the same page always
        // produces the same request and maps to the same cache entry.
        return api.searchLaunchProducts(page, "0", "50", new LinkedHashMap<>(), false);
    }

    static Store<LaunchProduct, BarCode> createLaunchProductStore(
            TorvolioApi api, MemoryPolicy config, UserDataStore session) {
        // BarCode keys carry both a type and a key. fetchLaunchProducts uses both when the user is
        // logged in and only the type otherwise.
        return StoreBuilder.<LaunchProduct>barcode()
                .fetcher((Fetcher) key -> fetchLaunchProducts(session, api, (BarCode) key))
                .memoryPolicy(config)
                .open();
    }

    private static Single fetchLaunchProducts(
            UserDataStore session, TorvolioApi api, BarCode key) {
        // Checked on every fetch, not when the Store is built. Example: a BarCode with type A and
        // key B calls getRaffleProduct(A, B) when logged in and getLaunchDetails(A) when not.
        // Either result is cached under that same BarCode.
        if (session.isAuthenticated()) {
            return api.getRaffleProduct(key.getType(), key.getKey());
        } else {
            return api.getLaunchDetails(key.getType());
        }
    }

    static Store<Basket, String> createBasketStore(TorvolioApi api, MemoryPolicy config, UserDataStore store) {
        return StoreBuilder.<String, Basket>key()
                .fetcher((Fetcher) id -> fetchBasket(store, api, (String) id))
                .memoryPolicy(config)
                .open();
    }

    private static Single fetchBasket(UserDataStore store, TorvolioApi api, String id) {
        // Anonymous users get getBasket with no id, so the String key is ignored. Logged-in users
        // get the basket for that key. In both cases the result is filed under the key that was
        // requested.
        if (!store.isAuthenticated()) {
            return api.getBasket();
        } else {
            return api.getBasketById(id);
        }
    }

    static Store<TorvolioCart, String> createCartStore(TorvolioApi api, MemoryPolicy config) {
        // The key is passed straight to getCartByUser.
        return StoreBuilder.<String, TorvolioCart>key()
                .fetcher((Fetcher<TorvolioCart, String>) api::getCartByUser)
                .memoryPolicy(config)
                .open();
    }

    static Store<TorvolioShopView, String> createShopViewStore(TorvolioApi api, MemoryPolicy config) {
        // Every key fetches the same shop view, yet each distinct key keeps its own cached copy
        // and expiry.
        return StoreBuilder.<String, TorvolioShopView>key()
                .fetcher((Fetcher) key -> fetchShopView(api, (String) key))
                .memoryPolicy(config)
                .open();
    }

    private static Single fetchShopView(TorvolioApi api, String key) {
        // The key parameter is accepted only to fit the fetcher signature and plays no part in the
        // request.
        return api.getShopView();
    }

    static Store<List<ShortMyLaunchProduct>, BarCode> createMyLaunchProductsStore(TorvolioApi api, MemoryPolicy config) {
        // Declared as Fetcher<Object, BarCode>, then assigned to a raw Fetcher, so it fits the
        // List-typed builder without a type mismatch.
        Fetcher fetcher = (Fetcher<Object, BarCode>) key -> fetchMyLaunchProducts(api, key);
        return StoreBuilder.<List<ShortMyLaunchProduct>>barcode().fetcher(fetcher)
                .memoryPolicy(config)
                .open();
    }

    private static Single fetchMyLaunchProducts(TorvolioApi api, BarCode key) {
        // Putting the literal first means a null type falls to the else branch instead of
        // throwing. Example: type "wins" with key K calls getMyRaffles(K), and any other type with
        // key K calls getMyLaunchProducts(K).
        if ("wins".equals(key.getType())) {
            return api.getMyRaffles(key.getKey());
        } else {
            return api.getMyLaunchProducts(key.getKey());
        }
    }

    static Store<Loyalty, String> createLoyaltyStore(TorvolioApi api, MemoryPolicy config) {
        return StoreBuilder.<String, Loyalty>key()
                .fetcher((Fetcher<Loyalty, String>) api::getLoyalty)
                .memoryPolicy(config)
                .open();
    }

    static MemoryPolicy createStoreConfig() {
        // Each call builds a new policy. Under it, a value written at time t is refetched on the
        // first get after t plus five minutes.
        return MemoryPolicy.builder()
                .setExpireAfterWrite(5L)
                .setExpireAfterTimeUnit(TimeUnit.MINUTES)
                .build();
    }
}
