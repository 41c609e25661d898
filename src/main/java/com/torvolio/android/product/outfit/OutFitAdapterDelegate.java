/*
 * Adapter delegate that shows each outfit as an image button. It inflates a ButtonImageBinding per
 * row and loads the outfit image into it with Picasso. Button clicks go to the injected
 * ItemActionListener along with the row's current position and the outfit. The untyped overrides
 * only cast and forward to the typed overloads, and inputs are checked up front with Kotlin's
 * Intrinsics, which throws on null.
 */
package com.torvolio.android.product.outfit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.base.utils.ItemActionListener;
import com.torvolio.android.product.binding.ButtonImageBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OutFitAdapterDelegate
    extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate
{

    private final ItemActionListener<OutFit> listener;
    private final Picasso picasso;

    /**
     * Bridges the library's untyped signature to the typed overload by casting items to List; the
     * cast is unchecked.
     */
    @Override
    public void onBindViewHolder(final Object items, final int position, final RecyclerView.ViewHolder holder, final List payloads) {
        onBindViewHolder((List) items, position, holder, payloads);
    }

    @Override
    public boolean isForViewType(final Object items, final int position) {
        return isForViewType((List) items, position);
    }

    public OutFitAdapterDelegate(final ItemActionListener<OutFit> listener, final Picasso picasso) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.listener = listener;
        this.picasso = picasso;
    }

    protected boolean isForViewType(final List<OutFit> items, final int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Claims every position whenever the list is non-empty, so this delegate handles all rows
        // and never looks at position.
        return !items.isEmpty();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView attaches the row itself.
        final ButtonImageBinding binding = ButtonImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        return new OutFitViewHolder(binding);
    }

    protected void onBindViewHolder(final List<OutFit> items, final int position, final RecyclerView.ViewHolder holder, final List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        final OutFitViewHolder viewHolder = (OutFitViewHolder)holder;
        final OutFit fit = items.get(position);
        // A non-empty payload list means a partial update, and this delegate then leaves the row
        // as it is.
        if (payloads.isEmpty()) {
            viewHolder.bind(fit);
            final OutFitAdapterDelegate delegate = this;
            // The listener is set again on every full bind, so a recycled holder always reports
            // the outfit it was bound to last.
            viewHolder.getBinding().button.setOnClickListener((View view) -> {
                Intrinsics.checkNotNullParameter(delegate, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(fit, "$item");
                // getAdapterPosition is read at click time, so a row that has moved since binding
                // reports its current position, or RecyclerView.NO_POSITION (-1) if it was
                // removed.
                delegate.listener.onItemAction(view, holder.getAdapterPosition(), fit);
            });
            final Picasso picasso = this.picasso;
            String outfitImageUrl = fit.getOutfitImageUrl();
            // A null URL is replaced with a fixed non-empty string, so load always receives a
            // path.
            if (outfitImageUrl == null) {
                outfitImageUrl = "-";
            }
            // fit() waits until the ImageView is measured and scales the image to its bounds;
            // centerCrop then fills those bounds and crops the overflow.
            picasso.load(outfitImageUrl).placeholder(com.torvolio.android.product.R.drawable.placeholder).fit().centerCrop().into((ImageView)viewHolder.getBinding().image);
        }
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its delegate.
     */
    private final class OutFitViewHolder
        extends RecyclerView.ViewHolder
    {

        private final ButtonImageBinding binding;

        public OutFitViewHolder(final ButtonImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(OutFitAdapterDelegate.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ButtonImageBinding getBinding() {
            return this.binding;
        }

        public final void bind(final OutFit outFit) {
            Intrinsics.checkNotNullParameter(outFit, "outFit");
            // Flushes pending data-binding changes at once, so the row is current before it is
            // drawn.
            binding.executePendingBindings();
        }

    }

}
