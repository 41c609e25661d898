/*
 * Dagger factory that builds a LifecycleComponent tied to the saved items activity's lifecycle
 * through SavedItemsModule. It can be built with create or the constructor. get, provide and the
 * static method all end in the same module call, and that call must not return null.
 */
package com.torvolio.android.product.saveditems;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LifecycleComponentFactory implements Factory {
   private SavedItemsModule module;
   private Provider<SavedItemsActivity_> activityProvider;

   public LifecycleComponentFactory(SavedItemsModule module, Provider<SavedItemsActivity_> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static LifecycleComponentFactory create(SavedItemsModule module, Provider<SavedItemsActivity_> activityProvider) {
      return new LifecycleComponentFactory(module, activityProvider);
   }

   @Override
   public Object get() {
      return this.provide();
   }

   public LifecycleComponent provide() {
      // Each call asks the provider for the activity again, and the module wraps that activity's
      // lifecycle in a new LifecycleComponent each time.
      return provideLifecycleComponent(this.module, this.activityProvider.get());
   }

   public static LifecycleComponent provideLifecycleComponent(SavedItemsModule instance, SavedItemsActivity_ activity) {
      LifecycleComponent provided = instance.provideLifecycleComponent(activity);
      return Preconditions.checkNotNullFromProvides(provided);
   }
}
