/*
 * Store picker screen: it shows stores found near the device's location or near a place picked
 * through Places autocomplete, splits them into a pickup list and a non-pickup list, and returns
 * the chosen store to the caller. The view model's LiveData streams feed showStores,
 * refreshStores, the loading flag and errors. Location permission results pass through
 * permissionSubject, and a granted result starts location listening, whose first fix runs one
 * search. The chosen store lives in selectedStoresAdapter; Done sends it back as the activity
 * result and records it as the preferred store.
 */
package com.torvolio.android.navigation.sms.storesearch;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.ConnectionResult;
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
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.NavigationListBinding;
import com.torvolio.android.navigation.sms.storesearch.adapter.SelectableStoreListAdapter;
import com.torvolio.android.navigation.sms.storesearch.adapter.StoreListAdapter;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.raffle.store.list.MutableStoreListModel;
import com.torvolio.android.raffle.store.ui.LocationActivity;
import com.torvolio.android.raffle.store.ui.StoreItemListener;
import com.torvolio.android.raffle.store.ui.StoreItemViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchBaseActivity extends LocationActivity<NavigationListBinding>
    implements StoreItemListener
{

    /**
     * Static, so it outlives any one screen. Only startFromSource sets it and saveSelectedStores
     * reads it; startSelect leaves any value an earlier call stored.
     */
    private static String sourceScreen;
    /**
     * Created on first need and reused after that; onDestroy dismisses it.
     */
    private AlertDialog playServicesDialog;
    private StoreSearchViewModel viewModel;
    private Disposable stateSubscription;
    private com.tbruyelle.rxpermissions2.RxPermissions locationPermissions;
    private Disposable locationSubscription;
    /**
     * Carries location permission results. A PublishRelay does not replay, so observePermission
     * must subscribe before onCreate pushes the initial state.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<Boolean> permissionSubject;
    String productId;
    boolean selectMode;
    boolean fromCart;
    String productName;
    NavigationViewModel toolbarBinding;
    MessageViewModel emptyStateBinding;
    IconButtonViewModel locationPromptState;
    IconButtonViewModel storesPanelState;
    IconButtonViewModel selectedPanelState;
    RecyclerViewModel storesListDecor;
    RecyclerViewModel selectedListDecor;
    RecyclerViewModel selectedListDecorTop;
    StoreItemViewModel addressField;
    ViewModelProvider.Factory viewModelFactory;
    ShopNavigator navigator;
    StoreListAdapter storesAdapter;
    SelectableStoreListAdapter selectedAdapter;
    /**
     * Holds the user's current pick, shown in the horizontal strip; saveSelectedStores and
     * onLocationEnabled read its first store.
     */
    MutableStoreListModel selectedStoresAdapter;
    UserDataStore userDataStore;
    CartViewModel storeTracker;
    /**
     * Starts empty and may be replaced by the intent extra or the saved instance state; onCreate
     * seeds all three store lists from it.
     */
    ArrayList<TorvolioStore> selectedStores;

    public StoreSearchBaseActivity()
    {
        selectedStores = new ArrayList<>();
        permissionSubject = com.jakewharton.rxrelay2.PublishRelay.create();
    }

    @Override
    public void onItemClick(View view, int position, TorvolioStore store)
    {
        onStoreClick(view, position, store);
    }

    public void onStoreClick(View view, int position, TorvolioStore hibbettstore)
    {
    }

    /**
     * The result comes back to the caller's onActivityResult under requestCode, with the selection
     * under stores_selected; sourceScreen is left unchanged here.
     */
    public static void startSelect(Context context, int requestCode, String productId, String productName, ArrayList<TorvolioStore> stores, boolean fromCart)
    {
        // Always opens in select mode.
        StoreSearchActivity_.builder(context).productId(productId).productName(productName).selectedStores(stores).selectMode(true).fromCart(fromCart).startForResult(requestCode);
    }

    /**
     * Unlike startSelect, this passes no fromCart, so that field stays false in the new screen.
     * The source name goes into the static sourceScreen, not into the intent.
     */
    public static void startFromSource(Context context, int requestCode, String productId, String productName, ArrayList<TorvolioStore> stores, String source)
    {
        StoreSearchActivity_.builder(context).productId(productId).productName(productName).selectedStores(stores).selectMode(true).startForResult(requestCode);
        sourceScreen = source;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_store_search;
    }

    /**
     * StoreSearchActivity_ calls this before the base onCreate, so every injected field is ready
     * when onCreate uses it.
     */
    @Override
    protected void setupDependencies()
    {
        dagger.android.AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Needs viewModelFactory to be injected already.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StoreSearchViewModel.class);
        // Both trackers receive the same two screen names, chosen by selectMode.
        SdkInitializer.trackScreen(selectMode ? "Raffle_Select_Participating_Locations"
                : "Raffle_Product_Check_In_Store_Availability");
        ContentsquareTracker.sendScreenView(!selectMode ? "Raffle_Product_Check_In_Store_Availability"
                : "Raffle_Select_Participating_Locations");
        toolbarBinding.builder().title(getString(R.string.store_search_title)).onNavigationClick(this::onCancelClicked).build();
        storesListDecor.createBuilder(storesAdapter, new LinearLayoutManager(this)).build();
        selectedListDecor.createBuilder(selectedAdapter, new LinearLayoutManager(this)).build();
        addressField.setClickListener(this::onSearchClicked);
        locationPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        boolean locationGranted = false;
        // Horizontal, for the selected-stores strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectedListDecorTop.createBuilder(selectedStoresAdapter, layoutManager).build();
        // All three lists start from the same selection, so a preselected store appears in the
        // strip and in both lists.
        selectedStoresAdapter.setStores(selectedStores);
        storesAdapter.replaceStores(selectedStores);
        selectedAdapter.replaceStores(selectedStores);
        // The title value is the selected count. Only exactly one store picks the singular
        // subtitle; for example, 0 or 2 stores both use the plural string.
        binding.setTitleRes(selectedStoresAdapter.getItemCount());
        int subtitleRes;
        if (binding.getTitleRes() == 1)
        {
            subtitleRes = R.string.selected_stores_one;
        } else
        {
            subtitleRes = R.string.selected_stores_other;
        }
        binding.subtitleText.setText(subtitleRes);
        binding.setViewModel(toolbarBinding);
        binding.setStoreListModel(emptyStateBinding);
        binding.setMapModel(locationPromptState);
        binding.setSelectedStoreModel(storesPanelState);
        binding.setNearbyStoreModel(selectedPanelState);
        binding.setListAdapter(storesListDecor);
        binding.setHeaderAdapter(selectedListDecor);
        binding.setFooterAdapter(selectedListDecorTop);
        binding.setClickListener(this::onDoneClicked);
        binding.setRaffleStoreModel(addressField);
        binding.setLoading(selectMode);
        // Place-search results go to showStores and location-search results to refreshStores; both
        // run the same split and panel logic.
        viewModel.getPlaceStores().observe(this, this::showStores);
        viewModel.getLocationStores().observe(this, this::refreshStores);
        viewModel.getLoading().observe(this, this::updateRaffleState);
        viewModel.getErrors().observe(this, this::onError);
        observePermission();
        // locationGranted is true only when both fine and coarse location are granted.
        if (locationPermissions.isGranted("android.permission.ACCESS_FINE_LOCATION") && locationPermissions.isGranted("android.permission.ACCESS_COARSE_LOCATION"))
        {
            locationGranted = true;
        }
        // Sent after observePermission has subscribed, so a permission that is already granted
        // starts location listening at once.
        permissionSubject.accept(locationGranted);
        // The location prompt shows only when permission is missing and both lists are empty. With
        // permission and empty lists it is hidden; if any store is present it is left as it was.
        if (!locationGranted && storesAdapter.getStores().isEmpty() && selectedAdapter.getStores().isEmpty())
        {
            locationPromptState.createBuilder().icon(ContextCompat.getDrawable(this, R.drawable.ic_location_permission))
                    .title(getString(R.string.location_permission_title))
                    .message(getString(R.string.location_permission_message))
                    .action(getString(R.string.location_permission_allow), this::onAllowLocationClicked).build();
            locationPromptState.enable();
        } else
        if (locationGranted && storesAdapter.getStores().isEmpty() && selectedAdapter.getStores().isEmpty())
        {
            locationPromptState.disable();
        }
        // Both empty-list panels get the no-stores text but start hidden; updateButtons can show
        // them later.
        storesPanelState.createBuilder().icon((Drawable) null).title(getString(R.string.no_stores_title))
                .message(getString(R.string.no_stores_message)).build();
        storesPanelState.disable();
        selectedPanelState.createBuilder().icon((Drawable) null).title(getString(R.string.no_stores_title))
                .message(getString(R.string.no_stores_message)).build();
        selectedPanelState.disable();
        viewModel.getUpdateResult().observe(this, this::onLocationEnabled);
    }

    /**
     * Goes back and then clears the inherited locationCallback, the same closing steps
     * saveSelectedStores uses.
     */
    private void onCancelClicked(View view)
    {
        onBackPressed();
        locationCallback = null;
    }

    /**
     * Does nothing with an empty selection, which keeps saveSelectedStores' reads of the first
     * store in range.
     */
    private void onDoneClicked(View view)
    {
        if (selectedStoresAdapter.getItemCount() > 0)
        {
            saveSelectedStores();
        }
    }

    /**
     * The loading flag drives the empty-state visibility, and every loading update hides the
     * location prompt.
     */
    private void updateRaffleState(Boolean boolean1)
    {
        binding.setShowEmpty(boolean1.booleanValue());
        locationPromptState.disable();
    }

    private void onAllowLocationClicked(View view)
    {
        requestLocationPermissions();
        AnalyticsEventsKt.trackRaffleNameTap("Raffle_Tap Allow Button Location Services");
    }

    /**
     * Reads the first selected store, so a true result expects at least one store in the
     * selection.
     */
    private void onLocationEnabled(Boolean boolean1)
    {
        if (boolean1)
        {
            userDataStore.setLastSearch(selectedStoresAdapter.getStores().get(0).getId());
        }
    }

    /**
     * Asks for coarse and fine location together. RxPermissions emits true only when every
     * requested permission is granted, and that value goes straight into permissionSubject.
     * onDestroy disposes the subscription.
     */
    private void requestLocationPermissions()
    {
        locationSubscription = locationPermissions.request(new String[] {
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
        }).subscribe(permissionSubject, (Consumer<Throwable>) this::onError);
    }

    /**
     * This path keeps at most one pick. Checking a store when the strip is empty adds it; checking
     * one when the strip already holds stores removes the first and adds the new one, so [A] plus
     * B gives [B]. Unchecking removes the store. The subtitle count is then refreshed the same way
     * onCreate sets it.
     */
    @Override
    public void onStoreItemClick(View view, int i, TorvolioStore hibbettstore, boolean checked)
    {
        // Resets to the default text style; only the replace branch switches to the selected
        // style.
        updateTextAppearance(false);
        if (checked)
        {
            if (selectedStoresAdapter.getItemCount() < 1)
            {
                selectedStoresAdapter.addStore(hibbettstore);
            } else
            {
                updateTextAppearance(true);
                if (selectedStoresAdapter.getStores() != null && selectedStoresAdapter.getStores().size() > 0)
                {
                    MutableStoreListModel model = selectedStoresAdapter;
                    model.removeStore(model.getStores().get(0));
                    selectedStoresAdapter.addStore(hibbettstore);
                }
            }
        } else
        {
            selectedStoresAdapter.removeStore(hibbettstore);
        }
        selectedAdapter.toggleStore(selectedStores, hibbettstore);
        binding.setTitleRes(selectedStoresAdapter.getItemCount());
        // From here the position parameter is reused to hold the subtitle string id.
        if (binding.getTitleRes() == 1)
        {
            i = R.string.selected_stores_one;
        } else
        {
            i = R.string.selected_stores_other;
        }
        binding.subtitleText.setText(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code onSearchClicked uses; cancelled searches are ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK)
        {
            // Shows the picked place's address in the address field before its search starts.
            Place place = PlaceAutocomplete.getPlace(this, data);
            addressField.setText(place.getAddress().toString());
            // When a product id is set, it is passed along with the place; otherwise the place
            // alone is searched.
            if (productId != null)
            {
                viewModel.searchByPlaceAndTerm(place, productId);
            } else
            {
                viewModel.searchByPlace(place);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Dismisses the Play services dialog and disposes both subscriptions before the base
        // teardown.
        DialogUtils.dismissDialogs(playServicesDialog);
        RxUtils.disposeAll(locationSubscription, stateSubscription);
        super.onDestroy();
    }

    /**
     * A null list means no result: the prompt switches to the no-stores message and both counts
     * become 0. Otherwise stores with neither pickup flag go to storesAdapter and stores with both
     * flags go to selectedAdapter, each count goes to the binding, and updateButtons hides both
     * panels. For example, [both flags, no flags, BOPIS only] puts one store in each list and
     * leaves out the third.
     */
    public void showStores(List<TorvolioStore> list)
    {
        if (list == null)
        {
            locationPromptState.createBuilder().icon(ContextCompat.getDrawable(this, R.drawable.ic_no_stores))
                    .title(getString(R.string.no_stores_title))
                    .message(getString(R.string.no_stores_message)).build();
            locationPromptState.enable();
        } else
        {
            locationPromptState.disable();
        }
        if (list != null)
        {
            List<TorvolioStore> stores = filterStores(list, false);
            storesAdapter.setStores(stores);
            binding.setEmptyTextRes(stores.size());
            List<TorvolioStore> pickupStores = filterStores(list, true);
            selectedAdapter.setStores(pickupStores);
            if (productId != null)
            {
                selectedAdapter.setSelectable(true);
            }
            binding.setEmptyIconRes(pickupStores.size());
            updateButtons(list);
        } else
        {
            binding.setEmptyTextRes(0);
            binding.setEmptyIconRes(0);
        }
    }

    /**
     * Same steps as showStores, but fed by location-based search results instead of place
     * searches.
     */
    public void refreshStores(List<TorvolioStore> list)
    {
        if (list == null)
        {
            locationPromptState.createBuilder().icon(ContextCompat.getDrawable(this, R.drawable.ic_no_stores))
                    .title(getString(R.string.no_stores_title))
                    .message(getString(R.string.no_stores_message)).build();
            locationPromptState.enable();
        } else
        {
            locationPromptState.disable();
        }
        if (list != null)
        {
            List<TorvolioStore> stores = filterStores(list, false);
            storesAdapter.setStores(stores);
            binding.setEmptyTextRes(stores.size());
            List<TorvolioStore> pickupStores = filterStores(list, true);
            selectedAdapter.setStores(pickupStores);
            if (productId != null)
            {
                selectedAdapter.setSelectable(true);
            }
            binding.setEmptyIconRes(pickupStores.size());
            updateButtons(list);
        } else
        {
            binding.setEmptyTextRes(0);
            binding.setEmptyIconRes(0);
        }
    }

    // pickup set: stores with both BOPIS and ROPIS enabled; otherwise stores with neither
    private List<TorvolioStore> filterStores(List<TorvolioStore> list, boolean pickup)
    {
        List<TorvolioStore> filtered = new ArrayList<>();
        if (pickup)
        {
            for (TorvolioStore hibbettstore : list)
            {
                if (hibbettstore.getEnableBOPIS() && hibbettstore.getEnableROPIS())
                {
                    filtered.add(hibbettstore);
                }
            }
        } else
        {
            for (TorvolioStore hibbettstore1 : list)
            {
                if (!hibbettstore1.getEnableBOPIS() && !hibbettstore1.getEnableROPIS())
                {
                    filtered.add(hibbettstore1);
                }
            }
        }
        return filtered;
    }

    /**
     * Needs at least one selected store, which onDoneClicked guarantees, since every later step
     * uses the first one. The selection is returned under stores_selected, saved as the preferred
     * store, flagged by source screen, handed to the cart tracker and to saveToken, and then the
     * screen closes.
     */
    public void saveSelectedStores()
    {
        ArrayList<TorvolioStore> selection = new ArrayList<>();
        selection.addAll(selectedStoresAdapter.getStores());
        Intent intent = new Intent().putParcelableArrayListExtra("stores_selected", selection);
        setResult(RESULT_OK, intent);
        AnalyticsEventsKt.trackSaveSelectedLocation(selectedStoresAdapter.getStores());
        // Captured before setPreferredStore overwrites it below, so the pdp case can tell whether
        // a preferred store existed before this save.
        boolean hadPreferredStore;
        if (userDataStore != null && userDataStore.getPreferredStore() != null)
        {
            hadPreferredStore = true;
        } else
        {
            hadPreferredStore = false;
        }
        // The user update runs only for an authenticated user who has no last search yet.
        if (userDataStore != null && userDataStore.isAuthenticated() && userDataStore.getLastSearch() == null)
        {
            viewModel.updateUser(selectedStoresAdapter.getStores().get(0).getId());
        }
        if (userDataStore != null)
        {
            userDataStore.setPreferredStore(selectedStoresAdapter.getStores().get(0));
        }
        // Flags set depend on the screen that opened the picker
        if (sourceScreen != null)
        {
            // pdp turns marketing on only when there was no earlier preferred store; sms, shop and
            // category each turn on their own flag; any other source changes nothing.
            switch (sourceScreen)
            {
            case "pdp":
                if (!hadPreferredStore)
                {
                    userDataStore.setMarketingEnabled(true);
                }
                break;

            case "sms":
                userDataStore.setSmsEnabled(true);
                break;

            case "shop":
                userDataStore.setShopEnabled(true);
                break;

            case "category":
                userDataStore.setMarketingEnabled(true);
                break;

            default:
                break;
            }
        }
        storeTracker.setPreferredStore(selectedStoresAdapter.getStores().get(0));
        // A picker opened from the cart also sets the store as the cart's local store.
        if (fromCart)
        {
            storeTracker.setLocalStore(selectedStoresAdapter.getStores().get(0));
        }
        viewModel.saveToken(selectedStoresAdapter.getStores().get(0).getId());
        onBackPressed();
        locationCallback = null;
    }

    /**
     * Shows the error through the empty-state model with this activity as the action target, hides
     * both panels, and switches the location prompt to the no-stores message.
     */
    public void onError(Throwable throwable)
    {
        emptyStateBinding.showErrorWithAction(emptyStateBinding, getErrorMessage(throwable), this);
        storesPanelState.disable();
        selectedPanelState.disable();
        locationPromptState.createBuilder().icon(ContextCompat.getDrawable(this, R.drawable.ic_no_stores))
                .title(getString(R.string.no_stores_title))
                .message(getString(R.string.no_stores_message)).build();
        locationPromptState.enable();
    }

    /**
     * Null fixes are ignored. The first real fix starts one search, using the product id as the
     * term when one is set, and then stops updates, so each listening session searches once.
     */
    @Override
    public void onLocationChanged(Location location)
    {
        if (location != null)
        {
            if (productId != null)
            {
                viewModel.searchByLocationAndTerm(location, productId);
            } else
            {
                viewModel.searchByLocation(location);
            }
            stopLocationUpdates();
        }
    }

    /**
     * Only true values pass the filter, so a denied request changes nothing here. The scheduler
     * transformer is applied before subscribing, and the subscription is kept so onDestroy can
     * dispose it.
     */
    private void observePermission()
    {
        stateSubscription = permissionSubject.filter((Predicate<Boolean>) StoreSearchBaseActivity::isGranted)
                .compose(ObservableSchedulers.ioMainTransformer.get())
                .subscribe((Consumer<Boolean>) this::onPermissionGranted, (Consumer<Throwable>) this::onError);
    }

    private static boolean isGranted(Boolean boolean1)
        throws Exception
    {
        return boolean1;
    }

    private void onPermissionGranted(Boolean boolean1)
        throws Exception
    {
        startLocationListening();
    }

    /**
     * Before updates start, the empty state is shown and the prompt and both panels are hidden, so
     * earlier messages disappear while waiting for a fix.
     */
    @Override
    protected void startLocationUpdates()
    {
        binding.setShowEmpty(true);
        locationPromptState.disable();
        storesPanelState.disable();
        selectedPanelState.disable();
        super.startLocationUpdates();
    }

    /**
     * Title and subtitle always get the same style.
     */
    private void updateTextAppearance(boolean selected)
    {
        int style;
        if (selected)
        {
            style = R.style.StoreCountText_Selected;
        } else
        {
            style = R.style.StoreCountText_Default;
        }
        binding.subtitleText.setTextAppearance(this, style);
        binding.titleText.setTextAppearance(this, style);
    }

    /**
     * Opens the Places autocomplete overlay, limited to geocode results; the picked place returns
     * through onActivityResult. If building the intent throws a Play services exception, it is
     * logged and the tap does nothing more.
     */
    private void onSearchClicked(View view)
    {
        // Only SERVICE_VERSION_UPDATE_REQUIRED shows the update dialog; other results go on to the
        // launch attempt below.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)
        {
            showPlayServicesDialog();
            return;
        }
        try
        {
            startActivityForResult((new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)).setFilter((new AutocompleteFilter.Builder()).setTypeFilter(AutocompleteFilter.TYPE_FILTER_GEOCODE).build()).build(this), 1001);
        }
        catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException exception)
        {
            logError(exception);
        }
    }

    /**
     * Reuses one dialog and shows it only when it is not already visible, so repeated taps do not
     * stack dialogs.
     */
    private void showPlayServicesDialog()
    {
        if (playServicesDialog == null)
        {
            playServicesDialog = new AlertDialog.Builder(this).setMessage(getString(R.string.play_services_update_message))
                    .setPositiveButton(R.string.play_services_update, this::onSettingsClicked)
                    .setNegativeButton(R.string.cancel, StoreSearchBaseActivity::onDialogNegative).create();
        }
        if (!playServicesDialog.isShowing())
        {
            playServicesDialog.show();
        }
    }

    /**
     * The positive button opens settings through the injected navigator.
     */
    private void onSettingsClicked(DialogInterface dialog, int which)
    {
        navigator.withContext(this).openSettings();
    }

    private static void onDialogNegative(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    /**
     * Both panels are shown only for a null list and hidden otherwise; the location prompt is
     * hidden either way.
     */
    private void updateButtons(List<TorvolioStore> list)
    {
        boolean showStoresPanel = list == null;
        boolean showSelectedPanel = list == null;
        if (!showStoresPanel)
        {
            storesPanelState.disable();
        } else
        {
            storesPanelState.enable();
        }
        if (!showSelectedPanel)
        {
            selectedPanelState.disable();
        } else
        {
            selectedPanelState.enable();
        }
        locationPromptState.disable();
    }

}
