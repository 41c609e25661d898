/*
 * Declares the binding contract for a rules screen, with one public text view and protected slots
 * for a Rules value and a navigation model that are set through two abstract setters.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.Rules;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class RaffleRulesBinding extends ViewDataBinding {

    // views
    public final TextView rulesText;
    // variables
    protected NavigationViewModel rulesHandler;
    protected Rules rules;

    protected RaffleRulesBinding(Object bindingComponent, View root, int localFieldCount
            , TextView rulesText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rulesText = rulesText;
    }

    public abstract void setRules(Rules rules);

    public abstract void setRulesHandler(NavigationViewModel rulesHandler);

}
