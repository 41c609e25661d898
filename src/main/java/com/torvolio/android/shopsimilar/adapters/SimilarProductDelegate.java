/*
 * Binds one row per short product. Each row sets the product on its binding, sends whole-row
 * clicks to the listener with the bind-time position and loads the product's first image with
 * Picasso. The image is resized to fit the view and shows a placeholder until loading finishes.
 */
package com.torvolio.android.shopsimilar.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.shopsimilar.binding.ProductImageBinding;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class SimilarProductDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<TorvolioShortProduct>> {
  private LifecycleComponent lifecycleComponent;
  private Picasso picasso;
  private ItemClickListener2<TorvolioShortProduct> listener;

  public SimilarProductDelegate(LifecycleComponent component, Picasso picasso,
      ItemClickListener2<TorvolioShortProduct> listener) {
    super();
    this.lifecycleComponent = component;
    this.picasso = picasso;
    this.listener = listener;
  }

  @Override protected boolean isForViewType(List<TorvolioShortProduct> items, int position) {
    return position < items.size();
  }

  @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    ProductImageBinding binding = ProductImageBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false, lifecycleComponent);

    return new SimilarProductViewHolder(binding);
  }

  @Override protected void onBindViewHolder(List<TorvolioShortProduct> items, int position, RecyclerView.ViewHolder holder,
      List<Object> payloads) {
    SimilarProductViewHolder itemHolder = (SimilarProductViewHolder) holder;

    TorvolioShortProduct item = items.get(position);
    itemHolder.bind(item);
    // The position and item are fixed at bind time; because SimilarProductAdapter rebinds all rows
    // on every list change, they match the list.
    itemHolder.itemView.setOnClickListener(view -> listener.onItemClick(view, position, item));
    // Asks for the image at index 0 in the "medium" size, and the result can be null.
    String imageUrl = ProductImages.imageUrlAt(item, 0, "medium");
    // A null URL is replaced with "-" so Picasso always gets a non-null path. fit sizes the
    // request to the ImageView, and centerInside keeps the whole image visible.
    picasso.load(imageUrl != null ? imageUrl : "-")
        .placeholder(com.torvolio.android.R.drawable.placeholder_image)
        .fit()
        .centerInside()
        .into(itemHolder.getBinding().image);
  }

  final private static class SimilarProductViewHolder extends RecyclerView.ViewHolder {
    private final ProductImageBinding binding;

    SimilarProductViewHolder(ProductImageBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public ProductImageBinding getBinding() {
      return binding;
    }

    void bind(TorvolioShortProduct product) {
      binding.setProduct(product);
    }
  }
}
