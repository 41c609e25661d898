/*
 * Dagger factory for a tap listener. get reads the current fragment from the provider and
 * delegates to the module, which returns the fragment cast to ItemTapListener. The static create
 * builds the factory, and the static provide method can also be called directly. Both paths fail
 * through checkNotNullFromProvides if the module returns null.
 */
package com.torvolio.android.notification.di;

import com.torvolio.android.api.entities.olapic.OlapicStyliticsListModel;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.notification.NotificationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OlapicModelFactory
    implements Factory<ItemTapListener<OlapicStyliticsListModel>> {
  private final NotificationModule module;

  private final Provider<NotificationFragment> controllerProvider;

  public OlapicModelFactory(NotificationModule module,
      Provider<NotificationFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ItemTapListener<OlapicStyliticsListModel> get() {
    return createOlapicModel();
  }

  public ItemTapListener<OlapicStyliticsListModel> createOlapicModel() {
    // The provider is queried on every call, so the result follows whichever fragment instance the
    // provider returns at that moment.
    return provideOlapicModel(module, controllerProvider.get());
  }

  public static OlapicModelFactory create(NotificationModule module,
      Provider<NotificationFragment> controllerProvider) {
    return new OlapicModelFactory(module, controllerProvider);
  }

  public static ItemTapListener<OlapicStyliticsListModel> provideOlapicModel(
      NotificationModule module, NotificationFragment controller) {
    // Throws instead of returning null, so a module method yielding null fails at the point of
    // injection.
    return Preconditions.checkNotNullFromProvides(module.provideOlapicModel(controller));
  }

}
