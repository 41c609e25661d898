/*
 * Renders an address from the inherited field into a name line, two street lines, a city/state/zip
 * line and a phone line. invalidateAll sets bit 0x2. executeBindings then snapshots and clears the
 * dirty bits under the binding's lock and rewrites all five text views whenever mask 0x3 is dirty.
 * The street-line and phone rules match AddressDetailBinding, with their own scratch-bit
 * numbering.
 */
package com.torvolio.android.checkout.binding;

import android.telephony.PhoneNumberUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.checkout.R;

/**
 * Binds a TorvolioAddress onto five text views. Unlike the detail layout, the root's visibility is
 * never changed here.
 */
public class AddressFieldsBinding extends AddressBindingBase {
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
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0x2 is the full invalidation. executeBindings adds scratch bits 0x10/0x20 for an absent
     * or present address2, 0x40/0x80 for an absent or present phone, and 0x4/0x8 for a hidden or
     * shown phone. Starting at -1 keeps hasPendingBindings true until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public AddressFieldsBinding(DataBindingComponent component, View view) {
        // mapBindings collects six tagged views in field order: index 0 is the root layout and
        // indexes 1 to 5 are the text views.
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private AddressFieldsBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0);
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
        // setRootTag attaches this binding to the root view, and invalidateAll schedules the first
        // full bind.
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bits. 0x2 lies inside mask 0x3, which gates every
            // view update in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and then cleared, so a change made during this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TorvolioAddress address = this.address;

        boolean phoneShown = false;
        String addressAddress2;
        String address1;
        boolean hasAddress2;
        boolean hasPhone;
        String addressFirstNameLastName;
        String addressPhone;
        String cityStateZip;

        // With a null address every field is null, including both names passed to name_format, and
        // formatCityStateZipOrNull still receives the null address.
        if ((dirtyFlags & 0x3L) != 0) {
            String addressLastName;
            String addressFirstName;
            if (address != null) {
                addressAddress2 = address.getAddress2();
                address1 = address.getAddress1();
                addressPhone = address.getPhone();
                addressLastName = address.getLastName();
                addressFirstName = address.getFirstName();
            } else {
                addressAddress2 = null;
                address1 = null;
                addressPhone = null;
                addressLastName = null;
                addressFirstName = null;
            }

            // read com.torvolio.android.pcf.formatting.AddressFormatKt.formatCityStateZipOrNull(address)
            cityStateZip = com.torvolio.android.pcf.formatting.AddressFormatKt.formatCityStateZipOrNull(address);
            hasAddress2 = addressAddress2 != null;
            hasPhone = addressPhone != null;
            addressFirstNameLastName = nameView.getResources().getString(R.string.name_format, addressFirstName, addressLastName);

            if ((dirtyFlags & 0x3L) != 0) {
                if (hasAddress2) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasPhone) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            addressAddress2 = null;
            address1 = null;
            addressFirstNameLastName = null;
            addressPhone = null;
            cityStateZip = null;
            hasAddress2 = false;
            hasPhone = false;
        }

        String addressCountry;
        boolean hasCountry;
        // The country is fetched only when a phone exists (bit 0x80); otherwise hasCountry is
        // false and the phone counts as missing.
        if ((dirtyFlags & 0x80L) != 0) {
            // read address.country
            addressCountry = address != null ? address.getCountry() : null;
            hasCountry = addressCountry != null;
        } else {
            addressCountry = null;
            hasCountry = false;
        }
        // read !address.address2.isEmpty()
        boolean address2Visible = (dirtyFlags & 0x20L) != 0 && !(addressAddress2 != null && addressAddress2.isEmpty());
        // Example: address2 "" sets 0x20 but fails the isEmpty test, giving false. address2 null
        // sets 0x10 and is forced false here. Only non-empty text makes the line visible.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasAddress2) {
                address2Visible = false;
            }
            // the phone is only shown when both phone and country are set
            if (hasPhone) {
                phoneShown = hasCountry;
            }
            if (phoneShown) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        } else {
            address2Visible = false;
        }
        // The number is formatted only for a shown phone (bit 0x8), with the address's country
        // passed to formatNumber as the default country ISO.
        String phoneText = (dirtyFlags & 0x8L) != 0
                ? PhoneNumberUtils.formatNumber(addressPhone, address != null ? address.getCountry() : addressCountry)
                : null;
        // A hidden phone replaces the text with the missing_phone resource. Example: a phone with
        // a null country sets 0x80, leaves phoneShown false and picks bit 0x4, so the view reads
        // missing_phone.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!phoneShown) {
                phoneText = countryView.getResources().getString(R.string.missing_phone);
            }
        } else {
            phoneText = null;
        }

        // phoneView receives the city/state/zip line, and countryView receives the phone text and
        // is made visible on each such pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, addressFirstNameLastName);
            TextViewBindingAdapter.setText(this.address1View, address1);
            TextViewBindingAdapter.setText(this.address2View, addressAddress2);
            this.address2View.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(address2Visible));
            TextViewBindingAdapter.setText(this.phoneView, cityStateZip);
            this.countryView.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setText(this.countryView, phoneText);
        }
    }

}
