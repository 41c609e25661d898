/*
 * Binds TorvolioShortProduct rows in a product grid: image, product data, rating, a label and a
 * wish-list overlay. The original price shows only when the user has a preferred store and the
 * flag tied to the current tab is on. Row, favorite and share taps are reported with the row's
 * adapter position. When an item carries a wish-list name, the favorite animation expands the
 * overlay, a main-thread Handler schedules its collapse, and collapsing clears that name so the
 * expansion is not replayed.
 */
package com.torvolio.android.category.adapter;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.AccessibilityHelper;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.base.utils.ItemEventListener;
import com.torvolio.android.base.utils.animation.AnimatorUtils;
import com.torvolio.android.category.R;
import com.torvolio.android.category.binding.ProductListItemBinding;
import com.torvolio.android.core.StringUtils;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class ProductDelegate extends AdapterDelegate<List<TorvolioShortProduct>> {
  /**
   * Expanding the overlay uses this 1 ms duration, so it jumps open, while collapsing animates
   * over animationDuration.
   */
  final long shortDuration = 1L;
  final long animationDuration = 600L;
  /**
   * Milliseconds the overlay stays open, counted from the last expansion frame, before it
   * collapses.
   */
  final long delayDuration = 2_500;

  private final ItemClickListener<TorvolioShortProduct> clickListener;
  private final ItemEventListener<TorvolioShortProduct> productListener;
  private final LifecycleComponent lifecycle;
  private final Picasso picasso;
  private final int columns;
  /**
   * Both bounds are shared by every row and recomputed at the start of each animateWishList run.
   */
  private int minWidth;
  private int maxWidth;
  /**
   * The constructor leaves this unset; onBindViewHolder and bindLabel fill it from the row's view,
   * and animateWishList needs it set.
   */
  private Resources resources;
  /**
   * One animator for the whole list: starting an overlay animation cancels any running one, even
   * on another row.
   */
  private ValueAnimator wishListAnimator;
  /**
   * Uses the main looper because the collapse it runs changes views.
   */
  private final Handler collapseHandler = new Handler(Looper.getMainLooper());
  @Inject
  UserDataStore userSession;

  // "sms", "shop" or null for the default list
  private String tab = null;
  public void setTab(String tab) {
    this.tab = tab;
  }

  ProductDelegate(ItemClickListener<TorvolioShortProduct> clickListener, ItemEventListener<TorvolioShortProduct> productListener,
      LifecycleComponent lifecycle, Picasso picasso, Resources resources) {
    this.clickListener = clickListener;
    this.productListener = productListener;
    this.lifecycle = lifecycle;
    this.picasso = picasso;
    columns = resources.getInteger(R.integer.gridColumns);
  }

  @Override
  protected boolean isForViewType(@NonNull List<TorvolioShortProduct> items, int position) {
    // Rejects outfit items and positions past the end, the latter being what LoadingDelegate
    // takes.
    return position < items.size() && !items.get(position).getTypeOutFit();
  }

  @NonNull @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
    return new ProductDelegate.ProductViewHolder(
        ProductListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false, lifecycle));
  }

  @Override
  protected void onBindViewHolder(@NonNull List<TorvolioShortProduct> items, int position, @NonNull RecyclerView.ViewHolder holder,
      @NonNull List<Object> payloads) {
    ProductViewHolder productHolder = ((ProductViewHolder) holder);
    TorvolioShortProduct item = items.get(position);

    // Price visibility is updated on every bind, full or partial. A non-null tab other than "sms"
    // or "shop" matches no case and leaves the view as the recycled holder had it.
    if (tab != null) {
      switch (tab) {
        case "sms":
          if (userSession.getPreferredStore() != null && userSession.isSmsEnabled()) {
            productHolder.binding.originalPriceText.setVisibility(View.VISIBLE);
          } else
            productHolder.binding.originalPriceText.setVisibility(View.GONE);
          break;
        case "shop":
          if (userSession.getPreferredStore() != null && userSession.hasSeenOnboarding()) {
            productHolder.binding.originalPriceText.setVisibility(View.VISIBLE);
          }else
            productHolder.binding.originalPriceText.setVisibility(View.GONE);

          break;
      }
    } else {
      if (userSession.getPreferredStore() != null && userSession.isMarketingEnabled()) {
        productHolder.binding.originalPriceText.setVisibility(View.VISIBLE);
      }else
        productHolder.binding.originalPriceText.setVisibility(View.GONE);
    }

    // Empty payloads mean a full bind; "rating" refreshes only the rating and "social_proof" only
    // the label. If both are present only the rating is refreshed, and any other payload changes
    // nothing beyond the price above.
    if (payloads.isEmpty()) {
      productHolder.bind(item);
      productHolder.setWishListWidth(item.getRatings());

      productHolder.itemView.setOnClickListener(v -> onItemClick(holder, item, v));
      productHolder.binding.wishlistBinding.favoriteButton.setOnClickListener(v -> onSecondaryClick(holder, item, v));
      productHolder.binding.wishlistBinding.shareButton.setOnClickListener(v -> onPrimaryClick(holder, item, v));

      // fit() and centerCrop() scale the image to the ImageView's laid-out size, and the
      // placeholder shows until the load finishes.
      final String url = ProductImages.imageUrlAt(item, 0, "medium");

      picasso.load(url != null ? url : "-")
          .placeholder(R.drawable.placeholder_image)
          .fit()
          .centerCrop()
          .into(productHolder.binding.productImage);

      // Only items with a wish-list name replay the favorite animation, whose end callback expands
      // the overlay; resources is set here because animateWishList reads it.
      if (StringUtils.isNotEmpty(item.getWishListName())) {
        productHolder.binding.wishlistBinding.favoriteButton.playAnimation();
        resources = productHolder.binding.getRoot().getResources();

        productHolder.binding.wishlistBinding.favoriteButton.setEventListener(new com.varunest.sparkbutton.SparkEventListener() {
          @Override
          public void onEventAnimationEnd(ImageView image, boolean isChecked) {
            animateWishList(productHolder.binding, item, true);
          }

          @Override
          public void onEvent(ImageView image, boolean isChecked) {
          }

          @Override
          public void onEventAnimationStart(ImageView image, boolean isChecked) {
          }
        });
      } else {
        // Clearing the listener keeps a recycled holder from expanding the overlay for the item it
        // showed before.
        productHolder.binding.wishlistBinding.favoriteButton.setEventListener(null);
      }

      bindLabel(productHolder.binding, item);

    } else if (payloads.contains("rating")) {
      productHolder.setWishListWidth(item.getRatings());
    } else if (payloads.contains("social_proof")) {
      bindLabel(productHolder.binding, item);
    }
  }

  private void onItemClick(RecyclerView.ViewHolder holder, TorvolioShortProduct item, View v) {
    // getAdapterPosition is read at tap time and can be -1 (RecyclerView.NO_POSITION) while the
    // row is being removed or laid out.
    clickListener.onItemClick(v, holder.getAdapterPosition(), item);
  }

  private void onSecondaryClick(RecyclerView.ViewHolder holder, TorvolioShortProduct item, View v) {
    // The favorite button reports onItemSelected and the share button onItemDeselected.
    productListener.onItemSelected(v, holder.getAdapterPosition(), item);
  }

  private void onPrimaryClick(RecyclerView.ViewHolder holder, TorvolioShortProduct item, View v) {
    productListener.onItemDeselected(v, holder.getAdapterPosition(), item);
  }

  private void bindLabel(ProductListItemBinding binding, TorvolioShortProduct item) {
    resources = binding.getRoot().getResources();
    String socialProofText = "";
    boolean showWithSocial = false;

    // Priority is product label, then social proof, then the in-store-only text; a null
    // isAvailableInStoreOnly counts as false. Example: empty label and social proof "12 bought"
    // hide nameText and show priceText reading "12 bought".
    if (item.getProductLabel() != null && !item.getProductLabel().isEmpty()) {
      socialProofText = item.getProductLabel();
    } else if (item.getSocialProof() != null && !item.getSocialProof().isEmpty()) {
      showWithSocial = true;
      socialProofText = item.getSocialProof();
    } else if (item.isAvailableInStoreOnly() != null && item.isAvailableInStoreOnly() ) {
      socialProofText = resources.getString(R.string.availableInStoreOnly);
    }

    // nameText shows the non-social text unless the item is member gated; its text is still set
    // below while hidden.
    binding.nameText.setVisibility(!showWithSocial && !socialProofText.isEmpty() && !item.getMemberGated() ? View.VISIBLE : View.GONE);
    binding.priceText.setVisibility(!showWithSocial ? View.GONE : View.VISIBLE);

    binding.nameText.setText(socialProofText);
    binding.priceText.setText(item.getSocialProof());
    // Types other than ADDTOCART and ORDERDATA get the grey background; without social proof the
    // background is left as it was, since priceText is hidden.
    if(showWithSocial && item.getSocialProofTrendingType() != null){
      int backgroundResource = R.drawable.trending_background_grey_div;
      switch (item.getSocialProofTrendingType()){
        case ADDTOCART:
          backgroundResource = R.drawable.trending_add_to_cart;
          break;
        case ORDERDATA:
          backgroundResource = R.drawable.trending_order_data;
          break;
      }
      binding.priceText.setBackgroundResource(backgroundResource);
    }
  }

  private void animateWishList(ProductListItemBinding binding, TorvolioShortProduct item, boolean isSelected) {
    try {
      // Example: a 48 px favorite button plus 8 px start padding gives minWidth 56, and a 360 px
      // container less 16 px end padding gives maxWidth 344; expanding goes 56 to 344 in 1 ms,
      // collapsing 344 to 56 over 600 ms.
      minWidth = binding.wishlistBinding.favoriteButton.getWidth() + resources.getDimensionPixelSize(R.dimen.wishListPaddingStart);
      maxWidth = binding.container.getWidth() - resources.getDimensionPixelSize(R.dimen.wishListPaddingEnd);

      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) binding.wishlistBinding.overlayFrame.getLayoutParams();

      if (wishListAnimator != null) wishListAnimator.cancel();
      int from = isSelected ? minWidth : maxWidth;
      int to = isSelected ? maxWidth : minWidth;
      wishListAnimator = AnimatorUtils.animateInt(from, to, isSelected ? shortDuration : animationDuration,
          consumer -> applyWishListWidth(isSelected, binding, item, layoutParams, consumer));
      wishListAnimator.start();
    } catch (Exception e) {
      timber.log.Timber.e(e, "Fail to animate - wishList button");
    }
  }

  private Unit applyWishListWidth(boolean isSelected, ProductListItemBinding binding, TorvolioShortProduct item,
      RelativeLayout.LayoutParams layoutParams, Integer consumer) {
    try {
      if (isSelected) {
        binding.setTitle(item.getWishListName());
        binding.setSubtitle(item.getWishListAction());
        binding.wishlistBinding.overlayFrame.setBackgroundResource(R.drawable.wish_list_active);
        // Runs on every expansion frame; removing callbacks tagged with this binding before
        // posting keeps one pending collapse per row, due delayDuration after the latest frame,
        // without touching other rows.
        collapseHandler.removeCallbacksAndMessages(binding);
        collapseHandler.postAtTime(() -> collapseWishList(binding, item), binding,
            SystemClock.uptimeMillis() + delayDuration);
      } else {
        binding.wishlistBinding.overlayFrame.setBackgroundResource(R.drawable.wish_list_inactive);
        // Collapse frames clear the title and the item's wish-list name, so a later full bind of
        // this item skips the replay at the wish-list name check.
        binding.setTitle((String) null);
        item.setWishListName(null);
      }
      layoutParams.width = consumer;
      binding.wishlistBinding.overlayFrame.setLayoutParams(layoutParams);
      // maxWidth is overwritten each frame with the overlay's current width, but animateWishList
      // recomputes it before its next run.
      maxWidth = binding.wishlistBinding.overlayFrame.getWidth();
    } catch (Exception e) {
      timber.log.Timber.e(e, "Fail to animate - wishList button width");
    }
    // Returning null satisfies the Unit return type the animation callback expects.
    return null;
  }

  private void collapseWishList(ProductListItemBinding binding, TorvolioShortProduct item) {
    animateWishList(binding, item, false);
  }

  private static class ProductViewHolder extends RecyclerView.ViewHolder {
    private final ProductListItemBinding binding;

    ProductViewHolder(@NonNull ProductListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The rating bar's accessibility label is cleared once per holder, at creation.
      AccessibilityHelper.setAccessibilityLabel(binding.ratingBar, null);
    }

    void bind(TorvolioShortProduct data) {
      binding.setProduct(data);
      binding.executePendingBindings();
    }

    void setWishListWidth(float rating) {
      // Binds only the rating and flushes it, leaving the other bound fields as they are.
      binding.setRating(rating);
      binding.executePendingBindings();
    }
  }
}
