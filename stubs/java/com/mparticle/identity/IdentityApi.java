// Stand-in for the mParticle SDK's identity API, which no registry here serves: it keeps the current
// user in memory. Login and modify make a user with the requested identities current (keeping the
// attributes on modify); logout makes a new anonymous user current.
package com.mparticle.identity;

public class IdentityApi {
    private MParticleUser currentUser = new MParticleUser(null, null);

    public MParticleUser getCurrentUser() {
        return currentUser;
    }

    public MParticleTask<IdentityApiResult> login(IdentityApiRequest request) {
        currentUser = new MParticleUser(request.customerId, request.email);
        return new MParticleTask<>(new IdentityApiResult(currentUser));
    }

    public MParticleTask<IdentityApiResult> logout(IdentityApiRequest request) {
        currentUser = new MParticleUser(null, null);
        return new MParticleTask<>(new IdentityApiResult(currentUser));
    }

    public MParticleTask<IdentityApiResult> modify(IdentityApiRequest request) {
        MParticleUser modified = new MParticleUser(request.customerId, request.email);
        modified.setUserAttributes(currentUser.getUserAttributes());
        currentUser = modified;
        return new MParticleTask<>(new IdentityApiResult(currentUser));
    }
}
