/*
 * Binds a RaffleButtonState, a RaffleDetailsViewModel and an entryVisible flag to the views of one
 * entry row, using one dirty-bit word. Setters and observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, works out
 * derived values only for the inputs whose bits are set, and writes each view only when a bit it
 * depends on is set. Bits 1, 2 and 4 are the three variables, 8, 16 and 32 are the enterable,
 * entered and complete properties, and 64 is a full invalidation. Bits from 0x80 up are set only
 * inside executeBindings to record which side of a condition was taken.
 */
package com.torvolio.android.raffle.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.state.RaffleButtonState;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;

public class EntryBinding extends TimelineBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final TextView entryLabel;
    private final TextView timeText;
    private final TextView prizeText;
    private final TextView statusText;
    private final TextView countText;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 64.
     * Every read and write happens under synchronized(this), because setters and property
     * callbacks can run outside the binding pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // No layouts are included. Views found by id fill slots 8, 9 and 10 of the 11-slot array
        // from mapBindings, and slots 0 to 7 are the views that the constructor casts and untags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.entry_title, 9);
        sViewsWithIds.put(R.id.entry_spacer, 10);
    }

    public EntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 2 covers observable slot 0 (preferences) and slot 1 (item), the same
        // slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (Guideline) bindings[8], (Space) bindings[10], (TextView) bindings[9],
                (LinearLayout) bindings[1], (LinearLayout) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.entryLabel = (TextView) bindings[2];
        this.entryLabel.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.prizeText = (TextView) bindings[5];
        this.prizeText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.countText = (TextView) bindings[7];
        this.countText.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.setRootTag(root);
        // Runs last, once every view field is assigned, so that the first pass writes every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, and every mask tested in executeBindings includes 0x40, so a full
            // invalidation rewrites every view, including the timeText text that nothing else
            // triggers.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x40 full-invalidation bit, counts as pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPreferences(RaffleButtonState Preferences) {
        // Registers the new value in slot 0, so its property notifications reach
        // onChangePreferences. Passing null drops the registration.
        this.updateRegistration(0, Preferences);
        this.preferences = Preferences;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.preferences);
        super.requestRebind();
    }

    @Override
    public void setItem(RaffleDetailsViewModel Item) {
        // Registers the new value in slot 1, so its notifications reach onChangeItem.
        this.updateRegistration(1, Item);
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setEntryVisible(boolean EntryVisible) {
        // A plain boolean with no observable registration, so it changes only through this setter
        // and bit 4.
        this.entryVisible = EntryVisible;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.entryVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only for changes this binding records in mDirtyFlags. Any other slot
        // returns false and leaves the views as they are.
        switch (localFieldId) {
            case 0:
                return this.onChangePreferences((RaffleButtonState) object, fieldId);
            case 1:
                return this.onChangeItem((RaffleDetailsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePreferences(RaffleButtonState Preferences, int fieldId) {
        // A whole-object change sets the same bit as calling setPreferences, while the three named
        // properties each get their own bit. Notifications for any other property are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.enterable) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == BR.entered) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == BR.complete) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItem(RaffleDetailsViewModel Item, int fieldId) {
        // Only whole-object changes are tracked, so a notification for a single property of the
        // item does not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and clears them under the lock. A change that arrives during the
            // pass sets new bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RaffleButtonState preferences = this.preferences;
        RaffleDetailsViewModel item = this.item;
        boolean entryVisible = this.entryVisible;
        String prizeTextStringPrize = null;
        boolean prizeTextVisible = false;
        Drawable prizeTextEnterableIsEnteredImagePrizeEnterableImagePrizeDrawable = null;
        String statusTextStringStatus = null;
        int rightPanelGravity = 0;
        int leftPanelGravity = 0;
        boolean leftPanelVisible = false;
        String strGetResourcesGetStringEntryVisibleStringEnterOStringEnter1 = null;
        String countTextStringCount1 = null;
        boolean countTextVisible = false;
        boolean statusTextVisible = false;
        boolean entryHidden = false;
        boolean preferencesEnterable = false;
        boolean preferencesIsEntered = false;
        boolean preferencesIsComplete = false;
        boolean preferencesIsEnterableItemValidParticipant = false;
        boolean preferencesIsEnterableNot = false;
        long dirtyFlags1;

        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x5d selects the preferences, entryVisible, enterable, entered and full-invalidation
            // bits. If preferences is null, enterable and entered both stay false.
            if ((dirtyFlags & 0x5dL) != 0L) {
                if (preferences != null) {
                    preferencesEnterable = preferences.isEnterable();
                    preferencesIsEntered = preferences.isEntered();
                }
                if ((dirtyFlags & 0x59L) != 0L) {
                    // These high marker bits record which branch was taken. Later blocks test
                    // 0x1000000 (enterable) and 0x2000 (not entered).
                    dirtyFlags |= preferencesEnterable ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x5dL) != 0L) {
                    dirtyFlags |= preferencesEnterable ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x55L) != 0L) {
                    if (preferencesIsEntered) {
                        dirtyFlags |= 0x4000;
                    } else {
                        dirtyFlags |= 0x2000;
                    }
                }
                if ((dirtyFlags & 0x59L) != 0L) {
                    dirtyFlags |= preferencesIsEntered ? 0x10000000L : 0x8000000;
                }
                // 0x49 selects the preferences, enterable and full-invalidation bits, which are
                // the inputs to leftPanelGravity.
                dirtyFlags1 = dirtyFlags & 0x49L;
                if (dirtyFlags1 != 0L) {
                    preferencesIsEnterableNot = !preferencesEnterable;
                    if (dirtyFlags1 != 0) {
                        dirtyFlags |= preferencesIsEnterableNot ? 0x4000000L : 0x2000000L;
                    }
                    // 8388629 is Gravity.END | Gravity.CENTER_VERTICAL, 16 is Gravity.CENTER_VERTICAL
                    leftPanelGravity = preferencesIsEnterableNot ? 8388629 : 16;
                }
                // 0x51 selects the preferences, entered and full-invalidation bits. In this block
                // the shared boolean holds !entered.
                dirtyFlags1 = dirtyFlags & 0x51L;
                if (dirtyFlags1 != 0L) {
                    preferencesIsEnterableItemValidParticipant = !preferencesIsEntered;
                    if (dirtyFlags1 != 0) {
                        if (preferencesIsEnterableItemValidParticipant) {
                            dirtyFlags = dirtyFlags | 0x100L | 0x40000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x80L | 0x20000L;
                        }
                    }
                    rightPanelGravity = preferencesIsEnterableItemValidParticipant ? 8388629 : 16;
                    Resources prizeTextResources = this.prizeText.getResources();
                    // When not entered, prizeText shows prize_default and rightPanel gets END |
                    // CENTER_VERTICAL. Once entered, it shows prize_entered with CENTER_VERTICAL.
                    int prizeTextStringWonWon = preferencesIsEnterableItemValidParticipant ? R.string.prize_default : R.string.prize_entered;
                    prizeTextStringPrize = prizeTextResources.getString(prizeTextStringWonWon);
                }
            }

            // 0x63 selects the preferences, item, complete and full-invalidation bits, which are
            // the inputs to the count text and the prize drawable.
            if ((dirtyFlags & 0x63L) != 0L) {
                if (preferences != null) {
                    // The value is read from isEntered(), so this flag follows the entered state.
                    // It stays false when preferences is null.
                    preferencesIsComplete = preferences.isEntered();
                }
                if ((dirtyFlags & 0x61L) != 0L) {
                    dirtyFlags |= preferencesIsComplete ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x63L) != 0L) {
                    // 0x8000 is set only when the flag is false. It gates the count_format text
                    // built further down, so that text is built only when count_complete will not
                    // be shown.
                    dirtyFlags |= preferencesIsComplete ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x61L) != 0L) {
                    // When the flag is false the drawable stays null, and setDrawableEnd(null)
                    // below removes any end drawable already on prizeText.
                    if (preferencesIsComplete) {
                        Context prizeTextContext = this.prizeText.getContext();
                        prizeTextEnterableIsEnteredImagePrizeEnterableImagePrizeDrawable = AppCompatResources
                                .getDrawable(prizeTextContext, R.drawable.prize_icon);
                    }
                }
            }
        }

        // 0x44 selects the entryVisible and full-invalidation bits. The label text switches
        // between entry_label_visible and entry_label_hidden.
        dirtyFlags1 = dirtyFlags & 0x44L;
        if (dirtyFlags1 != 0L) {
            if (dirtyFlags1 != 0L) {
                dirtyFlags |= entryVisible ? 0x40000000L : 0x20000000L;
            }
            Resources entryLabelResources = this.entryLabel.getResources();
            int entryLabelStringEnterStringEnter = entryVisible ? R.string.entry_label_visible : R.string.entry_label_hidden;
            strGetResourcesGetStringEntryVisibleStringEnterOStringEnter1 = entryLabelResources.getString(entryLabelStringEnterStringEnter);
        }

        // 0x1000000 is set at the enterable marker step only when enterable is true. The shared
        // boolean is set again to !entered and re-marked, and later blocks overwrite it.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            preferencesIsEnterableItemValidParticipant = !preferencesIsEntered;
            if ((dirtyFlags & 0x51L) != 0L) {
                if (preferencesIsEnterableItemValidParticipant) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x20000L;
                }
            }
        }

        dirtyFlags1 = dirtyFlags & 0x59L;
        if (dirtyFlags1 != 0L) {
            // Example: enterable true and entered false give statusTextVisible true and
            // countTextVisible false, so the status reads status_not_entered. status_entered needs
            // both to be true.
            statusTextVisible = preferencesEnterable || preferencesIsEntered;
            countTextVisible = preferencesIsEntered && preferencesEnterable;
            if (dirtyFlags1 != 0L) {
                dirtyFlags |= countTextVisible ? 0x1000L : 0x800L;
            }
            Resources statusTextResources = this.statusText.getResources();
            int statusTextStringStatusStringStatu = countTextVisible ? R.string.status_entered : R.string.status_not_entered;
            statusTextStringStatus = statusTextResources.getString(statusTextStringStatusStringStatu);
        }

        if ((dirtyFlags & 0x8000L) != 0L) {
            String countTextStringCount5 = null;
            // A null item passes null as the format argument to count_format.
            if (item != null) {
                countTextStringCount5 = item.getEntryCountText();
            }
            Resources countTextResources1 = this.countText.getResources();
            countTextStringCount1 = countTextResources1.getString(R.string.count_format, countTextStringCount5);
        }

        if ((dirtyFlags & 0x2000L) != 0L) {
            if ((dirtyFlags & 0x44L) != 0L) {
                if (entryVisible) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }

        if ((dirtyFlags & 0x55L) != 0L) {
            // The left panel shows if the user has entered or the entry is visible. With null
            // preferences it depends on entryVisible alone.
            leftPanelVisible = preferencesIsEntered || entryVisible;
        }

        String strGetResourcesGetStringEntryVisibleStringEnterEntered = null;
        if ((dirtyFlags & 0x63L) != 0L) {
            strGetResourcesGetStringEntryVisibleStringEnterEntered = preferencesIsComplete ? this.countText
                    .getResources().getString(R.string.count_complete) : countTextStringCount1;
        }

        dirtyFlags1 = dirtyFlags & 0x5dL;
        if (dirtyFlags1 != 0L) {
            // From here on the shared boolean means enterable and not entered. It drives countText
            // visibility and, through marker 0x100000, prizeText visibility.
            preferencesIsEnterableItemValidParticipant = preferencesEnterable && !preferencesIsEntered;
            if (dirtyFlags1 != 0L) {
                dirtyFlags |= preferencesIsEnterableItemValidParticipant ? 0x100000L : 0x80000L;
            }
        }

        if ((dirtyFlags & 0x100000L) != 0L) {
            if ((dirtyFlags & 0x44L) != 0L) {
                if (entryVisible) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            entryHidden = !entryVisible;
        }

        // prizeText is visible only when all three hold: enterable, not entered, and entryVisible
        // false. Example: enterable true, entered false and entryVisible true give false.
        if ((dirtyFlags & 0x5dL) != 0L && preferencesIsEnterableItemValidParticipant) {
            prizeTextVisible = entryHidden;
        }

        // From here on, each view is written only under the mask of the inputs its value was
        // computed from, so an untouched view is never rewritten. rootLayout visibility follows
        // statusTextVisible, which is enterable or entered.
        if ((dirtyFlags & 0x59L) != 0L) {
            this.rootLayout.setVisibility(ViewBindingAdapter.toVisibility(statusTextVisible));
            TextViewBindingAdapter.setText(this.statusText, statusTextStringStatus);
            this.countText.setVisibility(ViewBindingAdapter.toVisibility(preferencesIsEnterableItemValidParticipant));
        }

        if ((dirtyFlags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.entryLabel, strGetResourcesGetStringEntryVisibleStringEnterOStringEnter1);
            this.timeText.setVisibility(ViewBindingAdapter.toVisibility(entryVisible));
        }

        // Only a full invalidation sets 0x40 on its own here, so timeText receives its fixed
        // prize_default text once per invalidateAll.
        if ((dirtyFlags & 0x40L) != 0L) {
            Resources timeTextResources = this.timeText.getResources();
            TextViewBindingAdapter.setText(this.timeText, timeTextResources.getString(R.string.prize_default));
        }

        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(this.prizeText, prizeTextEnterableIsEnteredImagePrizeEnterableImagePrizeDrawable);
        }

        // statusText visibility follows entered alone, while its text, set earlier, follows
        // enterable and entered together.
        if ((dirtyFlags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(this.prizeText, prizeTextStringPrize);
            this.statusText.setVisibility(ViewBindingAdapter.toVisibility(preferencesIsEntered));
            this.rightPanel.setGravity(rightPanelGravity);
        }

        if ((dirtyFlags & 0x5dL) != 0L) {
            this.prizeText.setVisibility(ViewBindingAdapter.toVisibility(prizeTextVisible));
        }

        if ((dirtyFlags & 0x63L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, strGetResourcesGetStringEntryVisibleStringEnterEntered);
        }

        // rightPanel visibility follows enterable. The gravity values for both panels come from
        // the branches computed above.
        if ((dirtyFlags & 0x49L) != 0L) {
            this.leftPanel.setGravity(leftPanelGravity);
            this.rightPanel.setVisibility(ViewBindingAdapter.toVisibility(preferencesEnterable));
        }

        if ((dirtyFlags & 0x55L) != 0L) {
            this.leftPanel.setVisibility(ViewBindingAdapter.toVisibility(leftPanelVisible));
        }

    }
}
