/*
 * Binds a layout with an image, title, subtitle, caption, a clickable text and a button, under an
 * included toolbar. Dirty bits are 0x1 view model, 0x2 title, 0x8 subtitle, 0x20 caption, 0x40
 * button listener and 0x80 full invalidation. Each setter stores its value in an ImageTextBinding
 * field, sets its bit and requests a rebind. executeBindings updates only the views whose mask
 * overlaps the snapshot, and click listeners go through the binding component's ClickBinder.
 */
package com.torvolio.android.info.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.info.BR;

public class ControllerRopisInfoBinding extends com.torvolio.android.info.binding.ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Nine slots. The toolbar include lives inside the view in slot 1 and is stored in slot 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1,
                new String[]{"include_toolbar_binding"},
                new int[]{7},
                new int[]{com.torvolio.android.R.layout.include_toolbar_binding});
        viewsWithIds = new SparseIntArray();
        // The image view is found by resource id and lands in slot 8.
        viewsWithIds.put(com.torvolio.android.info.ResourceIds.Id.imageView, 8);
    }

    private final android.widget.Button buttonView;

    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    private final android.widget.TextView captionView;
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.TextView subtitleView;
    private final com.torvolio.android.databinding.layout.BaseAppBarBinding toolbarBinding;
    private final android.widget.TextView titleView;
    private long dirtyFlags = -1;

    public ControllerRopisInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }


    private ControllerRopisInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[8] is the image view and bindings[5] the clickable text view, both held as
        // public fields by the superclass.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[5]
        );
        // executeBindings calls mBindingComponent.getClickBinder(), so construction fails early
        // when no binding component was supplied, rather than failing at the first bind.
        ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.toolbarBinding = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[7];
        setContainedBinding(this.toolbarBinding);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.captionView = (android.widget.TextView) bindings[3];
        this.captionView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.buttonView = (android.widget.Button) bindings[6];
        this.buttonView.setTag(null);
        // The superclass's text view is also found by tag, so its tag is cleared like the others.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so a full invalidation refreshes
            // every view.
            dirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar include keeps this binding pending even when its own bits
        // are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.torvolio.android.databinding.model.NavigationViewModel viewModel) {
        // Slot 0 subscription: changes on the view model arrive in onFieldChange with localFieldId
        // 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCaption(java.lang.String caption) {
        this.caption = caption;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    @Override
    public void setButtonClickListener(android.view.View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.buttonClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.torvolio.android.databinding.model.NavigationViewModel ViewModel, int fieldId) {
        // Only a whole-object change dirties the toolbar; changes to single properties are ignored
        // here.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock lets setters that run during binding queue a fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        android.view.View.OnClickListener textClickListener = this.textClickListener;
        com.torvolio.android.databinding.model.NavigationViewModel viewModel = this.viewModel;
        java.lang.String caption = this.caption;
        android.view.View.OnClickListener buttonClickListener = this.buttonClickListener;
        // Trace: after setCaption alone the snapshot is 0x20. Only the 0xa0 test matches, so just
        // the caption text is set and the other views are left untouched.
        if ((dirtyFlags & 0x81L) != 0) {
            this.toolbarBinding.setModel(viewModel);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // 0xa0 is caption 0x20 or invalidate 0x80.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, caption);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // 0xc0 is button listener 0x40 or invalidate 0x80. A null listener is passed to the
        // ClickBinder as is.
        if ((dirtyFlags & 0xc0L) != 0) {

            mBindingComponent.getClickBinder().bindClick(this.buttonView, buttonClickListener);
        }
        // No method here sets bit 0x10, so textClickListener reaches the text view only when
        // invalidation sets 0x80.
        if ((dirtyFlags & 0x90L) != 0) {

            mBindingComponent.getClickBinder().bindClick(this.textView, textClickListener);
        }
        // The toolbar include runs after this binding's own views on every pass.
        executeBindingsOn(toolbarBinding);
    }
}
