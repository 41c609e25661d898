/*
 * Default parent accessors for components: getParentComponent always returns null and
 * setParentComponent discards its argument. Any implementer that uses them acts as a root
 * component.
 */
package com.selviren.mobile.sdk.component.base;

/**
 * [Component] with default parent accessors.
 */
public interface ParentAwareComponent extends Component {

    final class ParentAwareComponentDefaults {
        public static Component getParentComponent(ParentAwareComponent parentAwareComponent) {
            return null;
        }

        public static void setParentComponent(ParentAwareComponent parentAwareComponent, Component parentComponent) {
        }
    }
}
