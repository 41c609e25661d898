// Stand-in for the mParticle SDK's IdentityApiResult, which no registry here serves: the user an
// identity call ended with.
package com.mparticle.identity;

public class IdentityApiResult {
    private final MParticleUser user;

    IdentityApiResult(MParticleUser user) {
        this.user = user;
    }

    public MParticleUser getUser() {
        return user;
    }
}
