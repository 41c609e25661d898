/*
 * Fragment that shows a product's image, name and selected size with the user's preferred store,
 * plus a button that only completes for a signed-in user. newInstance packs product, size and
 * image id into arguments; onViewBound unpacks them, configures the injected toolbar and fills the
 * binding. The button either reloads the cart and goes back at once, or sends the user to login
 * with request code 9001 and repeats that step in onActivityResult once login has succeeded.
 */
package com.torvolio.android.info.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.info.ResourceIds;
import com.torvolio.android.info.binding.ImageTextBinding;
import com.prolificinteractive.user.R;
import com.squareup.picasso.Picasso;

public class ProductInfoFragment extends BaseLifecycleFragment<ImageTextBinding> {

    NavigationViewModel toolbar;
    UserDataStore productApi;
    Picasso picasso;
    ShopNavigator loginNavigator;
    CartViewModel sessionManager;

    private TorvolioProduct product;
    private String size = null;
    private String imageId = null;

    /**
     * Size and image id may be null; a null image id makes loadProductImage skip the product's own
     * images.
     */
    public static ProductInfoFragment newInstance(TorvolioProduct product, String size, String imageId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("torvolio_item", product);
        bundle.putString("torvolio_item_selection", size);
        bundle.putString("torvolio_item_image_id", imageId);
        return new ProductInfoFragment(bundle);
    }

    public ProductInfoFragment(Bundle args) {
        super(args);
    }
    @Override
    protected int getLayoutId() {
        return ResourceIds.Layout.controllerRopisInfo;
    }

    @Override
    protected void initViews() {
        com.torvolio.android.di.injector.FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        ContentsquareTracker.sendScreenView("Product_Ropis_Info");
        // The keys read here must match those written in newInstance, or the values come back
        // null.
        Bundle arguments = getArgs();
        product = arguments.getParcelable("torvolio_item");
        size = arguments.getString("torvolio_item_selection");
        imageId = arguments.getString("torvolio_item_image_id");
        // toolbar, productApi, picasso and the other injected fields are set by
        // FragmentInjector.inject in initViews, which has to have run by now or these calls hit a
        // null.
        toolbar.builder()
                .title(getResources().getString(ResourceIds.StringRes.title))
                .navigationIcon(ResourceIds.Drawable.icon)
                .navigationClickListener(this::onBackClicked)
                .build();
        binding.setViewModel(toolbar);
        loadProductImage();
        binding.setSubtitle(product.getName());
        binding.setCaption(size);
        // With no preferred store the title is left as it was rather than cleared.
        if (productApi.getPreferredStore() != null) {
            binding.setTitle(productApi.getPreferredStore().prettyAddressFormatForStoreSelector());
        }
        binding.setButtonClickListener(this::onRequireLoginClick);
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    private void onRequireLoginClick(View view) {
        // When signed out, the request code is registered before navigating so that
        // onActivityResult can match 9001 when login returns.
        if(!productApi.isAuthenticated()) {
            registerForActivityResult(9001);
            loginNavigator.withContext(getActivity())
                    .goToLogin("Product_Details_Page", 9001);
        } else {
            sessionManager.reloadCart();
            getActivity().onBackPressed();
        }
    }

    private void loadProductImage() {
        String url = null;
        if(imageId != null) {
            // Looks up the image list stored under imageId and takes its entry at index 1, so the
            // id has to exist in the map and the list needs at least two entries.
            url = product.getImageResources().get(imageId).get(1).getUrl();
        }
        // With a null URL the literal "-" goes to Picasso instead, and the placeholder drawable
        // shows until the load ends; fit and centerCrop scale the result to the image view's
        // bounds.
        picasso.load(url != null ? url : "-")
                .placeholder(R.drawable.placeholder)
                .fit()
                .centerCrop()
                .into(binding.imageView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored and only the authentication state decides: a cancelled login
        // leaves the screen open, a completed one reloads the cart and goes back.
        if(requestCode == 9001) {
            if (productApi.isAuthenticated()) {
                sessionManager.reloadCart();
                getActivity().onBackPressed();
            }
        }
    }
}
