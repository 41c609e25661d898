/*
 * Abstract contract for a layout with a yes/no pair of radio buttons inside a radio group. It
 * holds the views as final fields and declares setters for a result form, a raffle model, a click
 * listener and the checked flag; only isChecked can be read here.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.result.PickUpForm;

public abstract class RadioChoiceBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton optionYes;
    @NonNull
    public final RadioButton optionNo;
    @NonNull
    public final RadioGroup optionGroup;
    protected PickUpForm result;
    protected NavigationViewModel raffle;
    protected View.OnClickListener clickListener;
    protected boolean isChecked;

    protected RadioChoiceBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 RadioButton optionYes,
                                 RadioButton optionNo,
                                 RadioGroup optionGroup) {
        super(bindingComponent, root, localFieldCount);
        this.optionYes = optionYes;
        this.optionNo = optionNo;
        this.optionGroup = optionGroup;
    }

    /**
     * Returns the stored flag as it stands, which is false until a concrete binding's setter
     * writes it.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setResult(PickUpForm result);

    public abstract void setIsChecked(boolean isChecked);

    public abstract void setRaffle(NavigationViewModel raffle);
}
