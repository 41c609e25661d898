/*
 * Drives a badge layout from an optional text and a click listener: whether text is present picks
 * which of two icons is visible, and the listener is attached to both the badge image and the
 * badge text. Setters store the value, set a dirty bit under the lock, notify the property and
 * schedule a rebind; executeBindings takes and clears the bits and updates only the affected
 * views. The constructor maps seven views, two of them located by id, and needs a binding
 * component that supplies a ClickBinder.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

public class RaffleBadgeBinding extends RaffleActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout constraintRoot;

    private final ImageView badgeImage;

    private final TextView badgeText;

    /**
     * Dirty bits: 1 text, 2 click listener, 4 invalidate-all; icon visibility watches mask 5 and
     * click binding watches mask 6.
     */
    private long mDirtyFlags;

    public RaffleBadgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 root, 1 and 2 the icons, 3 badge image, 4 badge text,
        // and 5 and 6 the views registered by id in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RaffleBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.mDirtyFlags = -1L;

        // Checks up front for a binding component, since executeBindings reaches the ClickBinder
        // through it.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.iconPrimary.setTag(null);
        this.iconSecondary.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.badgeImage = (ImageView) bindings[3];
        this.badgeImage.setTag(null);
        this.badgeText = (TextView) bindings[4];
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 4 falls in both masks 5 and 6, so the first pass sets the icons and binds
            // clicks.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setText(@Nullable String newValue) {

        // Example: setText(null) sets bit 1; 1 & 5 = 1, so icon visibility is recomputed, while 1
        // & 6 = 0 leaves click bindings alone.
        this.text = newValue;
        synchronized (this) {
            this.mDirtyFlags = (this.mDirtyFlags | 1L);
        }

        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener newValue) {

        // Bit 2 matches only mask 6, so a new listener rebinds clicks without touching icon
        // visibility.
        this.clickListener = newValue;
        synchronized (this) {
            this.mDirtyFlags = (this.mDirtyFlags | 2L);
        }

        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        boolean textIsNull = false;
        View.OnClickListener clickListener = this.clickListener;
        boolean textIsNotNull = false;

        // Both visibilities use INVISIBLE rather than GONE, so the hidden icon keeps its space in
        // the layout.
        int textViewVISIBLETextViewGONE = 0;
        int textViewVISIBLE = 0;

        if ((dirtyFlags & 5L) != 0) {

            textIsNotNull = (text) != (null);
            textIsNull = (text) == (null);
            if ((dirtyFlags & 5L) != 0) {

                if (textIsNotNull) {

                    dirtyFlags |= 16L;
                } else {

                    dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 5L) != 0) {

                if (textIsNull) {

                    dirtyFlags |= 64L;
                } else {

                    dirtyFlags |= 32L;
                }
            }

            // The primary icon shows when there is text, the secondary one when there is none.
            textViewVISIBLE = ((textIsNotNull) ? (View.VISIBLE) : (View.INVISIBLE));
            textViewVISIBLETextViewGONE = ((textIsNull) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        long dirtyFlagsAndsIconviewcontentdescriptionname = dirtyFlags & 6L;

        if ((dirtyFlags & 5L) != 0) {

            this.iconPrimary.setVisibility(textViewVISIBLE);
            this.iconSecondary.setVisibility(textViewVISIBLETextViewGONE);
        }

        if (dirtyFlagsAndsIconviewcontentdescriptionname != 0) {

            // The same listener, null included, goes to both the badge image and the badge text.
            mBindingComponent.getClickBinder().bindClick(this.badgeImage, clickListener);

            mBindingComponent.getClickBinder().bindClick(this.badgeText, clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {

        sIncludes = null;
        // Views registered by id land in slots 5 and 6 of the mapBindings array, which the
        // constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondary_text, 5);
        sViewsWithIds.put(R.id.primary_text, 6);
    }
}
