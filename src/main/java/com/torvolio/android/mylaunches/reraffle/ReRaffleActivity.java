/*
 * Shows a raffle registration for one raffle and lets the user request a re-raffle, share the
 * product image and browse recommended products. onCreate sets up the toolbar and store list,
 * wires the action button, then subscribes to the view model's live data. Each emission goes to a
 * binder such as bindProduct, showLoyaltyCard or showRecommendedProducts. The click handlers and
 * observers share four pieces of state: the bound product, the chosen store id, the share file and
 * a pending-share flag. A re-raffle needs both a registration and a chosen store, and a successful
 * response schedules a refresh that rebinds the product.
 */
package com.torvolio.android.mylaunches.reraffle;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.RaffleRecommendation;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleOutcome;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ReRaffleResponse;
import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.NavTab;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.EasternTimeConverter;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.ItemLongClickListener;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.mylaunches.R;

import com.torvolio.android.mylaunches.binding.LaunchProductCardBinding;
import com.torvolio.android.mylaunches.binding.LaunchProductItemBinding;
import com.torvolio.android.mylaunches.binding.ReRaffleDetailBinding;
import com.torvolio.android.mylaunches.binding.TabbedContentBinding;
import com.torvolio.android.mylaunches.reraffle.adapters.StoreListAdapter;
import com.torvolio.android.pcf.base.models.ImageResource;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.pcf.formatting.ImageLookupKt;
import com.torvolio.android.raffle.lostconfirmation.adapter.ProductPagerAdapter;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjection;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.threeten.bp.chrono.ChronoZonedDateTime;

public class ReRaffleActivity extends BaseActivity<ReRaffleDetailBinding> implements ItemLongClickListener, ItemClickListener2 {

  public static final Companion Companion = new Companion(null);

  public CloseNavigationViewModel toolbarConfig;
  public MessageViewModel snackbar;
  public RecyclerViewModel storesRvConfig;
  public StoreListAdapter storeLocationAdapter;
  public ShopNavigator launcher;
  public Picasso picasso;
  public ReRaffleViewModel vm;

  /**
   * Read through getRaffleId, which throws until this is set; it keys the refreshes, the re-raffle
   * request and the recommendation load.
   */
  public String raffleId;
  /**
   * Last product passed to bindProduct; the action button and the share text read it, and it stays
   * null until the first product arrives.
   */
  private LaunchProduct launchProduct;
  /**
   * Latest file emitted by the view model's share-file live data; shareProduct sends it once it is
   * non-null.
   */
  private File shareFile;

  /**
   * Set when a share is asked for before any file exists, so the file's arrival can finish that
   * share.
   */
  private boolean shareRequested;
  /**
   * Store sent with a re-raffle request; a list tap sets it, and bindProduct sets it when exactly
   * one store is registered.
   */
  private String selectedStoreId;

  /**
   * Assumes every long-clicked item is a TorvolioShortProduct; any other type fails the cast.
   */
  @Override
  public void onItemLongClick(View v, int position, Object item) {
    this.openProduct(v, position, (TorvolioShortProduct) item);
  }
  /**
   * Assumes every clicked item is a TorvolioRaffleRegisteredStore; any other type fails the cast.
   */
  @Override
  public void onItemClick(View v, int position, Object item) {
    this.selectStore(v, position, (TorvolioRaffleRegisteredStore) item);
  }

  /**
   * Each getter in this group returns its field or throws an uninitialized-property exception
   * naming it. Every field must therefore be set, as ReRaffleActivityInjector does, before its
   * getter is first used.
   */
  public final CloseNavigationViewModel getToolbarConfig() {
    CloseNavigationViewModel closeNavigationViewModel = this.toolbarConfig;
    if (closeNavigationViewModel != null) {
      return closeNavigationViewModel;
    }
    Intrinsics.throwUninitializedPropertyAccessException("toolbarConfig");
    throw null;
  }



  public final MessageViewModel getSnackbar() {
    MessageViewModel messageViewModel = this.snackbar;
    if (messageViewModel != null) {
      return messageViewModel;
    }
    Intrinsics.throwUninitializedPropertyAccessException("snackbar");
    throw null;
  }



  public final RecyclerViewModel getStoresRvConfig() {
    RecyclerViewModel recyclerViewModel = this.storesRvConfig;
    if (recyclerViewModel != null) {
      return recyclerViewModel;
    }
    Intrinsics.throwUninitializedPropertyAccessException("storesRvConfig");
    throw null;
  }



