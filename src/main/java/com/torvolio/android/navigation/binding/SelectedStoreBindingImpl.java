/*
 * Binds the selected-store card from a store and two click listeners. The store, call and
 * directions setters set bits 0x1, 0x2 and 0x8 and request a rebind; invalidateAll sets 0x10,
 * which every mask includes. executeBindings takes the flags and derives the name, both address
 * lines and the city, state and zip line from the store. It writes those, the card and second-line
 * visibility, and the store hours and status only when the store bit or full bit is set, while
 * each button's click binding follows its own bit.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.stores.TorvolioStoreAddress;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;
import com.torvolio.android.pcf.formatting.AddressFormatKt;

public class SelectedStoreBindingImpl extends SelectedStoreBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // hours_text is located by id and fills slot 9, which becomes hoursText.
    sViewsWithIds.put(R.id.hours_text, 9);
  }
  // views
  private final LinearLayout container;

  private final TextView nameText;

  private final TextView addressLine1Text;

  private final TextView addressLine2Text;

  private final TextView formattedAddressText;

  private long mDirtyFlags = -1L;

  public SelectedStoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SelectedStoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 8 becomes the directions button, 7 the call button, 6 the store info text and 5
    // storeImage, following the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Fails early without a binding component, because both buttons are bound through its click
    // binder.
    this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
    this.directionsButton.setTag(null);
    this.callButton.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.addressLine1Text = (TextView) bindings[2];
    this.addressLine1Text.setTag(null);
    this.addressLine2Text = (TextView) bindings[3];
    this.addressLine2Text.setTag(null);
    this.formattedAddressText = (TextView) bindings[4];
    this.formattedAddressText.setTag(null);
    this.storeInfoText.setTag(null);
    this.storeImage.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit; every mask in executeBindings includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void setStore(TorvolioStore Store) {
    this.mStore = Store;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.store);
    super.requestRebind();
  }

  @Override
  public void setCallClickListener(View.OnClickListener CallClickListener) {
    this.mCallClickListener = CallClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.callClickListener);
    super.requestRebind();
  }

  @Override
  public void setHeaderClickListener(View.OnClickListener HeaderClickListener) {
    this.mHeaderClickListener = HeaderClickListener;
  }

  @Override
  public void setDirectionsClickListener(View.OnClickListener DirectionsClickListener) {
    this.mDirectionsClickListener = DirectionsClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.directionsClickListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torvolio.android.api.entities.stores.TorvolioStore store = mStore;
    android.view.View.OnClickListener callClickListener = mCallClickListener;
    android.view.View.OnClickListener directionsClickListener = mDirectionsClickListener;

    java.lang.String addressLine2 = null;
    boolean addressLine2Visible = false;
    boolean storeNotNull = false;
    java.lang.String storeGetName = null;
    java.lang.String formattedAddress = null;
    java.lang.String addressLine1 = null;
    boolean addressLine2NotNull = false;
    // 0x11 means the store changed or a full rebind. A null store leaves every derived string null
    // and storeNotNull false, which hides the whole container.
    if ((dirtyFlags & 0x11L) != 0) {

        TorvolioStoreAddress storeAddress = null;
        if (store != null) {
            // read store.address
            storeAddress = store.getAddress();
            // read store.name
            storeGetName = store.getName();
        }

        // read store != null
        storeNotNull = (store) != (null);
        // read AddressFormatKt.formatCityStateZipOrNull(store.address)
        formattedAddress = AddressFormatKt.formatCityStateZipOrNull(storeAddress);

        if (storeAddress != null) {
            // read store.address.address2
            addressLine2 = storeAddress.getAddress2();
            // read store.address.address1
            addressLine1 = storeAddress.getAddress1();
        }

        // read (store.address.address2) != (null)
        addressLine2NotNull = (addressLine2) != (null);
        // 0x40 and 0x20 are local-only bits recording whether address2 is non-null, so the
        // emptiness check below runs only on a string that exists.
        if((dirtyFlags & 0x11L) != 0) {
            if(addressLine2NotNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }
    // the second address line is only shown when it is present and not empty
    boolean addressLine2NotEmpty = (dirtyFlags & 0x40L) != 0
        ? !(addressLine2 != null ? addressLine2.isEmpty() : false)
        : false;
    // Example: address2 "Suite 4" makes the line visible; an empty address2 sets 0x40 but gives
    // false; a null one sets 0x20 and the line stays hidden.
    if ((dirtyFlags & 0x11L) != 0 && addressLine2NotNull) {
        addressLine2Visible = addressLine2NotEmpty;
    }
    // 0x18 is the directions bit plus full rebind; 0x12 below is the call bit plus full rebind.
    if ((dirtyFlags & 0x18L) != 0) {

        this.mBindingComponent.getClickBinder().bindClick(this.directionsButton, directionsClickListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        this.mBindingComponent.getClickBinder().bindClick(this.callButton, callClickListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        this.container.setVisibility(ViewBindingAdapter.toVisibility(storeNotNull));
        // Null values are written too, so removing the store does not leave the previous store's
        // name or address on screen.
        TextViewBindingAdapter.setText(this.nameText, storeGetName);
        TextViewBindingAdapter.setText(this.addressLine1Text, addressLine1);
        TextViewBindingAdapter.setText(this.addressLine2Text, addressLine2);
        this.addressLine2Text.setVisibility(ViewBindingAdapter.toVisibility(addressLine2Visible));
        TextViewBindingAdapter.setText(this.formattedAddressText, formattedAddress);
        // Store hours and status are set by project adapters from the whole store object, which
        // can be null here.
        com.torvolio.android.databinding.TextViewBindingAdapter.setStoreHours(this.storeInfoText, store);
        com.torvolio.android.databinding.TextViewBindingAdapter.setStoreStatus(this.storeImage, store);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No variable is observed, so there is no change to react to.
    return false;
  }
}
