/*
 * Builds one checkout dependency scope from a CheckoutKeyValue and injects each checkout screen
 * from it. The constructor splits that value into a key and a value string. It builds the payment
 * chainer before the order placer and cart repository, which both take it, and builds the view
 * model factory last from a map of provider lambdas that read those fields. Each component method
 * returns an injector that keeps its module argument and, on inject, writes fields through static
 * injector helpers, often starting with the shared BaseActivity or BindingFragment members.
 * Message, recycler and toggle models and adapters are created anew on every inject call.
 */
package com.torvolio.android.checkout.component;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;
import com.prolificinteractive.user.addressform.AddressForm;
import com.prolificinteractive.user.addressform.BillingAddressForm;
import com.prolificinteractive.user.addressform.ShippingAddressForm;
import com.prolificinteractive.user.addressform.list.AddressClickListener;
import com.prolificinteractive.user.addressform.list.AddressDelegate;
import com.prolificinteractive.user.addressform.list.SelectableAddressAdapter;
import com.prolificinteractive.user.award.adapter.AwardDelegate;
import com.prolificinteractive.user.award.adapter.LoyaltyAwardsAdapter;
import com.prolificinteractive.user.award.adapter.OfferDelegate;
import com.prolificinteractive.user.cart.adapter.CartItemAdapter;
import com.prolificinteractive.user.cart.adapter.CartItemAdapterFactory;
import com.prolificinteractive.user.cart.adapter.CartItemDelegate;
import com.prolificinteractive.user.cart.adjustment.AdjustmentDelegate;
import com.prolificinteractive.user.cart.adjustment.AdjustmentListAdapter;
import com.prolificinteractive.user.form.FormValidator;
import com.prolificinteractive.user.loyalty.LoyaltyCardStateFactory;
import com.prolificinteractive.user.paymentmethods.PaymentMethodAdapterDelegate;
import com.prolificinteractive.user.paymentmethods.PaymentMethodListAdapter;
import com.squareup.picasso.Picasso;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.AddressViewModel;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.CheckoutFactory;
import com.torvolio.android.checkout.CheckoutMembersInjector;
import com.torvolio.android.checkout.CheckoutSummaryActivity;
import com.torvolio.android.checkout.CheckoutSummaryBinder;
import com.torvolio.android.checkout.CheckoutViewModel_Factory;
import com.torvolio.android.checkout.CheckoutViewModel_MembersInjector;
import com.torvolio.android.checkout.RaffleResultsActivity;
import com.torvolio.android.checkout.RaffleResultsActivityInjector;
import com.torvolio.android.checkout.RaffleResultsViewModel;
import com.torvolio.android.checkout.addressvalidation.AddressValidationFragment;
import com.torvolio.android.checkout.addressvalidation.AddressValidationFragmentInjector;
import com.torvolio.android.checkout.addressvalidation.AddressValidationScreen;
import com.torvolio.android.checkout.addressvalidation.AddressValidationViewModel;
import com.torvolio.android.checkout.addressvalidation.AddressValidationViewModel_Factory;
import com.torvolio.android.checkout.addressvalidation.module.AddressValidationComponent;
import com.torvolio.android.checkout.addressvalidation.module.AddressValidationModule;
import com.torvolio.android.checkout.addressvalidation.module.HelperFactory;
import com.torvolio.android.checkout.addressvalidation.module.LayoutManagerFactory;
import com.torvolio.android.checkout.addressvalidation.module.LifecycleComponentFactory;
import com.torvolio.android.checkout.addressvalidation.module.UserFactory;
import com.torvolio.android.checkout.component.module.CheckoutModule;
import com.torvolio.android.checkout.component.module.CheckoutViewInjector;
import com.torvolio.android.checkout.cvvvalidation.CvvValidationBaseActivity;
import com.torvolio.android.checkout.cvvvalidation.CvvValidationBaseFragment;
import com.torvolio.android.checkout.cvvvalidation.CvvValidationInjector;
import com.torvolio.android.checkout.cvvvalidation.CvvValidationViewModel;
import com.torvolio.android.checkout.cvvvalidation.CvvValidationViewModelFactory;
import com.torvolio.android.checkout.cvvvalidation.di.CvvValidationComponent;
import com.torvolio.android.checkout.cvvvalidation.di.CvvValidationModule;
import com.torvolio.android.checkout.component.module.LayoutManagerProvider;
import com.torvolio.android.checkout.component.module.LinearHelperProvider;
import com.torvolio.android.checkout.guest.billing.GuestBillingBaseActivity;
import com.torvolio.android.checkout.guest.billing.GuestBillingInjector;
import com.torvolio.android.checkout.guest.billing.GuestBillingViewModel;
import com.torvolio.android.checkout.guest.billing.GuestBillingViewModelFactory;
import com.torvolio.android.checkout.guest.billing.di.BillingInjector;
import com.torvolio.android.checkout.guest.billing.di.BillingModule;
import com.torvolio.android.checkout.guest.billing.payment.PaymentFormActivity;
import com.torvolio.android.checkout.guest.billing.payment.PaymentFormActivityInjector;
import com.torvolio.android.checkout.guest.billing.payment.PaymentViewModel_Factory;
import com.torvolio.android.checkout.guest.billing.payment.di.PaymentFormInjector;
import com.torvolio.android.checkout.guest.billing.payment.di.PaymentFormModule;
import com.torvolio.android.checkout.guest.shipping.ShippingActivity;
import com.torvolio.android.checkout.guest.shipping.ShippingActivityInjector;
import com.torvolio.android.checkout.guest.shipping.ShippingViewModel;
import com.torvolio.android.checkout.guest.shipping.ShippingViewModel_Factory;
import com.torvolio.android.checkout.guest.shipping.di.GuestShippingComponent;
import com.torvolio.android.checkout.guest.shipping.di.ShippingCallbackHolder;
import com.torvolio.android.checkout.klarna.KlarnaCheckoutBase;
import com.torvolio.android.checkout.klarna.KlarnaCheckoutInjector;
import com.torvolio.android.checkout.klarna.KlarnaCheckoutViewModel;
import com.torvolio.android.checkout.klarna.KlarnaCheckoutViewModelFactory;
import com.torvolio.android.checkout.klarna.KlarnaCheckoutViewModelInjector;
import com.torvolio.android.checkout.klarna.di.KlarnaComponent;
import com.torvolio.android.checkout.klarna.session.KlarnaConfigHolder;
import com.torvolio.android.checkout.methods.ShippingMethodsActivityBase;
import com.torvolio.android.checkout.methods.ShippingMethodsFragment;
import com.torvolio.android.checkout.methods.ShippingMethodsFragmentBinder;
import com.torvolio.android.checkout.methods.ShippingMethodsViewModel;
import com.torvolio.android.checkout.methods.ShippingMethodsViewModelFactory;
import com.torvolio.android.checkout.methods.shipping.ShippingOptionAdapter;
import com.torvolio.android.checkout.methods.shipping.ShippingOptionDelegate;
import com.torvolio.android.checkout.methods.shippingdi.ShippingInjector;
import com.torvolio.android.checkout.methods.shippingdi.ShippingModule;
import com.torvolio.android.checkout.methods.shippingdi.ShippingModuleDecorationFactory;
import com.torvolio.android.checkout.methods.shippingdi.ShippingModuleLayoutManagerFactory;
import com.torvolio.android.checkout.methods.shippingdi.ShippingModuleLifecycleFactory;
import com.torvolio.android.checkout.methods.shippingdi.ShippingModuleOptionsFactory;
import com.torvolio.android.checkout.onetap.OneTapCheckoutFragment;
import com.torvolio.android.checkout.onetap.OrderFragmentInjector;
import com.torvolio.android.checkout.onetap.OrderViewModel;
import com.torvolio.android.checkout.onetap.OrderViewModel_Factory;
import com.torvolio.android.checkout.orderdetails.RaffleOrderViewModel;
import com.torvolio.android.checkout.orderdetails.RaffleOrderViewModelFactory;
import com.torvolio.android.checkout.payment.CartPaymentChainer;
import com.torvolio.android.checkout.payment.CartPaymentChainerFactory;
import com.torvolio.android.checkout.payment.CheckoutInteractorFactory;
import com.torvolio.android.checkout.payment.CheckoutOrderPlacer;
import com.torvolio.android.checkout.payment.CheckoutOrderPlacerFactory;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.checkout.user.address.AddressFormFragment;
import com.torvolio.android.checkout.user.address.AddressFormFragmentInjector;
import com.torvolio.android.checkout.user.address.AddressFormViewModel;
import com.torvolio.android.checkout.user.address.AddressFormViewModelFactory;
import com.torvolio.android.checkout.user.address.CheckoutAddressActivity;
import com.torvolio.android.checkout.user.address.callbacks.AddressFormModule;
import com.torvolio.android.checkout.user.address.di.UserAddressComponent;
import com.torvolio.android.checkout.user.billing.BillingActivity;
import com.torvolio.android.checkout.user.billing.BillingFragment;
import com.torvolio.android.checkout.user.billing.BillingFragmentInjector;
import com.torvolio.android.checkout.user.billing.BillingViewModel;
import com.torvolio.android.checkout.user.billing.BillingViewModelFactory;
import com.torvolio.android.checkout.user.billing.BillingViewModelMembersInjector;
import com.torvolio.android.checkout.user.billing.dagger.providers.CheckoutInjector;
import com.torvolio.android.checkout.user.billing.dagger.providers.CheckoutProviders;
import com.torvolio.android.checkout.user.billing.dagger.providers.ContextHelperFactory;
import com.torvolio.android.checkout.user.billing.dagger.providers.NavigatorFactory;
import com.torvolio.android.checkout.user.billing.dagger.providers.OptionalPresenterFactory;
import com.torvolio.android.checkout.user.billing.dagger.providers.PresenterViewFactory;
import com.torvolio.android.checkout.user.billing.payment.BaseCheckoutPaymentActivity;
import com.torvolio.android.checkout.user.billing.payment.CheckoutPaymentFragment;
import com.torvolio.android.checkout.user.billing.payment.FragmentFieldInjector;
import com.torvolio.android.checkout.user.billing.payment.PaymentViewModel;
import com.torvolio.android.checkout.user.billing.payment.PaymentViewModelFactory;
import com.torvolio.android.checkout.user.billing.payment.injection.PaymentListenerPair;
import com.torvolio.android.checkout.user.billing.payment.injection.PaymentListenerRegistry;
import com.torvolio.android.checkout.user.shipping.ShippingAddressBaseActivity;
import com.torvolio.android.checkout.user.shipping.ShippingAddressFragment;
import com.torvolio.android.checkout.user.shipping.ShippingAddressFragmentInjector;
import com.torvolio.android.checkout.user.shipping.ShippingAddressViewModel;
import com.torvolio.android.checkout.user.shipping.ShippingAddressViewModel_Factory;
import com.torvolio.android.checkout.ui.order.callback.OtcFragmentHolder;
import com.torvolio.android.checkout.user.shipping.injection.ShippingComponent;
import com.torvolio.android.databinding.model.CloseNavigationViewModelFactory;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.MessageViewModelFactory;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.NavigationViewModelFactory;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * The checkout scope, written by hand in the style of the generated factories beside it. One
 * instance lives from openCheckout to reset: the cart repository, the order placer and the payment
 * chainer are shared by every checkout screen of that session; the screens' view models, adapters
 * and binding models are made anew for each screen. The app graph supplies the app-wide objects
 * through {@link Parent}.
 */
