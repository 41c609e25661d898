/*
 * Shows stores near the user's location or near a searched place, both as a numbered list and as
 * numbered map markers, and lets the user set a preferred store, call a store or get directions. A
 * point comes either from one location fix, taken after permissions are granted, or from the place
 * autocomplete screen through onActivityResult. Both paths ask the view model to load stores,
 * reset the map and drop a marker on the point. The view model's LiveData then feeds showStores,
 * which fills the adapter, adds markers and zooms so every collected point fits. The MapView has
 * its lifecycle calls forwarded by hand, and its saved state travels in a nested bundle.
 */
package com.torvolio.android.navigation.account.storefinder

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.compat.AutocompleteFilter
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete
import com.torvolio.android.analytics.ContentsquareTracker
import com.torvolio.android.analytics.SdkInitializer
import com.torvolio.android.api.entities.stores.TorvolioStore
import com.torvolio.android.base.navigation.ShopNavigator
import com.torvolio.android.base.utils.DirectionsIntents
import com.torvolio.android.base.utils.IntentUtils
import com.torvolio.android.base.utils.ItemClickListener2
import com.torvolio.android.base.utils.StoreActionListener
import com.torvolio.android.base.utils.DialogUtils
import com.torvolio.android.base.utils.decoration.DividerDecoration
import com.torvolio.android.core.StringUtils
import com.torvolio.android.core.RxUtils.disposeAll
import com.torvolio.android.databinding.model.IconButtonViewModel
import com.torvolio.android.databinding.model.MessageViewModel
import com.torvolio.android.databinding.model.NavigationViewModel
import com.torvolio.android.databinding.model.RecyclerViewModel
import com.torvolio.android.navigation.R
import com.torvolio.android.navigation.binding.NavigationMapBinding
import com.torvolio.android.navigation.account.storefinder.adapter.StoreFinderAdapter
import com.torvolio.android.navigation.tabs.MarkerIcons
import com.torvolio.android.pcf.core.environment.ObservableSchedulers
import com.torvolio.android.raffle.store.ui.LocationActivity
import com.torvolio.android.raffle.store.ui.StoreItemViewModel
import timber.log.Timber
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.androidannotations.annotations.EActivity

/**
 * Acts as its own map-ready callback, store action listener and list item click listener.
 */
