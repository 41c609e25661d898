/*
 * Binds the landing activity layout: it maps 29 view slots, including a progress include and a
 * FAQ-items include. It drives their visibility, three texts and the FAQ list from sign-in,
 * sign-out, FAQ and progress flags, a list model and a click listener. Each setter stores its
 * value, ORs one dirty bit under the instance lock and requests a rebind, and a whole-object
 * change in the observed list model sets its bit through onFieldChange. executeBindings takes a
 * snapshot of the bits, clears them, derives combined flags, and updates only the view groups
 * whose masks intersect the snapshot before running both included bindings.
 */
package com.torvolio.android.nikeconnect.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.TextViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public class NikeLandingBinding extends AbstractNikeLandingBinding  {
  private static final IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;

  static {
    // 29 slots in all: the progress include lands in slot 21 under the root in slot 0, and the
    // FAQ-items include lands in slot 20 under the layout in slot 5.
    INCLUDES = new IncludedLayouts(29);
    INCLUDES.setIncludes(0, 
        new String[] {"include_progress"},
        new int[] {21},
        new int[] {com.torvolio.android.databinding.R.layout.include_progress});
    INCLUDES.setIncludes(5, 
        new String[] {"include_faq_items"},
        new int[] {20},
        new int[] {com.torvolio.android.nikeconnect.R.layout.include_faq_items});
    // The ids listed here take slots 22 to 28; slots 1 to 19 are filled by mapBindings without an
    // entry in this table.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.back_button, 22);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.content_layout, 23);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.left_icon, 24);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.right_icon, 25);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.subtitle_text, 26);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.step_four_text, 27);
    VIEW_IDS.put(com.torvolio.android.nikeconnect.R.id.step_one_text, 28);
  }

  // views
  private final ConstraintLayout rootLayout2;

  private final LinearLayout faqLayout;

  private final TextView step1Label;

  private final TextView step2Label;

  private final TextView step3Label;

  private final TextView step4Label;

  private final RecyclerView faqRecycler;

  private final TextView faqTitle;

  private final FlagBaseBinding progressBinding;

  /**
   * Bits: 0x1 viewModel, 0x2 faqItems, 0x4 showSignIn, 0x8 showSignOut, 0x10 showProgress, 0x20
   * showFaq, 0x40 clickListener and 0x80 full refresh, which is set by invalidateAll.
   */
  private long dirtyFlags = -1;

  public NikeLandingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, INCLUDES, VIEW_IDS));
  }

  private NikeLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves observer slots 0 and 1, which onFieldChange maps to the
    // view model and to faqItems.
    super(bindingComponent, root, 2
        , (ImageButton) bindings[22]
        , (ConstraintLayout) bindings[23]
        , (Button) bindings[2]
        , (Button) bindings[3]
        , (ImageView) bindings[24]
        , (ImageView) bindings[25]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (NikeDropDownBinding) bindings[20]
        , (TextView) bindings[16]
        , (TextView) bindings[26]
        , (TextView) bindings[28]
        , (TextView) bindings[1]
        , (TextView) bindings[17]
        , (TextView) bindings[27]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (Button) bindings[4]
        );
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.iconFaq.setTag(null);
    this.iconClose.setTag(null);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.progressBinding = (FlagBaseBinding) bindings[21];
    setContainedBinding(this.progressBinding);
    this.faqRecycler = (RecyclerView) bindings[10];
    this.faqRecycler.setTag(null);
    this.faqTitle = (TextView) bindings[11];
    this.faqTitle.setTag(null);
    this.faqLayout = (LinearLayout) bindings[5];
    this.faqLayout.setTag(null);
    this.step1Label = (TextView) bindings[6];
    this.step1Label.setTag(null);
    this.step2Label = (TextView) bindings[7];
    this.step2Label.setTag(null);
    this.step3Label = (TextView) bindings[8];
    this.step3Label.setTag(null);
    this.step4Label = (TextView) bindings[9];
    this.step4Label.setTag(null);
    // Registering faqItems as contained lets invalidateAll, hasPendingBindings and
    // executeBindingsOn reach it alongside the progress include.
    setContainedBinding(this.faqItems);
    this.titleText.setTag(null);
    this.stepTwoText.setTag(null);
    this.stepThreeText.setTag(null);
    this.linkText.setTag(null);
    this.footerText.setTag(null);
    this.footerTextTwo.setTag(null);
    this.helpText.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x80l;
    }
    // Each include keeps its own flags, so a full refresh here has to be forwarded to both.
    faqItems.invalidateAll();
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
    if (faqItems.hasPendingBindings()) {
      return true;
    }
    if (progressBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setShowSignIn(boolean showSignIn) {
    this.showSignIn = showSignIn;
    synchronized(this) {
      dirtyFlags |= 0x4l;
    }
    notifyPropertyChanged(com.torvolio.android.nikeconnect.BR.showSignIn);
    super.requestRebind();
  }

  @Override
  public void setViewModel(RecyclerViewModel viewModel) {
    // Registering under slot 0 makes later whole-object changes on this model come back through
    // onFieldChange with localFieldId 0.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(com.torvolio.android.nikeconnect.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setShowSignOut(boolean showSignOut) {
    this.showSignOut = showSignOut;
    synchronized(this) {
      dirtyFlags |= 0x8l;
    }
    notifyPropertyChanged(com.torvolio.android.nikeconnect.BR.showSignOut);
    super.requestRebind();
  }

  @Override
  public void setShowProgress(boolean showProgress) {
    this.showProgress = showProgress;
    synchronized(this) {
      dirtyFlags |= 0x10l;
    }
    notifyPropertyChanged(com.torvolio.android.nikeconnect.BR.showProgress);
    super.requestRebind();
  }

  @Override
  public void setShowFaq(boolean showFaq) {
    this.showFaq = showFaq;
    synchronized(this) {
      dirtyFlags |= 0x20l;
    }
    notifyPropertyChanged(com.torvolio.android.nikeconnect.BR.showFaq);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x40l;
    }
    notifyPropertyChanged(com.torvolio.android.nikeconnect.BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((RecyclerViewModel) object, fieldId);
      case 1 :
        return onChangeFaqItems((NikeDropDownBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object notification (BR._all) marks the model dirty; a notification for a single
   * property returns false and schedules nothing.
   */
  private boolean onChangeViewModel(RecyclerViewModel viewModel, int fieldId) {
    if (fieldId == com.torvolio.android.nikeconnect.BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFaqItems(NikeDropDownBinding faqItems, int fieldId) {
    if (fieldId == com.torvolio.android.nikeconnect.BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2l;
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
    boolean showSignIn = this.showSignIn;
    RecyclerViewModel viewModel = this.viewModel;
    boolean showSignOut = this.showSignOut;
    boolean showProgress = this.showProgress;
    boolean showFaq = this.showFaq;
    View.OnClickListener clickListener = this.clickListener;
    String step4LabelString = null;
    String titleTextString = null;
    String stepThreeTextString = null;
    // Mask 0x8c covers sign-in, sign-out and full refresh; the three texts depend only on sign-in,
    // so they are resolved under the inner 0x84 test.
    if ((dirtyFlags & 0x8cl) != 0) {
      if ((dirtyFlags & 0x84l) != 0) {
        if (showSignIn) {
            // Bits above 0x80 record which branch of each choice applied; they are set only on the
            // local copy, because the field was already cleared.
            dirtyFlags |= 0x2000l;
            dirtyFlags |= 0x8000l;
            dirtyFlags |= 0x20000l;
        }
        else {
            dirtyFlags |= 0x1000l;
            dirtyFlags |= 0x4000l;
            dirtyFlags |= 0x10000l;
        }
      }
      if ((dirtyFlags & 0x8cl) != 0) {
        if (showSignIn) {
            dirtyFlags |= 0x80000l;
        }
        else {
            dirtyFlags |= 0x40000l;
        }
      }
      if ((dirtyFlags & 0x84l) != 0) {
        // Each text takes its sign-in variant when showSignIn is true and the default string
        // otherwise, read through the target view's resources.
        titleTextString = titleText.getResources().getString(showSignIn
            ? com.torvolio.android.nikeconnect.R.string.landing_title_sign_in
            : com.torvolio.android.nikeconnect.R.string.landing_title);
        step4LabelString = step4Label.getResources().getString(showSignIn
            ? com.torvolio.android.nikeconnect.R.string.landing_step_four_sign_in
            : com.torvolio.android.nikeconnect.R.string.landing_step_four);
        stepThreeTextString = stepThreeText.getResources().getString(showSignIn
            ? com.torvolio.android.nikeconnect.R.string.landing_step_three_sign_in
            : com.torvolio.android.nikeconnect.R.string.landing_step_three);
      }
    }
    // Mask 0xa8 covers the full refresh, showFaq and showSignOut, which are the inputs of the
    // FAQ-area group.
    if ((dirtyFlags & 0xa8l) != 0) {
      if ((dirtyFlags & 0xa8l) != 0) {
        if (showSignOut) {
            dirtyFlags |= 0x800l;
        }
        else {
            dirtyFlags |= 0x400l;
        }
      }
      if ((dirtyFlags & 0xa8l) != 0) {
        if (showFaq) {
            dirtyFlags |= 0x200l;
        }
        else {
            dirtyFlags |= 0x100l;
        }
      }
    }
    // Bit 0x40000 records that showSignIn was false and 0x100 that showFaq was false; with the FAQ
    // group dirty, this records the sign-out branch again.
    if ((dirtyFlags & 0x40100l) != 0 && (dirtyFlags & 0xa8l) != 0) {
      if (showSignOut) {
          dirtyFlags |= 0x800l;
      }
      else {
          dirtyFlags |= 0x400l;
      }
    }
    boolean faqListVisible = false;
    long faqDirtyFlags = dirtyFlags & 0xa8l;
    boolean showFaqOrSignOut = false;
    if (faqDirtyFlags != 0) {
      // Equivalent to showFaq || showSignOut. For example, showFaq false with showSignOut true
      // gives true, so the FAQ icons, link, footers and help text show on the sign-out screen.
      showFaqOrSignOut = showFaq ? true : showSignOut;
    }
    long signInDirtyFlags = dirtyFlags & 0x8cl;
    boolean showSignInOrSignOut = false;
    if (signInDirtyFlags != 0) {
      // Equivalent to showSignIn || showSignOut, and drives the step three and four labels.
      showSignInOrSignOut = showSignIn ? true : showSignOut;
    }
    if (faqDirtyFlags != 0) {
      // Equivalent to showSignOut || showFaq, so the recycler follows the same rule as the FAQ
      // icons.
      faqListVisible = showSignOut ? true : showFaq;
    }
    // Mask 0xa0 is showFaq or a full refresh, so these five views follow showFaq alone and a
    // sign-out change leaves them untouched.
    if ((dirtyFlags & 0xa0l) != 0) {
      this.primaryButton.setVisibility(ViewBindingAdapter.toVisibility(showFaq));
      this.faqTitle.setVisibility(ViewBindingAdapter.toVisibility(showFaq));
      this.step1Label.setVisibility(ViewBindingAdapter.toVisibility(showFaq));
      this.step2Label.setVisibility(ViewBindingAdapter.toVisibility(showFaq));
      this.stepTwoText.setVisibility(ViewBindingAdapter.toVisibility(showFaq));
    }
    // Mask 0x88 makes the action button follow showSignOut alone.
    if ((dirtyFlags & 0x88l) != 0) {
      this.actionButton.setVisibility(ViewBindingAdapter.toVisibility(showSignOut));
    }
    if (faqDirtyFlags != 0) {
      this.iconFaq.setVisibility(ViewBindingAdapter.toVisibility(showFaqOrSignOut));
      this.iconClose.setVisibility(ViewBindingAdapter.toVisibility(showFaqOrSignOut));
      this.faqRecycler.setVisibility(ViewBindingAdapter.toVisibility(faqListVisible));
      this.faqItems.setVisible(showFaqOrSignOut);
      this.linkText.setVisibility(ViewBindingAdapter.toVisibility(showFaqOrSignOut));
      this.footerText.setVisibility(ViewBindingAdapter.toVisibility(showFaqOrSignOut));
      this.footerTextTwo.setVisibility(ViewBindingAdapter.toVisibility(showFaqOrSignOut));
      this.helpText.setVisibility(ViewBindingAdapter.toVisibility(showFaqOrSignOut));
    }
    // The progress include is toggled only on the showProgress bit (0x10) or a full refresh.
    if ((dirtyFlags & 0x90l) != 0) {
      this.progressBinding.setVisible(showProgress);
    }
    // After setViewModel alone the flags are 0x1, and among the value-setting blocks only this one
    // matches, so the list is reconfigured without touching any visibility.
    if ((dirtyFlags & 0x81l) != 0) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.faqRecycler, viewModel);
    }
    // Uses the 0x8c mask, so a sign-out change also updates these labels, not just a sign-in
    // change.
    if (signInDirtyFlags != 0) {
      this.step3Label.setVisibility(ViewBindingAdapter.toVisibility(showSignInOrSignOut));
      this.step4Label.setVisibility(ViewBindingAdapter.toVisibility(showSignInOrSignOut));
    }
    // The texts and the secondary button change only on showSignIn or a full refresh; the strings
    // computed under the same 0x84 test are non-null whenever this block runs.
    if ((dirtyFlags & 0x84l) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.step4Label, step4LabelString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepThreeText, stepThreeTextString);
      this.secondaryButton.setVisibility(ViewBindingAdapter.toVisibility(showSignIn));
    }
    // Mask 0xc0 passes the listener to the FAQ include on its own bit or a full refresh; the
    // include applies it during its own pass.
    if ((dirtyFlags & 0xc0l) != 0) {
      this.faqItems.setClickListener(clickListener);
    }
    // Both includes run after this pass has set their values, so they see the values from this
    // pass.
    executeBindingsOn(faqItems);
    executeBindingsOn(progressBinding);
  }
}