public final class CheckoutSubcomponentsImpl implements CheckoutSubcomponents {

    /** The app-wide objects the checkout scope reads from the app graph. */
    public interface Parent {
        /**
         * Each Parent method is called again wherever a value is needed: in the constructor, in
         * the provider lambdas and in every inject call. Whether the same instance comes back each
         * time is therefore up to the app graph.
         */
        TorvolioApi torvolioApi();

        /**
         * userDataStore also yields getCustomerId, which the shipping address and billing view
         * model providers read at the moment they build a view model, not when the scope is
         * created.
         */
        UserDataStore userDataStore();

        SessionTokenStore sessionTokenStore();

        /**
         * The cart view model goes directly to the cart repository and to several view models. A
         * new AddressViewModel is also wrapped around it each time for the shipping address view
         * model, the address form and the CVV fragment.
         */
        CartViewModel cartViewModel();

        /**
         * checkoutState is handed to RaffleResultsActivity, the shipping methods fragment, the
         * shipping address fragment and the billing fragment.
         */
        CheckoutState checkoutState();

        /**
         * The basket store is read by the CheckoutViewModel, RaffleResultsViewModel and
         * KlarnaCheckoutViewModel providers.
         */
        Store<Basket, String> basketStore();

        Store<TorvolioCart, String> cartStore();

