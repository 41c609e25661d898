/*
 * Conjunction node of the rule tree: it is satisfied once every child rule has matched. Children
 * keep their matched flag across events through AbstractRule.evaluate, so each child may match on
 * a different event.
 */
package com.lorrovia.sdk.ubform.rule;

import com.lorrovia.sdk.ubform.eventengine.Event;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class AndRule extends AbstractRule implements Serializable {
    public static final Companion Companion = new Companion();

    public AndRule(@NotNull ArrayList<Rule> mChildRules, boolean match) {
        super(RuleType.AND, mChildRules, match);
    }

    public AndRule(@NotNull ArrayList<Rule> mChildRules) {
        this(mChildRules, false);
    }

    @Override
    public boolean isSatisfied(@NotNull Event event, @NotNull Map<String, String> activeStatuses) {
        // Children are evaluated in list order and the loop stops at the first unmatched child, so
        // later children are not evaluated for this event; an empty child list yields true.
        for (Rule childRule : getChildRules()) {
            if (!childRule.evaluate(event, activeStatuses) && !childRule.getMatched()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEquivalentTo(@NotNull Rule rule) {
        return (rule instanceof AndRule) && super.isEquivalentTo(rule);
    }


    public static final class Companion {
        private Companion() {}
    }
}
