/*
 * Controller screen that shows a tiled gallery of media for one tag in a RecyclerView.
 * FragmentInjector fills its fields in initViews. onViewBound then sets up the toolbar and the
 * grid adapter and layout, binds the view models to the layout, subscribes to the
 * OlapicViewModel's error, loading and tag streams, and asks it to load the tag. The first tag's
 * media become the gallery items. A tap opens the social-media viewer at the tapped position,
 * while a click finishes the activity.
 */
package com.torvolio.android.navigation.home.olapic;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.api.entities.olapic.OlapicTag;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.base.utils.views.PlaidSpannedGridLayoutManager;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.ProgressRecyclerBinding;
import com.torvolio.android.navigation.home.olapic.list.OlapicListAdapter;

import java.util.List;

import javax.inject.Provider;

public class OlapicFragment extends BaseLifecycleFragment<ProgressRecyclerBinding>
        implements ItemClickListener2, ItemTapListener {

    /**
     * Package-private so OlapicFragmentBinder can assign them; they are null until
     * FragmentInjector runs in initViews.
     */
    NavigationViewModel headerAdapter;
    MessageViewModel errorAdapter;
    RecyclerViewModel loadMoreAdapter;
    OlapicListAdapter galleryAdapter;
    OlapicViewModel viewModel;
    ShopNavigator navigator;
    Provider<LinearLayoutManager> layoutManager;
    Provider<SpacingDecoration> pagerFactory;

    public static OlapicFragment newInstance() {
        Bundle args = new Bundle();
        return new OlapicFragment(args);
    }

    public OlapicFragment(Bundle args) {
        super(args);
    }

    @Override protected int getLayoutId() {
        return R.layout.controller_olapic;
    }

    @Override protected void initViews() {
        FragmentInjector.inject(this);
    }

    @Override protected void onViewBound() {
        super.onViewBound();

        headerAdapter.builder()
                .title(getResources().getString(R.string.olapic_title))
                .navigationIcon(R.drawable.ic_back)

                .navigationClickListener(this::onToolbarAction)
                .build();

        binding.toolbar.toolbar.setSubtitle(getResources().getString((R.string.olapic_subtitle)));

        // The grid takes each item's span size from spanSizeLookup.
        loadMoreAdapter.createBuilder(
                galleryAdapter,
                new PlaidSpannedGridLayoutManager(OlapicFragment::spanSizeLookup, 3, 1f)
        ).build();

        binding.setProfileModel(headerAdapter);
        binding.setProductModel(errorAdapter);
        binding.setBannerModel(loadMoreAdapter);

        // Observers are tied to this fragment's lifecycle, so updates arrive only while it is
        // active.
        viewModel.getError().observe(this, this::showError);
        viewModel.getLoading().observe(this, this::setLoading);
        viewModel.getTags().observe(this, this::setTags);

        viewModel.loadTags("og-homepage");
    }

    private void onToolbarAction(View view) {
        // Routes the toolbar back icon through the activity's back handling, so in
        // OlapicBaseActivity the router gets the first chance to pop.
        getActivity().onBackPressed();
    }


    // Four positions in every block of 20 get a 2x2 tile, the rest 1x1.
    private static PlaidSpannedGridLayoutManager.SpanInfo spanSizeLookup(final int position) {
        // For example, position 26 gives index 6 and a 2x2 tile, while 27 gives index 7 and a 1x1
        // tile; the pattern repeats every 20 items.
        int index = position % 20;
        if (index == 1 || index == 6 || index == 13 || index == 18) {
            return new PlaidSpannedGridLayoutManager.SpanInfo(2, 2);
        } else {
            return new PlaidSpannedGridLayoutManager.SpanInfo(1, 1);
        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // The cast assumes the adapter reports OlapicMedia items; any other type throws
        // ClassCastException.
        closeWithMedia(view, position, (OlapicMedia) item);
    }

    @Override
    public void onItemTap(View view, int position, Object item) {
        openSocialMedia(view, position, (OlapicMedia) item);
    }

    public void closeWithMedia(View view, int position, OlapicMedia media) {
        getActivity().finish();
    }

    public void setLoading(boolean loading) {
        binding.setShowProgress(loading);
    }

    public void showError(Throwable throwable) {
        errorAdapter.showErrorWithAction(errorAdapter, getErrorMessage(throwable), getActivity());
    }

    private void setTags(List<OlapicTag> theTags) {
        // An empty response leaves the current items in place, and only the first tag's media are
        // shown; any further tags are ignored.
        if (!theTags.isEmpty()) {
            galleryAdapter.setItems(theTags.get(0).getMedia());
        }
    }

    public void openSocialMedia(View view, int position, OlapicMedia media) {
        // Passes the whole current list and the tapped index rather than the single media item.
        navigator.withContext(getActivity()).showSocialMedia(galleryAdapter.getItems(), position, true);
    }

}
