/*
 * Binds an observable IconButtonViewModel onto a scroll view, an icon, two text views, an action
 * button and a badge. setViewModel and onChangeViewModel each set one dirty bit per property: 0x1
 * for the model, 0x2 contentEnabled, 0x4 icon, 0x8 title, 0x10 subtitle, 0x20 clickListener and
 * 0x40 tooltip, with 0x80 for a full refresh. executeBindings takes and clears those bits, reads
 * only the properties whose bits are set, and writes each view under the same mask. A single
 * property change therefore touches only its own views. The tooltip decides whether the badge or
 * the action button is shown.
 */
package com.torvolio.android.databinding.layout;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.BR;
import com.torvolio.android.databinding.R;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.IconButtonViewModel;

public class ItemBadgeBinding extends ScreenBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views

    @NonNull
    private final AppCompatTextView badge;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final TextView description;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView subtitle;
    private long dirtyFlags = -1L;

    public ItemBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private ItemBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which setViewModel registers the view model into.
        super(bindingComponent, root, 1
            );
        // Construction fails without a DataBindingComponent, because executeBindings gets its
        // ClickBinder from mBindingComponent.
        ensureBindingComponentIsNotNull(ClickBinder.class);

        // init views

        this.badge = (AppCompatTextView) bindings[5];
        this.badge.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        this.description = (TextView) bindings[3];
        this.description.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 appears in every mask in executeBindings, so the next pass rewrites every view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable IconButtonViewModel value) {
        // Points the slot-0 observer at the new model, so its later property notifications arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, value);
        this.viewModel = value;
        synchronized (this) {
            // Bit 0x1 is in every mask, so swapping the model refreshes every view, not just one
            // property.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind; any slot other than 0 is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((IconButtonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(IconButtonViewModel iconButtonViewModel, int fieldId) {
        // _all means the model reported a wholesale change, so it is treated like a new model
        // through bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contentEnabled) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.clickListener) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.tooltip) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        // Property ids with no bit here feed no view, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes posted while binding set fresh bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IconButtonViewModel viewModel = this.viewModel;
        boolean actionButtonVisible = false;
        Drawable viewModelIcon;
        boolean subtitleNotEmpty;
        boolean viewModelEnabled;
        boolean titleNotEmpty;
        String viewModelTooltip;
        boolean tooltipNotEmpty;
        boolean tooltipIsBadgeText;
        String viewModelSubtitle;
        String viewModelTitle;
        OnClickListener viewModelClickListener;

        // 0xff tests any stored bit. When none is set, every local falls back to null or false and
        // every guarded write below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // read viewModel.icon
            viewModelIcon = (dirtyFlags & 0x85L) != 0 && viewModel != null ? viewModel.getIcon() : null;
            // 0x91 is subtitle, model or full refresh; a null model yields a null subtitle, which
            // makes subtitleNotEmpty false.
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                else {
                    viewModelSubtitle = null;
                }
                // read StringUtils.isNotEmpty(viewModel.subtitle)
                subtitleNotEmpty = StringUtils.isNotEmpty(viewModelSubtitle);
            }
            else {
                // These defaults never reach a view, because the matching write below uses the
                // same 0x91 mask.
                viewModelSubtitle = null;
                subtitleNotEmpty = false;
            }
            // 0xa1 is clickListener, model or full refresh; a null model gives a null listener to
            // both clickable views.
            if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
            else {
                viewModelClickListener = null;
            }
            // read viewModel.enabled
            viewModelEnabled = (dirtyFlags & 0x83L) != 0 && viewModel != null ? viewModel.isEnabled() : false;
            // The title is read under 0x89 and ends up in the view field named subtitle.
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                else {
                    viewModelTitle = null;
                }
                // read StringUtils.isNotEmpty(viewModel.title)
                titleNotEmpty = StringUtils.isNotEmpty(viewModelTitle);
            }
            else {
                viewModelTitle = null;
                titleNotEmpty = false;
            }
            // 0xc1 is tooltip, model or full refresh, the only case in which the tooltip views are
            // touched.
            long tooltipDirtyFlags = dirtyFlags & 0xc1L;
            if (tooltipDirtyFlags != 0) {
                // read viewModel.tooltip
                viewModelTooltip = viewModel != null ? viewModel.getTooltip() : null;
                // read StringUtils.isNotEmpty(viewModel.tooltip)
                tooltipNotEmpty = StringUtils.isNotEmpty(viewModelTooltip);
                if (tooltipDirtyFlags != 0) {
                    if (tooltipNotEmpty) {
                        // 0x200 marks a non-empty tooltip and 0x100 an empty one. Both sit above
                        // the stored bits and exist only in this local copy, and only 0x200 is
                        // read below.
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // A null tooltip cannot match the badgeText resource, so tooltipIsBadgeText is
                // false.
                if (viewModelTooltip != null) {
                    // read viewModel.tooltip.equals(@string/badgeText)
                    tooltipIsBadgeText = viewModelTooltip.equals(badge.getResources().getString(R.string.badgeText));
                }
                else {
                    tooltipIsBadgeText = false;
                }
            }
            else {
                // With no tooltip change these defaults are unused, since the tooltip writes below
                // are skipped under the same 0xc1 test.
                viewModelTooltip = null;
                tooltipIsBadgeText = false;
                tooltipNotEmpty = false;
            }
        }
        else {
            viewModelTooltip = null;
            viewModelIcon = null;
            viewModelTitle = null;
            viewModelSubtitle = null;
            viewModelClickListener = null;
            tooltipIsBadgeText = false;
            tooltipNotEmpty = false;
            subtitleNotEmpty = false;
            viewModelEnabled = false;
            titleNotEmpty = false;
        }
        // the action button only shows a tooltip that is not the badge text
        boolean tooltipNotBadgeText = (dirtyFlags & 0x200L) != 0
                && !actionButton.getResources().getString(R.string.badgeText).equals(viewModelTooltip);
        // Recomputed at method scope because the earlier variable is local to the block. Masking
        // with 0xc1 drops the added 0x100/0x200 bits, so the value matches the earlier one, or is
        // 0 when that block was skipped.
        long tooltipDirtyFlags = dirtyFlags & 0xc1L;
        if (tooltipDirtyFlags != 0 && tooltipNotEmpty) {
            // Example: a non-empty tooltip that differs from badgeText sets 0x200, so
            // actionButtonVisible is true and tooltipIsBadgeText false. A tooltip equal to
            // badgeText gives the reverse, and a null tooltip leaves both false.
            actionButtonVisible = tooltipNotBadgeText;
        }
        // Scroll view visibility follows isEnabled and is refreshed on contentEnabled (0x2), model
        // or full-refresh changes.
        if ((dirtyFlags & 0x83L) != 0) {
            this.scrollView.setVisibility(ViewBindingAdapter.toVisibility(viewModelEnabled));
        }
        if ((dirtyFlags & 0x85L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIcon);
        }
        // The model's title goes to the view stored as subtitle, and its visibility follows
        // whether the title is non-empty.
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelTitle);
            this.subtitle.setVisibility(ViewBindingAdapter.toVisibility(titleNotEmpty));
        }
        // Likewise, the model's subtitle goes to the description view.
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.description, viewModelSubtitle);
            this.description.setVisibility(ViewBindingAdapter.toVisibility(subtitleNotEmpty));
        }
        // The one listener is handed to the ClickBinder for both the action button and the badge.
        if ((dirtyFlags & 0xa1L) != 0) {
            mBindingComponent.getClickBinder()
                .bindClick(this.actionButton, viewModelClickListener);
            mBindingComponent.getClickBinder()
                .bindClick(this.badge, viewModelClickListener);
        }
        // Both views get the same tooltip text; only their visibility, computed above, differs.
        if (tooltipDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelTooltip);
            this.actionButton.setVisibility(ViewBindingAdapter.toVisibility(actionButtonVisible));
            TextViewBindingAdapter.setText(this.badge, viewModelTooltip);
            this.badge.setVisibility(ViewBindingAdapter.toVisibility(tooltipIsBadgeText));
        }
    }

}
