/*
 * Fills an award row: the award's id, amount and a localized expiry line go into three TextViews,
 * and a click listener is attached to the details text. The award and listener are held by the
 * AwardBinding parent. setAward sets bit 0x1 of mDirtyFlags, setClickListener sets 0x2, and 0x4
 * means everything; both setters request a rebind. executeBindings reads and clears the flags,
 * then applies only the groups whose mask matches. The listener is attached through the
 * ClickBinder taken from the binding component.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class ItemOfferBinding extends AwardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final TextView idText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView expirationText;
    @NonNull
    private final TextView detailsText;

    @SuppressWarnings("unchecked")
    public ItemOfferBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // executeBindings calls mBindingComponent.getClickBinder(), so the component's presence is
        // checked here, when the binding is built, rather than at the first bind.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.idText = (TextView) bindings[1];
        this.idText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.expirationText = (TextView) bindings[3];
        this.expirationText.setTag(null);
        this.detailsText = (TextView) bindings[4];
        this.detailsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is outside both setter bits but inside both masks (5 and 6), so one pass
            // rewrites the texts, the amount visibility and the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAward(@Nullable com.torvolio.android.api.entities.user.Award award) {
        this.award = award;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.award);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The change is reported under BR.detailsClickListener, and observers must use that id to
        // hear about the listener.
        notifyPropertyChanged(BR.detailsClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.torvolio.android.api.entities.user.Award award = this.award;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean amountNotNull = false;
        // field award.Amount
        String amount = null;
        // formatted award.ExpirationDate
        String expirationDateInFull = null;
        // field award.Id
        String id = null;
        // resource string
        String amountExpiration = null;
        // field award.ExpirationDate
        org.threeten.bp.ZonedDateTime expirationDate = null;
        if ((dirtyFlags & 5L) != 0) {
            // With a null award, id, amount and expiration stay null. The date formatter and the
            // expires_on string are still called, with a null date and whatever the formatter
            // returns for it.
            if (award != null) {
                // read award.Amount
                amount = award.getAmount();
                // read award.Id
                id = award.getId();
                // read award.ExpirationDate
                expirationDate = award.getExpirationDate();
            }
            // read DateUtils.formatShortDate(award.ExpirationDate)
            expirationDateInFull = DateUtils.formatShortDate(expirationDate);
            // read award.Amount != null
            amountNotNull = (amount) != (null);
            // read @string/expires_on
            amountExpiration = expirationText.getResources().getString(R.string.expires_on, expirationDateInFull);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.idText, id);
            TextViewBindingAdapter.setText(this.amountText, amount);
            // The amount text is shown only when the award has an amount, through
            // ViewBindingAdapter.toVisibility. A null award also hides it.
            this.amountText.setVisibility(ViewBindingAdapter.toVisibility(amountNotNull));
            TextViewBindingAdapter.setText(this.expirationText, amountExpiration);
        }
        if ((dirtyFlags & 6L) != 0) {
            // Mask 6 covers the listener bit 0x2 and the full-invalidate bit 0x4. After only
            // setAward the flags are 0x1, and 0x1 & 6 is zero, so the listener is not rebound.
            mBindingComponent.getClickBinder().bindClick(this.detailsText, clickListener);
        }
    }
}
