/*
 * Checks that CheckoutState's promo code LiveData delivers each value once: an observer added
 * after delivery gets nothing, and a later value reaches only one observer. Both observers use
 * owners already in RESUMED, so LiveData treats them as active. The main looper is idled after
 * each step so any posted delivery runs before the assertions.
 */
package com.torvolio.android.base.repository;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CheckoutStateTest {

    /**
     * Builds an owner whose registry is moved straight to RESUMED. LiveData only dispatches to
     * observers whose owner is at least STARTED, so without this nothing would be delivered.
     */
    private static LifecycleOwner resumedOwner() {
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    @Test
    public void eachCheckoutValueReachesOneObserverOnce() {
        CheckoutState state = new CheckoutState();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        state.getPromoCode().observe(resumedOwner(), first::add);

        state.setPromoCode("SAVE10");
        ShadowLooper.idleMainLooper();
        assertEquals("[SAVE10]", first.toString());

        // A value already delivered is not delivered again to an observer that comes later.
        state.getPromoCode().observe(resumedOwner(), second::add);
        ShadowLooper.idleMainLooper();
        assertEquals("[]", second.toString());

        // Two observers share one pending flag, so a new value reaches only one of them.
        state.setPromoCode("SAVE20");
        ShadowLooper.idleMainLooper();
        // first already holds SAVE10, so if SAVE20 reaches exactly one observer the lists hold 1 +
        // 1 = 2 entries; 3 would mean both got it.
        assertEquals(2, first.size() + second.size());
    }
}
