/*
 * Binds a CloseNavigationViewModel and two booleans onto an app bar layout, its toolbar and a
 * separate icon image. Setters and model property callbacks only record which inputs changed, as
 * bits in dirtyFlags, and then request a rebind. executeBindings later takes those bits under the
 * lock, recomputes just the affected values and writes them to the views. The model supplies the
 * toolbar's title, navigation icon, navigation description and navigation click. flagG picks the
 * icon image, and the model's close click listener sets both the icon's click and its visibility.
 */
package com.torvolio.android.databinding.layout;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.BR;
import com.torvolio.android.databinding.R;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;

public class AppBarImageBinding extends AppBarToolbarBinding {
    /**
     * Both stay null, so mapBindings is given no included layouts and no id-mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts ICON_BINDINGS;
    private static final SparseIntArray VIEW_IDS;
    static {
        ICON_BINDINGS = null;
        VIEW_IDS = null;
    }
    private final ImageView iconView;
    /**
     * Bit map of inputs waiting to be applied: 0x1 model replaced, 0x2 flagF, 0x4 flagG, 0x8
     * title, 0x10 content description, 0x20 icon resource, 0x40 navigation click listener, 0x80
     * close click listener, 0x100 everything. It is guarded by this object's lock, and the
     * constructor's invalidateAll replaces the -1 start value with 0x100.
     */
    private long dirtyFlags = -1;

    public AppBarImageBinding(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings yields the three tagged views in order: app bar, toolbar, icon image.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, ICON_BINDINGS, VIEW_IDS));
    }
    private AppBarImageBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // One observed local field: slot 0 holds the item model, matching the single case in
        // onFieldChange.
        super(_bindingComponent, _root, 1
            , (AppBarLayout) _bindings[0]
            , (Toolbar) _bindings[1]
            );
        // executeBindings routes the icon click through the binding component, so a component
        // without ClickBinder fails here rather than at the first bind.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.appBar.setTag(null);
        this.iconView = (ImageView) _bindings[2];
        this.iconView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(_root);
        // Marks every input dirty so the first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so a full invalidation refreshes
                // every view even though no per-input bit is set.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x100 from invalidateAll, means the views are out of date.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFlagG(boolean flagG) {
        // The value is stored before the bit is set, so a rebind that sees 0x4 reads the new flag.
        this.flagG = flagG;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flagG);
        super.requestRebind();
    }

    @Override
    public void setItemModel(CloseNavigationViewModel itemModel) {
        // Moves observer slot 0 from the old model to the new one, so the new model's property
        // changes arrive in onFieldChange; bit 0x1 then refreshes every model-derived view at
        // once.
        updateRegistration(0, itemModel);
        this.itemModel = itemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((CloseNavigationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit, so a single property change rewrites only
     * its own view; BR._all marks the whole model, like a replacement. Returning true tells the
     * framework a rebind is needed, while unknown ids return false.
     */
    private boolean onChangeItemModel(CloseNavigationViewModel itemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.iconRes) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.clickListener) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.clickListener4) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a setter racing with this pass sets fresh
        // bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean flagF = this.flagF;
        boolean flagG = this.flagG;
        CloseNavigationViewModel itemModel = this.itemModel;
        // Overwritten in both branches below whenever the icon's visibility is written, so this
        // default never reaches a view.
        boolean hasActionListener = true;
        boolean showActionIcon = false;
        // flagF is read only when bit 0x2 or 0x100 is set; no method in this class sets 0x2.
        boolean appBarVisible = (dirtyFlags & 0x102L) != 0 ? !flagF : false;
        String title = null;
        Drawable iconDrawable;
        // 0x104 is flagG's bit 0x4 plus the full-refresh bit 0x100; each mask below is built the
        // same way, adding 0x1 when the value comes from the model.
        if ((dirtyFlags & 0x104L) != 0) {
            if ((dirtyFlags & 0x104L) != 0) {
                dirtyFlags |= flagG ? 0x400L : 0x200L;
            }
            // flagG picks the active or the inactive icon
            iconDrawable = flagG ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.active_icon) : AppCompatResources.getDrawable(iconView.getContext(), R.drawable.inactive_icon);
        } else {
            iconDrawable = null;
        }
        View.OnClickListener actionListener;
        String contentDescription;
        int iconResId;
        View.OnClickListener navigationListener;
        // 0x1f9 is the union of every model-derived mask, so when no model input changed, the else
        // branch skips all getters.
        if ((dirtyFlags & 0x1f9L) != 0) {
            // Example: a null model, or a model whose getCloseClickListener returns null, gives
            // actionListener null and hasActionListener false, which hides the icon below.
            if ((dirtyFlags & 0x181L) != 0) {
                if (itemModel != null) {
                    actionListener = itemModel.getCloseClickListener();
                } else {
                    actionListener = null;
                }
                if (actionListener == null) {
                    hasActionListener = false;
                }
            } else {
                actionListener = null;
                hasActionListener = false;
            }
            // A null model yields null for each derived value, which clears the description, the
            // navigation listener and the title.
            contentDescription = (dirtyFlags & 0x111L) != 0 && itemModel != null ? itemModel.getContentDescription() : null;
            if ((dirtyFlags & 0x141L) != 0 && itemModel != null) {
                navigationListener = itemModel.getClickListener();
            } else {
                navigationListener = null;
            }
            if ((dirtyFlags & 0x109L) != 0 && itemModel != null) {
                title = itemModel.getTitle();
            }
            if ((dirtyFlags & 0x121L) != 0 && itemModel != null) {
                iconResId = itemModel.getIconRes();
                // showActionIcon copies hasActionListener in both branches; it is only written to
                // the view under mask 0x181, where hasActionListener reflects the current
                // listener.
                showActionIcon = hasActionListener;
            } else {
                showActionIcon = hasActionListener;
                // iconResId is 0 when the model is null; mask 0x121 still fires on a model change,
                // so 0 is what setNavigationIcon then receives.
                iconResId = 0;
            }
        } else {
            title = null;
            actionListener = null;
            contentDescription = null;
            navigationListener = null;
            iconResId = 0;
        }
        // Each view write below uses the same mask that guarded its value above, so a value left
        // null or 0 by a skipped branch is never written.
        if ((dirtyFlags & 0x102L) != 0) {
            this.appBar.setVisibility(ViewBindingAdapter.toVisibility(appBarVisible));
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Listener and visibility share mask 0x181, so the icon is hidden in the same pass
            // that clears its listener.
            mBindingComponent.getClickBinder().bindClick(this.iconView, actionListener);
            this.iconView.setVisibility(ViewBindingAdapter.toVisibility(showActionIcon));
        }
        if ((dirtyFlags & 0x104L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.toolbar.setNavigationContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.toolbar.setNavigationIcon(iconResId);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.toolbar.setNavigationOnClickListener(navigationListener);
        }
    }
}
