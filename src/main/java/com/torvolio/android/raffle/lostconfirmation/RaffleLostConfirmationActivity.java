/*
 * Shows a launch product together with a pager of similar products, a list of recommended
 * products, a follow button and a link to the raffle rules. Its collaborators and the two intent
 * values are placed in public fields before onCreate runs, and each getter throws an
 * uninitialized-property error if its field is still null. onCreate wires the follow clicks, then
 * the toolbar and recommendation list, then the layout bindings. It then asks
 * RaffleLostConfirmationViewModel to load data and observes its LiveData to update the binding.
 * Long clicks in the similar-products pager reach onProductClick, which hands the product to
 * ShopNavigator.
 */
package com.torvolio.android.raffle.lostconfirmation;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.RaffleRecommendation;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.Rules;
import com.torvolio.android.api.entities.releases.Timeline;
import com.torvolio.android.api.entities.user.Follow;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.ItemLongClickListener;
import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.pcf.base.models.Product;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.RaffleLostConfirmationBinding;
import com.torvolio.android.raffle.lostconfirmation.adapter.ProductAdapter;
import com.torvolio.android.raffle.lostconfirmation.adapter.ProductPagerAdapter;
import com.torvolio.android.raffle.lostconfirmation.divider.DividerItemDecoration;
import com.torvolio.android.raffle.rules.RaffleRulesBaseActivity;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.chrono.ChronoZonedDateTime;
import org.threeten.bp.ZonedDateTime;

import dagger.android.AndroidInjection;

