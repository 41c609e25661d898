/*
 * Concrete binding for a layout with a coordinator, a content column, a toolbar, a square
 * thumbnail, a player area and several text views. Setters store a value, OR a bit into
 * mDirtyFlags under the instance lock, notify a BR property and request a rebind. executeBindings
 * later touches only the views whose masks meet those bits. The model is also observed, and
 * onChangeRaffle marks finer bits so only the affected toolbar attribute is redrawn.
 */
package com.torvolio.android.raffle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

/**
 * Binds the lightning-round opt-in layout. The model fills the toolbar's navigation icon, description and
 * click listener, the caption feeds the thumbnail image, and two click listeners go on the title
 * and subtitle. Each setter sets one dirty bit, and executeBindings redraws only the views that
 * bit covers.
 */
public class LightningOptInBindingImpl extends VideoThumbnailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to their slot in the array built by mapBindings: slots 0 to 5 are
        // the bound views kept here, and 6 to 11 are id-only views handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerContainer, 6);
        sViewsWithIds.put(R.id.playerView, 7);
        sViewsWithIds.put(R.id.firstDetailText, 8);
        sViewsWithIds.put(R.id.secondDetailText, 9);
        sViewsWithIds.put(R.id.thirdDetailText, 10);
        sViewsWithIds.put(R.id.fourthDetailText, 11);
    }
    /**
     * Starts at -1 so every bit is set, but the constructor's invalidateAll overwrites it with
     * 0x200. Bits: 0x1 model, 0x2 play listener, 0x4 thumbnail listener, 0x8 caption, 0x10
     * favorite, 0x40 model content description, 0x80 model icon, 0x100 model click listener, 0x200
     * everything.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final Toolbar toolbar;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    public LightningOptInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LightningOptInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives ViewDataBinding one observable slot, slot 0, which setModel uses for the
        // model.
        super(bindingComponent, root, 1
            , (SquareImageView) bindings[3]
            , (PlayerView) bindings[7]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        // executeBindings calls mBindingComponent.getClickBinder(), so construction requires a
        // binding component that provides a ClickBinder.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.thumbnail.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.toolbar.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any individual bits; 0x200 alone is enough
                // because it is part of every mask in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRaffle((NavigationViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPlayListener(@Nullable android.view.View.OnClickListener PlayListener) {
        this.playListener = PlayListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playListener);
        super.requestRebind();
    }

    @Override
    public void setThumbnailListener(@Nullable android.view.View.OnClickListener ThumbnailListener) {
        this.thumbnailListener = ThumbnailListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.thumbnailListener);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable java.lang.String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.torvolio.android.databinding.model.NavigationViewModel Raffle) {
        updateRegistration(0, Raffle);
        this.model = Raffle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.raffle);
        super.requestRebind();
    }

    @Override
    public void setFavorite(@Nullable java.lang.Boolean Favorite) {
        this.favorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.favorite);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
    }

    private boolean onChangeRaffle(NavigationViewModel Raffle, int fieldId) {
        // A whole-object change sets 0x1, which lies in all three model masks, so the icon,
        // description and click listener are all read again; a single property sets only its own
        // bit. For example, an iconRes change sets 0x80: 0x80 & 0x281 is non-zero, so the icon is
        // reapplied, while 0x80 & 0x241 and 0x80 & 0x301 are 0, so the description and listener
        // stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.iconRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.navigationClickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String raffleContentDescription = null;
        int raffleIconRes = 0;
        android.view.View.OnClickListener raffleClickListener = null;
        android.view.View.OnClickListener playListener = this.playListener;
        android.view.View.OnClickListener thumbnailListener = this.thumbnailListener;
        java.lang.String caption = this.caption;
        com.torvolio.android.databinding.model.NavigationViewModel raffle = this.model;
        java.lang.Boolean favorite = this.favorite;
        boolean favoriteBoolean = false;
        // 0x3c1 is the union of the three model masks below. A null model leaves icon 0 and a null
        // description and listener, and these are still pushed to the toolbar.
        if ((dirtyFlags & 0x3c1L) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                if (raffle != null) {
                    raffleIconRes = raffle.getIconRes();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (raffle != null) {
                    raffleClickListener = raffle.getClickListener();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (raffle != null) {
                    raffleContentDescription = raffle.getContentDescription();
                }
            }
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // safeUnbox turns a null favorite into false, so content visibility follows
            // toVisibility(false) while favorite is unset.
            favoriteBoolean = ViewDataBinding.safeUnbox(favorite);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The caption string is the image source and every other option is null; mask 0x208
            // means only a caption change or a full rebind reloads the image.
            ImageBindingAdapter.loadImage(this.thumbnail, caption, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (ScaleType) null, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.contentLayout.setVisibility(ViewBindingAdapter.toVisibility(favoriteBoolean));
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.toolbar.setNavigationContentDescription(raffleContentDescription);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.toolbar.setNavigationIcon(raffleIconRes);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.toolbar.setNavigationOnClickListener(raffleClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // Clicks go through the component's ClickBinder: the play listener is bound to
            // titleView and the thumbnail listener to subtitleView.
            mBindingComponent.getClickBinder().bindClick(this.titleView, playListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.subtitleView, thumbnailListener);
        }
    }
}
