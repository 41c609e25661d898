/*
 * Static setters that copy dependencies into PickupFragment's package-private fields, one field
 * per method, with no checks, so a null argument leaves that field null. The fragment reads these
 * fields directly: onViewBound asks the providers for a layout manager and decoration, apiClient
 * supplies tokens and stores, ropisViewModel carries list and order work, userSession validates
 * contact input, and storeRepository resolves item stores. Each setter therefore has to run before
 * the view is bound or any callback fires.
 */
package com.torvolio.android.navigation.viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.NavigationActivity_;
import com.prolificinteractive.user.form.FormValidator;
import com.prolificinteractive.user.ropis.adapter.RopisListAdapter;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class PickupMembersInjector {
  /**
   * Sets errorDialogs, the MessageViewModel used for error dialogs and silent messages, which is
   * also bound as the screen's product model.
   */
  public static void injectBindings(PickupFragment instance, MessageViewModel bindings) {
    instance.errorDialogs = bindings;
  }

  public static void injectListBindings(PickupFragment instance, RecyclerViewModel listBindings) {
    instance.listBindings = listBindings;
  }

  public static void injectItemAdapter(PickupFragment instance, RopisListAdapter itemAdapter) {
    instance.itemAdapter = itemAdapter;
  }

  public static void injectApiClient(PickupFragment instance, UserDataStore apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectRopisTracker(PickupFragment instance, ShopNavigator ropisTracker) {
    instance.ropisTracker = ropisTracker;
  }

  public static void injectLayoutManager(PickupFragment instance,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    // Only the provider is stored; onViewBound calls get() on it each time the list is built.
    instance.layoutManagerProvider = layoutManagerProvider;
  }

  public static void injectAdapterProvider(PickupFragment instance,
      Provider<RecyclerView.ItemDecoration> adapterProvider) {
    // The RecyclerView.ItemDecoration set here is passed to withDecoration in onViewBound.
    instance.adapterProvider = adapterProvider;
  }

  public static void injectErrorConverter(PickupFragment instance,
      Converter<ResponseBody, ApiError> errorConverter) {
    instance.errorConverter = errorConverter;
  }

  public static void injectActivity(PickupFragment instance, NavigationActivity_ activity) {
    instance.activity = activity;
  }

  public static void injectRopisViewModel(PickupFragment instance, PickupViewModel ropisViewModel) {
    instance.ropisViewModel = ropisViewModel;
  }

  public static void injectUserSession(PickupFragment instance, FormValidator userSession) {
    instance.userSession = userSession;
  }

  /**
   * The fragment uses this com.torvolio.android.base.repository.CartViewModel for store lookup, selection and saving.
   */
  public static void injectStoreRepository(PickupFragment instance, com.torvolio.android.base.repository.CartViewModel storeRepository) {
    instance.storeRepository = storeRepository;
  }
}
