/*
 * Assigns each dependency of a RegistrationBaseActivity straight into its field, with one static
 * setter per field, so an injector can fill an activity it did not construct. The setters are
 * independent and can run in any order. Each one overwrites whatever the field held and does no
 * null check, so a null argument is stored as is. Because the fields are written directly, they
 * must be visible from this package, and every one should be set before activity code reads it.
 */
package com.torvolio.android.raffle.registration;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.adapter.SelectableStringAdapter;
import com.prolificinteractive.user.form.FormValidator;
import com.squareup.picasso.Picasso;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Sets the injected dependencies of a {@link RegistrationBaseActivity}. */
public final class RegistrationInjector {
  public static void setRecyclerBinder(RegistrationBaseActivity instance,
      RecyclerViewModel value) {
    instance.recyclerBinder = value;
  }

  /**
   * The controller field holds a RegistrationStatus, whose checked flag notifies data binding when
   * it changes.
   */
  public static void setController(RegistrationBaseActivity instance, RegistrationStatus value) {
    instance.controller = value;
  }

  /**
   * The sizeAdapter and sizePicker fields hold view models (a NavigationViewModel and a
   * MessageViewModel); the SelectableStringAdapter goes into sizeHelper instead.
   */
  public static void setSizeAdapter(RegistrationBaseActivity instance, NavigationViewModel value) {
    instance.sizeAdapter = value;
  }

  public static void setSizePicker(RegistrationBaseActivity instance, MessageViewModel value) {
    instance.sizePicker = value;
  }

  public static void setUserSession(RegistrationBaseActivity instance, FormValidator value) {
    instance.userSession = value;
  }

  public static void setViewModelFactory(RegistrationBaseActivity instance,
      ViewModelProvider.Factory value) {
    instance.viewModelFactory = value;
  }

  public static void setPicasso(RegistrationBaseActivity instance, Picasso value) {
    instance.picasso = value;
  }

  public static void setSizeHelper(RegistrationBaseActivity instance,
      SelectableStringAdapter value) {
    instance.sizeHelper = value;
  }

  public static void setLayoutManager(RegistrationBaseActivity instance,
      LinearLayoutManager value) {
    instance.layoutManager = value;
  }

  public static void setItemDecoration(RegistrationBaseActivity instance,
      SpacingDecoration value) {
    instance.itemDecoration = value;
  }

  /**
   * The converter turns a Retrofit ResponseBody into an ApiError object for the activity to read.
   */
  public static void setErrorConverter(RegistrationBaseActivity instance,
      Converter<ResponseBody, ApiError> value) {
    instance.errorConverter = value;
  }

  public static void setCheckoutLauncher(RegistrationBaseActivity instance,
      ShopNavigator value) {
    instance.checkoutLauncher = value;
  }
}
