/*
 * Builds the application's object graph by hand and hands it out. initialize() assigns every
 * provider field once: objects wrapped in DoubleCheck are built on their first get() and then
 * shared, and the rest are rebuilt on each request. The application's inject gives the app a
 * dispatching injector over a class-keyed map. Each Android type that asks for injection is then
 * matched there by its exact runtime class and filled by a subcomponent or a private inject
 * method. Activities that host controllers get their own dispatching injector built the same way,
 * and the checkout scope reads this graph through CheckoutParentImpl.
 */
package com.torvolio.android.injection;

import android.app.Application;
import android.content.SharedPreferences;

import com.prolificinteractive.prefs.BooleanPreference;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bluelinelabs.conductor.Controller;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.torvolio.android.pcf.core.environment.ServerUrlProvider;
import com.torvolio.android.api.SchedulingSitevibesApi;
import com.torvolio.android.api.SessionAuthenticator;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.base.BaseActivityInjector;
import com.torvolio.android.base.repository.BasketStoreFactory;
import com.torvolio.android.base.repository.CartStoreFactory;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.repository.LoyaltyStoreFactory;
import com.torvolio.android.base.repository.ShopDataFactory;
import com.torvolio.android.base.repository.ShopViewStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.base.viewmodel.MapViewModelFactoryProvider;
import com.torvolio.android.category.CategoryActivityInjector;
import com.torvolio.android.category.CategoryActivity_;
import com.torvolio.android.category.CategoryDetailsFragment;
import com.torvolio.android.category.CategoryFragmentInjector;
import com.torvolio.android.category.CategoryViewModelFactory;
import com.torvolio.android.category.adapter.GenderFilterDelegate;
import com.torvolio.android.category.adapter.LoadingDelegateFactory;
import com.torvolio.android.category.adapter.PresenterMembersInjector;
import com.torvolio.android.category.adapter.ProductDelegate;
import com.torvolio.android.category.adapter.ProductDelegateFactory;
import com.torvolio.android.category.adapter.ProductItemDelegate_Factory;
import com.torvolio.android.category.adapter.ProductListAdapter_Factory;
import com.torvolio.android.category.adapter.SizeFilterDelegate;
import com.torvolio.android.category.adapter.TopLevelFilterAdapter;
import com.torvolio.android.category.di.CategoryActivityModule;
import com.torvolio.android.category.di.CategoryFragmentSubcomponent;
import com.torvolio.android.category.di.ProvideCategoryIdFactory;
import com.torvolio.android.category.di.ProvideGridLayoutManagerFactory;
import com.torvolio.android.category.di.ProvideIsRecommendationFactory;
import com.torvolio.android.category.di.ProvideKeywordFactory;
import com.torvolio.android.category.di.ProvideLifecycleComponentFactory;
import com.torvolio.android.category.di.ProvideLinearLayoutManagerFactory;
import com.torvolio.android.category.di.ProvideLoadingAdapterFactory;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModelFactory;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModelFactory;
import com.torvolio.android.di.ApiErrorConverterFactory;
import com.torvolio.android.di.TorvolioServiceProvider;
import com.torvolio.android.di.BasketFactory;
import com.torvolio.android.di.BmSessionTokenFactory;
import com.torvolio.android.di.SessionApiFactory;
import com.torvolio.android.di.SessionInterceptorFactory;
import com.torvolio.android.di.ApiServerUrlFactory;
import com.torvolio.android.di.GsonFactory;
import com.torvolio.android.di.SitevibesApiFactory;
import com.torvolio.android.di.PicassoFactory;
import com.torvolio.android.di.PrimaryRetrofitFactory;
import com.torvolio.android.di.RequestManagerProvider;
import com.torvolio.android.di.SecondaryRetrofitFactory;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.ButtonAttributeDelegate;
import com.prolificinteractive.user.attributes.ButtonAttributeDelegateFactory;
import com.prolificinteractive.user.attributes.ButtonAttributeDelegateInjector;
import com.prolificinteractive.user.attributes.CompositeAttributeAdapter;
import com.prolificinteractive.user.attributes.ImageAttributeDelegate;
import com.prolificinteractive.user.attributes.ImageAttributeDelegateFactory;
import com.prolificinteractive.user.attributes.ImageAttributeDelegateInjector;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeDelegate;
import com.prolificinteractive.user.attributes.OptionAttributeDelegateFactory;
import com.prolificinteractive.user.attributes.OptionAttributeDelegateInjector;
import com.prolificinteractive.user.attributes.TextAttributeDelegate;
import com.prolificinteractive.user.attributes.TextAttributeDelegateFactory;
import com.prolificinteractive.user.attributes.TextAttributeDelegateInjector;
import com.prolificinteractive.user.imagepager.ImagePagerAdapter;
import com.prolificinteractive.user.productlist.adapter.PlaceholderDelegateFactory;
import com.prolificinteractive.user.productlist.adapter.ProductAdapterFactory;
import com.prolificinteractive.user.quantity.adapter.QuantityAdapterFactory;
import com.prolificinteractive.user.quantity.adapter.QuantityDelegateFactory;
import com.torvolio.android.api.SchedulingKillSwitchApi;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.repository.AddressViewModelFactory;
import com.torvolio.android.checkout.component.ViewModelFactoryFactory;
import com.torvolio.android.databinding.model.CloseNavigationViewModelFactory;
import com.torvolio.android.di.KillSwitchStatusConverterFactory;
import com.torvolio.android.di.KillSwitchApiFactory;
import com.torvolio.android.di.OutFitRepositoryFactory;
import com.torvolio.android.killswitch.KillSwitchActivity_;
import com.torvolio.android.killswitch.KillSwitchInjector;
import com.torvolio.android.killswitch.KillSwitchViewModel;
import com.torvolio.android.killswitch.KillSwitchViewModel_Factory;
import com.torvolio.android.killswitch.injection.KillSwitchSubcomponents;
import com.torvolio.android.product.ProductActivity_;
import com.torvolio.android.product.ProductDetailActivityInjector;
import com.torvolio.android.product.ProductDetailFragment;
import com.torvolio.android.product.ProductFragmentInjector;
import com.torvolio.android.product.ProductPresenterFactory;
import com.torvolio.android.product.ProductViewModelFactory;
import com.torvolio.android.product.a.ColorListAdapter;
import com.torvolio.android.product.a.ImageColorDelegate;
import com.torvolio.android.product.a.PlainColorDelegate;
import com.torvolio.android.product.injection.ProductActivityModule;
import com.torvolio.android.product.injection.ProductFragmentSubcomponent;
import com.torvolio.android.product.injection.ProvideDividerFactory;
import com.torvolio.android.product.injection.ProvideHorizontalLayoutManagerFactory;
import com.torvolio.android.product.injection.ProvideSpacingDecorationFactory;
import com.torvolio.android.product.outfit.OutFitAdapterDelegateFactory;
import com.torvolio.android.product.outfit.OutFitAdapterFactory;
import com.torvolio.android.webview.WebViewActivity_;
import com.torvolio.android.webview.WebViewInjector;
import com.torvolio.android.webview.injection.WebViewActivityModule;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.repository.CheckoutStateFactory;
import com.torvolio.android.base.repository.LaunchProductStoreFactory;
import com.torvolio.android.base.repository.MyLaunchProductsStoreFactory;
import com.torvolio.android.checkout.component.CheckoutSubcomponentsImpl;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.di.SchedulingCardApiFactory;
import com.torvolio.android.di.SyteSearchTrackerFactory;
import com.torvolio.android.di.CreditCardApiFactory;
import com.torvolio.android.auth.AuthActivity_;
import com.torvolio.android.auth.LandingActivityInjector;
import com.torvolio.android.auth.config.FieldConfigProvider;
import com.torvolio.android.auth.forgotpassword.ForgotPasswordActivity_;
import com.torvolio.android.auth.forgotpassword.ForgotPasswordInjector;
import com.torvolio.android.auth.forgotpassword.ForgotPasswordViewModel;
import com.torvolio.android.auth.forgotpassword.ForgotPasswordViewModel_Factory;
import com.torvolio.android.auth.forgotpassword.component.ForgotPasswordComponent;
import com.torvolio.android.auth.injection.AuthActivityInjection;
import com.torvolio.android.auth.login.LoginActivityFieldInjector;
import com.torvolio.android.auth.login.LoginActivity_;
import com.torvolio.android.auth.login.LoginViewModel;
import com.torvolio.android.auth.login.LoginViewModelFactory;
import com.torvolio.android.auth.login.LoginViewModelInjector;
import com.torvolio.android.auth.login.di.LoginActivityModule;
import com.torvolio.android.auth.login.di.LoginModule;
import com.torvolio.android.auth.login.di.LoginModuleFactory;
import com.torvolio.android.auth.sync.SyncRewardsActivityInjector;
import com.torvolio.android.auth.sync.SyncRewardsActivity_;
import com.torvolio.android.auth.sync.SyncRewardsViewModel;
import com.torvolio.android.auth.sync.SyncRewardsViewModelFactory;
import com.torvolio.android.auth.sync.rewards.SyncRewardsActivityModule;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.db.AppDatabase;
import com.torvolio.android.db.notification.NotificationRepository;
import com.torvolio.android.di.AppDatabaseFactory;
import com.torvolio.android.di.DatabaseModule;
import com.torvolio.android.di.NotificationDaoFactory;
import com.torvolio.android.di.NotificationRepositoryFactory;
import com.torvolio.android.di.LoggedInFactory;
import com.prolificinteractive.user.award.adapter.AwardDelegate;
import com.prolificinteractive.user.award.adapter.LoyaltyAwardsAdapter;
import com.prolificinteractive.user.award.adapter.OfferDelegate;
import com.torvolio.android.auth.signup.SignUpActivity_;
import com.torvolio.android.auth.signup.SignUpFieldInjector;
import com.torvolio.android.auth.signup.SignUpSyncFieldInjector;
import com.torvolio.android.auth.signup.SignUpSyncActivity_;
import com.torvolio.android.auth.signup.SignUpViewModel;
import com.torvolio.android.auth.signup.SignUpViewModel_Factory;
import com.torvolio.android.auth.signup.SignUpWishListViewModel;
import com.torvolio.android.auth.signup.SignUpWishListViewModel_Factory;
import com.torvolio.android.auth.signup.injection.SignUpActivityBindings;
import com.torvolio.android.auth.signup.injection.SignUpSyncActivityBindings;
import com.torvolio.android.rewards.RewardsActivity_;
import com.torvolio.android.rewards.RewardsBaseActivityInjector;
import com.torvolio.android.rewards.RewardsFragment;
import com.torvolio.android.rewards.RewardsFragmentInjector;
import com.torvolio.android.rewards.RewardsViewModel;
import com.torvolio.android.rewards.di.ActivityProviderFactory;
import com.torvolio.android.rewards.di.LayoutManagerFactory;
import com.torvolio.android.rewards.di.LifecycleComponentFactory;
import com.torvolio.android.rewards.di.NullProviderFactory;
import com.torvolio.android.rewards.di.RewardsActivityModule;
import com.torvolio.android.rewards.di.RewardsModule;
import com.torvolio.android.rewards.di.RewardsSubcomponent;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.info.paymentexplanation.LightningPaymentInfoActivity_;
import com.torvolio.android.info.paymentexplanation.PaymentExplanationInjector;
import com.torvolio.android.info.paymentexplanation.di.PaymentExplanationModule;
import com.torvolio.android.reviews.ReviewsActivity_;
import com.torvolio.android.reviews.ReviewsFieldInjector;
import com.torvolio.android.reviews.ReviewsViewModel;
import com.torvolio.android.reviews.ReviewsViewModelFactory;
import com.torvolio.android.reviews.adapters.ReviewAdapterFactory;
import com.torvolio.android.reviews.adapters.ReviewDelegateFactory;
import com.torvolio.android.reviews.modules.ReviewsActivityBindingModule;
import com.prolificinteractive.user.cart.adapter.CartItemAdapterFactory;
import com.prolificinteractive.user.cart.adapter.CartItemDelegateFactory;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationInjector;
import com.torvolio.android.checkout.orderconfirmation.di.OrderConfirmationLayoutManagerFactory;
import com.torvolio.android.checkout.orderconfirmation.di.OrderConfirmationLifecycleFactory;
import com.torvolio.android.checkout.orderconfirmation.di.OrderConfirmationPresenterFactory;
import com.torvolio.android.checkout.orderconfirmation.di.OrderConfirmationSubcomponentModule;
import com.torvolio.android.checkout.orderconfirmation.di.OrderConfirmationUtilsFactory;
import com.torvolio.android.raffle.registration.phoneverification.PhoneVerificationActivityInjector;
import com.torvolio.android.raffle.registration.phoneverification.PhoneVerificationActivity_;
import com.torvolio.android.raffle.registration.phoneverification.PhoneVerificationViewModel;
import com.torvolio.android.raffle.registration.phoneverification.PhoneVerificationViewModel_Factory;
import com.torvolio.android.raffle.registration.phoneverification.PhoneVerificationViewModel_MembersInjector;
import com.torvolio.android.raffle.registration.phoneverification.component.PhoneVerificationActivityModule;
import com.torvolio.android.raffle.rules.RaffleEntryRulesActivity_;
import com.torvolio.android.raffle.rules.RaffleEntryRulesBaseActivityInjector;
import com.torvolio.android.raffle.rules.RaffleRulesActivity_;
import com.torvolio.android.raffle.rules.RaffleRulesBaseActivityInjector;
import com.torvolio.android.raffle.rules.injection.RaffleEntryRulesActivityModule;
import com.torvolio.android.raffle.rules.injection.RaffleRulesActivityModule;
import com.torvolio.android.navigation.home.olapic.OlapicActivityInjector;
import com.torvolio.android.navigation.home.olapic.OlapicActivity_;
import com.torvolio.android.navigation.home.olapic.OlapicFragment;
import com.torvolio.android.navigation.home.olapic.OlapicFragmentBinder;
import com.torvolio.android.navigation.home.olapic.OlapicViewModel;
import com.torvolio.android.navigation.home.olapic.di.ItemTapListenerFactory;
import com.torvolio.android.navigation.home.olapic.di.OlapicActivityModule;
import com.torvolio.android.navigation.home.olapic.di.OlapicFragmentSubcomponent;
import com.torvolio.android.navigation.home.olapic.di.OlapicLayoutManagerFactory;
import com.torvolio.android.navigation.home.olapic.list.OlapicListAdapterFactory;
import com.torvolio.android.navigation.home.olapic.list.OlapicListDelegateFactory;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.TorvolioAppMembersInjector;
import com.torvolio.android.TorvolioBaseApplication;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.checkout.component.CheckoutSubcomponents;
import com.torvolio.android.core.ErrorLogger;
import com.torvolio.android.di.AccessTokenFactory;
import com.torvolio.android.di.CartSelectedStoreFactory;
import com.torvolio.android.di.LastRaffleEntryFactory;
import com.torvolio.android.di.CategoryCheckboxTickedFactory;
import com.torvolio.android.di.CheckboxTickedFactory;
import com.torvolio.android.di.UserEmailFactory;
import com.torvolio.android.di.UserIdFactory;
import com.torvolio.android.di.UserFirstNameFactory;
import com.torvolio.android.di.UserLastNameFactory;
import com.torvolio.android.di.UserPasswordFactory;
import com.torvolio.android.di.UserAwardMapFactory;
import com.torvolio.android.di.DoNotShowAgainFactory;
import com.torvolio.android.di.UserNikeRefreshTokenFactory;
import com.torvolio.android.di.ErrorHandlerFactory;
import com.torvolio.android.di.ExpDateFactory;
import com.torvolio.android.di.FirstLaunchFactory;
import com.torvolio.android.di.NikeConnectionStateSetFactory;
import com.torvolio.android.di.BopisRopisEnabledFactory;
import com.torvolio.android.di.OkHttpClientFactory;
import com.torvolio.android.di.OneTapInProcessFactory;
import com.torvolio.android.di.PreferencesProvider;
import com.torvolio.android.di.SmsEmptyScreenShownFactory;
import com.torvolio.android.di.UserCredentialsAvailableFactory;
import com.torvolio.android.di.UserPreferredPaymentMethodIdFactory;
import com.torvolio.android.di.UserNikeLinkedFactory;
import com.torvolio.android.di.UserPreferredShippingAddressIdFactory;
import com.torvolio.android.di.ShopCheckboxTickedFactory;
import com.torvolio.android.di.LoggedInFactory;
import com.torvolio.android.di.PushNotificationsFactory;
import com.torvolio.android.di.UserSelectedStoreFactory;
import com.torvolio.android.di.ServiceModule;
import com.torvolio.android.di.SdkInitializerFactory;
import com.torvolio.android.di.UserPreferredStoreFactory;
import com.torvolio.android.di.SmsCheckboxTickedFactory;
import com.torvolio.android.di.UserAuthStateRetainAfterBiometricUpgradeFactory;
import com.torvolio.android.di.UserPreferredBillingAddressIdFactory;
import com.torvolio.android.di.UserNikeIdTokenFactory;
import com.torvolio.android.di.UserDataStoreFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The root graph, written in the style of a generated component from the factories in di and
 * injection: application-wide objects are held once (DoubleCheck), the rest are built on each
 * get(). Activities and other Android types reach their injectors through the
 * DispatchingAndroidInjector; its map holds one entry for each screen that has joined.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * These module objects are made once with the component and reused by every call that needs
   * them. appModule supplies the auth-failure listener given to the session authenticator and,
   * together with the application, the kill-switch listener of the session HTTP client.
   */
  private final AppModule appModule = new AppModule();

  /**
   * A single ServiceModule is passed to the user data store, SDK initializer, session interceptor
   * and search tracker factories, so any state the module keeps is shared by all four.
   */
  private final ServiceModule serviceModule = new ServiceModule();

  /**
   * Passed to the database, DAO and notification repository factories. The DAO factory reads
   * appDatabaseProvider, so the repository is built on the one cached database.
   */
  private final DatabaseModule databaseModule = new DatabaseModule();

  /**
   * Read only during the login screen's injection, through LoginModuleFactory.provideInstance with
   * the Application.
   */
  private final LoginModule loginModule = new LoginModule();

  /**
   * Read only by the rewards list, which builds a layout manager from it on each injection.
   */
  private final RewardsModule rewardsModule = new RewardsModule();

  /**
   * Wraps the instance the Builder received. InstanceFactory returns that same object on every
   * get(), and initialize derives applicationProvider2 from it.
   */
  private Provider<TorvolioBaseApplication> applicationProvider;

  /**
   * The same application typed as android.app.Application. The preferences, the base HTTP client,
   * Picasso, the database and the search tracker are built from it, and the checkout parent, the
   * product page and the launch page read resources through it.
   */
  private Provider<Application> applicationProvider2;

  /**
   * Wrapped in DoubleCheck, so PreferencesProvider runs once. Every preference factory, and every
   * direct provide call in the inject methods, then reads and writes this one SharedPreferences
   * object.
   */
  private Provider<SharedPreferences> preferencesProvider;

  /**
   * One cached logger, shared by the preference factories that take a logger, BaseActivity,
   * BaseFragment, BaseDialogFragment and the checkout scope. ErrorHandlerFactory is asked for it
   * only once.
   */
  private Provider<ErrorLogger> errorLoggerProvider;

  /**
   * A cached store built from 28 preference factories. Nearly every screen, view model and
   * deep-link handler below takes this one instance, so a value written through it is seen by all
   * of them.
   */
  private Provider<UserDataStore> userDataStoreProvider;

  /**
   * Not cached: each get() asks FirstLaunchFactory again, over the shared preferences. The SDK
   * initializer is given this provider, and the auth screen calls get() during injection. The
   * launcher calls FirstLaunchFactory.provideFirstLaunch directly instead.
   */
  private Provider<BooleanPreference> firstLaunchProvider;

  /**
   * Not cached. SessionManager's lambda does not use this field; it calls
   * OneTapInProcessFactory.provideOneTapInProcess itself.
   */
  private Provider<BooleanPreference> oneTapInProcessProvider;

  /**
   * Cached. The only get() on it in this class is in injectTorvolioApp, so the initializer is
   * built when the app is injected.
   */
  private Provider<SdkInitializer> sdkInitializerProvider;

  /**
   * The HTTP client without session handling. Picasso, the primary Retrofit inside the session
   * authenticator and the app's own httpClient member use it, and sessionHttpClientProvider
   * derives its client from this one.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Most inject methods read this with get(). Some controller injectors and the launcher call
   * ShopNavigatorProvider.provideShopNavigator() directly, so the navigators they hold come from
   * separate calls.
   */
  private Provider<ShopNavigator> shopNavigatorProvider;

  /**
   * Passed to both Retrofits, the kill-switch interceptor and the session interceptor factory.
   */
  private Provider<Gson> gsonProvider;

  /**
   * The base URL source for both Retrofits. messageViewModel() and the checkout parent also read
   * it.
   */
  private Provider<ServerUrlProvider> serverUrlProvider;

  /**
   * The cached holder of the basket preference. The session interceptor, the authenticator, the
   * API implementation and the cart, launch and pickup view models all share it.
   */
  private Provider<SessionTokenStore> sessionTokenStoreProvider;

  /**
   * Cached. It holds the five session preferences built in its lambda, and the authenticator, the
   * interceptor, the API implementation, the product page, account settings and the launcher all
   * receive this one instance.
   */
  private Provider<SessionManager> sessionManagerProvider;

  /**
   * Cached. Its lambda builds a private Retrofit that nothing else in the graph can reach, and it
   * shares the SessionManager, UserDataStore and SessionTokenStore singletons with the session
   * interceptor.
   */
  private Provider<SessionAuthenticator> sessionAuthenticatorProvider;

  /**
   * A cached client that carries the kill-switch and session interceptors. Only the secondary
   * Retrofit is built on it.
   */
  private Provider<OkHttpClient> sessionHttpClientProvider;

  /**
   * A cached Retrofit on the session client. Every service and error converter built further down
   * is created from it.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * The cached API implementation. Almost every view model and repository below takes this one
   * object.
   */
  private Provider<TorvolioApi> torvolioApiProvider;

  /**
   * The cached scheduling wrapper around the tracker service. Every tracker the inject methods
   * build wraps this same object.
   */
  private Provider<SchedulingSitevibesApi> sitevibesApiProvider;

  /**
   * The cached review client. Only ReviewsViewModelFactory and the product presenter read it.
   */
  private Provider<BVConversationsClient> bvClientProvider;

  /**
   * The cached cart store. The shop data factory and the coupon view model factory receive it.
   */
  private Provider<Store<TorvolioCart, String>> cartStoreProvider;

  /**
   * The cached basket store, shared by the shop data factory and the checkout scope.
   */
  private Provider<Store<Basket, String>> basketStoreProvider;

  /**
   * Cached shop data, built by ShopDataFactory from the API, the stores and the tracker services.
   * Many setters below receive it under different names, but every one gets the same instance.
   */
  private Provider<CartViewModel> cartViewModelProvider;

  /**
   * Cached checkout state, shared by the launch page, the lightning entry and opt-in screens, the
   * wins list, order confirmation and the checkout scope.
   */
  private Provider<CheckoutState> checkoutStateProvider;

  /**
   * A cached holder shared by the launch product page, the lightning entry, the entry detail and
   * the entry confirmation screens, so all four work on one object.
   */
  private Provider<com.torvolio.android.raffle.ConfirmationWindowHolder> confirmationWindowHolderProvider;

  /**
   * Cached launch stores. The single-launch store is keyed by BarCode and also takes the user
   * store.
   */
  private Provider<Store<LaunchProduct, BarCode>> launchProductStoreProvider;

  private Provider<Store<List<ShortMyLaunchProduct>, BarCode>> myLaunchProductsStoreProvider;

  /**
   * The cached search tracker, used by shop similar and the checkout scope. The cart page builds
   * its own tracker instead.
   */
  private Provider<SyteSearchTracker> syteSearchTrackerProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * Not cached: each get() yields a new preference object over the shared preferences.
   */
  private Provider<BooleanPreference> loggedInProvider;

  /**
   * The cached database. The notification repository reaches it through the DAO factory.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  /**
   * The cached repository. Login, account settings, the launcher's view models, the inbox and the
   * notification receiver all share it.
   */
  private Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * None of the view model providers from here down is cached, so each get() builds a new view
   * model. Screens use them through their one-entry view model factories.
   */
  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<SyncRewardsViewModel> syncRewardsViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<SignUpWishListViewModel> signUpWishListViewModelProvider;

  private Provider<ReviewsViewModel> reviewsViewModelProvider;

  private Provider<PhoneVerificationViewModel> phoneVerificationViewModelProvider;

  /**
   * Not cached: each get() wraps a new kill-switch service in the shared transformer.
   */
  private Provider<SchedulingKillSwitchApi> killSwitchApiProvider;

  private Provider<KillSwitchViewModel> killSwitchViewModelProvider;

  /**
   * From here on, each field holds a constructor reference to an inner factory class, so every
   * get() returns a fresh factory bound to this component. Only the injector map reads these
   * fields.
   */
  private Provider<CategoryActivityModule.CategoryActivitySubcomponent.Builder> categoryActivitySubcomponentFactoryProvider;

  private Provider<ProductActivityModule.ProductActivitySubcomponent.ProductActivitySubcomponentFactory> productActivitySubcomponentFactoryProvider;

  private Provider<KillSwitchSubcomponents.KillSwitchSubcomponent.Builder> killSwitchSubcomponentFactoryProvider;

  private Provider<WebViewActivityModule.WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentFactoryProvider;

  private Provider<AuthActivityInjection.AuthActivitySubcomponent.AuthActivitySubcomponentBuilder> authActivitySubcomponentFactoryProvider;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivitySubcomponentFactoryProvider;

  private Provider<ForgotPasswordComponent.ForgotPasswordActivityComponent.Builder> forgotPasswordActivityComponentFactoryProvider;

  private Provider<SyncRewardsActivityModule.Subcomponent.Builder> syncRewardsActivitySubcomponentFactoryProvider;

  private Provider<SignUpActivityBindings.SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder> signUpActivitySubcomponentFactoryProvider;

  private Provider<SignUpSyncActivityBindings.SignUpSyncActivitySubcomponent.SignUpSyncActivitySubcomponentBuilder> signUpSyncActivitySubcomponentFactoryProvider;

  private Provider<RewardsActivityModule.RewardsActivitySubcomponent.RewardsActivitySubcomponentBuilder> rewardsActivitySubcomponentFactoryProvider;

  private Provider<ReviewsActivityBindingModule.Subcomponent.Builder> reviewsActivitySubcomponentFactoryProvider;

  private Provider<PaymentExplanationModule.Subcomponent.Builder> paymentExplanationSubcomponentFactoryProvider;

  private Provider<OrderConfirmationSubcomponentModule.OrderConfirmationSubcomponent.OrderConfirmationSubcomponentBuilder> orderConfirmationSubcomponentFactoryProvider;

  private Provider<PhoneVerificationActivityModule.PhoneVerificationSubcomponent.PhoneVerificationSubcomponentBuilder> phoneVerificationSubcomponentFactoryProvider;

  private Provider<RaffleRulesActivityModule.Subcomponent.Builder> raffleRulesSubcomponentFactoryProvider;

  private Provider<RaffleEntryRulesActivityModule.Subcomponent.Builder> raffleEntryRulesSubcomponentFactoryProvider;

  private Provider<OlapicActivityModule.OlapicActivitySubcomponent.Builder> olapicActivitySubcomponentFactoryProvider;

  private Provider<com.torvolio.android.checkout.user.billing.dagger.modules.PaymentActivityModule.SubcomponentBuilder.SubcomponentFactory> cvvDialogSubcomponentFactoryProvider;

  /**
   * Private: a component comes only from Builder.build(), which has already rejected a missing
   * application.
   */
  private AppComponentImpl(TorvolioBaseApplication application) {
    // When this runs, Java has already run the field initializers declared further down (the
    // wish-list, launches, launch product, navigation and store search providers). Those are
    // lambdas that read other fields only when called, so their position relative to initialize()
    // does not matter.
    initialize(application);
  }

  /**
   * Each call returns an empty Builder; application(...) must be called on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(TorvolioBaseApplication application) {
    // Rule for this method: a field passed by value to a create(...) call has to be assigned above
    // that call. For example, preferencesProvider is handed to the 28 preference factories; if it
    // were still null, a factory would keep null and throw NullPointerException on its first
    // get(). Lambdas read fields only when called, after initialize has returned, so they may name
    // fields assigned later.
    this.applicationProvider = InstanceFactory.create(application);
    // Needs applicationProvider to be set above. The preference, base client, Picasso, database
    // and search tracker factories all take this wrapper.
    this.applicationProvider2 = ApplicationProvider.create(applicationProvider);
    // ShopNavigator is unscoped: each request gets a new RouterImpl.
    this.shopNavigatorProvider = ShopNavigatorProvider.create();
    // DoubleCheck runs PreferencesProvider on the first get() and returns that same result on
    // every later call. All the preference factories below hold this wrapper, not the raw factory.
    this.preferencesProvider = DoubleCheck.provider(PreferencesProvider.create(applicationProvider2));
    // Cached the same way. It is assigned before the user data store because five of the
    // preference factories take it by value.
    this.errorLoggerProvider = DoubleCheck.provider(ErrorHandlerFactory.getInstance());
    // The 28 preferences in UserDataStore's constructor order (see ServiceModule.provideUserDataStore).
    this.userDataStoreProvider = DoubleCheck.provider(UserDataStoreFactory.create(serviceModule,
        UserEmailFactory.create(errorLoggerProvider, preferencesProvider),
        UserPasswordFactory.create(errorLoggerProvider, preferencesProvider),
        UserIdFactory.create(errorLoggerProvider, preferencesProvider),
        UserFirstNameFactory.create(errorLoggerProvider, preferencesProvider),
        UserLastNameFactory.create(errorLoggerProvider, preferencesProvider),
        UserNikeIdTokenFactory.create(preferencesProvider),
        UserNikeRefreshTokenFactory.create(preferencesProvider),
        UserNikeLinkedFactory.create(preferencesProvider),
        ExpDateFactory.create(errorLoggerProvider, preferencesProvider),
        UserPreferredStoreFactory.create(preferencesProvider),
        UserSelectedStoreFactory.create(preferencesProvider),
        LastRaffleEntryFactory.create(preferencesProvider),
        UserPreferredShippingAddressIdFactory.create(preferencesProvider),
        UserPreferredBillingAddressIdFactory.create(preferencesProvider),
        UserPreferredPaymentMethodIdFactory.create(preferencesProvider),
        PushNotificationsFactory.create(preferencesProvider),
        UserCredentialsAvailableFactory.create(preferencesProvider),
        UserAwardMapFactory.create(preferencesProvider),
        ShopCheckboxTickedFactory.create(preferencesProvider),
        SmsEmptyScreenShownFactory.create(preferencesProvider),
        SmsCheckboxTickedFactory.create(preferencesProvider),
        CheckboxTickedFactory.create(preferencesProvider),
        DoNotShowAgainFactory.create(preferencesProvider),
        CategoryCheckboxTickedFactory.create(preferencesProvider),
        LoggedInFactory.create(preferencesProvider),
        UserAuthStateRetainAfterBiometricUpgradeFactory.create(preferencesProvider),
        BopisRopisEnabledFactory.create(preferencesProvider),
        NikeConnectionStateSetFactory.create(preferencesProvider)));
    // Passed by value to SdkInitializerFactory a few lines down, so it must be set before that
    // call.
    this.firstLaunchProvider = FirstLaunchFactory.create(preferencesProvider);
    // Assigned like the first-launch flag, but nothing in this class reads it afterwards.
    this.oneTapInProcessProvider = OneTapInProcessFactory.create(preferencesProvider);
    // The SDKs' reset-once flag is the Firebase-user-id flag: the one-tap flag is SessionManager's
    // guest-session flag, and the SDKs setting it at each start made the launcher drop the session.
    this.sdkInitializerProvider = DoubleCheck.provider(SdkInitializerFactory.create(serviceModule,
        firstLaunchProvider, com.torvolio.android.di.FirebaseUserIdSetFactory.create(preferencesProvider),
        userDataStoreProvider));
    // Cached, so the session client, Picasso and the primary Retrofit all start from the same base
    // client.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(applicationProvider2));
    // Gson and the URL provider are not wrapped in DoubleCheck: each get() goes to the factory, so
    // whether they are shared is left to those factories. Both are set here, before the Retrofit
    // factories that take them by value.
    this.gsonProvider = GsonFactory.getInstance();
    // Read by both Retrofits and by every messageViewModel() call.
    this.serverUrlProvider = ApiServerUrlFactory.getInstance();
    // On the first get(), the lambda builds the basket preference from the shared logger and
    // preferences and wraps it. DoubleCheck then keeps that one SessionTokenStore for the
    // interceptor, the authenticator, the API and the view models.
    this.sessionTokenStoreProvider = DoubleCheck.provider(() -> new SessionTokenStore(
        BasketFactory.provideBasket(errorLoggerProvider.get(), preferencesProvider.get())));
    // SessionManager(sessionId, previousSessionId, guestFlag, expirationDate, customerId).
    this.sessionManagerProvider = DoubleCheck.provider(() -> new SessionManager(
        BmSessionTokenFactory.provideBmSessionToken(errorLoggerProvider.get(), preferencesProvider.get()),
        AccessTokenFactory.provideAccessToken(errorLoggerProvider.get(), preferencesProvider.get()),
        OneTapInProcessFactory.provideOneTapInProcess(preferencesProvider.get()),
        ExpDateFactory.provideExpDate(errorLoggerProvider.get(), preferencesProvider.get()),
        CartSelectedStoreFactory.provideCartSelectedStore(preferencesProvider.get())));
    // The authenticator refreshes the session over a Retrofit without the session interceptor.
    this.sessionAuthenticatorProvider = DoubleCheck.provider(() -> new SessionAuthenticator(
        SessionApiFactory.provideSessionApi(PrimaryRetrofitFactory.providePrimaryRetrofit(gsonProvider.get(),
            serverUrlProvider.get(), okHttpClientProvider.get())),
        sessionManagerProvider.get(), userDataStoreProvider.get(),
        appModule.provideAuthFailureListener(applicationProvider.get()),
        sessionTokenStoreProvider.get()));
    // newBuilder() copies the base client's settings and, in OkHttp, shares its connection pool
    // and dispatcher. Application interceptors run in the order they are added, so the kill-switch
    // interceptor sees each request first and each response last, with the session interceptor
    // inside it. Both interceptors and the kill-switch listener are made once, when DoubleCheck
    // first runs this lambda.
    this.sessionHttpClientProvider = DoubleCheck.provider(() -> okHttpClientProvider.get().newBuilder()
        .addInterceptor(new com.torvolio.android.api.interceptors.KillSwitchInterceptor(KillSwitchListenerProvider.create(appModule, applicationProvider).get(), gsonProvider.get()))
        .addInterceptor(SessionInterceptorFactory.create(serviceModule, gsonProvider, userDataStoreProvider,
            sessionManagerProvider, sessionTokenStoreProvider, sessionAuthenticatorProvider).get())
        .build());
    // The Gson, URL and session client providers are passed by value and are all set above. Every
    // call made through this Retrofit passes through both interceptors.
    this.retrofitProvider = DoubleCheck.provider(SecondaryRetrofitFactory.create(gsonProvider,
        serverUrlProvider, sessionHttpClientProvider));
    // retrofitProvider.get() is called twice here and returns the same Retrofit both times. The
    // two services share one transformer, and the implementation gets the cached session objects.
    this.torvolioApiProvider = DoubleCheck.provider(() -> new TorvolioApiImpl(
        SingleSchedulers.singleIoMainTransformer, TorvolioServiceProvider.provideTorvolioService(retrofitProvider.get()),
        RequestManagerProvider.provideShopViewSource(retrofitProvider.get(), SingleSchedulers.singleIoMainTransformer),
        sessionManagerProvider.get(), userDataStoreProvider.get(), sessionTokenStoreProvider.get()));
    // Cached. The service comes from the session Retrofit, and every tracker built in the inject
    // methods wraps this one object.
    this.sitevibesApiProvider = DoubleCheck.provider(() -> new SchedulingSitevibesApi(
        SitevibesApiFactory.provideSitevibesApi(retrofitProvider.get()), SingleSchedulers.singleIoMainTransformer));
    // Built from the SDK's singleton on the first get() only, then cached. The reviews screen and
    // the product page take it.
    this.bvClientProvider = DoubleCheck.provider(() -> new BVConversationsClient.Builder(
        com.bazaarvoice.bvandroidsdk.BVSDK.getInstance()).build());
    // The API provider is passed by value, so it must be set above. The cart and basket stores
    // take the same config factory.
    this.cartStoreProvider = DoubleCheck.provider(
        CartStoreFactory.create(torvolioApiProvider, StoreConfigFactory.getInstance()));
    // The basket store also takes the user store, which is set near the top of this method.
    this.basketStoreProvider = DoubleCheck.provider(
        BasketStoreFactory.create(torvolioApiProvider, StoreConfigFactory.getInstance(), userDataStoreProvider));
    // Seven providers are passed by value here, all set above. The loyalty and shop-view store
    // factories are not wrapped in DoubleCheck, but they are reached only through ShopDataFactory,
    // whose result DoubleCheck keeps.
    this.cartViewModelProvider = DoubleCheck.provider(ShopDataFactory.create(torvolioApiProvider,
        userDataStoreProvider, sessionTokenStoreProvider, cartStoreProvider, basketStoreProvider,
        LoyaltyStoreFactory.create(torvolioApiProvider, StoreConfigFactory.getInstance()),
        ShopViewStoreFactory.create(torvolioApiProvider, StoreConfigFactory.getInstance()),
        sitevibesApiProvider, bvClientProvider));
    // Built on the base client rather than the session client, so image loads skip the session and
    // kill-switch interceptors.
    this.picassoProvider = DoubleCheck.provider(PicassoFactory.create(applicationProvider2, okHttpClientProvider));
    // A single checkout state for the component; CheckoutStateFactory is asked for it once.
    this.checkoutStateProvider = DoubleCheck.provider(CheckoutStateFactory.getInstance());
    // A single holder for the component, handed to four raffle screens so they all see the same
    // object.
    this.confirmationWindowHolderProvider = DoubleCheck.provider(
        com.torvolio.android.raffle.ConfirmationWindowHolder_Factory.create());
    // Both launch stores wrap the API with the shared store config; only the single-launch store
    // also takes the user store.
    this.launchProductStoreProvider = DoubleCheck.provider(LaunchProductStoreFactory.create(torvolioApiProvider,
        StoreConfigFactory.getInstance(), userDataStoreProvider));
    // The list store for the user's launches, shared by the launches screens, the account tab, the
    // launcher and raffle results.
    this.myLaunchProductsStoreProvider = DoubleCheck.provider(MyLaunchProductsStoreFactory.create(
        torvolioApiProvider, StoreConfigFactory.getInstance()));
    // Cached. Its factory gets the service module and the Application.
    this.syteSearchTrackerProvider = DoubleCheck.provider(SyteSearchTrackerFactory.create(serviceModule,
        applicationProvider2));
    // Not cached: each login screen injection gets a new preference object. UserDataStore receives
    // its own LoggedInFactory in its constructor list.
    this.loggedInProvider = LoggedInFactory.create(preferencesProvider);
    // A single database. The DAO factory over it is not wrapped in DoubleCheck, but the repository
    // built on that factory is.
    this.appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(databaseModule, applicationProvider2));
    this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create(databaseModule,
        NotificationDaoFactory.create(databaseModule, appDatabaseProvider)));
    // Not cached. The view model is built with its constructor arguments, and then two members are
    // set before the lambda returns it. cartViewModelProvider.get() is called for both a
    // constructor argument and a member, and it returns the same object both times.
    this.loginViewModelProvider = () -> {
      LoginViewModel instance = LoginViewModelFactory.newInstance(torvolioApiProvider.get(),
          cartViewModelProvider.get(), notificationRepositoryProvider.get());
      // Members are set on the finished object, so they must be assigned before the lambda returns
      // it to the factory.
      LoginViewModelInjector.injectPreferences(instance, userDataStoreProvider.get());
      LoginViewModelInjector.injectSessionStore(instance, cartViewModelProvider.get());
      return instance;
    };
    // These factories receive the API provider itself rather than the API object.
    this.forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.createFactory(torvolioApiProvider);
    this.syncRewardsViewModelProvider = SyncRewardsViewModelFactory.create(torvolioApiProvider);
    this.signUpViewModelProvider = SignUpViewModel_Factory.create(torvolioApiProvider);
    // This one also receives the shop data provider.
    this.signUpWishListViewModelProvider = SignUpWishListViewModel_Factory.create(torvolioApiProvider,
        cartViewModelProvider);
    // Reviews read only the review client.
    this.reviewsViewModelProvider = ReviewsViewModelFactory.create(bvClientProvider);
    // Not cached. The view model is built with the API and the user store, and the error converter
    // from the session Retrofit is set as a member before it is returned.
    this.phoneVerificationViewModelProvider = () -> {
      PhoneVerificationViewModel instance = PhoneVerificationViewModel_Factory.newInstance(torvolioApiProvider.get(),
          userDataStoreProvider.get());
      PhoneVerificationViewModel_MembersInjector.injectErrorConverter(instance,
          ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()));
      return instance;
    };
    // Not cached: each get() makes a new kill-switch service from the session Retrofit and wraps
    // it with the shared transformer.
    this.killSwitchApiProvider = () -> new SchedulingKillSwitchApi(
        KillSwitchApiFactory.provideKillSwitchApi(retrofitProvider.get()), SingleSchedulers.singleIoMainTransformer);
    // Set after killSwitchApiProvider, because that field is passed by value. The status converter
    // factory takes the Retrofit provider.
    this.killSwitchViewModelProvider = KillSwitchViewModel_Factory.create(killSwitchApiProvider,
        KillSwitchStatusConverterFactory.create(retrofitProvider));
    // One factory per screen; the map below keys them by the screen's class.
    this.categoryActivitySubcomponentFactoryProvider = CategoryActivitySubcomponentFactory::new;
    // Each constructor reference yields a new factory on every get(). The factory's create()
    // throws NullPointerException for a null activity and otherwise returns a new subcomponent.
    this.productActivitySubcomponentFactoryProvider = ProductActivitySubcomponentFactory::new;
    this.killSwitchSubcomponentFactoryProvider = KillSwitchSubcomponentFactory::new;
    this.webViewActivitySubcomponentFactoryProvider = WebViewActivitySubcomponentFactory::new;
    this.authActivitySubcomponentFactoryProvider = AuthActivitySubcomponentFactory::new;
    this.loginActivitySubcomponentFactoryProvider = LoginActivitySubcomponentFactory::new;
    this.forgotPasswordActivityComponentFactoryProvider = ForgotPasswordActivityComponentFactory::new;
    this.syncRewardsActivitySubcomponentFactoryProvider = SyncRewardsActivitySubcomponentFactory::new;
    this.signUpActivitySubcomponentFactoryProvider = SignUpActivitySubcomponentFactory::new;
    this.signUpSyncActivitySubcomponentFactoryProvider = SignUpSyncActivitySubcomponentFactory::new;
    this.rewardsActivitySubcomponentFactoryProvider = RewardsActivitySubcomponentFactory::new;
    this.reviewsActivitySubcomponentFactoryProvider = ReviewsActivitySubcomponentFactory::new;
    this.paymentExplanationSubcomponentFactoryProvider = PaymentExplanationSubcomponentFactory::new;
    this.orderConfirmationSubcomponentFactoryProvider = OrderConfirmationSubcomponentFactory::new;
    this.phoneVerificationSubcomponentFactoryProvider = PhoneVerificationSubcomponentFactory::new;
    this.raffleRulesSubcomponentFactoryProvider = RaffleRulesSubcomponentFactory::new;
    this.raffleEntryRulesSubcomponentFactoryProvider = RaffleEntryRulesSubcomponentFactory::new;
    this.olapicActivitySubcomponentFactoryProvider = OlapicActivitySubcomponentFactory::new;
    // The payment CVV dialog is the one dialog whose entry is a subcomponent factory rather than a
    // controllerInjector lambda.
    this.cvvDialogSubcomponentFactoryProvider = CvvDialogSubcomponentFactory::new;
  }

  /**
   * One entry per Android type whose injector has joined the graph. A screen joins with a Provider
   * field for its subcomponent factory (set in initialize), one put here, and a Factory/Impl pair
   * below whose inject calls the screen's own injector setters; an activity hosting controllers
   * gets a DispatchingAndroidInjector of Controller keyed the same way.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Builds a new map on each call; dispatchingAndroidInjectorOfObject calls it once per app
    // injection. The 18 only presizes MapBuilder's backing map, and puts beyond it are still kept.
    // The raw (Provider) casts fit each typed provider into the map's value type.
    // DispatchingAndroidInjector looks an instance up by its exact class, so the keys are the
    // generated subclasses ending in an underscore and the Injected/Impl dialog classes. A type
    // missing from this map fails to inject with IllegalArgumentException.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18)
        .put(CategoryActivity_.class, (Provider) categoryActivitySubcomponentFactoryProvider)
        .put(ProductActivity_.class, (Provider) productActivitySubcomponentFactoryProvider)
        .put(KillSwitchActivity_.class, (Provider) killSwitchSubcomponentFactoryProvider)
        .put(WebViewActivity_.class, (Provider) webViewActivitySubcomponentFactoryProvider)
        .put(AuthActivity_.class, (Provider) authActivitySubcomponentFactoryProvider)
        .put(LoginActivity_.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(ForgotPasswordActivity_.class, (Provider) forgotPasswordActivityComponentFactoryProvider)
        .put(SyncRewardsActivity_.class, (Provider) syncRewardsActivitySubcomponentFactoryProvider)
        .put(SignUpActivity_.class, (Provider) signUpActivitySubcomponentFactoryProvider)
        .put(SignUpSyncActivity_.class, (Provider) signUpSyncActivitySubcomponentFactoryProvider)
        .put(RewardsActivity_.class, (Provider) rewardsActivitySubcomponentFactoryProvider)
        .put(ReviewsActivity_.class, (Provider) reviewsActivitySubcomponentFactoryProvider)
        .put(LightningPaymentInfoActivity_.class, (Provider) paymentExplanationSubcomponentFactoryProvider)
        .put(OrderConfirmationActivity_.class, (Provider) orderConfirmationSubcomponentFactoryProvider)
        .put(PhoneVerificationActivity_.class, (Provider) phoneVerificationSubcomponentFactoryProvider)
        .put(RaffleRulesActivity_.class, (Provider) raffleRulesSubcomponentFactoryProvider)
        .put(RaffleEntryRulesActivity_.class, (Provider) raffleEntryRulesSubcomponentFactoryProvider)
        .put(OlapicActivity_.class, (Provider) olapicActivitySubcomponentFactoryProvider)
        .put(com.torvolio.android.navigation.NavigationActivity_.class, (Provider) navigationActivityInjectorFactoryProvider)
        .put(com.torvolio.android.navigation.sms.storesearch.StoreSearchActivity_.class, (Provider) storeSearchActivityInjectorFactoryProvider)
        .put(com.torvolio.android.navigation.home.dialog.InjectableHomeDialogFragment.class, controllerInjector(
            (com.torvolio.android.navigation.home.dialog.HomeDialogFragment dialog) -> {
              // The key looked up is InjectableHomeDialogFragment, while the lambda is typed to
              // HomeDialogFragment. The key must be that type or a subclass of it, or the cast
              // inside the lambda throws ClassCastException on inject. The base dialog members are
              // set first.
              injectBaseDialog(dialog);
              // The user manager is the shared user store, the same instance the rest of the app
              // writes to.
              com.torvolio.android.navigation.home.dialog.HomeDialogFragmentInjection.injectUserManager(dialog, userDataStoreProvider.get());
            }))
        .put(com.torvolio.android.wishlist.WishListActivity_.class, (Provider) wishListActivityInjectorFactoryProvider)
        .put(com.torvolio.android.wishlist.dialog.WishListDialogWithArgs.class, controllerInjector(this::injectWishListDialog))
        .put(com.torvolio.android.wishlist.dialog2.WishListActionsDialogImpl.class, controllerInjector(
            (com.torvolio.android.wishlist.dialog2.WishListActionsDialog dialog) -> {
              // Same order as the other dialogs: BaseDialogFragment's logger and converter first,
              // then the screen's own member.
              injectBaseDialog(dialog);
              // Takes the shared wish-list interactor, so actions taken in this dialog reach the
              // lists screen and the list detail through one object.
              com.torvolio.android.wishlist.dialog2.WishListActionsDialogInjector.injectInteractor(dialog, wishListInteractorProvider.get());
            }))
        .put(com.torvolio.android.wishlist.delete.InjectedDeleteConfirmationDialog.class, controllerInjector(this::injectBaseDialog))
        .put(com.torvolio.android.wishlist.dialog2.PrivacyConfirmDialogImpl.class, controllerInjector(this::injectBaseDialog))
        .put(com.torvolio.android.experian.dialog.InjectedExperianDialogFragment.class, controllerInjector(this::injectBaseFragment))
        .put(com.torvolio.android.auth.sync.fragment.InjectableSyncRewardsFragment.class, controllerInjector(this::injectBaseFragment))
        .put(com.torvolio.android.nikeconnect.auth.dialog.ConfirmDialogInjected.class, controllerInjector(this::injectBaseDialog))
        .put(com.torvolio.android.mylaunches.MyLaunchesActivity_.class, (Provider) myLaunchesActivityInjectorFactoryProvider)
        .put(com.torvolio.android.raffle.LaunchProductActivity_.class, (Provider) launchProductActivityInjectorFactoryProvider)
        .put(com.torvolio.android.navigation.account.settings.AccountSettingsActivity_.class, controllerInjector(this::injectAccountSettings))
        .put(com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoActivity_.class, controllerInjector(this::injectPersonalInfo))
        .put(com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_.class, controllerInjector(this::injectPaymentBook))
        .put(com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentActivity_.class, controllerInjector(this::injectAccountPayment))
        .put(com.torvolio.android.navigation.account.settings.addresses.AddressBookActivity_.class, controllerInjector(this::injectAddressBook))
        .put(com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressActivity_.class, controllerInjector(this::injectAccountAddress))
        .put(com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordActivity_.class, controllerInjector(this::injectChangePassword))
        .put(com.torvolio.android.navigation.account.storefinder.StoreFinderActivity_.class, controllerInjector(this::injectStoreFinder))
        .put(com.torvolio.android.sortandfilter.SortAndFilterActivity_.class, controllerInjector(this::injectSortAndFilter))
        .put(com.torvolio.android.sortandfilter.calendar.LaunchCalendarActivity_.class, controllerInjector(this::injectLaunchCalendar))
        .put(com.torvolio.android.content.ContentListActivity_.class, controllerInjector(this::injectContentList))
        .put(com.torvolio.android.content.video.VideoFullscreenActivity_.class, controllerInjector(this::injectVideoFullscreen))
        .put(com.torvolio.android.carousel.CarouselActivity_.class, controllerInjector(this::injectCarousel))
        .put(com.torvolio.android.stylitics.lightbox.LightBoxActivity_.class, controllerInjector(this::injectLightBox))
        .put(com.torvolio.android.shopsimilar.ShopSimilarActivity_.class, controllerInjector(this::injectShopSimilar))
        .put(com.torvolio.android.nikeconnect.auth.NikeAuthActivity_.class, controllerInjector(this::injectNikeAuth))
        .put(com.torvolio.android.nikeconnect.landing.NikeLandingActivity_.class, controllerInjector(this::injectNikeLanding))
        .put(com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationActivity_.class, controllerInjector(this::injectRopisOrderConfirmation))
        .put(com.torvolio.android.raffle.details.LaunchProductDetailsActivity_.class, controllerInjector(this::injectLaunchProductDetails))
        .put(com.torvolio.android.raffle.lightninground.LightningOptInActivity_.class, controllerInjector(this::injectLightningOptIn))
        .put(com.torvolio.android.raffle.lightninground.registration.LightningRaffleEntryActivity_.class, controllerInjector(this::injectLightningRaffleEntry))
        .put(com.torvolio.android.raffle.lightninground.pickup.PickupDetailsActivity_.class, controllerInjector(this::injectPickupDetails))
        .put(com.torvolio.android.raffle.result.RaffleResultsActivity_.class, controllerInjector(this::injectRaffleResults))
        .put(com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailActivity_.class, controllerInjector(this::injectRaffleEntryDetail))
        .put(com.torvolio.android.raffle.registration.confirmation.entrydetail.InjectedEntryDetailFragment.class, controllerInjector(this::injectEntryDetailFragment))
        .put(com.torvolio.android.raffle.fairness.RaffleLaunchFragment.class, controllerInjector(this::injectFairnessDialog))
        .put(com.torvolio.android.mylaunches.reraffle.ReRaffleActivity_.class, controllerInjector(this::injectReRaffle))
        .put(com.torvolio.android.raffle.registration.confirmation.RaffleEntryConfirmationActivity_.class, controllerInjector(this::injectRaffleEntryConfirmation))
        .put(com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationActivity_.class, controllerInjector(this::injectRaffleLostConfirmation))
        .put(com.torvolio.android.raffle.store.StoreAvailabilityActivity_.class, controllerInjector(this::injectStoreAvailability))
        .put(com.torvolio.android.raffle.registration.RegistrationActivity_.class, controllerInjector(this::injectRegistration))
        .put(com.torvolio.android.product.details.ProductDetailsActivity_.class, controllerInjector(this::injectProductDetails))
        .put(com.torvolio.android.product.olapic.OlapicRecommendedProductActivity_.class, controllerInjector(this::injectOlapicRecommendedProduct))
        .put(com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivity_.class, controllerInjector(this::injectRaffleEcomWinConfirmed))
        .put(com.torvolio.android.notifications.NotificationReceiver.class, controllerInjector(this::injectNotificationReceiver))
        .put(com.torvolio.android.widget.trendingchart.TrendingChartWidgetService.class, controllerInjector(this::injectTrendingChartWidgetService))
        .put(com.torvolio.android.widget.trendingchart.TrendingChartWidgetProvider.class, controllerInjector(this::injectTrendingChartWidgetProvider))
        .put(com.torvolio.android.checkout.user.billing.cvv.CvvDialogInjected.class, (Provider) cvvDialogSubcomponentFactoryProvider)
        .put(com.torvolio.android.product.b.AddedToBagFragmentInjected.class, controllerInjector(this::injectAddedToBag))
        .put(com.prolificinteractive.user.dialog.InjectedUserDialogFragment.class, controllerInjector(this::injectUserDialog))
        .put(com.prolificinteractive.user.quantity.InjectableQuantityFragment.class, controllerInjector(this::injectQuantityDialog))
        .put(com.prolificinteractive.user.coupon.InjectableCouponCodeFragment.class, controllerInjector(this::injectCouponCodeDialog))
        .put(com.prolificinteractive.user.sizepicker.BoundSizePickerFragment.class, controllerInjector(this::injectSizePicker))
        .put(com.prolificinteractive.user.product.attributes.ProductAttributesArgsFragment.class, controllerInjector(this::injectProductAttributes))
        .put(com.torvolio.android.checkout.user.billing.PaymentDialogInjected.class, controllerInjector(
            (com.torvolio.android.checkout.user.billing.PaymentDialog dialog) -> {
              // PaymentDialog gets only BaseFragment's logger; the dialog error converter is not
              // set on this path.
              injectBaseFragment(dialog);
              // A new field-validation model on each injection, so CVV state is not carried from
              // one dialog to the next.
              com.torvolio.android.checkout.user.billing.PaymentDialogMembersInjector.injectCvvConfig(dialog, new FieldValidationViewModel());
            }))
        .put(com.torvolio.android.checkout.sheet.ProductCheckoutFragment.class, controllerInjector(this::injectCheckoutSheet))
        .put(com.torvolio.android.wishlist.addto.AddToWishListFragment.class, controllerInjector(this::injectAddToWishList))
        .put(com.torvolio.android.wishlist.move.InjectedMoveToWishListDialog.class, controllerInjector(this::injectMoveToWishList))
        .put(com.torvolio.android.wishlist.privacy.PrivacySettingsDialogImpl.class, controllerInjector(this::injectPrivacySettings))
        .put(com.torvolio.android.navigation.home.reconnect.ReconnectDialogFragment.class, controllerInjector(this::injectBaseDialog))
        .build();
  }

  /**
   * A view model factory over one view model, as a screen's ViewModelProvider.Factory.
   */
  private static MapViewModelFactory viewModelFactory(Class<? extends androidx.lifecycle.ViewModel> type,
      Provider<? extends androidx.lifecycle.ViewModel> provider) {
    // The one-entry map holds only the given class, so this factory is set up for that single view
    // model. The raw cast lets a Provider of a subtype stand where Provider<ViewModel> is
    // declared, which Java generics would otherwise reject.
    return ViewModelFactoryFactory.newInstance(
        Collections.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>singletonMap(
            type, (Provider) provider));
  }

  /** The injector a screen hands its one controller type, built by that controller's subcomponent builder. */
  private static DispatchingAndroidInjector<Controller> injectorOf(Class<? extends Controller> type,
      Provider<?> builder) {
    // The class-keyed map has one entry and the name-keyed map is empty, so an injector made here
    // serves only the given controller class. DispatchingAndroidInjector throws
    // IllegalArgumentException for any other class.
    return DispatchingAndroidInjector_Factory.newInstance(
        Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(type, (Provider) builder),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Same one-entry shape as viewModelFactory, but it builds the MapViewModelFactory from
   * base.viewmodel, a different class from the checkout one. Most activity setters below take this
   * variant.
   */
  private static com.torvolio.android.base.viewmodel.MapViewModelFactory baseViewModelFactory(
      Class<? extends androidx.lifecycle.ViewModel> type, Provider<? extends androidx.lifecycle.ViewModel> provider) {
    return MapViewModelFactoryProvider.newInstance(
        Collections.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>singletonMap(
            type, (Provider) provider));
  }

  /** A message view model whose error actions ("Retry") report through the navigator (MessageViewModelFactory's two steps). */
  private MessageViewModel messageViewModel() {
    // Built in two steps: constructed with the URL provider, then the navigator is set as a
    // member. Each call runs newInstance again and asks the navigator provider again.
    MessageViewModel instance = com.torvolio.android.databinding.model.MessageViewModelFactory.newInstance(serverUrlProvider.get());
    com.torvolio.android.databinding.model.MessageViewModelInjector.injectAnalytics(instance, shopNavigatorProvider.get());
    return instance;
  }

  /**
   * BaseActivity's members, which every screen's activity shares.
   */
  private void injectBaseActivity(BaseActivity<?> instance) {
    // Every activity inject path calls this before its own setters, so the logger, converter and
    // key handler are in place first.
    BaseActivityInjector.setLogger(instance, errorLoggerProvider.get());
    // The converter comes from the session Retrofit, the same one the services are built on.
    BaseActivityInjector.setErrorConverter(instance,
        ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()));
    // UtilsProvider.provideUtils() is called again for each activity injection.
    BaseActivityInjector.setKeyHandler(instance, UtilsProvider.provideUtils());
  }

  /**
   * Builds a new injector over a new map on every call.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The string-keyed map is empty, so lookups go by class only.
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(TorvolioApp application) {
    // The component's only entry point from the app; every other object is reached through the
    // injector set below.
    injectTorvolioApp(application);
  }

  @Override
  public CheckoutSubcomponents.SubcomponentBuilder checkoutSubcomponentBuilder() {
    // Each call gets a new builder and a new parent object. The parent's getters still return this
    // component's cached objects, so checkout works on the same API, stores and session as the
    // rest of the app.
    return new CheckoutSubcomponentsImpl.Builder(new CheckoutParentImpl());
  }

  /**
   * What the checkout scope reads from this graph.
   */
  private final class CheckoutParentImpl implements CheckoutSubcomponentsImpl.Parent {
    @Override
    public TorvolioApi torvolioApi() {
      // Cached, so checkout shares the app's API object.
      return torvolioApiProvider.get();
    }

    @Override
    public UserDataStore userDataStore() {
      // Cached, so checkout reads and writes the same user store.
      return userDataStoreProvider.get();
    }

    @Override
    public SessionTokenStore sessionTokenStore() {
      // Cached; the same basket token holder the interceptor uses.
      return sessionTokenStoreProvider.get();
    }

    @Override
    public CartViewModel cartViewModel() {
      // Cached; the same shop data object every tab works with.
      return cartViewModelProvider.get();
    }

    @Override
    public CheckoutState checkoutState() {
      // Cached, so a change made in checkout is seen by the raffle and wins screens that hold the
      // same object.
      return checkoutStateProvider.get();
    }

    @Override
    public Store<Basket, String> basketStore() {
      return basketStoreProvider.get();
    }

    @Override
    public Store<TorvolioCart, String> cartStore() {
      return cartStoreProvider.get();
    }

    @Override
    public Store<LaunchProduct, BarCode> launchProductStore() {
      return launchProductStoreProvider.get();
    }

    @Override
    public Store<List<ShortMyLaunchProduct>, BarCode> launchProductsStore() {
      return myLaunchProductsStoreProvider.get();
    }

    @Override
    public SchedulingCardApi schedulingCardApi() {
      // Unlike the getters around it, this calls the card API factories again on every call, over
      // the shared Retrofit and transformer.
      return SchedulingCardApiFactory.provideSchedulingCardApi(CreditCardApiFactory.provideCreditCardApi(retrofitProvider.get()),
          SingleSchedulers.singleIoMainTransformer);
    }

    @Override
    public Converter<ResponseBody, ApiError> errorConverter() {
      // Also built again on each call from the session Retrofit.
      return ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get());
    }

    @Override
    public ErrorLogger errorLogger() {
      return errorLoggerProvider.get();
    }

    @Override
    public ShopNavigator shopNavigator() {
      // Asks the navigator provider again on every call.
      return shopNavigatorProvider.get();
    }

    @Override
    public SyteSearchTracker syteSearchTracker() {
      return syteSearchTrackerProvider.get();
    }

    @Override
    public Picasso picasso() {
      return picassoProvider.get();
    }

    @Override
    public ServerUrlProvider serverUrlProvider() {
      // Returns the same URL provider the rest of the graph uses.
      return serverUrlProvider.get();
    }

    @Override
    public android.content.res.Resources resources() {
      // Returns the Application's resources rather than any activity's.
      return applicationProvider2.get().getResources();
    }
  }

  /**
   * Sets the app's four members, in the order written.
   */
  private TorvolioApp injectTorvolioApp(TorvolioApp instance) {
    // The injector is set first. Its map is built here once, while the subcomponent factories in
    // it are fetched by Dagger each time a type is injected.
    TorvolioAppMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    // The only get() on sdkInitializerProvider in this class, so DoubleCheck builds the
    // initializer here, during the app's own injection.
    TorvolioAppMembersInjector.injectAppComponent(instance, sdkInitializerProvider.get());
    // The router member receives a navigator from the navigator provider.
    TorvolioAppMembersInjector.injectRouter(instance, shopNavigatorProvider.get());
    TorvolioAppMembersInjector.injectHttpClient(instance, okHttpClientProvider.get());
    // The return value is for chaining; inject ignores it.
    return instance;
  }

  /**
   * The factory the category activity's map entry returns.
   */
  private final class CategoryActivitySubcomponentFactory implements CategoryActivityModule.CategoryActivitySubcomponent.Builder {
    @Override
    public CategoryActivityModule.CategoryActivitySubcomponent create(CategoryActivity_ arg0) {
      // A null activity throws NullPointerException before anything is built.
      dagger.internal.Preconditions.checkNotNull(arg0);
      // The activity is passed in, but the subcomponent keeps only a builder provider.
      return new CategoryActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * The category screen: the activity gets the injector of its controller, CategoryDetailsFragment.
   */
  private final class CategoryActivitySubcomponentImpl implements CategoryActivityModule.CategoryActivitySubcomponent {
    /**
     * The builder provider for the screen's one controller class. Each get() yields a new builder,
     * which Dagger seeds with the fragment and builds on every controller injection.
     */
    private Provider<CategoryFragmentSubcomponent.Builder> categoryFragmentSubcomponentBuilderProvider;

    private CategoryActivitySubcomponentImpl(CategoryActivity_ arg0) {
      this.categoryFragmentSubcomponentBuilderProvider = CategoryFragmentSubcomponentBuilder::new;
    }

    @Override
    public void inject(CategoryActivity_ arg0) {
      // Base members first, then the controller injector: a one-entry dispatcher keyed by
      // CategoryDetailsFragment.
      injectBaseActivity(arg0);
      CategoryActivityInjector.setAndroidInjector(arg0, injectorOf(CategoryDetailsFragment.class, categoryFragmentSubcomponentBuilderProvider));
    }
  }

  private final class CategoryFragmentSubcomponentBuilder extends CategoryFragmentSubcomponent.Builder {
    private CategoryDetailsFragment seedInstance;

    @Override
    public void seedInstance(CategoryDetailsFragment arg0) {
      // Dagger calls seedInstance before build(); a null fragment throws NullPointerException
      // here.
      this.seedInstance = dagger.internal.Preconditions.checkNotNull(arg0);
    }

    @Override
    public CategoryFragmentSubcomponent build() {
      // Throws IllegalStateException if seedInstance never ran. The fragment is not passed on,
      // because the subcomponent's inject receives it again as its argument.
      dagger.internal.Preconditions.checkBuilderRequirement(seedInstance, CategoryDetailsFragment.class);
      return new CategoryFragmentSubcomponentImpl();
    }
  }

  /**
   * Has no fields of its own; every inject call builds its objects from the enclosing component's
   * providers.
   */
  private final class CategoryFragmentSubcomponentImpl implements CategoryFragmentSubcomponent {
    private ProductDelegate productDelegate(CategoryDetailsFragment fragment) {
      // The fragment fills both of the first two parameters. Its lifecycle component, Picasso and
      // its own resources follow, and the user store is set as a member after construction.
      ProductDelegate instance = ProductDelegateFactory.newProduct(fragment, fragment,
          ProvideLifecycleComponentFactory.provideLifecycleComponent(fragment), picassoProvider.get(),
          fragment.getResources());
      PresenterMembersInjector.injectApiService(instance, userDataStoreProvider.get());
      return instance;
    }

    @Override
    public void inject(CategoryDetailsFragment arg0) {
      // The sort, filter and icon holders are new on each injection, so two category fragments
      // never share them.
      CategoryFragmentInjector.injectSortBinding(arg0, new RecyclerViewModel());
      CategoryFragmentInjector.injectFilterBinding(arg0, new RecyclerViewModel());
      CategoryFragmentInjector.injectIconButton(arg0, new IconButtonViewModel());
      CategoryFragmentInjector.injectNavigation(arg0, NavigationViewModelFactory.newInstance());
      // Each call builds its own message view model.
      CategoryFragmentInjector.injectMessage(arg0, messageViewModel());
      CategoryFragmentInjector.injectStore(arg0, StoreViewModelFactory.newInstance());
      // The category id, keyword and recommendation flag are read from the fragment now, so its
      // arguments must be in place before inject runs. The wish-list view model and the tracker
      // are new for this fragment; the API, shop data and user store are the shared singletons.
      CategoryFragmentInjector.injectViewModel(arg0, CategoryViewModelFactory.newInstance(torvolioApiProvider.get(),
          ProvideCategoryIdFactory.provideCategoryId(arg0), ProvideKeywordFactory.provideKeyword(arg0),
          ProvideIsRecommendationFactory.provideIsRecommendation(arg0), cartViewModelProvider.get(),
          new WishListViewModel(torvolioApiProvider.get(), userDataStoreProvider.get()),
          new SiteVibesTracker(sitevibesApiProvider.get()), userDataStoreProvider.get()));
      // Three delegates: the grid product delegate from productDelegate, an item delegate with its
      // own lifecycle component, and the loading delegate.
      CategoryFragmentInjector.injectProductAdapter(arg0, ProductListAdapter_Factory.newInstance(
          productDelegate(arg0),
          ProductItemDelegate_Factory.newInstance(arg0, ProvideLifecycleComponentFactory.provideLifecycleComponent(arg0)),
          LoadingDelegateFactory.newDelegate()));
      // The fragment is passed to both filter delegates.
      CategoryFragmentInjector.injectFilterAdapter(arg0,
          new TopLevelFilterAdapter(new SizeFilterDelegate(arg0), new GenderFilterDelegate(arg0)));
      // Both layout managers are built now from the fragment: a linear one here and a grid one in
      // the next call.
      CategoryFragmentInjector.injectLinearLayoutManager(arg0,
          ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(arg0));
      CategoryFragmentInjector.injectGridLayoutManager(arg0,
          ProvideGridLayoutManagerFactory.provideGridLayoutManager(arg0));
      CategoryFragmentInjector.injectDecoration(arg0, ProvideLoadingAdapterFactory.provideLoadingAdapter());
      // The navigator and user store are set last; like the rest, they are taken at injection
      // time.
      CategoryFragmentInjector.injectNavigator(arg0, shopNavigatorProvider.get());
      CategoryFragmentInjector.injectUserStore(arg0, userDataStoreProvider.get());
    }
  }

  private final class ProductActivitySubcomponentFactory implements ProductActivityModule.ProductActivitySubcomponent.ProductActivitySubcomponentFactory {
    @Override
    public ProductActivityModule.ProductActivitySubcomponent create(ProductActivity_ arg0) {
      // Rejects a null activity with NullPointerException.
      dagger.internal.Preconditions.checkNotNull(arg0);
      // The activity itself is not kept; the subcomponent only needs the controller builder
      // provider.
      return new ProductActivitySubcomponentImpl();
    }
  }

  /**
   * The product page: the activity gets the injector of its controller, ProductDetailFragment.
   */
  private final class ProductActivitySubcomponentImpl implements ProductActivityModule.ProductActivitySubcomponent {
    /**
     * A field initializer, so the builder provider exists as soon as the subcomponent does.
     */
    private final Provider<ProductFragmentSubcomponent.ProductFragmentSubcomponentBuilder> productFragmentSubcomponentBuilderProvider =
        ProductFragmentSubcomponentBuilder::new;

    @Override
    public void inject(ProductActivity_ arg0) {
      injectBaseActivity(arg0);
      // A one-entry dispatcher for ProductDetailFragment, the activity's controller.
      ProductDetailActivityInjector.setAndroidInjector(arg0, injectorOf(ProductDetailFragment.class, productFragmentSubcomponentBuilderProvider));
    }
  }

  private final class ProductFragmentSubcomponentBuilder extends ProductFragmentSubcomponent.ProductFragmentSubcomponentBuilder {
    private ProductDetailFragment seedInstance;

    @Override
    public void seedInstance(ProductDetailFragment arg0) {
      // A null fragment throws NullPointerException here.
      this.seedInstance = dagger.internal.Preconditions.checkNotNull(arg0);
    }

    @Override
    public ProductFragmentSubcomponent build() {
      // Unlike the category builder, this one passes the seeded fragment on, because the impl
      // wraps it for the factories that take a provider.
      dagger.internal.Preconditions.checkBuilderRequirement(seedInstance, ProductDetailFragment.class);
      return new ProductFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class ProductFragmentSubcomponentImpl implements ProductFragmentSubcomponent {
    private final Provider<ProductDetailFragment> arg0Provider;

    private ProductFragmentSubcomponentImpl(ProductDetailFragment arg0) {
      // InstanceFactory returns this fragment on every get(). arg0Provider is what the
      // layout-manager and spacing factories receive.
      this.arg0Provider = InstanceFactory.create(arg0);
    }

    @Override
    public void inject(ProductDetailFragment arg0) {
      // The four attribute delegates are built first and given the fragment as listener, because
      // the adapters set near the end of this method wrap them.
      ImageAttributeDelegate imageAttributeDelegate = ImageAttributeDelegateFactory.newDelegate();
      ImageAttributeDelegateInjector.injectClickListener(imageAttributeDelegate, arg0);
      TextAttributeDelegate textAttributeDelegate = TextAttributeDelegateFactory.newDelegate();
      TextAttributeDelegateInjector.injectClickListener(textAttributeDelegate, arg0);
      OptionAttributeDelegate optionAttributeDelegate = OptionAttributeDelegateFactory.newDelegate();
      OptionAttributeDelegateInjector.injectListener(optionAttributeDelegate, arg0);
      ButtonAttributeDelegate buttonAttributeDelegate = ButtonAttributeDelegateFactory.newDelegate();
      ButtonAttributeDelegateInjector.injectListener(buttonAttributeDelegate, arg0);
      ProductFragmentInjector.setToolbar(arg0, CloseNavigationViewModelFactory.newInstance());
      ProductFragmentInjector.setMessageHelper(arg0, messageViewModel());
      ProductFragmentInjector.setProductViewModel(arg0, ProductViewModelFactory.newInstance());
      // Eight separate recycler view models, one for each list on the page, so no two lists share
      // state.
      ProductFragmentInjector.setImagesBinder(arg0, new RecyclerViewModel());
      ProductFragmentInjector.setPriceBinder(arg0, new RecyclerViewModel());
      ProductFragmentInjector.setStockBinder(arg0, new RecyclerViewModel());
      ProductFragmentInjector.setFulfillmentBinder(arg0, new RecyclerViewModel());
      ProductFragmentInjector.setOutfitsBinder(arg0, new RecyclerViewModel());
      ProductFragmentInjector.setSizeBinder(arg0, new RecyclerViewModel());
      ProductFragmentInjector.setColorBinder(arg0, new RecyclerViewModel());
      ProductFragmentInjector.setWishListBinder(arg0, new RecyclerViewModel());
      // The presenter gets the shared API, review client, user store and shop data. It also gets a
      // new wish-list view model, outfit repository and tracker, an error converter from the
      // session Retrofit, and an address view model over the shop data.
      ProductFragmentInjector.setViewModel(arg0, ProductPresenterFactory.newInstance(torvolioApiProvider.get(),
          bvClientProvider.get(), userDataStoreProvider.get(), cartViewModelProvider.get(),
          new WishListViewModel(torvolioApiProvider.get(), userDataStoreProvider.get()),
          OutFitRepositoryFactory.provideOutFitRepository(torvolioApiProvider.get()),
          ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()),
          new SiteVibesTracker(sitevibesApiProvider.get()),
          AddressViewModelFactory.newInstance(cartViewModelProvider.get())));
      ProductFragmentInjector.setNavigator(arg0, shopNavigatorProvider.get());
      // The Application's resources are used here, not the fragment's.
      ProductFragmentInjector.setResources(arg0, applicationProvider2.get().getResources());
      ProductFragmentInjector.setImagePagerAdapter(arg0, new ImagePagerAdapter());
      // The fragment is passed to both color delegates.
      ProductFragmentInjector.setColorSelection(arg0,
          new ColorListAdapter(new ImageColorDelegate(arg0), new PlainColorDelegate(arg0)));
      ProductFragmentInjector.setQuantityStepper(arg0,
          QuantityAdapterFactory.newInstance(QuantityDelegateFactory.newInstance(arg0)));
      // arg0.similarProductListener is read now, so it must be assigned on the fragment before
      // inject runs; a later assignment would not reach this delegate.
      ProductFragmentInjector.setFulfillmentHelper(arg0, ProductAdapterFactory.proxyProvideProductAdapter(
          com.prolificinteractive.user.productlist.adapter.ProductDelegateFactory.proxyProvideProductDelegate(
              arg0.similarProductListener, picassoProvider.get()),
          PlaceholderDelegateFactory.proxyProvidePlaceholderDelegate()));
      ProductFragmentInjector.setOutfitAdapter(arg0,
          OutFitAdapterFactory.newInstance(OutFitAdapterDelegateFactory.newInstance(arg0, picassoProvider.get())));
      // The color list combines the image and text delegates built at the top; sizes and widths
      // each get an adapter with a single delegate.
      ProductFragmentInjector.setColorAttributeAdapter(arg0,
          new CompositeAttributeAdapter(imageAttributeDelegate, textAttributeDelegate));
      ProductFragmentInjector.setSizeAttributeAdapter(arg0, new OptionAttributeAdapter(optionAttributeDelegate));
      ProductFragmentInjector.setWidthAttributeAdapter(arg0, new ButtonAttributeAdapter(buttonAttributeDelegate));
      // The provider-taking factories get arg0Provider, so they can build their objects later from
      // the same fragment.
      ProductFragmentInjector.setLinearLayoutManagerProvider(arg0,
          ProvideHorizontalLayoutManagerFactory.create(arg0Provider));
      ProductFragmentInjector.setUiScheduler(arg0, ProvideSpacingDecorationFactory.create(arg0Provider));
      ProductFragmentInjector.setIoScheduler(arg0, ProvideDividerFactory.proxyProvideDivider());
      ProductFragmentInjector.setGridLayoutManager(arg0,
          com.torvolio.android.product.injection.ProvideGridLayoutManagerFactory.proxyProvideGridLayoutManager(arg0));
      ProductFragmentInjector.setStoreSelectorView(arg0, StoreViewModelFactory.newInstance());
      ProductFragmentInjector.setUserStore(arg0, userDataStoreProvider.get());
      // The product page takes the cached SessionManager directly.
      ProductFragmentInjector.setSessionManager(arg0, sessionManagerProvider.get());
      ProductFragmentInjector.setPicasso(arg0, picassoProvider.get());
    }
  }

  private final class KillSwitchSubcomponentFactory implements KillSwitchSubcomponents.KillSwitchSubcomponent.Builder {
    @Override
    public KillSwitchSubcomponents.KillSwitchSubcomponent create(KillSwitchActivity_ arg0) {
      // A null activity throws NullPointerException before the subcomponent is built.
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new KillSwitchSubcomponentImpl();
    }
  }

  private final class KillSwitchSubcomponentImpl implements KillSwitchSubcomponents.KillSwitchSubcomponent {
    @Override
    public void inject(KillSwitchActivity_ arg0) {
      injectBaseActivity(arg0);
      // The factory holds the unscoped view model provider, so each kill-switch view model is
      // built with a new kill-switch service and converter.
      KillSwitchInjector.setViewModelFactory(arg0,
          viewModelFactory(KillSwitchViewModel.class, killSwitchViewModelProvider));
      // The kill-switch screen gets its own message view model for its errors.
      KillSwitchInjector.setBinding(arg0, messageViewModel());
      KillSwitchInjector.setNavigator(arg0, shopNavigatorProvider.get());
    }
  }

  private final class WebViewActivitySubcomponentFactory implements WebViewActivityModule.WebViewActivitySubcomponent.Builder {
    @Override
    public WebViewActivityModule.WebViewActivitySubcomponent create(WebViewActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new WebViewActivitySubcomponentImpl();
    }
  }

  private final class WebViewActivitySubcomponentImpl implements WebViewActivityModule.WebViewActivitySubcomponent {
    @Override
    public void inject(WebViewActivity_ arg0) {
      injectBaseActivity(arg0);
      // Only the base members and a navigation binding are set for the web view.
      WebViewInjector.setBinding(arg0, NavigationViewModelFactory.newInstance());
    }
  }

  private final class AuthActivitySubcomponentFactory implements AuthActivityInjection.AuthActivitySubcomponent.AuthActivitySubcomponentBuilder {
    @Override
    public AuthActivityInjection.AuthActivitySubcomponent create(AuthActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new AuthActivitySubcomponentImpl();
    }
  }

  private final class AuthActivitySubcomponentImpl implements AuthActivityInjection.AuthActivitySubcomponent {
    @Override
    public void inject(AuthActivity_ arg0) {
      injectBaseActivity(arg0);
      // firstLaunchProvider is not cached, so this screen gets its own preference object over the
      // shared preferences.
      LandingActivityInjector.setTracker(arg0, firstLaunchProvider.get());
      LandingActivityInjector.setAccountSyncManager(arg0, shopNavigatorProvider.get());
      LandingActivityInjector.setPicasso(arg0, picassoProvider.get());
    }
  }

  private final class LoginActivitySubcomponentFactory implements LoginActivityModule.LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivityModule.LoginActivitySubcomponent create(LoginActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new LoginActivitySubcomponentImpl();
    }
  }

  private final class LoginActivitySubcomponentImpl implements LoginActivityModule.LoginActivitySubcomponent {
    @Override
    public void inject(LoginActivity_ arg0) {
      injectBaseActivity(arg0);
      // Login uses the base factory variant over the unscoped provider, so every view model it
      // makes is newly built and member-injected.
      LoginActivityFieldInjector.injectSessionManager(arg0,
          baseViewModelFactory(LoginViewModel.class, loginViewModelProvider));
      LoginActivityFieldInjector.injectAuthRepository(arg0, FieldConfigProvider.newInstance());
      LoginActivityFieldInjector.injectErrorDialogs(arg0, messageViewModel());
      LoginActivityFieldInjector.injectEmailInput(arg0, new FieldValidationViewModel());
      // LoginModule's instance is made on each injection from the Application.
      LoginActivityFieldInjector.injectConnectivity(arg0,
          LoginModuleFactory.provideInstance(loginModule, applicationProvider2.get()));
      // Email and password each get their own validation model.
      LoginActivityFieldInjector.injectPasswordInput(arg0, new FieldValidationViewModel());
      LoginActivityFieldInjector.injectNavigator(arg0, shopNavigatorProvider.get());
      LoginActivityFieldInjector.injectPreferences(arg0, userDataStoreProvider.get());
      // A new preference object from the unscoped logged-in provider.
      LoginActivityFieldInjector.injectLoggedInState(arg0, loggedInProvider.get());
      LoginActivityFieldInjector.injectErrorConverter(arg0,
          ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()));
    }
  }

  private final class ForgotPasswordActivityComponentFactory implements ForgotPasswordComponent.ForgotPasswordActivityComponent.Builder {
    @Override
    public ForgotPasswordComponent.ForgotPasswordActivityComponent create(ForgotPasswordActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new ForgotPasswordActivityComponentImpl();
    }
  }

  private final class ForgotPasswordActivityComponentImpl implements ForgotPasswordComponent.ForgotPasswordActivityComponent {
    @Override
    public void inject(ForgotPasswordActivity_ arg0) {
      injectBaseActivity(arg0);
      // A new validation model and field config on each injection.
      ForgotPasswordInjector.injectFormModel(arg0, new FieldValidationViewModel());
      ForgotPasswordInjector.injectAuthViewModel(arg0, FieldConfigProvider.newInstance());
      ForgotPasswordInjector.injectMessageModel(arg0, messageViewModel());
      // A one-entry factory over the unscoped forgot-password provider.
      ForgotPasswordInjector.injectViewModelFactory(arg0,
          viewModelFactory(ForgotPasswordViewModel.class, forgotPasswordViewModelProvider));
    }
  }

  private final class SyncRewardsActivitySubcomponentFactory implements SyncRewardsActivityModule.Subcomponent.Builder {
    @Override
    public SyncRewardsActivityModule.Subcomponent create(SyncRewardsActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new SyncRewardsActivitySubcomponentImpl();
    }
  }

  private final class SyncRewardsActivitySubcomponentImpl implements SyncRewardsActivityModule.Subcomponent {
    @Override
    public void inject(SyncRewardsActivity_ arg0) {
      injectBaseActivity(arg0);
      SyncRewardsActivityInjector.setToolbar(arg0, FieldConfigProvider.newInstance());
      SyncRewardsActivityInjector.setErrorBinding(arg0, messageViewModel());
      // Phone and PIN each get their own validation model.
      SyncRewardsActivityInjector.setPhoneValidator(arg0, new FieldValidationViewModel());
      SyncRewardsActivityInjector.setPinValidator(arg0, new FieldValidationViewModel());
      SyncRewardsActivityInjector.setNavigator(arg0, shopNavigatorProvider.get());
      // A one-entry factory over the sync-rewards provider.
      SyncRewardsActivityInjector.setViewModelFactory(arg0,
          viewModelFactory(SyncRewardsViewModel.class, syncRewardsViewModelProvider));
    }
  }

  private final class SignUpActivitySubcomponentFactory implements SignUpActivityBindings.SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder {
    @Override
    public SignUpActivityBindings.SignUpActivitySubcomponent create(SignUpActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new SignUpActivitySubcomponentImpl();
    }
  }

  private final class SignUpActivitySubcomponentImpl implements SignUpActivityBindings.SignUpActivitySubcomponent {
    @Override
    public void inject(SignUpActivity_ arg0) {
      injectBaseActivity(arg0);
      // Five validation models are set below, one per form field and none shared.
      SignUpFieldInjector.setBinding(arg0, messageViewModel());
      SignUpFieldInjector.setBindingHelper(arg0, FieldConfigProvider.newInstance());
      SignUpFieldInjector.setFirstNameField(arg0, new FieldValidationViewModel());
      SignUpFieldInjector.setLastNameField(arg0, new FieldValidationViewModel());
      SignUpFieldInjector.setPhoneField(arg0, new FieldValidationViewModel());
      SignUpFieldInjector.setConfirmPasswordField(arg0, new FieldValidationViewModel());
      SignUpFieldInjector.setEmailInputField(arg0, new FieldValidationViewModel());
      SignUpFieldInjector.setNavigator(arg0, shopNavigatorProvider.get());
      // This screen's factory is over SignUpWishListViewModel, not SignUpViewModel.
      SignUpFieldInjector.setViewModelFactory(arg0,
          baseViewModelFactory(SignUpWishListViewModel.class, signUpWishListViewModelProvider));
      SignUpFieldInjector.setErrorConverter(arg0,
          ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()));
    }
  }

  private final class SignUpSyncActivitySubcomponentFactory implements SignUpSyncActivityBindings.SignUpSyncActivitySubcomponent.SignUpSyncActivitySubcomponentBuilder {
    @Override
    public SignUpSyncActivityBindings.SignUpSyncActivitySubcomponent create(SignUpSyncActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new SignUpSyncActivitySubcomponentImpl();
    }
  }

  private final class SignUpSyncActivitySubcomponentImpl implements SignUpSyncActivityBindings.SignUpSyncActivitySubcomponent {
    @Override
    public void inject(SignUpSyncActivity_ arg0) {
      injectBaseActivity(arg0);
      // Here the factory is over SignUpViewModel, the other sign-up view model.
      SignUpSyncFieldInjector.injectNavigator(arg0, baseViewModelFactory(SignUpViewModel.class, signUpViewModelProvider));
      SignUpSyncFieldInjector.injectAnalytics(arg0, shopNavigatorProvider.get());
      SignUpSyncFieldInjector.injectDialogs(arg0, messageViewModel());
      SignUpSyncFieldInjector.injectSnackbarBuilder(arg0, FieldConfigProvider.newInstance());
      // Each of the five fields gets its own validation model.
      SignUpSyncFieldInjector.injectFirstNameField(arg0, new FieldValidationViewModel());
      SignUpSyncFieldInjector.injectLastNameField(arg0, new FieldValidationViewModel());
      SignUpSyncFieldInjector.injectPhoneField(arg0, new FieldValidationViewModel());
      SignUpSyncFieldInjector.injectEmailInputField(arg0, new FieldValidationViewModel());
      SignUpSyncFieldInjector.injectPasswordInputField(arg0, new FieldValidationViewModel());
      SignUpSyncFieldInjector.injectErrorConverter(arg0,
          ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()));
    }
  }

  private final class RewardsActivitySubcomponentFactory implements RewardsActivityModule.RewardsActivitySubcomponent.RewardsActivitySubcomponentBuilder {
    @Override
    public RewardsActivityModule.RewardsActivitySubcomponent create(RewardsActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new RewardsActivitySubcomponentImpl();
    }
  }

  /**
   * The rewards screen: the activity gets the injector of its controller, RewardsFragment.
   */
  private final class RewardsActivitySubcomponentImpl implements RewardsActivityModule.RewardsActivitySubcomponent {
    /**
     * The builder provider is made with the subcomponent, and each controller lookup gets a new
     * builder from it.
     */
    private final Provider<RewardsSubcomponent.RewardsSubcomponentBuilder> rewardsSubcomponentBuilderProvider =
        RewardsSubcomponentBuilder::new;

    @Override
    public void inject(RewardsActivity_ arg0) {
      injectBaseActivity(arg0);
      RewardsBaseActivityInjector.setAndroidInjector(arg0, injectorOf(RewardsFragment.class, rewardsSubcomponentBuilderProvider));
    }
  }

  private final class RewardsSubcomponentBuilder extends RewardsSubcomponent.RewardsSubcomponentBuilder {
    private RewardsFragment seedInstance;

    @Override
    public void seedInstance(RewardsFragment arg0) {
      this.seedInstance = dagger.internal.Preconditions.checkNotNull(arg0);
    }

    @Override
    public RewardsSubcomponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(seedInstance, RewardsFragment.class);
      // Throws IllegalStateException when no fragment was seeded; the seed is not passed on.
      return new RewardsSubcomponentImpl();
    }
  }

  private final class RewardsSubcomponentImpl implements RewardsSubcomponent {
    @Override
    public void inject(RewardsFragment arg0) {
      RewardsFragmentInjector.setErrorDisplayer(arg0, messageViewModel());
      RewardsFragmentInjector.setDialogFactory(arg0, NavigationViewModelFactory.newInstance());
      RewardsFragmentInjector.setAwardsAdapter(arg0, new RecyclerViewModel());
      RewardsFragmentInjector.setToolbarManager(arg0, new IconButtonViewModel());
      // Built on each injection from rewardsModule and the fragment.
      RewardsFragmentInjector.setLayoutManager(arg0, LayoutManagerFactory.createLayoutManager(rewardsModule, arg0));
      // A new view model on each injection, over the shared shop data and user store.
      RewardsFragmentInjector.setViewModel(arg0,
          new RewardsViewModel(cartViewModelProvider.get(), userDataStoreProvider.get()));
      // createLifecycleComponent is called twice with the same fragment, so the award and offer
      // delegates each get their own lifecycle component.
      RewardsFragmentInjector.setLoyaltyCardView(arg0, new LoyaltyAwardsAdapter(
          new AwardDelegate(NullProviderFactory.createNullComponent2(),
              LifecycleComponentFactory.createLifecycleComponent(arg0)),
          new OfferDelegate(ActivityProviderFactory.createUserComponent(arg0),
              LifecycleComponentFactory.createLifecycleComponent(arg0))));
      RewardsFragmentInjector.setNavigator(arg0, shopNavigatorProvider.get());
      RewardsFragmentInjector.setUserSession(arg0, userDataStoreProvider.get());
    }
  }

  private final class ReviewsActivitySubcomponentFactory implements ReviewsActivityBindingModule.Subcomponent.Builder {
    @Override
    public ReviewsActivityBindingModule.Subcomponent create(ReviewsActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new ReviewsActivitySubcomponentImpl();
    }
  }

  private final class ReviewsActivitySubcomponentImpl implements ReviewsActivityBindingModule.Subcomponent {
    @Override
    public void inject(ReviewsActivity_ arg0) {
      injectBaseActivity(arg0);
      // The reviews screen's bindings are new on each injection.
      ReviewsFieldInjector.setReviewsBinding(arg0, NavigationViewModelFactory.newInstance());
      ReviewsFieldInjector.setErrorBinding(arg0, messageViewModel());
      ReviewsFieldInjector.setListBinding(arg0, new RecyclerViewModel());
      ReviewsFieldInjector.setViewModelFactory(arg0, viewModelFactory(ReviewsViewModel.class, reviewsViewModelProvider));
      // The review delegate follows the activity's lifecycle through a new LifecycleComponent.
      ReviewsFieldInjector.setReviewsAdapter(arg0, ReviewAdapterFactory.newInstance(
          ReviewDelegateFactory.newInstance(new LifecycleComponent(arg0.getLifecycle())),
          com.torvolio.android.reviews.adapters.LoadingDelegateFactory.newInstance()));
      // The layout manager and the decoration both take the activity as context.
      ReviewsFieldInjector.setLayoutManager(arg0, new androidx.recyclerview.widget.LinearLayoutManager(arg0));
      ReviewsFieldInjector.setPaginationListener(arg0, new DividerDecoration(arg0));
    }
  }

  private final class PaymentExplanationSubcomponentFactory implements PaymentExplanationModule.Subcomponent.Builder {
    @Override
    public PaymentExplanationModule.Subcomponent create(LightningPaymentInfoActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new PaymentExplanationSubcomponentImpl();
    }
  }

  private final class PaymentExplanationSubcomponentImpl implements PaymentExplanationModule.Subcomponent {
    @Override
    public void inject(LightningPaymentInfoActivity_ arg0) {
      injectBaseActivity(arg0);
      PaymentExplanationInjector.setBinding(arg0, NavigationViewModelFactory.newInstance());
    }
  }

  private final class OrderConfirmationSubcomponentFactory implements OrderConfirmationSubcomponentModule.OrderConfirmationSubcomponent.OrderConfirmationSubcomponentBuilder {
    @Override
    public OrderConfirmationSubcomponentModule.OrderConfirmationSubcomponent create(OrderConfirmationActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      // This factory passes the activity on, because the impl wraps it for the factories that take
      // a provider.
      return new OrderConfirmationSubcomponentImpl(arg0);
    }
  }

  private final class OrderConfirmationSubcomponentImpl implements OrderConfirmationSubcomponentModule.OrderConfirmationSubcomponent {
    private final Provider<OrderConfirmationActivity_> arg0Provider;

    private OrderConfirmationSubcomponentImpl(OrderConfirmationActivity_ arg0) {
      // InstanceFactory returns this activity to the layout-manager and decoration factories.
      this.arg0Provider = InstanceFactory.create(arg0);
    }

    @Override
    public void inject(OrderConfirmationActivity_ arg0) {
      injectBaseActivity(arg0);
      OrderConfirmationInjector.setBinding(arg0, NavigationViewModelFactory.newInstance());
      OrderConfirmationInjector.setShippingBinding(arg0, new RecyclerViewModel());
      OrderConfirmationInjector.setSummaryBinding(arg0, new RecyclerViewModel());
      // The order items and the shipping items each get their own adapter and delegate; identical
      // calls build two separate sets.
      OrderConfirmationInjector.setOrderItemsAdapter(arg0, CartItemAdapterFactory.create(CartItemDelegateFactory.create(
          OrderConfirmationPresenterFactory.providePresenterDefault(),
          OrderConfirmationLifecycleFactory.provideLifecycleFor(arg0), picassoProvider.get(), arg0.getResources())));
      OrderConfirmationInjector.setShippingItemsAdapter(arg0, CartItemAdapterFactory.create(CartItemDelegateFactory.create(
          OrderConfirmationPresenterFactory.providePresenterDefault(),
          OrderConfirmationLifecycleFactory.provideLifecycleFor(arg0), picassoProvider.get(), arg0.getResources())));
      // Factories that take a provider, over the wrapped activity.
      OrderConfirmationInjector.setLayoutManagerProvider(arg0, OrderConfirmationLayoutManagerFactory.create(arg0Provider));
      OrderConfirmationInjector.setDecorationProvider(arg0, OrderConfirmationUtilsFactory.create(arg0Provider));
      OrderConfirmationInjector.setSessionManager(arg0, userDataStoreProvider.get());
      OrderConfirmationInjector.setProgressController(arg0, shopNavigatorProvider.get());
      // A new tracker over the shared tracker service.
      OrderConfirmationInjector.setConfirmationService(arg0, new SiteVibesTracker(sitevibesApiProvider.get()));
      // The cached checkout state.
      OrderConfirmationInjector.setFeatureToggles(arg0, checkoutStateProvider.get());
    }
  }

  private final class PhoneVerificationSubcomponentFactory implements PhoneVerificationActivityModule.PhoneVerificationSubcomponent.PhoneVerificationSubcomponentBuilder {
    @Override
    public PhoneVerificationActivityModule.PhoneVerificationSubcomponent create(PhoneVerificationActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new PhoneVerificationSubcomponentImpl();
    }
  }

  private final class PhoneVerificationSubcomponentImpl implements PhoneVerificationActivityModule.PhoneVerificationSubcomponent {
    @Override
    public void inject(PhoneVerificationActivity_ arg0) {
      injectBaseActivity(arg0);
      // A one-entry factory over the unscoped phone-verification provider, whose view model
      // carries the session converter.
      PhoneVerificationActivityInjector.injectViewModelFactory(arg0,
          viewModelFactory(PhoneVerificationViewModel.class, phoneVerificationViewModelProvider));
      PhoneVerificationActivityInjector.injectBinding(arg0, NavigationViewModelFactory.newInstance());
      PhoneVerificationActivityInjector.injectErrorHandler(arg0, messageViewModel());
    }
  }

  private final class RaffleRulesSubcomponentFactory implements RaffleRulesActivityModule.Subcomponent.Builder {
    @Override
    public RaffleRulesActivityModule.Subcomponent create(RaffleRulesActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new RaffleRulesSubcomponentImpl();
    }
  }

  private final class RaffleRulesSubcomponentImpl implements RaffleRulesActivityModule.Subcomponent {
    @Override
    public void inject(RaffleRulesActivity_ arg0) {
      injectBaseActivity(arg0);
      // The raffle rules screen gets the navigator and a navigation binding.
      RaffleRulesBaseActivityInjector.injectActionHandler(arg0, shopNavigatorProvider.get());
      RaffleRulesBaseActivityInjector.injectBinding(arg0, NavigationViewModelFactory.newInstance());
    }
  }

  private final class RaffleEntryRulesSubcomponentFactory implements RaffleEntryRulesActivityModule.Subcomponent.Builder {
    @Override
    public RaffleEntryRulesActivityModule.Subcomponent create(RaffleEntryRulesActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new RaffleEntryRulesSubcomponentImpl();
    }
  }

  private final class RaffleEntryRulesSubcomponentImpl implements RaffleEntryRulesActivityModule.Subcomponent {
    @Override
    public void inject(RaffleEntryRulesActivity_ arg0) {
      injectBaseActivity(arg0);
      // The entry rules screen gets only a navigation binding after the base members.
      RaffleEntryRulesBaseActivityInjector.injectBinding(arg0, NavigationViewModelFactory.newInstance());
    }
  }

  private final class CvvDialogSubcomponentFactory implements com.torvolio.android.checkout.user.billing.dagger.modules.PaymentActivityModule.SubcomponentBuilder.SubcomponentFactory {
    @Override
    public com.torvolio.android.checkout.user.billing.dagger.modules.PaymentActivityModule.SubcomponentBuilder create(
        com.torvolio.android.checkout.user.billing.cvv.CvvDialogInjected arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new CvvDialogSubcomponentImpl();
    }
  }

  private final class CvvDialogSubcomponentImpl implements com.torvolio.android.checkout.user.billing.dagger.modules.PaymentActivityModule.SubcomponentBuilder {
    @Override
    public void inject(com.torvolio.android.checkout.user.billing.cvv.CvvDialogInjected arg0) {
      // The CVV dialog gets the dialog base members, then its own two fields.
      injectBaseDialog(arg0);
      // A new validation model on each injection.
      com.torvolio.android.checkout.user.billing.cvv.CvvDialogMembersInjector.injectCvvConfig(arg0, new FieldValidationViewModel());
      com.torvolio.android.checkout.user.billing.cvv.CvvDialogMembersInjector.injectToolbarConfig(arg0, NavigationViewModelFactory.newInstance());
    }
  }

  private final class OlapicActivitySubcomponentFactory implements OlapicActivityModule.OlapicActivitySubcomponent.Builder {
    @Override
    public OlapicActivityModule.OlapicActivitySubcomponent create(OlapicActivity_ arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new OlapicActivitySubcomponentImpl();
    }
  }

  /**
   * The gallery: the activity gets the injector of its controller, OlapicFragment.
   */
  private final class OlapicActivitySubcomponentImpl implements OlapicActivityModule.OlapicActivitySubcomponent {
    /**
     * A field initializer; each controller lookup gets a new builder from it.
     */
    private final Provider<OlapicFragmentSubcomponent.Builder> olapicFragmentSubcomponentBuilderProvider =
        OlapicFragmentSubcomponentBuilder::new;

    @Override
    public void inject(OlapicActivity_ arg0) {
      injectBaseActivity(arg0);
      // A one-entry dispatcher keyed by the gallery fragment.
      OlapicActivityInjector.injectAndroidInjector(arg0, injectorOf(OlapicFragment.class, olapicFragmentSubcomponentBuilderProvider));
    }
  }

  private final class OlapicFragmentSubcomponentBuilder extends OlapicFragmentSubcomponent.Builder {
    private OlapicFragment seedInstance;

    @Override
    public void seedInstance(OlapicFragment arg0) {
      this.seedInstance = dagger.internal.Preconditions.checkNotNull(arg0);
    }

    @Override
    public OlapicFragmentSubcomponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(seedInstance, OlapicFragment.class);
      // Passes the seeded fragment on to the impl.
      return new OlapicFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class OlapicFragmentSubcomponentImpl implements OlapicFragmentSubcomponent {
    private final Provider<OlapicFragment> arg0Provider;

    private OlapicFragmentSubcomponentImpl(OlapicFragment arg0) {
      // The factories for the layout manager and pager read the fragment through this provider.
      this.arg0Provider = InstanceFactory.create(arg0);
    }

    @Override
    public void inject(OlapicFragment arg0) {
      OlapicFragmentBinder.setHeaderAdapter(arg0, NavigationViewModelFactory.newInstance());
      OlapicFragmentBinder.setErrorAdapter(arg0, messageViewModel());
      OlapicFragmentBinder.setLoadMoreAdapter(arg0, new RecyclerViewModel());
      // The list delegate takes a tap listener made from the fragment, and Picasso.
      OlapicFragmentBinder.setGalleryAdapter(arg0, OlapicListAdapterFactory.newOlapicListAdapter(
          OlapicListDelegateFactory.newOlapicListDelegate(ItemTapListenerFactory.provideItemTapListener(arg0),
              picassoProvider.get())));
      // A new view model on each injection, over the API and the user store.
      OlapicFragmentBinder.setViewModel(arg0, new OlapicViewModel(torvolioApiProvider.get(), userDataStoreProvider.get()));
      OlapicFragmentBinder.setNavigator(arg0, shopNavigatorProvider.get());
      OlapicFragmentBinder.setLayoutManager(arg0, OlapicLayoutManagerFactory.create(arg0Provider));
      OlapicFragmentBinder.setPagerFactory(arg0,
          com.torvolio.android.navigation.home.olapic.di.SpacingDecorationFactory.create(arg0Provider));
    }
  }

  /**
   * The wish lists, WishListActivity_: the activity gets the injector of its controllers, the lists
   * (WishListFragment) and one list's products (WishListDetailFragment).
   */
  private final Provider<AndroidInjector.Factory<?>> wishListActivityInjectorFactoryProvider =
      () -> (AndroidInjector.Factory<com.torvolio.android.wishlist.WishListActivity_>)
          activity -> this::injectWishListActivity;

  /**
   * One wish-list interactor for the app: the lists screen, the list detail and the name, menu, delete and privacy
   * dialogs share the selected list and its progress.
   */
  private final Provider<com.torvolio.android.wishlist.viewmodel.WishListViewModel> wishListInteractorProvider =
      DoubleCheck.provider(() -> com.torvolio.android.wishlist.viewmodel.WishListFactory.newInstance(
          torvolioApiProvider.get(), userDataStoreProvider.get()));

  /**
   * Sets the base dialog members, then a new dialog view model over the shared interactor, so
   * changes made here reach the lists screen through that one object. The snackbar config is a
   * fresh message view model.
   */
  private void injectWishListDialog(com.torvolio.android.wishlist.dialog.WishListDialog dialog) {
    injectBaseDialog(dialog);
    com.torvolio.android.wishlist.dialog.WishListDialogMembersInjector.injectViewModel(dialog,
        new com.torvolio.android.wishlist.dialog.WishListDialogViewModel(wishListInteractorProvider.get()));
    com.torvolio.android.wishlist.dialog.WishListDialogMembersInjector.injectSnackbarConfig(dialog,
        messageViewModel());
  }

  /** The grid heart's wish-list picker (WishListFragmentMembersInjector's fields; the fragment is its lists' listener). */
  private void injectAddToWishList(com.torvolio.android.wishlist.addto.AddToWishListFragment dialog) {
    // The cast below requires the fragment to implement ItemClickListener2; if it does not,
    // injection throws ClassCastException.
    injectBaseDialog(dialog);
    com.torvolio.android.wishlist.addto.WishListFragmentMembersInjector.injectAdapter(dialog,
        new com.torvolio.android.wishlist.ui.wishlist.adapter.WishListAdapter(
            new com.torvolio.android.wishlist.ui.wishlist.adapter.WishListDelegate((com.torvolio.android.base.utils.ItemClickListener2) dialog)));
    com.torvolio.android.wishlist.addto.WishListFragmentMembersInjector.injectBinding(dialog, messageViewModel());
    com.torvolio.android.wishlist.addto.WishListFragmentMembersInjector.injectDataBinding(dialog, new RecyclerViewModel());
    // Built by WishListViewModelFactory over the shared interactor.
    com.torvolio.android.wishlist.addto.WishListFragmentMembersInjector.injectViewModel(dialog,
        com.torvolio.android.wishlist.addto.WishListViewModelFactory.createViewModel(wishListInteractorProvider.get()));
  }

  /** The list detail's "move to" dialog (MoveToWishListFieldInjector's fields, DialogModule's bindings). */
  private void injectMoveToWishList(com.torvolio.android.wishlist.move.InjectedMoveToWishListDialog dialog) {
    injectBaseDialog(dialog);
    // A new module on each injection. Its provideListener is called twice, once for each delegate.
    com.torvolio.android.wishlist.di.dialog.DialogModule module = new com.torvolio.android.wishlist.di.dialog.DialogModule();
    com.torvolio.android.wishlist.move.MoveToWishListFieldInjector.setViewModel(dialog,
        new com.torvolio.android.wishlist.move.MoveToWishListViewModel(wishListInteractorProvider.get()));
    // The layout manager is made by the module from the dialog.
    com.torvolio.android.wishlist.move.MoveToWishListFieldInjector.setLinearLayoutManager(dialog, module.provideLayoutManager(dialog));
    com.torvolio.android.wishlist.move.MoveToWishListFieldInjector.setAdapter(dialog,
        new com.torvolio.android.wishlist.adapter2.WishListAdapter(
            new com.torvolio.android.wishlist.adapter2.WishListDelegate(module.provideListener(dialog)),
            new com.torvolio.android.wishlist.adapter2.CreateWishListDelegate(module.provideListener(dialog))));
    com.torvolio.android.wishlist.move.MoveToWishListFieldInjector.setMoveToWishListConfig(dialog, new RecyclerViewModel());
    com.torvolio.android.wishlist.move.MoveToWishListFieldInjector.setSnackbarConfig(dialog, messageViewModel());
  }

  /** The list detail's privacy dialog (PrivacySettingsInjector's fields). */
  private void injectPrivacySettings(com.torvolio.android.wishlist.privacy.PrivacySettingsDialogImpl dialog) {
    // Base members, then a privacy view model over the shared interactor.
    injectBaseDialog(dialog);
    com.torvolio.android.wishlist.privacy.PrivacySettingsInjector.injectViewModel(dialog,
        new com.torvolio.android.wishlist.privacy.PrivacySettingsViewModel(wishListInteractorProvider.get()));
    com.torvolio.android.wishlist.privacy.PrivacySettingsInjector.injectSnackbarConfig(dialog, messageViewModel());
  }

  /**
   * A new HashMap on each injection, filled with the two wish-list controller entries.
   */
  private void injectWishListActivity(com.torvolio.android.wishlist.WishListActivity_ instance) {
    injectBaseActivity(instance);
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new java.util.HashMap<>();
    // The same helper fills the launcher's map, so these two controllers inject the same way under
    // either host.
    putWishListControllerInjectors(injectors);
    com.torvolio.android.wishlist.WishListBaseActivityInjector.injectDispatchingInjector(instance,
        DispatchingAndroidInjector_Factory.newInstance(injectors,
            Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
  }

  /**
   * Adds the list and detail controller entries to the given map, replacing any entries already
   * under those keys.
   */
  private void putWishListControllerInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
    injectors.put(com.torvolio.android.wishlist.WishListFragment.class, controllerInjector(
        (com.torvolio.android.wishlist.WishListFragment fragment) -> {
          // Fetched once and given to both the view binder and the interactor setter; DoubleCheck
          // would return the same object in any case.
          com.torvolio.android.wishlist.viewmodel.WishListViewModel interactor =
              wishListInteractorProvider.get();
          com.torvolio.android.wishlist.WishListDetailControllerInjector.injectToolbarConfig(fragment,
              com.torvolio.android.databinding.model.BackNavigationViewModelFactory.newInstance());
          com.torvolio.android.wishlist.WishListDetailControllerInjector.injectViewBinder(fragment,
              new com.torvolio.android.wishlist.WishListViewModel(interactor));
          com.torvolio.android.wishlist.WishListDetailControllerInjector.injectWishLists(fragment, new RecyclerViewModel());
          // getActivity() must be non-null here, so this runs only for an attached controller.
          com.torvolio.android.wishlist.WishListDetailControllerInjector.injectLayoutManager(fragment,
              new androidx.recyclerview.widget.LinearLayoutManager(fragment.getActivity()));
          // The fragment is passed twice to each item delegate.
          com.torvolio.android.wishlist.WishListDetailControllerInjector.injectBindingAdapter(fragment,
              new com.torvolio.android.wishlist.adapter.WishListAdapter(
                  new com.torvolio.android.wishlist.adapter.MultiItemDelegate(fragment, fragment),
                  new com.torvolio.android.wishlist.adapter.SingleItemDelegate(fragment, fragment)));
          com.torvolio.android.wishlist.WishListDetailControllerInjector.injectItemAdapter(fragment,
              messageViewModel());
          com.torvolio.android.wishlist.WishListDetailControllerInjector.injectInteractor(fragment, interactor);
          com.torvolio.android.wishlist.WishListDetailControllerInjector.injectLauncher(fragment, shopNavigatorProvider.get());
        }));
    // The detail controller's entry; its lambda is typed to WishListDetailFragment, matching the
    // key.
    injectors.put(com.torvolio.android.wishlist.detail.WishListDetailFragment.class, controllerInjector(
        (com.torvolio.android.wishlist.detail.WishListDetailFragment fragment) -> {
          com.torvolio.android.wishlist.detail.WishListBindingAdapters.setProductAdapter(fragment,
              NavigationViewModelFactory.newInstance());
          com.torvolio.android.wishlist.detail.WishListBindingAdapters.setItemAdapter(fragment,
              messageViewModel());
          // Needs an attached controller for getActivity().
          com.torvolio.android.wishlist.detail.WishListBindingAdapters.setLayoutManager(fragment,
              new androidx.recyclerview.widget.LinearLayoutManager(fragment.getActivity()));
          com.torvolio.android.wishlist.detail.WishListBindingAdapters.setCallback(fragment,
              new com.torvolio.android.wishlist.adapter.WishListItemAdapter(fragment, fragment));
          com.torvolio.android.wishlist.detail.WishListBindingAdapters.setDecorator(fragment, new RecyclerViewModel());
          // The detail's view model takes the shared interactor, shop data, API and user store,
          // plus a new tracker.
          com.torvolio.android.wishlist.detail.WishListBindingAdapters.setListener(fragment,
              new com.torvolio.android.wishlist.detail.WishListViewModel(
                  wishListInteractorProvider.get(),
                  cartViewModelProvider.get(), torvolioApiProvider.get(), userDataStoreProvider.get(),
                  new SiteVibesTracker(sitevibesApiProvider.get())));
          com.torvolio.android.wishlist.detail.WishListBindingAdapters.setLauncher(fragment, shopNavigatorProvider.get());
        }));
  }

  /**
   * My launches, MyLaunchesActivity_: the activity gets the injector of its controllers, the tabs
   * (MyLaunchesTabsFragment) and their two lists (RegisteredLaunchesFragment, WinsFragment).
   */
  private final Provider<AndroidInjector.Factory<?>> myLaunchesActivityInjectorFactoryProvider =
      () -> (AndroidInjector.Factory<com.torvolio.android.mylaunches.MyLaunchesActivity_>)
          activity -> this::injectMyLaunchesActivity;

  /**
   * Sets the base members, then a dispatcher over the three controllers of this screen.
   */
  private void injectMyLaunchesActivity(com.torvolio.android.mylaunches.MyLaunchesActivity_ instance) {
    injectBaseActivity(instance);
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new java.util.HashMap<>();
    injectors.put(com.torvolio.android.mylaunches.MyLaunchesTabsFragment.class, controllerInjector(
        (com.torvolio.android.mylaunches.MyLaunchesTabsFragment fragment) -> {
          // The tabs get a new launches view model of their own.
          com.torvolio.android.mylaunches.MyLaunchesTabsFragmentInjector.setViewModel(fragment, myLaunchesViewModel());
          com.torvolio.android.mylaunches.MyLaunchesTabsFragmentInjector.setToolbarHelper(fragment,
              NavigationViewModelFactory.newInstance());
          com.torvolio.android.mylaunches.MyLaunchesTabsFragmentInjector.setMyLaunchesTab(fragment,
              com.torvolio.android.databinding.model.ValueViewModelFactory.newInstance());
          com.torvolio.android.mylaunches.MyLaunchesTabsFragmentInjector.setWinsTab(fragment,
              com.torvolio.android.databinding.model.ValueViewModelFactory.newInstance());
          // The pager adapter is built from the fragment.
          com.torvolio.android.mylaunches.MyLaunchesTabsFragmentInjector.setPagerAdapter(fragment,
              com.torvolio.android.mylaunches.adapter.LaunchesPagerAdapterFactory.newInstance(fragment));
        }));
    // The registered list's adapter, layout manager and empty state come from its own module
    // factories, and the shared members are set by injectMyLaunchesList.
    injectors.put(com.torvolio.android.mylaunches.di.RegisteredLaunchesFragment.class, controllerInjector(
        (com.torvolio.android.mylaunches.di.RegisteredLaunchesFragment fragment) -> injectMyLaunchesList(fragment,
            com.torvolio.android.mylaunches.di.activity.AdapterFactory.provideAdapter(
                com.torvolio.android.mylaunches.di.adapter.LaunchAdapterDelegateFactory.newInstance(
                    com.torvolio.android.mylaunches.di.activity.ItemClickListenerFactory.provideItemClickListener(fragment),
                    picassoProvider.get()),
                com.torvolio.android.mylaunches.adapter.LoadingDelegateFactory.newInstance()),
            com.torvolio.android.mylaunches.di.activity.LayoutManagerFactory.provideLayoutManager(
                com.torvolio.android.mylaunches.di.activity.ActivityFactory.provideActivity(fragment)),
            com.torvolio.android.mylaunches.di.activity.EmptyStateFactory.provideEmptyState())));
    // Shares injectMyLaunchesList with the registered list, then sets four members that only the
    // wins list has. Its launches view model is another new one, separate from the tabs'.
    injectors.put(com.torvolio.android.mylaunches.ui.WinsFragment.class, controllerInjector(
        (com.torvolio.android.mylaunches.ui.WinsFragment fragment) -> {
          injectMyLaunchesList(fragment,
              com.torvolio.android.mylaunches.di2.ProvideAdapterFactory.provideAdapter(
                  com.torvolio.android.mylaunches.ui.adapter.WinsItemDelegateFactory.newInstance(
                      com.torvolio.android.mylaunches.di2.ProvideProductListFactory.provideProductList(fragment),
                      picassoProvider.get()),
                  com.torvolio.android.mylaunches.adapter.LoadingDelegateFactory.newInstance()),
              com.torvolio.android.mylaunches.di2.ProvideLayoutManagerFactory.proxyProvideLayoutManager(
                  com.torvolio.android.mylaunches.di2.ProvideActivityFactory.provideActivity(fragment)),
              com.torvolio.android.mylaunches.di2.ProvideDecorationFactory.proxyProvideDecoration());
          com.torvolio.android.mylaunches.ui.WinsFragmentMembersInjector.injectShopNavigator(fragment, shopNavigatorProvider.get());
          com.torvolio.android.mylaunches.ui.WinsFragmentMembersInjector.injectCheckoutState(fragment, checkoutStateProvider.get());
          com.torvolio.android.mylaunches.ui.WinsFragmentMembersInjector.injectErrorDialog(fragment,
              messageViewModel());
          com.torvolio.android.mylaunches.ui.WinsFragmentMembersInjector.injectLaunchesViewModel(fragment, myLaunchesViewModel());
        }));
    // One dispatcher per activity injection, over the three entries above.
    com.torvolio.android.mylaunches.MyLaunchesBaseActivityInjector.setInjector(instance,
        DispatchingAndroidInjector_Factory.newInstance(injectors,
            Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
  }

  /**
   * Returns a new view model on each call, over the cached launches store, user store, shop data,
   * token store and API.
   */
  private com.torvolio.android.mylaunches.MyLaunchesViewModel myLaunchesViewModel() {
    return com.torvolio.android.mylaunches.MyLaunchesViewModelFactory.newInstance(myLaunchProductsStoreProvider.get(),
        userDataStoreProvider.get(), cartViewModelProvider.get(), sessionTokenStoreProvider.get(), torvolioApiProvider.get());
  }

  /**
   * The members MyLaunchesListFragment shares with its two lists; the adapter, layout manager and
   * spacing come from each list's own module.
   */
  private void injectMyLaunchesList(com.torvolio.android.mylaunches.MyLaunchesListFragment fragment,
      com.torvolio.android.mylaunches.adapter.BaseLaunchesAdapter adapter,
      androidx.recyclerview.widget.GridLayoutManager layoutManager,
      com.torvolio.android.base.utils.decoration.GridSpacingDecoration decoration) {
    // The common members come first; the three list-specific arguments are set as given.
    com.torvolio.android.mylaunches.MyLaunchesListFragmentInjector.setNavigator(fragment, shopNavigatorProvider.get());
    com.torvolio.android.mylaunches.MyLaunchesListFragmentInjector.setAdapterBuilder(fragment, new RecyclerViewModel());
    com.torvolio.android.mylaunches.MyLaunchesListFragmentInjector.setViewModel(fragment,
        messageViewModel());
    com.torvolio.android.mylaunches.MyLaunchesListFragmentInjector.setDialogBuilder(fragment, new IconButtonViewModel());
    com.torvolio.android.mylaunches.MyLaunchesListFragmentInjector.setAdapter(fragment, adapter);
    com.torvolio.android.mylaunches.MyLaunchesListFragmentInjector.setLayoutManager(fragment, layoutManager);
    com.torvolio.android.mylaunches.MyLaunchesListFragmentInjector.setItemDecoration(fragment, decoration);
    // A new short-launches view model over the cached store and user store.
    com.torvolio.android.mylaunches.MyLaunchesListFragmentInjector.setShortLaunchesViewModel(fragment,
        com.torvolio.android.mylaunches.ShortLaunchesViewModelFactory.newInstance(myLaunchProductsStoreProvider.get(),
            userDataStoreProvider.get()));
  }

  /**
   * A launch's detail, LaunchProductActivity_ (RaffleDetailActivity): its product model is seeded
   * from the extras the intent gave it, which are in place before injection runs.
   */
  private final Provider<AndroidInjector.Factory<?>> launchProductActivityInjectorFactoryProvider =
      () -> (AndroidInjector.Factory<com.torvolio.android.raffle.LaunchProductActivity_>)
          activity -> this::injectLaunchProductActivity;

  /**
   * Sets the launch page's fields from the activity's extras and the graph's singletons.
   */
  private void injectLaunchProductActivity(com.torvolio.android.raffle.LaunchProductActivity_ instance) {
    injectBaseActivity(instance);
    // The Application's resources, read once and given to the timeline, details and banner models.
    android.content.res.Resources resources = applicationProvider2.get().getResources();
    com.torvolio.android.raffle.state.ProductViewModel product =
        com.torvolio.android.raffle.state.ProductViewModelFactory.newInstance();
    // Only one of the four sources seeds the model, checked in this order: short launch product,
    // short "my" launch product, short product, then the raw id. For example, extras carrying both
    // a short launch product and an id call setShortProduct only, and the id is ignored.
    if (instance.shortLaunchProduct != null) {
      product.setShortProduct(instance.shortLaunchProduct);
    } else if (instance.shortMyLaunchProduct != null) {
      product.setMyProduct(instance.shortMyLaunchProduct);
    } else if (instance.shortTorvolioProduct != null) {
      product.setTorvolioProduct(instance.shortTorvolioProduct);
    } else {
      product.setId(instance.productId);
    }
    // Each injectField call resolves by its argument's compile-time type, so each call fills a
    // different field.
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance,
        com.torvolio.android.databinding.model.CloseNavigationViewModelFactory.newInstance());
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance, messageViewModel());
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance, product);
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance, new com.torvolio.android.raffle.state.RaffleButtonState());
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance, new com.torvolio.android.raffle.timeline.RaffleStageViewModel());
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance,
        new com.torvolio.android.raffle.timeline.RaffleTimelineViewModel(resources));
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance,
        new com.torvolio.android.raffle.timeline.RaffleDetailsViewModel(resources));
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance,
        new com.torvolio.android.raffle.timeline.RaffleBannerViewModel(resources));
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance, new IconButtonViewModel());
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance,
        confirmationWindowHolderProvider.get());
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance, checkoutStateProvider.get());
    // The cast makes the call resolve to the injectField that takes a ViewModelProvider.Factory.
    // The provider inside is a lambda, so each view model the factory makes gets a new follow
    // repository, timeline builder and error converter.
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance, (androidx.lifecycle.ViewModelProvider.Factory)
        baseViewModelFactory(com.torvolio.android.raffle.RaffleViewModel.class, () ->
            com.torvolio.android.raffle.RaffleViewModel_Factory.newInstance(userDataStoreProvider.get(),
                launchProductStoreProvider.get(), followRepository(),
                com.torvolio.android.raffle.timeline.RaffleTimelineBuilderFactory.newRaffleTimelineBuilder(),
                ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()), cartViewModelProvider.get(),
                sessionTokenStoreProvider.get())));
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance, shopNavigatorProvider.get());
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance, new ImagePagerAdapter());
    // A new LoginGate over the user store.
    com.torvolio.android.raffle.RaffleFieldInjector.injectField(instance,
        new com.prolificinteractive.auth.LoginGate(userDataStoreProvider.get()));
  }

  /**
   * Returns a new follow repository, with a new follow store, on each call. It uses
   * provideStoreConfig, whereas initialize uses StoreConfigFactory.getInstance().
   */
  private com.torvolio.android.base.repository.FollowRepository followRepository() {
    return com.torvolio.android.base.repository.FollowRepositoryFactory.newInstance(torvolioApiProvider.get(),
        userDataStoreProvider.get(), com.torvolio.android.base.repository.FollowStoreFactory.provideFollowStore(
            torvolioApiProvider.get(), StoreConfigFactory.provideStoreConfig()));
  }

  /**
   * The account settings screens reached from the account tab: each activity's injector setters.
   */
  private void injectAccountSettings(com.torvolio.android.navigation.account.settings.AccountSettingsActivity_ instance) {
    // Account settings gets the base members first.
    injectBaseActivity(instance);
    com.torvolio.android.navigation.account.settings.AccountSettingsInjector.setBinding(instance,
        NavigationViewModelFactory.newInstance());
    com.torvolio.android.navigation.account.settings.AccountSettingsInjector.setNavigationBinding(instance,
        messageViewModel());
    // The lambda runs each time the factory asks its provider, using the cached API, session
    // manager, user store, token store, shop data and notification repository.
    com.torvolio.android.navigation.account.settings.AccountSettingsInjector.setViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.navigation.account.settings.AccountSettingsViewModel.class, () ->
            com.torvolio.android.navigation.account.settings.AccountSettingsViewModelFactory.newInstance(
                torvolioApiProvider.get(), sessionManagerProvider.get(), userDataStoreProvider.get(),
                sessionTokenStoreProvider.get(), cartViewModelProvider.get(), notificationRepositoryProvider.get())));
    // The signed-in flag (PreferenceProviders.isLoggedIn's key), which settings clears on sign-out.
    com.torvolio.android.navigation.account.settings.AccountSettingsInjector.setSignOutHandler(instance,
        new com.prolificinteractive.preferences.SignOutHandler(preferencesProvider.get(), "login_state"));
    com.torvolio.android.navigation.account.settings.AccountSettingsInjector.setWebFormLauncher(instance,
        shopNavigatorProvider.get());
    com.torvolio.android.navigation.account.settings.AccountSettingsInjector.setPreferences(instance,
        userDataStoreProvider.get());
    // A BiometricChecker built around this activity.
    com.torvolio.android.navigation.account.settings.AccountSettingsInjector.setErrorReporter(instance,
        new com.torvolio.android.base.biometric.BiometricChecker(instance));
  }

  /**
   * Sets the personal-info form's fields.
   */
  private void injectPersonalInfo(com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFieldInjector.setContentBinding(instance,
        messageViewModel());
    com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFieldInjector.setFormBinding(instance,
        NavigationViewModelFactory.newInstance());
    // The form state reads the activity's resources.
    com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFieldInjector.setFormFields(instance,
        new com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFormState(instance.getResources()));
    com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFieldInjector.setErrorResponse(instance,
        ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()));
    com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFieldInjector.setTracker(instance,
        shopNavigatorProvider.get());
    // The personal-info view model takes only the shop data.
    com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFieldInjector.setViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoViewModel.class,
            () -> com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoViewModelFactory.provide(
                cartViewModelProvider.get())));
  }

  /**
   * Sets the payment book's fields; its list is read-only (see the comment below).
   */
  private void injectPaymentBook(com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.navigation.account.settings.payments.PaymentBookInjector.injectToolbar(instance,
        NavigationViewModelFactory.newInstance());
    com.torvolio.android.navigation.account.settings.payments.PaymentBookInjector.injectErrorHandler(instance,
        messageViewModel());
    com.torvolio.android.navigation.account.settings.payments.PaymentBookInjector.injectPaymentAdapter(instance,
        new RecyclerViewModel());
    com.torvolio.android.navigation.account.settings.payments.PaymentBookInjector.injectEmptyState(instance,
        new IconButtonViewModel());
    // A lambda provider over the API and the user store.
    com.torvolio.android.navigation.account.settings.payments.PaymentBookInjector.injectViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.navigation.account.settings.payments.PaymentBookViewModel.class,
            () -> com.torvolio.android.navigation.account.settings.payments.PaymentBookViewModelFactory.newInstance(
                torvolioApiProvider.get(), userDataStoreProvider.get())));
    // The book only lists: no click listener, so the rows show no radio buttons.
    com.torvolio.android.navigation.account.settings.payments.PaymentBookInjector.injectAdapter(instance,
        new com.prolificinteractive.user.paymentmethods.PaymentMethodListAdapter(
            com.prolificinteractive.user.paymentmethods.PaymentMethodAdapterDelegateFactory.newInstance(null, instance,
                new LifecycleComponent(instance.getLifecycle()))));
    // The layout manager and the divider both take the activity as context.
    com.torvolio.android.navigation.account.settings.payments.PaymentBookInjector.injectLayoutManager(instance,
        new androidx.recyclerview.widget.LinearLayoutManager(instance));
    com.torvolio.android.navigation.account.settings.payments.PaymentBookInjector.injectItemDecoration(instance,
        new DividerDecoration(instance));
  }

  /**
   * Sets the account payment screen's fields, using a module made for this injection.
   */
  private void injectAccountPayment(com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentActivity_ instance) {
    injectBaseActivity(instance);
    // A new module on each injection; its factories take this activity.
    com.torvolio.android.navigation.account.settings.payments.payment.injection.PaymentModule module =
        new com.torvolio.android.navigation.account.settings.payments.payment.injection.PaymentModule();
    com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentInjector.injectPageBinding(instance,
        NavigationViewModelFactory.newInstance());
    com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentInjector.injectListBinding(instance,
        new RecyclerViewModel());
    com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentInjector.injectMessages(instance,
        messageViewModel());
    com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentInjector.injectSession(instance,
        new FieldValidationViewModel());
    com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentInjector.injectLayoutManager(instance,
        com.torvolio.android.navigation.account.settings.payments.payment.injection.LayoutManagerFactory.provide(module, instance));
    // The address list's delegate gets the module's binding and a lifecycle component for the
    // activity.
    com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentInjector.injectAddressAdapter(instance,
        new com.prolificinteractive.user.addressform.list.SelectableAddressAdapter(
            com.prolificinteractive.user.addressform.list.AddressDelegateFactory.newInstance(
                com.torvolio.android.navigation.account.settings.payments.payment.injection.PaymentBindingFactory.provide(module, instance),
                com.torvolio.android.navigation.account.settings.payments.payment.injection.LifecycleComponentFactory.provide(instance))));
    com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentInjector.injectMenuProvider(instance,
        com.torvolio.android.navigation.account.settings.payments.payment.injection.ActivityHelperFactory.provide(module, instance));
    // The card API is built inside the lambda, so each view model gets its own card service
    // wrapper over the shared Retrofit.
    com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentInjector.injectViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.navigation.account.settings.payments.payment.PaymentViewModel.class,
            () -> com.torvolio.android.navigation.account.settings.payments.payment.PaymentViewModelFactory.newInstance(
                torvolioApiProvider.get(), userDataStoreProvider.get(), SchedulingCardApiFactory.provideSchedulingCardApi(
                    CreditCardApiFactory.provideCreditCardApi(retrofitProvider.get()), SingleSchedulers.singleIoMainTransformer))));
    com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentInjector.injectAnalytics(instance,
        shopNavigatorProvider.get());
  }

  /**
   * Sets the address book's fields, using a module made for this injection.
   */
  private void injectAddressBook(com.torvolio.android.navigation.account.settings.addresses.AddressBookActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.navigation.account.settings.addresses.di.AddressBookModule module =
        new com.torvolio.android.navigation.account.settings.addresses.di.AddressBookModule();
    // The module above supplies the bindings, and a lifecycle component ties the delegate to this
    // activity.
    com.torvolio.android.navigation.account.settings.addresses.AddressBookInjector.setAddressBookRepository(instance,
        new com.prolificinteractive.user.addressform.list.SelectableAddressAdapter(
            com.prolificinteractive.user.addressform.list.AddressDelegateFactory.newInstance(
                com.torvolio.android.navigation.account.settings.addresses.di.AddressBookBindingsFactory.provideUserBindings(module, instance),
                com.torvolio.android.navigation.account.settings.addresses.di.AddressBookLifecycleComponentFactory.provideLifecycleComponent(instance))));
    com.torvolio.android.navigation.account.settings.addresses.AddressBookInjector.setLayoutManager(instance,
        com.torvolio.android.navigation.account.settings.addresses.di.AddressBookLayoutManagerFactory.provideLayoutManager(module, instance));
    // A lambda provider over the API and the user store.
    com.torvolio.android.navigation.account.settings.addresses.AddressBookInjector.setViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.navigation.account.settings.addresses.AddressBookViewModel.class,
            () -> com.torvolio.android.navigation.account.settings.addresses.AddressBookViewModelFactory.newInstance(
                torvolioApiProvider.get(), userDataStoreProvider.get())));
    com.torvolio.android.navigation.account.settings.addresses.AddressBookInjector.setErrorConverter(instance,
        ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()));
    com.torvolio.android.navigation.account.settings.addresses.AddressBookInjector.setBinding(instance,
        NavigationViewModelFactory.newInstance());
    com.torvolio.android.navigation.account.settings.addresses.AddressBookInjector.setDialogBinding(instance,
        messageViewModel());
    com.torvolio.android.navigation.account.settings.addresses.AddressBookInjector.setListBinding(instance, new RecyclerViewModel());
    com.torvolio.android.navigation.account.settings.addresses.AddressBookInjector.setEmptyBinding(instance, new IconButtonViewModel());
  }

  /**
   * Sets the address form screen's fields.
   */
  private void injectAccountAddress(com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressInjector.injectBinding(instance,
        NavigationViewModelFactory.newInstance());
    // The address form reads the activity's resources.
    com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressInjector.injectAddressManager(instance,
        new com.prolificinteractive.user.addressform.AddressForm(instance.getResources()));
    com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressInjector.injectPresenter(instance,
        messageViewModel());
    com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressInjector.injectErrorConverter(instance,
        ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()));
    // A lambda provider over the API, the user store and the shop data.
    com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressInjector.injectViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressViewModel.class,
            () -> com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressViewModelFactory.newInstance(
                torvolioApiProvider.get(), userDataStoreProvider.get(), cartViewModelProvider.get())));
    com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressInjector.injectActionHandler(instance,
        shopNavigatorProvider.get());
  }

  /**
   * Sets the change-password screen's fields.
   */
  private void injectChangePassword(com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordInjector.injectToolbar(instance,
        NavigationViewModelFactory.newInstance());
    com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordInjector.injectErrorHandler(instance,
        messageViewModel());
    // Current, new and confirmation passwords each get their own validation model, set one by one
    // below.
    com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordInjector.injectCurrentPassword(instance,
        new FieldValidationViewModel());
    com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordInjector.injectNewPassword(instance,
        new FieldValidationViewModel());
    com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordInjector.injectConfirmPassword(instance,
        new FieldValidationViewModel());
    com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordInjector.injectNavigator(instance,
        shopNavigatorProvider.get());
    // A lambda provider over the user store and the API, in that order.
    com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordInjector.injectViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordViewModel.class,
            () -> com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordViewModelFactory.newInstance(
                userDataStoreProvider.get(), torvolioApiProvider.get())));
  }

  /**
   * Sets the store finder's fields.
   */
  private void injectStoreFinder(com.torvolio.android.navigation.account.storefinder.StoreFinderActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.navigation.account.storefinder.StoreFinderInjector.setBinding(instance,
        NavigationViewModelFactory.newInstance());
    com.torvolio.android.navigation.account.storefinder.StoreFinderInjector.setListBinding(instance,
        messageViewModel());
    com.torvolio.android.navigation.account.storefinder.StoreFinderInjector.setDetailBinding(instance, new IconButtonViewModel());
    com.torvolio.android.navigation.account.storefinder.StoreFinderInjector.setHeaderBinding(instance, new IconButtonViewModel());
    com.torvolio.android.navigation.account.storefinder.StoreFinderInjector.setFooterBinding(instance, new RecyclerViewModel());
    com.torvolio.android.navigation.account.storefinder.StoreFinderInjector.setRaffleState(instance,
        com.torvolio.android.raffle.store.ui.StoreItemViewModelFactory.newViewModelInstance());
    // A lambda provider over the API, the user store and the shop data.
    com.torvolio.android.navigation.account.storefinder.StoreFinderInjector.setFactory(instance,
        baseViewModelFactory(com.torvolio.android.navigation.account.storefinder.StoreFinderViewModel.class,
            () -> com.torvolio.android.navigation.account.storefinder.StoreFinderViewModel_Factory.newInstance(
                torvolioApiProvider.get(), userDataStoreProvider.get(), cartViewModelProvider.get())));
    com.torvolio.android.navigation.account.storefinder.StoreFinderInjector.setLauncher(instance, shopNavigatorProvider.get());
    com.torvolio.android.navigation.account.storefinder.StoreFinderInjector.setLayoutManager(instance,
        com.torvolio.android.navigation.account.storefinder.di.StoreFinderLayoutManagerFactory.provideLayoutManager(instance));
    // The store list view and the store finder view both come from the activity.
    com.torvolio.android.navigation.account.storefinder.StoreFinderInjector.setAdapter(instance,
        new com.torvolio.android.navigation.account.storefinder.adapter.StoreFinderAdapter(
            new com.torvolio.android.navigation.account.storefinder.adapter.StoreFinderDelegate(
                com.torvolio.android.navigation.account.storefinder.di.StoreFinderListViewFactory.provideStoreListView(instance),
                com.torvolio.android.navigation.account.storefinder.di.StoreFinderViewFactory.provideStoreFinderView(instance))));
    com.torvolio.android.navigation.account.storefinder.StoreFinderInjector.setItemDecoration(instance,
        com.torvolio.android.navigation.account.storefinder.di.StoreFinderAdapterFactory.provideAdapter(instance));
  }

  /**
   * Sort and filter, SortAndFilterActivity_: the activity and its two controllers share one view
   * model and the relays of the selected sort and filters, all made from the intent's extras.
   */
  private void injectSortAndFilter(com.torvolio.android.sortandfilter.SortAndFilterActivity_ instance) {
    // Sets the base members, then builds the relays and view model that the activity and its two
    // controllers share.
    injectBaseActivity(instance);
    // Both relays come from the activity's intent extras through module factories, and are made
    // once per activity injection.
    com.jakewharton.rxrelay2.BehaviorRelay<com.torvolio.android.pcf.core.models.PCFSortOption> sortRelay =
        com.torvolio.android.sortandfilter.modules.ProvideSelectedSortFactory.provideSelectedSort(instance);
    com.jakewharton.rxrelay2.BehaviorRelay<Map<com.torvolio.android.api.entities.commerce.TorvolioFilter,
        List<com.torvolio.android.pcf.core.models.PCFFilterEntry>>> filterRelay =
        com.torvolio.android.sortandfilter.modules.ProvideFilterSelectionsFactory.provideFilterSelections(instance);
    // One view model per activity injection, built from the API, the filter relay, six values
    // taken from the extras and the user store.
    com.torvolio.android.sortandfilter.SortAndFilterViewModel viewModel =
        new com.torvolio.android.sortandfilter.SortAndFilterViewModel(torvolioApiProvider.get(), filterRelay,
            com.torvolio.android.sortandfilter.modules.ProvideTotalResultsFactory.provideTotalResults(instance),
            com.torvolio.android.sortandfilter.modules.ProvideCategoryIdFactory.provideCategoryId(instance),
            com.torvolio.android.sortandfilter.modules.ProvideSearchTermFactory.provideSearchTerm(instance),
            com.torvolio.android.sortandfilter.modules.ProvideStoreIdFactory.provideStoreId(instance),
            com.torvolio.android.sortandfilter.modules.ProvideIsRaffleFactory.provideIsRaffle(instance),
            com.torvolio.android.sortandfilter.modules.ProvideShowRaffleOnlyFactory.provideShowRaffleOnly(instance),
            userDataStoreProvider.get());
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new java.util.HashMap<>();
    injectors.put(com.torvolio.android.sortandfilter.SortAndFilterFragment.class, controllerInjector(
        (com.torvolio.android.sortandfilter.SortAndFilterFragment fragment) -> {
          // One lifecycle component per fragment injection, shared by the sort and filter
          // adapters.
          LifecycleComponent lifecycle =
              com.torvolio.android.sortandfilter.modules.LifecycleComponentFactory.provideLifecycleComponent(fragment);
          com.torvolio.android.sortandfilter.SortAndFilterFragmentInjector.setSortOptionsBinder(fragment, new RecyclerViewModel());
          com.torvolio.android.sortandfilter.SortAndFilterFragmentInjector.setFiltersBinder(fragment, new RecyclerViewModel());
          com.torvolio.android.sortandfilter.SortAndFilterFragmentInjector.setToolbarHelper(fragment,
              NavigationViewModelFactory.newInstance());
          // The activity's view model, not a new one.
          com.torvolio.android.sortandfilter.SortAndFilterFragmentInjector.setViewModel(fragment, viewModel);
          com.torvolio.android.sortandfilter.SortAndFilterFragmentInjector.setSortSelection(fragment,
              new com.torvolio.android.sortandfilter.sort.adapter.SortOptionListAdapter(
                  com.torvolio.android.sortandfilter.sort.adapter.SortOptionAdapterFactory.newInstance(
                      com.torvolio.android.sortandfilter.modules.SortOptionClickListenerFactory.provideSortOptionClickListener(fragment),
                      lifecycle)));
          com.torvolio.android.sortandfilter.SortAndFilterFragmentInjector.setFilterAdapter(fragment,
              com.torvolio.android.sortandfilter.filter.adapter.FilterAdapterFactory.newInstance(
                  com.torvolio.android.sortandfilter.filter.adapter.FilterListAdapterFactory.newInstance(
                      com.torvolio.android.sortandfilter.modules.FilterClickListenerFactory.provideFilterClickListener(fragment),
                      lifecycle, instance.getResources())));
          // The fragment holds the same relay objects the activity gets at the end of this method.
          com.torvolio.android.sortandfilter.SortAndFilterFragmentInjector.setSortOptionRelay(fragment, sortRelay);
          com.torvolio.android.sortandfilter.SortAndFilterFragmentInjector.setFilterRelay(fragment, filterRelay);
          // These are providers, so each call builds a new layout manager or decoration from the
          // fragment.
          com.torvolio.android.sortandfilter.SortAndFilterFragmentInjector.setLayoutManagerProvider(fragment,
              () -> com.torvolio.android.sortandfilter.modules.LinearLayoutManagerFactory.provideLayoutManager(fragment));
          com.torvolio.android.sortandfilter.SortAndFilterFragmentInjector.setAdapterProvider(fragment,
              () -> com.torvolio.android.sortandfilter.modules.SpacingDecorationFactory.provideSpacingDecoration(fragment));
          com.torvolio.android.sortandfilter.SortAndFilterFragmentInjector.setLaunchDateDialogs(fragment, shopNavigatorProvider.get());
        }));
    injectors.put(com.torvolio.android.sortandfilter.options.FilterOptionsFragment.class, controllerInjector(
        (com.torvolio.android.sortandfilter.options.FilterOptionsFragment fragment) -> {
          // A separate lifecycle component for this fragment, shared by its two adapters.
          LifecycleComponent lifecycle =
              com.torvolio.android.sortandfilter.injection.LifecycleComponentFactory.lifecycleComponentOf(fragment);
          com.torvolio.android.sortandfilter.options.FilterOptionsInjector.injectRecyclerBinding(fragment, new RecyclerViewModel());
          com.torvolio.android.sortandfilter.options.FilterOptionsInjector.injectToolbarBinding(fragment,
              NavigationViewModelFactory.newInstance());
          // filterViewOf(fragment) is called once for each adapter.
          com.torvolio.android.sortandfilter.options.FilterOptionsInjector.injectMultiSelectAdapter(fragment,
              com.torvolio.android.sortandfilter.options.adapters.MultiSelectListAdapterFactory.newInstance(
                  com.torvolio.android.sortandfilter.options.adapters.MultiSelectAdapterFactory.newInstance(
                      com.torvolio.android.sortandfilter.injection.FilterViewFactory.filterViewOf(fragment), lifecycle)));
          com.torvolio.android.sortandfilter.options.FilterOptionsInjector.injectSingleSelectAdapter(fragment,
              com.torvolio.android.sortandfilter.options.adapters.SingleSelectListAdapterFactory.newInstance(
                  com.torvolio.android.sortandfilter.options.adapters.SingleSelectAdapterFactory.newInstance(
                      com.torvolio.android.sortandfilter.injection.FilterViewFactory.filterViewOf(fragment), lifecycle)));
          com.torvolio.android.sortandfilter.options.FilterOptionsInjector.injectLayoutManager(fragment,
              com.torvolio.android.sortandfilter.injection.LinearLayoutManagerFactory.linearLayoutManagerOf(fragment));
          com.torvolio.android.sortandfilter.options.FilterOptionsInjector.injectDecoration(fragment,
              com.torvolio.android.sortandfilter.injection.UtilsFactory.utilsOf(fragment));
          // Only the filter relay; this fragment takes neither the sort relay nor the view model.
          com.torvolio.android.sortandfilter.options.FilterOptionsInjector.injectSelectionRelay(fragment, filterRelay);
        }));
    // The activity's dispatcher over the two controllers whose lambdas capture the relays and view
    // model above.
    com.torvolio.android.sortandfilter.SortAndFilterActivityInjector.setAndroidInjector(instance,
        DispatchingAndroidInjector_Factory.newInstance(injectors,
            Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
    // The activity receives the same relays and view model as its controllers.
    com.torvolio.android.sortandfilter.SortAndFilterActivityInjector.setSortOptionRelay(instance, sortRelay);
    com.torvolio.android.sortandfilter.SortAndFilterActivityInjector.setFilterRelay(instance, filterRelay);
    com.torvolio.android.sortandfilter.SortAndFilterActivityInjector.setViewModel(instance, viewModel);
  }

  /**
   * Only the base members and a navigation toolbar.
   */
  private void injectLaunchCalendar(com.torvolio.android.sortandfilter.calendar.LaunchCalendarActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.sortandfilter.calendar.CalendarActivity_MembersInjector.injectToolbar(instance,
        NavigationViewModelFactory.newInstance());
  }

  /**
   * Content pages, video, the image carousel, the outfit light box and shop similar.
   */
  private void injectContentList(com.torvolio.android.content.ContentListActivity_ instance) {
    // Sets the base members, then a dispatcher over the content page and the product page.
    injectBaseActivity(instance);
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new java.util.HashMap<>();
    injectors.put(com.torvolio.android.content.ContentFragment.class, controllerInjector(
        (com.torvolio.android.content.ContentFragment page) -> {
          // Built empty, then the API is set as a member before the fragment receives it.
          com.torvolio.android.content.ContentViewModel viewModel = com.torvolio.android.content.ContentViewModelFactory.newInstance();
          com.torvolio.android.content.ContentViewModelMembersInjector.injectApi(viewModel, torvolioApiProvider.get());
          com.torvolio.android.content.ContentFragmentMembersInjector.injectBindingFactory(page, viewModel);
          com.torvolio.android.content.ContentFragmentMembersInjector.injectBindingHandler(page, new RecyclerViewModel());
          com.torvolio.android.content.ContentFragmentMembersInjector.injectToolbarConfig(page,
              com.torvolio.android.databinding.model.CloseNavigationViewModelFactory.newInstance());
          // Five delegates, one per kind of content item. The page is passed twice to each of the
          // video and carousel delegates.
          com.torvolio.android.content.ContentFragmentMembersInjector.injectItemAdapter(page,
              new com.torvolio.android.content.adapters.ContentListAdapter(
                  new com.torvolio.android.content.adapters.BodyTextDelegate(),
                  new com.torvolio.android.content.adapters.ImageAdapterDelegate(),
                  new com.torvolio.android.content.adapters.VideoAdapterDelegate(page, page),
                  new com.torvolio.android.content.adapters.CarouselDelegate(page, page),
                  new com.torvolio.android.content.adapters.SingleProductDelegate(page)));
          com.torvolio.android.content.ContentFragmentMembersInjector.injectLayoutManager(page,
              new androidx.recyclerview.widget.LinearLayoutManager(page.getActivity()));
          // A provider, so each call makes a new SpacingDecoration.
          com.torvolio.android.content.ContentFragmentMembersInjector.injectItemDecoratorProvider(page,
              () -> new com.torvolio.android.base.utils.decoration.SpacingDecoration(8));
          com.torvolio.android.content.ContentFragmentMembersInjector.injectBindingListener(page,
              messageViewModel());
          com.torvolio.android.content.ContentFragmentMembersInjector.injectLauncher(page, shopNavigatorProvider.get());
        }));
    // A product on the page is pushed on the page's own router.
    injectors.put(ProductDetailFragment.class, (Provider) (Provider<ProductFragmentSubcomponentBuilder>) ProductFragmentSubcomponentBuilder::new);
    // A product opened from a content page uses the same product subcomponent builder as the
    // launcher.
    com.torvolio.android.content.ContentListActivityMembersInjector.injectDispatchingControllerInjector(instance,
        DispatchingAndroidInjector_Factory.newInstance(injectors,
            Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
  }

  /**
   * Only the base members.
   */
  private void injectVideoFullscreen(com.torvolio.android.content.video.VideoFullscreenActivity_ instance) {
    injectBaseActivity(instance);
  }

  /**
   * Base members and a pager adapter.
   */
  private void injectCarousel(com.torvolio.android.carousel.CarouselActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.carousel.CarouselInjector.setViewModel(instance, NavigationViewModelFactory.newInstance());
    // The pager adapter takes the activity and the shared Picasso.
    com.torvolio.android.carousel.CarouselInjector.setPagerAdapter(instance,
        new com.torvolio.android.carousel.adapter.ImagePagerAdapter(instance, picassoProvider.get()));
  }

  /**
   * Base members, two outfit adapters, the navigator, a view model and a message binding.
   */
  private void injectLightBox(com.torvolio.android.stylitics.lightbox.LightBoxActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.stylitics.lightbox.LightBoxInjector.setConfig(instance,
        new com.torvolio.android.stylitics.event.OutfitAdapter());
    com.torvolio.android.stylitics.lightbox.LightBoxInjector.setCallback(instance,
        new com.torvolio.android.stylitics.event.OutfitCollageAdapter());
    com.torvolio.android.stylitics.lightbox.LightBoxInjector.setTracker(instance, shopNavigatorProvider.get());
    // A new view model over the shared shop data.
    com.torvolio.android.stylitics.lightbox.LightBoxInjector.setViewModel(instance,
        new com.torvolio.android.stylitics.lightbox.LightBoxViewModel(cartViewModelProvider.get()));
    com.torvolio.android.stylitics.lightbox.LightBoxInjector.setBinding(instance, messageViewModel());
  }

  /**
   * Shop similar: the similar products (ShopSimilarProductsFragment) and the filter picker (ShopSimilarFragment).
   */
  private void injectShopSimilar(com.torvolio.android.shopsimilar.ShopSimilarActivity_ instance) {
    // Sets the base members, then a dispatcher over the products list and the filter picker.
    injectBaseActivity(instance);
    // One products view model per activity injection, built empty and then given the API. Every
    // products fragment this activity injects receives it.
    com.torvolio.android.shopsimilar.ShopSimilarProductsViewModel viewModel = new com.torvolio.android.shopsimilar.ShopSimilarProductsViewModel();
    com.torvolio.android.shopsimilar.ShopSimilarProductsViewModel_MembersInjector.injectApi(viewModel, torvolioApiProvider.get());
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new java.util.HashMap<>();
    injectors.put(com.torvolio.android.shopsimilar.ShopSimilarProductsFragment.class, controllerInjector(
        (com.torvolio.android.shopsimilar.ShopSimilarProductsFragment fragment) -> {
          // A new module on each fragment injection.
          com.torvolio.android.shopsimilar.di.ShopSimilarProductsModule module =
              new com.torvolio.android.shopsimilar.di.ShopSimilarProductsModule();
          com.torvolio.android.shopsimilar.ShopSimilarProductsFragmentInjector.setViewModel(fragment, viewModel);
          com.torvolio.android.shopsimilar.ShopSimilarProductsFragmentInjector.setProductsByIdConfig(fragment, new RecyclerViewModel());
          com.torvolio.android.shopsimilar.ShopSimilarProductsFragmentInjector.setFiltersConfig(fragment, new RecyclerViewModel());
          com.torvolio.android.shopsimilar.ShopSimilarProductsFragmentInjector.setLinearLayoutManager(fragment,
              module.provideLinearLayoutManager(fragment));
          com.torvolio.android.shopsimilar.ShopSimilarProductsFragmentInjector.setGridLayoutManager(fragment,
              module.provideGridLayoutManager(fragment));
          com.torvolio.android.shopsimilar.ShopSimilarProductsFragmentInjector.setGridItemDecoration(fragment,
              module.provideItemListProvider());
          com.torvolio.android.shopsimilar.ShopSimilarProductsFragmentInjector.setSnackBarConfig(fragment,
              messageViewModel());
          // The delegate takes the module's lifecycle component, Picasso and the product holder.
          com.torvolio.android.shopsimilar.ShopSimilarProductsFragmentInjector.setAdapter(fragment,
              new com.torvolio.android.shopsimilar.adapters.SimilarProductAdapter(
                  new com.torvolio.android.shopsimilar.adapters.SimilarProductDelegate(
                      module.provideLifecycleComponent(fragment), picassoProvider.get(), module.provideProductHolder(fragment))));
          com.torvolio.android.shopsimilar.ShopSimilarProductsFragmentInjector.setFiltersAdapter(fragment,
              new com.torvolio.android.shopsimilar.adapters.SimilarFilterAdapter(
                  new com.torvolio.android.shopsimilar.adapters.SimilarFilterDelegate(
                      module.provideLifecycleComponent(fragment), module.provideHandler(fragment))));
          com.torvolio.android.shopsimilar.ShopSimilarProductsFragmentInjector.setFlexboxLayoutManager(fragment,
              module.provideFlexboxLayoutManager(fragment));
          // The cached search tracker.
          com.torvolio.android.shopsimilar.ShopSimilarProductsFragmentInjector.setSyte(fragment, syteSearchTrackerProvider.get());
        }));
    injectors.put(com.torvolio.android.shopsimilar.ShopSimilarFragment.class, controllerInjector(
        (com.torvolio.android.shopsimilar.ShopSimilarFragment picker) -> {
          // The picker's view model is new on each injection and separate from the products view
          // model above.
          com.torvolio.android.shopsimilar.di.ShopSimilarModule module = new com.torvolio.android.shopsimilar.di.ShopSimilarModule();
          com.torvolio.android.shopsimilar.ShopSimilarBindingSetter.setViewModel(picker,
              new com.torvolio.android.shopsimilar.ShopSimilarViewModel());
          com.torvolio.android.shopsimilar.ShopSimilarBindingSetter.setFilterAdapter(picker,
              new com.torvolio.android.shopsimilar.adapters.FilterGroupAdapter(
                  new com.torvolio.android.shopsimilar.adapters.FilterGroupDelegate(module.provideLifecycleComponent(picker),
                      module.provideFilterHolder(picker), module.provideAdapterHost(picker))));
          com.torvolio.android.shopsimilar.ShopSimilarBindingSetter.setFiltersConfig(picker, new RecyclerViewModel());
          com.torvolio.android.shopsimilar.ShopSimilarBindingSetter.setAppliedFiltersConfig(picker, new RecyclerViewModel());
          com.torvolio.android.shopsimilar.ShopSimilarBindingSetter.setLinearLayoutManager(picker,
              module.provideLinearLayoutManager(picker));
          com.torvolio.android.shopsimilar.ShopSimilarBindingSetter.setSimilarAdapter(picker,
              new com.torvolio.android.shopsimilar.adapters.FilterValueAdapter(module.provideHandler(picker)));
          com.torvolio.android.shopsimilar.ShopSimilarBindingSetter.setFlexboxLayoutManager(picker,
              module.provideFlexboxLayoutManager(picker));
        }));
    // One dispatcher per activity injection, over the two entries.
    com.torvolio.android.shopsimilar.ShopSimilarActivityInjector.setDispatchingInjector(instance,
        DispatchingAndroidInjector_Factory.newInstance(injectors,
            Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
  }

  /**
   * Nike connect: the sign-in web flow and the landing page.
   */
  private void injectNikeAuth(com.torvolio.android.nikeconnect.auth.NikeAuthActivity_ instance) {
    // The partner sign-in screen: base members first.
    injectBaseActivity(instance);
    // The configuration comes from a new module and this activity.
    com.torvolio.android.nikeconnect.auth.NikeAuthActivityInjector.injectConfiguration(instance,
        com.torvolio.android.nikeconnect.auth.di.NikeAuthConfigurationFactory.provideConfiguration(
            new com.torvolio.android.nikeconnect.auth.di.NikeAuthConfigurationModule(), instance));
    // The view model is built, then the API and user store are set as members before the activity
    // receives it.
    com.torvolio.android.nikeconnect.auth.NikeAuthViewModel viewModel =
        com.torvolio.android.nikeconnect.auth.NikeAuthViewModelFactory.newViewModel();
    com.torvolio.android.nikeconnect.auth.NikeAuthViewModelInjector.injectApi(viewModel, torvolioApiProvider.get());
    com.torvolio.android.nikeconnect.auth.NikeAuthViewModelInjector.injectUserManager(viewModel, userDataStoreProvider.get());
    com.torvolio.android.nikeconnect.auth.NikeAuthActivityInjector.injectViewModel(instance, viewModel);
  }

  /**
   * The partner landing screen: base members, then its own four fields.
   */
  private void injectNikeLanding(com.torvolio.android.nikeconnect.landing.NikeLandingActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.nikeconnect.landing.NikeLandingInjector.injectLauncher(instance, shopNavigatorProvider.get());
    // A new view model on each injection.
    com.torvolio.android.nikeconnect.landing.NikeLandingInjector.injectViewModel(instance,
        new com.torvolio.android.nikeconnect.landing.NikeLandingViewModel(torvolioApiProvider.get(), userDataStoreProvider.get()));
    com.torvolio.android.nikeconnect.landing.NikeLandingInjector.injectNikeLandingAdapter(instance,
        new com.torvolio.android.nikeconnect.landing.adapter.NikeLandingAdapter());
    com.torvolio.android.nikeconnect.landing.NikeLandingInjector.injectNikeItems(instance, new RecyclerViewModel());
  }

  /**
   * The order confirmation of a reserve-online, pick-up-in-store order.
   */
  private void injectRopisOrderConfirmation(
      com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationActivity_ instance) {
    // Base members first.
    injectBaseActivity(instance);
    com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationInjector.setToolbar(instance,
        NavigationViewModelFactory.newInstance());
    com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationInjector.setBindingHelper(instance, new RecyclerViewModel());
    // The item adapter gets a presenter from a new module, a lifecycle component for this
    // activity, Picasso and the activity's resources.
    com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationInjector.setAdapter(instance,
        com.prolificinteractive.user.ropis.adapter.RopisListAdapter_Factory.newInstance(
            com.prolificinteractive.user.ropis.adapter.RopisItemAdapter_Factory.newInstance(
                com.torvolio.android.checkout.orderconfirmation.di.RopisOrderConfirmationPresenterFactory.providePresenterFor(
                    new com.torvolio.android.checkout.orderconfirmation.di.RopisOrderConfirmationModule()),
                com.torvolio.android.checkout.orderconfirmation.di.RopisOrderConfirmationLifecycleFactory.provideLifecycleFor(instance),
                picassoProvider.get(), instance.getResources())));
    // These are providers, so each call builds a new object from the activity.
    com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationInjector.setLayoutManagerProvider(instance,
        () -> com.torvolio.android.checkout.orderconfirmation.di.RopisOrderConfirmationLayoutManagerFactory
            .provideLayoutManagerFor(instance));
    com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationInjector.setUtilsProvider(instance,
        () -> com.torvolio.android.checkout.orderconfirmation.di.RopisOrderConfirmationUtilsFactory.provideUtilsFor(instance));
    com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationInjector.setStoreRepository(instance,
        userDataStoreProvider.get());
  }

  /**
   * The raffle's other screens: product details, the lightning opt-in and pick-up details, the
   * results and an entry's detail.
   */
  private void injectLaunchProductDetails(com.torvolio.android.raffle.details.LaunchProductDetailsActivity_ instance) {
    // Base members and a navigation binding.
    injectBaseActivity(instance);
    com.torvolio.android.raffle.details.ProductDetailsInjector.setBinding(instance, NavigationViewModelFactory.newInstance());
  }

  /**
   * Sets the lightning opt-in screen's fields.
   */
  private void injectLightningOptIn(com.torvolio.android.raffle.lightninground.LightningOptInActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.raffle.lightninground.LightningOptInInjector.setBinding(instance, NavigationViewModelFactory.newInstance());
    // A lambda provider over the shop data.
    com.torvolio.android.raffle.lightninground.LightningOptInInjector.setViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.raffle.lightninground.LightningViewModel.class,
            () -> com.torvolio.android.raffle.lightninground.LightningViewModelFactory.newInstance(cartViewModelProvider.get())));
    // The cached checkout state.
    com.torvolio.android.raffle.lightninground.LightningOptInInjector.setAuthState(instance, checkoutStateProvider.get());
    com.torvolio.android.raffle.lightninground.LightningOptInInjector.setNavigator(instance, shopNavigatorProvider.get());
  }

  /**
   * Sets the lightning registration screen's fields.
   */
  private void injectLightningRaffleEntry(
      com.torvolio.android.raffle.lightninground.registration.LightningRaffleEntryActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.raffle.lightninground.registration.RegistrationActivityFieldSetters.setBinding(instance,
        NavigationViewModelFactory.newInstance());
    com.torvolio.android.raffle.lightninground.registration.RegistrationActivityFieldSetters.setDialogHelper(instance,
        messageViewModel());
    // Three separate toggle models, one for each button.
    com.torvolio.android.raffle.lightninground.registration.RegistrationActivityFieldSetters.setAddShippingButton(instance,
        new com.torvolio.android.databinding.model.ToggleViewModel());
    com.torvolio.android.raffle.lightninground.registration.RegistrationActivityFieldSetters.setPaymentMethodButton(instance,
        new com.torvolio.android.databinding.model.ToggleViewModel());
    com.torvolio.android.raffle.lightninground.registration.RegistrationActivityFieldSetters.setBillingAddressButton(instance,
        new com.torvolio.android.databinding.model.ToggleViewModel());
    // A factory over four provider fields, made on each injection.
    Provider<com.torvolio.android.raffle.lightninground.registration.LightningRaffleRegistrationViewModel> viewModel =
        com.torvolio.android.raffle.lightninground.registration.LightningRaffleRegistrationViewModelFactory.create(
            torvolioApiProvider, launchProductStoreProvider, userDataStoreProvider, cartViewModelProvider);
    com.torvolio.android.raffle.lightninground.registration.RegistrationActivityFieldSetters.setViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.raffle.lightninground.registration.LightningRaffleRegistrationViewModel.class,
            viewModel));
    com.torvolio.android.raffle.lightninground.registration.RegistrationActivityFieldSetters.setCheckoutRouter(instance,
        shopNavigatorProvider.get());
    com.torvolio.android.raffle.lightninground.registration.RegistrationActivityFieldSetters.setSelectionViewModel(instance,
        checkoutStateProvider.get());
    // The details model reads the activity's resources.
    com.torvolio.android.raffle.lightninground.registration.RegistrationActivityFieldSetters.setTimelineTracker(instance,
        new com.torvolio.android.raffle.timeline.RaffleDetailsViewModel(instance.getResources()));
    // The cached holder shared with the other raffle screens.
    com.torvolio.android.raffle.lightninground.registration.RegistrationActivityFieldSetters.setRafflePreferences(instance,
        confirmationWindowHolderProvider.get());
  }

  /**
   * Base members, a pick-up form and a toolbar binding.
   */
  private void injectPickupDetails(com.torvolio.android.raffle.lightninground.pickup.PickupDetailsActivity_ instance) {
    injectBaseActivity(instance);
    // The pick-up form reads the activity's resources.
    com.torvolio.android.raffle.lightninground.pickup.PickupDetailsFieldInjector.setProxyDetailsStore(instance,
        new com.torvolio.android.raffle.result.PickUpForm(instance.getResources()));
    com.torvolio.android.raffle.lightninground.pickup.PickupDetailsFieldInjector.setToolbarBinding(instance,
        NavigationViewModelFactory.newInstance());
  }

  /**
   * Sets the raffle results screen's fields.
   */
  private void injectRaffleResults(com.torvolio.android.raffle.result.RaffleResultsActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.raffle.result.RaffleResultsInjector.setPicasso(instance, picassoProvider.get());
    // A lambda provider over the API, the user store and both launch stores.
    com.torvolio.android.raffle.result.RaffleResultsInjector.setViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.raffle.result.RaffleResultsViewModel.class,
            () -> com.torvolio.android.raffle.result.RaffleResultsViewModel_Factory.newInstance(torvolioApiProvider.get(),
                userDataStoreProvider.get(), launchProductStoreProvider.get(), myLaunchProductsStoreProvider.get())));
    com.torvolio.android.raffle.result.RaffleResultsInjector.setActionButton(instance, NavigationViewModelFactory.newInstance());
    com.torvolio.android.raffle.result.RaffleResultsInjector.setMessages(instance, messageViewModel());
    com.torvolio.android.raffle.result.RaffleResultsInjector.setNavigator(instance, shopNavigatorProvider.get());
    com.torvolio.android.raffle.result.RaffleResultsInjector.setFileLoader(instance, cartViewModelProvider.get());
    com.torvolio.android.raffle.result.RaffleResultsInjector.setBottomBar(instance,
        com.torvolio.android.databinding.model.CloseNavigationViewModelFactory.newInstance());
  }

  /**
   * Sets the entry detail screen's fields.
   */
  private void injectRaffleEntryDetail(
      com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailInjector.setToolbarConfig(instance,
        NavigationViewModelFactory.newInstance());
    com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailInjector.setSnackbar(instance,
        messageViewModel());
    com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailInjector.setSelectedStores(instance,
        new RecyclerViewModel());
    com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailInjector.setLayoutManager(instance,
        new androidx.recyclerview.widget.LinearLayoutManager(instance));
    // The selected-store adapter gets a lifecycle component over the activity.
    com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailInjector.setSelectedStoreAdapter(instance,
        com.torvolio.android.raffle.registration.confirmation.adapter.SelectedStoreAdapterFactory.newInstance(
            com.torvolio.android.raffle.registration.confirmation.adapter.SelectedStoreDelegateFactory.newInstance(
                new LifecycleComponent(instance.getLifecycle()))));
    // A new view model on each injection, over the API, the user store and the shop data.
    com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailInjector.setViewModel(instance,
        new com.torvolio.android.raffle.registration.confirmation.entrydetail.EntryDetailViewModel(torvolioApiProvider.get(),
            userDataStoreProvider.get(), cartViewModelProvider.get()));
    // The cached holder shared with the other raffle screens.
    com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailInjector.setRaffleInteractor(instance,
        confirmationWindowHolderProvider.get());
  }

  /**
   * EntryDetailFragment gets the dialog base members.
   */
  private void injectEntryDetailFragment(
      com.torvolio.android.raffle.registration.confirmation.entrydetail.EntryDetailFragment instance) {
    injectBaseDialog(instance);
    com.torvolio.android.raffle.registration.confirmation.entrydetail.EntryDetailFragmentInjector.setLauncher(instance,
        shopNavigatorProvider.get());
    // The form validator reads the fragment's resources.
    com.torvolio.android.raffle.registration.confirmation.entrydetail.EntryDetailFragmentInjector.setPhoneConfig(instance,
        new com.prolificinteractive.user.form.FormValidator(instance.getResources()));
  }

  /**
   * Base dialog members, the navigator and a preference.
   */
  private void injectFairnessDialog(com.torvolio.android.raffle.fairness.FairnessDialog instance) {
    injectBaseDialog(instance);
    com.torvolio.android.raffle.fairness.RaffleLaunchInjector.setAnalytics(instance, shopNavigatorProvider.get());
    // The do-not-show-again preference is built directly from the shared preferences on each
    // injection.
    com.torvolio.android.raffle.fairness.RaffleLaunchInjector.setSessionManager(instance,
        DoNotShowAgainFactory.provideDoNotShowAgain(preferencesProvider.get()));
  }

  /**
   * Sets the re-raffle screen's fields.
   */
  private void injectReRaffle(com.torvolio.android.mylaunches.reraffle.ReRaffleActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.mylaunches.reraffle.ReRaffleActivityInjector.setToolbarConfig(instance,
        com.torvolio.android.databinding.model.CloseNavigationViewModelFactory.newInstance());
    com.torvolio.android.mylaunches.reraffle.ReRaffleActivityInjector.setSnackbar(instance, messageViewModel());
    com.torvolio.android.mylaunches.reraffle.ReRaffleActivityInjector.setStoresRvConfig(instance, new RecyclerViewModel());
    // The store list adapter takes the activity.
    com.torvolio.android.mylaunches.reraffle.ReRaffleActivityInjector.setStoreLocationAdapter(instance,
        new com.torvolio.android.mylaunches.reraffle.adapters.StoreListAdapter(instance));
    com.torvolio.android.mylaunches.reraffle.ReRaffleActivityInjector.setLauncher(instance, shopNavigatorProvider.get());
    com.torvolio.android.mylaunches.reraffle.ReRaffleActivityInjector.setPicasso(instance, picassoProvider.get());
    // A new view model on each injection, over the API and the user store.
    com.torvolio.android.mylaunches.reraffle.ReRaffleActivityInjector.setViewModel(instance,
        new com.torvolio.android.mylaunches.reraffle.ReRaffleViewModel(torvolioApiProvider.get(), userDataStoreProvider.get()));
  }

  /**
   * Sets the entry confirmation screen's fields.
   */
  private void injectRaffleEntryConfirmation(
      com.torvolio.android.raffle.registration.confirmation.RaffleEntryConfirmationActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationInjector.injectToolbar(instance,
        NavigationViewModelFactory.newInstance());
    com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationInjector.injectSnackbar(instance,
        messageViewModel());
    com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationInjector.injectRecommendationRvConfig(instance,
        new RecyclerViewModel());
    // The looks adapter reads the activity's resources.
    com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationInjector.injectTrendingLooksAdapter(instance,
        new com.prolificinteractive.user.trendinglooks.TrendingLooksAdapter(instance.getResources()));
    // The activity is the product delegate's first argument, with Picasso as its second.
    com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationInjector.injectRecommendationAdapter(instance,
        ProductAdapterFactory.proxyProvideProductAdapter(
            com.prolificinteractive.user.productlist.adapter.ProductDelegateFactory.proxyProvideProductDelegate(
                instance, picassoProvider.get()),
            PlaceholderDelegateFactory.proxyProvidePlaceholderDelegate()));
    com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationInjector.injectLauncher(instance, shopNavigatorProvider.get());
    // Uses followRepository(), so this screen gets its own follow repository and follow store.
    com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationInjector.injectViewModel(instance,
        new com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationViewModel(torvolioApiProvider.get(),
            userDataStoreProvider.get(), followRepository()));
    com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationInjector.injectRaffleInteractor(instance,
        confirmationWindowHolderProvider.get());
  }

  /**
   * Sets the lost-raffle confirmation screen's fields.
   */
  private void injectRaffleLostConfirmation(
      com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationFieldBinder.setToolbarConfig(instance,
        NavigationViewModelFactory.newInstance());
    com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationFieldBinder.setSnackbarConfig(instance,
        messageViewModel());
    // This view model also gets its own follow repository.
    com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationFieldBinder.setViewModel(instance,
        new com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationViewModel(followRepository(),
            userDataStoreProvider.get(), torvolioApiProvider.get()));
    com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationFieldBinder.setRecommendationConfig(instance,
        new RecyclerViewModel());
    // The product delegate takes the activity and Picasso.
    com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationFieldBinder.setAdapter(instance,
        new com.torvolio.android.raffle.lostconfirmation.adapter.ProductAdapter(
            new com.torvolio.android.raffle.lostconfirmation.adapter.ProductDelegate(instance, picassoProvider.get())));
    com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationFieldBinder.setLauncher(instance, shopNavigatorProvider.get());
    com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationFieldBinder.setLinearLayoutManager(instance,
        new androidx.recyclerview.widget.LinearLayoutManager(instance));
    com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationFieldBinder.setPicasso(instance, picassoProvider.get());
  }

  /**
   * The stores of a launch (StoreAvailabilityActivity_): raffle stores are chosen in the sorted
   * list, first-come-first-served stores are listed, the chosen ones shown apart.
   */
  private void injectStoreAvailability(com.torvolio.android.raffle.store.StoreAvailabilityActivity_ instance) {
    // Base members first.
    injectBaseActivity(instance);
    // One lifecycle component over the activity, shared by the sorted-store and selected-store
    // delegates.
    LifecycleComponent lifecycle = new LifecycleComponent(instance.getLifecycle());
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setStoreListBinding(instance, NavigationViewModelFactory.newInstance());
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setFooterBinding(instance, messageViewModel());
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setPrimaryButtonBinding(instance, new IconButtonViewModel());
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setSecondaryButtonBinding(instance, new IconButtonViewModel());
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setTertiaryButtonBinding(instance, new IconButtonViewModel());
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setHeaderBinding(instance, new RecyclerViewModel());
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setEmptyStateBinding(instance, new RecyclerViewModel());
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setLoadingBinding(instance, new RecyclerViewModel());
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setPresenter(instance,
        com.torvolio.android.raffle.store.ui.StoreItemViewModelFactory.newViewModelInstance());
    // A lambda provider over the API.
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.raffle.store.StoreAvailabilityViewModel.class,
            () -> com.torvolio.android.raffle.store.StoreAvailabilityViewModelFactory.newInstance(torvolioApiProvider.get())));
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setNavigator(instance, shopNavigatorProvider.get());
    // The activity is passed to the delegate, and its boolean argument is fixed at true for this
    // screen.
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setRaffleStoreAdapter(instance,
        com.torvolio.android.raffle.store.list.SortedStoreListModelFactory.newInstance(
            com.torvolio.android.raffle.store.list.SelectableStoreItemDelegateFactory.newInstance(lifecycle, instance, true)));
    // The first-come list's delegate takes no arguments.
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setFcfsStoreAdapter(instance,
        com.torvolio.android.raffle.store.list.FcfsStoreListModelFactory.newInstance(
            com.torvolio.android.raffle.store.list.FcfsStoreItemDelegateFactory.newInstance()));
    // The selected list uses the same lifecycle component and the activity.
    com.torvolio.android.raffle.store.RaffleStoreFieldInjector.setSelectedStoreAdapter(instance,
        com.torvolio.android.raffle.store.list.MutableStoreListModelFactory.newInstance(
            com.torvolio.android.raffle.store.list.StoreClickDelegateFactory.newInstance(lifecycle, instance)));
  }

  /**
   * Sets the registration screen's fields.
   */
  private void injectRegistration(com.torvolio.android.raffle.registration.RegistrationActivity_ instance) {
    injectBaseActivity(instance);
    // The activity returned by ActivityProvider feeds the layout manager and decoration below.
    android.app.Activity activity = com.torvolio.android.raffle.registration.injection.ActivityProvider.provideActivity(instance);
    com.torvolio.android.raffle.registration.RegistrationInjector.setRecyclerBinder(instance, new RecyclerViewModel());
    com.torvolio.android.raffle.registration.RegistrationInjector.setController(instance,
        com.torvolio.android.raffle.registration.RegistrationStatusFactory.newStatus());
    com.torvolio.android.raffle.registration.RegistrationInjector.setSizeAdapter(instance, NavigationViewModelFactory.newInstance());
    com.torvolio.android.raffle.registration.RegistrationInjector.setSizePicker(instance, messageViewModel());
    com.torvolio.android.raffle.registration.RegistrationInjector.setUserSession(instance,
        new com.prolificinteractive.user.form.FormValidator(instance.getResources()));
    com.torvolio.android.raffle.registration.RegistrationInjector.setViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.raffle.registration.RegistrationViewModel.class,
            () -> com.torvolio.android.raffle.registration.RegistrationViewModelFactory.newInstance(cartViewModelProvider.get())));
    com.torvolio.android.raffle.registration.RegistrationInjector.setPicasso(instance, picassoProvider.get());
    // The size adapter is built around utils made from the activity.
    com.torvolio.android.raffle.registration.RegistrationInjector.setSizeHelper(instance,
        new com.torvolio.android.raffle.adapter.SelectableStringAdapter(new com.torvolio.android.raffle.adapter.ProductItemAdapter(
            com.torvolio.android.raffle.registration.injection.UtilsProvider.provideUtils(instance))));
    com.torvolio.android.raffle.registration.RegistrationInjector.setLayoutManager(instance,
        com.torvolio.android.raffle.registration.injection.LayoutManagerProvider.provideLayoutManager(activity));
    com.torvolio.android.raffle.registration.RegistrationInjector.setItemDecoration(instance,
        com.torvolio.android.raffle.registration.injection.ItemDecorationProvider.provideItemDecoration(activity));
    // The converter comes from the session Retrofit.
    com.torvolio.android.raffle.registration.RegistrationInjector.setErrorConverter(instance,
        ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()));
    com.torvolio.android.raffle.registration.RegistrationInjector.setCheckoutLauncher(instance, shopNavigatorProvider.get());
  }

  /**
   * The added-to-bag dialog the product page shows: its "view bag" link goes through the deep links.
   */
  private void injectAddedToBag(com.torvolio.android.product.b.AddedToBagFragment instance) {
    // The added-to-bag dialog gets the base dialog members first.
    injectBaseDialog(instance);
    com.torvolio.android.product.b.AddedToBagInjector.setTracker(instance, cartViewModelProvider.get());
    // A new dispatcher with nine handlers over the navigator, built on each injection.
    com.torvolio.android.product.b.AddedToBagInjector.setDeepLinkManager(instance, deepLinkDispatcher(shopNavigatorProvider.get()));
  }

  /** BaseDialogFragment's members, which every dialog shares. */
  private void injectBaseDialog(com.torvolio.android.base.BaseDialogFragment<?> instance) {
    // Shared by every dialog path; the converter comes from the session Retrofit.
    com.torvolio.android.base.BaseDialogFragmentInjector.setLogger(instance, errorLoggerProvider.get());
    com.torvolio.android.base.BaseDialogFragmentInjector.setErrorConverter(instance,
        ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()));
  }

  /** BaseFragment's member, which the dialogs built on it share. */
  private void injectBaseFragment(com.torvolio.android.base.BaseFragment<?> instance) {
    // Only the logger is set; BaseFragment gets no error converter.
    com.torvolio.android.base.BaseFragmentInjector.setLogger(instance, errorLoggerProvider.get());
  }

  /** The partner-connection dialog (UserDialogFragmentInjector's fields). */
  private void injectUserDialog(com.prolificinteractive.user.dialog.UserDialogFragment instance) {
    // Base dialog members, then the user store and the navigator.
    injectBaseDialog(instance);
    com.prolificinteractive.user.dialog.UserDialogFragmentInjector.setUserManager(instance, userDataStoreProvider.get());
    com.prolificinteractive.user.dialog.UserDialogFragmentInjector.setLauncher(instance, shopNavigatorProvider.get());
  }

  /** The bag's quantity picker (ProductListModule's subcomponent, RecyclerViewProviders' bindings). */
  private void injectQuantityDialog(com.prolificinteractive.user.quantity.InjectableQuantityFragment instance) {
    // Base dialog members first.
    injectBaseDialog(instance);
    com.prolificinteractive.user.quantity.QuantityFragment_MembersInjector.setBinding(instance, new RecyclerViewModel());
    // The span count from the fragment feeds the quantity delegate.
    com.prolificinteractive.user.quantity.QuantityFragment_MembersInjector.setAdapter(instance,
        QuantityAdapterFactory.newInstance(QuantityDelegateFactory.newInstance(
            com.prolificinteractive.user.productlist.di.SpanCountFactory.proxyProvideSpanCount(instance))));
    com.prolificinteractive.user.quantity.QuantityFragment_MembersInjector.setLayoutManager(instance,
        com.prolificinteractive.user.productlist.di.LayoutManagerFactory.proxyProvideLayoutManager(instance));
    com.prolificinteractive.user.quantity.QuantityFragment_MembersInjector.setSpacingDecoration(instance,
        com.prolificinteractive.user.productlist.di.SpacingDecorationFactory.proxyProvideSpacingDecoration(instance));
  }

  /** The size picker (SizePickerModule's bindings; the fragment is its own size listener). */
  private void injectSizePicker(com.prolificinteractive.user.sizepicker.BoundSizePickerFragment instance) {
    // Base dialog members first.
    injectBaseDialog(instance);
    // The adapter gets its listener before it is wrapped in the list model.
    com.prolificinteractive.user.sizepicker.adapter.SizeAdapter adapter =
        com.prolificinteractive.user.sizepicker.adapter.SizeAdapterFactory.createAdapter();
    // The listener is made from the fragment.
    com.prolificinteractive.user.sizepicker.adapter.SizeAdapterInjector.setListener(adapter,
        com.prolificinteractive.user.sizepicker.di.SizeSelectionListenerFactory.createListener(instance));
    com.prolificinteractive.user.sizepicker.SizePickerFragmentInjector.setBinding(instance, new RecyclerViewModel());
    com.prolificinteractive.user.sizepicker.SizePickerFragmentInjector.setModel(instance,
        com.prolificinteractive.user.sizepicker.adapter.SizeListModelFactory.create(adapter));
    com.prolificinteractive.user.sizepicker.SizePickerFragmentInjector.setLayoutManager(instance,
        com.prolificinteractive.user.sizepicker.di.LayoutManagerFactory.createLayoutManager(instance));
    com.prolificinteractive.user.sizepicker.SizePickerFragmentInjector.setItemDecoration(instance,
        com.prolificinteractive.user.sizepicker.di.ItemDecorationFactory.createItemDecoration(instance));
  }

  /** The size and width picker of a product with attributes; the fragment listens to both lists. */
  private void injectProductAttributes(com.prolificinteractive.user.product.attributes.ProductAttributesArgsFragment instance) {
    // Base dialog members first.
    injectBaseDialog(instance);
    // Sizes and widths each get a delegate with the fragment as listener before their adapters are
    // built.
    OptionAttributeDelegate sizes = OptionAttributeDelegateFactory.newDelegate();
    OptionAttributeDelegateInjector.injectListener(sizes, instance);
    ButtonAttributeDelegate widths = ButtonAttributeDelegateFactory.newDelegate();
    ButtonAttributeDelegateInjector.injectListener(widths, instance);
    com.prolificinteractive.user.product.attributes.ProductAttributesFragmentInjector.setSizeRecyclerBinder(instance, new RecyclerViewModel());
    com.prolificinteractive.user.product.attributes.ProductAttributesFragmentInjector.setWeightRecyclerBinder(instance, new RecyclerViewModel());
    com.prolificinteractive.user.product.attributes.ProductAttributesFragmentInjector.setSizeAdapter(instance, new OptionAttributeAdapter(sizes));
    com.prolificinteractive.user.product.attributes.ProductAttributesFragmentInjector.setWeightAdapter(instance, new ButtonAttributeAdapter(widths));
    // A provider: each call makes a new horizontal, non-reversed LinearLayoutManager from the
    // fragment's context.
    com.prolificinteractive.user.product.attributes.ProductAttributesFragmentInjector.setLayoutManagerProvider(instance,
        () -> new androidx.recyclerview.widget.LinearLayoutManager(instance.getContext(),
            androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
    // The spacing is the attribute_item_spacing dimension in pixels, with 0 as the second
    // argument.
    com.prolificinteractive.user.product.attributes.ProductAttributesFragmentInjector.setItemDecorationProvider(instance,
        () -> new com.torvolio.android.base.utils.decoration.SpacingDecoration(instance.getResources()
            .getDimensionPixelSize(com.prolificinteractive.user.R.dimen.attribute_item_spacing), 0));
    com.prolificinteractive.user.product.attributes.ProductAttributesFragmentInjector.setViewModel(instance,
        com.prolificinteractive.user.product.attributes.ProductAttributesViewModelFactory.provideInstance());
  }

  /** The bag's promo-code sheet (AdjustmentModule's subcomponent). */
  private void injectCouponCodeDialog(com.prolificinteractive.user.coupon.InjectableCouponCodeFragment instance) {
    // Base dialog members first.
    injectBaseDialog(instance);
    // A factory over the shop data and cart store providers.
    com.prolificinteractive.user.coupon.CouponCodeFragmentInjector.injectViewModelFactory(instance,
        baseViewModelFactory(com.prolificinteractive.user.coupon.CouponCodeViewModel.class,
            com.prolificinteractive.user.coupon.CouponCodeViewModelFactory.create(cartViewModelProvider, cartStoreProvider)));
    com.prolificinteractive.user.coupon.CouponCodeFragmentInjector.injectViewState(instance, new FieldValidationViewModel());
  }

  /** Home's search (HomeActivityModule's bindings for search2; the fragment is its own listener). */
  private void injectSearchFragment(com.torvolio.android.navigation.home.search2.SearchFragment search) {
    // A new module on each injection; its listener methods take the fragment.
    com.torvolio.android.navigation.home.search.di.HomeActivityModule module =
        new com.torvolio.android.navigation.home.search.di.HomeActivityModule();
    // Built first because the hierarchy adapter below takes it; its category selection is then set
    // to the user store.
    com.torvolio.android.navigation.home.categories.ShowAllCategoriesDelegate showAll =
        com.torvolio.android.navigation.home.categories.ShowAllCategoriesDelegateFactory.newInstance(
            com.torvolio.android.navigation.home.search.di.HomeActivityModule_ProvideAdapterListenerFactory
                .proxyProvideAdapterListener(module, search));
    com.torvolio.android.navigation.home.categories.ShowAllCategoriesMembersInjector.injectCategorySelection(showAll,
        userDataStoreProvider.get());
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectFilterBinding(search, NavigationViewModelFactory.newInstance());
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectStoreBinding(search, messageViewModel());
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectShopBinding(search, new RecyclerViewModel());
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectSortBinding(search, new RecyclerViewModel());
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectResultsBinding(search, new RecyclerViewModel());
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectStoreSelectorState(search, StoreViewModelFactory.newInstance());
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectFilterChips(search, new IconButtonViewModel());
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectCategoryAdapter(search,
        new com.torvolio.android.navigation.home.categories.CategoryPickerAdapter(
            com.torvolio.android.navigation.home.categories.CategoryPickerDelegateFactory.newInstance(
                com.torvolio.android.navigation.home.search.di.HomeActivityModule_ProvideListenerFactory.proxyProvideListener(module, search))));
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectSuggestionAdapter(search,
        new com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionList(
            com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionAdapterDelegate_Factory.newInstance(
                com.torvolio.android.navigation.home.search.di.HomeActivityModule_ProvideSuggestionListenerFactory
                    .proxyProvideSuggestionListener(module, search))));
    // The chevron adapter uses the same kind of adapter listener as showAll;
    // proxyProvideAdapterListener is called once for each.
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectHierarchyAdapter(search,
        new com.torvolio.android.navigation.home.categories.ChevronCategoryAdapter(
            com.torvolio.android.navigation.home.categories.ChevronCategoryDelegateFactory.newInstance(
                com.torvolio.android.navigation.home.search.di.HomeActivityModule_ProvideAdapterListenerFactory
                    .proxyProvideAdapterListener(module, search)),
            showAll));
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectScrollHelper(search,
        com.torvolio.android.navigation.home.search.di.HomeActivityModule_ProvideItemSpacingFactory.proxyProvideItemSpacing(module, search));
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectItemDecoration(search,
        com.torvolio.android.navigation.home.search.di.HomeActivityModule_ProvideItemDecorationFactory.proxyProvideItemDecoration(module, search));
    // A factory over the module and a provider that returns this fragment.
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectLayoutManagerProvider(search,
        com.torvolio.android.navigation.home.search.di.HomeActivityModule_ProvideLayoutManagerFactory.create(module, () -> search));
    // A new view model on each injection, over the API and the shop data.
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectSearchViewModel(search,
        new com.torvolio.android.navigation.home.search.SearchViewModel(torvolioApiProvider.get(), cartViewModelProvider.get()));
    com.torvolio.android.navigation.home.search2.SearchFragmentInjector.injectStoreSession(search, userDataStoreProvider.get());
  }

  /** The notification inbox (NotificationModule's bindings; the fragment is its own listener). */
  private void injectNotificationFragment(com.torvolio.android.notification.NotificationFragment inbox) {
    // A new module on each injection.
    com.torvolio.android.notification.di.NotificationModule module = new com.torvolio.android.notification.di.NotificationModule();
    // The fields are assigned directly, with no injector class, so they must be accessible from
    // this package.
    inbox.toolbarConfig = NavigationViewModelFactory.newInstance();
    inbox.snackBarConfig = messageViewModel();
    inbox.linearLayoutManager = com.torvolio.android.notification.di.LayoutManagerFactory.provideLayoutManager(module, inbox);
    inbox.notificationAdapter = new com.torvolio.android.notification.adapter.NotificationAdapter(
        com.torvolio.android.notification.di.SourceFactory.provideSource(module, inbox));
    // inbox.getActivity() must be non-null, so the controller must be attached.
    inbox.trendingLooksAdapter = new com.prolificinteractive.user.trendinglooks.TrendingLooksAdapter(inbox.getActivity().getResources());
    inbox.olapicGalleryAdapter = com.torvolio.android.product.olapic.stylitics.StyliticsAdapterFactory.newAdapter(
        com.torvolio.android.product.olapic.stylitics.StyliticsListAdapterFactory.newListAdapter(
            com.torvolio.android.notification.di.OlapicModelFactory.provideOlapicModel(module, inbox), picassoProvider.get()));
    inbox.notificationRvConfig = new RecyclerViewModel();
    inbox.olapicRvConfig = new RecyclerViewModel();
    // The view model takes the cached notification repository, a new outfit repository, the user
    // store and the API.
    inbox.viewModel = com.torvolio.android.notification.NotificationViewModel_Factory.provideNotificationViewModel(
        notificationRepositoryProvider.get(), new com.torvolio.android.api.outfit.impl.OutFitRepositoryImpl(torvolioApiProvider.get()),
        userDataStoreProvider.get(), torvolioApiProvider.get());
    // The dispatcher and the launcher get navigators from two separate get() calls.
    inbox.deepLinkManager = deepLinkDispatcher(shopNavigatorProvider.get());
    inbox.launcher = shopNavigatorProvider.get();
  }

  /**
   * The one-tap checkout sheet that buy now opens: the customer's name and e-mail, and the address it hands on.
   */
  private void injectCheckoutSheet(com.torvolio.android.checkout.sheet.CheckoutSheetFragment instance) {
    // No base members are set for the checkout sheet.
    com.torvolio.android.checkout.sheet.CheckoutFragmentInjector.injectViewModel(instance,
        com.torvolio.android.checkout.sheet.CheckoutUserViewModel_Factory.newInstance(cartViewModelProvider.get()));
    com.torvolio.android.checkout.sheet.CheckoutFragmentInjector.injectDependency(instance,
        new com.torvolio.android.base.repository.AddressViewModel(cartViewModelProvider.get()));
  }

  /**
   * Base members and a navigation binding.
   */
  private void injectProductDetails(com.torvolio.android.product.details.ProductDetailsActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.product.details.ProductDetailsBindingSetter.setBinding(instance, NavigationViewModelFactory.newInstance());
  }

  /**
   * Sets the recommended-product screen's fields.
   */
  private void injectOlapicRecommendedProduct(com.torvolio.android.product.olapic.OlapicRecommendedProductActivity_ instance) {
    injectBaseActivity(instance);
    // A new providers object on each injection, passed to both callbacks.
    com.torvolio.android.product.olapic.inject.ActivityProviders providers =
        new com.torvolio.android.product.olapic.inject.ActivityProviders();
    com.torvolio.android.product.olapic.OlapicRecommendedProductInjector.setAdapter(instance,
        com.torvolio.android.product.olapic.media.MediaAdapterFactory.newAdapter(
            com.torvolio.android.product.olapic.media.MediaListAdapterFactory.newListAdapter(
                com.torvolio.android.product.olapic.inject.ProductsCallbackFactory.createProductsCallback(providers, instance),
                com.torvolio.android.product.olapic.inject.MediaCallbackFactory.createMediaCallback(providers, instance),
                picassoProvider.get())));
    com.torvolio.android.product.olapic.OlapicRecommendedProductInjector.setRecommendationTracker(instance, shopNavigatorProvider.get());
  }

  /**
   * Sets the raffle e-commerce win screen's fields.
   */
  private void injectRaffleEcomWinConfirmed(
      com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivity_ instance) {
    injectBaseActivity(instance);
    com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivityInjector.setPicasso(instance, picassoProvider.get());
    // A lambda provider over the API and the user store.
    com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivityInjector.setViewModelFactory(instance,
        baseViewModelFactory(com.torvolio.android.checkout.orderdetails.RaffleOrderViewModel.class,
            () -> com.torvolio.android.checkout.orderdetails.RaffleOrderViewModelFactory.newInstance(torvolioApiProvider.get(),
                userDataStoreProvider.get())));
    com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivityInjector.setImageLoader(instance,
        messageViewModel());
    com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivityInjector.setAnalytics(instance,
        shopNavigatorProvider.get());
    com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivityInjector.setDataBinding(instance,
        com.torvolio.android.databinding.model.CloseNavigationViewModelFactory.newInstance());
    com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivityInjector.setCacheHelper(instance,
        checkoutStateProvider.get());
    com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivityInjector.setShareSaver(instance,
        cartViewModelProvider.get());
  }

  /**
   * Services and widget providers get no base members.
   */
  private void injectTrendingChartWidgetService(com.torvolio.android.widget.trendingchart.TrendingChartWidgetService instance) {
    com.torvolio.android.widget.trendingchart.TrendingChartWidgetServiceInjector.injectApi(instance, torvolioApiProvider.get());
    // Its preference is built from the shared preferences on each injection.
    com.torvolio.android.widget.trendingchart.TrendingChartWidgetServiceInjector.injectPreference(instance,
        com.torvolio.android.di.TrendingChartTypeFactory.provideStore(preferencesProvider.get()));
  }

  private void injectTrendingChartWidgetProvider(com.torvolio.android.widget.trendingchart.TrendingChartWidgetProvider instance) {
    // The same preference factory as the service, called separately.
    com.torvolio.android.widget.trendingchart.TrendingChartWidgetProviderInjector.injectPreference(instance,
        com.torvolio.android.di.TrendingChartTypeFactory.provideStore(preferencesProvider.get()));
  }

  private void injectNotificationReceiver(com.torvolio.android.notifications.NotificationReceiver instance) {
    // The notification store is the cached repository the inbox also uses.
    com.torvolio.android.notifications.NotificationReceiverInjector.injectPreferences(instance, shopNavigatorProvider.get());
    com.torvolio.android.notifications.NotificationReceiverInjector.injectNotificationStore(instance,
        notificationRepositoryProvider.get());
  }

  /**
   * Created only through builder(); holds the one required input.
   */
  public static final class Builder implements AppComponent.Builder {
    private TorvolioBaseApplication application;

    private Builder() {
    }

    @Override
    public Builder application(TorvolioBaseApplication application) {
      // A null application throws NullPointerException at once.
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(application, TorvolioBaseApplication.class);
      // Each build() makes a new component with its own cached singletons.
      return new AppComponentImpl(application);
    }
  }

  /**
   * The launcher, NavigationActivity_: its members and the injectors of its tab shell's
   * controllers (a tab controller joins with its own put in navigationControllerInjectors).
   */
  private final Provider<AndroidInjector.Factory<?>> navigationActivityInjectorFactoryProvider =
      () -> (AndroidInjector.Factory<com.torvolio.android.navigation.NavigationActivity_>)
          activity -> this::injectNavigationActivity;

  /**
   * Sets the launcher's members and its tab shell's dispatcher.
   */
  private void injectNavigationActivity(com.torvolio.android.navigation.NavigationActivity_ instance) {
    injectBaseActivity(instance);
    // One navigator for this activity, shared by the session helper and the deep-link dispatcher.
    ShopNavigator navigator = ShopNavigatorProvider.provideShopNavigator();
    // The tab shell's dispatcher, over a new map from navigationControllerInjectors.
    com.torvolio.android.navigation.NavigationActivityInjector.injectAndroidInjector(instance,
        DispatchingAndroidInjector_Factory.newInstance(navigationControllerInjectors(),
            Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
    // Built directly from the shared preferences, not through firstLaunchProvider.
    com.torvolio.android.navigation.NavigationActivityInjector.injectMainNavigator(instance,
        com.torvolio.android.di.FirstLaunchFactory.provideFirstLaunch(preferencesProvider.get()));
    com.torvolio.android.navigation.NavigationActivityInjector.injectSecondaryNavigator(instance,
        com.torvolio.android.di.PreferencesClearedBeforeJetPackSecurityFactory
            .providePreferencesClearedBeforeJetPackSecurity(preferencesProvider.get()));
    com.torvolio.android.navigation.NavigationActivityInjector.injectSharedPreferences(instance, preferencesProvider.get());
    com.torvolio.android.navigation.NavigationActivityInjector.injectSessionHelper(instance, navigator);
    // The dispatcher gets the same navigator as the session helper.
    com.torvolio.android.navigation.NavigationActivityInjector.injectDeepLinkHandler(instance, deepLinkDispatcher(navigator));
    com.torvolio.android.navigation.NavigationActivityInjector.injectAppState(instance, cartViewModelProvider.get());
    com.torvolio.android.navigation.NavigationActivityInjector.injectRatingManager(instance, sessionManagerProvider.get());
    com.torvolio.android.navigation.NavigationActivityInjector.injectConfigService(instance, userDataStoreProvider.get());
  }

  /**
   * The store picker, StoreSearchActivity_ (StoreSearchBinder's fields).
   */
  private final Provider<AndroidInjector.Factory<?>> storeSearchActivityInjectorFactoryProvider =
      () -> (AndroidInjector.Factory<com.torvolio.android.navigation.sms.storesearch.StoreSearchActivity_>)
          activity -> this::injectStoreSearchActivity;

  /**
   * Sets the store picker's fields.
   */
  private void injectStoreSearchActivity(com.torvolio.android.navigation.sms.storesearch.StoreSearchActivity_ instance) {
    injectBaseActivity(instance);
    // lifecycle, listener and selectMode are made once and shared by the three adapters below.
    com.torvolio.android.base.bindings.LifecycleComponent lifecycle =
        com.torvolio.android.navigation.sms.storesearch.LifecycleComponentFactory.createLifecycleComponent(instance);
    com.torvolio.android.raffle.store.ui.StoreItemListener listener =
        com.torvolio.android.navigation.sms.storesearch.StoreSearchViewFactory.createStoreView(instance);
    // Read once from the activity.
    boolean selectMode = com.torvolio.android.navigation.sms.storesearch.SelectModeFactory.createSelectMode(instance);
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setToolbarBinding(instance, NavigationViewModelFactory.newInstance());
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setEmptyStateBinding(instance, messageViewModel());
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setLocationPromptState(instance, new IconButtonViewModel());
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setStoresPanelState(instance, new IconButtonViewModel());
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setSelectedPanelState(instance, new IconButtonViewModel());
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setStoresListDecor(instance, new RecyclerViewModel());
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setSelectedListDecor(instance, new RecyclerViewModel());
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setSelectedListDecorTop(instance, new RecyclerViewModel());
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setAddressField(instance,
        com.torvolio.android.raffle.store.ui.StoreItemViewModelFactory.newViewModelInstance());
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setViewModelFactory(instance, baseViewModelFactory(
        com.torvolio.android.navigation.sms.storesearch.StoreSearchViewModel.class,
        () -> com.torvolio.android.navigation.sms.storesearch.StoreSearchViewModelFactory.newInstance(
            torvolioApiProvider.get(), cartViewModelProvider.get())));
    // A navigator from a separate provideShopNavigator call.
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setNavigator(instance, ShopNavigatorProvider.provideShopNavigator());
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setStoresAdapter(instance,
        com.torvolio.android.navigation.sms.storesearch.adapter.StoreListAdapterFactory.newInstance(
            com.torvolio.android.navigation.sms.storesearch.adapter.StoreAdapterFactory.newInstance(lifecycle, listener, selectMode)));
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setSelectedAdapter(instance,
        com.torvolio.android.navigation.sms.storesearch.adapter.SelectableStoreListAdapterFactory.newInstance(
            com.torvolio.android.navigation.sms.storesearch.adapter.SelectableStoreAdapterFactory.newInstance(lifecycle, listener, selectMode)));
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setSelectedStoresAdapter(instance,
        com.torvolio.android.raffle.store.list.MutableStoreListModelFactory.newInstance(
            com.torvolio.android.raffle.store.list.StoreClickDelegateFactory.newInstance(lifecycle, listener)));
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setUserDataStore(instance, userDataStoreProvider.get());
    com.torvolio.android.navigation.sms.storesearch.StoreSearchBinder.setStoreTracker(instance, cartViewModelProvider.get());
  }

  /**
   * Builds a new dispatcher on each call.
   */
  private com.torvolio.android.base.deeplink.DeepLinkDispatcher deepLinkDispatcher(ShopNavigator navigator) {
    // LinkedHashSet keeps insertion order, so the dispatcher receives the handlers in the order
    // they are added: bag, category, content detail, page, product, raffle, registered, search,
    // wins.
    java.util.Set<com.torvolio.android.base.deeplink.DeepLinkHandler> handlers = new java.util.LinkedHashSet<>();
    handlers.add(com.torvolio.android.base.deeplink.BagDeepLinkHandlerFactory.newInstance(navigator));
    handlers.add(com.torvolio.android.base.deeplink.CategoryDeepLinkHandlerFactory.newInstance(navigator));
    handlers.add(com.torvolio.android.base.deeplink.ContentDetailDeepLinkHandlerFactory.newInstance(navigator));
    handlers.add(com.torvolio.android.base.deeplink.PageDeepLinkHandlerFactory.newInstance(navigator));
    handlers.add(com.torvolio.android.base.deeplink.ProductDeepLinkHandlerFactory.newInstance(navigator));
    handlers.add(com.torvolio.android.base.deeplink.RaffleDeepLinkHandlerFactory.newInstance(navigator));
    // These two handler factories take providers, so the navigator is wrapped in a lambda and
    // get() builds the handler at once.
    handlers.add(com.torvolio.android.base.deeplink.RegisteredDeepLinkHandlerFactory.create(() -> navigator, userDataStoreProvider).get());
    handlers.add(com.torvolio.android.base.deeplink.SearchDeepLinkHandlerFactory.newInstance(navigator));
    handlers.add(com.torvolio.android.base.deeplink.WinsDeepLinkHandlerFactory.create(() -> navigator, userDataStoreProvider).get());
    // The service factory gets the same navigator as the handlers.
    return com.torvolio.android.base.deeplink.DeepLinkDispatcherFactory.newInstance(handlers,
        com.torvolio.android.base.deeplink.ServiceFactory.create(navigator));
  }

  /**
   * Returns a new map on each call; the launcher's dispatcher reads it.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> navigationControllerInjectors() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new java.util.HashMap<>();
    injectors.put(com.torvolio.android.navigation.NavigationFragment.class, controllerInjector(
        (com.torvolio.android.navigation.NavigationFragment fragment) -> {
          // The presenter comes from a direct provideShopNavigator call.
          com.torvolio.android.navigation.NavigationFragment_MembersInjector.injectPresenter(fragment,
              ShopNavigatorProvider.provideShopNavigator());
          com.torvolio.android.navigation.NavigationFragment_MembersInjector.injectViewModel(fragment,
              com.torvolio.android.navigation.NavigationViewModel_Factory.newInstance(myLaunchProductsStoreProvider.get(),
                  userDataStoreProvider.get(), cartViewModelProvider.get(), notificationRepositoryProvider.get()));
        }));
    // Two different ReleasesFragment classes are keyed here, this one in navigation.launch and the
    // other in content.list.adapter. The keys are classes, so the two entries do not clash.
    injectors.put(com.torvolio.android.navigation.launch.ReleasesFragment.class, controllerInjector(
        (com.torvolio.android.navigation.launch.ReleasesFragment fragment) -> {
          com.torvolio.android.navigation.launch.LaunchTabsFragmentInjector.injectUpcomingLabel(fragment,
              com.torvolio.android.databinding.model.ValueViewModelFactory.newInstance());
          com.torvolio.android.navigation.launch.LaunchTabsFragmentInjector.injectLaunchedLabel(fragment,
              com.torvolio.android.databinding.model.ValueViewModelFactory.newInstance());
          com.torvolio.android.navigation.launch.LaunchTabsFragmentInjector.injectAnalytics(fragment, ShopNavigatorProvider.provideShopNavigator());
          com.torvolio.android.navigation.launch.LaunchTabsFragmentInjector.injectPagerAdapter(fragment,
              com.torvolio.android.navigation.launch.adapter.LaunchTabsPagerAdapterFactory.provideAdapter(fragment));
        }));
    injectors.put(com.torvolio.android.navigation.launch.grid.LaunchGridFragment.class, controllerInjector(
        (com.torvolio.android.navigation.launch.grid.LaunchGridFragment fragment) -> {
          com.torvolio.android.navigation.launch.grid.LaunchGridInjector.setProductsBinding(fragment, new RecyclerViewModel());
          com.torvolio.android.navigation.launch.grid.LaunchGridInjector.setErrorBinding(fragment,
              messageViewModel());
          com.torvolio.android.navigation.launch.grid.LaunchGridInjector.setAnalytics(fragment, ShopNavigatorProvider.provideShopNavigator());
          com.torvolio.android.navigation.launch.grid.LaunchGridInjector.setViewModel(fragment,
              com.torvolio.android.navigation.launch.grid.LaunchGridViewModelFactory.newViewModel(torvolioApiProvider.get()));
          // The loading delegate comes from create().getLoadingDelegate().
          com.torvolio.android.navigation.launch.grid.LaunchGridInjector.setAdapter(fragment,
              com.torvolio.android.navigation.launch.grid.GridAdapterFactory.newGridAdapter(
                  com.torvolio.android.navigation.releases.adapter.LaunchAdapterFactory.newInstance(picassoProvider.get(), fragment,
                      com.torvolio.android.navigation.launch.grid.LifecycleComponentFactory.newLifecycleComponent(fragment)),
                  com.torvolio.android.navigation.launch.adapter.LoadingItemDelegateFactory.create().getLoadingDelegate()));
          com.torvolio.android.navigation.launch.grid.LaunchGridInjector.setLayoutManager(fragment,
              com.torvolio.android.navigation.launch.grid.LayoutManagerFactory.newLayoutManager(fragment.getActivity()));
          com.torvolio.android.navigation.launch.grid.LaunchGridInjector.setSpacingDecoration(fragment,
              com.torvolio.android.navigation.launch.grid.SpacingDecorationFactory.provideSpacingDecoration());
        }));
    injectors.put(com.torvolio.android.navigation.content.list.adapter.ReleasesFragment.class, controllerInjector(
        (com.torvolio.android.navigation.content.list.adapter.ReleasesFragment fragment) -> {
          com.torvolio.android.navigation.content.list.adapter.ReleasesFragmentInjector.injectAdapter(fragment, new RecyclerViewModel());
          com.torvolio.android.navigation.content.list.adapter.ReleasesFragmentInjector.injectFooterAdapter(fragment,
              messageViewModel());
          com.torvolio.android.navigation.content.list.adapter.ReleasesFragmentInjector.injectViewModel(fragment,
              new com.torvolio.android.navigation.content.list.adapter.ProductSearchViewModel(torvolioApiProvider.get()));
          com.torvolio.android.navigation.content.list.adapter.ReleasesFragmentInjector.injectRepository(fragment, userDataStoreProvider.get());
          com.torvolio.android.navigation.content.list.adapter.ReleasesFragmentInjector.injectNavigator(fragment, ShopNavigatorProvider.provideShopNavigator());
          com.torvolio.android.base.bindings.LifecycleComponent lifecycle =
              com.torvolio.android.navigation.content.list.adapter.LifecycleComponentFactory.provideLifecycleComponent(fragment);
          // The follow repository is built inline here.
          com.torvolio.android.navigation.content.list.adapter.ReleasesFragmentInjector.injectUpcomingAdapter(fragment,
              com.torvolio.android.navigation.content.list.adapter.ProductAdapterFactory.provideAdapter(
                  com.torvolio.android.navigation.content.list.ProductFollowAdapterFactory.provideAdapter(picassoProvider.get(),
                      fragment, lifecycle, userDataStoreProvider.get(),
                      com.torvolio.android.base.repository.FollowRepositoryFactory.newInstance(torvolioApiProvider.get(),
                          userDataStoreProvider.get(), com.torvolio.android.base.repository.FollowStoreFactory.provideFollowStore(
                              torvolioApiProvider.get(), StoreConfigFactory.provideStoreConfig()))),
                  com.torvolio.android.navigation.content.list.ImageProductAdapterFactory.provideAdapter(fragment),
                  new com.torvolio.android.navigation.content.list.ReleaseVideoAdapter(fragment, fragment),
                  com.torvolio.android.navigation.launch.adapter.LoadingItemDelegateFactory.create().getLoadingDelegate()));
          com.torvolio.android.navigation.content.list.adapter.ReleasesFragmentInjector.injectLayoutManager(fragment,
              com.torvolio.android.navigation.content.list.adapter.GridLayoutManagerFactory.provideLayoutManager(fragment.getActivity()));
          com.torvolio.android.navigation.content.list.adapter.ReleasesFragmentInjector.injectItemDecoration(fragment,
              com.torvolio.android.navigation.content.list.adapter.UtilsFactory.provideUtils());
        }));
    injectors.put(com.torvolio.android.navigation.home.HomeFragment.class, controllerInjector(this::injectHomeFragment));
    injectors.put(com.torvolio.android.navigation.home.search2.SearchFragment.class, controllerInjector(this::injectSearchFragment));
    injectors.put(com.torvolio.android.notification.NotificationFragment.class, controllerInjector(this::injectNotificationFragment));
    injectors.put(com.torvolio.android.navigation.bag.BagTabsFragment.class, controllerInjector(
        (com.torvolio.android.navigation.bag.BagTabsFragment fragment) -> {
          com.torvolio.android.navigation.bag.BagTabsInjector.injectBopisTab(fragment,
              com.torvolio.android.databinding.model.ValueViewModelFactory.newInstance());
          com.torvolio.android.navigation.bag.BagTabsInjector.injectRopisTab(fragment,
              com.torvolio.android.databinding.model.ValueViewModelFactory.newInstance());
          com.torvolio.android.navigation.bag.BagTabsInjector.injectPagerAdapter(fragment,
              com.torvolio.android.navigation.bag.adapter.BagTabsPagerAdapterFactory.newPagerAdapter(fragment));
        }));
    injectors.put(com.torvolio.android.navigation.bag.cart.CartFragment.class, controllerInjector(this::injectCartFragment));
    injectors.put(com.torvolio.android.navigation.viewmodel.PickupFragment.class, controllerInjector(this::injectPickupFragment));
    injectors.put(com.torvolio.android.navigation.account.AccountFragment.class, controllerInjector(this::injectAccountFragment));
    // Adds the wish-list entries that WishListActivity also uses.
    putWishListControllerInjectors(injectors);
    // Deep links push the product and category screens on the home tab.
    injectors.put(ProductDetailFragment.class, (Provider) (Provider<ProductFragmentSubcomponentBuilder>) ProductFragmentSubcomponentBuilder::new);
    injectors.put(CategoryDetailsFragment.class, (Provider) (Provider<CategoryFragmentSubcomponentBuilder>) CategoryFragmentSubcomponentBuilder::new);
    return injectors;
  }

  /**
   * Sets the home tab's many fields.
   */
  private void injectHomeFragment(com.torvolio.android.navigation.home.HomeFragment home) {
    // Must run while the controller is attached, because the activity's resources feed several
    // objects below.
    android.app.Activity activity = home.getActivity();
    // Picasso is read once and used by the delegates below.
    Picasso picasso = picassoProvider.get();
    com.torvolio.android.navigation.home.HomeModule module = new com.torvolio.android.navigation.home.HomeModule();
    com.torvolio.android.navigation.home.HomeMembersInjector.injectLoyaltyCardState(home,
        com.prolificinteractive.user.loyalty.LoyaltyCardStateFactory.newInstance(activity.getResources()));
    // Five separate recycler models.
    com.torvolio.android.navigation.home.HomeMembersInjector.injectRecyclerModel1(home, new RecyclerViewModel());
    com.torvolio.android.navigation.home.HomeMembersInjector.injectRecyclerModel2(home, new RecyclerViewModel());
    com.torvolio.android.navigation.home.HomeMembersInjector.injectRecyclerModel3(home, new RecyclerViewModel());
    com.torvolio.android.navigation.home.HomeMembersInjector.injectRecyclerModel4(home, new RecyclerViewModel());
    com.torvolio.android.navigation.home.HomeMembersInjector.injectRecyclerModel5(home, new RecyclerViewModel());
    // Built first, then given the shop data as its view model.
    com.prolificinteractive.user.wishlist2.WishListBinding wishList = com.prolificinteractive.user.wishlist2.WishListBindingFactory.create();
    com.prolificinteractive.user.wishlist2.WishListBindingInjector.setViewModel(wishList, cartViewModelProvider.get());
    com.torvolio.android.navigation.home.HomeMembersInjector.injectWishListBinding(home, wishList);
    com.torvolio.android.navigation.home.HomeMembersInjector.injectMessageViewModel(home, messageViewModel());
    // The recently-viewed delegate takes the fragment, Picasso and the user store.
    com.torvolio.android.navigation.home.HomeMembersInjector.injectRecentlyViewedAdapter(home,
        new com.torvolio.android.navigation.home.recentlyviewed.RecentlyViewedAdapter(
            new com.torvolio.android.navigation.home.recentlyviewed.RecentlyViewedDelegate(home, picasso, userDataStoreProvider.get())));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectProductForYouAdapter(home,
        new com.torvolio.android.navigation.home.adapters.productforyou.ProductForYouAdapter(
            new com.torvolio.android.navigation.home.adapters.productforyou.ProductForYouDelegate(home::onProductClicked, picasso,
                userDataStoreProvider.get())));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectRecentlyPurchasedAdapter(home,
        new com.torvolio.android.navigation.home.adapters2.RecentlyPurchasedAdapter(
            new com.torvolio.android.navigation.home.adapters2.RecentlyPurchasedDelegate(picasso)));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectUserDataStore(home, userDataStoreProvider.get());
    // A new BooleanPreference over the shared preferences, under its own key, wrapped in a toggle
    // on each injection.
    com.torvolio.android.navigation.home.HomeMembersInjector.injectBopisRopisToggle(home,
        new com.torvolio.android.api.session.BopisRopisToggle(new com.prolificinteractive.prefs.BooleanPreference(preferencesProvider.get(),
            "pickupToggleState")));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectShortLaunchProductAdapter(home,
        com.torvolio.android.navigation.home.adapters.ShortLaunchProductAdapterFactory.newInstance(
            com.torvolio.android.navigation.home.adapters.ShortLaunchProductDelegateFactory.newInstance(home, picasso)));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectPromotionalAdapter(home,
        new com.torvolio.android.navigation.home.adapters.promotions.PromotionalAdapter(
            new com.torvolio.android.navigation.home.adapters.promotions.PromotionalImageDelegate(home),
            new com.torvolio.android.navigation.home.adapters.promotions.VideoPromotionalDelegate(home)));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectStyliticsOutfitsAdapter(home,
        new com.torvolio.android.navigation.home.adapters.outfits.StyliticsOutfitsAdapter(
            new com.torvolio.android.navigation.home.adapters.outfits.StyliticsOutfitsDelegate(picasso, home)));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectTrendingAdapter(home,
        new com.torvolio.android.navigation.home.adapters.recommended.RecommendedProductsAdapter(
            new com.torvolio.android.navigation.home.adapters.recommended.RecommendedProductsDelegate(home, picasso)));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectTrendingProductsAdapter(home,
        new com.torvolio.android.navigation.home.trending.TrendingPagerAdapter(home, activity.getResources()));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectOutfitsPagerAdapter(home,
        new com.prolificinteractive.user.trendinglooks.TrendingLooksAdapter(activity.getResources()));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectOlapicAdapter(home,
        com.torvolio.android.navigation.home.olapic.grid.OlapicGridAdapterFactory.newOlapicGalleryAdapter(
            com.torvolio.android.navigation.home.olapic.grid.OlapicGridDelegateFactory.newOlapicGalleryDelegate(home, picasso,
                activity.getResources())));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectGridSpacingDecoration(home,
        new com.torvolio.android.base.utils.decoration.SpacingDecoration(0, 0));
    // A provider: each call builds through HomeLinearLayoutManagerFactory with the module and the
    // fragment.
    com.torvolio.android.navigation.home.HomeMembersInjector.injectLinearLayoutManagerProvider(home,
        () -> com.torvolio.android.navigation.home.HomeLinearLayoutManagerFactory.provide(module, home));
    // PagerSnapHelper::new makes a new snap helper on each call.
    com.torvolio.android.navigation.home.HomeMembersInjector.injectScrollListenerProvider(home,
        androidx.recyclerview.widget.PagerSnapHelper::new);
    com.torvolio.android.navigation.home.HomeMembersInjector.injectLayoutManager(home,
        com.torvolio.android.navigation.home.HomeLayoutManagerFactory.provide(module, home));
    // HomeViewModel takes a new search store, a new outfit repository and a revoke API created
    // directly from the session Retrofit.
    com.torvolio.android.navigation.home.HomeMembersInjector.injectHomeViewModel(home,
        new com.torvolio.android.navigation.home.HomeViewModel(torvolioApiProvider.get(),
            com.torvolio.android.base.repository.LaunchProductSearchStoreFactory.newInstance(torvolioApiProvider.get(),
                StoreConfigFactory.provideStoreConfig()),
            myLaunchProductsStoreProvider.get(), userDataStoreProvider.get(), cartViewModelProvider.get(),
            new com.torvolio.android.api.outfit.impl.OutFitRepositoryImpl(torvolioApiProvider.get()),
            new com.torvolio.android.api.SchedulingRevokeApi(retrofitProvider.get().create(com.torvolio.android.api.RevokeApi.class),
                com.torvolio.android.pcf.core.environment.SingleSchedulers.singleIoMainTransformer)));
    // The deep-link dispatcher gets a navigator from its own provideShopNavigator call, separate
    // from the shop navigator set next.
    com.torvolio.android.navigation.home.HomeMembersInjector.injectNavigator(home, deepLinkDispatcher(ShopNavigatorProvider.provideShopNavigator()));
    com.torvolio.android.navigation.home.HomeMembersInjector.injectShopNavigator(home, shopNavigatorProvider.get());
    com.torvolio.android.navigation.home.HomeMembersInjector.injectOnboardingHelper(home,
        new com.torvolio.android.base.biometric.BiometricChecker(activity));
  }

  /**
   * The Bag tab's cart page (BagTabsModule's bindings; the fragment is its own listener).
   */
  private void injectCartFragment(com.torvolio.android.navigation.bag.cart.CartFragment cart) {
    // cart.getActivity() must be non-null, and must be a NavigationActivity_ for the cast below.
    android.app.Activity activity = cart.getActivity();
    Picasso picasso = picassoProvider.get();
    com.torvolio.android.navigation.bag.cart.BagTabsModule module = new com.torvolio.android.navigation.bag.cart.BagTabsModule();
    // One lifecycle component shared by the award, offer, recommendation, cart, unavailable and
    // adjustment delegates.
    com.torvolio.android.base.bindings.LifecycleComponent lifecycle =
        com.torvolio.android.navigation.bag.cart.LifecycleComponentFactory.provideLifecycleComponent(cart);
    // One listener shared by the three wish-list delegates.
    com.torvolio.android.base.utils.ItemSelectedListener<com.torvolio.android.api.entities.wishlist.WishListItem> wishListItems =
        com.torvolio.android.navigation.bag.cart.WishListItemProviderFactory.provideWishListItems(module, cart);
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectBagItemsBinding(cart, new RecyclerViewModel());
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectUnavailableItemsBinding(cart, new RecyclerViewModel());
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectAdjustmentsBinding(cart, new RecyclerViewModel());
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectHeaderBinding(cart, new RecyclerViewModel());
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectLoyaltyHeader(cart,
        com.prolificinteractive.user.loyalty.LoyaltyCardStateFactory.newInstance(activity.getResources()));
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectAlertHelper(cart, messageViewModel());
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectLoyaltyTracker(cart,
        new com.prolificinteractive.user.award.adapter.LoyaltyAwardsAdapter(
            new com.prolificinteractive.user.award.adapter.AwardDelegate(
                com.torvolio.android.navigation.bag.cart.AwardClickListenerFactory.provideAwardClickListener(), lifecycle),
            new com.prolificinteractive.user.award.adapter.OfferDelegate(
                com.torvolio.android.navigation.bag.cart.OfferClickListenerFactory.provideOfferClickListener(), lifecycle)));
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectAccountStore(cart,
        new com.prolificinteractive.user.wishlist.WishListAdapter(
            new com.prolificinteractive.user.wishlist.DefaultWishListDelegate(wishListItems),
            new com.prolificinteractive.user.wishlist.SmallGridWishListDelegate(wishListItems),
            new com.prolificinteractive.user.wishlist.LargeGridWishListDelegate(wishListItems)));
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectRecommendationsAdapter(cart,
        com.prolificinteractive.user.wishlist.list.WishListAdapterFactory.create(
            com.prolificinteractive.user.wishlist.list.WishListItemDelegateFactory.create(
                com.torvolio.android.navigation.bag.cart.OnItemClickListenerFactory.provideOnItemClickListener(module, cart),
                lifecycle, picasso, activity.getResources())));
    com.prolificinteractive.user.wishlist2.WishListBinding wishList = com.prolificinteractive.user.wishlist2.WishListBindingFactory.create();
    com.prolificinteractive.user.wishlist2.WishListBindingInjector.setViewModel(wishList, cartViewModelProvider.get());
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectProductAdapter(cart, wishList);
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectStoreSession(cart, userDataStoreProvider.get());
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectNavigator(cart, ShopNavigatorProvider.provideShopNavigator());
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectBagItemsAdapter(cart,
        com.prolificinteractive.user.cart.adapter2.CartItemListAdapter_Factory.newInstance(
            com.prolificinteractive.user.cart.adapter2.CartItemAdapter_Factory.newInstance(
                com.torvolio.android.navigation.bag.cart.CartItemClickListenerFactory.provideCartItemClickListener(module, cart),
                lifecycle, picasso, activity.getResources())));
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectUnavailableItemsAdapter(cart,
        com.prolificinteractive.user.cart.adapter.sku.SkuCartItemAdapterFactory.create(
            com.prolificinteractive.user.cart.adapter.sku.SkuCartItemDelegateFactory.create(
                com.torvolio.android.navigation.bag.cart.SkuCartItemListenerFactory.provideSkuCartItemListener(module, cart),
                lifecycle, picasso, activity.getResources())));
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectAdjustmentsAdapter(cart,
        new com.prolificinteractive.user.cart.adjustment.AdjustmentListAdapter(
            com.prolificinteractive.user.cart.adjustment.AdjustmentDelegateFactory.newInstance(
                com.torvolio.android.navigation.bag.cart.AdjustmentClickListenerFactory.provideAdjustmentClickListener(module, cart),
                lifecycle)));
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectLinearLayoutManagerProvider(cart,
        () -> com.torvolio.android.navigation.bag.cart.LayoutManagerFactory.provideLayoutManager(cart));
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectItemDecorationProvider(cart,
        () -> com.torvolio.android.navigation.bag.cart.AdapterFactory.provideAdapter(cart));
    // Throws ClassCastException if the cart is hosted by any other activity.
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectActivity(cart,
        (com.torvolio.android.navigation.NavigationActivity_) activity);
    // The cart view model gets a wish-list view model from WishListFactory.newInstance, not the
    // shared interactor.
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectCartViewModel(cart,
        new com.torvolio.android.navigation.bag.cart.CartViewModel(userDataStoreProvider.get(), sessionTokenStoreProvider.get(),
            cartViewModelProvider.get(),
            com.torvolio.android.wishlist.viewmodel.WishListFactory.newInstance(torvolioApiProvider.get(), userDataStoreProvider.get())));
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectStoreManager(cart, cartViewModelProvider.get());
    // A new tracker built over the activity, separate from the cached search tracker.
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectCartTracker(cart,
        new com.torvolio.android.analytics.SyteSearchTracker(activity));
    com.torvolio.android.navigation.bag.cart.BagTabsMembersInjector.injectStoreSelectorView(cart, StoreViewModelFactory.newInstance());
  }

  /**
   * The Bag tab's reserve-in-store page (PickupModule's bindings).
   */
  private void injectPickupFragment(com.torvolio.android.navigation.viewmodel.PickupFragment pickup) {
    // pickup.getActivity() must be non-null.
    android.app.Activity activity = pickup.getActivity();
    com.torvolio.android.navigation.viewmodel.PickupModule module = new com.torvolio.android.navigation.viewmodel.PickupModule();
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectBindings(pickup, messageViewModel());
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectListBindings(pickup, new RecyclerViewModel());
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectItemAdapter(pickup,
        com.prolificinteractive.user.ropis.adapter.RopisListAdapter_Factory.newInstance(
            com.prolificinteractive.user.ropis.adapter.RopisItemAdapter_Factory.newInstance(
                com.torvolio.android.navigation.viewmodel.RepositoryFactory.createRepository(module, pickup),
                com.torvolio.android.navigation.viewmodel.LifecycleComponentFactory.createLifecycleComponent(pickup),
                picassoProvider.get(), activity.getResources())));
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectApiClient(pickup, userDataStoreProvider.get());
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectRopisTracker(pickup, ShopNavigatorProvider.provideShopNavigator());
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectLayoutManager(pickup,
        () -> com.torvolio.android.navigation.viewmodel.LayoutManagerFactory.provideLayoutManager(pickup));
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectAdapterProvider(pickup,
        () -> com.torvolio.android.navigation.viewmodel.RecyclerAdapterFactory.provideAdapter(pickup));
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectErrorConverter(pickup,
        ApiErrorConverterFactory.provideApiErrorConverter(retrofitProvider.get()));
    // Same cast requirement as the cart.
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectActivity(pickup,
        (com.torvolio.android.navigation.NavigationActivity_) activity);
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectRopisViewModel(pickup,
        new com.torvolio.android.navigation.viewmodel.PickupViewModel(userDataStoreProvider.get(), sessionTokenStoreProvider.get(),
            cartViewModelProvider.get(), torvolioApiProvider.get()));
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectUserSession(pickup,
        new com.prolificinteractive.user.form.FormValidator(activity.getResources()));
    com.torvolio.android.navigation.viewmodel.PickupMembersInjector.injectStoreRepository(pickup, cartViewModelProvider.get());
  }

  /**
   * The Account tab (AccountModule's bindings; the fragment is its own listener).
   */
  private void injectAccountFragment(com.torvolio.android.navigation.account.AccountFragment account) {
    // account.getActivity() must be non-null.
    android.app.Activity activity = account.getActivity();
    Picasso picasso = picassoProvider.get();
    com.torvolio.android.navigation.account.AccountModule module = new com.torvolio.android.navigation.account.AccountModule();
    // One source shared by the three wish-list delegates.
    com.torvolio.android.base.utils.ItemSelectedListener<com.torvolio.android.api.entities.wishlist.WishListItem> wishListSource =
        com.torvolio.android.navigation.account.WishListSourceFactory.provideWishListSource(module, account);
    com.torvolio.android.navigation.account.AccountFragmentFieldInjector.setTracker(account,
        new com.prolificinteractive.user.wishlist.WishListAdapter(
            new com.prolificinteractive.user.wishlist.DefaultWishListDelegate(wishListSource),
            new com.prolificinteractive.user.wishlist.SmallGridWishListDelegate(wishListSource),
            new com.prolificinteractive.user.wishlist.LargeGridWishListDelegate(wishListSource)));
    com.torvolio.android.navigation.account.AccountFragmentFieldInjector.setItemAdapter(account,
        com.prolificinteractive.user.wishlist.list.WishListAdapterFactory.create(
            com.prolificinteractive.user.wishlist.list.WishListItemDelegateFactory.create(
                com.torvolio.android.navigation.account.AuthStateFactory.provideAuthState(module, account),
                com.torvolio.android.navigation.account.LifecycleComponentFactory.provideLifecycleComponent(account),
                picasso, activity.getResources())));
    // Built, then given the shop data as its view model.
    com.prolificinteractive.user.wishlist2.WishListBinding wishList = com.prolificinteractive.user.wishlist2.WishListBindingFactory.create();
    com.prolificinteractive.user.wishlist2.WishListBindingInjector.setViewModel(wishList, cartViewModelProvider.get());
    com.torvolio.android.navigation.account.AccountFragmentFieldInjector.setWishListAdapter(account, wishList);
    com.torvolio.android.navigation.account.AccountFragmentFieldInjector.setAnalytics(account, ShopNavigatorProvider.provideShopNavigator());
    com.torvolio.android.navigation.account.AccountFragmentFieldInjector.setViewModel(account,
        com.torvolio.android.navigation.account.AccountViewModelFactory.provideViewModel(userDataStoreProvider.get(),
            myLaunchProductsStoreProvider.get(), cartViewModelProvider.get(), notificationRepositoryProvider.get()));
    com.torvolio.android.navigation.account.AccountFragmentFieldInjector.setUserManager(account, userDataStoreProvider.get());
    com.torvolio.android.navigation.account.AccountFragmentFieldInjector.setPicasso(account, picasso);
    // A provider: each call builds from the fragment.
    com.torvolio.android.navigation.account.AccountFragmentFieldInjector.setAdapterProvider(account,
        () -> com.torvolio.android.navigation.account.RecyclerAdapterFactory.provideRecyclerViewAdapter(account));
    com.torvolio.android.navigation.account.AccountFragmentFieldInjector.setDialogHelper(account, messageViewModel());
  }

  /**
   * The injector factory of one controller type, which runs inject on the controller it is given.
   */
  private static <T> Provider<AndroidInjector.Factory<?>> controllerInjector(AndroidInjector<T> inject) {
    // The factory ignores its argument and returns the same inject every time. The lambda's
    // parameter type must match the keyed class or a supertype of it, or inject throws
    // ClassCastException. Despite the name, it is also used for activities, dialogs, services and
    // receivers.
    return () -> (AndroidInjector.Factory<T>) controller -> inject;
  }
}
