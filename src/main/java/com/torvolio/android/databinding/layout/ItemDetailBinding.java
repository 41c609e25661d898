/*
 * Binds an observable IconButtonViewModel onto a scroll view, an icon, two text views and an
 * action button. Each model property has its own dirty bit: 0x1 for the model, 0x2 contentEnabled,
 * 0x4 icon, 0x8 title, 0x10 subtitle, 0x20 clickListener, 0x40 tooltip and 0x80 for a full
 * refresh. setViewModel or onChangeViewModel sets these bits. executeBindings takes and clears
 * them, reads only the dirty properties and writes only the views they feed. The action button
 * shows the tooltip text, and its visibility follows whether that text is non-empty.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.IconButtonViewModel;

public class ItemDetailBinding extends ItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views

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

    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; slot 0 holds the view model registered by setViewModel.
        super(bindingComponent, root, 1
            );
        // Construction fails without a DataBindingComponent, because the action button's listener
        // is bound through mBindingComponent.
        ensureBindingComponentIsNotNull(ClickBinder.class);

        // init views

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
            // 0x80 is part of every mask in executeBindings, so a full refresh rewrites every
            // view.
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
        // Points the slot-0 observer at the new model, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, value);
        this.viewModel = value;
        synchronized (this) {
            // 0x1 is in every mask, so a new model refreshes all views at once.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding to schedule a rebind; only slot 0 is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((IconButtonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(IconButtonViewModel iconButtonViewModel, int fieldId) {
        // BR._all reports a wholesale change and is handled like a new model.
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
            // Example: a BR.title notification sets 0x8, so on the next pass only the 0x89
            // branches run and only the title view is rewritten.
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
        // Unmapped property ids request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; bits set during binding wait for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IconButtonViewModel viewModel = this.viewModel;
        boolean viewModelEnabled = false;
        // Starting at null matters: the tooltip branch below assigns only when the model is
        // non-null, so a null model keeps this null and tooltipNotEmpty false.
        String viewModelTooltip = null;
        boolean titleNotEmpty;
        boolean subtitleNotEmpty;
        OnClickListener viewModelClickListener;
        boolean tooltipNotEmpty;
        Drawable viewModelIcon;
        String viewModelSubtitle;
        String viewModelTitle;

        // With no bit in 0xff set, every local takes its default and every write below is skipped
        // by its own mask.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xa1 is clickListener, model or full refresh.
            if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
            else {
                viewModelClickListener = null;
            }
            // 0x83 is contentEnabled, model or full refresh; the getter read is isEnabled.
            if ((dirtyFlags & 0x83L) != 0 && viewModel != null) {
                // read viewModel.enabled
                viewModelEnabled = viewModel.isEnabled();
            }
            else {
                viewModelEnabled = false;
            }
            // The title is read under 0x89; a null model gives a null title and titleNotEmpty
            // false.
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
            // 0x85 is icon, model or full refresh; a null model passes a null drawable to the
            // image view.
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
            }
            else {
                viewModelIcon = null;
            }
            // 0x91 works the same way for the subtitle.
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
                viewModelSubtitle = null;
                subtitleNotEmpty = false;
            }
            // 0xc1 is tooltip, model or full refresh.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tooltip
                    viewModelTooltip = viewModel.getTooltip();
                }
                // read StringUtils.isNotEmpty(viewModel.tooltip)
                tooltipNotEmpty = StringUtils.isNotEmpty(viewModelTooltip);
            }
            else {
                viewModelTooltip = null;
                tooltipNotEmpty = false;
            }
        }
        else {
            viewModelIcon = null;
            viewModelTitle = null;
            viewModelSubtitle = null;
            viewModelClickListener = null;
            viewModelTooltip = null;
            tooltipNotEmpty = false;
            titleNotEmpty = false;
            subtitleNotEmpty = false;
        }
        // Each write below uses the same mask as the read above, so defaults from skipped reads
        // never reach a view.
        if ((dirtyFlags & 0x83L) != 0) {
            this.scrollView.setVisibility(ViewBindingAdapter.toVisibility(viewModelEnabled));
        }
        if ((dirtyFlags & 0x85L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIcon);
        }
        // The title text lands in the view stored as subtitle, and the model's subtitle lands in
        // description.
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelTitle);
            this.subtitle.setVisibility(ViewBindingAdapter.toVisibility(titleNotEmpty));
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.description, viewModelSubtitle);
            this.description.setVisibility(ViewBindingAdapter.toVisibility(subtitleNotEmpty));
        }
        // The listener is null when there is no model; the ClickBinder gets whatever was read.
        if ((dirtyFlags & 0xa1L) != 0) {
            mBindingComponent.getClickBinder()
                .bindClick(this.actionButton, viewModelClickListener);
        }
        // Button text and visibility both come from the tooltip, so a null or empty tooltip makes
        // toVisibility receive false.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelTooltip);
            this.actionButton.setVisibility(ViewBindingAdapter.toVisibility(tooltipNotEmpty));
        }
    }

}
