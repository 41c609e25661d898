/*
 * Declares the two bindable variables and two view handles of a layout that pairs a progress bar
 * with a frame container. ProgressFrameBinding implements both setters and turns enabled into the
 * progress bar's visibility.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class ProgressFrameBaseBinding extends ViewDataBinding {

    protected NavigationViewModel viewModel;
    /**
     * Boxed Boolean, so it may be null; the implementation unboxes it with safeUnbox, which reads
     * null as false.
     */
    protected Boolean enabled;
    public final ProgressBar progressBar;
    public final FrameLayout container;

    protected ProgressFrameBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                       ProgressBar progressBar, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
    }

    public abstract void setViewModel(NavigationViewModel viewModel);

    public abstract void setEnabled(Boolean enabled);

}
