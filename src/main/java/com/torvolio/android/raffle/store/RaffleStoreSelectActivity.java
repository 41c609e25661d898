/*
 * Lets a user pick up to three raffle stores, or browse store availability, near either their
 * current location or a place they search for. onCreate wires the injected binding models and list
 * models into the layout, observes StoreAvailabilityViewModel, and checks location permission. A
 * BehaviorRelay carries the permission state: once it is true, location listening starts, and the
 * first fix triggers a fetch by location. A picked place triggers a fetch by place. Each result
 * set decides which of three full-screen message buttons is enabled. In participating mode, the
 * done action returns the selected stores as the activity result.
 */
package com.torvolio.android.raffle.store;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.stores.TorvolioStores;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.RaffleListBinding;
import com.torvolio.android.raffle.store.ui.LocationActivity;
import com.torvolio.android.raffle.store.ui.StoreItemListener;
import com.torvolio.android.raffle.store.ui.StoreItemViewModel;
import com.torvolio.android.raffle.store.list.FcfsStoreListModel;
import com.torvolio.android.raffle.store.list.MutableStoreListModel;
import com.torvolio.android.raffle.store.list.SortedStoreListModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.threeten.bp.ZonedDateTime;

@EActivity
public class RaffleStoreSelectActivity extends LocationActivity<RaffleListBinding>
    implements StoreItemListener {

   /**
    * Request code that onActivityResult uses to recognise the result from place autocomplete.
    */
   private static final int REQUEST_PLACE_AUTOCOMPLETE = 1001;

   @Extra String searchTerm;
   /**
    * Chooses the toolbar title, the analytics screen name and the binding's loading flag; start
    * sets it false and startForResult sets it true.
    */
   @Extra boolean isParticipatingMode;

   @Extra ZonedDateTime dateTime;
   @Extra String productName;
   /**
    * Defaults to an empty list, so onCreate can hand it to the list models even when the launch
    * supplied no selection.
    */
   @Extra ArrayList<TorvolioStore> selectedStores = new ArrayList<>();

   @Inject NavigationViewModel storeListBinding;
   @Inject MessageViewModel footerBinding;
   @Inject IconButtonViewModel primaryButtonBinding;
   @Inject IconButtonViewModel secondaryButtonBinding;
   @Inject IconButtonViewModel tertiaryButtonBinding;

   @Inject RecyclerViewModel headerBinding;
   @Inject RecyclerViewModel emptyStateBinding;
   @Inject RecyclerViewModel loadingBinding;
   @Inject StoreItemViewModel presenter;
   @Inject ViewModelProvider.Factory viewModelFactory;
   @Inject ShopNavigator navigator;

   @Inject SortedStoreListModel raffleStoreAdapter;
   @Inject FcfsStoreListModel fcfsStoreAdapter;
   @Inject MutableStoreListModel selectedStoreAdapter;

   /**
    * Holds the latest permission result and replays it to new subscribers; onCreate feeds it the
    * initial check, and requestLocationPermission feeds it the user's answer.
    */
   private final com.jakewharton.rxrelay2.BehaviorRelay<Boolean> permissionGrantedSubject;

   private StoreAvailabilityViewModel viewModel;
   private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
   private Disposable locationRequestDisposable;
   private Disposable permissionStateDisposable;
   /**
    * Created on first use in showLocationDialog and then reused; dismissed in onDestroy.
    */
   private AlertDialog alertDialog;

   public RaffleStoreSelectActivity() {
      this.permissionGrantedSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
   }

   /**
    * Opens the screen in browse mode without a preselected store list, so nothing is expected
    * back.
    */
   public static void start(Context context, String productName, String styleId, ZonedDateTime dateTime) {
      StoreAvailabilityActivity_.intentBuilder(context)
         .productName(productName)
         .styleId(styleId)
         .dateTime(dateTime)
         .isParticipatingMode(false)
         .start();
   }

   /**
    * Opens the screen in participating mode; the caller gets the chosen stores back under the
    * "stores_selected" extra with the given request code.
    */
   public static void startForResult(Context context, int requestCode, String productName, String styleId, ZonedDateTime dateTime, ArrayList<TorvolioStore> selectedStores) {
      StoreAvailabilityActivity_.intentBuilder(context)
         .productName(productName)
         .styleId(styleId)
         .dateTime(dateTime)
         .selectedStores(selectedStores)
         .isParticipatingMode(true)
         .startForResult(requestCode);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_store_availability;
   }

   @Override
   protected void setupDependencies() {
      AndroidInjection.inject(this);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Scoped to this activity, so the same view model and its pending request survive a
      // configuration change.
      viewModel = ViewModelProviders.of(this, viewModelFactory).get(StoreAvailabilityViewModel.class);
      // Both trackers receive the same name for the same mode; the two ternaries only list their
      // branches in opposite order.
      SdkInitializer.trackScreen(isParticipatingMode ? "Raffle_Select_Participating_Locations" : "Raffle_Product_Check_In_Store_Availability");
      ContentsquareTracker.sendScreenView(!isParticipatingMode ? "Raffle_Product_Check_In_Store_Availability": "Raffle_Select_Participating_Locations");

      storeListBinding.builder()
         .title(getString(isParticipatingMode ? R.string.store_list_title_select_store : R.string.store_list_title))
         .setBackClickListener(view -> onBackClick())
         .build();

      // The vertical lists follow: emptyStateBinding shows the first-come stores and headerBinding
      // shows the raffle stores.
      emptyStateBinding.createBuilder(fcfsStoreAdapter, new LinearLayoutManager(this)).build();
      headerBinding.createBuilder(raffleStoreAdapter, new LinearLayoutManager(this)).build();
      presenter.setClickListener(view -> openPlaceAutocomplete());

      rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
      // The selected stores appear as a horizontal strip.
      loadingBinding.createBuilder(selectedStoreAdapter, linearLayoutManager).build();
      // The incoming selection seeds both the strip and the raffle list, so stores chosen earlier
      // show as already picked.
      selectedStoreAdapter.setStores(selectedStores);
      raffleStoreAdapter.setDelegateStores(selectedStores);
      // Position holds the selected count; at 3 the subtitle switches to the maximum-reached text,
      // for example 3 stores gives the max-locations string and 2 gives the normal one.
      binding.setPosition(selectedStoreAdapter.getItemCount());
      int subtitleStringId = binding.getPosition() == 3 ? R.string.store_participating_subtitle_max_locations : R.string.store_participating_subtitle;
      binding.subtitleText.setText(subtitleStringId);
      binding.setHeaderModel(storeListBinding);
      binding.setStatusModel(footerBinding);
      binding.setPrimaryModel(primaryButtonBinding);
      binding.setTertiaryModel(tertiaryButtonBinding);
      binding.setSecondaryModel(secondaryButtonBinding);
      binding.setItemModel(headerBinding);
      binding.setSecondaryItemModel(emptyStateBinding);
      binding.setThirdItemModel(loadingBinding);
      binding.setClickListener(view -> onDoneClick());
      binding.setStoreModel(presenter);
      binding.setLoading(isParticipatingMode);
      // Raffle data arrives from place searches and first-come data from location fetches, while
      // loading and error states come from either fetch.
      viewModel.getRaffleStoresData().observe(this, this::onRaffleStoresLoaded);
      viewModel.getFcfsStoresData().observe(this, this::onFcfsStoresLoaded);
      viewModel.getLoadingState().observe(this, this::updateLocationVisibility);
      viewModel.getErrorState().observe(this, this::onError);
      // Subscribing before the first accept lets an already-granted permission start location
      // listening right away.
      this.subscribePermissionState();

      // Counts as granted only when both fine and coarse location are granted.
      boolean isPermissionGranted = rxPermissions.isGranted(
              Manifest.permission.ACCESS_FINE_LOCATION) &&
              rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
      this.permissionGrantedSubject.accept(isPermissionGranted);

      // Without location permission and with no stores loaded, offer the allow location button
      if (!isPermissionGranted && raffleStoreAdapter.getItems().isEmpty() && fcfsStoreAdapter.getItems().isEmpty()) {
         primaryButtonBinding.createBuilder().setDrawable(ContextCompat.getDrawable(this, R.drawable.noservice))
                 .setTitle(getString(R.string.store_list_permission_title))
                 .setSubtitle(getString(R.string.store_list_permission_subtitle))
                 .setActionText(getString(R.string.store_list_permission_button_text), this::onAllowLocationClick)
                 .build();
         primaryButtonBinding.enable();
      } else if (isPermissionGranted && raffleStoreAdapter.getItems().isEmpty() && fcfsStoreAdapter.getItems().isEmpty()) {
         primaryButtonBinding.disable();
      }

      // The secondary button is built once here and starts disabled; updateEmptyStates enables it
      // when only the first-come list is empty, and its retry action opens the app settings.
      secondaryButtonBinding.createBuilder().setDrawable(ContextCompat.getDrawable(this, R.drawable.noservice))
         .setTitle(getString(R.string.no_results))
         .setSubtitle(getString(R.string.reset_filters))
         .setActionText(getString(R.string.retry), this::onRetryClick)
         .build();
      secondaryButtonBinding.disable();

      // The tertiary button has no icon and is enabled by updateEmptyStates only when the raffle
      // list alone is empty.
      tertiaryButtonBinding.createBuilder().setDrawable(null)
         .setTitle(getString(R.string.location_access_title))
         .setSubtitle(getString(R.string.error_cannot_find))
         .setActionText(getString(R.string.retry), this::onSettingsClick)
         .build();
      tertiaryButtonBinding.disable();
   }

   private void onBackClick() {
      onBackPressed();
   }

   /**
    * The done action returns the current selection as the result and closes the screen.
    */
   private void onDoneClick() {
      buildLocationClient();
   }

   public void onStoreClick(View view, int position, TorvolioStore store) {

   }

   @Override
   public void onItemClick(View v, int position, TorvolioStore item) {
      onStoreClick(v, position, item);
   }

   /**
    * Whether the value is true or false, the primary message is hidden; only the empty flag
    * follows the value.
    */
   private void updateLocationVisibility(boolean isLoading) {
      binding.setEmpty(isLoading);
      primaryButtonBinding.disable();
   }

   /**
    * Requests permission first; the answer reaches the relay asynchronously, after the tap has
    * already been tracked.
    */
   private void onAllowLocationClick(View view) {
      this.requestLocationPermission();
      AnalyticsEventsKt.trackRaffleNameTap("Raffle_Tap Allow Button Location Services");
   }

   private void onRetryClick(View view) {
      openAppSettings();
   }

   private void onSettingsClick(View view) {
      openAppSettings();
   }

   /**
    * The request emits a single Boolean that is true only when both permissions are granted, and
    * it feeds the relay directly; errors go to the footer.
    */
   private void requestLocationPermission() {
      this.locationRequestDisposable =
         rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(permissionGrantedSubject, (Consumer<Throwable>) this::onError);
   }

   @Override
   public void onStoreItemClick(View view, int pos, TorvolioStore selectedStore, boolean checked) {
      updateTextAppearance(false);
      if (checked) {
         if (selectedStoreAdapter.getItemCount() < 3) {
            selectedStoreAdapter.addStore(selectedStore);
         } else {
            updateTextAppearance(true);
         }
      } else {
         selectedStoreAdapter.removeStore(selectedStore);
      }
      raffleStoreAdapter.refreshStore(selectedStores, selectedStore);
      binding.setPosition(selectedStoreAdapter.getItemCount());
      int subtitleStringId = binding.getPosition() == 3 ? R.string.store_participating_subtitle_max_locations : R.string.store_participating_subtitle;
      binding.subtitleText.setText(subtitleStringId);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);
      // A cancelled or failed autocomplete is ignored; only a successful pick shows the address
      // and starts a fetch by place, whose result arrives as raffle store data.
      if (requestCode == REQUEST_PLACE_AUTOCOMPLETE && resultCode == RESULT_OK) {
         Place place = PlaceAutocomplete.getPlace(this, intent);
         presenter.setText(place.getAddress().toString());
         viewModel.fetchStoresByPlace(place, searchTerm);
      }
   }

   @Override
   protected void onDestroy() {
      // The dialog and both Rx subscriptions are released before the activity is torn down, so no
      // late emission touches a destroyed view.
      DialogUtils.dismissDialogs(alertDialog);
      RxUtils.disposeAll(locationRequestDisposable, permissionStateDisposable);
      super.onDestroy();
   }

   /**
    * A null or empty result shows a message naming the searched place, with a retry that opens app
    * settings. For non-null data, updateEmptyStates then recomputes the primary state from both
    * lists, so its decision overrides the one made above. The first-come list model is loaded even
    * when the data is null.
    */
   public void onRaffleStoresLoaded(TorvolioStores torvolioStores) {
      if (torvolioStores == null || torvolioStores.isEmpty()) {
         primaryButtonBinding.createBuilder().setDrawable(ContextCompat.getDrawable(this, R.drawable.noservice))
                 .setTitle(getString(R.string.raffle_store_location_title, presenter.getText()))
                 .setSubtitle(getString(R.string.reset_filters))
                 .setActionText(getString(R.string.retry), this ::onAppSettingsClick)
                 .build();
         primaryButtonBinding.enable();
      } else {
         primaryButtonBinding.disable();
      }

      fcfsStoreAdapter.loadStores(torvolioStores);
      if (torvolioStores != null) {
         raffleStoreAdapter.setStores(torvolioStores.getRaffleStores());
         updateEmptyStates(torvolioStores);
      }
   }

   private void onAppSettingsClick(View view) {
      openAppSettings();
   }

   /**
    * Same flow as the raffle handler, but an empty result shows a no-results message with no
    * action button.
    */
   public void onFcfsStoresLoaded(TorvolioStores torvolioStores) {
      if (torvolioStores == null || torvolioStores.isEmpty()) {
         primaryButtonBinding.createBuilder().setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_results))
                 .setTitle(getString(R.string.store_no_results))
                 .setSubtitle(getString(R.string.modify_filters))
                 .build();
         primaryButtonBinding.enable();
      } else {
         primaryButtonBinding.disable();
      }

      fcfsStoreAdapter.loadStores(torvolioStores);
      if (torvolioStores != null) {
         raffleStoreAdapter.setStores(torvolioStores.getRaffleStores());
         updateEmptyStates(torvolioStores);
      }
   }

   /**
    * Copies the selection into a new ArrayList because the parcelable list extra needs that type,
    * sets RESULT_OK, tracks the list's string form and closes the screen.
    */
   public void buildLocationClient() {
      ArrayList<TorvolioStore> selectedStoreList = new ArrayList<>();
      selectedStoreList.addAll(selectedStoreAdapter.getStores());
      Intent intent = new Intent().putParcelableArrayListExtra("stores_selected", selectedStoreList);
      setResult(RESULT_OK, intent);
      AnalyticsEventsKt.trackRaffleConfirmation(String.valueOf(selectedStoreAdapter.getStores()));
      onBackPressed();
   }

   /**
    * Both fetch errors and permission-request errors end up as a message in the footer.
    */
   public void onError(Throwable throwable) {
      footerBinding.showErrorWithAction(this.footerBinding, getErrorMessage(throwable), this);
   }

   /**
    * Stops updates on the first non-null fix, so each round of listening triggers one fetch by
    * location; null fixes are ignored.
    */
   @Override
   public void onLocationChanged(Location location) {
      if (location != null) {
         stopLocationUpdates();
         viewModel.fetchStoresByLocation(location, searchTerm);
      }
   }

   /**
    * Only true values pass the filter, so a denied permission starts nothing here and the screen
    * stays on the allow-location message.
    */
   private void subscribePermissionState() {
      permissionStateDisposable = this.permissionGrantedSubject.filter((Predicate<Boolean>) Boolean::booleanValue)
         .compose(ObservableSchedulers.AuthSchedulers.getTransformer())
         .subscribe((Consumer<Boolean>) this::onPermissionGranted, (Consumer<Throwable>) this::onError);
   }

   private void onPermissionGranted(Boolean granted) throws Exception {
      this.startLocationListening();
   }

   /**
    * The empty flag and the hidden primary message are set before the location request is handed
    * to the base class.
    */
   @Override
   protected void startLocationUpdates() {
      binding.setEmpty(true);
      primaryButtonBinding.disable();
      super.startLocationUpdates();
   }

   /**
    * Applies one style to both title and subtitle, either the normal look or the limit-reached
    * look.
    */
   private void updateTextAppearance(boolean shouldDisable) {
      int textAppearance = shouldDisable ? R.style.StoreSelectionText_Limit : R.style.StoreSelectionText;
      binding.subtitleText.setTextAppearance(this, textAppearance);
      binding.titleText.setTextAppearance(this, textAppearance);
   }

   private void openPlaceAutocomplete() {
      int isGpsAvailable = GoogleApiAvailability.getInstance()
         .isGooglePlayServicesAvailable(this);
      // Play services need an update before the place picker can be used
      if (isGpsAvailable == 2) {
         showLocationDialog();
      } else {
         // If building the autocomplete intent throws, the error is only logged and no picker
         // opens.
         try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
               .setFilter(new AutocompleteFilter.Builder().setTypeFilter(1007).build())
               .build(this);
            startActivityForResult(intent, REQUEST_PLACE_AUTOCOMPLETE);
         } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            logError(e);
         }
      }
   }

   /**
    * The dialog is built once and shown only if it is not already on screen, so repeated taps do
    * not stack dialogs.
    */
   private void showLocationDialog() {
      if (alertDialog == null) {
         alertDialog = (new AlertDialog.Builder(this))
            .setMessage(getString(R.string.raffle_store_location_warning))
            .setPositiveButton(R.string.raffle_store_location_btn, this::onLocationSettingsConfirmed)
            .setNegativeButton(R.string.cta_cancel, RaffleStoreSelectActivity::onDialogDismiss)
            .create();
      }

      if (!alertDialog.isShowing()) {
         alertDialog.show();
      }
   }

   /**
    * The positive button reloads through the navigator.
    */
   private void onLocationSettingsConfirmed(DialogInterface dialog, int which) {
      navigator.withContext(this).reload();
   }

   private static void onDialogDismiss(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   /**
    * Exactly one message button, or none, ends up enabled. Both lists empty enables the primary
    * message only. Raffle empty but first-come not enables the tertiary one, and the reverse
    * enables the secondary one. For example, 0 raffle stores and 4 first-come stores enables only
    * the tertiary button, and when both lists have stores all three are disabled.
    */
   private void updateEmptyStates(TorvolioStores torvolioStores) {
      boolean isRaffleEmpty = torvolioStores.getRaffleStores().isEmpty();
      boolean isFcfsEmpty = torvolioStores.getFcfsStores().isEmpty();
      boolean isAllEmpty = isRaffleEmpty && isFcfsEmpty;

      if (isAllEmpty) {
         primaryButtonBinding.enable();
      } else {
         primaryButtonBinding.disable();
      }

      if (isRaffleEmpty && !isAllEmpty) {
         tertiaryButtonBinding.enable();
      } else {
         tertiaryButtonBinding.disable();
      }

      if (isFcfsEmpty && !isAllEmpty) {
         secondaryButtonBinding.enable();
      } else {
         secondaryButtonBinding.disable();
      }
   }

   /**
    * Opens this app's system details screen, where location permission can be granted after a
    * denial.
    */
   private void openAppSettings() {
      Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
         Uri.fromParts("package", getPackageName(), null));
      startActivity(appSettings);
   }
}
