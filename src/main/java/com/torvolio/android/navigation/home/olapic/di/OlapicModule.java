/*
 * Each static method derives its object from the fragment passed in. The layout manager comes from
 * its activity and the spacing from its resources, while the tap listener is the fragment itself,
 * so the fragment must implement ItemTapListener for OlapicMedia.
 */
package com.torvolio.android.navigation.home.olapic.di;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.home.olapic.OlapicFragment;

/**
 * Provides the layout manager, spacing decoration and tap listener
 * for the Olapic fragment.
 */
public class OlapicModule {

  static LinearLayoutManager provideLayoutManager(OlapicFragment fragment) {
    return new LinearLayoutManager(fragment.getActivity(),
        RecyclerView.VERTICAL, false);
  }

  static SpacingDecoration provideSpacingDecoration(OlapicFragment fragment) {
    // Spacing is read from a dimension resource as whole pixels, so the gap scales with screen
    // density.
    return new SpacingDecoration(
        fragment.getResources().getDimensionPixelSize(R.dimen.olapic_item_spacing), 0);
  }

  static ItemTapListener<OlapicMedia> provideItemTapListener(OlapicFragment fragment) {
    return fragment;
  }
}
