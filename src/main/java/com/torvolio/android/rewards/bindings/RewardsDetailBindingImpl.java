/*
 * Binds a status IconButtonViewModel and two booleans, empty and loading, onto the rewards detail
 * layout. The model is registered as observable field 0, so its property changes arrive through
 * onFieldChange, each setting one dirty bit (0x1 whole model, 0x8 enabled, 0x10 title, 0x20 click
 * listener, 0x40 tooltip). The empty and loading setters set 0x2 and 0x4, and invalidateAll sets
 * 0x80. executeBindings takes and clears the bits and rereads only the model properties whose bits
 * are set. It derives visibility and text from the two booleans, adding higher bits during the
 * pass to record which side of each condition was taken. Each view group is then written only when
 * its mask overlaps the flags.
 */
package com.torvolio.android.rewards.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.rewards.R;
import com.torvolio.android.rewards.RewardsBR;

public class RewardsDetailBindingImpl extends RewardsBaseBinding  {

    /**
     * No included layouts are merged into this binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the header view at index 15 of the bindings array; the constructor passes that
        // entry to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewards_detail_header, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView pointsLabel;
    private final android.widget.LinearLayout pointsContainer;
    private final android.widget.TextView pointsValue;
    private final android.widget.Button claimButton;
    private final android.widget.LinearLayout claimContainer;
    private final android.widget.Button redeemButton;
    private final android.widget.TextView memberLabel;
    private final android.widget.TextView memberValue;
    private final androidx.cardview.widget.CardView rewardCard;
    private final android.widget.TextView rewardTitle;
    private final android.widget.LinearLayout rewardContainer;
    private final android.widget.TextView rewardDetail;
    private final android.widget.TextView expiryText;
    private final android.widget.TextView statusText;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public RewardsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots are filled, indices 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RewardsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, is reserved for the status model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            );
        // Requires a binding component, because executeBindings calls its getClickBinder() to
        // attach listeners.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pointsLabel = (android.widget.TextView) bindings[1];
        this.pointsLabel.setTag(null);
        this.pointsContainer = (android.widget.LinearLayout) bindings[10];
        this.pointsContainer.setTag(null);
        this.pointsValue = (android.widget.TextView) bindings[11];
        this.pointsValue.setTag(null);
        this.claimButton = (android.widget.Button) bindings[12];
        this.claimButton.setTag(null);
        this.claimContainer = (android.widget.LinearLayout) bindings[13];
        this.claimContainer.setTag(null);
        this.redeemButton = (android.widget.Button) bindings[14];
        this.redeemButton.setTag(null);
        this.memberLabel = (android.widget.TextView) bindings[2];
        this.memberLabel.setTag(null);
        this.memberValue = (android.widget.TextView) bindings[3];
        this.memberValue.setTag(null);
        this.rewardCard = (androidx.cardview.widget.CardView) bindings[4];
        this.rewardCard.setTag(null);
        this.rewardTitle = (android.widget.TextView) bindings[5];
        this.rewardTitle.setTag(null);
        this.rewardContainer = (android.widget.LinearLayout) bindings[6];
        this.rewardContainer.setTag(null);
        this.rewardDetail = (android.widget.TextView) bindings[7];
        this.rewardDetail.setTag(null);
        this.expiryText = (android.widget.TextView) bindings[8];
        this.expiryText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[9];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask used to write views (0x82, 0x84, 0x86, 0x89, 0x91,
                // 0xa1, 0xc1), so a full invalidate refreshes every view.
                mDirtyFlags = 0x80L;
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
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId
    ) {
        // Slot 0 holds the status model registered in setStatus; any other slot is ignored.
        switch(localFieldId) {
            case 0 :
                return onChangeModel((com.torvolio.android.databinding.model.IconButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit and returns true so a rebind follows; an unknown id
     * returns false and leaves the flags untouched.
     */
    private boolean onChangeModel(com.torvolio.android.databinding.model.IconButtonViewModel ViewModelLiveData, int fieldId) {
        // A whole-model change shares bit 0x1 with setStatus, so every model property is reread on
        // the next pass.
        if (fieldId == RewardsBR.model) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == RewardsBR.enabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == RewardsBR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == RewardsBR.clickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == RewardsBR.tooltip) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStatus(com.torvolio.android.databinding.model.IconButtonViewModel Status) {
        // Moves the slot-0 registration to the new model before storing it, so later property
        // changes on that model reach onFieldChange.
        updateRegistration(0, Status);
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(RewardsBR.status);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(boolean ShowEmpty) {
        // Bit 0x2 refreshes the views gated by masks 0x82 and 0x86: the points and reward views
        // and the claim and status group.
        this.isEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(RewardsBR.stateFlag);
        super.requestRebind();
    }
    @Override
    public void setShowLoading(boolean ShowLoading) {
        // Bit 0x4 refreshes the views gated by masks 0x84 and 0x86: the labels, the reward detail
        // and the claim and status group.
        this.isLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(RewardsBR.showLoading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the flags and zeroes them under the lock, so a change arriving mid-pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IconButtonViewModel status = this.status;
        boolean isEmpty = this.isEmpty;
        boolean isLoading = this.isLoading;
        // Becomes true below only when loading is true and the list is not empty.
        boolean claimButtonVisible = false;
        View.OnClickListener statusClickListener;
        String statusTitle;
        boolean statusEnabled;
        String tooltipText;
        // Each bit of the dirty flags marks a variable, field or branch whose bindings need refreshing
        if ((dirtyFlags & 0xf9L) != 0L) {
            // Each property is read only when its own bit, the whole-model bit 0x1 or the
            // invalidate bit 0x80 is set; for example, 0xa1 is 0x80 | 0x20 | 0x1 for the click
            // listener. A null model leaves the defaults: null texts, a null listener and enabled
            // false.
            if ((dirtyFlags & 0xa1L) != 0L && status != null) {
                statusClickListener = status.getClickListener();
            } else {
                statusClickListener = null;
            }
            if ((dirtyFlags & 0x91L) != 0L && status != null) {
                statusTitle = status.getTitle();
            } else {
                statusTitle = null;
            }
            if ((dirtyFlags & 0xc1L) != 0L && status != null) {
                tooltipText = status.getTooltip();
            } else {
                tooltipText = null;
            }
            if ((dirtyFlags & 0x89L) != 0L && status != null) {
                statusEnabled = status.isEnabled();
            } else {
                statusEnabled = false;
            }
        } else {
            statusClickListener = null;
            statusTitle = null;
            tooltipText = null;
            statusEnabled = false;
        }
        boolean showEmpty;
        // Mask 0x82 means the empty flag changed or a full invalidate ran.
        if ((dirtyFlags & 0x82L) != 0L) {
            if ((dirtyFlags & 0x200000L) != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // showEmpty is the inverse of isEmpty, so the views it gates show only when the
            // content is not empty.
            showEmpty = !isEmpty;
        } else {
            showEmpty = false;
        }
        String rewardDetailText;
        boolean showPoints;
        // Mask 0x86 means loading or empty changed, or a full invalidate ran. The bits added here
        // record the branch taken: loading adds 0x8000, 0x20000 and 0x200000, which enable the
        // loading texts below, while not loading adds 0x4000, 0x10000 and 0x100000.
        if ((dirtyFlags & 0x86L) != 0L) {
            if ((dirtyFlags & 0x84L) != 0L) {
                dirtyFlags |= isLoading ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x86L) != 0L) {
                if (isLoading) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x20000L | 0x200000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x10000L | 0x100000L;
                }
            }
            // Chooses the loading string or the member label string. It stays null when only the
            // empty flag changed, because rewardDetail is written only under mask 0x84.
            rewardDetailText = (dirtyFlags & 0x84L) != 0L
                    ? rewardDetail.getResources()
                    .getString(isLoading ? R.string.rewards_loading_member : R.string.rewards_member_label)
                    : null;
            // showPoints is the inverse of isLoading. Bit 0x800 marks it true and 0x400 false, and
            // 0x800 is part of the 0x228800 test below.
            showPoints = !isLoading;
            if ((dirtyFlags & 0x86L) != 0L) {
                dirtyFlags |= showPoints ? 0x800L : 0x400L;
            }
        } else {
            rewardDetailText = null;
            showPoints = false;
        }
        String loadingExpiryText;
        String loadingStatusText;
        // Example: isLoading true and isEmpty false set 0x200000 and 0x20000, giving expiry text
        // rewards_claim_success and status text rewards_status_text.
        if ((dirtyFlags & 0x228800L) != 0L) {
            if ((dirtyFlags & 0x200000L) != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            loadingExpiryText = (dirtyFlags & 0x200000L) != 0L
                    ? expiryText.getResources()
                    .getString(isEmpty ? R.string.rewards_claim_error : R.string.rewards_claim_success)
                    : null;
            loadingStatusText = (dirtyFlags & 0x20000L) != 0L
                    ? isEmpty ? statusText.getResources().getString(R.string.rewards_status_match)
                    : statusText.getResources().getString(R.string.rewards_status_text) : null;
            // Whichever loading branch ran above, one of 0x8000 (loading) and 0x800 (not loading)
            // is set. showEmpty is therefore recomputed as !isEmpty even when only the loading
            // flag changed.
            if ((dirtyFlags & 0x8800L) != 0L) {
                showEmpty = !isEmpty;
            }
        } else {
            loadingStatusText = null;
            loadingExpiryText = null;
        }
        long stateDirtyFlags = dirtyFlags & 0x86L;
        boolean claimContainerVisible;
        String expiryValue;
        String statusValue;
        if (stateDirtyFlags != 0L) {
            // The claim container shows only when not loading and not empty, and the claim button
            // only when loading and not empty. Example: isLoading false and isEmpty false make the
            // container visible and the button hidden.
            claimContainerVisible = showPoints ? showEmpty : false;
            if (isLoading) {
                claimButtonVisible = showEmpty;
            }
            // When not loading, status and expiry use fixed strings; when loading, they take the
            // empty-dependent strings computed above.
            statusValue = !isLoading ? statusText.getResources().getString(R.string.rewards_status_error) : loadingStatusText;
            expiryValue = isLoading ? loadingExpiryText : expiryText.getResources().getString(R.string.rewards_expiry_points);
        } else {
            expiryValue = null;
            statusValue = null;
            claimContainerVisible = false;
        }
        // Mask 0x89 covers enabled, whole model or invalidate. A null model passes false to
        // toVisibility for the root layout.
        if ((dirtyFlags & 0x89L) != 0L) {
            this.rootLayout.setVisibility(ViewBindingAdapter.toVisibility(statusEnabled));
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            // The same model title is shown on both labels.
            TextViewBindingAdapter.setText(this.pointsLabel, statusTitle);
            TextViewBindingAdapter.setText(this.memberLabel, statusTitle);
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            this.pointsLabel.setVisibility(ViewBindingAdapter.toVisibility(showPoints));
            this.memberLabel.setVisibility(ViewBindingAdapter.toVisibility(isLoading));
            this.memberValue.setVisibility(ViewBindingAdapter.toVisibility(showPoints));
            TextViewBindingAdapter.setText(this.rewardDetail, rewardDetailText);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            this.pointsContainer.setVisibility(ViewBindingAdapter.toVisibility(showEmpty));
            this.pointsValue.setVisibility(ViewBindingAdapter.toVisibility(showEmpty));
            this.rewardCard.setVisibility(ViewBindingAdapter.toVisibility(showEmpty));
            this.rewardTitle.setVisibility(ViewBindingAdapter.toVisibility(showEmpty));
            this.rewardContainer.setVisibility(ViewBindingAdapter.toVisibility(showEmpty));
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            // Both buttons get the model's click listener through the component's ClickBinder; a
            // null model binds a null listener.
            mBindingComponent.getClickBinder().bindClick(this.claimButton, statusClickListener);
            mBindingComponent.getClickBinder().bindClick(this.redeemButton, statusClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // The tooltip string is used as the visible text of both buttons.
            TextViewBindingAdapter.setText(this.claimButton, tooltipText);
            TextViewBindingAdapter.setText(this.redeemButton, tooltipText);
        }
        if (stateDirtyFlags != 0L) {
            this.claimButton.setVisibility(ViewBindingAdapter.toVisibility(claimButtonVisible));
            this.claimContainer.setVisibility(ViewBindingAdapter.toVisibility(claimContainerVisible));
            TextViewBindingAdapter.setText(this.expiryText, expiryValue);
            TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
    }

}