  public final StoreListAdapter getStoreLocationAdapter() {
    StoreListAdapter storeListAdapter = this.storeLocationAdapter;
    if (storeListAdapter != null) {
      return storeListAdapter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("storeLocationAdapter");
    throw null;
  }



  public final ShopNavigator getLauncher() {
    ShopNavigator shopNavigator = this.launcher;
    if (shopNavigator != null) {
      return shopNavigator;
    }
    Intrinsics.throwUninitializedPropertyAccessException("launcher");
    throw null;
  }



  public final Picasso getPicasso() {
    Picasso picassoInstance = this.picasso;
    if (picassoInstance != null) {
      return picassoInstance;
    }
    Intrinsics.throwUninitializedPropertyAccessException("picasso");
    throw null;
  }



  public final ReRaffleViewModel getViewModel() {
    ReRaffleViewModel reRaffleViewModel = this.vm;
    if (reRaffleViewModel != null) {
      return reRaffleViewModel;
    }
    Intrinsics.throwUninitializedPropertyAccessException("vm");
    throw null;
  }



  public final String getRaffleId() {
    String raffleId = this.raffleId;
    if (raffleId != null) {
      return raffleId;
    }
    Intrinsics.throwUninitializedPropertyAccessException("raffleId");
    throw null;
  }



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final ReRaffleActivity reRaffleActivity = this;
    // The toolbar's main click shares the product and its back click acts like the system back;
    // both lambdas call static helpers with the captured activity.
    getToolbarConfig().createBuilder()
        .setClickListener((v) -> onShareClicked(reRaffleActivity, v))
        .setBackClickListener((v) -> onBackClicked(reRaffleActivity, v))
        .setIcon(R.drawable.shareIcon)
        .setTitle(getString(R.string.reRaffleTitle))
        .build();
    // The store list scrolls vertically, not reversed, and uses the injected adapter.
    getStoresRvConfig().createBuilder(getStoreLocationAdapter(), new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)).build();

