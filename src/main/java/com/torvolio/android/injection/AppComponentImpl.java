package com.torvolio.android.injection;

import android.app.Application;
import android.content.SharedPreferences;

import com.prolificinteractive.prefs.BooleanPreference;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.TorvolioAppMembersInjector;
import com.torvolio.android.TorvolioBaseApplication;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.checkout.component.CheckoutSubcomponents;
import com.torvolio.android.core.ErrorLogger;
import com.torvolio.android.di.AccessTokenFactory;
import com.torvolio.android.di.ApiModule2;
import com.torvolio.android.di.CacheStoreProvider;
import com.torvolio.android.di.CategoryCheckboxTickedFactory;
import com.torvolio.android.di.CheckboxTickedFactory;
import com.torvolio.android.di.CoreAuthStoreProvider;
import com.torvolio.android.di.CoreConfigStoreProvider;
import com.torvolio.android.di.CoreSessionStoreProvider;
import com.torvolio.android.di.CoreTokenStoreProvider;
import com.torvolio.android.di.CoreUserStoreProvider;
import com.torvolio.android.di.DecenaryStoreProvider;
import com.torvolio.android.di.DoNotShowAgainFactory;
import com.torvolio.android.di.DuodecenaryStoreProvider;
import com.torvolio.android.di.ErrorHandlerFactory;
import com.torvolio.android.di.ExpDateFactory;
import com.torvolio.android.di.FirstLaunchFactory;
import com.torvolio.android.di.NikeConnectionStateSetFactory;
import com.torvolio.android.di.OctonaryStoreProvider;
import com.torvolio.android.di.OkHttpClientFactory;
import com.torvolio.android.di.OneTapInProcessFactory;
import com.torvolio.android.di.PreferencesProvider;
import com.torvolio.android.di.PrimaryStoreProvider;
import com.torvolio.android.di.QuaternaryStoreProvider;
import com.torvolio.android.di.QuattuordecenaryStoreProvider;
import com.torvolio.android.di.QuinaryStoreProvider;
import com.torvolio.android.di.QuindecenaryStoreProvider;
import com.torvolio.android.di.SecondaryStoreProvider;
import com.torvolio.android.di.SenaryStoreProvider;
import com.torvolio.android.di.SeptenaryStoreProvider;
import com.torvolio.android.di.SeptendecenaryStoreProvider;
import com.torvolio.android.di.ServiceModule;
import com.torvolio.android.di.SessionManagerFactory;
import com.torvolio.android.di.SexdecenaryStoreProvider;
import com.torvolio.android.di.SmsCheckboxTickedFactory;
import com.torvolio.android.di.TertiaryStoreProvider;
import com.torvolio.android.di.TredecenaryStoreProvider;
import com.torvolio.android.di.UndecenaryStoreProvider;
import com.torvolio.android.di.UserDataStoreFactory;

import java.util.Collections;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The root graph, written in the style of a generated component from the factories in di and
 * injection: application-wide objects are held once (DoubleCheck), the rest are built on each
 * get(). Activities and other Android types reach their injectors through the
 * DispatchingAndroidInjector; its map holds one entry for each screen that has joined.
 */
public final class AppComponentImpl implements AppComponent {
  private final ServiceModule serviceModule = new ServiceModule();

  private final ApiModule2 apiModule2 = new ApiModule2();

  private Provider<TorvolioBaseApplication> applicationProvider;

  private Provider<Application> applicationProvider2;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<ErrorLogger> errorLoggerProvider;

  private Provider<UserDataStore> userDataStoreProvider;

  private Provider<BooleanPreference> firstLaunchProvider;

  private Provider<BooleanPreference> oneTapInProcessProvider;

