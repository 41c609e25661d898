/*
 * Leaf rule that applies a ValueMatcher to the value held in its TypedValue2 status. The event and
 * active-status map passed to evaluate play no part, and because matchesEvent returns false it
 * never makes a parent's matchesEvent true.
 */
package com.lorrovia.sdk.ubform.rule;

import com.lorrovia.sdk.ubform.eventengine.Event;
import com.lorrovia.sdk.ubform.status.TypedValue2;
import com.lorrovia.sdk.ubform.status.ValueMatcher;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MatcherRule extends AbstractRule {

    /**
     * The status to match.
     */
    private final TypedValue2 status;
    private final ValueMatcher matcher;

    public MatcherRule(TypedValue2 status, ValueMatcher matcher) {
        super(RuleType.LEAF, new ArrayList<>(), false);
        this.status = status;
        this.matcher = matcher;
    }

    public final TypedValue2 getStatus() {
        return status;
    }

    @Override
    public boolean isSatisfied(@NotNull Event event, @NotNull Map<String, String> activeStatuses) {
        return this.matcher.matches(this.status.getValue());
    }

    @Override
    public boolean isEquivalentTo(@NotNull Rule rule) {
        // Besides the type check and an equal status, super requires the same id, and every
        // instance gets a fresh random id in its constructor, so two separately built rules are
        // not equivalent.
        return rule instanceof MatcherRule && super.isEquivalentTo(rule) && Intrinsics.areEqual(status, ((MatcherRule)rule).status);
    }

    @Override
    public boolean matchesEvent(@NotNull Event event) {
        return false;
    }
}