    setupViews();
    // Comes after setupViews because it also starts the first refresh and the recommendation load,
    // whose results are written into the views.
    observeViewModel();
  }
  private static final void onShareClicked(ReRaffleActivity activity, View view) {
    activity.shareProduct();
  }
  private static final void onBackClicked(ReRaffleActivity activity, View view) {
    activity.onBackPressed();
  }
  private final void setupViews() {
    ReRaffleDetailBinding binding = this.binding;
    binding.setProductInfo(getToolbarConfig());
    binding.setProductDetails(getStoresRvConfig());
    binding.setToolbarState(getSnackbar());
    // Starts false; a re-raffle submit or a WON outcome sets it to true.
    binding.setLoggedIn(false);
    // The share image is loaded through Glide from a drawable resource id boxed as an Integer.
    Glide.with((FragmentActivity) this).asDrawable().load(Integer.valueOf(R.drawable.shareImage)).into(binding.shareImage);
    final ReRaffleActivity activity = this;
    binding.raffleButton.setOnClickListener((v) -> onActionButtonClick(activity, v));
  }
  private static final void onActionButtonClick(ReRaffleActivity activity, View view) {
    LaunchProduct launchProduct = activity.launchProduct;
    if (launchProduct == null) {
      return;
    }
    // With no outcome yet the button submits a re-raffle; once any outcome exists it navigates to
    // the home tab instead.
    if (launchProduct.getReraffleOutcome() == null) {
      RaffleRegistration registration = launchProduct.getRegistration();
      // Without a chosen store, from a tap or the single-store preselect in bindProduct, the tap
      // does nothing.
      if (registration != null && activity.selectedStoreId != null) {
        ReRaffleDetailBinding binding = activity.binding;
        binding.setLoggedIn(true);
        // Shown while the request runs; bindProduct, showError and a failed response hide it
        // again.
        binding.contentLayout.setVisibility(View.VISIBLE);
        ReRaffleViewModel viewModel = activity.getViewModel();
        String raffleId = activity.getRaffleId();
        String storeId = activity.selectedStoreId;
        String itemSize = registration.getSize();
        // A registration with no size sends an empty string, so reRaffle never gets null.
        if (itemSize == null) {
          itemSize = "";
        }
        viewModel.reRaffle(raffleId, storeId, itemSize);
      }
    } else {
      activity.getLauncher().withContext(activity).navigateTo(NavTab.HOME);
    }
  }
  private final void showLoyaltyCard(Loyalty loyalty) {
    String encodedBarcode;
    String cardBarCode = loyalty.getCardBarCode();
    // A null or empty barcode leaves the loyalty card unbound and the barcode image untouched.
    boolean hasBarcode = true;
    if (cardBarCode == null || cardBarCode.length() <= 0) {
      hasBarcode = false;
    }
    if (!hasBarcode) {
      return;
    }

    this.binding.setLoyalty(loyalty);
    String cardBarcodeString = loyalty.getCardBarCode();
    if (cardBarcodeString == null) {
      encodedBarcode = null;
    } else {
      // When there is no comma, indexOf gives -1, so the start index is 0 and the whole string is
      // decoded. For "x,AB" the start index is 2, which leaves "AB".
      String cardBarCode2 = loyalty.getCardBarCode();
      // Decode the Base64 payload that follows the first comma
      encodedBarcode = cardBarcodeString.substring(cardBarCode2 == null ? 0 : StringsKt.indexOf((CharSequence) cardBarCode2, ",", 0, false) + 1);
    }
    // Malformed input makes decode throw, and undecodable image bytes give a null bitmap.
    byte[] barCodeBytes = Base64.decode(encodedBarcode, Base64.DEFAULT);
    Bitmap decoded = BitmapFactory.decodeByteArray(barCodeBytes, 0, barCodeBytes.length);
    this.binding.youMayLike.barcode.setImageBitmap(decoded);

  }
  @Override
  protected int getLayoutId() {
    return R.layout.activity_re_raffle;
  }
  @Override
  protected void setupDependencies() {
    AndroidInjection.inject(this);
  }
  private final void observeViewModel() {
    ReRaffleViewModel viewModel = getViewModel();
    // Null products are dropped, so only a real product reaches bindProduct.
    viewModel.getProduct().observe(this, (v) -> onProductLoaded(this, v));
    ReRaffleViewModel viewModel2 = getViewModel();
    viewModel2.getErrors().observe(this, (v) -> onError(this, v));


    viewModel2.getLoading().observe(this, (v) -> onLoadingChanged(this, v));
    viewModel2.getLoyalty().observe(this, (v) -> onLoyaltyLoaded(this, v));
    viewModel2.getRecommendation().observe(this, (v) -> onRecommendationLoaded(this, v));
    viewModel2.getShareFile().observe(this, (v) -> onShareFileReady(this, v));
    // The captured viewModel2 lets a successful response schedule the next refresh.
    viewModel2.getReRaffleResponse().observe(this, (v) -> onReRaffleResponse(viewModel2, this, v));
    // Requests the first refresh of the raffle. After a successful re-raffle, onReRaffleResponse
    // asks for another one with true and 3L.
    ReRaffleViewModel.scheduleRefresh$default(viewModel2, getRaffleId(), false, 0L, 6, (Object) null);
    viewModel2.observeErrors();
    viewModel2.loadRecommendation(getRaffleId());
  }
  private static final void onReRaffleResponse(ReRaffleViewModel viewModel, ReRaffleActivity activity, ReRaffleResponse it) {
    // Code 0 counts as success: the scheduled refresh reloads the product, and its new outcome
    // rebinds the screen through onProductLoaded.
    if(it.getCode() == 0) {
      viewModel.scheduleRefresh(activity.getRaffleId(), true, 3L);
    } else {
      // Any other code hides the content layout and resets the product card through updateStatusUi
      // with a null product.
      activity.binding.contentLayout.setVisibility(View.GONE);
      activity.updateStatusUi(null, it.getMessage());
    }
  }
  private static final void onProductLoaded(ReRaffleActivity activity, LaunchProduct it) {
    if (it != null) {
      activity.bindProduct(it);
    }
  }
  private static final void onError(ReRaffleActivity activity, Throwable it) {
    activity.showError(it);
  }
  private static final void onLoadingChanged(ReRaffleActivity activity, Boolean it) {
    activity.binding.setLoading(it);
  }
  private static final void onLoyaltyLoaded(ReRaffleActivity activity, Loyalty it) {
    if(it != null) {
      // Only a non-null barcode gets through here; showLoyaltyCard also rejects an empty one.
      if(it.getCardBarCode() != null) {
        activity.showLoyaltyCard(it);
      }
    }
  }
  private static final void onRecommendationLoaded(ReRaffleActivity activity, RaffleRecommendation it) {
    List<TorvolioShortProduct> products = it.getProducts();
    if (products != null) {
      activity.showRecommendedProducts(products);
    }
  }
  private static final void onShareFileReady(ReRaffleActivity activity, File file) {
    // The newest file is kept either way, but a waiting share goes ahead only when the file exists
    // on disk.
    activity.shareFile = file;
    boolean fileExists = true;
    if (file == null || !file.exists()) {
      fileExists = false;
    }
    // Clearing the flag first means one request gives one share, even if the file is emitted again
    // later.
    if (fileExists && activity.shareRequested) {
      activity.shareRequested = false;
      activity.shareProduct();
    }
  }
  private final void showRecommendedProducts(List<TorvolioShortProduct> list) {
    // Passing this as the listener sends long clicks on recommended products to onItemLongClick
    // and then openProduct.
    ProductPagerAdapter productPagerAdapter = new ProductPagerAdapter(getPicasso(), list, this);
    TabbedContentBinding tabbedContentBinding = this.binding.productHeader;
    tabbedContentBinding.viewPager.setAdapter(productPagerAdapter);
    // Binds the tabs to the pager, so each recommended product page gets a tab.
    tabbedContentBinding.tabLayout.setupWithViewPager(tabbedContentBinding.viewPager);
  }
  private final void showError(Throwable th) {
    this.binding.contentLayout.setVisibility(View.GONE);
    // The snackbar shows the text that getErrorMessage gives for the throwable.
    MessageViewModel.showError(getSnackbar(), getErrorMessage(th));
  }
  private final void shareProduct() {
    // The first request with no file asks the view model to build one. The file's arrival calls
    // back here through onShareFileReady, and this branch then sends the intent.
    if (this.shareFile != null) {
      this.shareRequested = false;
      // The authority is the package name plus ".fileprovider", and FileProvider resolves the file
      // only under an authority it is registered with.
      Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), Intrinsics.stringPlus(getApplicationContext().getPackageName(), (Object) ".fileprovider"), this.shareFile);
      Intent intent = new Intent("android.intent.action.SEND");
      Resources resources = getResources();
      LaunchProduct launchProduct = this.launchProduct;
      // A null product puts a null name into the share text.
      String productName = launchProduct == null ? null : launchProduct.getName();
      intent.putExtra("android.intent.extra.TEXT", resources.getString(R.string.shareText, productName));
      // setFlags replaces every flag, so it must come before addFlags.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The read grant lets the receiving app open the content URI it gets in the stream extra.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.putExtra("android.intent.extra.STREAM", (Parcelable) imageUri);
      intent.setType("image/*");
      startActivity(Intent.createChooser(intent, getResources().getString(R.string.shareChooserTitle)));
    } else {
      // The image is rendered into the app cache dir; shareRequested makes onShareFileReady call
      // back here once the file exists.
      this.shareRequested = true;
      getViewModel().shareProductImage(this.launchProduct, getApplicationContext().getCacheDir());
    }
  }
  private final void bindProduct(LaunchProduct launchProduct) {
    this.launchProduct = launchProduct;
    ReRaffleDetailBinding binding = this.binding;
    binding.contentLayout.setVisibility(View.GONE);
    // The status texts are reset from the outcome before the product fields are bound; the message
    // argument is null because product binding has none.
    updateStatusUi(launchProduct, (String) null);
    binding.setLaunchProduct(launchProduct);
    binding.setSubtitle(getViewModel().getUserIdOrDash());
    String imageId = null;
    if (launchProduct.getImageResources() != null) {
      Map<String, List<PCFImageResource>> imageResources = launchProduct.getImageResources();
      if (imageResources != null) {
        List imageIds = launchProduct.getImageIds();
        // The second image id is preferred. With ids [a, b, c] it picks b, and with just [a] it
        // picks a. That id's "large" resource URL is then bound as the title.
        if (imageIds.size() > 1) {
          imageId = launchProduct.getImageIds().get(1);
        } else {
          imageId = launchProduct.getImageIds().get(0);
        }
        ImageResource findImageResource = ImageLookupKt.findImageResource(imageResources, imageId, "large");
        if (findImageResource != null) {
          binding.setTitle(findImageResource.getUrl());
        }
      }
    }
    RaffleRegistration registration = launchProduct.getRegistration();
    if (registration != null) {

      List<TorvolioRaffleRegisteredStore> stores = registration.getStores();
      if (stores != null) {
        Unit outcomeShown = null;
        RaffleOutcome reraffleOutcome = launchProduct.getReraffleOutcome();
        if (reraffleOutcome != null) {
          org.threeten.bp.ZonedDateTime confirmByTime = reraffleOutcome.getConfirmByTime();
          if (confirmByTime != null) {
            // The confirm-by time is converted to Eastern time, formatted by DateUtils.formatYear
            // and suffixed with " ET".
            binding.setShareLink(Intrinsics.stringPlus(DateUtils.formatYear(EasternTimeConverter.toEasternTime(confirmByTime)), (Object) " ET"));
          }
          binding.setProductCode(DateUtils.formatLongDate(launchProduct.getLaunchDate()));
          // A WON outcome enables the button, which now leads home, and looks up the winning store
          // among the registered ones.
          if (reraffleOutcome.getStatus() == RaffleTimelineUserStatus.WON) {
            binding.setRaffleEnabled(true);
            binding.setLoggedIn(true);
            TorvolioRaffleRegisteredStore registeredStore = null;
            Iterator it = stores.iterator();
            while (it.hasNext()) {
              TorvolioRaffleRegisteredStore availableStores = (TorvolioRaffleRegisteredStore) it.next();
              // areEqual compares null-safely; if no store id matches, registeredStore stays null
              // and is bound as null.
              if ((Intrinsics.areEqual((Object) availableStores.getStoreId(), (Object) reraffleOutcome.getStoreId()))) {
                registeredStore = availableStores;
                break;
              }
            }
            binding.setRegisteredStore(registeredStore);
          }
          // Marks the outcome as handled, so the store list and the single-store preselect below
          // are skipped for any outcome.
          outcomeShown = Unit.INSTANCE;
        }
        if (outcomeShown == null) {
          // With several stores the button stays disabled until bound otherwise, and the adapter
          // gets the stores to filter for the re-raffle list.
          if (stores.size() > 1) {
            binding.setRaffleEnabled(false);
            getStoreLocationAdapter().filterReRaffleStores(stores);

            // With three stores listed and no loyalty barcode, hide the barcode but keep its space
            if (stores.size() == 3) {
              Loyalty loyalty = binding.getLoyalty();
              if ((loyalty != null ? loyalty.getCardBarCode() : null) == null) {
                binding.youMayLike.barcodeLayout.setVisibility(View.INVISIBLE);
              }
            }
            return;
          }
          // With one store, that store is preselected and the button enabled without a tap. An
          // entry with no store (an online one) has none to preselect.
          if (stores.size() == 1) {
            // For stores [s1], s1 is bound as the registered store and its id becomes
            // selectedStoreId, so the button works right away.
            binding.setRegisteredStore(CollectionsKt.first(stores));
            this.selectedStoreId = CollectionsKt.first(stores).getStoreId();
            binding.setRaffleEnabled(true);
          }
        }
      }
    }
  }
  /**
   * A null product shows the no-product state and ignores message. With no outcome, the re-raffle
   * texts are used. WON, LOST and PREFERENCES_SET_UP have their own texts. Any other status, null
   * included, shows message as the title and hides the button.
   */
  private final void updateStatusUi(LaunchProduct launchProduct, String message) {
    // Stays null only for a null product, which selects the no-product block at the end.
    Object statusShown;
    ReRaffleDetailBinding binding = this.binding;
    RaffleTimelineUserStatus status = null;
    if (launchProduct == null) {
      statusShown = null;
    } else {
      if (launchProduct.getReraffleOutcome() == null) {
        // No outcome yet: the card and button use the re-raffle texts and the button submits.
        binding.itemDetails.title.setText(getResources().getString(R.string.reRaffleTitle));
        binding.raffleButton.setText(getResources().getString(R.string.reRaffleButton));
      } else {
        RaffleOutcome reraffleOutcome = launchProduct.getReraffleOutcome();
        if (reraffleOutcome != null) {
          status = reraffleOutcome.getStatus();
        }
        if (status == RaffleTimelineUserStatus.WON) {
          binding.itemDetails.title.setText(getResources().getString(R.string.wonTitle));
          binding.raffleButton.setText(getResources().getString(R.string.outcomeButton));
        } else if (status == RaffleTimelineUserStatus.LOST) {
          LaunchProductCardBinding launchProductCardBinding = binding.itemDetails;
          launchProductCardBinding.title.setText(getResources().getString(R.string.lostTitle));
          launchProductCardBinding.subtitle.setText(getResources().getString(R.string.lostSubtitle));
          showFinishedState();
        } else if (status == RaffleTimelineUserStatus.PREFERENCES_SET_UP) {
          LaunchProductCardBinding launchProductCardBinding2 = binding.itemDetails;
          launchProductCardBinding2.title.setText(getResources().getString(R.string.preferencesSetUpTitle));
          launchProductCardBinding2.subtitle.setText(getResources().getString(R.string.preferencesSetUpSubtitle));
          showFinishedState();
        } else {
          // Unmatched statuses show the given message as the title; a null message leaves the
          // title empty.
          binding.itemDetails.title.setText((CharSequence) message);
          binding.raffleButton.setVisibility(View.GONE);
        }
      }
      statusShown = Unit.INSTANCE;
    }
    if (statusShown == null) {
      LaunchProductCardBinding launchProductCardBinding3 = binding.itemDetails;
      launchProductCardBinding3.subtitle.setText(getResources().getString(R.string.noProductSubtitle));
      launchProductCardBinding3.badge.setVisibility(View.GONE);
      launchProductCardBinding3.title.setText(getResources().getString(R.string.noProductTitle));
      binding.storeInfo.root.setVisibility(View.GONE);
      binding.raffleButton.setVisibility(View.GONE);
    }
  }
  /**
   * Used for LOST and PREFERENCES_SET_UP. It relabels the button, hides the store list and shows
   * the store info block without its note, promo and tag. It also hides the product card's extras
   * and root, and shows the recommendations header.
   */
  private final void showFinishedState() {
    ReRaffleDetailBinding binding = this.binding;
    binding.raffleButton.setText(new StringBuilder().append((Object) getResources().getString(R.string.outcomeButton)).toString());
    binding.youMayLike.storeList.setVisibility(View.GONE);
    binding.storeInfo.root.setVisibility(View.VISIBLE);
    LaunchProductItemBinding launchProductItemBinding = binding.storeInfo;
    launchProductItemBinding.productNote.setVisibility(View.GONE);
    launchProductItemBinding.productPromo.setVisibility(View.GONE);
    launchProductItemBinding.productTag.setVisibility(View.GONE);
    LaunchProductCardBinding launchProductCardBinding = binding.itemDetails;
    launchProductCardBinding.subtitle.setVisibility(View.VISIBLE);
    launchProductCardBinding.badge.setVisibility(View.GONE);
    launchProductCardBinding.note.setVisibility(View.GONE);
    launchProductCardBinding.priceLabel.setVisibility(View.GONE);
    launchProductCardBinding.divider.setVisibility(View.GONE);
    launchProductCardBinding.root.setVisibility(View.GONE);
    binding.productHeader.container.setVisibility(View.VISIBLE);
  }
  /**
   * A null item clears the selection, so the action button does nothing until another store is
   * tapped.
   */
  public void selectStore(View v, int position, TorvolioRaffleRegisteredStore item) {

    String storeId = null;
    if (item != null) {
      storeId = item.getStoreId();
    }
    this.selectedStoreId = storeId;
  }
  public void openProduct(View v, int position, TorvolioShortProduct item) {
    // A launch product whose launch date is still ahead opens its category. A past date, a null
    // date or a non-launch product loads it by id instead.
    if (item.isLaunchProduct() && item.getLaunchDate() != null && org.threeten.bp.ZonedDateTime.now().isBefore((ChronoZonedDateTime) item.getLaunchDate())) {
      getLauncher().withContext(this).openCategory(item.getId(), FulfillmentType.ECOMMERCE);
    } else {
      getLauncher().withContext(this).loadUrl(item.getId(), FulfillmentType.ECOMMERCE);
    }
  }
  public static final class Companion {
    private Companion() {
    }
    /**
     * The raffle id travels through the intent builder of ReRaffleActivity_, which starts this
     * screen.
     */
    public final void start(Context context, String raffleId) {
      ReRaffleActivity_.intentBuilder(context).raffleId(raffleId).start();
    }
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
