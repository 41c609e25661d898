/*
 * Factory that builds a new SizeListModel around an adapter from the provider on each get or
 * create call; the static create wraps an adapter the caller supplies.
 */
package com.prolificinteractive.user.sizepicker.adapter;

public final class SizeListModelFactory implements dagger.internal.Factory {
  private javax.inject.Provider<SizeAdapter> provider;

  public SizeListModelFactory(javax.inject.Provider<SizeAdapter> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return create();
  }

  public SizeListModel create() {
    return create(this.provider.get());
  }

  public static SizeListModel create(SizeAdapter adapter) {
    return new SizeListModel(adapter);
  }

}
