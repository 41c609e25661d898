/*
 * Supplies the AppDatabase by passing the Application from its provider to
 * DatabaseModule.provideAppDatabase. The module itself is held as a field because its provide
 * methods are instance methods, not static ones.
 */
package com.torvolio.android.di;

import android.app.Application;

import com.torvolio.android.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return provide();
  }

  public AppDatabaseFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application is fetched on every call; whether the same database comes back each time is
   * left to AppDatabase.Companion.getInstance.
   */
  public AppDatabase provide() {
    return provideAppDatabase(module, applicationProvider.get());
  }

  public static AppDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new AppDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(app));
  }
}
