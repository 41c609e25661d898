/*
 * Binds one product card. Five setters each store a value, set a dirty bit under the lock and
 * request a rebind. executeBindings turns the product into name, price, size, raffle id and a
 * formatted date line, loads an image from name, and toggles two groups of views by featured.
 * Nothing is observed, so only setter calls or invalidateAll cause a rebind.
 */
package com.torvolio.android.mylaunches.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.mylaunches.BindingVariables;
import com.torvolio.android.mylaunches.R;

public class LaunchProductCardBindingImpl extends LaunchProductCardBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEWS_WITH_IDS;
static {
    VIEWS_WITH_IDS = new SparseIntArray();

      // productLabel is found by id rather than by tag and placed in slot 11, which the
      // constructor passes on as badge; for that reason it is not tag-cleared below.
      VIEWS_WITH_IDS.put(R.id.productLabel, 11);

}

    // 0x1 product, 0x2 name, 0x4 size, 0x8 featured, 0x10 date, 0x20 rebinds everything
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public LaunchProductCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: indices 0 to 10 come from view tags, and 11 comes from the id entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private LaunchProductCardBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Slot order differs from field order. Slot 7 is root, 1 the image and 5 title; 8 to 10
        // are the price, size and raffle id labels; 11 is badge; 2 to 4 are note, productTag and
        // subtitle; 6 is divider; slot 0 is kept here as rootLayout. A local field count of 0
        // means no observable fields.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (com.torvolio.android.base.utils.views.SquareImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.view.View) bindings[6]);
        this.root.setTag(null);
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.priceLabel.setTag(null);
        this.productSize.setTag(null);
        this.raffleId.setTag(null);
        this.note.setTag(null);
        this.productTag.setTag(null);
        this.subtitle.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone matches every mask in executeBindings, so the next pass binds all views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so there is nothing to react to.
        return false;
    }

    @Override
    public void setLaunchProduct(LaunchProduct Product) {
        this.product = Product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.product);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Name) {
        this.name = Name;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.name);
        super.requestRebind();
    }
    @Override
    public void setProductCode(String Size) {
        this.size = Size;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.size);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(Boolean Featured) {
        this.featured = Featured;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.featured);
        super.requestRebind();
    }
    @Override
    public void setShareLink(String Date) {
        this.date = Date;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.date);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        double productPrice = 0;
        RaffleRegistration productRegistration = null;
        final LaunchProduct product = this.product;
        java.lang.String productName = null;
        final String name = this.name;
        final String size = this.size;
        java.lang.String productId = null;
        java.lang.String registrationSize = null;
        org.threeten.bp.ZonedDateTime launchDate = null;
        java.lang.String sizeText = null;
        java.lang.String raffleIdText = null;
        java.lang.String detailsText = null;
        final String date = this.date;
        final Boolean featured = this.featured;
        boolean featuredValue = false;
        boolean notFeatured = false;

        // 0x21 means the product changed or a full rebind. With a null product every derived value
        // keeps its default: price stays 0, and the id and size stay null, which string
        // concatenation renders as the text null, as in "Raffle ID: null". With id A1 the label
        // reads "Raffle ID: A1".
        if ((dirtyFlags & 0x21L) != 0) {
            if(product != null) {
                productRegistration = product.getRegistration();
                productName = product.getName();
                productId = product.getId();
                productPrice = product.getPrice();
                launchDate = product.getLaunchDate();
            }

            // The size is read only if the product has a registration; otherwise the size label
            // and the date line get a null size.
            if(productRegistration != null) {
                registrationSize = productRegistration.getSize();
            }

            raffleIdText = "Raffle ID: " + productId;
            sizeText = "Size: " + registrationSize;
            // The launch date and the entry's size are the two arguments of the dateSizeText format
            // string.
            detailsText = this.subtitle.getResources().getString(R.string.dateSizeText,
                    com.torvolio.android.base.utils.DateUtils.formatLongDate(launchDate), registrationSize);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // safeUnbox turns a null featured into false. For false or null, root, title and
            // divider get true, while note, productTag and subtitle get false; true reverses both
            // groups.
            featuredValue = ViewDataBinding.safeUnbox(featured);
            notFeatured = ViewDataBinding.safeUnbox(!featuredValue);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.root.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notFeatured));
            this.title.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notFeatured));
            this.note.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(featuredValue));
            this.productTag.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(featuredValue));
            this.subtitle.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(featuredValue));
            this.divider.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(notFeatured));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The image is loaded from name, not from the product, and reloads only when name
            // changes or on a full rebind. Both drawables, the scale type, the transformation and
            // the callback are passed as null.
            ImageBindingAdapter.loadImage(this.productImage, name, (Drawable) null, (Drawable) null, (ScaleType) null, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.title, productName);
            // productPrice is a double that stays 0 when the product is null, so formatCurrency
            // still receives a number.
            TextViewBindingAdapter.setText(this.priceLabel, com.torvolio.android.databinding.TextViewBindingAdapter.formatCurrency(productPrice));
            TextViewBindingAdapter.setText(this.productSize, sizeText);
            TextViewBindingAdapter.setText(this.raffleId, raffleIdText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Details text is refreshed with the product.
            TextViewBindingAdapter.setText(this.subtitle, detailsText);
        }
    }
}
