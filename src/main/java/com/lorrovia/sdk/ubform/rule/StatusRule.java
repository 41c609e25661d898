/*
 * Leaf rule that checks one attribute against the active-status map: it is satisfied when the
 * map's entry for the attribute name equals the attribute value. Once satisfied,
 * AbstractRule.evaluate keeps it matched until reset, even if the map later changes.
 */
package com.lorrovia.sdk.ubform.rule;

import com.lorrovia.sdk.ubform.eventengine.Event;
import com.lorrovia.sdk.ubform.status.Attribute;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StatusRule extends AbstractRule {
    /**
     * The attribute of the active status
     */
    private final Attribute attribute;

    public StatusRule(Attribute attribute) {
        super(RuleType.LEAF, new ArrayList<>(), false);

        this.attribute = attribute;
    }

    @NotNull
    public final Attribute getAttribute() {
        return attribute;
    }

    @Override
    public boolean isSatisfied(@NotNull Event event, @NotNull Map<String, String> activeStatuses) {
        // A missing key yields null, which matches only an attribute whose value is also null.
        String attributeValue = activeStatuses.get(this.attribute.getName());
        if (Intrinsics.areEqual(attributeValue, this.attribute.getValue())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isEquivalentTo(@NotNull Rule rule) {
        // Unlike the base equivalence, id, matched state and children are ignored, so two
        // StatusRules with the same name and value are equal through AbstractRule.equals.
        return rule instanceof StatusRule && Intrinsics.areEqual(this.attribute.getName(), ((StatusRule)rule).attribute.getName()) && Intrinsics.areEqual(this.attribute.getValue(), ((StatusRule)rule).attribute.getValue());
    }

    @Override
    public int hashCode() {
        // Built from the same attribute name and value that equivalence compares.
        return Objects.hash(this.attribute.getName(), this.attribute.getValue());
    }

    @Override
    public boolean matchesEvent(@NotNull Event event) {
        return false;
    }
}
