package com.lorrovia.sdk.ubform.rule;

import com.lorrovia.sdk.ubform.eventengine.Event;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Base for nodes of a rule tree. The matched flag is sticky: once evaluate sets it, later calls
 * return true without re-checking until reset clears it.
 */
public abstract class AbstractRule implements Rule, Serializable {
    public static final Companion Companion = new Companion();

    /**
     * Identifier of the [Rule], generated when first created using [UUID]
     */
    private final String id;

    /**
     * Indicates the [RuleType] of the [Rule]
     */
    private final RuleType ruleType;

    /**
     * Indicates the Children [Rule] of this [Rule]
     */
    private final ArrayList<Rule> childRules;

    /**
     * Indicates whether or not a [Rule] has been matched
     */
    private boolean matched;

    /**
     * @param ruleType indicates the [RuleType] of the [Rule]
     * @param childRules all Children [Rule] of this [Rule]
     * @param matched indicates whether or not the rule has been matched
     */
    public AbstractRule(@NotNull RuleType ruleType, @NotNull ArrayList<Rule> childRules, boolean matched) {
        this.ruleType = ruleType;
        this.childRules = childRules;
        this.matched = matched;
        // Each instance gets a fresh random id. The default equivalence compares ids, so two
        // separately built rules with the same content are not equivalent under it.
        String randomUUID = UUID.randomUUID().toString();
        this.id = randomUUID;
    }

    /**
     * @param event the event to track
     * @param activeStatuses a map of the active statuses
     */
    public abstract boolean isSatisfied(@NotNull Event event, @NotNull Map<String, String> activeStatuses);

    @Override
    public RuleType getRuleType() {
        return ruleType;
    }

    @NotNull
    @Override
    public ArrayList<Rule> getChildRules() {
        return childRules;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    @Override
    public boolean getMatched() {
        return this.matched;
    }

    @NotNull
    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public boolean evaluate(@NotNull Event event, @NotNull Map<String, String> activeStatuses) {
        // Only unmatched rules are re-checked, so a matched rule keeps returning true.
        if (!this.getMatched()) {
            this.setMatched(this.isSatisfied(event, activeStatuses));
        }

        return this.getMatched();
    }

    @Override
    public boolean matchesEvent(@NotNull Event event) {
        // True if any child matches the event. A rule with no children reports false unless a
        // subclass overrides this.
        for (Rule childRule : this.getChildRules()) {
            if (childRule.matchesEvent(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void reset() {
        // Clears this rule and, recursively, every descendant, so the whole branch can match
        // again.
        this.setMatched(false);
        for (Rule childRule : this.getChildRules()) {
            childRule.reset();
        }

    }

    @Override
    public boolean isEquivalentTo(@NotNull Rule rule) {
        return Rule.RuleDefaults.areEquivalent(this, rule);
    }

    @NotNull
    @Override
    public List<Pair<String, Object>> toPairs() {

        return Rule.RuleDefaults.emptyPairs(this);
    }

    @Override
    public boolean equals(Object o) {
        // Equality delegates to isEquivalentTo, so each subclass's equivalence rules also decide
        // equals.
        if (!(o instanceof Rule)) {
            return false;
        } else {
            return this.isEquivalentTo((Rule)o);
        }
    }

    @Override
    public int hashCode() {
        // Built from the same fields the default equivalence compares: type, children, matched
        // flag and id.
        return 31 * (31 * (31 * this.getRuleType().hashCode() + this.getChildRules().hashCode()) + ((Boolean)this.getMatched()).hashCode()) + this.getId().hashCode();
    }

    public static final class Companion {
        private Companion() {}
    }
}
