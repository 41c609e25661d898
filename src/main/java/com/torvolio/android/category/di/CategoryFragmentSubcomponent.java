/*
 * Dagger Android subcomponent that injects CategoryDetailsFragment, built through an
 * AndroidInjector.Builder bound to the fragment instance.
 */
package com.torvolio.android.category.di;

import com.torvolio.android.category.CategoryDetailsFragment;

public interface CategoryFragmentSubcomponent extends dagger.android.AndroidInjector<CategoryDetailsFragment> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<CategoryDetailsFragment> {

  }
}