        /**
         * Both launch product stores are used only by the RaffleResultsViewModel provider.
         */
        Store<LaunchProduct, BarCode> launchProductStore();

        Store<List<ShortMyLaunchProduct>, BarCode> launchProductsStore();

        /**
         * Passed to the cart repository in the constructor and to each user PaymentViewModel the
         * factory builds.
         */
        com.torvolio.android.api.SchedulingCardApi schedulingCardApi();

        /**
         * Set through injectBaseActivity and injectBindingFragment, and also given directly to
         * several screens that take it as a field of their own.
         */
        Converter<ResponseBody, ApiError> errorConverter();

        com.torvolio.android.core.ErrorLogger errorLogger();

        ShopNavigator shopNavigator();

        /**
         * Injected after construction into the CheckoutViewModel, RaffleResultsViewModel and
         * KlarnaCheckoutViewModel instances, never through their constructors.
         */
        SyteSearchTracker syteSearchTracker();

        /**
         * Used by each cart item delegate and handed directly to RaffleResultsActivity.
         */
        Picasso picasso();

        /**
         * Read only by messageViewModel, so every MessageViewModel is built with it.
         */
        ServerUrlProvider serverUrlProvider();

        /**
         * Resources feed the loyalty card state, the form validator, the three address form types
         * and each cart item delegate.
         */
        Resources resources();
    }

    /** Builds one checkout scope from the key and value given to openCheckout. */
    public static final class Builder implements CheckoutSubcomponents.SubcomponentBuilder {
        /**
         * The app graph is fixed at construction. Only the key value is set later.
         */
        private final Parent parent;
        private CheckoutKeyValue keyValue;

        public Builder(Parent parent) {
            this.parent = parent;
        }

        /**
         * Returns the builder itself so calls can chain. Calling it again replaces the earlier
         * value.
         */
        @Override
        public SubcomponentBuilder keyValue(CheckoutKeyValue checkoutKeyValue) {
            // checkNotNull throws NullPointerException on null, so a null key value fails here
            // rather than in build.
            this.keyValue = dagger.internal.Preconditions.checkNotNull(checkoutKeyValue);
            return this;
        }

        @Override
        public CheckoutSubcomponents build() {
            // Throws IllegalStateException when keyValue was never set, so no scope is built
            // without one.
            dagger.internal.Preconditions.checkBuilderRequirement(keyValue, CheckoutKeyValue.class);
            // Every build makes a new scope. Building twice from one Builder gives two scopes with
            // separate payment chainers, order placers and cart repositories, though they share
            // the same key value.
            return new CheckoutSubcomponentsImpl(parent, keyValue);
        }
    }

    private final Parent parent;
    /**
     * Derived once from the key value and fixed for the scope. It reaches the cart repository and
     * the checkout, raffle, Klarna, shipping methods, order and CVV view models. It is also the
     * cart id given to the summary and raffle screens.
     */
    private final String key;
    /**
     * The value string goes to the cart repository and to the shipping methods and shipping
     * address view models, and nowhere else.
     */
    private final String value;
    /**
     * One chainer per scope, shared by the order placer, the cart repository and each
     * CheckoutViewModel.
     */
    private final CartPaymentChainer paymentChainer;
    /**
     * Shared by the CheckoutViewModel and RaffleResultsViewModel providers.
     */
    private final CheckoutOrderPlacer orderPlacer;
    /**
     * Built once per scope from the chainer, key and value. Every screen and view model that
     * receives it gets this same object.
     */
    private final CheckoutViewModel cartRepository;
    /**
     * Holds the provider map. Most screens are handed this factory itself, while the Klarna,
     * one-tap and CVV injectors call create on it directly.
     */
    private final MapViewModelFactory viewModelFactory;

    /**
     * Order matters here. The chainer is built first because the order placer and the cart
     * repository both take it. The view model factory comes last, after every field its provider
     * lambdas read.
     */
    private CheckoutSubcomponentsImpl(Parent parent, CheckoutKeyValue keyValue) {
        this.parent = parent;
        // proxyKey and proxyValue split the single key value into the two strings stored above.
        this.key = CheckoutKeyFactory.proxyKey(keyValue);
        this.value = CheckoutValueFactory.proxyValue(keyValue);
        this.paymentChainer = CartPaymentChainerFactory.newInstance(parent.torvolioApi(), parent.userDataStore());
        this.orderPlacer = CheckoutOrderPlacerFactory.newInstance(parent.torvolioApi(), paymentChainer, parent.userDataStore());
        // The repository is the only object here that takes both key and value, together with the
        // scheduling card API.
        this.cartRepository = CheckoutInteractorFactory.newInstance(parent.cartViewModel(), parent.torvolioApi(),
                paymentChainer, parent.userDataStore(), parent.cartStore(), key, value, parent.schedulingCardApi());
        // viewModelProviders only builds lambdas. None of them runs until a view model is
        // requested.
        this.viewModelFactory = ViewModelFactoryFactory.newInstance(viewModelProviders());
    }

