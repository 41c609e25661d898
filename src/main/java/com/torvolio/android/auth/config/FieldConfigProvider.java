/*
 * Dagger factory that hands out a new FieldConfig on every get() call, by way of create() and
 * newInstance().
 */
package com.torvolio.android.auth.config;

import dagger.internal.Factory;

public final class FieldConfigProvider implements Factory<FieldConfig> {
  @Override
  public FieldConfig get() {
    return create();
  }
  
  public static FieldConfig newInstance() {
    return new FieldConfig();
  }
  
  public FieldConfig create() {
    return newInstance();
  }
}
