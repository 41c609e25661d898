/*
 * Turns an Experiment's reference and variate into a payload named "setExperiment", exposed as a
 * two-entry string map. The factory's create accepts a null Experiment and then produces a payload
 * with both fields null instead of failing. Equality and hash code use reference and variate, so
 * payloads from experiments with the same pair are equal.
 */
package com.selviren.mobile.sdk.payload;

import java.util.Map;

import com.selviren.mobile.sdk.core.natives.experiment.Experiment;
import kotlin.a.ag;
import kotlin.f.b.l;
import kotlin.p;

@SuppressWarnings("unused")
public final class ExperimentPayload implements Payload {

    private final String reference;
    private final String variate;
    private final String payloadName;

    public ExperimentPayload(String reference, String variate) {
        this.reference = reference;
        this.variate = variate;
        this.payloadName = "setExperiment";
    }

    @Override
    public String getName() {
        return payloadName;
    }

    @Override
    public Map<String, String> getFields() {
        return ag.b(
                p.a("reference", reference),
                p.a("variate", variate)
        );
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof ExperimentPayload) {
                ExperimentPayload dataClass = (ExperimentPayload) other;
                if (l.a(reference, dataClass.reference)
                        && l.a(variate, dataClass.variate)) {
                    return true;
                }
            }
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so a payload built from a null Experiment hashes to 0.
        int result = (reference != null ? reference.hashCode() : 0) * 31;
        return result + (variate != null ? variate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ExperimentPayload(reference=" + reference + ", variate=" + variate + ")";
    }

    public static final ExperimentPayloadFactory factory = new ExperimentPayloadFactory();

    public static final class ExperimentPayloadFactory {

        private ExperimentPayloadFactory() {
        }

        public final ExperimentPayload create(Experiment experiment) {
            // Each getter is guarded on its own; for a non-null experiment, each of the two
            // getters is called once.
            return new ExperimentPayload(experiment != null ? experiment.getReference() : null,
                    experiment != null ? experiment.getVariate() : null);
        }


    }

}
