/*
 * Stand-in for androidx.security:security-crypto's MasterKey, which no registry here serves
 * (Google's repository only). Written from the app's calls: a builder that records the key scheme.
 */
package androidx.security.crypto;

import android.content.Context;

public final class MasterKey {

    public enum KeyScheme {
        AES256_GCM
    }

    private final KeyScheme keyScheme;

    MasterKey(KeyScheme keyScheme) {
        this.keyScheme = keyScheme;
    }

    public static final class Builder {
        private KeyScheme keyScheme;

        public Builder(Context context) {
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            this.keyScheme = keyScheme;
            return this;
        }

        public MasterKey build() {
            return new MasterKey(keyScheme);
        }
    }
}
