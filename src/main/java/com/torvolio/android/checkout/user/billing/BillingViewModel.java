/*
 * Holds the billing screen's state: the user's saved payment methods and addresses, their loading
 * flags, errors, and flags derived from the checkout repository's cart. The constructor starts
 * both loads, and all three subscriptions are disposed in onCleared. The repository is set by
 * field injection after construction, so only methods called later may use it: requestDismiss, the
 * cart-following getters and startKlarnaPayment. submitKlarnaPayment changes the cart remotely,
 * then the repository reloads the cart, and that new cart drives klarnaEnabled and klarnaAllowed
 * through followCart.
 */
package com.torvolio.android.checkout.user.billing;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.commerce.OtherPaymentMethods;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.requests.KlarnaPaymentRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import java.util.List;

import io.reactivex.disposables.Disposable;

@SuppressWarnings("WeakerAccess")
public final class BillingViewModel extends ViewModel {

	/**
	 * Assigned by BillingViewModelMembersInjector after the constructor returns, so it is null
	 * during construction.
	 */
	CheckoutViewModel checkoutRepository;

	private final TorvolioApi api;
	private final String userId;

	private final MutableLiveData<List<TorvolioPaymentMethod>> paymentMethods = new MutableLiveData<>();
	private final MutableLiveData<List<TorvolioAddress>> addresses = new MutableLiveData<>();
	private final MutableLiveData<Boolean> paymentMethodsLoading = new MutableLiveData<>();
	private final MutableLiveData<Boolean> addressesLoading = new MutableLiveData<>();
	private final SingleLiveEvent<Boolean> dismissEvent = new SingleLiveEvent<>();

	private final MutableLiveData<Throwable> errors = new MutableLiveData<>();
	private final SingleLiveEvent<Boolean> paymentCleared = new SingleLiveEvent<>();
	/**
	 * Created on the first getter call, when the repository is already injected; later calls
	 * return the same mediator.
	 */
	private MediatorLiveData<Boolean> klarnaEnabled;
	private MediatorLiveData<Boolean> klarnaAllowed;

	private Disposable paymentMethodsSubscription;
	private Disposable addressesSubscription;
	private Disposable klarnaSubscription;

	BillingViewModel(final TorvolioApi api, final String userId) {
		this.api = api;
		this.userId = userId;
		reloadAddresses();
		reloadPaymentMethods();
	}

	@Override
	protected void onCleared() {
		// Cancels any request still in flight so its callbacks no longer set values on this model
		// after it is cleared.
		RxUtils.disposeAll(paymentMethodsSubscription, addressesSubscription, klarnaSubscription);
		super.onCleared();
	}

	LiveData<List<TorvolioPaymentMethod>> getPaymentMethods() {
		return paymentMethods;
	}

	LiveData<List<TorvolioAddress>> getAddresses() {
		return addresses;
	}

	LiveData<Throwable> getErrors() {
		return errors;
	}

	LiveData<Boolean> getAddressesLoading() {
		return addressesLoading;
	}

	LiveData<Boolean> getPaymentMethodsLoading() {
		return paymentMethodsLoading;
	}

	LiveData<Boolean> getDismissEvent() {
		return dismissEvent;
	}

	void reloadPaymentMethods() {
		// A new request starts only when RxUtils.isNotDisposed reports false for the previous
		// subscription, so repeated calls while loading do not stack requests.
		if (!RxUtils.isNotDisposed(paymentMethodsSubscription)) {
			paymentMethodsLoading.setValue(true);

			// The subscribe callbacks use setValue, which LiveData only allows on the main thread,
			// so the scheduler transformer must sit between the request and subscribe.
			paymentMethodsSubscription = api.listPaymentMethods(userId)
					.doOnEvent(this::onPaymentMethodsLoaded)
					.compose(SingleSchedulers.ioMainTransformer())
					.subscribe(paymentMethods::setValue, errors::setValue);
		}
	}

