/*
 * Concrete subclass that the builder creates. The builder packs the product and first selection
 * into an arguments Bundle, and onCreate copies them back into the parent's fields before the
 * parent's onCreate runs. It also keeps the inflated root view so views can be looked up by id.
 * View-change notifications go through an OnViewChangedNotifier that is the active notifier only
 * while onCreate runs and that fires once the view has been set up.
 */
package com.prolificinteractive.user.attribute;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.pcf.core.models.PCFAttributeNode;

import java.util.HashMap;
import java.util.Map;

public final class AttributeDialogFragmentFactory extends AttributeDialogFragment implements org.androidannotations.api.view.HasViews {
    /**
     * Gathers view-change listeners registered while it is the active notifier during onCreate,
     * and notifies them in onViewCreated.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier for the length of onCreate and restores the previous
        // one afterwards, so registrations made during creation land here and any outer notifier
        // is left intact.
        org.androidannotations.api.view.OnViewChangedNotifier thisNoLonger = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        // Arguments are copied into the fields before super.onCreate, so the base class's own
        // creation already sees product and firstSelection.
        this.injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(thisNoLonger);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run or after onDestroyView has cleared the root.
        return this.rootView == null ? null : (T) this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Kept so that internalFindViewById(int) can look views up by id.
        this.rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view hierarchy be collected while the retained
        // fragment lives on.
        this.rootView = null;
    }

    private void injectArguments(Bundle savedInstanceState) {
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the parent has bound the lists and the view model, so listeners see the
        // fully set-up view.
        this.injectionHelper.notifyViewChanged(this);
    }

    public static AttributeDialogFragmentFactory.Builder builder() {
        return new Builder();
    }

    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder<AttributeDialogFragmentFactory.Builder, AttributeDialogFragment> {

        public AttributeDialogFragment build() {
            AttributeDialogFragment fragment = new AttributeDialogFragmentFactory();
            // args holds whatever the setters put in. Their keys must match the ones readArguments
            // looks for.
            fragment.setArguments(this.args);
            return fragment;
        }

        public AttributeDialogFragmentFactory.Builder setProduct(TorvolioProduct product) {
            this.args.putParcelable("product", product);
            return this;
        }

        public AttributeDialogFragmentFactory.Builder setCurrentFirstSelection(PCFAttributeNode currentFirstSelection) {
            this.args.putParcelable("currentFirstSelection", currentFirstSelection);
            return this;
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        // With no arguments, or a key missing, the field is left as it was, so a fragment made
        // without the builder keeps a null product and firstSelection.
        if (args == null)
            return;
        if (args.containsKey("product"))
            product = (TorvolioProduct) args.getParcelable("product");
        if (args.containsKey("currentFirstSelection"))
            firstSelection = (PCFAttributeNode) args.getParcelable("currentFirstSelection");
    }
}