@EActivity
open class StoreFinderActivity : LocationActivity<NavigationMapBinding>(), OnMapReadyCallback, StoreActionListener, ItemClickListener2<Any> {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            StoreFinderActivity_.builder(context).start()
        }
    }

    /**
     * Built on the first Play services update prompt and reused afterwards. It is dismissed in
     * onDestroy.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Both subscriptions are disposed together in onDestroy.
     */
    private var permissionDisposable: io.reactivex.disposables.Disposable? = null
    private var stateDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Created in checkLocationPermission. requestLocationPermission does nothing while it is null.
     */
    private var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions? = null
    /**
     * Receives the result of the initial permission check and of each permission request.
     * observePermissionState starts location updates only on true values.
     */
    private val permissionSubject = com.jakewharton.rxrelay2.PublishRelay.create<Boolean>()

    @Inject internal lateinit var toolbarConfig: NavigationViewModel
    @Inject internal lateinit var snackbarConfig: MessageViewModel
    @Inject internal lateinit var emptyViewConfig: IconButtonViewModel
    @Inject internal lateinit var noNearbyStoresEmptyViewConfig: IconButtonViewModel
    @Inject internal lateinit var storesRvConfig: RecyclerViewModel
    @Inject internal lateinit var searchConfig: StoreItemViewModel
    @Inject internal lateinit var factory: ViewModelProvider.Factory
    @Inject internal lateinit var launcher: ShopNavigator
    @Inject internal lateinit var linearLayoutManager: LinearLayoutManager
    @Inject internal lateinit var storeFinderAdapter: StoreFinderAdapter
    @Inject internal lateinit var itemDecoration: DividerDecoration


    /**
     * These three values are set in setupViews and passed to newLatLngBounds in zoomToStores.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var mapPadding: Int = 0

    private var googleMap: GoogleMap? = null
    private var selectedStore: TorvolioStore? = null
    /**
     * Empty when the last tapped store was already the user's store, meaning the preferred store
     * is being cleared rather than set.
     */
    private var selectedStoreId: String = ""
    private var currentLocation: Location? = null

    /**
     * Recreated by clearMap. Because it is lateinit, clearMap must run before showCurrentLocation
     * or addStoreMarkers includes a point. It collects the user point and the store points so
     * zoomToStores can frame them all.
     */
    private lateinit var latLngBoundsBuilder: LatLngBounds.Builder

    override fun getLayoutId() = R.layout.activity_store_finder

    /**
     * Taken from ViewModelProviders with the injected factory, so the same instance survives
     * configuration changes of this activity.
     */
    private lateinit var viewModel: StoreFinderViewModel

    override fun setupDependencies() {
        AndroidInjection.inject(this)
    }


    /**
     * Routes the generic list click to the store-typed handler.
     */
    override fun onItemClick(view: View?, i: Int, item: Any?) {
        // This throws unless item is a non-null TorvolioStore.
        onStoreItemClicked(view, i, item as TorvolioStore)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, factory).get(StoreFinderViewModel::class.java)

        trackScreenView()

        // Configs are built before they are bound, and the observers are attached before
        // permission checks can trigger location work.
        setupViews()
        bindViewConfigs()
        observeViewModel()
        checkLocationPermission()
        observePermissionState()

        // Creates the MapView from any saved state and requests the map, so onMapReady arrives
        // later.
        restoreUpdatingState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Uses the same key that restoreUpdatingState reads, and reuses a nested bundle if one is
        // already present.
        var mapViewBundle: Bundle? = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        // A failure is only logged, so the rest of the instance state is still saved.
        try {
            binding.mapView.onSaveInstanceState(mapViewBundle)
        }
        catch (e: Exception) {
            Timber.d(e.message, "Map is not ready!")
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused before the activity's own pause runs, mirroring the order in onResume.
        binding.mapView.onPause()
        super.onPause()
    }

    private fun trackScreenView() {
        SdkInitializer.trackScreen("Store_Finder")
        ContentsquareTracker.sendScreenView("Store_Finder")
    }

    private fun setupViews() {
        toolbarConfig.builder()
                .title(getString(R.string.store_finder))
                .navigationClickListener {
                    onBackPressed()
                    // Also drops the location callback held by the base activity when leaving
                    // through the toolbar.
                    locationCallback = null
                }.build()

        searchConfig.setClickListener {
            // Tapping the search field opens the place autocomplete flow, or the Play services
            // update prompt.
            showLocationServicesDialog()
        }

        storesRvConfig.createBuilder(storeFinderAdapter, linearLayoutManager)
                .withItemDecoration(itemDecoration)
                .build()

        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        // Padding is 20% of screen width. On a 1080px-wide screen that gives 216px around the
        // framed points.
        mapPadding = (screenWidth * 0.2).toInt()
    }

    private fun bindViewConfigs() {
        binding.setViewModel(toolbarConfig)
        binding.setStoreListModel(snackbarConfig)
        binding.setSelectedStoreModel(emptyViewConfig)
        binding.setNearbyStoreModel(noNearbyStoresEmptyViewConfig)
        binding.setRaffleStoreModel(searchConfig)
        binding.setListAdapter(storesRvConfig)
    }

    private fun observeViewModel() {
        with(viewModel) {
            stores().observe(this@StoreFinderActivity, Observer { stores -> showStores(stores) })
            refreshedStores().observe(this@StoreFinderActivity, Observer { stores -> showStores(stores) })
            // Whatever the value, the permission empty view is hidden once the view model reports
            // location state.
            locationEnabled().observe(this@StoreFinderActivity, Observer { enabled ->
                binding.setExpanded(enabled)
                emptyViewConfig.disable()
            })
            preferredStoreSet().observe(this@StoreFinderActivity, Observer { isPreferredStoreSet ->
                if (isPreferredStoreSet) {
                    updatePreferredStore(selectedStore)
                    updateStores(storeFinderAdapter.items)
                    // The alternate title is used only when a new store was chosen, not when the
                    // preferred store was cleared.
                    binding.setUseAlternateTitle(selectedStoreId.isNotEmpty())
                    binding.setCardVisible(true)
                    // Hide the confirmation again after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({ binding.setCardVisible(false) }, 1500L)
                }
            })
            errors().observe(this@StoreFinderActivity, Observer { error -> showError(error) })
        }
    }

    private fun checkLocationPermission() {
        rxPermissions = com.tbruyelle.rxpermissions2.RxPermissions(this)
        // Counts as granted only when both fine and coarse location are already granted.
        var result = rxPermissions != null
                && rxPermissions!!.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && rxPermissions!!.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissionSubject.accept(result)
        if (!result) {
            // Without permission, the empty view offers an action that asks for both permissions.
            emptyViewConfig.createBuilder()
                    .icon(ContextCompat.getDrawable(this, R.drawable.ic_location_permission))
                    .title(getString(R.string.location_permission_title))
                    .message(getString(R.string.location_permission_message))
                    .action(getString(R.string.enable_location)) { requestLocationPermission() }
                    .build()

            emptyViewConfig.enable()
        }
        else {
            emptyViewConfig.disable()
        }
    }

    private fun requestLocationPermission() {
        // RxPermissions emits one combined boolean, true only if every requested permission is
        // granted. That value goes straight into permissionSubject.
        permissionDisposable = rxPermissions?.let { permission ->
            permission
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)?.subscribe(permissionSubject, Consumer<Throwable> { error -> showError(error) })
        }
    }

    private fun observePermissionState() {
        // Start location updates once the permissions are granted
        stateDisposable = permissionSubject.filter(Predicate<Boolean> { granted -> granted })
                .compose(ObservableSchedulers.ioMainTransformer.applySchedulers())
                .subscribe(Consumer<Boolean> { startLocationUpdates() }, Consumer<Throwable> { error -> showError(error) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code used to launch place autocomplete in
        // showLocationServicesDialog.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val place = PlaceAutocomplete.getPlace(this, data)
            searchConfig.setText(place.address.toString())
            // Stores are loaded for the picked place, and the map is reset and centred on it, much
            // as for a location fix.
            viewModel.loadStores(place.latLng.latitude.toString(), place.latLng.longitude.toString())
            clearMap()
            showCurrentLocation(place.latLng)
        }
    }

    override fun onDestroy() {
        // Dialog and subscriptions are released before the MapView is destroyed and before
        // super.onDestroy.
        DialogUtils.dismissAlertDialogs(alertDialog)
        disposeAll(permissionDisposable, stateDisposable)
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    private fun showStores(stores: List<TorvolioStore>?) {

        // Both a null list and an empty list show the no-stores empty view. The map keeps whatever
        // markers it already has.
        if (stores.isNullOrEmpty()) {
            noNearbyStoresEmptyViewConfig.createBuilder()
                    .icon(ContextCompat.getDrawable(this, R.drawable.ic_no_stores))
                    .title(getString(R.string.no_stores_found))
                    .message(getString(R.string.no_stores_found_message))
                    .build()

            noNearbyStoresEmptyViewConfig.enable()
        }
        else {
            noNearbyStoresEmptyViewConfig.disable()
            // The adapter and the markers get the same list, so marker numbers match list order.
            storeFinderAdapter.setItems(stores)
            addStoreMarkers(stores)
        }
    }

    /**
     * Any error shows a snackbar message and replaces the main empty view with the no-stores
     * state.
     */
    fun showError(error: Throwable) {
        snackbarConfig.showErrorWithAction(snackbarConfig, getErrorMessage(error), this)
        emptyViewConfig.createBuilder()
                .icon(ContextCompat.getDrawable(this, R.drawable.ic_no_stores))
                .title(getString(R.string.no_stores_found))
                .message(getString(R.string.no_stores_found_message))
                .build()

        emptyViewConfig.enable()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Zoom cannot go below level 6, which keeps the camera from pulling out wider than
        // regional.
        map.setMinZoomPreference(6f)
        map.setBuildingsEnabled(true)

        map.uiSettings.apply {
            setZoomGesturesEnabled(true)
            setScrollGesturesEnabled(true)
            setCompassEnabled(true)
            setMapToolbarEnabled(false)
            // The built-in my-location button is turned off, and the user position is drawn as a
            // custom marker instead.
            setMyLocationButtonEnabled(false)
        }

        // Clearing here also creates latLngBoundsBuilder for the first time.
        clearMap()
    }

    override fun onLocationChanged(location: Location) {
        // Loads stores for this fix, resets the map to show only this point, then stops updates,
        // so one fix per start is used.
        viewModel.loadStores(location.latitude.toString(), location.longitude.toString())
        currentLocation = location
        clearMap()
        showCurrentLocation(LatLng(location.latitude, location.longitude))
        stopLocationUpdates()
    }

    override fun onLocationUpdatesStarted() {
        // Expands the layout and hides the permission empty view as soon as updates begin, before
        // any fix arrives.
        binding.setExpanded(true)
        emptyViewConfig.disable()
        super.onLocationUpdatesStarted()
    }

    private fun showLocationServicesDialog() {
        val api = GoogleApiAvailability.getInstance()
        val status = api.isGooglePlayServicesAvailable(this)
        // Only an outdated Play services install gets the update prompt. Every other status tries
        // to open autocomplete.
        if (status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            showLocationServicesDialogPrompt()
        }
        else {
            try {
                // The overlay is limited to geocoding results, and its result returns to
                // onActivityResult with code 1001.
                val intent = PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                        .setFilter(AutocompleteFilter.Builder()
                                .setTypeFilter(AutocompleteFilter.TYPE_FILTER_GEOCODE)
                                .build())
                        .build(this)
                startActivityForResult(intent, 1001)
            }
            catch (e: GooglePlayServicesRepairableException) {
                // Both Play services failures are only logged, and the search simply does not
                // open.
                logError(e)
            }
            catch (e: GooglePlayServicesNotAvailableException) {
                logError(e)
            }
        }
    }

    private fun restoreUpdatingState(savedInstanceState: Bundle?) {
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")
        }
        // A null bundle on first launch creates the map with no saved state.
        binding.mapView.onCreate(mapViewBundle)
        binding.mapView.getMapAsync(this)
    }

    private fun showCurrentLocation(lng: LatLng) {
        // Does nothing until onMapReady has stored the map, so a point that arrives earlier gets
        // no marker and no bounds entry.
        googleMap?.run {
            val markerOptions = MarkerOptions()
                    .apply {
                        position(lng)
                        icon(MarkerIcons.fromDrawable(this@StoreFinderActivity, R.drawable.ic_current_location))
                    }

            addMarker(markerOptions)

            latLngBoundsBuilder.include(lng)
            // Moves the camera without animation. zoomToStores later animates to fit the stores.
            moveCamera(CameraUpdateFactory.newLatLng(lng))
        }

    }

    private fun addStoreMarkers(stores: List<TorvolioStore>) {

        var index = 0
        for (store in stores) {
            val lng = LatLng(store.coordinate.latitude, store.coordinate.longitude)

            // Markers are numbered from 1 in list order
            val storeCount = ++index

            googleMap?.addMarker(createStoreMarker(lng, storeCount))
            latLngBoundsBuilder.include(lng)
        }
        // Bounds include the user point only when showCurrentLocation ran after the last clearMap.
        zoomToStores()
    }

    /**
     * The marker is fixed in place and stands upright instead of lying flat on the map.
     */
    private fun createStoreMarker(lng: LatLng, storeCount: Int): MarkerOptions {
        return MarkerOptions()
                .position(lng)
                .draggable(false)
                .flat(false)
                .icon(createMarkerIcon(storeCount))
                .position(lng)
    }

    private fun createMarkerIcon(storeCount: Int): BitmapDescriptor {
        val markerWrapper = layoutInflater.inflate(R.layout.custom_store_marker, null)
        val markerText = markerWrapper.findViewById<View>(R.id.store_number) as TextView
        markerText.text = storeCount.toString()
        // makeMeasureSpec(0, 0) is size 0 with UNSPECIFIED mode, so the layout measures to its
        // natural size before being drawn.
        markerWrapper.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
        markerWrapper.layout(0, 0, markerWrapper.measuredWidth, markerWrapper.measuredHeight)
        // A new ARGB_8888 bitmap is drawn for every marker, holding the inflated layout with its
        // number.
        val bitmap = Bitmap.createBitmap(markerWrapper.measuredWidth, markerWrapper.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        markerWrapper.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }


    private fun zoomToStores() {
        val bounds = latLngBoundsBuilder.build()
        // Passing explicit width and height lets the bounds update be built even before the map
        // view has been laid out.
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, screenWidth, screenHeight, mapPadding)
        googleMap?.animateCamera(cu)
    }

    private fun clearMap() {
        // A fresh builder drops points from previous searches before the map markers are cleared.
        latLngBoundsBuilder = LatLngBounds.Builder()
        googleMap?.clear()
    }

    private fun showLocationServicesDialogPrompt() {
        // The dialog is built once and kept. Its positive button opens the Play Store through the
        // navigator.
        if (alertDialog == null) {
            alertDialog = AlertDialog.Builder(this)
                    .setMessage(getString(R.string.google_play_services_update_required))
                    .setPositiveButton(R.string.update, { di, i -> launcher.from(this).openPlayStore() })
                    .setNegativeButton(R.string.cancel, { dialog, _id -> dialog.dismiss() })
                    .create()
        }

        // Shows the dialog only if it is not already showing, so repeated taps do not stack it.
        alertDialog?.takeIf { !alertDialog!!.isShowing }?.let { alertDialog?.show() }
    }

    override fun onStoreClicked(item: TorvolioStore) {
        // Passes the whole current list along with the tapped store so the view model can work out
        // the selection within it.
        viewModel.selectStore(storeFinderAdapter.items, item)
    }

    override fun onStoreClickedAt(item: TorvolioStore, position: Int) {
        // Tapping the current preferred store clears it (empty id, null store), and tapping any
        // other store selects it.
        selectedStoreId = if (item.myStore) "" else item.id

        selectedStore = if (item.myStore) null else item

        viewModel.updateMyStore(selectedStoreId)
    }

    override fun onStoreCallClicked(item: TorvolioStore) {
        val storePhoneNumber = item.getStorePhoneNumber()
        // Dials only when a number is present. The let therefore always produces an Intent here.
        if (StringUtils.isNotNullOrEmpty(storePhoneNumber)) {
            startActivity(storePhoneNumber?.let { IntentUtils.dialIntent(it) })
        }
    }

    override fun onStoreMapClicked(item: TorvolioStore) {
        // Opens directions to the store through the intent helper.
        startActivity(DirectionsIntents.forStore(item))
    }

    fun onStoreItemClicked(view: View?, i: Int, item: TorvolioStore) {

    }

}
