/*
 * Binds the category list screen's views to fourteen bindable variables and to three included
 * layouts. Each setter stores its value, ORs one dirty bit into dirtyBits and requests a rebind.
 * The six observable view models also register a listener, and their property changes arrive
 * through onFieldChange, which sets finer bits. executeBindings takes and clears the bits under
 * the lock, derives visibilities and texts only for groups whose mask matches, and applies them to
 * views. It then runs the pending bindings of the included layouts. Bit 0x100000, set by
 * invalidateAll, appears in every mask and so forces a full rebind.
 */
package com.torvolio.android.category.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.category.CategoryBR;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.ScreenBaseBinding;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.prolificinteractive.user.binding.ImageButtonBinding;

public class CategoryListBindingImpl extends CategoryListBinding {

  /**
   * Includes are mapped as follows: the root (slot 0) holds include_progress at slot 14 and
   * include_empty_view at slot 15, and the view at slot 8 (toolbar) holds
   * include_search_store_selector at slot 13.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(21);
    includedLayouts.setIncludes(0, new String[] {"include_progress", "include_empty_view"},
        new int[] {14, 15},
        new int[] {com.torvolio.android.databinding.R.layout.include_progress, com.torvolio.android.databinding.R.layout.include_empty_view});
    includedLayouts.setIncludes(8, new String[] {"include_search_store_selector"},
        new int[] {13},
        new int[] {com.prolificinteractive.user.R.layout.include_search_store_selector});
    // Maps views that have an id but no binding expression to slots 16 to 20 of the 21-slot array.
    viewIds = new SparseIntArray();
    viewIds.put(com.torvolio.android.category.R.id.app_bar_layout, 16);
    viewIds.put(com.torvolio.android.category.R.id.icon_view, 17);
    viewIds.put(com.torvolio.android.category.R.id.barrier, 18);
    viewIds.put(com.torvolio.android.category.R.id.swipe_refresh, 19);
    viewIds.put(com.torvolio.android.category.R.id.linear_container, 20);
  }
  /**
   * rootLayout is the view that snackbars for details are shown on.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;
  @NonNull
  private final FlagBaseBinding progressBinding;
  @NonNull
  private final ScreenBaseBinding emptyViewBinding;
  @NonNull
  private final FrameLayout emptyFrame;
  @NonNull
  private final AppCompatTextView countLabel;
  @NonNull
  private final FrameLayout bottomFrame;
  @NonNull
  private final ImageButtonBinding storeSelectorBinding;
  /**
   * Bit layout: 0x1 to 0x20 are product, primaryItem, filter, details, item and secondaryItem;
   * 0x40 to 0x2000 are showProgress, enabled, expanded, progressVisible, count, countText,
   * clickListener and checkedChangeListener; 0x4000 to 0x20000 are product title, content
   * description, icon and click listener; 0x40000 is filter.shown; 0x80000 is item.visible;
   * 0x100000 is the full rebind. The initial -1 marks everything pending until the constructor
   * calls invalidateAll.
   */
  private long dirtyBits = -1L;

