package com.lorrovia.sdk.ubform.rule;

import com.lorrovia.sdk.ubform.eventengine.Event;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.a.m;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Rules are stateful: evaluate records matches, and reset clears them for the whole branch.
 */
public interface Rule extends Serializable {
    /**
     * A unique identifier of the [Rule]
     */
    @NotNull
    String getId();
    /**
     * @return whether this rule has been matched or not
     */
    boolean getMatched();
    /**
     * The rule type.
     */
    RuleType getRuleType();
    /**
     * The child rules.
     */
    ArrayList<Rule> getChildRules();
    /**
     * Returns if the target has been reached or not.
     * This method is used for both Leaf and Node Rule Types.
     *
     * @param event the event that occurred for the rule to be triggered.
     * @param activeStatuses a map of the active statuses
     * @return whether the target has been reached or not.
     */
    boolean evaluate(@NotNull Event event, @NotNull Map<String, String> activeStatuses);
    /**
     * Resets the state of whole rule branch.
     */
    void reset();
    /**
     * Checks if the rule is equivalent to [Rule].
     * Equality is true if the two [Rule] are equal in content
     * @param rule will be checked for equivalence.
     * @return true if the two rules are equivalent, false otherwise.
     */
    boolean isEquivalentTo(@NotNull Rule rule);
    /**
     * Checks if the rule matches a given [Event].
     * @param event the event of interest.
     */
    boolean matchesEvent(@NotNull Event event);
    /**
     * @return a list of pairs of key/values representing the rule.
     */
    @NotNull
    List<Pair<String, Object>> toPairs();
    
    /**
     * Shared default behaviour used by AbstractRule.
     */
    public static final class RuleDefaults {
        private RuleDefaults() {
        }

        public static boolean areEquivalent(Rule $this, Rule rule) {
            // Equivalent only when id, matched flag, type and child list all agree. All four must
            // hold.
            return Intrinsics.areEqual($this.getId(), (Object)rule.getId()) && $this.getMatched() == rule.getMatched() && $this.getRuleType() == rule.getRuleType() && sameChildren($this, $this.getChildRules(), rule.getChildRules());
        }

        private static boolean sameChildren(Rule $this, ArrayList<Rule> $receiver, ArrayList<Rule> rules) {
            // List equality compares children pairwise and in order through their equals, which
            // recurses into isEquivalentTo, so child order matters.
            return Intrinsics.areEqual($receiver, rules);
        }

        @NotNull
        public static List<Pair<String, Object>> emptyPairs(Rule $this) {
            return m.a();
        }
    }
}
