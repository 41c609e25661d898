/*
 * Binds the bag screen layout. It maps the inflated view tree into typed views and included
 * bindings, stores variables set from outside, and pushes them to views and child bindings when a
 * rebind runs. Setters record their variable as a bit in dirtyFlags under the object lock and
 * request a rebind. Observable models report whole-object changes through onFieldChange, which
 * sets the bit matching their registration id. executeBindings takes and clears the bits, derives
 * visibility booleans and count texts, updates only the views whose bits are set, then runs each
 * included binding. invalidateAll sets a bit that every update check includes, which forces a full
 * pass.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.base.databinding.SimpleIconBinding;
import com.torvolio.android.base.databinding.SpannableIconBinding;
import com.torvolio.android.base.databinding.ToggleBinding;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;
import com.prolificinteractive.user.binding.ClickableTextBinding;
import com.prolificinteractive.user.binding.EmptyAwardsListBindingBase;
import com.prolificinteractive.user.binding.ModelRecyclerBinding;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;
import com.prolificinteractive.user.wishlist2.WishListBinding;

public class ControllerBagCommerceBinding
  extends HomeListBinding
{
  /**
   * For each parent view index (0, 1, 2, 3, 4 and 8), lists the include layouts inside it and the
   * slot each fills in the 29-entry binding array. For example, parent 3 holds three includes
   * placed at slots 15, 16 and 25.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  /**
   * Maps views found by resource id, not by binding tag, to their slot: swipe_refresh_layout goes
   * to slot 28, the last of the 29.
   */
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  /**
   * Holds one bit per pending change. Bits 0 to 12 match the observable field ids in
   * onFieldChange, and bits 13 to 33 belong to setters. Bit 34 (0x400000000) marks a full
   * invalidation. Bits 35 to 38 are set inside executeBindings to pick the count texts. The field
   * starts at -1, but the constructor's invalidateAll replaces that value.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  private final FlagBaseBinding progressInclude;
  private final LinearLayout topLinearLayout;
  private final RecyclerView primaryRecyclerView;
  private final LinearLayout secondaryLinearLayout;
  private final RecyclerView secondaryRecyclerView;
  private final TextView headerTextView;
  private final CoordinatorLayout coordinatorRoot;
  private final BagToolbarBinding toolbarBagInclude;
  private final LinearLayout storeSelectorLinearLayout;
  private final ClickableBinding storeSelectorInclude;
  private final LinearLayout emptyViewLinearLayout;
  private final ClickBinding wishlistHeaderInclude;
  private final EmptyAwardsListBindingBase emptyAwardsListInclude;
  private final ClickableTextBinding rewardsErrorInclude;
  private final SimpleIconBinding storeLocationsInclude;
  private final TextView quantityTextView;
  private final LinearLayout savedItemsLinearLayout;
  private final ModelRecyclerBinding savedItemsCarouselInclude;
  private final TextView countTextView;
  
  static
  {
    INCLUDES = new ViewDataBinding.IncludedLayouts(29);
    INCLUDES.setIncludes(0, new String[] { "include_progress" }, new int[] { 27 }, new int[] { R.layout.include_progress });
    INCLUDES.setIncludes(1, new String[] { "include_subtotal_cta" }, new int[] { 26 }, new int[] { R.layout.include_subtotal_cta });
    INCLUDES.setIncludes(2, new String[] { "include_toolbar_bag" }, new int[] { 14 }, new int[] { R.layout.include_toolbar_bag });
    INCLUDES.setIncludes(3, new String[] { "include_store_selector_initial_state", "include_rewards_banner", "include_empty_view_bag" }, new int[] { 15, 16, 25 }, new int[] { R.layout.include_store_selector_initial_state, R.layout.include_rewards_banner, R.layout.include_empty_view_bag });
    INCLUDES.setIncludes(4, new String[] { "include_cart_store_selected", "include_wishlist_cart_header_with_view_all_cta", "include_empty_awards_list", "include_rewards_error", "include_prop_free_shipping", "include_prop_free_returns", "include_prop_store_locations" }, new int[] { 17, 18, 20, 21, 22, 23, 24 }, new int[] { R.layout.include_cart_store_selected, R.layout.include_wishlist_cart_header_with_view_all_cta, R.layout.include_empty_awards_list, R.layout.include_rewards_error, R.layout.include_prop_free_shipping, R.layout.include_prop_free_returns, R.layout.include_prop_store_locations });
    INCLUDES.setIncludes(8, new String[] { "saved_items_carousel" }, new int[] { 19 }, new int[] { R.layout.saved_items_carousel });
    VIEWS_WITH_IDS.put(R.id.swipe_refresh_layout, 28);
  }
  
  /**
   * mapBindings walks paramView once and returns a 29-slot array of views and child bindings, laid
   * out by INCLUDES and VIEWS_WITH_IDS. The private constructor then unpacks that array.
   */
  public ControllerBagCommerceBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 29, INCLUDES, VIEWS_WITH_IDS));
  }
  
  /**
   * The slot numbers in the casts below must match those in INCLUDES and VIEWS_WITH_IDS, or a cast
   * fails or the wrong view gets wired. For example, slot 26 is the include_subtotal_cta binding,
   * passed up as PriceSummaryBinding, and slot 28 is the SwipeRefreshLayout. The 13 passed on
   * matches the local field ids 0 to 12 that onFieldChange handles.
   */
  private ControllerBagCommerceBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 13, (AbstractPropOptionsBinding)paramArrayOfObject[25], (UserAvatarBindingBase)paramArrayOfObject[16], (SpannableIconBinding)paramArrayOfObject[23], (ToggleBinding)paramArrayOfObject[22], (ItemSelectionBinding)paramArrayOfObject[17], (PriceSummaryBinding)paramArrayOfObject[26], (RecyclerView)paramArrayOfObject[7], (RecyclerView)paramArrayOfObject[5], (SwipeRefreshLayout)paramArrayOfObject[28]);
    // executeBindings calls mBindingComponent.getClickBinder(), so construction fails here, not at
    // the first rebind, when the binding component is null.
    ensureBindingComponentIsNotNull(ClickBinder.class);
    // Registering each included binding as contained links it to this parent, so a rebind the
    // child requests is forwarded to this binding.
    setContainedBinding(this.headerLayout);
    setContainedBinding(this.cardLayout);
    setContainedBinding(this.emptyView);
    setContainedBinding(this.progressView);
    setContainedBinding(this.footerLayout);
    setContainedBinding(this.bottomBar);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    // Clears the tag mapBindings used to locate this view. Every plain view below gets the same
    // treatment, while included bindings are registered as contained instead.
    this.rootLayout.setTag(null);
    this.progressInclude = ((FlagBaseBinding)paramArrayOfObject[27]);
    setContainedBinding(this.progressInclude);
    this.topLinearLayout = ((LinearLayout)paramArrayOfObject[1]);
    this.topLinearLayout.setTag(null);
    this.primaryRecyclerView = ((RecyclerView)paramArrayOfObject[10]);
    this.primaryRecyclerView.setTag(null);
    this.secondaryLinearLayout = ((LinearLayout)paramArrayOfObject[11]);
    this.secondaryLinearLayout.setTag(null);
    this.secondaryRecyclerView = ((RecyclerView)paramArrayOfObject[12]);
    this.secondaryRecyclerView.setTag(null);
    this.headerTextView = ((TextView)paramArrayOfObject[13]);
    this.headerTextView.setTag(null);
    this.coordinatorRoot = ((CoordinatorLayout)paramArrayOfObject[2]);
    this.coordinatorRoot.setTag(null);
    this.toolbarBagInclude = ((BagToolbarBinding)paramArrayOfObject[14]);
    setContainedBinding(this.toolbarBagInclude);
    this.storeSelectorLinearLayout = ((LinearLayout)paramArrayOfObject[3]);
    this.storeSelectorLinearLayout.setTag(null);
    this.storeSelectorInclude = ((ClickableBinding)paramArrayOfObject[15]);
    setContainedBinding(this.storeSelectorInclude);
    this.emptyViewLinearLayout = ((LinearLayout)paramArrayOfObject[4]);
    this.emptyViewLinearLayout.setTag(null);
    this.wishlistHeaderInclude = ((ClickBinding)paramArrayOfObject[18]);
    setContainedBinding(this.wishlistHeaderInclude);
    this.emptyAwardsListInclude = ((EmptyAwardsListBindingBase)paramArrayOfObject[20]);
    setContainedBinding(this.emptyAwardsListInclude);
    this.rewardsErrorInclude = ((ClickableTextBinding)paramArrayOfObject[21]);
    setContainedBinding(this.rewardsErrorInclude);
    this.storeLocationsInclude = ((SimpleIconBinding)paramArrayOfObject[24]);
    setContainedBinding(this.storeLocationsInclude);
    this.quantityTextView = ((TextView)paramArrayOfObject[6]);
    this.quantityTextView.setTag(null);
    this.savedItemsLinearLayout = ((LinearLayout)paramArrayOfObject[8]);
    this.savedItemsLinearLayout.setTag(null);
    this.savedItemsCarouselInclude = ((ModelRecyclerBinding)paramArrayOfObject[19]);
    setContainedBinding(this.savedItemsCarouselInclude);
    this.countTextView = ((TextView)paramArrayOfObject[9]);
    this.countTextView.setTag(null);
    // primaryList and secondaryList come from the superclass (slots 7 and 5) and have their tags
    // cleared the same way.
    this.primaryList.setTag(null);
    this.secondaryList.setTag(null);
    // setRootTag stores this binding on the root view so it can be found from that view later.
    // invalidateAll then schedules the first full bind.
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs, so any bits set earlier are replaced by bit 34 alone. Every
      // update check in executeBindings includes that bit, so the next pass rewrites all views.
      this.dirtyFlags = 17179869184L;
    }
    // Each included binding is invalidated too, because this pass calls their setters only when a
    // bit is set, and they must draw everything on a full bind.
    this.toolbarBagInclude.invalidateAll();
    this.storeSelectorInclude.invalidateAll();
    this.cardLayout.invalidateAll();
    this.footerLayout.invalidateAll();
    this.wishlistHeaderInclude.invalidateAll();
    this.savedItemsCarouselInclude.invalidateAll();
    this.emptyAwardsListInclude.invalidateAll();
    this.rewardsErrorInclude.invalidateAll();
    this.progressView.invalidateAll();
    this.emptyView.invalidateAll();
    this.storeLocationsInclude.invalidateAll();
    this.headerLayout.invalidateAll();
    this.bottomBar.invalidateAll();
    this.progressInclude.invalidateAll();
    requestRebind();
  }
  
  /**
   * Returns true as soon as this binding has any dirty bit or any included binding has pending
   * work. Only the flag read is locked; the children are checked outside the lock, since each
   * keeps its own state.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.toolbarBagInclude.hasPendingBindings()) {
      return true;
    }
    if (this.storeSelectorInclude.hasPendingBindings()) {
      return true;
    }
    if (this.cardLayout.hasPendingBindings()) {
      return true;
    }
    if (this.footerLayout.hasPendingBindings()) {
      return true;
    }
    if (this.wishlistHeaderInclude.hasPendingBindings()) {
      return true;
    }
    if (this.savedItemsCarouselInclude.hasPendingBindings()) {
      return true;
    }
    if (this.emptyAwardsListInclude.hasPendingBindings()) {
      return true;
    }
    if (this.rewardsErrorInclude.hasPendingBindings()) {
      return true;
    }
    if (this.progressView.hasPendingBindings()) {
      return true;
    }
    if (this.emptyView.hasPendingBindings()) {
      return true;
    }
    if (this.storeLocationsInclude.hasPendingBindings()) {
      return true;
    }
    if (this.headerLayout.hasPendingBindings()) {
      return true;
    }
    if (this.bottomBar.hasPendingBindings()) {
      return true;
    }
    if (this.progressInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  /**
   * Setter pattern repeated below: store the value, OR its bit into dirtyFlags under the lock,
   * notify the property id, then request a rebind. The rebind runs executeBindings later, not at
   * once. Here bit 0x2000 gates cardLayout.setUserProfile.
   */
  @Override
  public void setUser(LoyaltyCardState paramLoyaltyCardState)
  {
    this.mUser = paramLoyaltyCardState;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(BindingIds.user);
    super.requestRebind();
  }
  
  /**
   * Called when an object registered under local field id paramInt1 reports a change. The id picks
   * the handler, and a true result tells the library to schedule a rebind. Ids 4, 5, 6, 7, 9, 10
   * and 12 are registered in this class by setters through updateRegistration. Unknown ids return
   * false.
   */
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0:
      return onChangePropOptions((AbstractPropOptionsBinding)paramObject, paramInt2);
    case 1:
      return onChangeSpannableIcon((SpannableIconBinding)paramObject, paramInt2);
    case 2:
      return onChangeItemSelection((ItemSelectionBinding)paramObject, paramInt2);
    case 3:
      return onChangeUserAvatar((UserAvatarBindingBase)paramObject, paramInt2);
    case 4:
      return onChangeHeaderViewModel((RecyclerViewModel)paramObject, paramInt2);
    case 5:
      return onChangeLoyaltyModel((StoreViewModel)paramObject, paramInt2);
    case 6:
      return onChangeFooterViewModel((RecyclerViewModel)paramObject, paramInt2);
    case 7:
      return onChangeViewModel((RecyclerViewModel)paramObject, paramInt2);
    case 8:
      return onChangePriceSummary((PriceSummaryBinding)paramObject, paramInt2);
    case 9:
      return onChangeItemViewModel((RecyclerViewModel)paramObject, paramInt2);
    case 10:
      return onChangeUserModel((WishListBinding)paramObject, paramInt2);
    case 11:
      return onChangeToggle((ToggleBinding)paramObject, paramInt2);
    case 12:
      return onChangeStore((MessageViewModel)paramObject, paramInt2);
    default:
      return false;
    }
  }
  
  /**
   * Each handler below reacts only to BindingIds._all, a whole-object change, and sets bit 1 << id
   * (here id 0, bit 1). A single-property change returns false and triggers no rebind.
   */
  private boolean onChangePropOptions(AbstractPropOptionsBinding paramAbstractPropOptionsBinding, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bits 1, 2, 4, 8, 0x100 and 0x800 appear in no check in executeBindings. Setting them only
   * schedules a pass, and that pass always ends by executing every included binding.
   */
  private boolean onChangeSpannableIcon(SpannableIconBinding paramSpannableIconBinding, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeItemSelection(ItemSelectionBinding paramItemSelectionBinding, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeUserAvatar(UserAvatarBindingBase paramUserAvatarBindingBase, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 4 uses bit 0x10, the same bit setViewModel sets, so a change inside the model reapplies the
   * primaryRecyclerView config.
   */
  private boolean onChangeHeaderViewModel(RecyclerViewModel paramRecyclerViewModel, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 5 uses bit 0x20, which resends the model to footerLayout.setSelection.
   */
  private boolean onChangeLoyaltyModel(StoreViewModel paramStoreViewModel, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 6 uses bit 0x40, which reapplies the secondaryRecyclerView config.
   */
  private boolean onChangeFooterViewModel(RecyclerViewModel paramRecyclerViewModel, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 7 uses bit 0x80, which reapplies the primaryList config.
   */
  private boolean onChangeViewModel(RecyclerViewModel paramRecyclerViewModel, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangePriceSummary(PriceSummaryBinding paramPriceSummaryBinding, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 9 uses bit 0x200, which reapplies the secondaryList config.
   */
  private boolean onChangeItemViewModel(RecyclerViewModel paramRecyclerViewModel, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 10 uses bit 0x400, which resends the model to both wishlistHeaderInclude and
   * savedItemsCarouselInclude.
   */
  private boolean onChangeUserModel(WishListBinding paramWishListBinding, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeToggle(ToggleBinding paramToggleBinding, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 12 uses bit 0x1000, which repeats the showSnackbar call on rootLayout.
   */
  private boolean onChangeStore(MessageViewModel paramMessageViewModel, int paramInt)
  {
    if (paramInt == BindingIds._all) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x4000 gates storeSelectorInclude.setClickListener, which receives this listener.
   */
  @Override
  public void setRefreshListener(View.OnClickListener paramOnClickListener)
  {
    this.homeListener = paramOnClickListener;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(BindingIds.refreshListener);
    super.requestRebind();
  }
  
  /**
   * Bit 0x8000 gates the setVisible calls on bottomBar and progressInclude; both receive this
   * value.
   */
  @Override
  public void setGuest(boolean paramBoolean)
  {
    this.flagA = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(BindingIds.guest);
    super.requestRebind();
  }
  
  /**
   * Bit 0x10000 gates the ClickBinder call that attaches this listener to headerTextView.
   */
  @Override
  public void setNavigateListener(View.OnClickListener paramOnClickListener)
  {
    this.navigateListener = paramOnClickListener;
    synchronized (this)
    {
      this.dirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(BindingIds.navigateListener);
    super.requestRebind();
  }
  
  /**
   * Bit 0x20000 passes this listener to wishlistHeaderInclude.setClickListener.
   */
  @Override
  public void setHomeListener(View.OnClickListener paramOnClickListener)
  {
    this.mClickListener = paramOnClickListener;
    synchronized (this)
    {
      this.dirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(BindingIds.homeListener);
    super.requestRebind();
  }
  
  /**
   * Bit 0x40000 makes the stored value reach bottomBar.setDiscount.
   */
  @Override
  public void setPrice(double paramDouble)
  {
    this.mDistance = paramDouble;
    synchronized (this)
    {
      this.dirtyFlags |= 0x40000L;
    }
    notifyPropertyChanged(BindingIds.price);
    super.requestRebind();
  }
  
  @Override
  public void setColumnCount(int paramInt)
  {
    this.mColumnCount = paramInt;
  }
  
  /**
   * Bit 0x100000 (1048576) passes this listener to rewardsErrorInclude.setClickListener.
   */
  @Override
  public void setStoreListener(View.OnClickListener paramOnClickListener)
  {
    this.swipeListener = paramOnClickListener;
    synchronized (this)
    {
      this.dirtyFlags |= 1048576L;
    }
    notifyPropertyChanged(BindingIds.storeListener);
    super.requestRebind();
  }
  
  /**
   * Bit 0x200000 (2097152) makes the stored value reach bottomBar.setTotal.
   */
  @Override
  public void setDistance(double paramDouble)
  {
    this.mPrice = paramDouble;
    synchronized (this)
    {
      this.dirtyFlags |= 2097152L;
    }
    notifyPropertyChanged(BindingIds.distance);
    super.requestRebind();
  }
  
  /**
   * Bit 0x400000 (4194304) makes this listener headerLayout's primary click listener.
   */
  @Override
  public void setClickListener(View.OnClickListener paramOnClickListener)
  {
    this.actionListener = paramOnClickListener;
    synchronized (this)
    {
      this.dirtyFlags |= 4194304L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    super.requestRebind();
  }
  
  @Override
  public void setViewType(int paramInt)
  {
    this.mViewType = paramInt;
  }
  
  /**
   * Bit 0x1000000 (16777216) drives both headerLayout.setVisible and progressView.setChecked from
   * this one value.
   */
  @Override
  public void setFlagA(boolean paramBoolean)
  {
    this.mIsLoading = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlags |= 16777216L;
    }
    notifyPropertyChanged(BindingIds.flagA);
    super.requestRebind();
  }
  
  /**
   * updateRegistration moves the change listener from the previous model to this one under id 4,
   * so onChangeHeaderViewModel hears later whole-object changes. A null model only drops the old
   * listener. Bit 0x10 reapplies the primaryRecyclerView config.
   */
  @Override
  public void setViewModel(RecyclerViewModel paramRecyclerViewModel)
  {
    updateRegistration(4, paramRecyclerViewModel);
    this.headerViewModel = paramRecyclerViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 16L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }
  
  /**
   * Bit 0x4000000 (67108864) recomputes the five state booleans in executeBindings. This object is
   * not registered for changes, so only another call to this setter updates the screen.
   */
  @Override
  public void setPhotoModel(CartViewModel.LoyaltyState paramLoyaltyState)
  {
    this.photoModel = paramLoyaltyState;
    synchronized (this)
    {
      this.dirtyFlags |= 67108864L;
    }
    notifyPropertyChanged(BindingIds.photoModel);
    super.requestRebind();
  }
  
  /**
   * Bit 0x10000000 (268435456) recomputes quantityTextView's text and visibility from this value.
   */
  @Override
  public void setPosition(int paramInt)
  {
    this.mPosition = paramInt;
    synchronized (this)
    {
      this.dirtyFlags |= 268435456L;
    }
    notifyPropertyChanged(BindingIds.position);
    super.requestRebind();
  }
  
  /**
   * Registered under id 5 with bit 0x20, the same bit onChangeLoyaltyModel sets. The model is
   * passed to footerLayout.setSelection.
   */
  @Override
  public void setLoyaltyModel(StoreViewModel paramStoreViewModel)
  {
    updateRegistration(5, paramStoreViewModel);
    this.loyaltyModel = paramStoreViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingIds.loyaltyModel);
    super.requestRebind();
  }
  
  /**
   * Bit 0x20000000 makes this listener headerLayout's secondary click listener.
   */
  @Override
  public void setSwipeListener(View.OnClickListener paramOnClickListener)
  {
    this.storeListener = paramOnClickListener;
    synchronized (this)
    {
      this.dirtyFlags |= 0x20000000L;
    }
    notifyPropertyChanged(BindingIds.swipeListener);
    super.requestRebind();
  }
  
  /**
   * Bit 0x40000000 passes the stored value to footerLayout.setPosition.
   */
  @Override
  public void setItemCount(int paramInt)
  {
    this.mSelectedIndex = paramInt;
    synchronized (this)
    {
      this.dirtyFlags |= 0x40000000L;
    }
    notifyPropertyChanged(BindingIds.itemCount);
    super.requestRebind();
  }
  
  /**
   * Bit 0x80000000 passes this value to storeSelectorInclude.setVisible.
   */
  @Override
  public void setLoading(boolean paramBoolean)
  {
    this.flagB = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlags |= 0x80000000L;
    }
    notifyPropertyChanged(BindingIds.loading);
    super.requestRebind();
  }
  
  /**
   * Registered under id 6 with bit 64, which reapplies the secondaryRecyclerView config.
   */
  @Override
  public void setItemViewModel(RecyclerViewModel paramRecyclerViewModel)
  {
    updateRegistration(6, paramRecyclerViewModel);
    this.footerViewModel = paramRecyclerViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 64L;
    }
    notifyPropertyChanged(BindingIds.itemViewModel);
    super.requestRebind();
  }
  
  /**
   * Registered under id 7 with bit 128, which reapplies the primaryList config.
   */
  @Override
  public void setHeaderViewModel(RecyclerViewModel paramRecyclerViewModel)
  {
    updateRegistration(7, paramRecyclerViewModel);
    this.viewModel = paramRecyclerViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 128L;
    }
    notifyPropertyChanged(BindingIds.headerViewModel);
    super.requestRebind();
  }
  
  /**
   * Registered under id 9 with bit 512, which reapplies the secondaryList config.
   */
  @Override
  public void setFooterViewModel(RecyclerViewModel paramRecyclerViewModel)
  {
    updateRegistration(9, paramRecyclerViewModel);
    this.itemViewModel = paramRecyclerViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 512L;
    }
    notifyPropertyChanged(BindingIds.footerViewModel);
    super.requestRebind();
  }
  
  /**
   * Registered under id 10 with bit 1024. One model feeds both the wishlist header and the
   * saved-items carousel.
   */
  @Override
  public void setUserModel(WishListBinding paramWishListBinding)
  {
    updateRegistration(10, paramWishListBinding);
    this.userModel = paramWishListBinding;
    synchronized (this)
    {
      this.dirtyFlags |= 1024L;
    }
    notifyPropertyChanged(BindingIds.userModel);
    super.requestRebind();
  }
  
  /**
   * Bit 0x100000000 passes this value to headerLayout.setHighlighted. The literal needs the L
   * suffix because it exceeds the int range.
   */
  @Override
  public void setFlagB(boolean paramBoolean)
  {
    this.mIsGuest = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlags |= 0x100000000L;
    }
    notifyPropertyChanged(BindingIds.flagB);
    super.requestRebind();
  }
  
  /**
   * Registered under id 12 with bit 4096, which repeats the snackbar call on rootLayout.
   */
  @Override
  public void setStore(MessageViewModel paramMessageViewModel)
  {
    updateRegistration(12, paramMessageViewModel);
    this.mStore = paramMessageViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 4096L;
    }
    notifyPropertyChanged(BindingIds.store);
    super.requestRebind();
  }
  
  /**
   * Bit 0x200000000 feeds the item-count logic: the toolbar title, bottomBar.setQuantity,
   * headerLayout.setHidden and emptyViewLinearLayout's visibility.
   */
  @Override
  public void setSelectedIndex(int paramInt)
  {
    this.mItemCount = paramInt;
    synchronized (this)
    {
      this.dirtyFlags |= 0x200000000L;
    }
    notifyPropertyChanged(BindingIds.selectedIndex);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long flags;
    // Flags are copied and cleared under the lock, so a setter called during this pass marks a bit
    // for the next pass instead of being lost. The fields are then read once into locals, outside
    // the lock.
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LoyaltyCardState user = this.mUser;
    View.OnClickListener homeListener = this.homeListener;
    boolean flagA = this.flagA;
    View.OnClickListener navigateListener = this.navigateListener;
    View.OnClickListener clickListener = this.mClickListener;
    double distance = this.mDistance;
    View.OnClickListener swipeListener = this.swipeListener;
    double price = this.mPrice;
    View.OnClickListener actionListener = this.actionListener;
    boolean isLoading = this.mIsLoading;
    RecyclerViewModel headerViewModel = this.headerViewModel;
    CartViewModel.LoyaltyState photoModel = this.photoModel;
    View.OnClickListener subtotalListener = this.subtotalListener;
    int position = this.mPosition;
    StoreViewModel loyaltyModel = this.loyaltyModel;
    View.OnClickListener storeListener = this.storeListener;
    int selectedIndex = this.mSelectedIndex;
    boolean flagB = this.flagB;
    RecyclerViewModel footerViewModel = this.footerViewModel;
    RecyclerViewModel viewModel = this.viewModel;
    RecyclerViewModel itemViewModel = this.itemViewModel;
    WishListBinding userModel = this.userModel;
    boolean isGuest = this.mIsGuest;
    MessageViewModel store = this.mStore;
    int itemCount = this.mItemCount;
    boolean loggedIn;
    boolean showError;
    boolean showEmpty;
    boolean showLoading;
    boolean showContent;
    // Mask 0x404000000 means the photoModel bit or a full invalidation. For example, LOADING gives
    // showLoading and loggedIn true and the rest false, while NOT_LOGGED_IN gives all five false.
    // A null photoModel counts as logged in with every other flag false. When the mask is clear,
    // the defaults are never read, because every use sits behind the same mask.
    if ((flags & 0x404000000L) != 0L) {
      loggedIn = photoModel != CartViewModel.LoyaltyState.NOT_LOGGED_IN;
      showContent = photoModel == CartViewModel.LoyaltyState.CONTENT;
      showError = photoModel == CartViewModel.LoyaltyState.ERROR;
      showEmpty = photoModel == CartViewModel.LoyaltyState.EMPTY;
      if (photoModel == CartViewModel.LoyaltyState.LOADING) {
        showLoading = true;
      } else {
        showLoading = false;
      }
    } else {
      showLoading = false;
      showContent = false;
      loggedIn = false;
      showEmpty = false;
      showError = false;
    }
    // Mask 0x410000000 means the position bit or a full invalidation. Only a strictly positive
    // position counts; zero or a negative value leads to the no_items text and a false visibility.
    long positionDirty = flags & 0x410000000L;
    boolean hasPosition;
    if (positionDirty != 0L) {
      if (position > 0) {
        hasPosition = true;
      } else {
        hasPosition = false;
      }
      // Mark whether the plural or the zero-count text is needed
      if (positionDirty != 0L) {
        if (hasPosition) {
          flags |= 0x4000000000L;
        } else {
          flags |= 0x2000000000L;
        }
      }
    } else {
      hasPosition = false;
    }
    // For example, itemCount 3 sets bit 0x1000000000, and the title becomes the bag_item_count
    // plural for 3. itemCount 0 sets 0x800000000 instead, and the plural lookup is skipped.
    long itemCountDirty = flags & 0x600000000L;
    boolean hasItems;
    if (itemCountDirty != 0L) {
      if (itemCount > 0) {
        hasItems = true;
      } else {
        hasItems = false;
      }
      if (itemCountDirty != 0L) {
        if (hasItems) {
          flags |= 0x1000000000L;
        } else {
          flags |= 0x800000000L;
        }
      }
    } else {
      hasItems = false;
    }
    String emptyText = null;
    String quantityString;
    // Bit 0x1000000000 is set only by the block above, so the plural is fetched only when there is
    // at least one item.
    if ((flags & 0x1000000000L) != 0L) {
      quantityString = getRoot().getResources().getQuantityString(R.plurals.bag_item_count, itemCount, Integer.valueOf(itemCount));
    } else {
      quantityString = null;
    }
    // position both picks the plural form of R.plurals.quantity_count and fills its format
    // argument. For example, position 2 is formatted with the form the locale assigns to 2.
    String positionText = (flags & 0x4000000000L) != 0L ? this.quantityTextView.getResources().getQuantityString(R.plurals.quantity_count, position, Integer.valueOf(position)) : null;
    long itemCountChanged = flags & 0x600000000L;
    // With no items, the plural is replaced by the no_items string. When the count is not dirty,
    // the title is nulled but never read, because the call that reads it is gated by this same
    // value.
    if (itemCountChanged != 0L) {
      if (!hasItems) {
        quantityString = getRoot().getResources().getString(R.string.no_items);
      }
    } else {
      quantityString = null;
    }
    long positionChanged = flags & 0x410000000L;
    // Null is chosen only when position is not dirty, and in that case setText is skipped.
    // Otherwise the text is no_items for position 0 or below, or the plural text.
    String quantityText = positionChanged != 0L ? !hasPosition ? this.quantityTextView.getResources().getString(R.string.no_items) : positionText : emptyText;
    if ((0x400400000L & flags) != 0L) {
      this.headerLayout.setPrimaryClickListener(actionListener);
    }
    if ((0x500000000L & flags) != 0L) {
      this.headerLayout.setHighlighted(isGuest);
    }
    if ((0x420000000L & flags) != 0L) {
      this.headerLayout.setSecondaryClickListener(storeListener);
    }
    if ((0x401000000L & flags) != 0L) {
      this.headerLayout.setVisible(isLoading);
      this.progressView.setChecked(isLoading);
    }
    if (itemCountChanged != 0L) {
      // One count drives four outputs together: headerLayout.setHidden, the bottomBar quantity,
      // the toolbar title chosen above and emptyViewLinearLayout's visibility.
      this.headerLayout.setHidden(hasItems);
      this.bottomBar.setQuantity(itemCount);
      this.toolbarBagInclude.setTitle(quantityString);
      this.emptyViewLinearLayout.setVisibility(ViewBindingAdapter.toVisibility(hasItems));
    }
    if ((0x400002000L & flags) != 0L) {
      this.cardLayout.setUserProfile(user);
    }
    if ((0x440000000L & flags) != 0L) {
      this.footerLayout.setPosition(selectedIndex);
    }
    if ((0x400000020L & flags) != 0L) {
      this.footerLayout.setSelection(loyaltyModel);
    }
    if ((0x408000000L & flags) != 0L) {
      this.bottomBar.setClickListener(subtotalListener);
    }
    if ((0x400008000L & flags) != 0L) {
      this.bottomBar.setVisible(flagA);
      this.progressInclude.setVisible(flagA);
    }
    if ((0x400200000L & flags) != 0L) {
      this.bottomBar.setTotal(price);
    }
    if ((0x400040000L & flags) != 0L) {
      this.bottomBar.setDiscount(distance);
    }
    if ((0x400001000L & flags) != 0L) {
      // Runs on every pass where the store bit or invalidation is set, including the first bind
      // and any whole-object change of the observed store, so the call is repeated each time.
      ViewBindingAdapter.showSnackbar(this.rootLayout, store);
    }
    if ((flags & 0x404000000L) != 0L) {
      this.primaryRecyclerView.setVisibility(ViewBindingAdapter.toVisibility(showContent));
      this.secondaryLinearLayout.setVisibility(ViewBindingAdapter.toVisibility(showLoading));
      this.emptyAwardsListInclude.setShowEmpty(showEmpty);
      this.rewardsErrorInclude.setEnabled(showError);
      this.countTextView.setVisibility(ViewBindingAdapter.toVisibility(loggedIn));
    }
    if ((0x400000010L & flags) != 0L) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.primaryRecyclerView, headerViewModel);
    }
    if ((0x400000040L & flags) != 0L) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.secondaryRecyclerView, footerViewModel);
    }
    if ((0x400010000L & flags) != 0L) {
      // Goes through the ClickBinder of the binding component that the constructor checked for
      // null.
      this.mBindingComponent.getClickBinder().bindClick(this.headerTextView, navigateListener);
    }
    if ((0x400004000L & flags) != 0L) {
      this.storeSelectorInclude.setClickListener(homeListener);
    }
    if ((0x480000000L & flags) != 0L) {
      this.storeSelectorInclude.setVisible(flagB);
    }
    if ((0x400000400L & flags) != 0L) {
      this.wishlistHeaderInclude.setViewModel(userModel);
      this.savedItemsCarouselInclude.setModel(userModel);
    }
    if ((0x400020000L & flags) != 0L) {
      this.wishlistHeaderInclude.setClickListener(clickListener);
    }
    if ((0x400100000L & flags) != 0L) {
      this.rewardsErrorInclude.setClickListener(swipeListener);
    }
    if (positionChanged != 0L) {
      this.quantityTextView.setVisibility(ViewBindingAdapter.toVisibility(hasPosition));
      TextViewBindingAdapter.setText(this.quantityTextView, quantityText);
    }
    if ((0x400000080L & flags) != 0L) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.primaryList, viewModel);
    }
    if ((flags & 0x400000200L) != 0L) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.secondaryList, itemViewModel);
    }
    // Included bindings run last, after this pass has called their setters, so they apply the
    // values just set within the same pass.
    executeBindingsOn(this.toolbarBagInclude);
    executeBindingsOn(this.storeSelectorInclude);
    executeBindingsOn(this.cardLayout);
    executeBindingsOn(this.footerLayout);
    executeBindingsOn(this.wishlistHeaderInclude);
    executeBindingsOn(this.savedItemsCarouselInclude);
    executeBindingsOn(this.emptyAwardsListInclude);
    executeBindingsOn(this.rewardsErrorInclude);
    executeBindingsOn(this.progressView);
    executeBindingsOn(this.emptyView);
    executeBindingsOn(this.storeLocationsInclude);
    executeBindingsOn(this.headerLayout);
    executeBindingsOn(this.bottomBar);
    executeBindingsOn(this.progressInclude);
  }
}
