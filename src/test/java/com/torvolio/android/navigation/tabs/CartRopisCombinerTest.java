/*
 * Checks CartRopisCombiner.combine, which merges a cart LiveData and a reserve-in-store item list
 * into one LiveData of pairs. The observer collects every emission, so the list size counts pairs.
 * No pair comes while only the cart is set. One comes once both sides hold values, another comes
 * when the cart changes, and none comes when the item list goes back to null.
 */
package com.torvolio.android.navigation.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.api.entities.cart.TorvolioCart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bag badge reads cart and reserve-in-store items together: a pair only once both are known. */
@RunWith(RobolectricTestRunner.class)
public class CartRopisCombinerTest {

    @Test
    public void emitsOnlyWhenBothSidesHaveValues() {
        Gson gson = new Gson();
        MutableLiveData<TorvolioCart> cart = new MutableLiveData<>();
        MutableLiveData<List<RopisItem>> ropis = new MutableLiveData<>();
        LiveData<Pair<TorvolioCart, List<RopisItem>>> combined = CartRopisCombiner.combine(cart, ropis);
        List<Pair<TorvolioCart, List<RopisItem>>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every pair lands in seen in the order it is
        // emitted.
        combined.observeForever(seen::add);

        // Gson builds empty instances from "{}", so no constructor or field values are needed;
        // only object identity is compared below.
        TorvolioCart first = gson.fromJson("{}", TorvolioCart.class);
        cart.setValue(first);
        // The cart alone gives nothing, because the item list has not been set yet.
        assertEquals(0, seen.size());

        List<RopisItem> items = Collections.singletonList(gson.fromJson("{}", RopisItem.class));
        ropis.setValue(items);
        assertEquals(1, seen.size());
        // assertSame shows the pair carries the very objects set on the sources.
        assertSame(first, seen.get(0).getFirst());
        assertSame(items, seen.get(0).getSecond());

        // A later cart pairs with the items already known.
        TorvolioCart second = gson.fromJson("{}", TorvolioCart.class);
        cart.setValue(second);
        assertEquals(2, seen.size());
        assertSame(second, seen.get(1).getFirst());
        assertSame(items, seen.get(1).getSecond());

        // A null side blocks the pair.
        ropis.setValue(null);
        assertEquals(2, seen.size());
    }
}
