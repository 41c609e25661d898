/*
 * Keeps nine views of the address row in step with the address, selection and click handler held
 * in the base class. Each setter stores its value, ORs one bit into mDirtyFlags under the object
 * lock, notifies a property id and requests a rebind. executeBindings later takes and clears those
 * bits in one locked step and refreshes only the views whose inputs changed. Bit 0x8 stands for
 * everything, so the constructor's invalidateAll makes the first pass fill every view. The edit
 * button's click goes through the component's ClickBinder.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class AddressItemBindingImpl extends AddressItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout root;
  @NonNull
  private final TextView primaryView;
  @NonNull
  private final TextView idView;
  @NonNull
  private final TextView summaryView;
  @NonNull
  private final TextView nameView;
  @NonNull
  private final RadioButton radioButton;
  @NonNull
  private final TextView address1View;
  @NonNull
  private final TextView address2View;
  @NonNull
  private final ImageButton editButton;

  // dirty flag
  private long mDirtyFlags = -1;

  public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns the nine tagged views by index, which the
    // private constructor casts in a fixed order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed, so onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
    );
    // Throws at construction when no DataBindingComponent was supplied, rather than at the first
    // bind, because executeBindings calls getClickBinder on it.
    this.ensureBindingComponentIsNotNull(ClickBinder.class);
    this.root = (LinearLayout) bindings[0];
    // Each view's layout tag, which mapBindings used to find it, is cleared once the view is
    // captured.
    this.root.setTag(null);
    this.radioButton = (RadioButton) bindings[1];
    this.radioButton.setTag(null);
    this.idView = (TextView) bindings[2];
    this.idView.setTag(null);
    this.nameView = (TextView) bindings[3];
    this.nameView.setTag(null);
    this.address1View = (TextView) bindings[4];
    this.address1View.setTag(null);
    this.address2View = (TextView) bindings[5];
    this.address2View.setTag(null);
    this.summaryView = (TextView) bindings[6];
    this.summaryView.setTag(null);
    this.primaryView = (TextView) bindings[7];
    this.primaryView.setTag(null);
    this.editButton = (ImageButton) bindings[8];
    this.editButton.setTag(null);

    // Associates this binding with the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial -1 with only the catch-all bit 0x8, which every mask in
      // executeBindings includes.
      mDirtyFlags = 8;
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
  public void setAddress(@Nullable TorvolioAddress Address) {
    this.mAddress = Address;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners see an address change under the BR.item id.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the same lock means a setter that runs during this pass
    // marks a fresh bit for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torvolio.android.api.entities.user.TorvolioAddress address = mAddress;
    boolean selected = mSelected;
    android.view.View.OnClickListener clickHandler = mClickHandler;
    java.lang.String addressId = null;
    java.lang.String addressLastName = null;
    java.lang.Boolean addressIsPrimary = null;
    java.lang.String addressAddress1 = null;
    java.lang.String addressAddress2 = null;
    java.lang.String addressFirstName = null;
    boolean addressIdNotNull = false;
    boolean addressIdNotEmpty = false;
    boolean addressIdVisible = false;
    java.lang.String firstNameAddressLastNameStringViewString = null;
    java.lang.String formatCityStateZipAddress = null;
    boolean addressIsPrimaryBoxingBoxedTrue = false;
    boolean clickHandlerNotNull = false;

    // Mask 0x9 means address or everything. For a null address all fields stay null, and the name
    // format and formatCityStateZip still run, receiving those nulls.
    if ((dirtyFlags & 0x9L) != 0) {
      if (address != null) {
        // read address.id
        addressId = address.getId();
        // read address.getLastName()
        addressLastName = address.getLastName();
        // read address.isPrimary()
        addressIsPrimary = address.isPrimary();
        // read address.getAddress1()
        addressAddress1 = address.getAddress1();
        // read address.getAddress2()
        addressAddress2 = address.getAddress2();
        // read address.getFirstName()
        addressFirstName = address.getFirstName();
      }


      // read address.id != null
      addressIdNotNull = (addressId) != (null);
      // Bits 0x20 and 0x10 are local to this pass and record whether the id is present. Only 0x20
      // lets the emptiness check below run.
      if((dirtyFlags & 0x9L) != 0) {
        if(addressIdNotNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // read nameView.getResources().getString(R.string.full_name_format, address.getFirstName(), address.getLastName())
      firstNameAddressLastNameStringViewString = nameView.getResources().getString(R.string.full_name_format, addressFirstName, addressLastName);
      // read com.torvolio.android.pcf.formatting.AddressFormatKt.formatCityStateZip(address)
      formatCityStateZipAddress = com.torvolio.android.pcf.formatting.AddressFormatKt.formatCityStateZip(address);
      // read ViewDataBinding.safeUnbox(address.isPrimary())
      addressIsPrimaryBoxingBoxedTrue = ViewDataBinding.safeUnbox(addressIsPrimary);
    }
    if((dirtyFlags & 0xcL) != 0) {
        // read (clickHandler) != (null)
        clickHandlerNotNull = (clickHandler) != (null);
    }
    // Worked cases: id "A12" sets 0x20 and notEmpty becomes true, so visibility is computed from
    // true. Id "" sets 0x20 but notEmpty is false. A null id sets 0x10, notEmpty keeps false, and
    // visibility comes from false.
    if((dirtyFlags & 0x20L) != 0) {
        // read !(address.id != null ? address.id.isEmpty() : false)
        addressIdNotEmpty = !((addressId) != (null) ? addressId.isEmpty() : false);
    }
    if((dirtyFlags & 0x9L) != 0) {
        // read address.id != null ? !address.id.isEmpty() : false
        addressIdVisible = addressIdNotNull ? addressIdNotEmpty : false;
    }
    // Mask 0xa means selection or everything, so setSelected(true) alone touches only the radio
    // button and leaves the address views as they are.
    if((dirtyFlags & 0xaL) != 0) {
      // api target 1

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
    }
    if((dirtyFlags & 0x9L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idView, addressId);
      this.idView.setVisibility(ViewBindingAdapter.toVisibility(addressIdVisible));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, firstNameAddressLastNameStringViewString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address1View, addressAddress1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address2View, addressAddress2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, formatCityStateZipAddress);
      // safeUnbox turns a null isPrimary into false, so an unknown primary flag gives the primary
      // label the visibility for false.
      this.primaryView.setVisibility(ViewBindingAdapter.toVisibility(addressIsPrimaryBoxingBoxedTrue));
    }
    if((dirtyFlags & 0xcL) != 0) {
      // api target 1

      this.mBindingComponent.getClickBinder().bindClick(this.editButton, clickHandler);
      this.editButton.setVisibility(ViewBindingAdapter.toVisibility(clickHandlerNotNull));
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to react to.
    return false;
  }
}
