/*
 * Merges a cart LiveData and a ROPIS item-list LiveData into one LiveData of pairs. Each source
 * callback stores its latest value in a shared holder and emits a pair once both holders are
 * non-null. From then on, every update from either side emits a new pair with the other side's
 * last value. The static combine delegates to the single Combiner instance.
 */
package com.torvolio.android.navigation.tabs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.api.entities.cart.TorvolioCart;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CartRopisCombiner {
    public static final Combiner INSTANCE = new Combiner();

    public static final <A, B> LiveData<Pair<TorvolioCart, List<RopisItem>>> combine(
            final LiveData<TorvolioCart> a,
            final LiveData<List<RopisItem>> b
    ) {
        return INSTANCE.combine(a, b);
    }

    public static final class Combiner {

        /**
         * Private, so INSTANCE is the only Combiner.
         */
        private Combiner() {
        }

        public final <A, B> LiveData<Pair<TorvolioCart, List<RopisItem>>> combine(
                final LiveData<TorvolioCart> a,
                final LiveData<List<RopisItem>> b
        ) {
            Intrinsics.checkNotNullParameter(a, "a");
            Intrinsics.checkNotNullParameter(b, "b");
            // MediatorLiveData observes its sources only while it has active observers, so nothing
            // is combined until the result is observed.
            final MediatorLiveData<Pair<TorvolioCart, List<RopisItem>>> merged = new MediatorLiveData<>();
            // The Ref holders give the two lambdas mutable state that both of them read and write.
            final Ref.ObjectRef<TorvolioCart> lastA = new Ref.ObjectRef<>();
            final Ref.ObjectRef<List<RopisItem>> lastB = new Ref.ObjectRef<>();

            merged.addSource(a, (cart) -> {
                Intrinsics.checkNotNullParameter(lastA, "$lastA");
                Intrinsics.checkNotNullParameter(lastB, "$lastB");
                Intrinsics.checkNotNullParameter(merged, "$this_apply");

                lastA.element = cart;

                // Example: if the cart arrives first, nothing is emitted; when the list arrives,
                // pair(cart, list) is emitted; when the cart changes, pair(newCart, list) is
                // emitted.
                CartRopisCombiner.Combiner.emitIfReady(lastA, lastB, merged);
            });

            merged.addSource(b, (ropisItems) -> {
                Intrinsics.checkNotNullParameter(lastB, "$lastB");
                Intrinsics.checkNotNullParameter(lastA, "$lastA");
                Intrinsics.checkNotNullParameter(merged, "$this_apply");

                lastB.element = ropisItems;

                CartRopisCombiner.Combiner.emitIfReady(lastA, lastB, merged);
            });

            return merged;
        }

        // Emits the pair only once both sources have produced a value
        private static final void emitIfReady(
                Ref.ObjectRef<TorvolioCart> lastA,
                Ref.ObjectRef<List<RopisItem>> lastB,
                MediatorLiveData<Pair<TorvolioCart, List<RopisItem>>> merged
        ) {
            TorvolioCart a = lastA.element;
            List<RopisItem> b = lastB.element;

            // A null value from either source clears that side and holds back emission until a
            // non-null value arrives.
            if (a != null
                    && b != null) {

                merged.setValue(new Pair<>(a, b));
            }
        }
    }

}
