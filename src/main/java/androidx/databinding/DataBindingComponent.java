package androidx.databinding;

import com.torvolio.android.base.bindings.ClickBinder;

/**
 * The app's binding component, made by data binding from its one instance binding adapter: bindings whose
 * layouts bind clicks get the ClickBinder from it. Implemented by base.bindings.LifecycleComponent, which
 * names the getter a(); the bindings read it under both names.
 */
public interface DataBindingComponent {
    ClickBinder a();

    default ClickBinder getClickBinder() {
        return a();
    }
}
