/*
 * Binds the kill-switch layout to its three variables by using a bit mask of dirty flags. Each
 * setter stores its value, sets its own bit and asks for a rebind. executeBindings later takes the
 * mask and refreshes only the views that depend on the bits that are set. Bit 0x1 is the view
 * model, 0x2 the click listener, 0x4 the visible flag, and 0x8 means everything. The view model is
 * also watched as an observable in slot 0, so its whole-object change notifications set bit 0x1
 * again. A lock on this instance guards the mask because setters and executeBindings can run on
 * different threads.
 */
package com.torvolio.android.killswitch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.killswitch.BR;
import com.torvolio.android.killswitch.R;

@SuppressWarnings("ALL")
public class KillSwitchBindingImpl extends KillSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array: the icon goes to slot 3 and the title to slot
     * 4. Slots 0 to 2 are not listed here; mapBindings finds them by scanning the view tree.
     */
    @Nullable
    private static final SparseIntArray viewsIdMap = new SparseIntArray();
    // views
    private final CoordinatorLayout rootLayout;
    private final Button actionButton;
    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll replaces the mask
     * with 0x8.
     */
    private long dirtyFlags = -1L;

    static {
        viewsIdMap.put(R.id.icon_image, 3);
        viewsIdMap.put(R.id.title_text, 4);
    }

    public KillSwitchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a five-slot array: 0 is the root CoordinatorLayout, 1 the message
        // text, 2 the action button, 3 the icon and 4 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                includedLayouts, viewsIdMap));
    }

    private KillSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4]);
        // Fails early when no binding component is supplied, because executeBindings calls
        // getClickBinder on mBindingComponent.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        // Clears the tags mapBindings used to find these views, so they are not treated as binding
        // markers again.
        this.messageText.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x8 instead of OR-ing it in. The 0x8 bit falls inside all
            // three masks in executeBindings, so the next pass refreshes every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        // Moves the observable registration in slot 0 to the new view model, so change events from
        // it arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MessageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MessageViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty. A change to a
        // single property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the mask and resets it under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = mClickListener;
        String messageTextAndroidStringResourcesFORCE_UPDATE_TEXTMessageTextAndroidStringResourcesAPI_INACTIVE_TEXT = null;
        com.torvolio.android.databinding.model.MessageViewModel ViewModel = mViewModel;
        boolean Visible = mVisible;

        // Mask 0xc is the visible bit or the all bit. For example, after only setVisible(true) the
        // mask is 0x4, and 0x4 & 0xc = 4, so this block runs.
        if ((dirtyFlags & 0xcL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (Visible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // the message text depends on the visible flag
            messageTextAndroidStringResourcesFORCE_UPDATE_TEXTMessageTextAndroidStringResourcesAPI_INACTIVE_TEXT = messageText.getResources()
                    .getString(Visible ? R.string.force_update_text : R.string.api_inactive_text);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.messageText, messageTextAndroidStringResourcesFORCE_UPDATE_TEXTMessageTextAndroidStringResourcesAPI_INACTIVE_TEXT);
            // The action button's visibility follows the same flag as the message text.
            this.actionButton.setVisibility(ViewBindingAdapter.toVisibility(Visible));
        }
        // Mask 0x9 is the view-model bit or the all bit. After only setVisible the mask 0x4 fails
        // this test, so no snackbar is shown.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.showSnackbar(this.rootLayout, ViewModel);
        }
        // Mask 0xa is the click-listener bit or the all bit. The listener goes through the
        // component's ClickBinder instead of straight to setOnClickListener.
        if ((dirtyFlags & 0xaL) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.actionButton, ClickListener);
        }
    }
}
