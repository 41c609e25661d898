/*
 * Assigns each of the dialog's injected collaborators by writing straight to its package-private
 * fields: the two adapters, the two list view models, and the layout manager and decoration
 * providers. It must share the dialog's package for that access. Every setter has to run before
 * onViewCreated, which dereferences all six fields.
 */
package com.prolificinteractive.user.attributes;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.RecyclerViewModel;

import javax.inject.Provider;

public final class AttributeDialogFieldSetter {
  public static void setPrimaryBinding(AttributeDialog instance,
      RecyclerViewModel primaryBinding) {
    instance.primaryBinding = primaryBinding;
  }

  public static void setSecondaryBinding(AttributeDialog instance,
      RecyclerViewModel secondaryBinding) {
    instance.secondaryBinding = secondaryBinding;
  }

  public static void setPrimaryAdapter(AttributeDialog instance,
      OptionAttributeAdapter primaryAdapter) {
    instance.primaryAdapter = primaryAdapter;
  }

  public static void setSecondaryAdapter(AttributeDialog instance,
      ButtonAttributeAdapter secondaryAdapter) {
    instance.secondaryAdapter = secondaryAdapter;
  }

  /**
   * A provider rather than one instance, because onViewCreated asks it for a separate layout
   * manager for each list.
   */
  public static void setLayoutManagerProvider(AttributeDialog instance,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManagerProvider = layoutManagerProvider;
  }

  public static void setUtilsProvider(AttributeDialog instance,
      Provider<SpacingDecoration> utilsProvider) {
    instance.utilsProvider = utilsProvider;
  }
}