	/**
	 * Runs on success and on error alike, upstream of the scheduler transformer and so possibly
	 * off the main thread; postValue may be called from any thread, unlike setValue.
	 */
	private void onPaymentMethodsLoaded(final List paymentMethods, final Throwable e) throws Exception {
		paymentMethodsLoading.postValue(false);
	}

	void reloadAddresses() {
		if (!RxUtils.isNotDisposed(addressesSubscription)) {
			addressesLoading.setValue(true);

			addressesSubscription = api.getAddresses(userId)
					.doOnEvent(this::onAddressesLoaded)
					.compose(SingleSchedulers.ioMainTransformer())
					.subscribe(addresses::setValue, errors::setValue);
		}
	}

	private void onAddressesLoaded(final List addresses, final Throwable e) throws Exception {
		addressesLoading.postValue(false);
	}

	void requestDismiss() {
		// Forwards dismissEvent to the repository only while no payment-method request is live;
		// otherwise the call is dropped, not queued.
		if (!RxUtils.isNotDisposed(paymentMethodsSubscription)) {
			checkoutRepository.observeDismissEvent(dismissEvent);
		}
	}

	/**
	 * True while the repository's cart already carries a Klarna payment. Starts false, so it can be
	 * read before the cart arrives.
	 */
	LiveData<Boolean> getKlarnaEnabled() {
		if (klarnaEnabled == null) {
			klarnaEnabled = followCart(BillingViewModel::hasKlarnaPayment);
		}
		return klarnaEnabled;
	}

	/**
	 * True while the repository's cart allows paying with Klarna. Starts false.
	 */
	LiveData<Boolean> getKlarnaAllowed() {
		if (klarnaAllowed == null) {
			klarnaAllowed = followCart(cart -> Boolean.TRUE.equals(cart.isKlarnaAllowed()));
		}
		return klarnaAllowed;
	}

	/**
	 * Emits true once a Klarna payment has replaced the cart's other payments.
	 */
	LiveData<Boolean> getPaymentCleared() {
		return paymentCleared;
	}

	/**
	 * Adds a Klarna payment for the cart total to the repository's cart, then reloads that cart.
	 * Ignored without a cart or while a request is live.
	 */
	void startKlarnaPayment() {
		// Reads the cart held at this moment, and the cart total sent is taken from it; if no cart
		// has arrived yet the method does nothing.
		final TorvolioCart cart = checkoutRepository.getCart().getValue();
		if (cart != null && !RxUtils.isNotDisposed(klarnaSubscription)) {
			klarnaSubscription = api.submitKlarnaPayment(cart.getId(),
							KlarnaPaymentRequest.create("KLARNA", cart.getTotal()), userId)
					.compose(SingleSchedulers.ioMainTransformer())
					.subscribe(this::onKlarnaPaymentAdded, errors::setValue);
		}
	}

	private void onKlarnaPaymentAdded(final TorvolioCart cart) throws Exception {
		// Set before the reload so observers hear of the change without waiting for the new cart
		// to arrive.
		paymentCleared.setValue(true);
		checkoutRepository.loadCart();
	}

	private MediatorLiveData<Boolean> followCart(final Function<TorvolioCart, Boolean> flag) {
		final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
		result.setValue(false);
		// Recomputes on every cart emission, and a null cart maps to false, so flag is only
		// applied to a non-null cart. The mediator follows the source only while it has active
		// observers.
		result.addSource(checkoutRepository.getCart(), cart -> result.setValue(cart != null && flag.apply(cart)));
		return result;
	}

	private static boolean hasKlarnaPayment(final TorvolioCart cart) {
		if (cart.getOtherPaymentMethods() != null) {
			for (OtherPaymentMethods method : cart.getOtherPaymentMethods()) {
				// The match ignores case, so a type of "klarna" also counts; a null method list
				// gives false.
				if ("KLARNA".equalsIgnoreCase(method.getType())) {
					return true;
				}
			}
		}
		return false;
	}
}
