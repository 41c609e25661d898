/*
 * Immutable phone-verification payload that pairs a phone number with a code. Instances come from
 * the constructor, from Companion.create, or from the static create, which only delegates to
 * Companion, so each path yields an equivalent new object.
 */
package com.torvolio.android.api.entities.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VerifyPhoneRequest {
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  private final String phone;
  private final String code;

  public VerifyPhoneRequest(String phone, String code) {
    this.phone = phone;
    this.code = code;
  }

  public final String getPhone() {
    return this.phone;
  }

  public final String getCode() {
    return this.code;
  }

  public static final class Companion {
    private Companion() {
    }

    public final VerifyPhoneRequest create(String phone, String code) {
      return new VerifyPhoneRequest(phone, code);
    }

    /**
     * Marker overload through which the static Companion field is built.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final VerifyPhoneRequest create(String phone, String code) {
    return Companion.create(phone, code);
  }
}
