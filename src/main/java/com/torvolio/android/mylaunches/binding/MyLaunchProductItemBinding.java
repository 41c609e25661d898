/*
 * Fills a registered-launch list item from one ShortMyLaunchProduct: its name, two short dates, an
 * action button, and a status block. The status block's text, color, icon, visibility and
 * surrounding spacing depend on the product's re-raffle state. setProduct stores the product and
 * marks bit 0x1; executeBindings then takes the bits, derives every value in one pass and writes
 * all views together. The product is not observed, so changes inside it appear only when
 * setProduct or invalidateAll runs again.
 */
package com.torvolio.android.mylaunches.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.mylaunches.BindingVariables;
import com.torvolio.android.mylaunches.R;

public class MyLaunchProductItemBinding extends MyLaunchProductBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * productImage and statusIcon are the only views found by id, at slots 7 and 8; the other
     * slots hold the mapped views passed to the base class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productImage, 7);
        sViewsWithIds.put(R.id.statusIcon, 8);
    }

    /**
     * The root view (slot 0) and the status container are bound only here: headerLayout gets the
     * status-dependent padding and statusContainer the status visibility.
     */
    private final RelativeLayout headerLayout;
    private final ConstraintLayout statusContainer;
    /**
     * Bit 0x1 means the product was set and 0x2 means a full rebind; the constructor replaces the
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MyLaunchProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MyLaunchProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are declared, so nothing in this binding is observed for changes.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (SquareImageView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.registrationDateLabel.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.statusContainer = (ConstraintLayout) bindings[5];
        this.statusContainer.setTag(null);
        this.nameLabel.setTag(null);
        this.launchDateLabel.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // rebind _all_ view listeners and callbacks
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask that guards every computation, so one pass rewrites
            // all views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProduct(ShortMyLaunchProduct Product) {
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.product);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the bits under the lock, so a setProduct call during this pass schedules another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShortMyLaunchProduct Product = this.product;
        org.threeten.bp.ZonedDateTime ProductRegistrationDate = null;
        org.threeten.bp.ZonedDateTime ProductLaunchDate = null;
        RaffleTimelineUserStatus ProductReRaffleState = null;
        String ProductName = null;
        boolean ProductReRaffleStateAvailable = false;
        boolean ProductReRaffleStatePreferencesSetUp = false;
        boolean StatusVisible = false;
        Drawable StatusTextDrawable = null;
        int StatusTextColor = 0;
        String ActionButtonText = null;
        String StatusTextString = null;
        String RegistrationDateLabelText = null;
        String LaunchDateLabelText = null;
        float HeaderLayoutPadding = 0f;
        float HeaderLayoutSecondaryPadding = 0f;
        float NameLabelMargin = 0f;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null product every read value stays null: the name is cleared, the state
            // matches neither AVAILABLE nor PREFERENCES_SET_UP, and both dates go to
            // formatShortDate as null.
            if (Product != null) {
                // read Product.getRegistrationDate()
                ProductRegistrationDate = Product.getRegistrationDate();
                // read Product.getReRaffleState()
                ProductReRaffleState = Product.getReRaffleState();
                // read Product.getName()
                ProductName = Product.getName();
                // read Product.getLaunchDate()
                ProductLaunchDate = Product.getLaunchDate();
            }
            String RegistrationDateFormatted = DateUtils.formatShortDate(ProductRegistrationDate);
            // The enum is compared by identity. AVAILABLE alone selects the available drawable,
            // button text, color and status text below.
            ProductReRaffleStateAvailable = ProductReRaffleState == RaffleTimelineUserStatus.AVAILABLE;
            String LaunchDateFormatted = DateUtils.formatShortDate(ProductLaunchDate);
            if ((dirtyFlags & 0x3L) != 0) {
                if (ProductReRaffleStateAvailable) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                } else {
                    // Bit 0x10 marks a state other than AVAILABLE and allows the
                    // PREFERENCES_SET_UP check below.
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            LaunchDateLabelText = launchDateLabel.getResources().getString(R.string.registrationDate, RegistrationDateFormatted);
            // AppCompatResources loads the drawable through the view's context, which also
            // resolves vector drawables on older platform versions.
            StatusTextDrawable = AppCompatResources.getDrawable(statusText.getContext(), ProductReRaffleStateAvailable ? R.drawable.statusIconAvailable : R.drawable.statusIconDefault);
            ActionButtonText = actionButton.getResources().getString(ProductReRaffleStateAvailable ? R.string.actionAvailable : R.string.actionDefault);
            StatusTextColor = getColorFromResource(statusText, ProductReRaffleStateAvailable ? R.color.statusTextAvailable : R.color.statusTextDefault);
            StatusTextString = ProductReRaffleStateAvailable ? statusText.getResources().getString(R.string.statusAvailable) : statusText.getResources().getString(R.string.statusDefault);
            RegistrationDateLabelText = registrationDateLabel.getResources().getString(R.string.launchDate, LaunchDateFormatted);
        }
        // Checked only when the state is not AVAILABLE, because AVAILABLE already makes the status
        // visible.
        if ((dirtyFlags & 0x10L) != 0) {
            ProductReRaffleStatePreferencesSetUp = ProductReRaffleState == RaffleTimelineUserStatus.PREFERENCES_SET_UP;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the status is shown when a re-raffle is available or its preferences are set up
            StatusVisible = ProductReRaffleStateAvailable || ProductReRaffleStatePreferencesSetUp;
            if ((dirtyFlags & 0x3L) != 0) {
                // Example: PREFERENCES_SET_UP gives a visible status with the default text, color
                // and drawable and the WithStatus dimensions. Any other non-AVAILABLE state, or
                // null, hides the status and uses the plain dimensions.
                if (StatusVisible) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // getDimension returns pixels as a float. The end padding takes this value and the
            // start padding takes the secondary one.
            HeaderLayoutPadding = headerLayout.getResources().getDimension(StatusVisible ? R.dimen.headerPaddingWithStatus : R.dimen.headerPadding);
            NameLabelMargin = nameLabel.getResources().getDimension(StatusVisible ? R.dimen.nameMarginWithStatus : R.dimen.nameMargin);
            HeaderLayoutSecondaryPadding = headerLayout.getResources().getDimension(StatusVisible ? R.dimen.headerSecondaryPaddingWithStatus : R.dimen.headerSecondaryPadding);
        }

        // Every view is written on each pass, since all values depend on the single product bit.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, ActionButtonText);
            TextViewBindingAdapter.setText(this.registrationDateLabel, RegistrationDateLabelText);
            ViewBindingAdapter.setPaddingEnd(this.headerLayout, HeaderLayoutPadding);
            ViewBindingAdapter.setPaddingStart(this.headerLayout, HeaderLayoutSecondaryPadding);
            this.statusContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(StatusVisible));
            // The margin is already in pixels from getDimension, which matches the Px adapter.
            com.torvolio.android.databinding.ViewBindingAdapter.setTopMarginPx(this.nameLabel, NameLabelMargin);
            TextViewBindingAdapter.setText(this.nameLabel, ProductName);
            TextViewBindingAdapter.setText(this.launchDateLabel, LaunchDateLabelText);
            this.statusText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(StatusVisible));
            // The color was resolved from its resource above, so setTextColor receives a color
            // value rather than a resource id.
            this.statusText.setTextColor(StatusTextColor);
            TextViewBindingAdapter.setDrawableEnd(this.statusText, StatusTextDrawable);
            TextViewBindingAdapter.setText(this.statusText, StatusTextString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
