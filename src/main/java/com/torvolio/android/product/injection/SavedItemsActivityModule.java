/*
 * Registers a Dagger subcomponent that injects members into SavedItemsActivity_. A parent
 * component that includes this module builds the subcomponent through the nested factory, whose
 * create call binds the activity instance for injection.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.product.saveditems.SavedItemsActivity_;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {SavedItemsActivityModule.SavedItemsActivitySubcomponent.class})
public abstract class SavedItemsActivityModule {

  @Subcomponent
  public interface SavedItemsActivitySubcomponent
      extends AndroidInjector<SavedItemsActivity_> {
    @Subcomponent.Factory
    interface SavedItemsActivitySubcomponentFactory
        extends AndroidInjector.Factory<SavedItemsActivity_> {}
  }
}
