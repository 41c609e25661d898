package androidx.databinding;

import com.torvolio.android.base.bindings.ClickBinder;

/**
 * The app's binding component, made by data binding from its one instance binding adapter: bindings whose
 * layouts bind clicks get the ClickBinder from it. Implemented by base.bindings.LifecycleComponent.
 */
public interface DataBindingComponent {
    ClickBinder getClickBinder();
}
