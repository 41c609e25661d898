/*
 * Dagger factory for RegistrationStatus: get, getStatus and newStatus all end in the constructor,
 * so every call returns a new, unshared flag that starts unchecked.
 */
package com.torvolio.android.raffle.registration;

import dagger.internal.Factory;

public final class RegistrationStatusFactory implements Factory<RegistrationStatus> {
  @Override
  public RegistrationStatus get() {
    return getStatus();
  }

  public RegistrationStatus getStatus() {
    return newStatus();
  }

  public static RegistrationStatus newStatus() {
    return new RegistrationStatus();
  }
}
