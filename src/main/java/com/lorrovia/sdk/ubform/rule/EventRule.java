package com.lorrovia.sdk.ubform.rule;

import com.lorrovia.sdk.ubform.eventengine.Event;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.a.m;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Leaf rule satisfied when an event with the same name arrives.
 */
public final class EventRule extends AbstractRule implements Serializable {
    public static final Companion Companion = new Companion();

    /**
     * The event to match.
     */
    private final Event event;

    public EventRule(Event event) {
        this(event, false);
    }

    /**
     * Constructs a rule from the given json object
     * @param json object describing the event with key 'name' of type String.
     * Throws a [JSONException] otherwise.
     */ 
    public EventRule(@NotNull JSONObject json) throws JSONException {
        // Only "name" is read, and a missing key raises JSONException.
        this(new Event(json.getString("name")));
    }
    
    /**
     * @param event the event of interest.
     * @param matched indicates whether or not the [Event] has been matched
     */ 
    public EventRule(Event event, boolean matched) {
        super(RuleType.LEAF, new ArrayList<>(), matched);
        this.event = event;
    }

    

    @Override
    public boolean isSatisfied(@NotNull Event event, @NotNull Map<String, String> activeStatuses) {
        // Only names are compared, so other event content does not affect the result.
        return Intrinsics.areEqual(this.event.getName(), event.getName());
    }

    @Override
    public boolean matchesEvent(@NotNull Event event) {
        return Intrinsics.areEqual(this.event.getName(), event.getName());
    }

    @Override
    public boolean isEquivalentTo(@NotNull Rule rule) {
        // Requires the default check plus equal events, so id and matched state must agree too.
        return rule instanceof EventRule && super.isEquivalentTo(rule) && Intrinsics.areEqual(event, ((EventRule)rule).event);
    }

    @NotNull
    @Override
    public List<Pair<String, Object>> toPairs() {
        // Built from the event name alone under the key "name". Id and matched state are left out.
        return m.a(TuplesKt.to("name", this.event.getName()));
    }

    public static final class Companion {
        private Companion() {}
    }
}
