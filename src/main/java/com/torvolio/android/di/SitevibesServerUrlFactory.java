/*
 * Hands the Sitevibes ServerUrlProvider from ApiModule to the Dagger graph, and a null result
 * throws a NullPointerException at once.
 */
package com.torvolio.android.di;

import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; get and provide both go through the static provideSitevibesServerUrl, which returns
 * ApiModule.createSitevibesServerUrl's result.
 */
public final class SitevibesServerUrlFactory implements Factory {
  /**
   * Raw Factory type, so get returns Object and callers cast it to ServerUrlProvider.
   */
  @Override
  public Object get() {
    return provide();
  }

  public ServerUrlProvider provide() {
    return provideSitevibesServerUrl();
  }

  /**
   * The nested holder class is loaded on the first call, so one factory is built and then shared.
   */
  public static SitevibesServerUrlFactory getInstance() {
    return SitevibesServerUrlFactory.SingletonHolder.INSTANCE;
  }

  public static ServerUrlProvider provideSitevibesServerUrl() {
    return Preconditions.checkNotNullFromProvides(ApiModule.createSitevibesServerUrl());
  }

  private static final class SingletonHolder {
    private static final SitevibesServerUrlFactory INSTANCE = new SitevibesServerUrlFactory();
  }
}
