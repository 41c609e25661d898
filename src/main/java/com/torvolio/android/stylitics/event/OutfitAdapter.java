/*
 * RecyclerView list adapter for lightbox pages, diffed with OutfitDiffCallback. Each page is bound
 * from a LightBoxPageModel. Type 0 pages show the outfit image and tag. Other pages show a product
 * image and get click listeners from bindModel. Clicks are published as LightBoxEvent objects on
 * the shared events subject. flashProduct finds a product's page by id and starts a FlashTimer
 * that flags the page and redraws it.
 */
package com.torvolio.android.stylitics.event;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.torvolio.android.api.entities.commerce.OutFitProduct;
import com.torvolio.android.stylitics.R;
import com.torvolio.android.stylitics.databinding.OutfitProductBinding;
import com.torvolio.android.stylitics.lightbox.LightBoxPageModel;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.IndexedValue;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OutfitAdapter extends ListAdapter {

	/**
	 * Holds the page_lightbox binding and is used for every page type.
	 */
	public final class PageViewHolder extends RecyclerView.ViewHolder {
		private final OutfitProductBinding binding;

		public PageViewHolder(OutfitProductBinding pageLightBoxBinding) {
			super(pageLightBoxBinding.getRoot());
			Intrinsics.checkNotNullParameter(OutfitAdapter.this, "this$0");
			Intrinsics.checkNotNullParameter(pageLightBoxBinding, "pageLightBoxBinding");
			this.binding = pageLightBoxBinding;
		}

		public void bindImageAndLabel(String imgUrl, String label) {
			// Glide loads the image URL into the badge view tied to that view's context.
			com.bumptech.glide.Glide.with(this.binding.badge.getContext()).load(imgUrl).into(this.binding.badge);

			if (label != null) {
				OutfitProductBinding pageBinding = this.binding;
				// Uppercases with the default locale, then turns underscores into spaces, so
				// "summer_look" becomes "SUMMER LOOK". A null label skips setTitle, leaving
				// whatever title the binding already had.
				String upperLabel = label.toUpperCase();
				Intrinsics.checkNotNullExpressionValue(upperLabel, "this as java.lang.String).toUpperCase()");
				pageBinding.setTitle(StringsKt.replace(upperLabel, "_", " ", false));
			}

		}

		/**
		 * Attaches the model to the binding and wires three click listeners. Each listener reads
		 * the product captured at bind time, and each product id is null when the page has no
		 * product.
		 */
		public void bindModel(LightBoxPageModel lightBoxPageModel) {
			Intrinsics.checkNotNullParameter(lightBoxPageModel, "lightBoxPageModel");
			final OutFitProduct outFitProduct = lightBoxPageModel.getOutFitProduct();
			this.binding.setOutfit(lightBoxPageModel);
			// Badge and subtitle clicks both emit the same ProductClickEvent.
			this.binding.badge.setOnClickListener((view) -> {
				OutfitAdapter.this.getEvents().onNext(new ProductClickEvent(outFitProduct == null ? null : outFitProduct.getProductId()));
			});
			this.binding.subtitle.setOnClickListener((view) -> {
				OutfitAdapter.this.getEvents().onNext(new ProductClickEvent(outFitProduct == null ? null : outFitProduct.getProductId()));
			});
			// The add-to-bag button sends product id, outfit id and color id together.
			this.binding.button.setOnClickListener((view) -> {
				OutfitAdapter.this.getEvents().onNext(new AddToBagEvent(outFitProduct == null ? null : outFitProduct.getProductId(), lightBoxPageModel.getOutFitId(), outFitProduct != null ? outFitProduct.getColorId() : null));
			});
		}

	}

	/**
	 * Treats pages as the same item when they share the same outfit index. Contents are the same
	 * when the models are equal.
	 */
	public static final class OutfitDiffCallback extends DiffUtil.ItemCallback<LightBoxPageModel> {
		public static final OutfitDiffCallback INSTANCE = new OutfitDiffCallback();

		private OutfitDiffCallback() {
		}

		@Override
		public boolean areItemsTheSame(LightBoxPageModel oldItem, LightBoxPageModel newItem) {
			Intrinsics.checkNotNullParameter(oldItem, "oldItem");
			Intrinsics.checkNotNullParameter(newItem, "newItem");
			return oldItem.getIndexOfTheOutFit() == newItem.getIndexOfTheOutFit();
		}

		@Override
		public boolean areContentsTheSame(LightBoxPageModel oldItem, LightBoxPageModel newItem) {
			Intrinsics.checkNotNullParameter(oldItem, "oldItem");
			Intrinsics.checkNotNullParameter(newItem, "newItem");
			return Intrinsics.areEqual(oldItem, newItem);
		}

	}

	/**
	 * Shared by every holder. As a PublishSubject it delivers only events emitted after a
	 * subscriber subscribes.
	 */
	private final rx.subjects.PublishSubject<LightBoxEvent> events;
	public final rx.subjects.PublishSubject<LightBoxEvent> getEvents() {
		return this.events;
	}

	public OutfitAdapter() {
		super((DiffUtil.ItemCallback)OutfitDiffCallback.INSTANCE);
		this.events = rx.subjects.PublishSubject.create();
	}

	/**
	 * viewType is not used: every page inflates page_lightbox.
	 */
	public PageViewHolder createPageViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		OutfitProductBinding pageBinding = (OutfitProductBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.page_lightbox, parent, false);
		Intrinsics.checkNotNullExpressionValue(pageBinding, "binding");
		return new PageViewHolder(pageBinding);
	}

	public void bindViewHolder(PageViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		LightBoxPageModel lightBoxPageModel = (LightBoxPageModel)this.getItem(position);
		// Type 0 is the outfit page. Other types show the product image without a label, and only
		// these pages get bindModel's listeners.
		if(lightBoxPageModel.getType() == 0) {
			holder.bindImageAndLabel(lightBoxPageModel.getOutFitImageUrl(), lightBoxPageModel.getOutFitTag());
		} else {
			OutFitProduct product = lightBoxPageModel.getOutFitProduct();
			holder.bindImageAndLabel(product == null ? null : product.getImageUrl(), null);
			Intrinsics.checkNotNullExpressionValue(lightBoxPageModel, "lightBoxPageModel");
			holder.bindModel(lightBoxPageModel);
		}

		((ImageView) holder.itemView.findViewById(R.id.closeButton)).setOnClickListener((view) -> OutfitAdapter.this.getEvents().onNext(CloseClickEvent.INSTANCE));
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		this.bindViewHolder((PageViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		return this.createPageViewHolder(parent, viewType);
	}

	@Override
	public int getItemViewType(int position) {
		// The view type is the model's type, which createPageViewHolder does not use.
		LightBoxPageModel pageModel = (LightBoxPageModel)this.getItem(position);
		return pageModel.getType();
	}

	/**
	 * Finds the first page whose product id equals productId, using a null-safe comparison, then
	 * starts a new FlashTimer for it. For example, with pages [outfit without product, product A,
	 * product B], "B" gives position 2. With no match, the timer still starts with a null model
	 * and position.
	 */
	public final void flashProduct(String productId) {
		List<LightBoxPageModel> currentList = this.getCurrentList();
		Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
		Iterator iterator = CollectionsKt.withIndex((Iterable)currentList).iterator();

		// Finds the first page whose product id matches, together with its position
		Object element;
		OutFitProduct product;
		do {
			// The iterator has run out without a match, so element is left null.
			if(!iterator.hasNext()) {
				element = null;
				break;
			}

			element = iterator.next();
			product = ((LightBoxPageModel)((IndexedValue)element).getValue()).getOutFitProduct();
		} while(!Intrinsics.areEqual(product == null ? null : product.getProductId(), productId));

		IndexedValue indexedPageModel = (IndexedValue)element;
		LightBoxPageModel pageModel = indexedPageModel == null ? null : (LightBoxPageModel)indexedPageModel.getValue();
		Integer position = indexedPageModel == null ? null : indexedPageModel.getIndex();

		(new FlashTimer(pageModel, position, this)).start();
	}
}
