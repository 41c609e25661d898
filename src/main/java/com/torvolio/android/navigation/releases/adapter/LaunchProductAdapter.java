/*
 * Adapter delegate that renders release cards: each item in range is bound into an inflated card
 * binding, its first large image is loaded with Picasso, and a tap is forwarded to
 * ReleaseCallbacks with the position held at tap time. The lifecycle wrapper goes to every card
 * binding it inflates, and the click listener is replaced on each bind so it refers to the current
 * product.
 */
package com.torvolio.android.navigation.releases.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.navigation.binding.ReleaseCardBinding;
import com.torvolio.android.navigation.launch.LaunchListDelegate;
import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LaunchProductAdapter extends LaunchListDelegate {

    private final ReleaseCallbacks listener;
    private final LifecycleComponent lifecycleComponent;
    private final Picasso picasso;

    LaunchProductAdapter(
            Picasso picasso,
            ReleaseCallbacks listener,
            LifecycleComponent lifecycleComponent) {

        this.picasso = picasso;
        this.listener = listener;
        this.lifecycleComponent = lifecycleComponent;
    }

    @Override
    protected boolean isForViewType(List<ShortLaunchProduct> items, int position) {
        // Claims every position inside the item list, leaving any position past its end for other
        // delegates.
        return position < items.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching to the parent, since RecyclerView attaches item views itself.
        ReleaseCardBinding cardBinding = ReleaseCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false, lifecycleComponent);

        return new ProductViewHolder(cardBinding);
    }

    @Override
    protected void onBindViewHolder(
            List<ShortLaunchProduct> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payloads) {

        //Cast our viewHolder to out specific ViewHolder
        ProductViewHolder viewHolder = (ProductViewHolder) holder;

        //Get our current Product
        ShortLaunchProduct product = items.get(position);

        //Bind our product to the holder
        viewHolder.bind(product);

        // Takes the large image at index 0; when none is found, the literal "-" is passed to
        // Picasso instead of null.
        String imageUrl = ProductImages.imageUrlAt(product, 0, "large");

        picasso.load(imageUrl != null ? imageUrl : "-")
                .placeholder(PlaceholderResources.getPlaceholderTextResId(product.getId()))
                .error(PlaceholderResources.getPlaceholderDrawableResId(product.getId()))
                .fit()
                .centerCrop()
                .into(viewHolder.binding.image);

        //support for transition names
        viewHolder.itemView.setTransitionName(product.getName());
        // The card and its image get different transition names so the two views of one card do
        // not share a name in shared-element transitions.
        viewHolder.binding.image.setTransitionName("image_" + product.getName());

        //bind click listener
        viewHolder.itemView.setOnClickListener(v -> onItemClicked(viewHolder, product, v));
    }

    //Click management is handed over to the listener
    private void onItemClicked(ProductViewHolder viewHolder, ShortLaunchProduct product, View v) {
        if (listener != null) {
            // getAdapterPosition is read at tap time, so it reflects moves since binding; it is
            // RecyclerView.NO_POSITION (-1) while the item is being removed or a layout is
            // pending.
            listener.onItemClick(
                    v,
                    viewHolder.getAdapterPosition(),
                    product);
        }
    }

    //Simple ViewHolder for the binding.
    private static class ProductViewHolder extends RecyclerView.ViewHolder {

        private final ReleaseCardBinding binding;

        ProductViewHolder(ReleaseCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ShortLaunchProduct product) {
            binding.setProduct(product);
            // executePendingBindings applies the product now rather than on the next frame, so a
            // recycled card shows the new product before it is drawn.
            binding.executePendingBindings();
        }
    }
}
