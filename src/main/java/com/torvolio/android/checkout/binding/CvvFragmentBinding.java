/*
 * Abstract data-binding class for a layout that has a scroll view, a card number field, an
 * included app bar binding and a container layout. The constructor keeps the four view references,
 * and subclasses implement the abstract setters, which store the bound variables and refresh the
 * views.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class CvvFragmentBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final TextInputEditText cardNumberEditText;
    public final BaseAppBarBinding toolbarBinding;
    public final LinearLayout containerLayout;
    /**
     * These variables are what the layout binds to. They are protected so that subclass setters
     * can store the values before asking for a rebind.
     */
    protected boolean editable;
    protected NavigationViewModel paymentViewModel;
    protected FieldValidationViewModel formState;
    protected int index;
    protected TorvolioPaymentObject paymentObject;
    protected View.OnClickListener clickHandler;
    protected MessageViewModel addressViewModel;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which uses it to size the slots for
     * observable registrations. The view arguments are then kept as public final fields.
     */
    protected CvvFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                 NestedScrollView scrollView, TextInputEditText cardNumberEditText,
                                 BaseAppBarBinding toolbarBinding, LinearLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.cardNumberEditText = cardNumberEditText;
        this.toolbarBinding = toolbarBinding;
        this.containerLayout = containerLayout;
    }

    public abstract void setEditable(boolean editable);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setFormState(FieldValidationViewModel formState);

    public abstract void setPaymentViewModel(NavigationViewModel paymentViewModel);

    public abstract void setPaymentObject(TorvolioPaymentObject paymentObject);

    public abstract void setPaymentIndex(int index);

    public abstract void setAddressViewModel(MessageViewModel addressViewModel);
}
