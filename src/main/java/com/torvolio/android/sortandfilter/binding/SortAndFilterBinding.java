/*
 * Binds the sort-and-filter screen. A NavigationViewModel drives the toolbar, two RecyclerViews
 * are configured from the sort and filter RecyclerViewModels, and the layout also has an apply
 * button, a count text on an included loading button and a switch shown with the empty view. Each
 * setter stores its value in a field of SortFilterSwitchBinding, sets one bit in mDirtyFlags and
 * requests a rebind. The three models are also registered so their property changes set bits
 * through onFieldChange. executeBindings takes and clears the flags under the object lock and
 * updates only the views whose bits are set, with 0x2000 meaning everything.
 */
package com.torvolio.android.sortandfilter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.sortandfilter.R;
import com.torvolio.android.sortandfilter.SortFilterBR;

public class SortAndFilterBinding extends SortFilterSwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are eleven binding slots: 0 is the root LinearLayout, 9 holds the included loading
    // button layout inside it, and 10 is the app bar, located by its id rather than by a binding
    // tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(
        0, new String[] { "include_button_full_with_loading" },
        new int[] { 9 }, new int[] { R.layout.include_button_full_with_loading });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 10);
  }

  // views
  private final android.widget.LinearLayout contentLayout;
  @NonNull
  private final TextBaseBinding loadingButtonBinding;
  private final androidx.appcompat.widget.Toolbar toolbar;
  private final android.widget.Button applyButton;
  private final android.view.View emptyView;
  private final android.widget.TextView sectionTitle;
  private final androidx.recyclerview.widget.RecyclerView primaryList;
  private final android.widget.TextView emptyLabel;
  private final androidx.recyclerview.widget.RecyclerView secondaryList;
  /**
   * Bit map of pending work: 0x1 view model, 0x2 filter model, 0x4 sort model, 0x8 count, 0x10
   * visible, 0x20 checked, 0x40 enabled, 0x80 clear listener, 0x100 apply listener, 0x200 to
   * 0x1000 the view model's title, content description, icon and click listener, and 0x2000 full
   * rebind.
   */
  private long mDirtyFlags = -1L;

  public SortAndFilterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the 11-slot array described by sIncludes and sViewsWithIds. The private
    // constructor then picks views out of it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SortAndFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots are reserved, matching the registrations at 0, 1 and 2 in the model
    // setters. Slot 3 goes to the parent as the switch and slot 10 as the app bar.
    super(bindingComponent, root, 3,
        (androidx.appcompat.widget.SwitchCompat) bindings[3],
        (com.google.android.material.appbar.AppBarLayout) bindings[10]
    );
    // Fails at construction when the binding component gives no ClickBinder, which executeBindings
    // needs to bind the clear listener.
    ensureBindingComponentIsNotNull(ClickBinder.class);
    this.contentLayout = (android.widget.LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.loadingButtonBinding = (TextBaseBinding) bindings[9];
    // Attaches the included button binding to this one as its container.
    setContainedBinding(this.loadingButtonBinding);
    this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
    this.toolbar.setTag(null);
    this.applyButton = (android.widget.Button) bindings[2];
    this.applyButton.setTag(null);
    this.emptyView = (android.view.View) bindings[4];
    this.emptyView.setTag(null);
    this.sectionTitle = (android.widget.TextView) bindings[5];
    this.sectionTitle.setTag(null);
    this.primaryList = (androidx.recyclerview.widget.RecyclerView) bindings[6];
    this.primaryList.setTag(null);
    this.emptyLabel = (android.widget.TextView) bindings[7];
    this.emptyLabel.setTag(null);
    this.secondaryList = (androidx.recyclerview.widget.RecyclerView) bindings[8];
    this.secondaryList.setTag(null);
    // switchView is the parent's field filled from slot 3. Its binding tag is cleared like the
    // others.
    this.switchView.setTag(null);
    
    setRootTag(root);
    // Marks everything dirty so the first pass pushes every value, including null and false for
    // fields never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flags are replaced, not OR-ed, because every branch in executeBindings tests 0x2000,
      // so earlier partial bits add nothing. The included binding is invalidated too so its views
      // are rebuilt.
      mDirtyFlags = 0x2000L;
    }
    this.loadingButtonBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included button binding also counts, so the answer covers both layers.
    if (this.loadingButtonBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable NavigationViewModel viewModel) {
    // Moves the property listener from the old view model to the new one in slot 0, so later
    // title, icon or listener changes arrive in onModelChanged.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SortFilterBR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setFilterModel(@Nullable RecyclerViewModel filterModel) {
    // Registers the filter model in slot 1, so its property changes come back through
    // onFirstListChanged.
    updateRegistration(1, filterModel);
    this.mFilterModel = filterModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(SortFilterBR.filterModel);
    super.requestRebind();
  }
  @Override
  public void setCount(@Nullable Integer count) {
    // count is a plain value with no listener, so only calling this setter again refreshes the
    // count text.
    this.mCount = count;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(SortFilterBR.count);
    super.requestRebind();
  }
  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.mVisible = visible;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(SortFilterBR.visible);
    super.requestRebind();
  }
  @Override
  public void setSortModel(@Nullable RecyclerViewModel sortModel) {
    // Registers the sort model in slot 2, so its property changes come back through
    // onSecondListChanged.
    updateRegistration(2, sortModel);
    this.mSortModel = sortModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(SortFilterBR.sortModel);
    super.requestRebind();
  }
  @Override
  public void setChecked(@Nullable Boolean checked) {
    this.mChecked = checked;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(SortFilterBR.checked);
    super.requestRebind();
  }
  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    this.mEnabled = enabled;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(SortFilterBR.enabled);
    super.requestRebind();
  }
  @Override
  public void setClearListener(@Nullable View.OnClickListener clearListener) {
    this.mClearListener = clearListener;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(SortFilterBR.clearListener);
    super.requestRebind();
  }
  @Override
  public void setApplyListener(@Nullable View.OnClickListener applyListener) {
    this.mApplyListener = applyListener;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(SortFilterBR.applyListener);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Returning true tells the base class a
    // rebind is needed, and unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onModelChanged((NavigationViewModel) object, fieldId);
      case 1 :
        return onFirstListChanged((RecyclerViewModel) object, fieldId);
      case 2 :
        return onSecondListChanged((RecyclerViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * SortFilterBR.all sets the same bit as replacing the model, so all four toolbar values are
   * reread. A single property sets only its own bit: a title change sets 0x200, and only setTitle
   * runs in the next pass.
   */
  private boolean onModelChanged(NavigationViewModel object, int fieldId) {
    if (fieldId == SortFilterBR.all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == SortFilterBR.title) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == SortFilterBR.contentDescription) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == SortFilterBR.iconRes) {
      synchronized (this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == SortFilterBR.clickListener) {
      synchronized (this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Any change of all properties on the filter model reuses bit 0x2, which reconfigures
   * secondaryList. Other field ids are ignored.
   */
  private boolean onFirstListChanged(RecyclerViewModel object, int fieldId) {
    if (fieldId == SortFilterBR.all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * The sort model likewise reuses bit 0x4, which reconfigures primaryList.
   */
  private boolean onSecondListChanged(RecyclerViewModel object, int fieldId) {
    if (fieldId == SortFilterBR.all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock, so a setter running during this pass schedules
    // another one instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NavigationViewModel viewModel = this.mViewModel;
    RecyclerViewModel filterItems = this.mFilterModel;
    Integer count = this.mCount;
    Boolean visible = this.mVisible;
    RecyclerViewModel sortItems = this.mSortModel;
    // mEnabled decides whether the count shows as "-", and mChecked enables the apply button and
    // picks its text color.
    Boolean titleHidden = this.mEnabled;
    Boolean applyEnabled = this.mChecked;
    View.OnClickListener clearListener = this.mClearListener;
    View.OnClickListener applyListener = this.mApplyListener;
    String countWithWrapper = null;
    Object countObject = count;
    int iconRes;
    View.OnClickListener clickListener;
    String contentDescription;
    String title;
    // toolbar values are only read from the model when their flags are dirty
    if ((dirtyFlags & 0x3e01L) != 0L) {
      // Each getter runs only when its own bit, the model bit or the full bit is set. Otherwise
      // the value stays 0 or null and is never applied, because the matching toolbar call below
      // tests the same mask.
      iconRes = (dirtyFlags & 0x2801L) != 0L && viewModel != null ? viewModel.getIconRes() : 0;
      clickListener = (dirtyFlags & 0x3001L) != 0L && viewModel != null ? viewModel.getClickListener() : null;
      title = (dirtyFlags & 0x2201L) != 0L && viewModel != null ? viewModel.getTitle() : null;
      contentDescription = (dirtyFlags & 0x2401L) != 0L && viewModel != null ? viewModel.getContentDescription() : null;
    }
    else {
      contentDescription = null;
      clickListener = null;
      title = null;
      iconRes = 0;
    }
    boolean visibleBool;
    boolean notVisibleBool;
    // A null visible unboxes to false, so emptyView and the switch hide while the section title,
    // primary list and empty label show.
    if ((dirtyFlags & 0x2010L) != 0L) {
      visibleBool = ViewDataBinding.safeUnbox(visible);
      notVisibleBool = ViewDataBinding.safeUnbox(Boolean.valueOf(!visibleBool));
    }
    else {
      visibleBool = false;
      notVisibleBool = false;
    }
    // 0x2048 means count (0x8), loading (0x40) or full rebind. The count text depends on both
    // values, so either change rebuilds it.
    long titleHiddenFlags = dirtyFlags & 0x2048L;
    boolean titleHiddenBool;
    if (titleHiddenFlags != 0L) {
      // A null enabled unboxes to false, so the real count is shown.
      titleHiddenBool = ViewDataBinding.safeUnbox(titleHidden);
      if (titleHiddenFlags != 0L) {
        dirtyFlags |= titleHiddenBool ? 0x8000L : 0x4000L;
      }
    }
    else {
      titleHiddenBool = false;
    }
    long applyEnabledFlags = dirtyFlags & 0x2020L;
    boolean applyEnabledBool;
    int textColor;
    if (applyEnabledFlags != 0L) {
      // A null checked unboxes to false, giving a disabled apply button with the textDisabled
      // color.
      applyEnabledBool = ViewDataBinding.safeUnbox(applyEnabled);
      if (applyEnabledFlags != 0L) {
        dirtyFlags |= applyEnabledBool ? 0x20000L : 0x10000L;
      }
      textColor = applyEnabledBool ? getColorFromResource(this.applyButton, R.color.textEnabled)
          : getColorFromResource(this.applyButton, R.color.textDisabled);
    }
    else {
      textColor = 0;
      applyEnabledBool = false;
    }
    long clearListenerFlags = dirtyFlags & 0x2080L;
    long applyListenerFlags = dirtyFlags & 0x2100L;
    long countTextFlags = dirtyFlags & 0x2048L;
    if (countTextFlags != 0L) {
      // while loading, "-" shows in place of the count
      Object countArg = titleHiddenBool ? "-" : countObject;
      // With count 3 and enabled false, the string is formatted with 3. With enabled true it gets
      // "-" whatever the count is. A null count is passed to the format as null.
      countWithWrapper = this.getRoot().getResources().getString(R.string.selectedFilterCount, countArg);
    }
    if (applyListenerFlags != 0L) {
      // The apply listener goes to the included loading button, not to the toolbar. The toolbar's
      // navigation click comes from the view model.
      this.loadingButtonBinding.setClickListener(applyListener);
    }
    if (countTextFlags != 0L) {
      this.loadingButtonBinding.setText(countWithWrapper);
    }
    if ((dirtyFlags & 0x2201L) != 0L) {
      this.toolbar.setTitle(title);
    }
    if ((dirtyFlags & 0x2401L) != 0L) {
      this.toolbar.setNavigationContentDescription(contentDescription);
    }
    if ((dirtyFlags & 0x2801L) != 0L) {
      this.toolbar.setNavigationIcon(iconRes);
    }
    if ((dirtyFlags & 0x3001L) != 0L) {
      this.toolbar.setNavigationOnClickListener(clickListener);
    }
    if (clearListenerFlags != 0L) {
      // The clear listener is attached to applyButton through the component's ClickBinder rather
      // than with setOnClickListener.
      mBindingComponent.getClickBinder().bindClick(this.applyButton, clearListener);
    }
    if ((dirtyFlags & 0x2020L) != 0L) {
      // Enabled state and text color both come from the checked value, so they always change
      // together.
      this.applyButton.setEnabled(applyEnabledBool);
      this.applyButton.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x2010L) != 0L) {
      // visible and its negation split the views into two groups. True shows emptyView and the
      // switch and hides the section title, primary list and empty label; false does the reverse.
      this.emptyView.setVisibility(ViewBindingAdapter.toVisibility(visibleBool));
      this.sectionTitle.setVisibility(ViewBindingAdapter.toVisibility(notVisibleBool));
      this.primaryList.setVisibility(ViewBindingAdapter.toVisibility(notVisibleBool));
      this.emptyLabel.setVisibility(ViewBindingAdapter.toVisibility(notVisibleBool));
      this.switchView.setVisibility(ViewBindingAdapter.toVisibility(visibleBool));
    }
    if ((dirtyFlags & 0x2002L) != 0L) {
      // Filter model configuration goes to secondaryList, while sort model configuration goes to
      // primaryList below.
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.secondaryList, filterItems);
    }
    if ((dirtyFlags & 0x2000L) != 0L) {
      // No setter feeds this, so nested scrolling is switched off on both lists only on a full
      // rebind.
      RecyclerViewBindingAdapter.setNestedScrolling(this.primaryList, false);
      RecyclerViewBindingAdapter.setNestedScrolling(this.secondaryList, false);
    }
    if ((dirtyFlags & 0x2004L) != 0L) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.primaryList, sortItems);
    }
    // Runs the included binding's pending work after its text and click listener were set above,
    // so both reach its views in this same pass.
    executeBindingsOn(this.loadingButtonBinding);
  }
}