    /** Every checkout view model by class; each get() makes a new one. */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        // A LinkedHashMap keeps the entries in insertion order. Each lambda reads parent and the
        // shared fields when it runs, so each get() builds a fresh view model around the scope's
        // single chainer, placer and repository.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // Written with its full name because the CheckoutViewModel imported from the payment
        // package has the same simple name.
        map.put(com.torvolio.android.checkout.CheckoutViewModel.class, () -> {
            com.torvolio.android.checkout.CheckoutViewModel viewModel = CheckoutViewModel_Factory.newInstance(
                    parent.basketStore(), parent.cartStore(), key, orderPlacer, paymentChainer,
                    parent.sessionTokenStore(), parent.userDataStore(), cartRepository,
                    parent.cartViewModel(), parent.torvolioApi());
            // The tracker is set after the constructor returns, so it cannot be used inside the
            // constructor.
            CheckoutViewModel_MembersInjector.injectTracker(viewModel, parent.syteSearchTracker());
            return viewModel;
        });
        map.put(RaffleResultsViewModel.class, () -> {
            RaffleResultsViewModel viewModel = CheckoutFactory.newInstance(parent.torvolioApi(),
                    parent.userDataStore(), orderPlacer, parent.cartViewModel(), parent.basketStore(),
                    parent.cartStore(), parent.launchProductStore(), parent.launchProductsStore(), key,
                    parent.sessionTokenStore(), cartRepository);
            CheckoutMembersInjector.injectAnalytics(viewModel, parent.syteSearchTracker());
            return viewModel;
        });
        map.put(KlarnaCheckoutViewModel.class, () -> {
            KlarnaCheckoutViewModel viewModel = KlarnaCheckoutViewModelFactory.newInstance(parent.torvolioApi(),
                    key, parent.basketStore(), parent.cartStore(), parent.userDataStore(),
                    parent.sessionTokenStore(), parent.cartViewModel());
            KlarnaCheckoutViewModelInjector.injectAnalytics(viewModel, parent.syteSearchTracker());
            return viewModel;
        });
        // Shipping methods take the key and the value, and no shared checkout object.
        map.put(ShippingMethodsViewModel.class,
                () -> ShippingMethodsViewModelFactory.newInstance(parent.torvolioApi(), key, value));
        // getCustomerId is called when this lambda runs, so the id is the one current when the
        // view model is made. A new AddressViewModel is wrapped around the shared cart view model
        // each time.
        map.put(ShippingAddressViewModel.class,
                () -> ShippingAddressViewModel_Factory.newShippingAddressViewModel(parent.torvolioApi(),
                        parent.userDataStore().getCustomerId(), value,
                        parent.userDataStore(), cartRepository, new AddressViewModel(parent.cartViewModel())));
        map.put(AddressFormViewModel.class,
                () -> AddressFormViewModelFactory.newInstance(parent.torvolioApi(), parent.userDataStore(),
                        parent.cartViewModel()));
        // Address validation needs only the cart repository.
        map.put(AddressValidationViewModel.class, () -> AddressValidationViewModel_Factory.create(cartRepository));
        // Here the repository goes in as a member after construction. Each other provider that
        // takes it passes it to its factory instead.
        map.put(BillingViewModel.class, () -> {
            BillingViewModel viewModel = BillingViewModelFactory.newInstance(parent.torvolioApi(),
                    parent.userDataStore().getCustomerId());
            BillingViewModelMembersInjector.injectRepository(viewModel, cartRepository);
            return viewModel;
        });
        map.put(PaymentViewModel.class, () -> PaymentViewModelFactory.newInstance(cartRepository,
                parent.torvolioApi(), parent.schedulingCardApi(), parent.userDataStore()));
        map.put(GuestBillingViewModel.class, () -> GuestBillingViewModelFactory.newInstance(cartRepository));
        // The guest payment view model is named in full because the user billing PaymentViewModel
        // is imported under the same simple name.
        map.put(com.torvolio.android.checkout.guest.billing.payment.PaymentViewModel.class,
                () -> PaymentViewModel_Factory.newInstance(cartRepository));
        map.put(ShippingViewModel.class, () -> ShippingViewModel_Factory.newInstance(cartRepository));
        map.put(RaffleOrderViewModel.class,
                () -> RaffleOrderViewModelFactory.newInstance(parent.torvolioApi(), parent.userDataStore()));
        // The order and CVV view models both take the key along with the shared repository.
        map.put(OrderViewModel.class, () -> OrderViewModel_Factory.newInstance(cartRepository,
                parent.userDataStore(), key, parent.torvolioApi(), parent.cartViewModel()));
        map.put(CvvValidationViewModel.class, () -> CvvValidationViewModelFactory.newInstance(cartRepository,
                parent.userDataStore(), key, parent.torvolioApi()));
        return map;
    }

    /** BaseActivity's members, which every checkout screen shares. */
    private void injectBaseActivity(com.torvolio.android.base.BaseActivity<?> target) {
        // The error logger and converter set here are the same two members injectBindingFragment
        // sets on fragments.
        com.torvolio.android.base.BaseActivityInjector.setLogger(target, parent.errorLogger());
        com.torvolio.android.base.BaseActivityInjector.setErrorConverter(target, parent.errorConverter());
        // The key handler comes from a static provider, not from Parent.
        com.torvolio.android.base.BaseActivityInjector.setKeyHandler(target, com.torvolio.android.injection.UtilsProvider.provideUtils());
    }

    /** BindingFragment's members, which the checkout screens' fragments share. */
    private void injectBindingFragment(com.torvolio.android.base.BindingFragment<?> target) {
        com.torvolio.android.base.BindingFragmentSetters.setLogger(target, parent.errorLogger());
        com.torvolio.android.base.BindingFragmentSetters.setErrorConverter(target, parent.errorConverter());
    }

    /**
     * Builds a new MessageViewModel on each call, so no two screens, and no two fields of one
     * screen, share one.
     */
    private MessageViewModel messageViewModel() {
        MessageViewModel instance = MessageViewModelFactory.newInstance(parent.serverUrlProvider());
        // The shop navigator goes into the analytics member after construction.
        com.torvolio.android.databinding.model.MessageViewModelInjector.injectAnalytics(instance, parent.shopNavigator());
        return instance;
    }

    /**
     * Each call makes a new adapter and delegate, bound to the listener and lifecycle of the
     * screen that asked. Address validation, shipping address and billing each pass their own
     * listener.
     */
    private SelectableAddressAdapter addressAdapter(AddressClickListener listener, LifecycleComponent lifecycle) {
        return new SelectableAddressAdapter(com.prolificinteractive.user.addressform.list.AddressDelegateFactory.newInstance(listener, lifecycle));
    }

    /**
     * Returns a new injector per call. The injector keeps the module and reads it again on each
     * inject.
     */
    @Override
    public CheckoutViewInjector plus(CheckoutModule module) {
        return new CheckoutViewInjector() {
            @Override
            public void inject(CheckoutSummaryActivity target) {
                // One lifecycle per inject call, shared by every adapter delegate built for this
                // screen.
                LifecycleComponent lifecycle = com.torvolio.android.checkout.component.module.LifecycleComponentProvider.proxyLifecycleComponent(module);
                injectBaseActivity(target);
                CheckoutSummaryBinder.injectHeaderBinding(target, NavigationViewModelFactory.newInstance());
                CheckoutSummaryBinder.injectMessageHelper(target, messageViewModel());
                CheckoutSummaryBinder.injectRewardsController(target, LoyaltyCardStateFactory.newInstance(parent.resources()));
                // The four RecyclerViewModels and three ToggleViewModels here are separate
                // instances, one per section, so a change to one section's model touches no other.
                CheckoutSummaryBinder.injectScrollView(target, new RecyclerViewModel());
                CheckoutSummaryBinder.injectShippingSection(target, new RecyclerViewModel());
                CheckoutSummaryBinder.injectPaymentSection(target, new RecyclerViewModel());
                CheckoutSummaryBinder.injectRewardsSection(target, new RecyclerViewModel());
                CheckoutSummaryBinder.injectItemsVisibility(target, new ToggleViewModel());
                CheckoutSummaryBinder.injectShippingVisibility(target, new ToggleViewModel());
                CheckoutSummaryBinder.injectBillingVisibility(target, new ToggleViewModel());
                CheckoutSummaryBinder.injectFormValidator(target, new FieldValidationViewModel());
                CheckoutSummaryBinder.injectCartId(target, key);
                CheckoutSummaryBinder.injectViewModelFactory(target, viewModelFactory);
                // The two calls give the regular and special item lists distinct adapters that
                // share the module's listener and this lifecycle.
                CheckoutSummaryBinder.injectRegularItemsAdapter(target, cartItemAdapter(module, lifecycle));
                CheckoutSummaryBinder.injectSpecialItemsAdapter(target, cartItemAdapter(module, lifecycle));
                CheckoutSummaryBinder.injectLoyaltyView(target, loyaltyAwardsAdapter(module, lifecycle));
                CheckoutSummaryBinder.injectErrorConverter5(target, parent.errorConverter());
                // The adjustment delegate takes its navigator from the module, not from Parent's
                // shop navigator.
                CheckoutSummaryBinder.injectAdjustmentsAdapter(target, new AdjustmentListAdapter(
                        com.prolificinteractive.user.cart.adjustment.AdjustmentDelegateFactory.newInstance(com.torvolio.android.checkout.component.module.NavigatorProvider.proxyNavigator(module), lifecycle)));
                // The lambda defers the module call until the screen asks, and repeats it on each
                // get().
                CheckoutSummaryBinder.injectLayoutManagerProvider(target, () -> LayoutManagerProvider.proxyLayoutManager(module));
                CheckoutSummaryBinder.injectResourceProvider(target, () -> LinearHelperProvider.proxyLinearHelper(module));
                CheckoutSummaryBinder.injectUserSession(target, parent.userDataStore());
                CheckoutSummaryBinder.injectNavigator(target, parent.shopNavigator());
                CheckoutSummaryBinder.injectAccountGate(target, new FormValidator(parent.resources()));
                // The shared cart repository, the same object the view model factory's providers
                // hold.
                CheckoutSummaryBinder.injectCartRepository(target, cartRepository);
            }

            @Override
            public void inject(RaffleResultsActivity target) {
                // As for the summary screen, one lifecycle per inject call, shared by the
                // adjustment and award delegates.
                LifecycleComponent lifecycle = com.torvolio.android.checkout.component.module.LifecycleComponentProvider.proxyLifecycleComponent(module);
                injectBaseActivity(target);
                RaffleResultsActivityInjector.injectHeaderBinding(target, NavigationViewModelFactory.newInstance());
                RaffleResultsActivityInjector.injectErrorView(target, messageViewModel());
                RaffleResultsActivityInjector.injectItemsBinding(target, new RecyclerViewModel());
                RaffleResultsActivityInjector.injectAdjustmentsBinding(target, new RecyclerViewModel());
                RaffleResultsActivityInjector.injectItemsCountView(target, new ToggleViewModel());
                RaffleResultsActivityInjector.injectShippingView(target, new ToggleViewModel());
                RaffleResultsActivityInjector.injectPaymentView(target, new ToggleViewModel());
                RaffleResultsActivityInjector.injectCartId(target, key);
                RaffleResultsActivityInjector.injectRafflePresenter(target, viewModelFactory);
                RaffleResultsActivityInjector.injectAdjustmentsListView(target, new AdjustmentListAdapter(
                        com.prolificinteractive.user.cart.adjustment.AdjustmentDelegateFactory.newInstance(com.torvolio.android.checkout.component.module.NavigatorProvider.proxyNavigator(module), lifecycle)));
                // Built by the same helper as the summary screen's, but as a new instance with
                // this screen's lifecycle.
                RaffleResultsActivityInjector.injectAwardsView(target, loyaltyAwardsAdapter(module, lifecycle));
                RaffleResultsActivityInjector.injectLayoutManager(target, () -> LayoutManagerProvider.proxyLayoutManager(module));
                RaffleResultsActivityInjector.injectImageLoaderProvider(target, () -> LinearHelperProvider.proxyLinearHelper(module));
                RaffleResultsActivityInjector.injectNavigator(target, parent.shopNavigator());
                RaffleResultsActivityInjector.injectUserSession(target, parent.checkoutState());
                // The footer model comes from CloseNavigationViewModelFactory, unlike the header,
                // which comes from NavigationViewModelFactory.
                RaffleResultsActivityInjector.injectFooterBinding(target, CloseNavigationViewModelFactory.newInstance());
                RaffleResultsActivityInjector.injectStateHolder(target, parent.cartViewModel());
                RaffleResultsActivityInjector.injectOptionalBinding(target, new IconButtonViewModel());
                RaffleResultsActivityInjector.injectCartRepository(target, parent.userDataStore());
                RaffleResultsActivityInjector.injectPicasso(target, parent.picasso());
            }
        };
    }

    private CartItemAdapter cartItemAdapter(CheckoutModule module, LifecycleComponent lifecycle) {
        return CartItemAdapterFactory.create(com.prolificinteractive.user.cart.adapter.CartItemDelegateFactory.create(
                com.torvolio.android.checkout.component.module.CartItemListenerProvider.proxyCartItemListener(module),
                lifecycle, parent.picasso(), parent.resources()));
    }

    private LoyaltyAwardsAdapter loyaltyAwardsAdapter(CheckoutModule module, LifecycleComponent lifecycle) {
        return new LoyaltyAwardsAdapter(
                new AwardDelegate(com.torvolio.android.checkout.component.module.AdapterHostProvider.proxyAdapterHost(module), lifecycle),
                new OfferDelegate(com.torvolio.android.checkout.component.module.OfferClickListenerProvider.proxyOfferClickListener(module), lifecycle));
    }

    @Override
    public PaymentFormInjector plus(PaymentFormModule module) {
        // PaymentFormInjector has a single method, so a lambda serves as the injector. Each inject
        // builds new binding models but hands over the shared view model factory.
        return target -> {
            injectBaseActivity(target);
            PaymentFormActivityInjector.injectPaymentBinding(target, NavigationViewModelFactory.newInstance());
            PaymentFormActivityInjector.injectErrorHandler(target, messageViewModel());
            PaymentFormActivityInjector.injectFormState(target, new FieldValidationViewModel());
            PaymentFormActivityInjector.injectViewModelFactory(target, viewModelFactory);
            PaymentFormActivityInjector.injectTracker(target, parent.shopNavigator());
        };
    }

    @Override
    public BillingInjector plus(BillingModule module) {
        return target -> {
            injectBaseActivity(target);
            GuestBillingInjector.setNavigation(target, NavigationViewModelFactory.newInstance());
            GuestBillingInjector.setErrorDialogHelper(target, messageViewModel());
            GuestBillingInjector.setAddressHelper(target, new ShippingAddressForm(parent.resources()));
            GuestBillingInjector.setViewModelFactory(target, viewModelFactory);
            GuestBillingInjector.setErrorConverter(target, parent.errorConverter());
        };
    }

    @Override
    public PaymentListenerRegistry paymentComponent(PaymentListenerPair pair) {
        // Each call returns a new registry with two inject methods, one for the hosting activity
        // and one for the payment fragment.
        return new PaymentListenerRegistry() {
            @Override
            public void inject(BaseCheckoutPaymentActivity listener) {
                // The activity only hosts the form fragment and has no fields of its own.
                injectBaseActivity(listener);
            }

            @Override
            public void inject(CheckoutPaymentFragment listener) {
                // The fragment gets the shared cart repository directly, as well as the view model
                // factory whose providers hold it.
                injectBindingFragment(listener);
                FragmentFieldInjector.injectPaymentBinding(listener, NavigationViewModelFactory.newInstance());
                FragmentFieldInjector.injectAlertHelper(listener, messageViewModel());
                FragmentFieldInjector.injectUserHelper(listener, new FieldValidationViewModel());
                FragmentFieldInjector.injectViewModelFactory(listener, viewModelFactory);
                FragmentFieldInjector.injectCartProvider(listener, cartRepository);
                FragmentFieldInjector.injectAnalyticsTracker(listener, parent.shopNavigator());
            }
        };
    }

    @Override
    public AddressValidationComponent addressValidationModule(AddressValidationModule module) {
        return new AddressValidationComponent() {
            @Override
            public void inject(AddressValidationFragment target) {
                // The lifecycle, the address listener, the layout manager and the divider all come
                // from the module passed to addressValidationModule.
                LifecycleComponent lifecycle = LifecycleComponentFactory.provideLifecycleComponentFor(module);
                injectBindingFragment(target);
                AddressValidationFragmentInjector.injectContentBinding(target, NavigationViewModelFactory.newInstance());
                AddressValidationFragmentInjector.injectToolbarBinding(target, messageViewModel());
                AddressValidationFragmentInjector.injectRecyclerBinding(target, new RecyclerViewModel());
                AddressValidationFragmentInjector.injectAddressAdapterDependency(target, viewModelFactory);
                AddressValidationFragmentInjector.injectAddressAdapter(target,
                        addressAdapter(UserFactory.create(module), lifecycle));
                // The layout manager and divider are taken once at inject time. The summary
                // screens instead pass a provider lambda.
                AddressValidationFragmentInjector.injectLayoutManager(target, LayoutManagerFactory.create(module));
                AddressValidationFragmentInjector.injectDividerDecoration(target, HelperFactory.create(module));
                AddressValidationFragmentInjector.injectSessionChecker(target, parent.userDataStore());
            }

            @Override
            public void inject(AddressValidationScreen activity) {
                // The screen only hosts the fragment and has no fields of its own.
                injectBaseActivity(activity);
            }
        };
    }

    @Override
    public GuestShippingComponent plus(ShippingCallbackHolder holder) {
        // Each inject makes a new BillingAddressForm and FieldValidationViewModel, while sharing
        // the view model factory and navigator with the rest of the scope.
        return target -> {
            injectBaseActivity(target);
            ShippingActivityInjector.injectShippingBinding(target, NavigationViewModelFactory.newInstance());
            ShippingActivityInjector.injectErrorHandler(target, messageViewModel());
            ShippingActivityInjector.injectAddressManager(target, new BillingAddressForm(parent.resources()));
            ShippingActivityInjector.injectFormState(target, new FieldValidationViewModel());
            ShippingActivityInjector.injectErrorConverter(target, parent.errorConverter());
            ShippingActivityInjector.injectViewModelFactory(target, viewModelFactory);
            ShippingActivityInjector.injectTracker(target, parent.shopNavigator());
        };
    }

    @Override
    public ShippingInjector plus(ShippingModule module) {
        return new ShippingInjector() {
            @Override
            public void inject(ShippingMethodsActivityBase instance) {
                // The screen only hosts the fragment and has no fields of its own.
                injectBaseActivity(instance);
            }

            @Override
            public void inject(ShippingMethodsFragment target) {
                // The lifecycle, option listener, layout manager and decoration all come from this
                // ShippingModule.
                LifecycleComponent lifecycle = ShippingModuleLifecycleFactory.provideLifecycleComponent(module);
                injectBindingFragment(target);
                ShippingMethodsFragmentBinder.setToolbar(target, NavigationViewModelFactory.newInstance());
                ShippingMethodsFragmentBinder.setDialogs(target, messageViewModel());
                ShippingMethodsFragmentBinder.setShippingBinding(target, new RecyclerViewModel());
                ShippingMethodsFragmentBinder.setViewModelFactory(target, viewModelFactory);
                // The option delegate is built from the module's listener and this lifecycle.
                ShippingMethodsFragmentBinder.setShippingAdapter(target, new ShippingOptionAdapter(
                        com.torvolio.android.checkout.methods.shipping.ShippingOptionDelegateFactory.newInstance(ShippingModuleOptionsFactory.create(module), lifecycle)));
                ShippingMethodsFragmentBinder.setLayoutManager(target, ShippingModuleLayoutManagerFactory.create(module));
                ShippingMethodsFragmentBinder.setItemDecoration(target, ShippingModuleDecorationFactory.create(module));
                ShippingMethodsFragmentBinder.setAuthRepository(target, parent.userDataStore());
                // Receives the shared cart repository and the app-wide checkout state side by
                // side.
                ShippingMethodsFragmentBinder.setCartModel(target, cartRepository);
                ShippingMethodsFragmentBinder.setCheckoutModel(target, parent.checkoutState());
                ShippingMethodsFragmentBinder.setNavigator(target, parent.shopNavigator());
            }
        };
    }

    @Override
    public ShippingComponent plus(com.torvolio.android.checkout.user.shipping.injection.ShippingModule module) {
        return new ShippingComponent() {
            @Override
            public void inject(ShippingAddressBaseActivity view) {
                // The screen only hosts the fragment and has no fields of its own.
                injectBaseActivity(view);
            }

            @Override
            public void inject(ShippingAddressFragment target) {
                // The lifecycle comes from the user shipping injection package, not from the
                // shipping methods module.
                LifecycleComponent lifecycle = com.torvolio.android.checkout.user.shipping.injection.LifecycleComponentFactory.proxyProvideLifecycleComponent(module);
                injectBindingFragment(target);
                ShippingAddressFragmentInjector.setAddressBinding(target, NavigationViewModelFactory.newInstance());
                ShippingAddressFragmentInjector.setDialogs(target, messageViewModel());
                ShippingAddressFragmentInjector.setAdapter(target, new RecyclerViewModel());
                ShippingAddressFragmentInjector.setErrorConverter10(target, parent.errorConverter());
                ShippingAddressFragmentInjector.setCheckoutRepository(target, viewModelFactory);
                // The address adapter's listener is the delegate the module provides.
                ShippingAddressFragmentInjector.setAddressStore(target, addressAdapter(
                        com.torvolio.android.checkout.user.shipping.injection.DelegateFactory.proxyProvideDelegate(module), lifecycle));
                // A provider lambda, so the module is asked for a layout manager each time the
                // fragment calls get().
                ShippingAddressFragmentInjector.setLayoutManagerProvider(target,
                        () -> com.torvolio.android.checkout.user.shipping.injection.LayoutManagerFactory.proxyProvideLayoutManager(module));
                ShippingAddressFragmentInjector.setResourceManager(target,
                        com.torvolio.android.checkout.user.shipping.injection.ContextHelperFactory.proxyProvideContextHelper(module));
                ShippingAddressFragmentInjector.setCheckoutManager(target, cartRepository);
                ShippingAddressFragmentInjector.setSelectedAddressStore(target, parent.checkoutState());
                ShippingAddressFragmentInjector.setAnalytics(target, parent.shopNavigator());
            }
        };
    }

    /**
     * Delegates to plus, so both calls build the same kind of component, and each call returns a
     * new one.
     */
    @Override
    public ShippingComponent addModule(com.torvolio.android.checkout.user.shipping.injection.ShippingModule module) {
        return plus(module);
    }

    /**
     * Builds the billing injector for the given providers. providers() delegates here.
     */
    @Override
    public CheckoutInjector withModule(CheckoutProviders providers) {
        return new CheckoutInjector() {
            @Override
            public void inject(BillingActivity activity) {
                // The screen only hosts the fragment and has no fields of its own.
                injectBaseActivity(activity);
            }

            @Override
            public void inject(BillingFragment target) {
                // Each dependency below that needs the providers reads this same CheckoutProviders
                // instance.
                LifecycleComponent lifecycle = com.torvolio.android.checkout.user.billing.dagger.providers.LifecycleComponentFactory.proxyProvideLifecycleComponent(providers);
                injectBindingFragment(target);
                BillingFragmentInjector.setContentBinding(target, NavigationViewModelFactory.newInstance());
                BillingFragmentInjector.setMessageView(target, messageViewModel());
                BillingFragmentInjector.setKlarnaBinding(target, new RecyclerViewModel());
                BillingFragmentInjector.setCardBinding(target, new RecyclerViewModel());
                BillingFragmentInjector.setErrorConverter(target, parent.errorConverter());
                BillingFragmentInjector.setViewModelFactory(target, viewModelFactory);
                // The payment method delegate takes a navigator and an optional presenter from the
                // providers, together with this lifecycle.
                BillingFragmentInjector.setKlarnaStore(target, new PaymentMethodListAdapter(
                        com.prolificinteractive.user.paymentmethods.PaymentMethodAdapterDelegateFactory.newInstance(NavigatorFactory.proxyProvideNavigator(providers),
                                OptionalPresenterFactory.proxyProvideOptionalPresenter(providers), lifecycle)));
                // The address adapter's listener is the presenter view the providers create.
                BillingFragmentInjector.setAddressSelector(target,
                        addressAdapter(PresenterViewFactory.createPresenterView(providers), lifecycle));
                BillingFragmentInjector.setLayoutManagerProvider(target,
                        () -> com.torvolio.android.checkout.user.billing.dagger.providers.LayoutManagerFactory.proxyProvideLayoutManager(providers));
                BillingFragmentInjector.setAdapterProvider(target, () -> ContextHelperFactory.proxyProvideContextHelper(providers));
                BillingFragmentInjector.setCartManager(target, cartRepository);
                BillingFragmentInjector.setPaymentStore(target, parent.checkoutState());
            }
        };
    }

    /**
     * Gives the same result as withModule, so either name can be called.
     */
    @Override
    public CheckoutInjector providers(CheckoutProviders providers) {
        return withModule(providers);
    }

    @Override
    public UserAddressComponent plus(AddressFormModule module) {
        return new UserAddressComponent() {
            @Override
            public void inject(CheckoutAddressActivity activity) {
                // The screen only hosts the form fragment and has no fields of its own.
                injectBaseActivity(activity);
            }

            @Override
            public void inject(AddressFormFragment target) {
                // Each address form inject builds a new AddressForm and AddressViewModel, but
                // shares the repository and navigator with the rest of the scope.
                injectBindingFragment(target);
                AddressFormFragmentInjector.injectLayoutBinding(target, NavigationViewModelFactory.newInstance());
                AddressFormFragmentInjector.injectButtonBinding(target, messageViewModel());
                AddressFormFragmentInjector.injectAddressEditor(target, new AddressForm(parent.resources()));
                AddressFormFragmentInjector.injectErrorConverter(target, parent.errorConverter());
                AddressFormFragmentInjector.injectViewModelFactory(target, viewModelFactory);
                AddressFormFragmentInjector.injectConfiguration(target, new AddressViewModel(parent.cartViewModel()));
                AddressFormFragmentInjector.injectCartProvider(target, cartRepository);
                AddressFormFragmentInjector.injectActionHandler(target, parent.shopNavigator());
            }
        };
    }

    @Override
    public KlarnaComponent plus(KlarnaConfigHolder holder) {
        // The view model is requested from the factory while injecting, so the screen receives a
        // ready instance rather than the factory.
        return target -> {
            // The navigator field receives the shared cart repository.
            KlarnaCheckoutInjector.setNavigator(target, cartRepository);
            KlarnaCheckoutInjector.setViewModel(target, viewModelFactory.create(KlarnaCheckoutViewModel.class));
            KlarnaCheckoutInjector.setFooterBinding(target, messageViewModel());
            KlarnaCheckoutInjector.setHeaderBinding(target, NavigationViewModelFactory.newInstance());
        };
    }

    @Override
    public dagger.android.AndroidInjector<OneTapCheckoutFragment> plus(OtcFragmentHolder holder) {
        return target -> {
            // Sets the same two members injectBindingFragment sets, written out inline.
            com.torvolio.android.base.BindingFragmentSetters.setLogger(target, parent.errorLogger());
            com.torvolio.android.base.BindingFragmentSetters.setErrorConverter(target, parent.errorConverter());
            OrderFragmentInjector.injectEventTracker(target, parent.shopNavigator());
            // As for Klarna, the view model is obtained from the factory during injection.
            OrderFragmentInjector.injectViewModel(target, viewModelFactory.create(OrderViewModel.class));
            OrderFragmentInjector.injectDataBinder(target, messageViewModel());
            // Three separate ToggleViewModels, one each for address, header and footer.
            OrderFragmentInjector.injectAddressBinding(target, new ToggleViewModel());
            OrderFragmentInjector.injectHeaderBinding(target, new ToggleViewModel());
            OrderFragmentInjector.injectFooterBinding(target, new ToggleViewModel());
        };
    }

    @Override
    public CvvValidationComponent plus(CvvValidationModule module) {
        // Each call returns a new component whose activity inject sets only the base members.
        return new CvvValidationComponent() {
            @Override
            public void inject(CvvValidationBaseActivity target) {
                injectBaseActivity(target);
            }

            @Override
            public void inject(CvvValidationBaseFragment target) {
                // The same two base members as injectBindingFragment, set inline.
                com.torvolio.android.base.BindingFragmentSetters.setLogger(target, parent.errorLogger());
                com.torvolio.android.base.BindingFragmentSetters.setErrorConverter(target, parent.errorConverter());
                CvvValidationInjector.injectNavigator(target, parent.shopNavigator());
                // The CVV view model is made during injection. It and the fragment both hold the
                // shared cart repository.
                CvvValidationInjector.injectViewModel(target, viewModelFactory.create(CvvValidationViewModel.class));
                // A new AddressViewModel around the shared cart view model, as the shipping
                // address provider and the address form also build.
                CvvValidationInjector.injectBaseHelper(target, new AddressViewModel(parent.cartViewModel()));
                CvvValidationInjector.injectBinding(target, NavigationViewModelFactory.newInstance());
                CvvValidationInjector.injectDataBinding(target, new FieldValidationViewModel());
                CvvValidationInjector.injectBinder(target, messageViewModel());
                CvvValidationInjector.injectCheckoutInteractor(target, cartRepository);
            }
        };
    }
}
