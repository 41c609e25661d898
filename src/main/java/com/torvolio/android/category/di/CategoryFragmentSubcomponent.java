package com.torvolio.android.category.di;

import com.torvolio.android.category.CategoryDetailsFragment;

/**
 * Declares nothing beyond the extended types, and the Builder is empty too.
 */
public interface CategoryFragmentSubcomponent extends dagger.android.b_2<CategoryDetailsFragment> {

  abstract class Builder extends dagger.android.b_2.a_2<CategoryDetailsFragment> {

  }
}
