package com.torvolio.android.product.olapic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.binding.OlapicItemBinding;
import com.torvolio.android.navigation.home.olapic.OlapicActivity_;
import com.torvolio.android.product.binding.OlapicMediaDetailBinding;
import com.torvolio.android.product.binding.ProductPagerBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Olapic media viewer: a tap on a gallery tile opens it on that media, with the gallery's media to page through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class OlapicMediaViewerTest {

    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aGalleryTapOpensTheViewerOnThatMedia() {
        Activity gallery = Robolectric.buildActivity(OlapicActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        Controller galleryScreen = Conductor.attachRouter(gallery, frame, null).getBackstack().get(0).controller();
        RecyclerView tiles = Screens.find(galleryScreen.getView(), RecyclerView.class);
        int media = tiles.getAdapter().getItemCount();
        assertTrue(media > 1);
        OlapicItemBinding tile = DataBindingUtil.getBinding(tiles.findViewHolderForAdapterPosition(1).itemView);
        tile.image.performClick();

        Activity viewer = Robolectric.buildActivity(OlapicRecommendedProductActivity_.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ProductPagerBinding pages = DataBindingUtil.getBinding(((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(media, pages.pager.getAdapter().getItemCount());
        assertEquals(1, pages.pager.getCurrentItem());

        // The page lists the media's recommended products.
        View root = viewer.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView pageList = (RecyclerView) pages.pager.getChildAt(0);
        OlapicMediaDetailBinding page = DataBindingUtil.getBinding(pageList.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(page.relatedList.getChildCount() > 0);
    }
}
