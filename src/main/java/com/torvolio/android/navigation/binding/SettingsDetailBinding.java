/*
 * Binds a settings screen: a coordinator root, six label TextViews, a divider, a content layout, a
 * switch, and included toolbar and progress bindings. Eleven setters each store a value, OR one
 * dirty bit and request a rebind. executeBindings snapshots the bits and applies only what
 * changed: the visibility of content and divider, the view model into the toolbar, and a snackbar
 * for the message model. It also sets the progress include's visibility, one click listener per
 * label through the component's ClickBinder, and the switch's checked-change listener. Only the
 * message model and the view model are observed, in slots 0 and 1.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.navigation.BindingIds;

public class SettingsDetailBinding extends SettingsBaseBinding {
    /**
     * Twelve slots: root 0, labels 1 to 4, divider 5, content layout 6, switch 7, labels 8 and 9,
     * and the toolbar and progress includes at 10 and 11.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_binding", "include_progress"},
                new int[]{10, 11}, new int[]{com.torvolio.android.navigation.R.layout.include_toolbar_binding, com.torvolio.android.navigation.R.layout.include_progress});
        VIEW_IDS = null;
    }

    private final BaseAppBarBinding toolbarBinding;
    private final CoordinatorLayout rootLayout;
    private final FlagBaseBinding progressBinding;
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final TextView thirdLabel;
    private final TextView fourthLabel;
    private final View divider;
    private final TextView fifthLabel;
    private final TextView sixthLabel;
    /**
     * Bits: model 0x1, viewModel 0x2, onThirdClick 0x4, visible 0x8, onFirstClick 0x10,
     * onSixthClick 0x20, onFourthClick 0x40, onSecondClick 0x80, onFifthClick 0x100,
     * checkedChangeListener 0x200, checked 0x400, and 0x800 for a full rebind. It starts with all
     * bits set until the constructor's invalidateAll replaces them with 0x800.
     */
    private long dirtyFlags = -1L;

    public SettingsDetailBinding(DataBindingComponent pBindingComponent, View root) {
        this(pBindingComponent, root, mapBindings(pBindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private SettingsDetailBinding(DataBindingComponent pBindingComponent, View root, Object[] bindings) {
        super(pBindingComponent, root, 2,
                (LinearLayout) bindings[6],
                (SwitchCompat) bindings[7]);
        // executeBindings calls getClickBinder() on the binding component for every label, so the
        // component's presence is checked when the binding is built.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        // contentLayout was already assigned by the superclass constructor, so its tag can be
        // cleared before this class's own view fields are set.
        this.contentLayout.setTag(null);
        this.toolbarBinding = (BaseAppBarBinding) bindings[10];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBinding = (FlagBaseBinding) bindings[11];
        setContainedBinding(this.progressBinding);
        this.firstLabel = (TextView) bindings[1];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[2];
        this.secondLabel.setTag(null);
        this.thirdLabel = (TextView) bindings[3];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (TextView) bindings[4];
        this.fourthLabel.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.fifthLabel = (TextView) bindings[8];
        this.fifthLabel.setTag(null);
        this.sixthLabel = (TextView) bindings[9];
        this.sixthLabel.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x800 rather than OR-ing it; that bit is in every mask of executeBindings,
            // so the next pass rebinds every target.
            dirtyFlags = 0x800L;
        }
        // The included bindings keep their own dirty state, so each one is invalidated separately.
        toolbarBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnThirdClick(View.OnClickListener OnThirdClick) {
        this.onThirdClick = OnThirdClick;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.onThirdClick);
        super.requestRebind();
    }

    @Override
    public void setModel(MessageViewModel Model) {
        // Slot 0 moves the observer to this model, so its whole-object change notifications reach
        // onModelChanged.
        this.updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.visible);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NavigationViewModel ViewModel) {
        this.updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOnFirstClick(View.OnClickListener OnFirstClick) {
        this.onFirstClick = OnFirstClick;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.onFirstClick);
        super.requestRebind();
    }

    @Override
    public void setOnSixthClick(View.OnClickListener OnSixthClick) {
        this.onSixthClick = OnSixthClick;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.onSixthClick);
        super.requestRebind();
    }

    @Override
    public void setOnFourthClick(View.OnClickListener OnFourthClick) {
        this.onFourthClick = OnFourthClick;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.onFourthClick);
        super.requestRebind();
    }

    @Override
    public void setOnSecondClick(View.OnClickListener OnSecondClick) {
        this.onSecondClick = OnSecondClick;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.onSecondClick);
        super.requestRebind();
    }

    @Override
    public void setOnFifthClick(View.OnClickListener OnFifthClick) {
        this.onFifthClick = OnFifthClick;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.onFifthClick);
        super.requestRebind();
    }

    @Override
    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener CheckedChangeListener) {
        this.checkedChangeListener = CheckedChangeListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.checkedChangeListener);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.checked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((MessageViewModel) object, fieldId);
            case 1:
                return onViewModelChanged((NavigationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(MessageViewModel Model, int fieldId) {
        // Here and in onViewModelChanged, only BindingIds._all marks a model dirty. A
        // single-property change returns false and triggers no rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(NavigationViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter running mid-pass raises bits for the
            // next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxModelVisibility = 0;
        android.view.View.OnClickListener onThirdClick = this.onThirdClick;
        MessageViewModel model = this.model;
        boolean visible = this.visible;
        NavigationViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener onFirstClick = this.onFirstClick;
        android.view.View.OnClickListener onSixthClick = this.onSixthClick;
        android.view.View.OnClickListener onFourthClick = this.onFourthClick;
        android.view.View.OnClickListener onSecondClick = this.onSecondClick;
        android.view.View.OnClickListener onFifthClick = this.onFifthClick;
        CompoundButton.OnCheckedChangeListener checkedChangeListener = this.checkedChangeListener;
        boolean checked = this.checked;

        // 0x808 is the visible bit 0x8 plus 0x800. Example: setVisible(false) alone leaves 0x8 in
        // the snapshot, so the computed visibility is View.GONE and the next block hides both
        // contentLayout and the divider.
        if ((dirtyFlags & 0x808L) != 0) {
            if ((dirtyFlags & 0x808L) != 0) {
                dirtyFlags |= visible ? 0x2000L : 0x1000L;
            }
            // visible ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxModelVisibility = ((visible)) ? 0x0000 : android.view.View.GONE;
        }

        // Uses the same 0x808 mask as the block above, so whenever it applies a value, that value
        // was computed there; the initial 0 never reaches a view by itself.
        if ((dirtyFlags & 0x808) != 0) {
            contentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelVisibility);
            divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelVisibility);
        }
        if ((dirtyFlags & 0x802) != 0) {
            this.toolbarBinding.setModel(viewModel);
        }
        // Because 0x800 is in the mask, a full rebind calls showSnackbar again with the current
        // model even when the model did not change.
        if ((dirtyFlags & 0x801) != 0) {
            // read com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(rootLayout, model)
            ViewBindingAdapter.showSnackbar(this.rootLayout, model);
        }
        // 0xc00 is the checked bit 0x400 plus 0x800.
        if ((dirtyFlags & 0xc00) != 0) {
            this.progressBinding.setVisible(checked);
        }
        // Each label is rebound only when its listener's bit or the full-rebind bit is set. For
        // example, 0x880 is onSecondClick's 0x80 plus 0x800.
        if ((dirtyFlags & 0x880) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.firstLabel, onSecondClick);
        }
        if ((dirtyFlags & 0x804) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.secondLabel, onThirdClick);
        }
        if ((dirtyFlags & 0x840) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.thirdLabel, onFourthClick);
        }
        if ((dirtyFlags & 0x900) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.fourthLabel, onFifthClick);
        }
        if ((dirtyFlags & 0x810) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.fifthLabel, onFirstClick);
        }
        if ((dirtyFlags & 0x820) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.sixthLabel, onSixthClick);
        }
        // 0xa00 is the listener bit 0x200 plus 0x800. The null inverse listener means the switch
        // gets only the given checked-change listener, with no two-way binding of its checked
        // state.
        if ((dirtyFlags & 0xa00) != 0) {
            // read androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(switchView, checkedChangeListener, null)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, checkedChangeListener,
                    (androidx.databinding.InverseBindingListener) null);
        }
        // The includes apply their own pending values last, after this pass has handed them the
        // view model and the progress flag.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.progressBinding);
    }

}
