/*
 * Pushes the media detail variables into their views: each setter stores a value, sets one dirty
 * bit and requests a rebind, and executeBindings takes a snapshot of the bits and recomputes only
 * the view properties whose inputs changed. The bits are 0x1 for the observed field slot, 0x2
 * showDetails, 0x4 loading, 0x8 caption, 0x10 showAction, 0x20 media and 0x40 full rebind, so each
 * mask in the pass combines its variables with 0x40. The visibility of the scroll view, related
 * list and badge container follows showDetails and showAction, while loading switches the title
 * text and the line count.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.product.ProductBr;

public class OlapicMediaDetailBindingImpl extends OlapicMediaDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 8 and 9 to the views found by id, while the other slots come from the layout's
     * binding tags. The constructor hands slot 9 to thumbnail and slot 8, the image id, to avatar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.torvolio.android.product.R.id.image, 8);
        sViewsWithIds.put(com.torvolio.android.product.R.id.thumbnail, 9);
    }

    // Bit flags of the variables that changed since the last binding pass
    private long mDirtyFlags = -1L;

    // views
    private final CardView cardView;
    private final TextView usernameLabel;
    private final NestedScrollView scrollView;
    private final TextView captionView;
    private final FrameLayout badgeContainer;

    public OlapicMediaDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots hold the root card and the nine views these bindings reach.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OlapicMediaDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot for an observable object, which onFieldChange handles as
        // slot 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.usernameLabel = (TextView) bindings[1];
        this.usernameLabel.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.captionView = (TextView) bindings[3];
        this.captionView.setTag(null);
        this.badgeContainer = (FrameLayout) bindings[4];
        this.badgeContainer.setTag(null);
        // Clears the binding tags that mapBindings used to find these views, including the ones
        // the superclass constructor already stored.
        this.relatedList.setTag(null);
        this.usernameView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setShowDetails(boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ProductBr.showDetails);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ProductBr.loading);
        super.requestRebind();
    }

    @Override
    public void setCaption(String Caption) {
        this.caption = Caption;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ProductBr.caption);
        super.requestRebind();
    }

    @Override
    public void setShowAction(boolean ShowAction) {
        this.showAction = ShowAction;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ProductBr.showAction);
        super.requestRebind();
    }

    @Override
    public void setMedia(OlapicMedia Media) {
        this.media = Media;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ProductBr.media);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so changes reported for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onVariableChanged((RecyclerViewModel) object, fieldId);
    }

    private boolean onVariableChanged(RecyclerViewModel variable, int fieldId) {
        // Only a change reported for all properties at once (ProductBr._all) marks bit 0x1 and
        // returns true; a change to any single property returns false.
        if (fieldId == ProductBr._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so bits set by a setter during the pass
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean showDetailsValue = this.showDetails;
        boolean loadingValue = this.loading;
        String captionValue = this.caption;
        boolean showActionValue = this.showAction;
        OlapicMedia mediaValue = this.media;
        boolean badgeVisible = false;
        // Mask 0x52 covers showDetails, showAction and the full rebind. scrollVisible, the inverse
        // of showDetails, is computed only when showDetails or a full rebind is pending (mask
        // 0x42).
        long detailsDirty = dirtyFlags & 0x52L;
        boolean scrollVisible;
        if (detailsDirty != 0L) {
            if (detailsDirty != 0L) {
                dirtyFlags |= showDetailsValue ? 256L : 128L;
            }
            if ((dirtyFlags & 0x42L) != 0L) {
                scrollVisible = !showDetailsValue;
            } else {
                scrollVisible = false;
            }
        } else {
            scrollVisible = false;
        }
        String mediaUsername = null;
        long loadingDirty = dirtyFlags & 0x44L;
        String titleText;
        int captionLines;
        // Loading picks the title string and the line count together: not loading gives the
        // single-line title and 1 line, and loading gives the multi-line title and 4 lines.
        if (loadingDirty != 0L) {
            boolean notLoading = !loadingValue;
            if (loadingDirty != 0L) {
                long loadingFlags;
                long linesFlags;
                if (notLoading) {
                    loadingFlags = dirtyFlags | 0x400L;
                    linesFlags = 4096L;
                } else {
                    loadingFlags = dirtyFlags | 0x200L;
                    linesFlags = 2048L;
                }
                dirtyFlags = loadingFlags | linesFlags;
            }
            titleText = titleView.getResources()
                    .getString(notLoading ? com.torvolio.android.product.R.string.media_title_single_line : com.torvolio.android.product.R.string.media_title_multi_line);
            captionLines = notLoading ? 1 : 4;
        } else {
            titleText = null;
            captionLines = 0;
        }
        long captionDirty = dirtyFlags & 0x48L;
        long mediaDirty = dirtyFlags & 0x60L;
        String mediaCaption;
        String usernameText;
        // A null media leaves both the username and the caption null, but the username string
        // resource is still formatted, with a null argument.
        if (mediaDirty != 0L) {
            if (mediaValue != null) {
                mediaUsername = mediaValue.getUsername();
                mediaCaption = mediaValue.getCaption();
            } else {
                mediaCaption = null;
            }
            usernameText = usernameLabel.getResources().getString(com.torvolio.android.product.R.string.media_username, mediaUsername);
        } else {
            usernameText = null;
            mediaCaption = null;
        }
        long badgeDirty = 0x52L & dirtyFlags;
        if (badgeDirty != 0L) {
            // The badge shows only when details are shown and the action is enabled; for example,
            // showDetails true with showAction false gives false.
            badgeVisible = !showDetailsValue ? false : showActionValue;
        }
        // The media's fields fill usernameLabel and captionView, while the separately set caption
        // variable goes to usernameView further down.
        if (mediaDirty != 0L) {
            TextViewBindingAdapter.setText(this.usernameLabel, usernameText);
            TextViewBindingAdapter.setText(this.captionView, mediaCaption);
        }
        // The scroll view and the related list get opposite booleans from showDetails, so exactly
        // one of them is passed true.
        if ((0x42L & dirtyFlags) != 0L) {
            this.scrollView.setVisibility(ViewBindingAdapter.toVisibility(scrollVisible));
            this.relatedList.setVisibility(ViewBindingAdapter.toVisibility(showDetailsValue));
        }
        if (badgeDirty != 0L) {
            this.badgeContainer.setVisibility(ViewBindingAdapter.toVisibility(badgeVisible));
        }
        // The line count is applied to usernameView and the title string to titleView.
        if ((dirtyFlags & 0x44L) != 0L) {
            this.usernameView.setLines(captionLines);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if (captionDirty != 0L) {
            TextViewBindingAdapter.setText(this.usernameView, captionValue);
        }
    }
}
