package com.torvolio.android.auth.config;

import dagger.a.e_2;

/**
 * Every get call returns a new FieldConfig; nothing is cached.
 */
public final class FieldConfigProvider implements e_2<FieldConfig> {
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
