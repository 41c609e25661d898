/*
 * Binds a card with one action button and one action text, each with its own click listener, and
 * passes four icon and text pairs up to IncludedBinding. The setters store a listener, set a dirty
 * bit and request a rebind. executeBindings later reads and clears the bits and attaches, through
 * the ClickBinder of the DataBindingComponent, only the listeners whose own bit or the
 * full-refresh bit is set.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class CardActionsBinding extends IncludedBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views that have ids but no bound values get fixed slots 3 to 10 in the array that
        // mapBindings fills; slots 0 to 2 hold the container, the action text and the button.
        VIEWS_WITH_IDS.put(R.id.first_icon, 3);
        VIEWS_WITH_IDS.put(R.id.first_text, 4);
        VIEWS_WITH_IDS.put(R.id.second_icon, 5);
        VIEWS_WITH_IDS.put(R.id.second_text, 6);
        VIEWS_WITH_IDS.put(R.id.fourth_icon, 7);
        VIEWS_WITH_IDS.put(R.id.fourth_text, 8);
        VIEWS_WITH_IDS.put(R.id.third_icon, 9);
        VIEWS_WITH_IDS.put(R.id.third_text, 10);
    }
    private final Button actionButton;
    private final LinearLayout container;
    private long mDirtyFlags = -1L;
    public CardActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private CardActionsBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Icons are passed in first, second, third, fourth order, so third_icon (slot 9) comes
        // before fourth_icon (slot 7). Texts follow the same order from slots 4, 6, 10 and 8, and
        // slot 1 becomes actionText.
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[7],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[10],
                (TextView) bindings[8], (TextView) bindings[1]);
        // executeBindings calls mBindingComponent.getClickBinder(), so construction fails here
        // when no DataBindingComponent was given.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means rebind everything, 0x1 is the secondary listener and 0x2 the primary.
            // Assigning instead of OR-ing is enough because 0x4 already covers every view.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSecondaryClickListener(OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.onTextClick);
        super.requestRebind();
    }

    @Override
    public void setPrimaryClickListener(OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.onButtonClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        OnClickListener secondaryClickListener = this.secondaryClickListener;
        OnClickListener primaryClickListener = this.primaryClickListener;
        // 0x6 is the primary bit 0x2 or the full-refresh bit 0x4. Likewise, 0x5 below covers the
        // secondary bit 0x1 together with 0x4.
        if ((dirtyFlags & 0x6) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.actionButton, primaryClickListener);
        }
        if ((dirtyFlags & 0x5) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.actionText, secondaryClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