public class RaffleLostConfirmationActivity extends BaseActivity<RaffleLostConfirmationBinding> 
    implements ItemLongClickListener {

  /**
   * Single holder for the static start helper; the public static start method forwards to it.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * These collaborators are filled by RaffleLostConfirmationFieldBinder before onCreate and are
   * read only through the getters below, which reject a missing value.
   */
  public NavigationViewModel toolbarConfig;
  public MessageViewModel snackbarConfig;
  public RaffleLostConfirmationViewModel viewModel;
  public RecyclerViewModel recommendationConfig;
  public ProductAdapter adapter;
  public ShopNavigator launcher;
  public LinearLayoutManager linearLayoutManager;
  public Picasso picasso;
  /**
   * raffleType and launchProduct are copied from the intent extras by
   * RaffleLostConfirmationActivity_; raffleType becomes the toolbar title, and the launch product
   * id drives every load.
   */
  public String raffleType;
  public LaunchProduct launchProduct;
  /**
   * Subscription to the follow-click stream, created in setupFollowButton and disposed in
   * onDestroy.
   */
  private io.reactivex.disposables.Disposable followDisposable;

  @Override
  public void onItemLongClick(View view, int position, Object item) {
    // A long click in the pager is handled like a product tap; the item must be a
    // TorvolioShortProduct or the cast throws.
    onProductClick(view, position, (TorvolioShortProduct) item);
  }

  /**
   * Each getter here returns its field or throws an uninitialized-property error, so a missing
   * injection fails at first use rather than as a later null dereference.
   */
  public final NavigationViewModel getToolbarConfig() {
    NavigationViewModel value = this.toolbarConfig;
    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolbarConfig");
    }

    return value;
  }

  public final MessageViewModel getSnackbarConfig() {
    MessageViewModel value = this.snackbarConfig;
    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("snackbarConfig");
    }

    return value;
  }

  public final RaffleLostConfirmationViewModel getViewModel() {
    RaffleLostConfirmationViewModel value = this.viewModel;
    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    return value;
  }

  public final RecyclerViewModel getRecommendationConfig() {
    RecyclerViewModel value = this.recommendationConfig;
    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recommendationConfig");
    }

    return value;
  }

  public final ProductAdapter getAdapter() {
    ProductAdapter value = this.adapter;
    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    return value;
  }

  public final ShopNavigator getLauncher() {
    ShopNavigator value = this.launcher;
    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("launcher");
    }

    return value;
  }

  public final LinearLayoutManager getLinearLayoutManager() {
    LinearLayoutManager value = this.linearLayoutManager;
    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
    }

    return value;
  }

  public final Picasso getPicasso() {
    Picasso value = this.picasso;
    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("picasso");
    }

    return value;
  }

  public final String getRaffleType() {
    String value = this.raffleType;
    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("raffleType");
    }

    return value;
  }

  public final LaunchProduct getLaunchProduct() {
    LaunchProduct value = this.launchProduct;
    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("launchProduct");
    }

    return value;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // These steps read the binding, the injected fields and the launch product, so they run after
    // super.onCreate. bindLayout follows setupRecommendations so that the toolbar and
    // recommendation configs it binds are already built, and loadRaffleData comes last because it
    // also attaches the observers.
    this.setupFollowButton();
    this.setupRecommendations();
    this.bindLayout();
    this.loadRaffleData();
  }

  /**
   * Clicks are debounced on the io scheduler, so for a burst of clicks within 300 ms only the last
   * one calls follow; results and errors come back on the main thread.
   */
  private final void setupFollowButton() {
    final RaffleLostConfirmationBinding viewBinding = this.binding;
    final RaffleLostConfirmationActivity activity = this;
    // The follow state is toggled at once; the server call waits until the clicks settle.
    io.reactivex.disposables.Disposable disposable = com.jakewharton.rxbinding2.view.RxView.clicks((View) viewBinding.follow).doOnNext(click -> {
      viewBinding.setSelected(!viewBinding.isVisible());
    }).observeOn(io.reactivex.schedulers.Schedulers.io()).debounce(300L, TimeUnit.MILLISECONDS).flatMap(click ->
        activity.getViewModel().follow(activity.getLaunchProduct().getId(), viewBinding.isVisible())
    ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(error -> {
      // The failure is shown before retry() resubscribes to the clicks, so the button keeps
      // working after a failed request.
      activity.showError(error);
    }).retry().subscribe((Consumer<Follow>) follow -> {
      onFollowResult(follow);
    }, (Consumer<Throwable>) error -> {
      activity.showError(error);
    });
    // Stored so onDestroy can dispose it; onDestroy throws if this was never assigned.
    this.followDisposable = disposable;
    ((TextView) this.findViewById(R.id.rules)).setOnClickListener(view -> activity.showRules());
  }

  // Nothing to do here: the binding was already toggled when the button was clicked.
  private static final void onFollowResult(Follow result) {
  }

  private final void showError(Throwable error) {
    // Shows the message derived from the error as a snackbar with an action, through the injected
    // MessageViewModel.
    this.getSnackbarConfig().showErrorWithAction(this.getSnackbarConfig(), this.getErrorMessage(error), (Activity)this);
  }

  /**
   * Titles the toolbar with the raffle type and gives it a back action, then builds the
   * recommendation RecyclerView config from the injected adapter and layout manager.
   */
  private final void setupRecommendations()
  {
    RaffleLostConfirmationActivity activity = this;
    this.getToolbarConfig().builder().withTitle(this.getRaffleType()).withClickListener(view -> onBackClicked(activity, view)).build();
    RecyclerViewModel.RecyclerViewBuilder recyclerBuilder = this.getRecommendationConfig().createBuilder((RecyclerView.Adapter)this.getAdapter(), (RecyclerView.LayoutManager)this.getLinearLayoutManager());
    Context context = (Context)this;
    // The divider is created with orientation 0. When getDrawable returns null, setDrawable2 is
    // skipped and the decoration is added as it is.
    DividerItemDecoration divider = new DividerItemDecoration(context, 0);
    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.recommendation_divider);
    if (drawable != null) {
      divider.setDrawable2(drawable);
    }
    recyclerBuilder.withItemDecoration((RecyclerView.ItemDecoration) divider).build();
  }

  /**
   * Toolbar back action; it behaves like the system back button.
   */
  private static final void onBackClicked(RaffleLostConfirmationActivity this$0, View it) {
    this$0.onBackPressed();
  }

  private final void bindLayout() {
    final RaffleLostConfirmationBinding viewBinding = this.binding;
    viewBinding.setEntryDetails(this.getToolbarConfig());
    viewBinding.setProgressState(this.getSnackbarConfig());
    viewBinding.setProduct(this.getLaunchProduct());
    boolean hasTimeline;
    // The visible flag is true exactly when the product has a timeline; showRules reads the same
    // timeline and passes null rules when it is missing.
    if (this.getLaunchProduct().getTimeline() != null) {
      hasTimeline = true;
    } else {
      hasTimeline = false;
    }

    viewBinding.setVisible(hasTimeline);
    // Index 0 with the size "medium" selects the first product image URL.
    viewBinding.setTitle(ProductImages.imageUrlAt((Product)this.getLaunchProduct(), 0, "medium"));
    // The placeholder drawable is picked from the product id through PlaceholderResources.
    viewBinding.setIcon(this.getDrawable(PlaceholderResources.getPlaceholderTextResId(this.getLaunchProduct().getId())));
    viewBinding.setEntryInfo(this.getRecommendationConfig());
  }

  /**
   * Routes a product tap: a launch product whose launch date is still in the future opens through
   * openCategory, and anything else goes through loadUrl, both with ECOMMERCE fulfillment. For
   * example, a launch product dated tomorrow takes openCategory, while the same product after its
   * date, or one with no date, takes loadUrl. A null id does nothing.
   */
  public void onProductClick(View view, int position, TorvolioShortProduct item) {
    String productId = item.getId();
    if (productId != null) {
      if (item.isLaunchProduct() && item.getLaunchDate() != null && ZonedDateTime.now().isBefore((ChronoZonedDateTime)item.getLaunchDate())) {
        this.getLauncher().withContext((Context)this).openCategory(productId, FulfillmentType.ECOMMERCE);
      } else {
        this.getLauncher().withContext((Context)this).loadUrl(productId, FulfillmentType.ECOMMERCE);
      }
    }

  }

  /**
   * Starts the three loads for the launch product id, then attaches the observers; LiveData hands
   * a new observer the latest value already set, so results that arrive first are not lost.
   */
  private final void loadRaffleData() {
    String productId = this.getLaunchProduct().getId();
    RaffleLostConfirmationViewModel model = this.getViewModel();
    model.loadSimilarProducts(productId);
    model.loadRecommendation(productId);
    model.loadFollowing(productId);
    this.observeViewModel();
  }

  /**
   * Every observer is bound to this activity's lifecycle, so updates stop when it is destroyed.
   */
  private final void observeViewModel() {
    RaffleLostConfirmationViewModel model = this.getViewModel();
    LiveData<List<TorvolioShortProduct>> similarProducts = model.getSimilarProducts();
    androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner)this;
    final RaffleLostConfirmationActivity activity = this;
    similarProducts.observe(owner, (Observer<List<TorvolioShortProduct>>) items -> {
      // An empty similar-products list leaves the pager unset and the active flag unchanged.
      if (!items.isEmpty()) {
        activity.binding.setActive(true);
        activity.setupPager(items);
      }
    });
    model.getRecommendation().observe(owner, (Observer<RaffleRecommendation>) recommendation -> {
      List<TorvolioShortProduct> products = recommendation.getProducts();
      // A recommendation without products is ignored; otherwise the adapter gets the items tagged
      // with the rlcp_recommendation_section section.
      if (products != null) {
        activity.binding.setEnabled(true);
        ProductAdapter productAdapter = activity.getAdapter();
        productAdapter.setItems(products);
        productAdapter.setSection("rlcp_recommendation_section");
      }
    });
    model.getFollowing().observe(owner, (Observer<Boolean>) following -> {
      // The repository's follow state overwrites the selected flag that follow clicks set.
      activity.binding.setSelected(following.booleanValue());
    });
    model.getLoading().observe(owner, (Observer<Boolean>) loading -> {
      activity.binding.setExpanded(loading.booleanValue());
    });
    model.getErrorEvent().observe(owner, (Observer<Throwable>) error -> {
      activity.showError(error);
    });
  }

  /**
   * Opens the rules screen with the timeline's rules, or with null when the product has no
   * timeline.
   */
  private final void showRules() {
    Timeline timeline = this.getLaunchProduct().getTimeline();
    Rules rules = timeline == null ? null : timeline.getRules();
    RaffleRulesBaseActivity.start((Context)this, rules);
  }

  /**
   * Builds a fresh pager adapter for each non-empty similar list, with this activity as the
   * long-click listener, and links the tab layout to the pager.
   */
  private final void setupPager(final List<TorvolioShortProduct> items) {
    final ProductPagerAdapter pagerAdapter = new ProductPagerAdapter(
            this.getPicasso(),
            items,
            (ItemLongClickListener)this
    );
    final RaffleLostConfirmationBinding viewBinding = this.binding;
    viewBinding.pager.setAdapter((androidx.viewpager.widget.PagerAdapter)pagerAdapter);
    viewBinding.tabLayout.setupWithViewPager((ViewPager)viewBinding.pager);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_raffle_lost_confirmation;
  }

  /**
   * RaffleLostConfirmationActivity_ calls this before super.onCreate, so injection fills the
   * fields before the setup steps use them.
   */
  @Override
  protected void setupDependencies() {
    AndroidInjection.inject((Activity)this);
  }

  /**
   * Disposes the follow stream before the base teardown; this throws if onCreate never assigned
   * it.
   */
  @Override
  protected void onDestroy() {
    io.reactivex.disposables.Disposable disposable = this.followDisposable;
    if (disposable == null) {
      Intrinsics.throwUninitializedPropertyAccessException("followDisposable");
    }
    RxUtils.dispose(disposable);
    super.onDestroy();
  }

  /**
   * Opens this screen through the subclass's intent builder, with both extras set.
   */
  public static final void start(Context context, LaunchProduct launchProduct, String raffleType) {
    Companion.start(context, launchProduct, raffleType);
  }

  public static final class Companion {
    private Companion() {
    }

    public final void start(Context context, LaunchProduct launchProduct, String raffleType) {
        RaffleLostConfirmationActivity_.createIntentBuilder(context).withLaunchProduct(launchProduct).withRaffleType(raffleType).start();
    }

    /**
     * Public constructor used for the static field; the marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
