/*
 * Abstract binding base for the personal-info settings screen. It holds the included text-fields
 * binding and the message TextView, plus the variables the screen binds: a click listener, message
 * and navigation models, the form state, and loading and saving flags. The subclass fills the
 * protected fields from its setters and pushes them into child bindings when it executes.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFormState;

public abstract class PersonalInfoBaseBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextFieldsBinding personalInfoBinding;
    public final TextView messageView;
    protected View.OnClickListener clickHandler;
    protected MessageViewModel item;
    protected NavigationViewModel personalItem;
    protected PersonalInfoFormState personalInfo;
    protected boolean loading;
    protected boolean saving;

    /**
     * Both view references arrive already resolved from the subclass's mapBindings array, and
     * being final they stay fixed for the binding's lifetime.
     */
    protected PersonalInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextFieldsBinding personalInfoBinding, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.personalInfoBinding = personalInfoBinding;
        this.messageView = messageView;
    }

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    public abstract void setItem(@Nullable MessageViewModel item);

    public abstract void setItemInfo(@Nullable NavigationViewModel itemInfo);

    public abstract void setPersonalInfo(@Nullable PersonalInfoFormState personalInfo);

    public abstract void setSaving(boolean saving);

    public abstract void setLoading(boolean loading);

}
