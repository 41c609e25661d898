/*
 * Uses a TestBackend per test, closed in tearDown, whose MockWebServer answers the API with queued
 * responses in request order. The first test shows that a Store's get serves a cached value from
 * memory, that fetch always goes to the server and that clear drops the entry. The second shows
 * that FollowRepository keeps a subscribed observer current: a successful follow change clears the
 * cached follows and refetches them. A failed change ends empty, with no refetch.
 */
package com.torvolio.android.base.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nytimes.android.external.store3.base.impl.Store;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.api.entities.user.Loyalty;

import io.reactivex.observers.TestObserver;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachesTest {
    /**
     * A new backend per test keeps the request counts and queues separate.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private static MockResponse follows(String... teamIds) {
        StringBuilder items = new StringBuilder();
        for (String id : teamIds) {
            // A comma goes before every item but the first. For example, follows("t1", "t2") gives
            // [{"id":"t1"},{"id":"t2"}], and no ids give an empty array.
            items.append(items.length() == 0 ? "" : ",").append("{\"id\":\"").append(id).append("\"}");
        }
        return new MockResponse().setBody("{\"customerId\":\"c1\",\"following\":[" + items + "]}");
    }

    @Test
    public void storeKeepsValuesInMemoryUntilFetchedOrCleared() throws Exception {
        Store<Loyalty, String> store = Stores.createLoyaltyStore(backend.api, Stores.createStoreConfig());
        // Queues one response each for the first get, the fetch and the get after clear. The
        // second get needs none.
        for (int i = 0; i < 3; i++) {
            backend.server.enqueue(new MockResponse().setBody("{\"awards\":[]}"));
        }

        store.get("c1").test().assertValueCount(1);
        // The second get is served from memory, so the server still counts one request.
        store.get("c1").test().assertValueCount(1);
        assertEquals("cached get asks the server once", 1, backend.server.getRequestCount());
        assertEquals("/users/c1/loyalty", backend.server.takeRequest().getPath());

        // fetch skips the cache and uses the second queued response. clear then empties the entry,
        // so the next get uses the third.
        store.fetch("c1").test().assertValueCount(1);
        store.clear("c1");
        store.get("c1").test().assertValueCount(1);
        assertEquals(3, backend.server.getRequestCount());
    }

    @Test
    public void followingFollowsTheServerAfterEachChange() throws Exception {
        // The token pref is the customer id that appears in the follow paths.
        backend.prefs.edit().putString("token", "c1").commit();
        FollowRepository repository = new FollowRepository(backend.api, backend.userStore,
                Stores.createFollowStore(backend.api, Stores.createStoreConfig()));
        // Responses in request order: the first follows, the answer to the POST, the refetch with
        // t2 included, and a 500 for the DELETE.
        backend.server.enqueue(follows("t1"));
        backend.server.enqueue(new MockResponse().setBody("{\"customerId\":\"c1\",\"following\":[]}"));
        backend.server.enqueue(follows("t1", "t2"));
        backend.server.enqueue(new MockResponse().setResponseCode(500));

        // The observer stays subscribed, so the later refetch reaches it as a second value.
        TestObserver<Boolean> following = repository.observeFollowing("t2").test();
        following.assertValues(false);
        assertEquals("/followers/c1", backend.server.takeRequest().getPath());

        TestObserver<Follow> followed = repository.setFollowing("t2", true).test();
        followed.assertValueCount(1);
        assertEquals("POST /raffles/t2/users/c1/follow HTTP/1.1", backend.server.takeRequest().getRequestLine());
        // The refetch after the POST lists t2, so the observer moves from false to true.
        following.assertValues(false, true);
        assertEquals("a change clears the cached follows", "/followers/c1", backend.server.takeRequest().getPath());

        // The DELETE gets the 500. The change emits no value and completes without an error.
        repository.setFollowing("t1", false).test().assertNoValues().assertComplete();
        assertEquals("DELETE", backend.server.takeRequest().getMethod());
        assertEquals("a failed change keeps the cache", 4, backend.server.getRequestCount());
        // All four requests have been taken, so a null within 100 ms shows that no fifth request
        // followed the failure.
        assertNull(backend.server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS));
    }
}
