/*
 * Binds a fifteen-view product detail layout to a StoreViewModel and to the flags and listeners
 * held in the base class. The view model occupies observable slot 0; its property changes reach
 * onViewModelChange, which turns each recognised property id into its own dirty bit.
 * executeBindings snapshots and clears the bits, derives availability, title, icon, labels and
 * enabled state, records which side of each condition it took in high bits of its local copy, then
 * touches only views whose masks match. All click wiring goes through the component's ClickBinder
 * except detailsLayout.
 */
package com.torvolio.android.product.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;

import com.torvolio.android.product.R;

public class ProductDetailBinding extends ProductBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Bits: 0x1 all model properties, 0x2000 click listener, 0x4000 available, 0x8000 title,
	 * 0x10000 directions listener, 0x20000 selected icon, 0x40000 full refresh; each of ten lower
	 * bits from 0x2 to 0x1000 gates one of the base class's ten flags and listeners.
	 */
	private long dirtyFlags = -1;
	private final FrameLayout headerLayout;
	private final LinearLayout primaryActionLayout;
	private final LinearLayout cartLayout;
	private final TextView primaryButtonText;
	private final Button cartButton;
	private final Button addButton;
	private final Button removeButton;
	private final LinearLayout detailsLayout;
	private final TextView titleText;
	private final TextView priceText;
	private final ImageButton infoButton;
	private final TextView sizeText;
	private final LinearLayout badgeLayout;
	private final TextView badgeText;

	public ProductDetailBinding(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 15, sIncludes, sViewsWithIds));
	}

	private ProductDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
		// The product image is slot 3 of the fifteen-slot array mapBindings fills and is handed to
		// the base class as productImage.
		super(component, root, 1, (AppCompatImageView
		) bindings[3]
		);
		// Fails at construction without a binding component, since executeBindings calls
		// getClickBinder on it.
		ensureBindingComponentIsNotNull(ClickBinder.class);
		this.headerLayout = (FrameLayout
		) bindings[0];
		this.headerLayout.setTag(null);
		this.primaryActionLayout = (LinearLayout
		) bindings[1];
		this.primaryActionLayout.setTag(null);
		this.cartLayout = (LinearLayout
		) bindings[10];
		this.cartLayout.setTag(null);
		this.primaryButtonText = (TextView
		) bindings[11];
		this.primaryButtonText.setTag(null);
		this.cartButton = (Button
		) bindings[12];
		this.cartButton.setTag(null);
		this.addButton = (Button
		) bindings[13];
		this.addButton.setTag(null);
		this.removeButton = (Button
		) bindings[14];
		this.removeButton.setTag(null);
		this.detailsLayout = (LinearLayout
		) bindings[2];
		this.detailsLayout.setTag(null);
		this.titleText = (TextView
		) bindings[4];
		this.titleText.setTag(null);
		this.priceText = (TextView
		) bindings[5];
		this.priceText.setTag(null);
		this.infoButton = (ImageButton
		) bindings[6];
		this.infoButton.setTag(null);
		this.sizeText = (TextView
		) bindings[7];
		this.sizeText.setTag(null);
		this.badgeLayout = (LinearLayout
		) bindings[8];
		this.badgeLayout.setTag(null);
		this.badgeText = (TextView
		) bindings[9];
		this.badgeText.setTag(null);
		this.productImage.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x40000L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int fieldId,
						  Object object,
						  int localFieldId) {
		switch (fieldId) {
			case 0:
				return onViewModelChange((com.torvolio.android.databinding.model.StoreViewModel) object
						, localFieldId);
		}
		return false;
	}

	private boolean onViewModelChange(com.torvolio.android.databinding.model.StoreViewModel metaViewModel
			, int localFieldId) {
		// Each recognised property id sets its own bit and returns true so the base class
		// schedules a rebind; unrecognised ids return false and are ignored.
		if (localFieldId == com.torvolio.android.product.ProductBr.all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		} else if (localFieldId == com.torvolio.android.product.ProductBr.clickListener) {
			synchronized (this) {
				dirtyFlags |= 0x2000L;
			}
			return true;
		} else if (localFieldId == com.torvolio.android.product.ProductBr.available) {
			synchronized (this) {
				dirtyFlags |= 0x4000L;
			}
			return true;
		} else if (localFieldId == com.torvolio.android.product.ProductBr.title) {
			synchronized (this) {
				dirtyFlags |= 0x8000L;
			}
			return true;
		} else if (localFieldId == com.torvolio.android.product.ProductBr.directionsListener) {
			synchronized (this) {
				dirtyFlags |= 0x10000L;
			}
			return true;
		} else if (localFieldId == com.torvolio.android.product.ProductBr.selectedIcon) {
			synchronized (this) {
				dirtyFlags |= 0x20000L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The snapshot is taken and cleared under the lock; the branch bits ORed in below live
		// only in this local copy and are never written back.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean notAvailable = false;
		View.OnClickListener onRemoveClickOnClickListener = this.onRemoveClick;
		View.OnClickListener onCartClickOnClickListener = this.onCartClick;
		boolean showCartButton = this.showCartButton;
		com.torvolio.android.databinding.model.StoreViewModel metaViewModel = this.viewModel;
		View.OnClickListener onAddClickOnClickListener = this.onAddClick;
		boolean showHeader = this.showHeader;
		boolean useAltLabel = this.useAltLabel;
		View.OnClickListener onPrimaryClickOnClickListener = this.onPrimaryClick;
		boolean inStock = this.inStock;
		boolean showAddButton = this.showAddButton;
		boolean showRemoveButton = this.showRemoveButton;
		String title = null;
		boolean available = false;
		boolean activeIcon = false;
		boolean selectedIconCleared = false;
		View.OnClickListener clickListenerClickListener = null;
		View.OnClickListener directionsClickModelItem = null;
		boolean titleTextConcatWorldTitle = false;
		String stockText = null;
		Drawable Boolean2Draw = null;

		// Mask 0x7e101 covers every model bit, full refresh and useAltLabel, the inputs whose work
		// may read the model.
		if ((dirtyFlags & 0x7e101L) != 0) {


			if ((dirtyFlags & 0x6c001L) != 0) {

				// available comes from the model's isVisible(); with a null model it stays false.
				if (metaViewModel != null) {
					available = metaViewModel.isVisible();
				}
				// upper dirty bits record which branch of the condition was taken
				if ((dirtyFlags & 0x64001L) != 0) {
					if (available) {
						dirtyFlags |= 0x10000000L;
					} else {
						dirtyFlags |= 0x8000000L;
					}
				}
				if ((dirtyFlags & 0x4c001L) != 0) {
					// Example: a null model gives available false, notAvailable true and branch
					// bit 0x400000.
					notAvailable = !available;
					if ((dirtyFlags & 0x4c001L) != 0) {
						if (notAvailable) {
							dirtyFlags |= 0x400000L;
						} else {
							dirtyFlags |= 0x200000L;
						}
					}
				}
			}
			// Each getter runs only when its property bit, all, or full refresh is set; otherwise
			// the local stays null.
			if ((dirtyFlags & 0x48001L) != 0 && metaViewModel != null) {
				title = metaViewModel.getTitle();
			}
			if ((dirtyFlags & 0x42001L) != 0 && metaViewModel != null) {
				clickListenerClickListener = metaViewModel.getClickListener();
			}
			if ((dirtyFlags & 0x50101L) != 0 && metaViewModel != null) {
				directionsClickModelItem = metaViewModel.getDirectionsListener();
			}
		}
		boolean detailsClickable = false;
		String mboundView1AndroidStringRTitleText = null;
		if ((dirtyFlags & 0x50101L) != 0) {
			if ((dirtyFlags & 0x40100L) != 0) {
				if (useAltLabel) {
					dirtyFlags |= 0x4000000L;
				} else {
					dirtyFlags |= 0x2000000L;
				}
			}
			// The title label resource is chosen by useAltLabel, and detailsClickable below is its
			// inverse.
			if ((dirtyFlags & 0x40100L) != 0) {
				mboundView1AndroidStringRTitleText = this.titleText.getResources().getString(useAltLabel ? R.string.product_title_alt : R.string.product_title);
			}
			detailsClickable = !useAltLabel;
		}
		boolean cartButtonEnabled = false;
		if ((dirtyFlags & 0x40400L) != 0) {
			if ((dirtyFlags & 0x40400L) != 0) {
				if (inStock) {
					dirtyFlags |= 0x100000L;
				} else {
					dirtyFlags |= 0x80000L;
				}
			}

			// cartButtonEnabled is the inverse of inStock, and the button text resource follows
			// the same branch of inStock.
			if (inStock) {
				stockText = this.cartButton.getResources().getString(R.string.cart_button_disabled);
			} else {
				stockText = this.cartButton
						.getResources()
						.getString(R.string.cart_button);
			}

			cartButtonEnabled = !inStock;
		}
		// Set only when notAvailable was true, so the title is read here again and
		// titleTextConcatWorldTitle becomes true exactly when the model's title is null.
		if ((dirtyFlags & 0x400000L) != 0) {

			if (metaViewModel != null) {
				title = metaViewModel.getTitle();
			}
			if (title != null) {
				titleTextConcatWorldTitle = false;
			} else {
				titleTextConcatWorldTitle = true;
			}
		}
		// Set only when available was true; selectedIconCleared ends as the inverse of the model's
		// isSelected().
		if ((dirtyFlags & 0x10000000L) != 0) {

			if (metaViewModel != null) {
				selectedIconCleared = metaViewModel.isSelected();
			}
			selectedIconCleared = !selectedIconCleared;
		}
		// Forces false unless notAvailable was computed in this pass and is true, so the primary
		// action layout can show only for an unavailable item.
		if ((dirtyFlags & 0x4c001L) == 0 || !notAvailable) {
			titleTextConcatWorldTitle = false;
		}
		if ((dirtyFlags & 0x64001L) != 0) {

			// Example: isVisible() true and isSelected() false give activeIcon true and
			// product_icon_active; isSelected() true or isVisible() false give
			// product_icon_inactive.
			if (available) {
				activeIcon = selectedIconCleared;
			} else {
				activeIcon = false;
			}
			if ((dirtyFlags & 0x64001L) != 0) {
				if (activeIcon) {
					dirtyFlags |= 0x1000000L;
				} else {
					dirtyFlags |= 0x800000L;
				}
			}

			if (activeIcon) {
				Boolean2Draw = AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.product_icon_active);
			} else {
				Boolean2Draw = AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.product_icon_inactive);
			}
		}
		if ((dirtyFlags & 0x40080L) != 0) {
			// toVisibility here and below comes from the fully qualified com.torvolio
			// ViewBindingAdapter; setOnClick further down comes from the imported androidx
			// adapter.
			this.headerLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showHeader));
		}
		// The model's click listener is shared by primaryActionLayout and infoButton.
		if ((dirtyFlags & 0x42001L) != 0) {

				this.mBindingComponent
						.getClickBinder()
						.bindClick(this.primaryActionLayout, clickListenerClickListener);

				this.mBindingComponent
						.getClickBinder()
						.bindClick(this.infoButton, clickListenerClickListener);
		}
		if ((dirtyFlags & 0x4c001L) != 0) {

			this.primaryActionLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(titleTextConcatWorldTitle));
		}
		// Example: with a null model, cartLayout, detailsLayout, infoButton and sizeText get
		// toVisibility(false) and badgeLayout gets toVisibility(true).
		if ((dirtyFlags & 0x44001L) != 0) {

			this.cartLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(available));
			this.detailsLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(available));
			this.infoButton.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(available));
			this.sizeText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(available));
			this.badgeLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notAvailable));
		}
		// onPrimaryClick from the base class serves both primaryButtonText and badgeText.
		if ((dirtyFlags & 0x40200L) != 0) {

				this.mBindingComponent
						.getClickBinder()
						.bindClick(this.primaryButtonText, onPrimaryClickOnClickListener);

				this.mBindingComponent
						.getClickBinder()
						.bindClick(this.badgeText, onPrimaryClickOnClickListener);
		}
		// Cart button click, enabled state and text, and visibility each have their own bit (0x4,
		// 0x400, 0x8), so changing one leaves the others alone.
		if ((dirtyFlags & 0x40004L) != 0) {

				this.mBindingComponent
						.getClickBinder()
						.bindClick(this.cartButton, onCartClickOnClickListener);
		}
		if ((dirtyFlags & 0x40400L) != 0) {

			this.cartButton.setEnabled(cartButtonEnabled);
			TextViewBindingAdapter.setText(this.cartButton, stockText);
		}
		if ((dirtyFlags & 0x40008L) != 0) {

			this.cartButton.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showCartButton));
		}
		if ((dirtyFlags & 0x40040L) != 0) {

				this.mBindingComponent
						.getClickBinder()
						.bindClick(this.addButton, onAddClickOnClickListener);
		}
		// addButton and removeButton visibility use bits 0x800 and 0x1000, separate from their
		// click bits 0x40 and 0x2.
		if ((dirtyFlags & 0x40800L) != 0) {

			this.addButton.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter
					.toVisibility(showAddButton));
		}
		if ((dirtyFlags & 0x40002L) != 0) {

				this.mBindingComponent
						.getClickBinder()
						.bindClick(this.removeButton, onRemoveClickOnClickListener);
		}
		if ((dirtyFlags & 0x41000L) != 0) {


			this.removeButton.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter
					.toVisibility(showRemoveButton));
		}
		// setOnClick sets the directions listener and sets clickability to detailsClickable, which
		// is false when useAltLabel is true.
		if ((dirtyFlags & 0x50101L) != 0) {

			ViewBindingAdapter.setOnClick(this.detailsLayout,
					directionsClickModelItem,
					detailsClickable);
		}
		if ((dirtyFlags & 0x40100L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, mboundView1AndroidStringRTitleText);
		}
		// priceText shows the model's title string, under the title bit, all, or full refresh.
		if ((dirtyFlags & 0x48001L) != 0) {

			TextViewBindingAdapter.setText(this.priceText, title);
		}
		// The drawable chosen above is applied whenever available, selected icon, all, or full
		// refresh changed.
		if ((dirtyFlags & 0x64001L) != 0) {

			ImageViewBindingAdapter
					.setImageDrawable(this.productImage, Boolean2Draw);
		}
	}
}
