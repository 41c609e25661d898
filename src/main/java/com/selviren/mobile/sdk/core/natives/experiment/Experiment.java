package com.selviren.mobile.sdk.core.natives.experiment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A POJO representation of a SDK experiment.
 */
public final class Experiment {
    /**
     * The reference name of the experiment.
     */
    @SerializedName("reference")
    private final String reference;

    /**
     * The variate of the experiment.
     */
    @SerializedName("variate")
    private final String variate;

    /**
     * Initializes a new instance of {@link Experiment}.
     * @param reference the reference name of the experiment.
     * @param variate the variate of the experiment.
     */
    public Experiment(String reference, String variate) {
        this.reference = reference;
        this.variate = variate;
    }

    /**
     * Returns the reference name of the experiment.
     * @return reference name of the experiment.
     */
    public final String getReference() {
        return reference;
    }

    /**
     * Returns the variate of the experiment.
     * @return variate of the experiment.
     */
    public final String getVariate() {
        return variate;
    }

    /**
     * Copies the experiment, keeping the current value of each field whose bit is set in {@code mask}.
     */
    public static Experiment copy$default(Experiment experiment, String reference, String variate, int mask, Object marker) {
        // Bit 1 keeps the current reference and bit 2 keeps the current variate; marker is never
        // read. For example, copy$default(e, "x", null, 2, null) returns Experiment("x",
        // e.getVariate()), and mask 3 returns a copy equal to e.
        return experiment.copy((mask & 1) != 0 ? experiment.reference : reference,
                (mask & 2) != 0 ? experiment.variate : variate);
    }

    /**
     * Always builds a new instance, since both fields are final; the receiver is left unchanged.
     */
    public final Experiment copy(String reference, String variate) {
        return new Experiment(reference, variate);
    }

    public final String component1() {
        return reference;
    }

    public final String component2() {
        return variate;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once. Otherwise both fields must match, and two null
        // values count as equal, so Experiment(null, null) equals another Experiment(null, null).
        if (this != other) {
            if (other instanceof Experiment) {
                Experiment experiment = (Experiment) other;
                if (Intrinsics.areEqual(reference, experiment.reference)
                        && Intrinsics.areEqual(variate, experiment.variate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String localReference = reference;
        // A null field adds 0, so Experiment(null, null) hashes to 0. Since both fields are used,
        // as in equals, equal experiments always get equal hashes.
        int result = (localReference != null ? localReference.hashCode() : 0) * 31;
        String localVariate = variate;
        return result + (localVariate != null ? localVariate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Experiment(reference=" + reference + ", variate=" + variate + ")";
    }
}
