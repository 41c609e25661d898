/*
 * Colors a status layout's background and binds one click listener to its badge image and status
 * text. The constructor maps six views, three of them by id and handed to BaseStatusBinding as
 * icon, primary and secondary text, then forces a full bind; executeBindings snapshots and clears
 * the dirty bits under the lock and updates only what they select.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.raffle.R;

public class RaffleFairnessInfoSmallBinding extends BaseStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private final ImageView badgeImage;

    private final TextView statusText;

    /**
     * Dirty bits: 1 gates the background, 2 the click binding, 4 forces both through masks 5 and
     * 6.
     */
    private long mDirtyFlags;

    public RaffleFairnessInfoSmallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RaffleFairnessInfoSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5 and 4 are the icon, primary text and secondary text in the order
        // BaseStatusBinding's constructor expects.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.mDirtyFlags = -1L;

        // Fails early without a binding component, which executeBindings needs for getClickBinder.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeImage = (ImageView) bindings[1];
        this.badgeImage.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 4 sits in both masks 5 and 6, so a full invalidation redraws the background and
            // rebinds clicks.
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
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Copied to a local once so the null test and the chosen color come from the same value.
        Integer fallbackColor = this.fallbackColor;
        View.OnClickListener clickListener = this.clickListener;
        boolean fallbackColorIsNull = false;
        int rootLayoutViewShouldBeColored = 0;

        if ((dirtyFlags & 5L) != 0) {

            fallbackColorIsNull = (fallbackColor) == (null);
            if ((dirtyFlags & 5L) != 0) {

                if (fallbackColorIsNull) {

                    dirtyFlags |= 16L;
                } else {

                    dirtyFlags |= 8L;
                }
            }
        }

        long dirtyFlagsAndsIconviewcontentdescriptionname = dirtyFlags & 6L;

        if ((dirtyFlags & 5L) != 0) {

            // Without an explicit color the layout falls back to the default status background.
            rootLayoutViewShouldBeColored = ((fallbackColorIsNull) ? (getColorFromResource(rootLayout, R.color.default_status_background)) : (fallbackColor));
        }
        if ((dirtyFlags & 5L) != 0) {

            // Converts the chosen color int to a drawable and sets it as the root background,
            // replacing any background from the layout.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutViewShouldBeColored));
        }
        if (dirtyFlagsAndsIconviewcontentdescriptionname != 0) {

            // Both views receive the same listener, null included.
            mBindingComponent.getClickBinder().bindClick(this.badgeImage, clickListener);

            mBindingComponent.getClickBinder().bindClick(this.statusText, clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 3 to 5 of the mapBindings array read by the constructor.
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.secondary_text, 4);
        sViewsWithIds.put(R.id.primary_text, 5);
    }
}
