/*
 * Merges two LiveData sources into one that emits pairs of their latest values. Each source update
 * is stored in its own reference cell and then both cells are checked, so a pair is emitted only
 * when neither holds null.
 */
package com.torvolio.android.base.utils.error;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;

public final class LiveDataCombineKt {
   // Emits a pair of the latest values once both sources have emitted a non-null value.
   public static final <A, B> LiveData<Pair<A, B>> combineLatest(LiveData<A> a, LiveData<B> b) {
      final MediatorLiveData result = new MediatorLiveData();
      final Ref.ObjectRef lastA = new Ref.ObjectRef();
      final Ref.ObjectRef lastB = new Ref.ObjectRef();
      result.addSource(a, it -> updateFirst(lastA, lastB, result, it));
      result.addSource(b, it -> updateSecond(lastB, lastA, result, it));
      return (LiveData)result;
   }

   private static final <A, B> void emitIfBothReady(Ref.ObjectRef<A> lastA, Ref.ObjectRef<B> lastB, MediatorLiveData<Pair<A, B>> result) {
      A first = lastA.element;
      B second = lastB.element;
      // A null from either source blocks emission until that source emits a non-null value again;
      // e.g. a emits 1 (nothing), b emits x gives (1, x), then a emits 2 gives (2, x).
      if (first != null && second != null) {
         result.setValue(new Pair(first, second));
      }

   }

   private static final void updateFirst(Ref.ObjectRef lastA, Ref.ObjectRef lastB, MediatorLiveData result, Object a) {
      lastA.element = a;
      emitIfBothReady(lastA, lastB, result);
   }

   private static final void updateSecond(Ref.ObjectRef lastB, Ref.ObjectRef lastA, MediatorLiveData result, Object b) {
      lastB.element = b;
      emitIfBothReady(lastA, lastB, result);
   }
}
