/*
 * Drives the detail screen from nine bindable values plus an included loading layout. Each setter
 * sets one dirtyFlags bit (0x1 first list, 0x2 message, 0x4 second list, 0x8 container, 0x10
 * title, 0x20 highlight, 0x40 loading, 0x80 empty, 0x100 URL), and 0x200 means rebind everything.
 * executeBindings takes and clears the flags, works out whether firstList shows, updates each view
 * whose mask matches, then runs the include. invalidateAll and hasPendingBindings also reach into
 * the include, so the two bindings stay in step.
 */
package com.torvolio.android.shopsimilar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.shopsimilar.BR;

public class ShopSimilarDetailBindingImpl extends ShopSimilarDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Declares slot 8 of the fourteen-slot bindings array as an include of
    // include_shop_similar_progress inside the view in slot 0. As a result, mapBindings places a
    // nested binding object in slot 8, not a view.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[] {"include_shop_similar_progress"},
          new int[] {8}, new int[] {com.torvolio.android.R.layout.include_shop_similar_progress});
    sViewsWithIds = new SparseIntArray();
    // Views reached only by id take slots 9 to 13. Slots 1 to 7 hold the bound views, which are
    // not listed here.
    sViewsWithIds.put(com.torvolio.android.R.id.subtitle_text, 9);
    sViewsWithIds.put(com.torvolio.android.R.id.thumbnail, 10);
    sViewsWithIds.put(com.torvolio.android.R.id.content, 11);
    sViewsWithIds.put(com.torvolio.android.R.id.end_guideline, 12);
    sViewsWithIds.put(com.torvolio.android.R.id.start_guideline, 13);
  }
  // views
  @NonNull
  private final CoordinatorLayout coordinator;
  @NonNull
  private final ShopSimilarLoadingBinding progressBinding;

  private long dirtyFlags = -1;
  public ShopSimilarDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ShopSimilarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed local fields: 0 is the first list, 1 the image message and 2
    // the second list, matching the updateRegistration calls.
    super(bindingComponent, root, 3
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (com.torvolio.android.shopsimilar.utils.ImageBoundView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[4]
        );
    this.container.setTag(null);
    this.image.setTag(null);
    this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    // setContainedBinding links the include to this binding, so rebind requests from the include
    // go through this binding.
    this.progressBinding = (com.torvolio.android.shopsimilar.binding.ShopSimilarLoadingBinding) bindings[8];
    setContainedBinding(this.progressBinding);
    this.firstList.setTag(null);
    this.secondList.setTag(null);
    this.titleText.setTag(null);
    this.emptyText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x200 by itself is the full-invalidate bit, and every mask in executeBindings includes
        // it, so one pass refreshes all views. The include is invalidated too, so it rebinds in
        // the same pass.
        dirtyFlags = 0x200L;
    }
    progressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include also counts, because executeBindings always ends by running the
    // include.
    if (progressBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setShowEmpty(boolean ShowEmpty) {
    this.mShowEmpty = ShowEmpty;
    synchronized(this) {
        dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.showEmpty);

    super.requestRebind();

  }

  @Override
  public void setShowContainer(boolean ShowContainer) {
    this.mShowContainer = ShowContainer;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.showContainer);

    super.requestRebind();

  }

  @Override
  public void setHasHighlight(boolean HasHighlight) {
    this.mHasHighlight = HasHighlight;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.hasHighlight);

    super.requestRebind();

  }

  @Override
  public void setShowTitle(boolean ShowTitle) {
    this.mShowTitle = ShowTitle;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.showTitle);

    super.requestRebind();

  }

  @Override
  public void setSecondListItems(@Nullable RecyclerViewModel SecondListItems) {
    updateRegistration(2, SecondListItems);
    this.mSecondListItems = SecondListItems;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.secondListItems);

    super.requestRebind();

  }

  @Override
  public void setFirstListItems(@Nullable RecyclerViewModel FirstListItems) {
    updateRegistration(0, FirstListItems);
    this.mFirstListItems = FirstListItems;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.firstListItems);

    super.requestRebind();

  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.loading);

    super.requestRebind();

  }

  @Override
  public void setImageBinding(@Nullable MessageViewModel ImageBinding) {
    // Because the message model is registered, an all-properties change on it sets bit 0x2 and
    // calls the snackbar adapter again with the same object.
    updateRegistration(1, ImageBinding);
    this.mImageBinding = ImageBinding;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.imageBinding);

    super.requestRebind();

  }

  @Override
  public void setImageUrl(@Nullable String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
        dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.imageUrl);

    super.requestRebind();

  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Case numbers are registration slots, not dirty bits. Slot 1 is the image message and sets
    // bit 0x2; slot 2 is the second list and sets bit 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstListItems((RecyclerViewModel) variable, fieldId);
      case 1 :
        return onChangeImageBinding((MessageViewModel) variable, fieldId);
      case 2 :
        return onChangeSecondListItems((RecyclerViewModel) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstListItems(RecyclerViewModel FirstListItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeImageBinding(MessageViewModel ImageBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondListItems(RecyclerViewModel SecondListItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean showContainer = mShowContainer;
    boolean showTitle = mShowTitle;
    boolean hasHighlight = mHasHighlight;
    boolean loading = mLoading;
    RecyclerViewModel firstListItems = mFirstListItems;
    boolean showEmpty = mShowEmpty;
    MessageViewModel imageBinding = mImageBinding;
    String imageUrl = mImageUrl;
    RecyclerViewModel secondListItems = mSecondListItems;

    // These branch bits exist only in the local copy, because this.dirtyFlags has already been
    // cleared above.
    if ((dirtyFlags & 0x230L) != 0) {
        // marks which branch of the hasHighlight condition was taken
        dirtyFlags |= hasHighlight ? 0x800L : 0x400L;
    }
    boolean showTitleHasHighlight = false;
    // showTitleHasHighlight equals hasHighlight && showTitle. Example: hasHighlight false with
    // showTitle true gives false, so firstList is hidden while titleText still shows; both true
    // gives true.
    if ((dirtyFlags & 0x230L) != 0 && hasHighlight) {
        showTitleHasHighlight = showTitle;
    }
    if ((dirtyFlags & 0x208L) != 0) {

        this.container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showContainer));
    }
    // Runs on the URL bit 0x100 or on a full invalidate, and a null URL is still passed to the
    // adapter.
    if ((dirtyFlags & 0x300L) != 0) {

        com.torvolio.android.databinding.ImageBindingAdapter.loadGlideImage(this.image, imageUrl);
    }
    // Any change to the message model, including its whole-object notification, calls showSnackbar
    // again with the current object.
    if ((dirtyFlags & 0x202L) != 0) {

        com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinator, imageBinding);
    }
    if ((dirtyFlags & 0x240L) != 0) {

        this.progressBinding.setLoading(loading);
    }
    // Mask 0x230 covers title, highlight and full invalidate, because the derived flag depends on
    // both inputs.
    if ((dirtyFlags & 0x230L) != 0) {

        this.firstList.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showTitleHasHighlight));
    }
    if ((dirtyFlags & 0x201L) != 0) {

        com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.firstList, firstListItems);
    }
    if ((dirtyFlags & 0x204L) != 0) {

        com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.secondList, secondListItems);
    }
    // titleText and divider share the showTitle flag, so they always appear and hide together.
    if ((dirtyFlags & 0x210L) != 0) {

        this.titleText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showTitle));
        this.divider.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showTitle));
    }
    if ((dirtyFlags & 0x280L) != 0) {

        this.emptyText.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showEmpty));
    }
    // The include runs last, after setLoading above has marked it dirty, so its container
    // visibility reflects the new loading value in the same pass.
    executeBindingsOn(this.progressBinding);
  }
}
