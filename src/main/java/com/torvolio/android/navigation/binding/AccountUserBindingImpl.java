/*
 * Binds the signed-in account layout from about twenty variables: a store, a loyalty record, a
 * user, a count, four flags and many click listeners. Each setter stores its value in the base
 * field, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and rewrites only the views whose inputs changed. Bit 0x200000 is the full-rebind bit
 * and is part of every mask, so invalidateAll, which the constructor also calls, makes the first
 * pass write every value. Five included layouts are held as child bindings; they are invalidated,
 * checked for pending work and executed together with this one. Only the user is observed, through
 * observer slot 0, and every click listener on this layout's own views goes through the binding
 * component's click binder.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.core.MathUtils;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;
import com.prolificinteractive.user.binding.ModelRecyclerBinding;
import com.prolificinteractive.user.wishlist2.WishListBinding;

public class AccountUserBindingImpl extends AccountUserBinding  {

  /**
   * Tells mapBindings which layouts are included inside which container slot: slot 1 holds the
   * toolbar (child slot 18), slot 2 the progress view (22), and slot 3 the header, carousel and
   * store card (19 to 21); 27 is the total slot count, the same number mapBindings receives.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Lets mapBindings place views found by resource id into fixed slots instead of finding them by
   * tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(1, new String[] {"include_nav_toolbar"}, new int[] {18},
        new int[] {R.layout.include_nav_toolbar});
    sIncludes.setIncludes(2, new String[] {"include_progress"}, new int[] {22},
        new int[] {R.layout.include_progress});
    sIncludes.setIncludes(3, new String[] {"include_wishlist_cart_header_with_view_all_cta",
            "saved_items_carousel", "include_account_user_store"}, new int[] {19, 20, 21},
        new int[] {R.layout.include_wishlist_cart_header_with_view_all_cta,
            com.torvolio.android.navigation.R.layout.saved_items_carousel,
            R.layout.include_account_user_store});
    // These views have ids but no binding expressions. They fill slots 23 to 26 and are reachable
    // only through the AccountUserBinding fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 23);
    sViewsWithIds.put(R.id.logo_image, 24);
    sViewsWithIds.put(R.id.summary_text, 25);
    sViewsWithIds.put(R.id.sign_in_text, 26);
  }
  // views
  private final CoordinatorLayout mboundView0;

  private final LinearLayout headerLayout;

  private final TextView titleText;

  private final TextView subtitleText;

  private final TextView detailsText;

  private final TextView shopText;

  private final TextView editText;

  private final TextView addText;

  private final TextView removeText;

  private final TextView cartText;

  private final FrameLayout progressContainer;

  private final LinearLayout carouselContainer;

  private final RelativeLayout cardLayout;

  private final TextView badgeText;

  /**
   * This layout takes the back click listener in executeBindings, while detailsText takes the
   * details listener.
   */
  private final RelativeLayout detailsLayout;

  private final RelativeLayout moreLayout;

  // one bit per variable; 0x200000 requests a full rebind
  private long mDirtyFlags = -1L;

  /**
   * Child bindings for the included layouts, cast from slots 18 to 22; each is registered with
   * setContainedBinding, and invalidateAll, hasPendingBindings and executeBindings all visit all
   * five.
   */
  private final ToolbarBinding incNavToolbar;

  private final ClickBinding incAccountHeader;

  private final ModelRecyclerBinding incAccountCarousel;

  private final StoreSelectBinding incAccountUserStore;

  private final FlagBaseBinding incProgress;

  /**
   * mapBindings walks the inflated tree once and returns 27 entries indexed by slot, holding views
   * for marked nodes and child bindings for includes; the private constructor then casts each slot
   * to its type.
   */
  public AccountUserBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private AccountUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the user. Arguments follow the base
    // constructor's order, so slot 8 becomes pointsText and slot 7 becomes helperText.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[25]
        , (android.widget.ImageView) bindings[24]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[23]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // Fails at construction when no binding component was supplied, because executeBindings calls
    // getClickBinder on mBindingComponent for every click listener bound to this layout's own
    // views.
    this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the marker tag mapBindings used to locate this view; the same is done for every bound
    // view below.
    this.mboundView0.setTag(null);
    this.headerLayout = (LinearLayout) bindings[1];
    this.headerLayout.setTag(null);
    this.titleText = (TextView) bindings[10];
    this.titleText.setTag(null);
    this.incNavToolbar = (ToolbarBinding) bindings[18];
    this.setContainedBinding(this.incNavToolbar);
    this.subtitleText = (TextView) bindings[11];
    this.subtitleText.setTag(null);
    this.detailsText = (TextView) bindings[12];
    this.detailsText.setTag(null);
    this.shopText = (TextView) bindings[13];
    this.shopText.setTag(null);
    this.editText = (TextView) bindings[14];
    this.editText.setTag(null);
    this.addText = (TextView) bindings[15];
    this.addText.setTag(null);
    this.removeText = (TextView) bindings[16];
    this.removeText.setTag(null);
    this.cartText = (TextView) bindings[17];
    this.cartText.setTag(null);
    this.progressContainer = (FrameLayout) bindings[2];
    this.progressContainer.setTag(null);
    this.incProgress = (FlagBaseBinding) bindings[22];
    this.setContainedBinding(this.incProgress);
    this.carouselContainer = (LinearLayout) bindings[3];
    this.carouselContainer.setTag(null);
    this.incAccountHeader = (ClickBinding) bindings[19];
    this.setContainedBinding(this.incAccountHeader);
    this.incAccountCarousel = (ModelRecyclerBinding) bindings[20];
    this.setContainedBinding(this.incAccountCarousel);
    this.incAccountUserStore = (StoreSelectBinding) bindings[21];
    this.setContainedBinding(this.incAccountUserStore);
    this.cardLayout = (RelativeLayout) bindings[4];
    this.cardLayout.setTag(null);
    this.badgeText = (TextView) bindings[5];
    this.badgeText.setTag(null);
    this.detailsLayout = (RelativeLayout) bindings[9];
    this.detailsLayout.setTag(null);
    this.moreLayout = (RelativeLayout) bindings[6];
    this.moreLayout.setTag(null);
    this.pointsText.setTag(null);
    this.helperText.setTag(null);
    // Associates this binding with the root view so it can be looked up from that view later.
    this.setRootTag(root);
    // Must come after every field is assigned, since invalidateAll touches the child bindings and
    // schedules the first full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing into them: the full-rebind bit alone satisfies
        // every mask in executeBindings, so no per-variable bits are needed.
        mDirtyFlags = 0x200000L;
    }
    // Each child is invalidated too, so its own views are rewritten when executeBindingsOn runs it
    // at the end of this binding's pass.
    incNavToolbar.invalidateAll();
    incAccountHeader.invalidateAll();
    incAccountCarousel.invalidateAll();
    incAccountUserStore.invalidateAll();
    incProgress.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set here, or pending work in any child, means a binding pass is still
        // owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (incNavToolbar.hasPendingBindings()) {
        return true;
    }
    if (incAccountHeader.hasPendingBindings()) {
        return true;
    }
    if (incAccountCarousel.hasPendingBindings()) {
        return true;
    }
    if (incAccountUserStore.hasPendingBindings()) {
        return true;
    }
    if (incProgress.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setShopClickListener(View.OnClickListener ShopClickListener) {
    this.mShopClickListener = ShopClickListener;
    // Every setter follows this order: store the field, set its own bit under the lock, notify
    // this binding's observers for the property id, then request a rebind; the bit, not the field,
    // decides which views executeBindings rewrites. Bit 0x2 gates only shopText's click binding.
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.shopClickListener);
    super.requestRebind();
  }

  @Override
  public void setBackClickListener(View.OnClickListener BackClickListener) {
    this.mBackClickListener = BackClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.backClickListener);
    super.requestRebind();
  }

  @Override
  public void setStore(TorvolioStore Store) {
    this.mStore = Store;
    synchronized (this) {
      // Bit 0x8 only reaches the included store card through its setStore.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.store);
    super.requestRebind();
  }

  @Override
  public void setShowEmpty(boolean ShowEmpty) {
    this.mShowEmpty = ShowEmpty;
    synchronized (this) {
      // Bit 0x10 drives both the helper text and the points label visibility.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.showEmpty);
    super.requestRebind();
  }

  @Override
  public void setRemoveClickListener(View.OnClickListener RemoveClickListener) {
    this.mRemoveClickListener = RemoveClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingIds.removeClickListener);
    super.requestRebind();
  }

  @Override
  public void setDetailsClickListener(View.OnClickListener DetailsClickListener) {
    this.mDetailsClickListener = DetailsClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BindingIds.detailsClickListener);
    super.requestRebind();
  }

  @Override
  public void setMoreClickListener(View.OnClickListener MoreClickListener) {
    this.mMoreClickListener = MoreClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BindingIds.moreClickListener);
    super.requestRebind();
  }

  @Override
  public void setCardClickListener(View.OnClickListener CardClickListener) {
    this.mCardClickListener = CardClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BindingIds.cardClickListener);
    super.requestRebind();
  }

  @Override
  public void setCartClickListener(View.OnClickListener CartClickListener) {
    this.mCartClickListener = CartClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BindingIds.cartClickListener);
    super.requestRebind();
  }

  @Override
  public void setEditClickListener(View.OnClickListener EditClickListener) {
    this.mEditClickListener = EditClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BindingIds.editClickListener);
    super.requestRebind();
  }

  @Override
  public void setUser(WishListBinding User) {
    // Moves the slot-0 listener from the previous user to this one before the field changes, so
    // later notifications from the new user reach onFieldChange; passing null just drops the old
    // registration.
    this.updateRegistration(0, User);
    this.mUser = User;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.user);
    super.requestRebind();
  }

  @Override
  public void setShowProgress(boolean ShowProgress) {
    this.mShowProgress = ShowProgress;
    synchronized (this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BindingIds.showProgress);
    super.requestRebind();
  }

  @Override
  public void setAddClickListener(View.OnClickListener AddClickListener) {
    this.mAddClickListener = AddClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BindingIds.addClickListener);
    super.requestRebind();
  }

  @Override
  public void setCallClickListener(
      View.OnClickListener CallClickListener) {
    this.mCallClickListener = CallClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(BindingIds.callClickListener);
    super.requestRebind();
  }

  @Override
  public void setWishlistClickListener(View.OnClickListener WishlistClickListener) {
    this.mWishlistClickListener = WishlistClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(BindingIds.wishlistClickListener);
    super.requestRebind();
  }

  @Override
  public void setShowBadge(boolean ShowBadge) {
    this.mShowBadge = ShowBadge;
    synchronized (this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(BindingIds.showBadge);
    super.requestRebind();
  }

  @Override
  public void setCount(int Count) {
    this.mCount = Count;
    synchronized (this) {
      // Bit 0x10000 drives the title's visibility and both count texts.
      mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(BindingIds.count);
    super.requestRebind();
  }

  @Override
  public void setSaveAllClickListener(View.OnClickListener SaveAllClickListener) {
    this.mSaveAllClickListener = SaveAllClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(BindingIds.saveAllClickListener);
    super.requestRebind();
  }

  @Override
  public void setShowHeader(boolean ShowHeader) {
    this.mShowHeader = ShowHeader;
    synchronized (this) {
      // Bit 0x40000 drives the visibility of the root view.
      mDirtyFlags |= 0x40000L;
    }
    notifyPropertyChanged(BindingIds.showHeader);
    super.requestRebind();
  }

  @Override
  public void setDirectionsClickListener(View.OnClickListener DirectionsClickListener) {
    this.mDirectionsClickListener = DirectionsClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x80000L;
    }
    notifyPropertyChanged(BindingIds.directionsClickListener);
    super.requestRebind();
  }

  @Override
  public void setLoyalty(Loyalty Loyalty) {
    this.mLoyalty = Loyalty;
    synchronized (this) {
      // Bit 0x100000, together with the full-rebind bit, forms mask 0x300000, which rebuilds the
      // helper text and the points label.
      mDirtyFlags |= 0x100000L;
    }
    notifyPropertyChanged(BindingIds.loyalty);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only slot registered, by setUser; any other id falls through and reports
        // no change.
        return onChangeUser((WishListBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeUser(WishListBinding User, int fieldId) {
    // Only the catch-all id marks the user dirty; a notification for a single property returns
    // false and changes nothing here, so the header and carousel get the user again only on a
    // whole-object change or a new setUser call.
    if (fieldId == BindingIds._all) {
        synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        // Returning true tells the base class to schedule a rebind.
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter that runs during this pass
      // sets bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so all views written in this pass see the same values.
    android.view.View.OnClickListener shopClickListener = mShopClickListener;
    android.view.View.OnClickListener backClickListener = mBackClickListener;
    com.torvolio.android.api.entities.stores.TorvolioStore store = mStore;
    boolean showEmpty = mShowEmpty;
    android.view.View.OnClickListener removeClickListener = mRemoveClickListener;
    android.view.View.OnClickListener detailsClickListener = mDetailsClickListener;
    android.view.View.OnClickListener moreClickListener = mMoreClickListener;
    android.view.View.OnClickListener cardClickListener = mCardClickListener;
    android.view.View.OnClickListener cartClickListener = mCartClickListener;
    android.view.View.OnClickListener editClickListener = mEditClickListener;
    com.prolificinteractive.user.wishlist2.WishListBinding user = mUser;
    boolean showProgress = mShowProgress;
    android.view.View.OnClickListener addClickListener = mAddClickListener;
    android.view.View.OnClickListener callClickListener = mCallClickListener;
    android.view.View.OnClickListener wishlistClickListener = mWishlistClickListener;
    boolean showBadge = mShowBadge;
    int count = mCount;
    android.view.View.OnClickListener saveAllClickListener = mSaveAllClickListener;
    boolean showHeader = mShowHeader;
    android.view.View.OnClickListener directionsClickListener = mDirectionsClickListener;
    com.torvolio.android.api.entities.user.Loyalty loyalty = mLoyalty;

    // Computed only when showEmpty changed or on a full rebind; otherwise it stays false, but then
    // the block that applies it is skipped as well.
    boolean showPointsText = (dirtyFlags & 0x200010L) != 0 ? !showEmpty : false;
    java.lang.String pointsRemainingText = null;

    boolean titleTextCountStringJavaLangStringCountGreaterThanInt0 = false;
    java.lang.String countString = null;
    if ((dirtyFlags & 0x210000L) != 0) {

        // Example: count 3 shows the title and sets both texts to "3"; count 0 or any negative
        // value hides the title, though its text is still set, for example to "0".
        titleTextCountStringJavaLangStringCountGreaterThanInt0 = (count) > (0);
        countString = java.lang.Integer.toString(count);
    }
    int loyaltyAwardPointsThreshold = 0;
    boolean loyaltyAwardPointsThresholdInt0 = false;
    // 0x300000 matches either the loyalty bit or a full rebind.
    if ((dirtyFlags & 0x300000L) != 0) {

        // A null loyalty leaves the threshold at 0, which takes the zero-threshold branch and
        // yields 0 points remaining.
        if (loyalty != null) {
            // read loyalty.awardPointsThreshold
            loyaltyAwardPointsThreshold = loyalty.getAwardPointsThreshold();
        }

        // read loyalty.awardPointsThreshold == 0
        loyaltyAwardPointsThresholdInt0 = (loyaltyAwardPointsThreshold) == (0);
        // Bits 0x800000 and 0x400000 exist only in this local copy; they record which threshold
        // branch applies, so floorMod below is called only with a threshold other than 0.
        if((dirtyFlags & 0x300000L) != 0) {
            if(loyaltyAwardPointsThresholdInt0) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
    }
    // the balance is only reduced by the threshold when the threshold is not 0
    int balanceThreshold = (dirtyFlags & 0x400000L) != 0
        ? MathUtils.floorMod(loyalty != null ? loyalty.getPointsBalance() : 0, loyaltyAwardPointsThreshold)
        : 0;
    if ((dirtyFlags & 0x300000L) != 0) {
        // Example: with a threshold of 500 and a floorMod result of 230, 500 - 230 = 270 points
        // remain; with a threshold of 0 the result is 0 - 0 = 0.
        int pointsRemaining = loyaltyAwardPointsThreshold - (loyaltyAwardPointsThresholdInt0 ? 0 : balanceThreshold);
        // The count is passed boxed as the single format argument of the string resource, which is
        // looked up through the helper text's resources.
        pointsRemainingText = helperText.getResources().getString(R.string.points_until_reward, Integer.valueOf(pointsRemaining));
    }

        if ((dirtyFlags & 0x240000L) != 0) {

            // The root view's visibility follows showHeader, so false hides the whole layout, not
            // only a header.
            this.mboundView0.setVisibility(ViewBindingAdapter.toVisibility(showHeader));
        }
        if ((dirtyFlags & 0x210000L) != 0) {

        this.titleText.setVisibility(ViewBindingAdapter.toVisibility(titleTextCountStringJavaLangStringCountGreaterThanInt0));
            // Title and subtitle receive the same count string.
            TextViewBindingAdapter.setText(this.titleText, countString);
            TextViewBindingAdapter.setText(this.subtitleText, countString);
        }
        // This string is constant, so it is set only on a full rebind.
        if ((dirtyFlags & 0x200000L) != 0) {

            this.incNavToolbar.setTitle(getRoot().getResources().getString(R.string.account_title));
        }
        if ((dirtyFlags & 0x200040L) != 0) {

            // Each click binding runs when its own listener bit or the full-rebind bit is set, and
            // hands the current listener, which may be null, to the click binder.
            this.mBindingComponent.getClickBinder().bindClick(this.detailsText, detailsClickListener);
        }
        if ((dirtyFlags & 0x200002L) != 0) {

            this.mBindingComponent.getClickBinder().bindClick(this.shopText, shopClickListener);
        }
        if ((dirtyFlags & 0x200400L) != 0) {

            this.mBindingComponent.getClickBinder().bindClick(this.editText, editClickListener);
        }
        if ((dirtyFlags & 0x201000L) != 0) {

            this.mBindingComponent.getClickBinder().bindClick(this.addText, addClickListener);
        }
        if ((dirtyFlags & 0x200020L) != 0) {

            this.mBindingComponent.getClickBinder().bindClick(this.removeText, removeClickListener);
        }
        if ((dirtyFlags & 0x200200L) != 0) {

            this.mBindingComponent.getClickBinder().bindClick(this.cartText, cartClickListener);
        }
        if ((dirtyFlags & 0x200800L) != 0) {

            // Progress visibility is forwarded to the included progress binding rather than set on
            // a view here.
            this.incProgress.setVisible(showProgress);
        }
        if ((dirtyFlags & 0x200001L) != 0) {

            // The header and carousel includes receive the same user object and bind from it
            // during their own executeBindingsOn calls below.
            this.incAccountHeader.setViewModel(user);
            this.incAccountCarousel.setModel(user);
        }
        if ((dirtyFlags & 0x204000L) != 0) {

            // The header include's click goes to the wishlist listener.
            this.incAccountHeader.setClickListener(wishlistClickListener);
        }
        if ((dirtyFlags & 0x220000L) != 0) {

            // The store card's three listener slots take, in order, the save-all, directions and
            // call listeners.
            this.incAccountUserStore.setFirstClickListener(saveAllClickListener);
        }
        if ((dirtyFlags & 0x200008L) != 0) {

            this.incAccountUserStore.setStore(store);
        }
        if ((dirtyFlags & 0x280000L) != 0) {

            this.incAccountUserStore.setSecondClickListener(directionsClickListener);
        }
        if ((dirtyFlags & 0x202000L) != 0) {

            this.incAccountUserStore.setThirdClickListener(callClickListener);
        }
        if ((dirtyFlags & 0x200100L) != 0) {

            this.mBindingComponent.getClickBinder().bindClick(this.cardLayout, cardClickListener);
        }
        if ((dirtyFlags & 0x208000L) != 0) {

            this.badgeText.setVisibility(ViewBindingAdapter.toVisibility(showBadge));
        }
        if ((dirtyFlags & 0x200080L) != 0) {

            this.mBindingComponent.getClickBinder().bindClick(this.moreLayout, moreClickListener);
        }
        if ((dirtyFlags & 0x200004L) != 0) {

            this.mBindingComponent.getClickBinder().bindClick(this.detailsLayout, backClickListener);
        }
        if ((dirtyFlags & 0x200010L) != 0) {

            this.pointsText.setVisibility(ViewBindingAdapter.toVisibility(showPointsText));
            this.helperText.setVisibility(ViewBindingAdapter.toVisibility(showEmpty));
        }
        if ((dirtyFlags & 0x300000L) != 0) {

            // pointsRemainingText is always built under this same 0x300000 mask, so it holds a
            // value whenever this block runs.
            TextViewBindingAdapter.setText(this.helperText, pointsRemainingText);
            // The points label reads the member's balance, as the Rewards screen shows it.
            TextViewBindingAdapter.setText(this.pointsText, pointsText.getResources().getString(R.string.points_label, loyalty != null ? loyalty.getPointsBalance() : 0));
        }
        // Children run after this binding has passed them their values, so they bind those values
        // within this same pass instead of waiting for their own scheduled rebind.
        executeBindingsOn(incNavToolbar);
        executeBindingsOn(incAccountHeader);
        executeBindingsOn(incAccountCarousel);
        executeBindingsOn(incAccountUserStore);
        executeBindingsOn(incProgress);
    }
}
