/*
 * Declares the bindable variables and the two public view handles for a settings screen: a content
 * LinearLayout and a SwitchCompat. The variables cover six click listeners, a visibility flag, a
 * checked flag and a checked-change listener. SettingsDetailBinding implements each abstract
 * setter by storing the value into the matching protected field, setting a dirty bit and
 * requesting a rebind. The values reach the views only when bindings execute.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    protected NavigationViewModel viewModel;
    protected MessageViewModel model;
    protected View.OnClickListener onFirstClick;
    protected View.OnClickListener onSecondClick;
    protected View.OnClickListener onThirdClick;
    protected View.OnClickListener onFourthClick;
    protected View.OnClickListener onFifthClick;
    protected View.OnClickListener onSixthClick;
    /**
     * Both flags are primitives and start false. In SettingsDetailBinding, visible drives the
     * visibility of contentLayout and a divider, and checked is passed to the progress include's
     * setVisible.
     */
    protected boolean visible;
    protected boolean checked;
    protected CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public final LinearLayout contentLayout;
    public final SwitchCompat switchView;

    /**
     * localFieldCount sets the observable slot count; SettingsDetailBinding passes 2, for model
     * and viewModel.
     */
    protected SettingsBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout contentLayout, SwitchCompat switchView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.switchView = switchView;
    }

    public abstract void setOnFirstClick(View.OnClickListener onFirstClick);

    public abstract void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

    public abstract void setModel(MessageViewModel model);

    public abstract void setVisible(boolean visible);

    public abstract void setViewModel(NavigationViewModel viewModel);

    public abstract void setOnSecondClick(View.OnClickListener onSecondClick);

    public abstract void setOnThirdClick(View.OnClickListener onThirdClick);

    public abstract void setOnFourthClick(View.OnClickListener onFourthClick);

    public abstract void setOnFifthClick(View.OnClickListener onFifthClick);

    public abstract void setOnSixthClick(View.OnClickListener onSixthClick);

    public abstract void setChecked(boolean checked);

}
