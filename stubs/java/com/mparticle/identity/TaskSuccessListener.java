// Stand-in for the mParticle SDK's TaskSuccessListener, which no registry here serves: called with
// the result of a successful identity call.
package com.mparticle.identity;

public interface TaskSuccessListener {
    void onSuccess(IdentityApiResult result);
}
