// Stand-in for the mParticle SDK's IdentityApiRequest, which no registry here serves: the customer
// id and email that a login, logout or modify call asks for.
package com.mparticle.identity;

public class IdentityApiRequest {
    final String customerId;
    final String email;

    private IdentityApiRequest(Builder builder) {
        customerId = builder.customerId;
        email = builder.email;
    }

    public static Builder withUser(MParticleUser user) {
        Builder builder = new Builder();
        if (user != null) {
            builder.customerId = user.getCustomerId();
            builder.email = user.getEmail();
        }
        return builder;
    }

    public static class Builder {
        private String customerId;
        private String email;

        public Builder customerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public IdentityApiRequest build() {
            return new IdentityApiRequest(this);
        }
    }
}
