/*
 * Binds a list of up to four strings onto the card layout. Entry i is loaded into image i, and
 * cards two to four are shown only when the list is long enough to supply their entry. setItems
 * stores the list and sets a dirty bit. executeBindings later reads and clears the bits under this
 * object's lock, then writes the views. Bit 0x1 means the items changed and 0x2 means a full
 * rebind. The higher bits are set only inside executeBindings, to decide which entries may be
 * read.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

import java.util.List;

public class CardListBindingImpl extends CardListBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the guideline and first-card ids to slots 8 and 9 of the bindings array.
    // executeBindings never writes these two views; the constructor reads the other slots by
    // index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_list_guideline, 8);
    sViewsWithIds.put(R.id.card_list_card_one, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  public CardListBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
    // 10 is the length of the bindings array, covering slots 0 to 9 that the private constructor
    // casts.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing observable is registered; onFieldChange therefore always
    // returns false.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        );
    // Clears the tags on the views this binding writes; cardOne and the guideline, found by id,
    // are left as they are.
    this.cardTwo.setTag(null);
    this.cardThree.setTag(null);
    this.cardFour.setTag(null);
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.imageOne.setTag(null);
    this.imageTwo.setTag(null);
    this.imageThree.setTag(null);
    this.imageFour.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the views are written for an initially null list (image one
    // gets null and the size tests are false).
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes every 0x3 test in executeBindings, so a full rebind redoes all cards
        // and images even when the list did not change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItems(@Nullable List<String> items) {
    this.items = items;
    synchronized(this) {
      // OR rather than assign, so a pending full rebind (0x2) is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.items);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags in one locked step means a setItems call during this pass
      // sets bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<String> items = this.items;
    int itemsSize = 0;
    boolean itemsSizeGT1 = false;
    boolean itemsSizeGT2 = false;
    boolean itemsSizeGT3 = false;
    String imageOneItemsGet0 = null;
    String imageTwoItemsGet1 = null;
    String imageThreeItemsGet2 = null;
    String imageFourItemsGet3 = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null list leaves itemsSize at 0, so the three size tests below are all false and image
        // one receives null.
        if (items != null) {
            // read items.get(0)
            imageOneItemsGet0 = items.isEmpty() ? null : items.get(0);
            // read items.size()
            itemsSize = items.size();
        }

        // read items.size() > 1
        itemsSizeGT1 = (itemsSize) > (1);
        // read items.size() > 2
        itemsSizeGT2 = (itemsSize) > (2);
        // read items.size() > 3
        itemsSizeGT3 = (itemsSize) > (3);
        // the upper flag bits mark which further list entries may be read
        if((dirtyFlags & 0x3L) != 0) {
            // Example: with three items, size 3 adds 0x80 (read entry 2), then 0x4 (skip entry 3)
            // and 0x20 (read entry 1).
            if(itemsSizeGT2) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemsSizeGT3) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemsSizeGT1) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    // get(3) runs only when 0x8 was set, that is when the size read above was more than three, so
    // the index stays within that size.
    if ((dirtyFlags & 0x8L) != 0) {
        if (items != null) {
            // read items.get(3)
            imageFourItemsGet3 = items.get(3);
        }
    }
    if ((dirtyFlags & 0x80L) != 0) {
        if (items != null) {
            // read items.get(2)
            imageThreeItemsGet2 = items.get(2);
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
        if (items != null) {
            // read items.get(1)
            imageTwoItemsGet1 = items.get(1);
        }
    }

    // Re-applies the size tests, so an entry reaches the loader only when its card is shown;
    // otherwise the image gets null.
    if ((dirtyFlags & 0x3L) != 0) {
        // read items.size() > 3 ? items.get(3) : null
        imageFourItemsGet3 = itemsSizeGT3 ? imageFourItemsGet3 : null;
        // read items.size() > 1 ? items.get(1) : null
        imageTwoItemsGet1 = itemsSizeGT1 ? imageTwoItemsGet1 : null;
        // read items.size() > 2 ? items.get(2) : null
        imageThreeItemsGet2 = itemsSizeGT2 ? imageThreeItemsGet2 : null;
    }
    else {
        imageTwoItemsGet1 = null;
        imageThreeItemsGet2 = null;
        imageFourItemsGet3 = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Cards two to four follow the size tests through toVisibility. Card one is never changed
        // here, so it keeps the visibility the layout gives it.
        this.cardTwo.setVisibility(ViewBindingAdapter.toVisibility(itemsSizeGT1));
        this.cardThree.setVisibility(ViewBindingAdapter.toVisibility(itemsSizeGT2));
        this.cardFour.setVisibility(ViewBindingAdapter.toVisibility(itemsSizeGT3));
        // Each image gets the entry chosen above, or null for positions past the end of the list;
        // what null displays is left to loadGlideImage.
        ImageBindingAdapter.loadGlideImage(this.imageOne, imageOneItemsGet0);
        ImageBindingAdapter.loadGlideImage(this.imageTwo, imageTwoItemsGet1);
        ImageBindingAdapter.loadGlideImage(this.imageThree, imageThreeItemsGet2);
        ImageBindingAdapter.loadGlideImage(this.imageFour, imageFourItemsGet3);
    }
  }
}
