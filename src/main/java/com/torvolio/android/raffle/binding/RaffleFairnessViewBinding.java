/*
 * Concrete binding for the raffle fairness layout: five copies of one included item layout are
 * filled with fixed strings and icons, and the agreement checkbox is checked from the expanded
 * flag. The five item bindings are observed as local fields 0 to 4; their changes and setExpanded
 * set bits in dirtyFlags and request a rebind. executeBindings applies the flag, fills the items
 * on a full rebind, then runs each item's own pending bindings so parent and children update in
 * one pass.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

public class RaffleFairnessViewBinding extends RaffleFairnessBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the five includes sit inside view 1 (bottomContainer) in slots 3 to 7, while
        // fairness_title and fairness_button, found only by id, take slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                1
                , new String[] {"include_raffle_fairness_item", "include_raffle_fairness_item", "include_raffle_fairness_item", "include_raffle_fairness_item", "include_raffle_fairness_item"}
                , new int[] {3, 4, 5, 6, 7}
                , new int[] {R.layout.include_raffle_fairness_item, R.layout.include_raffle_fairness_item, R.layout.include_raffle_fairness_item, R.layout.include_raffle_fairness_item, R.layout.include_raffle_fairness_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fairness_title, 8);
        sViewsWithIds.put(R.id.fairness_button, 9);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat topContainer;
    private final androidx.appcompat.widget.LinearLayoutCompat bottomContainer;
    /**
     * Bits: 0x1 to 0x10 are the five items in order, 0x20 expanded, 0x40 full rebind; the
     * constructor's invalidateAll replaces the initial -1 with 0x40.
     */
    private long dirtyFlags = -1L;

    public RaffleFairnessViewBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the ten slots from the root using the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RaffleFairnessViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per included item, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[2]
            , (com.torvolio.android.raffle.binding.RaffleHeaderBinding) bindings[3]
            , (com.torvolio.android.raffle.binding.RaffleHeaderBinding) bindings[4]
            , (com.torvolio.android.raffle.binding.RaffleHeaderBinding) bindings[5]
            , (com.torvolio.android.raffle.binding.RaffleHeaderBinding) bindings[6]
            , (com.torvolio.android.raffle.binding.RaffleHeaderBinding) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Only the checkbox among the superclass views has its tag cleared; the button and title
        // came from the id table rather than from binding tags.
        this.agreeCheckBox.setTag(null);
        // Registers each item as contained in this binding so its rebind requests go through this
        // parent.
        setContainedBinding(firstItem);
        setContainedBinding(secondItem);
        setContainedBinding(thirdItem);
        setContainedBinding(fourthItem);
        setContainedBinding(fifthItem);
        this.topContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.topContainer.setTag(null);
        this.bottomContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.bottomContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind also invalidates all five items, so each redraws its own views
                // when executeBindingsOn runs for it.
                dirtyFlags = 0x40L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        fifthItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any item with pending work makes the whole screen pending, because items are only
        // flushed from this executeBindings.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (fifthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to the items in declaration order; anything else returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((com.torvolio.android.raffle.binding.RaffleHeaderBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((com.torvolio.android.raffle.binding.RaffleHeaderBinding) object, fieldId);
            case 2 :
                return onChangeThirdItem((com.torvolio.android.raffle.binding.RaffleHeaderBinding) object, fieldId);
            case 3 :
                return onChangeFourthItem((com.torvolio.android.raffle.binding.RaffleHeaderBinding) object, fieldId);
            case 4 :
                return onChangeFifthItem((com.torvolio.android.raffle.binding.RaffleHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(com.torvolio.android.raffle.binding.RaffleHeaderBinding FirstItem, int fieldId) {
        // Only BR._all marks the item's bit; other property ids are reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondItem(com.torvolio.android.raffle.binding.RaffleHeaderBinding SecondItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdItem(com.torvolio.android.raffle.binding.RaffleHeaderBinding ThirdItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFourthItem(com.torvolio.android.raffle.binding.RaffleHeaderBinding FourthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFifthItem(com.torvolio.android.raffle.binding.RaffleHeaderBinding FifthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock so a setter or item change during this pass
        // triggers a new one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean expanded = this.expanded;


        // 0x60 is expanded changed or full rebind; e.g. setExpanded(true) sets 0x20, 0x20 & 0x60
        // is non-zero, so the checkbox becomes checked.
        if ((dirtyFlags & 0x60L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, expanded);
        }
        // Only on full rebind: each item gets a fixed subtitle, title and drawable from resources,
        // in order one to five, so this is pushed once rather than on every pass.
        if ((dirtyFlags & 0x40L) != 0) {
            this.firstItem.setSubtitle(getRoot().getResources().getString(R.string.fairness_subtitle_one));
            this.firstItem.setTitle(getRoot().getResources().getString(R.string.fairness_title_one));
            this.firstItem.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fairness_icon_one));
            this.secondItem.setSubtitle(getRoot().getResources().getString(R.string.fairness_subtitle_two));
            this.secondItem.setTitle(getRoot().getResources().getString(R.string.fairness_title_two));
            this.secondItem.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fairness_icon_two));
            this.thirdItem.setSubtitle(getRoot().getResources().getString(R.string.fairness_subtitle_three));
            this.thirdItem.setTitle(getRoot().getResources().getString(R.string.fairness_title_three));
            this.thirdItem.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fairness_icon_three));
            this.fourthItem.setSubtitle(getRoot().getResources().getString(R.string.fairness_subtitle_four));
            this.fourthItem.setTitle(getRoot().getResources().getString(R.string.fairness_title_four));
            this.fourthItem.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fairness_icon_four));
            this.fifthItem.setSubtitle(getRoot().getResources().getString(R.string.fairness_subtitle_five));
            this.fifthItem.setTitle(getRoot().getResources().getString(R.string.fairness_title_five));
            this.fifthItem.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fairness_icon_five));
        }
        // Run each item's pending bindings now, whether or not this pass changed it, so values set
        // above appear in this same pass.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(fifthItem);
    }
}
