/*
 * Full-screen pager of media items. onCreate hands the injected adapter to a ViewPager2, feeds it
 * the media list and the recommended-product flag, and opens on the requested position. A page
 * transformer shifts each page along the pager's axis in proportion to its distance from the
 * current page. A click on the background or on a media item closes the screen. A tap on a
 * recommended product opens a filtered category through the injected navigator.
 */
package com.torvolio.android.product.olapic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.api.ContentProvider;
import com.torvolio.android.api.FulfillmentType;
import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.api.entities.olapic.OlapicRecommendedProducts;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.product.binding.ProductPagerBinding;
import com.torvolio.android.product.olapic.media.MediaAdapter;

import java.util.ArrayList;

import dagger.android.AndroidInjection;

public class OlapicRecommendedProductBaseActivity
    extends BaseActivity<ProductPagerBinding>
    implements ItemClickListener2, ItemTapListener<OlapicRecommendedProducts>
{

    ArrayList<OlapicMedia> mediaList;
    int position;
    boolean showRecommendedProduct;
    MediaAdapter adapter;
    ShopNavigator recommendationTracker;

    @Override
    public void onItemClick(View v, int position, Object item) {
        // The cast assumes that only OlapicMedia items reach this listener; any other type throws
        // ClassCastException.
        onMediaClicked(v, position, ((OlapicMedia) item));
    }

    /**
     * The header argument becomes the showRecommendedProduct extra.
     */
    public static void start(Context context, ArrayList<OlapicMedia> mediaList, int position, boolean header) {
        OlapicRecommendedProductActivity_.intentBuilder(context).mediaList(mediaList).showRecommendedProduct(header).position(position).start();
    }

    @Override
    protected int getLayoutId() {
        return com.torvolio.android.product.R.layout.activity_olapic_product;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentsquareTracker.sendScreenView("Media_Details");
        binding.pager.setAdapter(adapter);
        binding.pager.setPageTransformer((v, delta) -> transformPage(v, delta));
        // Keeps one page on each side laid out, so the shifted neighbours are already present
        // while the current page is shown.
        binding.pager.setOffscreenPageLimit(1);
        binding.setChanged((showRecommendedProduct));
        adapter.submitMedia(mediaList, showRecommendedProduct);
        // Called after the adapter has been given the media; position is not range-checked here.
        binding.pager.setCurrentItem(position);
        // Tapping the surrounding layout closes the screen, the same as the back action.
        binding.coordinator.setOnClickListener((View v) -> onBackClicked(v));
    }

    private void transformPage(View v, float delta) {
        // Page views sit inside the pager's internal RecyclerView, so their grandparent is the
        // ViewPager2 itself.
        ViewPager2 pager = ((ViewPager2) v.getParent().getParent());
        float offset = getResources().getDimensionPixelOffset(com.torvolio.android.product.R.dimen.pageMargin);
        // delta is the page's offset from the current page (0 current, 1 next, -1 previous), so
        // the shift grows linearly with it. For example, with pageMargin 16 px and pageSpacing 8
        // px, a page at delta 1 gets -(16 + 8 × 2) × 1 = -32 px, which pulls it 32 px toward the
        // current page; a page at delta -1 gets +32.
        float transformation = (-(offset+ (getResources().getDimensionPixelOffset(com.torvolio.android.product.R.dimen.pageSpacing)* 2.0F))* delta);
        // 0 is ViewPager2.ORIENTATION_HORIZONTAL. When the layout direction is 1 the horizontal shift is
        // mirrored; vertical pagers shift along Y with the unmirrored sign.
        if (pager.getOrientation() == 0) {
            if (ViewCompat.getLayoutDirection(pager) == 1) {
                v.setTranslationX(-transformation);
            } else {
                v.setTranslationX(transformation);
            }
        } else {
            v.setTranslationY(transformation);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    public void onMediaClicked(View v, int position, OlapicMedia item) {
        finish();
    }

    /**
     * Uses the tapped product's id as the category filter with e-commerce fulfilment; the null
     * third argument is passed through unchanged.
     */
    public void onItemTap(View v, int position, OlapicRecommendedProducts item) {
        recommendationTracker.withContext(this).openCategoryWithFilter(item.getProductId(), FulfillmentType.ECOMMERCE, null, ContentProvider.OLAPIC);
    }

}
