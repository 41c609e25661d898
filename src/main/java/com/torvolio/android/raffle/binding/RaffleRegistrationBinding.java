/*
 * Declares the binding contract for a raffle registration layout. It exposes two included bindings
 * and a scroll view as public views, and protected slots for a phone validator, recycler, message
 * and navigation models, a registration status, flags and click listeners. Values go in only
 * through the abstract setters, which a subclass implements. isNavigable is the single concrete
 * accessor and simply reads the navigable slot.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.registration.RegistrationStatus;
import com.prolificinteractive.user.form.FormValidator;

public abstract class RaffleRegistrationBinding extends ViewDataBinding {

    // views
    public final InputFieldBinding toolbarBinding;
    public final NestedScrollView scrollView;
    /**
     * progressBinding is a nested binding typed BaseSwitchRowBinding, not a plain View.
     */
    public final BaseSwitchRowBinding progressBinding;
    // variables
    protected FormValidator userHandler;
    protected RecyclerViewModel registrationHandler;
    protected MessageViewModel checkoutHandler;
    protected NavigationViewModel rulesHandler;
    protected RegistrationStatus viewModel;
    protected String title;
    protected boolean enabled;
    protected android.view.View.OnClickListener backClickHandler;
    protected android.view.View.OnClickListener submitClickHandler;
    protected android.view.View.OnClickListener confirmClickHandler;
    protected boolean navigable;

    /**
     * Only three views are passed in, and localFieldCount must match the number of observable
     * variables the subclass registers.
     */
    protected RaffleRegistrationBinding(Object bindingComponent, View root, int localFieldCount
            , InputFieldBinding toolbarBinding
            , NestedScrollView scrollView
            , BaseSwitchRowBinding progressBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.scrollView = scrollView;
        this.progressBinding = progressBinding;
    }

    /**
     * Setter names differ from slot names (setOnRulesClick takes backClickHandler, setType takes
     * title), and the slot each one fills is chosen by the subclass.
     */
    public abstract void setOnRulesClick(android.view.View.OnClickListener backClickHandler);

    public abstract void setRecycler(RecyclerViewModel registrationHandler);

    public abstract void setMessage(MessageViewModel checkoutHandler);

    public abstract void setNavigation(NavigationViewModel rulesHandler);

    public abstract void setStatus(RegistrationStatus viewModel);

    public abstract void setPhoneValidator(FormValidator userHandler);

    /**
     * Nothing here writes navigable, so it stays false until a subclass assigns it.
     */
    public boolean isNavigable() {
        return navigable;
    }

    public abstract void setType(String title);

    public abstract void setLoading(boolean enabled);

    public abstract void setOnSubmitClick(android.view.View.OnClickListener submitClickHandler);

    public abstract void setNavigable(boolean navigable);

    public abstract void setOnToggleClick(android.view.View.OnClickListener confirmClickHandler);

}
