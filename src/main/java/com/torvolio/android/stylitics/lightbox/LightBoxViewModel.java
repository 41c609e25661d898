/*
 * Screen state for the light box. It forwards product loading and add-to-bag requests to a
 * CartViewModel, handing it its own single-shot event holders so results reach observers of this
 * class. Only product, added-to-bag and error events are exposed; loadingState is passed to the
 * interactor but has no getter here.
 */
package com.torvolio.android.stylitics.lightbox;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LightBoxViewModel extends ViewModel {

  private final CartViewModel interactor;
  private final SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
  private final SingleLiveEvent<TorvolioProduct> product = new SingleLiveEvent<>();
  private final SingleLiveEvent<Boolean> addedToBagState = new SingleLiveEvent<>();
  private final SingleErrorLiveEvent eventTrigger = new SingleErrorLiveEvent();

  public LightBoxViewModel(CartViewModel interactor) {
    super();
    // Fails at construction with a null interactor instead of on the first call.
    Intrinsics.checkNotNullParameter(interactor, "interactor");
    this.interactor = interactor;
  }

  public final SingleErrorLiveEvent getErrorLiveData() {
    return eventTrigger;
  }

  public final LiveData<TorvolioProduct> getProductData() {
    // Exposed as read-only LiveData so observers cannot post values.
    return (LiveData) product;
  }

  public final LiveData<Boolean> getAddedToBagLiveData() {
    return (LiveData) addedToBagState;
  }

  public final void loadProduct(String productId) {
    // The interactor receives the loading, product and error holders and fills them with its
    // result.
    interactor.loadProduct(productId, loadingState, product, eventTrigger);
  }

  public final void addToBag(String productId) {
    // Argument order differs from loadProduct: result holder, then error holder, then product id.
    interactor.addProduct(addedToBagState, eventTrigger, productId);
  }

  public final TorvolioCart getCart() {
    // LiveData.getValue returns null until the cart holds a value, so callers must handle null.
    return interactor.getCart().getValue();
  }
}
