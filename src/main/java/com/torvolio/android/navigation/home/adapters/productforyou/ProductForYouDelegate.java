/*
 * Renders product-for-you rows: each row gets a data-bound product summary, a colour count, a
 * rating, a first image loaded by Picasso and either a badge or a social-proof label. A full bind
 * happens when RecyclerView passes no payload; the "rating" and "social_proof" payloads sent by
 * the adapter trigger only the matching partial update. Whether the count text shows is decided
 * from the UserDataStore on every bind, full or partial. Clicks go to the ItemClickListener with
 * the holder's absolute adapter position.
 */
package com.torvolio.android.navigation.home.adapters.productforyou;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.ProductSummaryBinding;
import com.torvolio.android.pcf.base.models.ShortProduct;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductForYouDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<TorvolioShortProduct>> {
  private final ItemClickListener<TorvolioShortProduct> listener;
  /**
   * Used for product images.
   */
  private final Picasso picasso;
  /**
   * Taken from the row being bound each time bindPromotionLabels runs, so it is only set after the
   * first label bind.
   */
  private Resources resources;
  private UserDataStore userManager;

  public ProductForYouDelegate(ItemClickListener<TorvolioShortProduct> listener, Picasso picasso, UserDataStore userManager) {
    super();
    Intrinsics.checkNotNullParameter(listener, "listener");
    Intrinsics.checkNotNullParameter(picasso, "picasso");
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    this.listener = listener;
    this.picasso = picasso;
    this.userManager = userManager;
  }

  @Override
  protected boolean isForViewType(List<TorvolioShortProduct> items, int k) {
    Intrinsics.checkNotNullParameter(items, "items");
    return k < items.size();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ProductSummaryBinding binding = ProductSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
    return new ProductForYouViewHolder(binding);
  }

  @Override
  protected void onBindViewHolder(List<TorvolioShortProduct> items, int k, RecyclerView.ViewHolder holder, List<Object> payloads) {
    Intrinsics.checkNotNullParameter(items, "items");
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    String imageUrl;
    ProductForYouViewHolder viewHolder = (ProductForYouViewHolder) holder;
    TorvolioShortProduct item = items.get(k);

    // Checked before the payload branches so a partial rebind also picks up a change in store or
    // marketing setting; both a preferred store and marketing enabled are needed to show the
    // count.
    if (userManager.getPreferredStore() == null || !userManager.isMarketingEnabled()) {
      viewHolder.getBinding().countText.setVisibility(View.GONE);
    } else {
      viewHolder.getBinding().countText.setVisibility(View.VISIBLE);
    }

    // The branches are exclusive: if RecyclerView merges both payloads into one list, only the
    // rating is rebound. A payload that is neither string leaves the row as it is apart from the
    // count visibility.
    if (payloads.isEmpty()) {
      viewHolder.bind(item);
      viewHolder.bindRating(item.getRatings());
      // The click lambda captures this bind's item and is replaced on every full bind; partial
      // binds keep the one already set.
      viewHolder.itemView.setOnClickListener((view) -> {
        dispatchItemClick(this, holder, item, view);
      });
      // Takes the image at index 0 in the medium size; a null url is swapped for a fixed non-null
      // string before it reaches Picasso, with the placeholder drawable shown meanwhile.
      imageUrl = ProductImages.imageUrlAt((ShortProduct) item, 0, "medium");
      picasso.load(imageUrl == null ? "-" : imageUrl)
          .placeholder(R.drawable.m)
          .fit()
          .centerCrop()
          .into((ImageView) viewHolder.getBinding().productImage);

      bindPromotionLabels(viewHolder.getBinding(), item);
    } else if (payloads.contains("rating")) {
      viewHolder.bindRating(item.getRatings());
    } else if (payloads.contains("social_proof")) {
      bindPromotionLabels(viewHolder.getBinding(), item);
    }

  }

  private static final void dispatchItemClick(ProductForYouDelegate delegate,
      RecyclerView.ViewHolder holder, TorvolioShortProduct item, View view) {
    Intrinsics.checkNotNullParameter(delegate, "this$0");
    Intrinsics.checkNotNullParameter(holder, "$holder");
    Intrinsics.checkNotNullParameter(item, "$item");
    // The position is read when the click happens, not captured at bind time.
    delegate.listener.onItemClick(view, ((ProductForYouViewHolder) holder).getAbsoluteAdapterPosition(), item);
  }

  /**
   * One source wins, in this order: a non-empty product label, else a non-empty social proof text,
   * else the store-only string when isAvailableInStoreOnly is true. Example: no label but social
   * proof text present, so the badge is hidden and the price text shows the social proof; with
   * none of the three, the label stays empty and both views are hidden.
   */
  private void bindPromotionLabels(ProductSummaryBinding binding, TorvolioShortProduct item) {
    this.resources = binding.getRoot().getResources();

    String label = "";
    boolean showSocialProof = false;
    if (item.getProductLabel() != null && item.getProductLabel().length() > 0) {
      label = item.getProductLabel();
    } else if (item.getSocialProof() != null && item.getSocialProof().length() > 0) {
      label = item.getSocialProof();
      showSocialProof = true;
    } else {

      if (item.isAvailableInStoreOnly() != null) {
        if (item.isAvailableInStoreOnly()) {
          label = resources.getString(R.string.v);
        }
      }

    }

    binding.badgeText.setVisibility(!showSocialProof && (label == null || label.length() != 0)
        ? View.VISIBLE : View.GONE);
    binding.priceText.setVisibility(showSocialProof ? View.VISIBLE : View.GONE);

    binding.badgeText.setText(label);
    binding.priceText.setText(item.getSocialProof());
    // The background is changed only while social proof is shown; ADDTOCART, ORDERDATA and every
    // other trending type each map to their own drawable.
    if (showSocialProof && item.getSocialProofTrendingType() != null) {
      int backgroundResource;
      switch (item.getSocialProofTrendingType()) {
        case ADDTOCART:
          backgroundResource = R.drawable.t;
          break;
        case ORDERDATA:
          backgroundResource = R.drawable.v;
          break;
        default:
          backgroundResource = R.drawable.u;
          break;
      }
      binding.priceText.setBackgroundResource(backgroundResource);
    }
  }

  /**
   * Wraps the product summary binding; bind sets the whole product while bindRating sets only the
   * rating, so a partial update leaves the rest of the row alone.
   */
  public final class ProductForYouViewHolder extends RecyclerView.ViewHolder {
    private final ProductSummaryBinding binding;

    public ProductForYouViewHolder(ProductSummaryBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(ProductForYouDelegate.this, "this$0");
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final ProductSummaryBinding getBinding() {
      return this.binding;
    }

    public final void bind(TorvolioShortProduct item) {
      Intrinsics.checkNotNullParameter(item, "product");

      binding.setProduct(item);
      binding.executePendingBindings();
      // The count is the number of colours, or zero when there are none.
      if (null != item.getColors()) {
        int s = item.getColors().size();
        binding.setCount(s);
      } else {
        binding.setCount(0);
      }

    }

    public final void bindRating(float rating) {
      binding.setRating(rating);
      binding.executePendingBindings();

    }
  }
}