  private Provider<SdkInitializer> sdkInitializerProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private AppComponentImpl(TorvolioBaseApplication application) {
    initialize(application);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(TorvolioBaseApplication application) {
    this.applicationProvider = InstanceFactory.create(application);
    // ApplicationProvider and LoggerProvider go through AppModule, which builds RouterImpl; they
    // join with RouterImpl. Until then the application is bound as itself.
    this.applicationProvider2 = InstanceFactory.<Application>create(application);
    this.preferencesProvider = DoubleCheck.provider(PreferencesProvider.create(applicationProvider2));
    this.errorLoggerProvider = DoubleCheck.provider(ErrorHandlerFactory.getInstance());
    // The 28 preferences in UserDataStore's constructor order (see ApiModule2.provideProductSettings).
    this.userDataStoreProvider = DoubleCheck.provider(UserDataStoreFactory.create(apiModule2,
        CoreAuthStoreProvider.create(errorLoggerProvider, preferencesProvider),
        CoreUserStoreProvider.create(errorLoggerProvider, preferencesProvider),
        CoreConfigStoreProvider.create(errorLoggerProvider, preferencesProvider),
        CoreSessionStoreProvider.create(errorLoggerProvider, preferencesProvider),
        CoreTokenStoreProvider.create(errorLoggerProvider, preferencesProvider),
        UndecenaryStoreProvider.create(preferencesProvider),
        DuodecenaryStoreProvider.create(preferencesProvider),
        QuinaryStoreProvider.create(preferencesProvider),
        ExpDateFactory.create(errorLoggerProvider, preferencesProvider),
        SexdecenaryStoreProvider.create(preferencesProvider),
        SeptendecenaryStoreProvider.create(preferencesProvider),
        CacheStoreProvider.create(preferencesProvider),
        QuindecenaryStoreProvider.create(preferencesProvider),
        TredecenaryStoreProvider.create(preferencesProvider),
        QuattuordecenaryStoreProvider.create(preferencesProvider),
        SeptenaryStoreProvider.create(preferencesProvider),
        QuaternaryStoreProvider.create(preferencesProvider),
        DecenaryStoreProvider.create(preferencesProvider),
        SecondaryStoreProvider.create(preferencesProvider),
        PrimaryStoreProvider.create(preferencesProvider),
        SmsCheckboxTickedFactory.create(preferencesProvider),
        CheckboxTickedFactory.create(preferencesProvider),
        DoNotShowAgainFactory.create(preferencesProvider),
        CategoryCheckboxTickedFactory.create(preferencesProvider),
        SenaryStoreProvider.create(preferencesProvider),
        TertiaryStoreProvider.create(preferencesProvider),
        OctonaryStoreProvider.create(preferencesProvider),
        NikeConnectionStateSetFactory.create(preferencesProvider)));
    this.firstLaunchProvider = FirstLaunchFactory.create(preferencesProvider);
    this.oneTapInProcessProvider = OneTapInProcessFactory.create(preferencesProvider);
    this.sdkInitializerProvider = DoubleCheck.provider(SessionManagerFactory.create(serviceModule,
        firstLaunchProvider, oneTapInProcessProvider, userDataStoreProvider));
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(applicationProvider2));
  }

  /**
   * One entry per Android type whose injector has joined the graph.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return Collections.emptyMap();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(TorvolioApp application) {
    injectTorvolioApp(application);
  }

  @Override
  public CheckoutSubcomponents.SubcomponentBuilder checkoutSubcomponentBuilder() {
    throw new UnsupportedOperationException("The checkout subcomponent has not joined the graph yet.");
  }

  private TorvolioApp injectTorvolioApp(TorvolioApp instance) {
    TorvolioAppMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    TorvolioAppMembersInjector.injectAppComponent(instance, sdkInitializerProvider.get());
    // injectRouter(instance, LoggerProvider.create().get()) joins with RouterImpl; nothing in this
    // graph yet calls the application's kill-switch or auth-failure callbacks that use it.
    TorvolioAppMembersInjector.injectHttpClient(instance, okHttpClientProvider.get());
    return instance;
  }

  public static final class Builder implements AppComponent.Builder {
    private TorvolioBaseApplication application;

    private Builder() {
    }

    @Override
    public Builder application(TorvolioBaseApplication application) {
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(application, TorvolioBaseApplication.class);
      return new AppComponentImpl(application);
    }
  }
}
