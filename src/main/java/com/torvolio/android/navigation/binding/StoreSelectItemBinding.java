/*
 * Binds one store entry: a name text, a status text and an included selected-store layout whose
 * binding receives the store and three click listeners. Each setter sets one dirty bit (1 store, 2
 * first listener, 4 third listener, 8 second listener; 16 is a full rebind) and schedules a
 * rebind. executeBindings consumes the bits, forwards changed values to the included binding and
 * then runs it in the same pass.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class StoreSelectItemBinding extends StoreSelectBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewsWithIds;

    static {
        // The view in slot 2 (storeLayout) contains the layout_account_user_store_selected
        // include, whose binding is placed in slot 4 of the five-slot array. No views are looked
        // up by id.
        includes.setIncludes(2, new String[] {"layout_account_user_store_selected"}, new int[] {4}, new int[] {R.layout.layout_account_user_store_selected});
        viewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final LinearLayout storeLayout;
    private final SelectedStoreBinding selectionBinding;
    private final TextView statusText;

    private long dirtyFlags = -1L;

    public StoreSelectItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 5, includes, viewsWithIds)
        );
    }

    private StoreSelectItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);

        // Needed because executeBindings binds the name click through getClickBinder().
        ensureBindingComponentIsNotNull(ClickBinder.class);

        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        nameText = (TextView) objects[1];
        nameText.setTag(null);
        storeLayout = (LinearLayout) objects[2];
        storeLayout.setTag(null);
        selectionBinding = (SelectedStoreBinding) objects[4];
        setContainedBinding(selectionBinding);
        statusText = (TextView) objects[3];
        statusText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        // The included binding is invalidated too, so a full rebind refreshes it as well.
        selectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts because executeBindings runs it.
        if (selectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setStore(TorvolioStore store) {
        this.store = store;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.store);
        super.requestRebind();
    }

    @Override
    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // The first listener is announced as headerClickListener, the second as
        // directionsClickListener and the third as callClickListener, matching the setters they
        // reach on selectionBinding.
        notifyPropertyChanged(BindingIds.headerClickListener);
        super.requestRebind();
    }

    @Override
    public void setThirdClickListener(View.OnClickListener thirdClickListener) {
        this.thirdClickListener = thirdClickListener;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.callClickListener);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingIds.directionsClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps any bit a setter raises during the
            // pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TorvolioStore store = this.store;
        View.OnClickListener clickListener2 = this.firstClickListener;
        View.OnClickListener clickListener3 = this.thirdClickListener;
        View.OnClickListener clickListener4 = this.secondClickListener;
        boolean invStoreNull = false;
        // Mask 17 is store bit 1 plus full-rebind bit 16. For example, setStore(null) leaves the
        // flags at 1, so invStoreNull becomes true, statusText gets toVisibility(true) and the
        // included binding receives null. The other branches are skipped because 1 & 18, 1 & 24
        // and 1 & 20 are all 0.
        if ((dirtyFlags & 17) != 0) {
            invStoreNull = store == null;
        }
        if ((dirtyFlags & 18) != 0) {
            mBindingComponent.getClickBinder().bindClick(nameText, clickListener2);

            // The same first listener drives both nameText and the included header.
            selectionBinding.setHeaderClickListener(clickListener2);
        }
        if ((dirtyFlags & 17) != 0) {
            selectionBinding.setStore(store);
            statusText.setVisibility(ViewBindingAdapter.toVisibility(invStoreNull));
        }
        if ((dirtyFlags & 24) != 0) {
            selectionBinding.setDirectionsClickListener(clickListener4);
        }
        if ((dirtyFlags & 20) != 0) {
            selectionBinding.setCallClickListener(clickListener3);
        }
        // Runs after the setters above, so the included layout shows this pass's values
        // immediately.
        executeBindingsOn(selectionBinding);
    }
}
