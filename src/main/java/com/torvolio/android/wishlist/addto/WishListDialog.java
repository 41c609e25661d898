/*
 * Fragment subclass that wraps AddToWishListFragment, which holds the screen logic, with view
 * lookup and injection wiring. onCreate makes this instance's notifier the current one while
 * dependencies are set up and the parent's onCreate runs, then puts the previous notifier back.
 * onCreateView keeps the parent's root view so internalFindViewById can search it. onViewCreated
 * then fires the listeners collected during onCreate. Instances come from the nested builder,
 * which also attaches the argument bundle.
 */
package com.torvolio.android.wishlist.addto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class WishListDialog
  extends AddToWishListFragment
  implements HasViews
{
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> componentCache = new HashMap();
  private View rootView;
  
  private void injectDependencies(Bundle paramBundle)
  {
    setupDependencies();
  }
  
  /**
   * Starts building a dialog; callers set builder arguments and then call build().
   */
  public static WishListDialogBuilder setupViews()
  {
    return new WishListDialogBuilder();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    // Before onCreateView and after onDestroyView the root is null, so lookups return null instead
    // of throwing.
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(paramInt);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Listeners registered through the static notifier API during injection and the parent's
    // onCreate land in this.injector; restoring afterwards sends later registrations back to
    // whichever notifier was current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectDependencies(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return this.rootView;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Cleared after the parent tears down the view, so lookups stop reaching the detached
    // hierarchy.
    this.rootView = null;
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Runs after the parent's setup so the notified listeners can already find views through
    // internalFindViewById.
    this.injector.notifyViewChanged(this);
  }
  
  public static class WishListDialogBuilder
    extends FragmentBuilder<WishListDialogBuilder, AddToWishListFragment>
  {
    public AddToWishListFragment build()
    {
      WishListDialog localWishListDialog = new WishListDialog();
      // The builder's bundle becomes the fragment arguments, which Android keeps when it recreates
      // the fragment.
      localWishListDialog.setArguments(this.args);
      return localWishListDialog;
    }
  }
}
