/*
 * Static setters that write each injected dependency straight into the activity's package-private
 * fields, which is why those fields cannot be private. They must all run before the activity's
 * onCreate, which reads most of these fields without null checks. The setters do no checking of
 * their own, so a null argument is stored as it is.
 */
package com.torvolio.android.checkout.orderconfirmation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.cart.adapter.CartItemAdapter;

public final class OrderConfirmationInjector {
  /**
   * Sets navigationModel, the toolbar model that onCreate builds and binds.
   */
  public static void setBinding(OrderConfirmationBaseActivity instance, NavigationViewModel binding) {
    instance.navigationModel = binding;
  }

  public static void setShippingBinding(OrderConfirmationBaseActivity instance,
      RecyclerViewModel shippingBinding) {
    instance.shippingBinding = shippingBinding;
  }

  public static void setSummaryBinding(OrderConfirmationBaseActivity instance,
      RecyclerViewModel summaryBinding) {
    instance.summaryBinding = summaryBinding;
  }

  public static void setOrderItemsAdapter(OrderConfirmationBaseActivity instance,
      CartItemAdapter orderItemsAdapter) {
    instance.orderItemsAdapter = orderItemsAdapter;
  }

  public static void setShippingItemsAdapter(OrderConfirmationBaseActivity instance,
      CartItemAdapter shippingItemsAdapter) {
    instance.shippingItemsAdapter = shippingItemsAdapter;
  }

  /**
   * Stores the provider itself, so the activity can get a separate layout manager for each list.
   */
  public static void setLayoutManagerProvider(OrderConfirmationBaseActivity instance,
      javax.inject.Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManagerProvider = layoutManagerProvider;
  }

  /**
   * This is likewise a provider, giving one decoration per list.
   */
  public static void setDecorationProvider(OrderConfirmationBaseActivity instance,
      javax.inject.Provider<DividerDecoration> decorationProvider) {
    instance.decorationProvider = decorationProvider;
  }

  public static void setSessionManager(OrderConfirmationBaseActivity instance,
      UserDataStore sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void setProgressController(OrderConfirmationBaseActivity instance,
      ShopNavigator progressController) {
    // Used only when an authenticated user presses the Done button.
    instance.progressController = progressController;
  }

  public static void setConfirmationService(OrderConfirmationBaseActivity instance,
      SiteVibesTracker confirmationService) {
    instance.confirmationService = confirmationService;
  }

  public static void setFeatureToggles(OrderConfirmationBaseActivity instance,
      CheckoutState featureToggles) {
    // Its enabled value becomes the abandon-cart flag on the binding, with null read as false.
    instance.featureToggles = featureToggles;
  }
}
