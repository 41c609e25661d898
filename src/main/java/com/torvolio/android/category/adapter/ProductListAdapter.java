/*
 * Holds the paged product list for the category screen and lets three delegates render its rows.
 * replaceItems and appendItems add pages numbered by withProductIndices, and appendStart marks
 * where the latest page begins, so getNewItems returns only that page. updateRatings and
 * applySocialProof patch rows from a given position with named payloads. While refreshing, a
 * PagingState adds extra rows past the data.
 */
package com.torvolio.android.category.adapter;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.api.utils.ProductCartUtilsKt;
import com.torvolio.android.base.utils.paging.PagingState;
import com.torvolio.android.category.SocialProofMerger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProductListAdapter extends com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<TorvolioShortProduct>> {

  ProductListAdapter(final ProductDelegate hbTabLayoutDelegate,
      final ProductItemDelegate hbProductItemDelegate,
      final LoadingDelegate loadingDelegate) {
    // Order matters: the manager asks the delegates in this order which one claims a position.
    delegatesManager.addDelegate(hbTabLayoutDelegate)
        .addDelegate(hbProductItemDelegate)
        .addDelegate(loadingDelegate);

    setItems(new ArrayList<>());

    this.presenter = hbTabLayoutDelegate;
  }

  private PagingState loadingState;

  /**
   * Start of the latest appended page. It is 0 after replaceItems, so getNewItems then covers the
   * whole list.
   */
  private int appendStart = 0;

  private HashMap<Integer, List<OutFit>> outFitsByPage = new HashMap<>();

  private ProductDelegate presenter;

  @Override
  public int getItemCount() {
    // For example, 20 items with a threshold of 6 report 26 rows, and positions 20 to 25 have no
    // product behind them.
    if (loadingState != null && loadingState.isRefreshing()) {
      return super.getItemCount() + loadingState.getVisibleThreshold();
    }
    return super.getItemCount();
  }

  public void setLoadingState(final PagingState loadingState) {
    this.loadingState = loadingState;
  }

  public void replaceItems(final List<TorvolioShortProduct> items) {
    this.items.clear();
    // The list was just cleared, so the offset passed is 0.
    List<TorvolioShortProduct> set = ProductCartUtilsKt.withProductIndices(items, this.items.size());
    this.items.addAll(set);
    notifyDataSetChanged();
    this.appendStart = 0;
  }

  public void appendItems(final List<TorvolioShortProduct> items){
    List<TorvolioShortProduct> currentItems = getItems();
    if(items != null){
      List<TorvolioShortProduct> set = ProductCartUtilsKt.withProductIndices(items, currentItems.size());
      appendStart = currentItems.size();
      currentItems.addAll(set);
      setItems(currentItems);
      if(getItems().size() == currentItems.size()){
        notifyDataSetChanged();
      } else {
        notifyItemRangeInserted(appendStart, set.size());
      }
    }
  }

  public ArrayList<OutFit> getOutFits(int position) {
    // Returns null when no outfits are stored for this product's page; callers fill the map
    // through getOutFitMap.
    return (ArrayList<OutFit>) outFitsByPage.get(items.get(position).getPageIndex());
  }

  public HashMap<Integer, List<OutFit>> getOutFitMap() {
    return outFitsByPage;
  }

  public List<TorvolioShortProduct> getNewItems(){
    if(getItems() != null && !getItems().isEmpty()){
      // Returns a view over the backing list, not a copy.
      return getItems().subList(appendStart , getItems().size());
    } else {
      return null;
    }
  }

  public void updateRatings(final Map< String,  Float> map, int fromPosition) {
    final int itemCount = items.size();
    for (int i = fromPosition; i < itemCount; i++) {
      Float rating = map.get(items.get(i).getId());
      // Missing ids get 0. For example, fromPosition 20 with 30 items updates rows 20 to 29 and
      // reports 10 changes.
      items.get(i).setRatings(rating != null ? rating.floatValue() : 0.0f);
    }

    notifyItemRangeChanged(fromPosition, itemCount - fromPosition, "rating");
  }

  public void applySocialProof(SocialProof socialProof, int fromPosition) {
    final int itemCount = items.size();
    items = SocialProofMerger.attachSocialProof(items, socialProof.getData().getItems(), fromPosition);
    notifyItemRangeChanged(fromPosition, itemCount - fromPosition, "social_proof");
  }

  public void onQueryChanged(String tabID){
    if(presenter != null){
      presenter.setTab(tabID);
    }

  }

}
