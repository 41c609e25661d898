// Stand-in for the mParticle SDK's identity task, which no registry here serves: the identity calls
// of the stand-in complete at once, so a success listener runs as soon as it is added.
package com.mparticle.identity;

public class MParticleTask<T extends IdentityApiResult> {
    private final T result;

    MParticleTask(T result) {
        this.result = result;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public MParticleTask<T> addSuccessListener(TaskSuccessListener listener) {
        listener.onSuccess(result);
        return this;
    }
}
