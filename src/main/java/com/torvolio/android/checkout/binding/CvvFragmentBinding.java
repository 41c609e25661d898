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

/**
 * Base type for the CVV screen binding. The public fields are the views resolved from the layout.
 * The protected fields hold the last value given to each setter.
 */
public abstract class CvvFragmentBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final TextInputEditText inputField;
    public final BaseAppBarBinding toolbarBinding;
    public final LinearLayout buttonLayout;
    protected boolean showLoading;
    protected NavigationViewModel navigationModel;
    protected FieldValidationViewModel viewModel;
    protected int totalCount;
    protected TorvolioPaymentObject paymentObject;
    protected View.OnClickListener clickListener;
    protected MessageViewModel messageModel;

    /**
     * localFieldCount is the number of observable slots the subclass may register and is passed
     * unchanged to ViewDataBinding.
     */
    protected CvvFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                 NestedScrollView scrollView, TextInputEditText inputField,
                                 BaseAppBarBinding toolbarBinding, LinearLayout buttonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.inputField = inputField;
        this.toolbarBinding = toolbarBinding;
        this.buttonLayout = buttonLayout;
    }

    /**
     * Each setter is expected to store its value in the matching protected field and schedule a
     * rebind.
     */
    public abstract void setShowLoading(boolean showLoading);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(FieldValidationViewModel viewModel);

    public abstract void setNavigationModel(NavigationViewModel navigationModel);

    public abstract void setPaymentObject(TorvolioPaymentObject paymentObject);

    public abstract void setTotalCount(int totalCount);

    public abstract void setMessageModel(MessageViewModel messageModel);
}
