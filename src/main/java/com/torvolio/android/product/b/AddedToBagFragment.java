package com.torvolio.android.product.b;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.base.deeplink.DeepLinkDispatcher;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.BagType;
import com.torvolio.android.product.R;
import com.torvolio.android.product.binding.ProductItemBindingBase;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * AddedToBagFragment is a dialog fragment to display that a product has been added to the bag.
 * To instantiate this fragment, call {@link Companion#create}.
 */
public class AddedToBagFragment extends BaseDialogFragment<ProductItemBindingBase> {

    /**
     * Uses the public constructor with a null argument, which is ignored.
     */
    public static final Companion companion = new Companion(null);

    /**
     * These four fields are filled from the fragment arguments in
     * AddedToBagFragmentInjected.onCreate. Any key that is missing leaves its field null.
     */
    public String productImageUrl;

    public String productName;

    public String productSize;

    public BagType bagType;

    /**
     * Set from outside through AddedToBagInjector.
     */
    public CartViewModel tracker;

    public DeepLinkDispatcher deepLinkManager;

    public final String getProductImageUrl() {
        return productImageUrl;
    }

    public final String getProductName() {
        return productName;
    }

    public final String getProductSize() {
        return productSize;
    }

    public final BagType getBagType() {
        return bagType;
    }

    public final DeepLinkDispatcher getDeepLinkManager() {
        return deepLinkManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_to_bag_confirmation_dialog;
    }

    @Override
    protected void setupDependencies() {
        dagger.android.support.AndroidSupportInjection.inject((Fragment) this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindProductDetails();
        setClickListeners();

        // This runs 500 ms later, when the dialog may already be gone. getString needs an attached
        // context, so the description is set only while the fragment is still added.
        binding.badge.postDelayed(() -> {
            if (isAdded() && getContext () != null) {
                binding.badge.setContentDescription(getString(R.string.added_to_bag_description));
            }
        }, 500);

        ContentsquareTracker.sendScreenView("Added_To_Bag");
    }

    private void bindProductDetails() {
        binding.setImageUrl(getProductImageUrl());
        binding.setTitle(getProductName());
        binding.setSubtitle(getProductSize());
    }

    private void setClickListeners() {
        binding.firstButton.setOnClickListener(v -> {
            // closes the dialog
            dismiss();
        });

        binding.badge.setOnClickListener(v -> dismiss());

        // If the dispatcher returns false, the dialog stays open.
        binding.secondButton.setOnClickListener(v -> {
            // opens the bag tab through a deep link
            if (getDeepLinkManager().dispatch(getActivity(), Uri.parse(getTabName(getBagType())), null, null)) {
                dismiss();
            }
        });
    }

    /**
     * Any bag type other than ROPIS_BAG opens the BOPIS tab. A null bag type makes the switch
     * throw.
     */
    private String getTabName(BagType bagType) {
        switch (bagType) {
            case ROPIS_BAG:
                return "tab_bag_ropis";
            default:
                return "tab_bag_bopis";
        }
    }

    public static final class Companion {
        private Companion() { }

        /**
         * @param productImageUrl Image URL of the product that was added to the bag.
         * @param productName Name of the product that was added to the bag.
         * @param productSize Size of the product that was added to the bag.
         * @param bagType Which bag the user just added the item to.
         */
        @NonNull
        public final AddedToBagFragment create(@NonNull String productImageUrl,
                                               @NonNull String productName,
                                               @NonNull String productSize,
                                               @NonNull BagType bagType) {
            // Values travel in the arguments Bundle rather than fields, so they are restored when
            // the fragment is recreated.
            return AddedToBagFragmentInjected.builder()
                    .setProductImageUrl(productImageUrl)
                    .setProductName(productName)
                    .setProductSize(productSize)
                    .setBagType(bagType)
                    .build();
        }

        /**
         * The argument is ignored. This constructor exists only so the static field can be built
         * with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