  public CategoryListBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings walks the inflated tree and fills a 21-slot array; the private constructor casts
    // each slot to its view or included binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIds));
  }
  private CategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 6 matches registration ids 0 to 5, which the observable setters
    // use.
    super(bindingComponent, root, 6
        , (androidx.constraintlayout.widget.Barrier) bindings[18]
        , (com.google.android.material.appbar.AppBarLayout) bindings[16]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
        , (androidx.appcompat.widget.SwitchCompat) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Checks up front that a binding component is present, because executeBindings calls
    // getClickBinder on it.
    this.ensureBindingComponentIsNotNull(ClickBinder.class);
    // Clears the tags that mapBindings used to locate these views.
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBinding = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[14];
    // Links each included binding to this one as its container, so that their rebinds run as part
    // of this binding.
    this.setContainedBinding(this.progressBinding);
    this.emptyViewBinding = (com.torvolio.android.databinding.layout.ScreenBaseBinding) bindings[15];
    this.setContainedBinding(this.emptyViewBinding);
    this.emptyFrame = (android.widget.FrameLayout) bindings[10];
    this.emptyFrame.setTag(null);
    this.countLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
    this.countLabel.setTag(null);
    this.bottomFrame = (android.widget.FrameLayout) bindings[2];
    this.bottomFrame.setTag(null);
    this.storeSelectorBinding = (com.prolificinteractive.user.binding.ImageButtonBinding) bindings[13];
    this.setContainedBinding(this.storeSelectorBinding);
    this.primaryRecycler.setTag(null);
    this.secondaryRecycler.setTag(null);
    this.toolbar.setTag(null);
    this.switchView.setTag(null);
    this.filterToolbar.setTag(null);
    this.countView.setTag(null);
    this.secondaryLabel.setTag(null);
    // Attach to the root view.
    setRootTag(root);
    // Invalidate view to handle dirty flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, but nothing pending is lost, because bit 0x100000 is in
      // every mask that executeBindings tests.
      this.dirtyBits = 0x100000L;
    }
    // The included bindings keep their own dirty state, so they are invalidated separately; they
    // are then executed at the end of executeBindings.
    this.storeSelectorBinding.invalidateAll();
    this.progressBinding.invalidateAll();
    this.emptyViewBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding has any dirty bit or if any of the three included
    // bindings still has pending bindings.
    synchronized(this) {
      if (this.dirtyBits != 0) {
        return true;
      }
    }
    if (this.storeSelectorBinding.hasPendingBindings()) {
      return true;
    }
    if (this.progressBinding.hasPendingBindings()) {
      return true;
    }
    if (this.emptyViewBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setShowProgress(boolean showProgress) {
    // Every setter follows the same steps: store the value, OR its bit under the lock, notify
    // property observers of this binding, then schedule a rebind. Here the bit is 0x40, which
    // later drives progressBinding.setVisible.
    this.mShowProgress = showProgress;
    synchronized(this) {
      this.dirtyBits |= 0x40L;
    }
    notifyPropertyChanged(CategoryBR.showProgress);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.mEnabled = enabled;
    synchronized(this) {
      // Bit 0x80 shares the mask 0x100080 with the full rebind and only drives cardView
      // visibility.
      this.dirtyBits |= 0x80L;
    }
    notifyPropertyChanged(CategoryBR.enabled);
    super.requestRebind();
  }

  @Override
  public void setExpanded(boolean expanded) {
    this.mExpanded = expanded;
    synchronized(this) {
      // Bit 0x100 is in the toolbar mask, so changing expanded recomputes filterShown and the
      // toolbar visibility.
      this.dirtyBits |= 0x100L;
    }
    notifyPropertyChanged(CategoryBR.expanded);
    super.requestRebind();
  }

  @Override
  public void setProduct(@Nullable NavigationViewModel product) {
    // Registering before storing moves the property listener from the previous product to the new
    // one under id 0, so its later changes reach onFieldChange case 0.
    updateRegistration(0, product);
    this.mProduct = product;
    synchronized(this) {
      this.dirtyBits |= 0x1L;
    }
    notifyPropertyChanged(CategoryBR.product);
    super.requestRebind();
  }

  @Override
  public void setProgressVisible(boolean progressVisible) {
    this.mProgressVisible = progressVisible;
    synchronized(this) {
      // Bit 0x200 only drives emptyFrame visibility.
      this.dirtyBits |= 0x200L;
    }
    notifyPropertyChanged(CategoryBR.progressVisible);
    super.requestRebind();
  }

  @Override
  public void setPrimaryItem(@Nullable RecyclerViewModel primaryItem) {
    updateRegistration(1, primaryItem);
    this.mPrimaryItem = primaryItem;
    synchronized(this) {
      this.dirtyBits |= 0x2L;
    }
    notifyPropertyChanged(CategoryBR.primaryItem);
    super.requestRebind();
  }

  @Override
  public void setCount(int count) {
    this.mCount = count;
    synchronized(this) {
      // Bit 0x400 recomputes imageView and countView visibility and the count text together.
      this.dirtyBits |= 0x400L;
    }
    notifyPropertyChanged(CategoryBR.count);
    super.requestRebind();
  }

  @Override
  public void setFilter(@Nullable StoreViewModel filter) {
    updateRegistration(2, filter);
    this.mFilter = filter;
    synchronized(this) {
      this.dirtyBits |= 0x4L;
    }
    notifyPropertyChanged(CategoryBR.filter);
    super.requestRebind();
  }

  @Override
  public void setDetails(@Nullable MessageViewModel details) {
    updateRegistration(3, details);
    this.mDetails = details;
    synchronized(this) {
      this.dirtyBits |= 0x8L;
    }
    notifyPropertyChanged(CategoryBR.details);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable IconButtonViewModel item) {
    updateRegistration(4, item);
    this.mItem = item;
    synchronized(this) {
      this.dirtyBits |= 0x10L;
    }
    notifyPropertyChanged(CategoryBR.item);
    super.requestRebind();
  }

  @Override
  public void setCountText(@Nullable String countText) {
    this.mCountText = countText;
    synchronized(this) {
      // Bit 0x800 re-formats and re-shows countLabel.
      this.dirtyBits |= 0x800L;
    }
    notifyPropertyChanged(CategoryBR.countText);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // Bit 0x1000 rebinds the same listener on three views.
      this.dirtyBits |= 0x1000L;
    }
    notifyPropertyChanged(CategoryBR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setSecondaryItem(@Nullable RecyclerViewModel secondaryItem) {
    updateRegistration(5, secondaryItem);
    this.mSecondaryItem = secondaryItem;
    synchronized(this) {
      this.dirtyBits |= 0x20L;
    }
    notifyPropertyChanged(CategoryBR.secondaryItem);
    super.requestRebind();
  }

  @Override
  public void setCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    this.mCheckedChangeListener = checkedChangeListener;
    synchronized(this) {
      // Bit 0x2000 reinstalls the switch's checked-change listener.
      this.dirtyBits |= 0x2000L;
    }
    notifyPropertyChanged(CategoryBR.checkedChangeListener);
    super.requestRebind();
  }

  /**
   * localFieldId is the id that was passed to updateRegistration. Returning true tells the base
   * class to schedule a rebind, and false ignores the change. Ids outside 0 to 5 are ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProduct((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
      case 1 :
        return onChangePrimaryItem((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
      case 2 :
        return onChangeFilter((com.torvolio.android.databinding.model.StoreViewModel) object, fieldId);
      case 3 :
        return onChangeDetails((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
      case 4 :
        return onChangeItem((com.torvolio.android.databinding.model.IconButtonViewModel) object, fieldId);
      case 5 :
        return onChangeSecondaryItem((com.torvolio.android.databinding.model.RecyclerViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * A change to _all marks the whole product (bit 0x1), so all four toolbar values are read again.
   * Each named property marks only its own bit. For example, a title change sets 0x4000, which
   * matches only the masks 0x13c001 and 0x104001, so only setTitle runs.
   */
  private boolean onChangeProduct(com.torvolio.android.databinding.model.NavigationViewModel ProductObj, int fieldId) {
    if (fieldId == com.torvolio.android.category.CategoryBR._all) {
      synchronized(this) {
        this.dirtyBits |= 0x1L;
        return true;
      }
    }
    else if (fieldId == com.torvolio.android.category.CategoryBR.title) {
      synchronized(this) {
        this.dirtyBits |= 0x4000L;
        return true;
      }
    }
    else if (fieldId == com.torvolio.android.category.CategoryBR.navigationContentDescription) {
      synchronized(this) {
        this.dirtyBits |= 0x8000L;
        return true;
      }
    }
    else if (fieldId == com.torvolio.android.category.CategoryBR.navigationIcon) {
      synchronized(this) {
        this.dirtyBits |= 0x10000L;
        return true;
      }
    }
    else if (fieldId == com.torvolio.android.category.CategoryBR.navigationOnClickListener) {
      synchronized(this) {
        this.dirtyBits |= 0x20000L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangePrimaryItem(com.torvolio.android.databinding.model.RecyclerViewModel PrimaryItemObj, int fieldId) {
    if (fieldId == com.torvolio.android.category.CategoryBR._all) {
      synchronized(this) {
        this.dirtyBits |= 0x2L;
        return true;
      }
    }
    return false;
  }
  /**
   * A filter shown change sets 0x40000, which is in the toolbar mask 0x140104, so
   * filter.isVisible() and the toolbar visibility are recomputed.
   */
  private boolean onChangeFilter(com.torvolio.android.databinding.model.StoreViewModel FilterObj, int fieldId) {
    if (fieldId == com.torvolio.android.category.CategoryBR._all) {
      synchronized(this) {
        this.dirtyBits |= 0x4L;
        return true;
      }
    }
    else if (fieldId == com.torvolio.android.category.CategoryBR.shown) {
      synchronized(this) {
        this.dirtyBits |= 0x40000L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeDetails(com.torvolio.android.databinding.model.MessageViewModel DetailsObj, int fieldId) {
    if (fieldId == com.torvolio.android.category.CategoryBR._all) {
      synchronized(this) {
        this.dirtyBits |= 0x8L;
        return true;
      }
    }
    return false;
  }
  /**
   * An item visible change sets 0x80000, which is in the mask 0x180010, so only the bottom frame
   * visibility is recomputed.
   */
  private boolean onChangeItem(com.torvolio.android.databinding.model.IconButtonViewModel ItemObj, int fieldId) {
    if (fieldId == com.torvolio.android.category.CategoryBR._all) {
      synchronized(this) {
        this.dirtyBits |= 0x10L;
        return true;
      }
    }
    else if (fieldId == com.torvolio.android.category.CategoryBR.visible) {
      synchronized(this) {
        this.dirtyBits |= 0x80000L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSecondaryItem(com.torvolio.android.databinding.model.RecyclerViewModel SecondaryItemObj, int fieldId) {
    if (fieldId == com.torvolio.android.category.CategoryBR._all) {
      synchronized(this) {
        this.dirtyBits |= 0x20L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock, so any setter that runs while views are
    // being updated sets fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyBits;
      this.dirtyBits = 0;
    }
    // Fields are read outside the lock; a setter that races this read has already re-marked its
    // bit, so the newer value is applied on the next pass.
    boolean showProgress = mShowProgress;
    boolean enabled = mEnabled;
    boolean expanded = mExpanded;
    NavigationViewModel product = mProduct;
    boolean progressVisible = mProgressVisible;
    RecyclerViewModel primaryItem = mPrimaryItem;
    int count = mCount;
    StoreViewModel filter = mFilter;
    MessageViewModel details = mDetails;
    IconButtonViewModel item = mItem;
    String countText = mCountText;
    View.OnClickListener clickListener = mClickListener;
    RecyclerViewModel secondaryItem = mSecondaryItem;
    CompoundButton.OnCheckedChangeListener checkedChangeListener = mCheckedChangeListener;
    boolean toolbarVisible = false;
    // cardView is visible only when enabled is false. For example, after setEnabled(false) the bit
    // 0x80 matches, cardVisible becomes true and the card is shown.
    boolean cardVisible = (dirtyFlags & 0x100080L) != 0 ? !enabled : false;
    int productNavigationIcon;
    View.OnClickListener productNavigationOnClickListener;
    String productTitle;
    String productNavigationContentDescription;
    // 0x13c001 is the union of the four product masks. When none of them match, the defaults are
    // assigned, but no toolbar setter runs either.
    if ((dirtyFlags & 0x13c001L) != 0) {
      // A null product yields icon 0 and a null listener, title and content description; these are
      // still applied when their masks match.
      if ((dirtyFlags & 0x110001L) != 0 && product != null) {
        productNavigationIcon = product.getIconRes();
      } else {
        productNavigationIcon = 0;
      }
      if ((dirtyFlags & 0x120001L) != 0 && product != null) {
        productNavigationOnClickListener = product.getClickListener();
      } else {
        productNavigationOnClickListener = null;
      }
      if ((dirtyFlags & 0x104001L) != 0 && product != null) {
        productTitle = product.getTitle();
      } else {
        productTitle = null;
      }
      if ((dirtyFlags & 0x108001L) != 0 && product != null) {
        productNavigationContentDescription = product.getContentDescription();
      } else {
        productNavigationContentDescription = null;
      }
    } else {
      productNavigationContentDescription = null;
      productNavigationOnClickListener = null;
      productTitle = null;
      productNavigationIcon = 0;
    }
    boolean imageVisible;
    boolean countVisible;
    String countString;
    if ((dirtyFlags & 0x100400L) != 0) {
      // For example, count 0 gives imageVisible true, countVisible false and "0" as text, while
      // count 5 hides the image and shows "5".
      imageVisible = count == 0;
      countVisible = count != 0;
      countString = Integer.toString(count);
    } else {
      countString = null;
      imageVisible = false;
      countVisible = false;
    }
    // The mask covers filter, expanded, filter.shown and the full rebind, because the toolbar
    // visibility depends on both the filter and expanded.
    long filterFlags = dirtyFlags & 0x140104L;
    boolean filterShown;
    if (filterFlags != 0) {
      if (filter != null) {
        filterShown = filter.isVisible();
      } else {
        filterShown = false;
      }
      if (filterFlags != 0) {
        // Record which branch of the filter state was taken.
        dirtyFlags |= filterShown ? 0x400000L : 0x200000L;
      }
    } else {
      filterShown = false;
    }
    long detailsFlags = dirtyFlags & 0x100008L;
    long itemFlags = dirtyFlags & 0x180010L;
    // A null item counts as not enabled, so the bottom frame is shown; an item whose isEnabled()
    // returns true hides it.
    boolean bottomFrameVisible = itemFlags != 0 ? !(item != null ? item.isEnabled() : false) : false;
    long countTextFlags = dirtyFlags & 0x100800L;
    boolean countLabelVisible;
    String countLabelText;
    if (countTextFlags != 0) {
      // A null countText has length 0, so the label is hidden. The label text is still formatted
      // through the count_text_format resource in either case.
      int countTextLength = countText != null ? countText.length() : 0;
      countLabelText = this.countLabel.getResources().getString(com.torvolio.android.category.R.string.count_text_format, countText);
      countLabelVisible = countTextLength > 0;
    } else {
      countLabelText = null;
      countLabelVisible = false;
    }
    long clickFlags = dirtyFlags & 0x101000L;
    long secondaryFlags = dirtyFlags & 0x100020L;
    long checkedFlags = dirtyFlags & 0x102000L;
    // This uses the same mask as filterFlags, so filterShown has always been computed whenever the
    // toolbar visibility is updated.
    long toolbarFlags = dirtyFlags & 0x140104L;
    if (toolbarFlags != 0) {
      // The toolbar is visible only when a non-null filter reports isVisible() true and expanded
      // is true; otherwise it stays false.
      toolbarVisible = filterShown ? expanded : false;
    }
    if ((dirtyFlags & 0x100080L) != 0) {
      this.cardView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(cardVisible));
    }
    if (clickFlags != 0) {
      // The click binder from the binding component attaches the same listener to imageView,
      // countView and secondaryLabel, so all three share one handler.
      this.mBindingComponent.getClickBinder().bindClick(this.imageView, clickListener);
      this.mBindingComponent.getClickBinder().bindClick(this.countView, clickListener);
      this.mBindingComponent.getClickBinder().bindClick(this.secondaryLabel, clickListener);
    }
    if ((dirtyFlags & 0x100400L) != 0) {
      this.imageView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(imageVisible));
      TextViewBindingAdapter.setText(this.countView, countString);
      this.countView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(countVisible));
    }
    if (detailsFlags != 0) {
      // The details model is handed to showSnackbar on every details change or full rebind.
      com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.rootLayout, details);
    }
    if ((dirtyFlags & 0x100040L) != 0) {
      this.progressBinding.setVisible(showProgress);
    }
    if ((dirtyFlags & 0x100010L) != 0) {
      // The item is also read for the bottom frame, but here it is only handed to the empty view
      // as its view model.
      this.emptyViewBinding.setViewModel(item);
    }
    if ((dirtyFlags & 0x100200L) != 0) {
      // The emptyFrame is shown or hidden from progressVisible alone.
      this.emptyFrame.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(progressVisible));
    }
    if (countTextFlags != 0) {
      TextViewBindingAdapter.setText(this.countLabel, countLabelText);
      this.countLabel.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(countLabelVisible));
    }
    if (itemFlags != 0) {
      this.bottomFrame.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(bottomFrameVisible));
    }
    if ((dirtyFlags & 0x100004L) != 0) {
      // The filter is forwarded as the store selector include's item; its own bindings run at the
      // end of this pass.
      this.storeSelectorBinding.setItem(filter);
    }
    if ((dirtyFlags & 0x100002L) != 0) {
      com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.primaryRecycler, primaryItem);
    }
    if (secondaryFlags != 0) {
      com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.secondaryRecycler, secondaryItem);
    }
    if (toolbarFlags != 0) {
      this.toolbar.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(toolbarVisible));
    }
    if (checkedFlags != 0) {
      // Only the checked-change listener is installed; no inverse listener is passed, so the
      // switch is not two-way bound.
      CompoundButtonBindingAdapter.setListeners(this.switchView, checkedChangeListener, (InverseBindingListener) null);
    }
    if ((dirtyFlags & 0x104001L) != 0) {
      // Each filterToolbar setter runs under its own product mask, so changing one product
      // property leaves the other three untouched.
      this.filterToolbar.setTitle(productTitle);
    }
    if ((dirtyFlags & 0x108001L) != 0) {
      this.filterToolbar.setNavigationContentDescription(productNavigationContentDescription);
    }
    if ((dirtyFlags & 0x110001L) != 0) {
      this.filterToolbar.setNavigationIcon(productNavigationIcon);
    }
    if ((dirtyFlags & 0x120001L) != 0) {
      this.filterToolbar.setNavigationOnClickListener(productNavigationOnClickListener);
    }
    // The included bindings run last, after setItem, setVisible and setViewModel have pushed the
    // new values into them, so they apply those values in the same pass.
    executeBindingsOn(this.storeSelectorBinding);
    executeBindingsOn(this.progressBinding);
    executeBindingsOn(this.emptyViewBinding);
  }
}
