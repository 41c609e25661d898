/*
 * Concrete loyalty card binding that turns a LoyaltyCardState into the card's background,
 * subtitle, coupon text, visibility, activated state and click handling. setItem and the five
 * observable-field callbacks only OR bits into mDirtyFlags under a lock. executeBindings later
 * snapshots and clears those bits, re-registers observers on the current item's fields and writes
 * only the views whose bits are set. Bits 0x80 to 0x1000 are derived inside a single pass; they
 * record the tier and connected results so later sections know which strings to build.
 */
package com.torvolio.android.checkout.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.LoyaltyProgram;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;

public class LoyaltyCardBindingImpl extends LoyaltyCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon is looked up by id, and it lands in slot 3 of the array that mapBindings
    // returns.
    sViewsWithIds.put(R.id.icon, 3);
  }
  // views
  private final RelativeLayout mboundView0;
  private final TextView mboundView1;
  // Bits 0-4 mark the observed fields, bit 5 the item, bit 6 a full rebind.
  private long mDirtyFlags = -1L;

  public LoyaltyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an array of 4 view slots, which the private constructor casts into the
    // view fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LoyaltyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable local fields, matching ids 0 to 4 in onFieldChange and the
    // updateRegistration calls in executeBindings.
    super(bindingComponent, root, 5
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
    // Checked up front because executeBindings calls getClickBinder on mBindingComponent, so a
    // component without a ClickBinder fails here instead of at the first bind.
    ensureBindingComponentIsNotNull(ClickBinder.class);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[2];
    this.mboundView1.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Setting the full-rebind bit here makes the first executeBindings write every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing leaves only 0x40. Every mask tested in executeBindings
        // includes that bit, so each section runs and the derived bits are then set from fresh
        // values.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit, whether observed or full-rebind, counts as pending until executeBindings clears
      // the field.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void setItem(LoyaltyCardState Item) {
    // The item is stored before its bit 0x20 is set, so the pass triggered by requestRebind reads
    // the new item; notifyPropertyChanged tells property listeners about BR.item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the local field id used in executeBindings, whatever the handler names say: 0
    // is item.hasReward, 1 couponDescription, 2 loyaltyProgram, 3 couponCode and 4 connected. Each
    // handler sets its bit and returns true only for BR._all, the id an ObservableField or
    // ObservableBoolean reports when set. Any other id returns false and requests no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeItemSelectedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeItemTier((androidx.databinding.ObservableField<com.torvolio.android.api.entities.user.LoyaltyProgram>) object, fieldId);
        case 3 :
            return onChangeItemSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemSelectedFlag(androidx.databinding.ObservableBoolean ItemSelectedFlag, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x1 reaches executeBindings only through the 0x71 mask, so a hasReward change
        // re-reads connected and rewrites visibility.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemTier(androidx.databinding.ObservableField<com.torvolio.android.api.entities.user.LoyaltyProgram> ItemTier, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemSubtitle(androidx.databinding.ObservableField<java.lang.String> ItemSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemEnabled(androidx.databinding.ObservableBoolean ItemEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
    // schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoyaltyCardState item = mItem;
    boolean showCard = false;
    View.OnClickListener itemClickListener;
    String itemCouponDescription;
    boolean isVip;
    Drawable background;
    boolean connected;

    // 0x7f covers every observed bit plus the item and full-rebind bits; when none is set, every
    // derived value stays null or false.
    if ((dirtyFlags & 0x7fL) != 0) {
        // The listener is re-read only for a new item or a full rebind. A null item yields a null
        // listener, which bindClick then receives.
        if ((dirtyFlags & 0x60L) != 0 && item != null) {
            itemClickListener = item.getClickListener();
        } else {
            itemClickListener = null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.ObservableField<String> couponDescription = item != null ? item.couponDescription : null;
            // updateRegistration moves local field 1's observer to the current item's
            // couponDescription, so later set calls reach onFieldChange with id 1.
            updateRegistration(1, couponDescription);
            itemCouponDescription = couponDescription != null ? couponDescription.get() : null;
        } else {
            itemCouponDescription = null;
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            androidx.databinding.ObservableField<LoyaltyProgram> loyaltyProgram = item != null ? item.loyaltyProgram : null;
            updateRegistration(2, loyaltyProgram);
            // isVip is true only when the tier equals LoyaltyProgram.VIP; a null item, null field
            // or null value all give false.
            isVip = (loyaltyProgram != null ? loyaltyProgram.get() : null) == LoyaltyProgram.VIP;
            if ((dirtyFlags & 0x64L) != 0) {
                dirtyFlags |= isVip ? 0x100L : 0x80L;
            }
            // These derived bits live only in the local dirtyFlags: 0x400 asks for the VIP
            // subtitle and 0x200 for the member one, so the couponCode block below runs whenever
            // this tier block ran.
            if ((dirtyFlags & 0x6cL) != 0) {
                if (isVip) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The drawable is loaded only for a new item, a full rebind or a tier change (0x64). A
            // couponCode change alone (0x8) leaves it null, and setBackground below is skipped
            // under the same mask.
            background = (dirtyFlags & 0x64L) != 0
                    ? isVip ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_loyalty_card_vip)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_loyalty_card) : null;
        } else {
            background = null;
            isVip = false;
        }
        // 0x71 means full rebind, item, connected (0x10) or hasReward (0x1). In each of these
        // cases connected is read again and registered as local field 4.
        long connectedFlags = dirtyFlags & 0x71L;
        if (connectedFlags != 0) {
            androidx.databinding.ObservableBoolean connectedField = item != null ? item.connected : null;
            updateRegistration(4, connectedField);
            if (connectedField != null) {
                connected = connectedField.get();
            } else {
                connected = false;
            }
            if (connectedFlags != 0) {
                if (connected) {
                    // 0x1000 records a connected card, which is the only case in which hasReward
                    // is read below.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            connected = false;
        }
    } else {
        itemClickListener = null;
        itemCouponDescription = null;
        background = null;
        connected = false;
        isVip = false;
    }

    boolean hasReward;
    // hasReward is read, and local field 0 registered, only for a connected card; otherwise it
    // stays false and showCard can never become true. For example, connected true with hasReward
    // true gives showCard true, while connected false skips this read entirely.
    if ((dirtyFlags & 0x1000L) != 0) {
        androidx.databinding.ObservableBoolean hasRewardField = item != null ? item.hasReward : null;
        updateRegistration(0, hasRewardField);
        if (hasRewardField != null) {
            hasReward = hasRewardField.get();
        } else {
            hasReward = false;
        }
    } else {
        hasReward = false;
    }

    String vipSubtitle;
    String memberSubtitle;
    // Runs only after the tier block set 0x200 or 0x400. The couponCode is read, registered as
    // field 3 and passed as the format argument of whichever subtitle resource was chosen.
    if ((dirtyFlags & 0x600L) != 0) {
        androidx.databinding.ObservableField<String> couponCode = item != null ? item.couponCode : null;
        updateRegistration(3, couponCode);
        String itemCouponCode = couponCode != null ? couponCode.get() : null;
        vipSubtitle = (dirtyFlags & 0x400L) != 0 ? title.getResources().getString(R.string.loyalty_card_vip_subtitle, itemCouponCode) : null;
        memberSubtitle = (dirtyFlags & 0x200L) != 0 ? title.getResources().getString(R.string.loyalty_card_subtitle, itemCouponCode) : null;
    } else {
        memberSubtitle = null;
        vipSubtitle = null;
    }

    long tierFlags = dirtyFlags & 0x6cL;
    // Picks the VIP or member subtitle by isVip; the other string was never built, because only
    // its own bit was set.
    String subtitle = tierFlags != 0 ? isVip ? vipSubtitle : memberSubtitle : null;
    long visibilityFlags = dirtyFlags & 0x71L;
    // showCard equals connected && hasReward. When the 0x71 bits are clear it stays false, but
    // visibility is then not written either.
    if (visibilityFlags != 0 && connected) {
        showCard = hasReward;
    }

    if ((dirtyFlags & 0x64L) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, background);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // The same item listener is handed through the component's ClickBinder to both the root
        // view and the coupon-description view.
        mBindingComponent.getClickBinder().bindClick(this.mboundView0, itemClickListener);
        mBindingComponent.getClickBinder().bindClick(this.mboundView1, itemClickListener);
    }
    if (visibilityFlags != 0) {
        this.mboundView0.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showCard));
    }
    // 0x70 covers full rebind, item and connected, so activated follows connected; the SDK check
    // guards setActivated, which exists from API 11.
    if ((dirtyFlags & 0x70L) != 0 && getBuildSdkInt() >= 11) {
        this.mboundView0.setActivated(connected);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCouponDescription);
    }
    if (tierFlags != 0) {
        // title receives the formatted subtitle built from couponCode and the tier.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, subtitle);
    }
  }
}
