/*
 * Renders one address into a name line, two street lines, a city/state/zip line and a phone line,
 * and toggles the root layout's visibility from the address and a flag. Each setter stores its
 * value, sets a dirty bit, announces the change through notifyPropertyChanged and requests a
 * rebind. executeBindings later snapshots and clears the bits, then updates only the views whose
 * inputs changed. A flag-only change touches just the root visibility, while an address change or
 * invalidateAll rewrites every text view. All dirty-bit access synchronizes on the binding.
 */
package com.torvolio.android.checkout.binding;

import android.telephony.PhoneNumberUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;

/**
 * Binds one TorvolioAddress and a flag onto a root layout and five text views. The root is shown
 * only while the address is non-null and the flag is false.
 */
public class AddressDetailBinding extends AbstractAddressBinding {
    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no id-only views
     * and resolves the six views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView address1View;
    @NonNull
    private final TextView address2View;
    @NonNull
    private final TextView phoneView;
    @NonNull
    private final TextView countryView;
    @NonNull private final LinearLayout rootLayout;

    /**
     * Pending-change bits are 0x1 address, 0x2 flag and 0x4 full invalidation. executeBindings
     * adds scratch bits for branch results: 0x8/0x10 for an absent or present address, 0x80/0x100
     * for address2, 0x200/0x400 for the phone and 0x20/0x40 for a hidden or shown phone. Starting
     * at -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows the value
     * to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the layout's six tagged views into an array and hands it to the private constructor:
     * index 0 is the root layout and indexes 1 to 5 are the text views.
     */
    public AddressDetailBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }
    private AddressDetailBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0);
        // The array order from mapBindings decides which view each field gets. Each view's tag is
        // cleared once the view has been read into its field.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        nameView = (TextView) bindings[1];
        nameView.setTag(null);
        address1View = (TextView) bindings[2];
        address1View.setTag(null);
        address2View = (TextView) bindings[3];
        address2View.setTag(null);
        phoneView = (TextView) bindings[4];
        phoneView.setTag(null);
        countryView = (TextView) bindings[5];
        countryView.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(rootView);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a full invalidation replaces any pending individual
            // bits. That is enough because 0x4 lies inside both masks executeBindings tests, 0x7
            // and 0x5.
            mDirtyFlags = 0x4L;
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
        // Stores the address and marks bit 0x1, which is inside both 0x7 and 0x5, so the next pass
        // rewrites every text view and the root visibility.
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Override
    public void setFlag(boolean Flag) {
        // Bit 0x2 only enters mask 0x7, so a flag change re-evaluates the root visibility but
        // leaves all text views untouched.
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock. A setter that runs during this pass
        // sets a fresh bit and so gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TorvolioAddress address = this.address;
        boolean flag = this.flag;

        boolean phoneShown = false;
        boolean hasAddress;
        boolean hasAddress2;
        boolean hasPhone;
        String addressFirstNameLastName;
        String addressAddress2;
        String addressAddress1;
        String addressPhone;
        String cityStateZip;

        // This branch is taken for any change. hasAddress then picks scratch bit 0x10 or 0x8, and
        // 0x10 later gates the root visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            // read address != null
            hasAddress = address != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasAddress) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Address fields are read only when the address changed or everything was invalidated,
            // and a null address yields null for each field. Null first or last names are passed
            // to the name_format string as null format arguments.
            if ((dirtyFlags & 0x5L) != 0) {
                String addressLastName;
                String addressFirstName;
                if (address != null) {
                    addressAddress2 = address.getAddress2();
                    addressAddress1 = address.getAddress1();
                    addressPhone = address.getPhone();
                    addressLastName = address.getLastName();
                    addressFirstName = address.getFirstName();
                } else {
                    addressAddress2 = null;
                    addressAddress1 = null;
                    addressPhone = null;
                    addressLastName = null;
                    addressFirstName = null;
                }

                // read com.torvolio.android.pcf.formatting.AddressFormatKt.formatCityStateZipOrNull(address)
                cityStateZip = com.torvolio.android.pcf.formatting.AddressFormatKt.formatCityStateZipOrNull(address);
                // hasAddress2 and hasPhone turn into scratch bits below: 0x100 or 0x80, and 0x400
                // or 0x200.
                hasAddress2 = addressAddress2 != null;
                hasPhone = addressPhone != null;
                addressFirstNameLastName = nameView.getResources().getString(R.string.name_format, addressFirstName, addressLastName);

                if ((dirtyFlags & 0x5L) != 0) {
                    if (hasAddress2) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (hasPhone) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                addressFirstNameLastName = null;
                addressAddress2 = null;
                addressAddress1 = null;
                addressPhone = null;
                cityStateZip = null;
                hasAddress2 = false;
                hasPhone = false;
            }
        } else {
            addressFirstNameLastName = null;
            addressAddress2 = null;
            addressAddress1 = null;
            addressPhone = null;
            cityStateZip = null;
            hasAddress = false;
            hasAddress2 = false;
            hasPhone = false;
        }

        String addressCountry;
        boolean hasCountry;
        // The country is read only when the phone is non-null (bit 0x400), so hasCountry stays
        // false when the phone is missing.
        if ((dirtyFlags & 0x400L) != 0) {
            // read address.country
            addressCountry = address != null ? address.getCountry() : null;
            hasCountry = addressCountry != null;
        } else {
            addressCountry = null;
            hasCountry = false;
        }
        // read !address.address2.isEmpty()
        boolean address2Visible = (dirtyFlags & 0x100L) != 0 && !(addressAddress2 != null && addressAddress2.isEmpty());
        // read !flag
        boolean rootVisible = (dirtyFlags & 0x10L) != 0 && !flag;
        // Bit 0x10 is set only for a non-null address, so rootVisible is already false for a null
        // one. This reset also clears it when no relevant bit is dirty.
        if ((dirtyFlags & 0x7L) == 0 || !hasAddress) {
            rootVisible = false;
        }
        // The second street line is visible only for non-empty text. For example, address2 "" sets
        // bit 0x100 but fails the isEmpty test above, giving false. address2 null sets bit 0x80
        // and is forced false here.
        if ((dirtyFlags & 0x5L) != 0) {
            if (!hasAddress2) {
                address2Visible = false;
            }
            // the phone is only shown when both phone and country are set
            if (hasPhone) {
                phoneShown = hasCountry;
            }
            // Example: a phone with a null country sets 0x400 and reads a null country, so
            // phoneShown stays false and bit 0x20 is picked. The missing_phone string is then
            // shown instead of a number.
            if (phoneShown) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            address2Visible = false;
        }
        // Formatting runs only for a shown phone (bit 0x40), and the address's country is passed
        // to formatNumber as the default country ISO.
        String formattedPhone = (dirtyFlags & 0x40L) != 0
                ? PhoneNumberUtils.formatNumber(addressPhone, address != null ? address.getCountry() : addressCountry)
                : null;
        // When the phone or the country is absent, the text is the missing_phone resource;
        // otherwise it is the formatted number. It is null when the address bits are clean, and in
        // that case it is not applied.
        String phoneText = (dirtyFlags & 0x5L) != 0
                ? (!phoneShown ? countryView.getResources().getString(R.string.missing_phone) : formattedPhone)
                : null;

        // The root visibility is updated for any dirty bit, including a flag-only change.
        if ((dirtyFlags & 0x7L) != 0) {
            this.rootLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(rootVisible));
        }
        // Text writes run only for an address change or a full invalidation. phoneView receives
        // the city/state/zip line, and countryView receives the phone text and is made visible on
        // every such pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, addressFirstNameLastName);
            TextViewBindingAdapter.setText(this.address1View, addressAddress1);
            TextViewBindingAdapter.setText(this.address2View, addressAddress2);
            this.address2View.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(address2Visible));
            TextViewBindingAdapter.setText(this.phoneView, cityStateZip);
            this.countryView.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setText(this.countryView, phoneText);
        }
    }
}
