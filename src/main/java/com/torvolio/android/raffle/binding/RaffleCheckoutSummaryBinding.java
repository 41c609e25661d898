/*
 * Binds a raffle entry's registration to a checkout summary made of three included sub-layouts
 * (address, pickup method, payment) plus a shipping-method row. Each setter stores its value, sets
 * one dirty bit and asks for a rebind. executeBindings then takes and clears the bits under the
 * object lock, derives visibility flags from the registration and the two delivery booleans, and
 * pushes values into the views and included bindings. invalidateAll and hasPendingBindings also
 * reach into the three includes, so they stay in step with this binding, and bit 0x8 stands for a
 * full refresh.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.checkout.binding.AbstractAddressBinding;
import com.torvolio.android.checkout.binding.PaymentBinding;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

public class RaffleCheckoutSummaryBinding extends RaffleCheckoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for ten binding slots: container 1 hosts the address summary at slot 6, container
        // 2 the pickup-method layout at slot 7, and container 3 the payment summary at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            1, new String[]{"include_address_summary"},
            new int[]{6},
            new int[]{R.layout.include_address_summary});
        sIncludes.setIncludes(
            2, new String[]{"include_pickup_method"},
            new int[]{7},
            new int[]{R.layout.include_pickup_method});
        sIncludes.setIncludes(
            3, new String[]{"include_payment_summary"},
            new int[]{8},
            new int[]{R.layout.include_payment_summary});
        sViewsWithIds = new SparseIntArray();
        // The title view is found by id rather than by tag and lands in slot 9, which the private
        // constructor hands to the superclass.
        sViewsWithIds.put(R.id.title, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final AbstractAddressBinding mboundView11;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * The pickup-method include is driven as a TextValuesBinding, and executeBindings feeds it the
     * first name, last name and phone as its three texts.
     */
    @NonNull
    private final TextValuesBinding mboundView21;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final PaymentBinding mboundView31;
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Shows the shipping method name; its parent row mboundView4 is visible only when a delivery
     * option is on and that name is non-null.
     */
    @NonNull
    private final TextView mboundView5;

    public RaffleCheckoutSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a ten-slot array that the private constructor
        // unpacks by index, so slot numbers here must match sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RaffleCheckoutSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once the view has been captured, since mapBindings
        // located it through that tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (AbstractAddressBinding) bindings[6];
        // Registering each include as a contained binding routes a rebind requested by the include
        // through this binding; the include is also rebound explicitly at the end of
        // executeBindings.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (TextValuesBinding) bindings[7];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (PaymentBinding) bindings[8];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit instead of ORing it in; every mask
                // tested on the raw flags in executeBindings includes 0x8, so a full pass follows.
                mDirtyFlags = 0x8L;
        }
        // Each include is invalidated too, because it keeps its own dirty flags.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any of its three includes still has work; the lock only
            // guards the read of this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public void setShipToHome(boolean shipToHome) {
        this.mShipToHome = shipToHome;
        // The bit is ORed in under the lock, so a concurrent executeBindings, which reads and
        // clears the flags under the same lock, cannot lose it.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Observers are notified first, then a rebind is requested; the view work itself happens
        // later in executeBindings.
        notifyPropertyChanged(BR.shipToHome);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable LaunchProduct product) {
        this.mProduct = product;
        synchronized(this) {
                // Bit 0x2 drives every registration-derived value, which is tested through mask
                // 0xa together with the full-refresh bit.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Override
    public void setPickupSelected(boolean pickupSelected) {
        this.mPickupSelected = pickupSelected;
        synchronized(this) {
                // Bit 0x4 only affects the shipping-method row, through the combined 0xf mask.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pickupSelected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed in one locked step; a setter running after this point
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the rest of the pass sees one consistent snapshot.
        boolean shipToHome = mShipToHome;
        LaunchProduct product = mProduct;
        boolean pickupSelected = mPickupSelected;

        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xfL) != 0) {
                        if (shipToHome) {
                                    dirtyFlags |= 0x2000L;
                        }
                        else {
                                    dirtyFlags |= 0x1000L;
                        }
                }
        }
        RaffleRegistration productRegistration = null;
        boolean showPickupMethod = false;
        boolean hasShippingAddress;
        boolean hasFirstName;
        boolean productRegistrationEnteredLightningRound;
        TorvolioPaymentObject registrationPaymentInstrumentPaymentObject;
        String registrationFirstNameProxy;
        String registrationPhone;
        String registrationLastNameProxy;
        String registrationShippingMethodName;
        TorvolioAddress registrationShippingAddress;
            // Registration data is read only when the product changed or everything was
            // invalidated. Otherwise every such local defaults to null or false, and the views fed
            // from them are not touched below.
            if ((dirtyFlags & 0xaL) != 0) {



                    // read product != null ? product.registration : null
                    productRegistration = (product != null) ? product.getRegistration() : null;
                    TorvolioPaymentMethod registrationPaymentInstrument;
                    Boolean productRegistrationEnteredLightningRound1;
                    // A product without a registration leaves every registration field null, which
                    // also hides the whole summary because the lightning-round flag then unboxes
                    // to false.
                    if (productRegistration != null) {
                        registrationShippingAddress = productRegistration.getShippingAddress();
                        registrationPaymentInstrument = productRegistration.getPaymentInstrument();
                        registrationShippingMethodName = productRegistration.getShippingMethodName();
                        registrationLastNameProxy = productRegistration.getLastNameProxy();
                        registrationFirstNameProxy = productRegistration.getFirstNameProxy();
                        registrationPhone = productRegistration.getPhone();
                        productRegistrationEnteredLightningRound1 = productRegistration.getEnteredLightningRound();
                    } else {
                        registrationShippingAddress = null;
                        registrationPaymentInstrument = null;
                        registrationShippingMethodName = null;
                        registrationLastNameProxy = null;
                        registrationFirstNameProxy = null;
                        registrationPhone = null;
                        productRegistrationEnteredLightningRound1 = null;
                    }
                    hasShippingAddress = registrationShippingAddress != null;
                    hasFirstName = registrationFirstNameProxy != null;
                    // safeUnbox turns a null Boolean into false, so the root stays hidden unless
                    // the registration reports that the lightning round was entered.
                    productRegistrationEnteredLightningRound = ViewDataBinding.safeUnbox(productRegistrationEnteredLightningRound1);
                    if ((dirtyFlags & 0xaL) != 0) {
                            // Bit 0x80 records that a first name is present, and the last-name
                            // test below reads it.
                            if (hasFirstName) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                    }


                    // read product.registration.paymentInstrument != null ? product.registration.paymentInstrument.paymentObject : null
                    registrationPaymentInstrumentPaymentObject = (registrationPaymentInstrument != null) ? registrationPaymentInstrument.getPaymentObject() : null;
            } else {
                    registrationLastNameProxy = null;
                    registrationPhone = null;
                    registrationShippingMethodName = null;
                    registrationShippingAddress = null;
                    registrationFirstNameProxy = null;
                    registrationPaymentInstrumentPaymentObject = null;
                    productRegistrationEnteredLightningRound = false;
                    hasShippingAddress = false;
                    hasFirstName = false;
            }
        // True only when both first and last name are non-null, and bit 0x800 marks that for the
        // phone check below. Example: a first name set with a null last name gives false and sets
        // 0x400.
        boolean hasFirstAndLastName = (dirtyFlags & 0x80L) != 0 && registrationLastNameProxy != null;
            if ((dirtyFlags & 0xaL) != 0) {
                    if (!hasFirstName) {
                            hasFirstAndLastName = false;
                    }
                    if ((dirtyFlags & 0xaL) != 0) {
                            if (hasFirstAndLastName) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                    }
            } else {
                    hasFirstAndLastName = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                    // from here on pickupSelected also covers shipToHome
                    if (shipToHome) {
                            pickupSelected = true;
                    }
                    if ((dirtyFlags & 0xfL) != 0) {
                            // Bit 0x20 marks that pickup or ship-to-home is on, and only then is a
                            // shipping method name looked up.
                            if (pickupSelected) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                    }
            } else {
                    pickupSelected = false;
            }
        boolean hasContactDetails = (dirtyFlags & 0x800L) != 0 && registrationPhone != null;
        boolean showShippingMethod;
            // The name is read again here because a pass triggered only by 0x1 or 0x4 skipped the
            // registration block and left the local null. Example: if only pickupSelected changed,
            // the name is re-fetched; a null product or registration keeps it null.
            if ((dirtyFlags & 0x20L) != 0) {
                    if (product != null) {
                            productRegistration = product.getRegistration();
                    }
                    if (productRegistration != null) {
                            registrationShippingMethodName = productRegistration.getShippingMethodName();
                    }
                    showShippingMethod = registrationShippingMethodName != null;
            } else {
                    showShippingMethod = false;
            }
            // Final guard: the row is hidden whenever no bit in 0xf is set or neither delivery
            // option is on.
            if ((dirtyFlags & 0xfL) == 0 || !pickupSelected) {
                    showShippingMethod = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                    // Contact details count only when first name, last name and phone are all
                    // non-null, and bit 0x100 marks their absence for the address check.
                    if (!hasFirstAndLastName) {
                            hasContactDetails = false;
                    }
                    if ((dirtyFlags & 0xaL) != 0) {
                            if (hasContactDetails) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                    }
            } else {
                    hasContactDetails = false;
            }
        // Can only be true when contact details are incomplete (0x100) and there is no shipping
        // address.
        boolean noShippingAddress = (dirtyFlags & 0x100L) != 0 && registrationShippingAddress == null;
            // Example: with first name, last name and phone all set, the pickup block shows
            // regardless of address. With a missing name and a shipping address present it is
            // hidden; with a missing name and no address it is shown.
            if ((dirtyFlags & 0xaL) != 0) {
                    // read first name, last name and phone all set ? true : shippingAddress == null
                    showPickupMethod = hasContactDetails ? true : noShippingAddress;
            }
        if ((dirtyFlags & 0xaL) != 0) {
                // All registration-driven views update together, and only on a product or full
                // pass; the shipping-method text is written even while its row is hidden.
                this.mboundView0.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(productRegistrationEnteredLightningRound));
                this.mboundView1.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(hasShippingAddress));
                this.mboundView11.setAddress(registrationShippingAddress);
                this.mboundView2.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showPickupMethod));
                this.mboundView21.setFirstText(registrationFirstNameProxy);
                this.mboundView21.setSecondText(registrationLastNameProxy);
                this.mboundView21.setThirdText(registrationPhone);
                this.mboundView31.setPayment(registrationPaymentInstrumentPaymentObject);
                TextViewBindingAdapter.setText(this.mboundView5, registrationShippingMethodName);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // This visibility is refreshed on any dirty bit because it depends on all three
                // inputs.
                this.mboundView4.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showShippingMethod));
        }
        // Each include then applies, right away, the values the setters above marked dirty.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
    }
    // dirty flags: 0x1 shipToHome, 0x2 product, 0x4 pickupSelected, 0x8 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
