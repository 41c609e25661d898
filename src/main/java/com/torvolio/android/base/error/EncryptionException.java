/*
 * Carries a numeric error code and turns it into localized text: toLocalizedMessage switches on
 * the code, reads the matching string resource from the given Context and null-checks it before
 * returning it.
 */
package com.torvolio.android.base.error;

import android.content.Context;

import com.torvolio.android.base.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends Throwable directly and passes nothing to super, so getMessage stays null and the code is
 * the only payload, read through toLocalizedMessage.
 */
public final class EncryptionException extends Throwable {
  /**
   * The recognized codes are 40001 to 40004 and 50001 to 50003; any other int, including 0 or a
   * negative value, is accepted here and falls to the default case.
   */
  private final int errorCode;

  public EncryptionException(int errorCode) {
    this.errorCode = errorCode;
  }

  /** Maps the error code to a user-facing message; unknown codes get the default message. */
  public final String toLocalizedMessage(Context context) {
    // Throws on a null context before any resource lookup.
    Intrinsics.checkNotNullParameter(context, "context");

    // Example: errorCode 40002 matches the second case and returns the
    // encryption_error_cc_no_short string, while 40005 matches nothing and returns
    // encryption_error_default.
    switch (errorCode) {
      case 40001:
        String string = context.getString(R.string.encryption_error_not_numeric);
        // Each case repeats this check, which throws if getString returned null, so the method
        // never hands back null.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…yption_error_not_numeric)");
        return string;
      case 40002:
        String string2 = context.getString(R.string.encryption_error_cc_no_short);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…yption_error_cc_no_short)");
        return string2;
      case 40003:
        String string3 = context.getString(R.string.encryption_error_cc_not_validated);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…n_error_cc_not_validated)");
        return string3;
      case 40004:
        String string4 = context.getString(R.string.encryption_error_checksum_failed);
        Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.stri…on_error_checksum_failed)");
        return string4;
      case 50001:
        String string5 = context.getString(R.string.encryption_error_cc_timed_out);
        Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.stri…ption_error_cc_timed_out)");
        return string5;
      case 50002:
        String string6 = context.getString(R.string.encryption_error_nonce_timed_out);
        Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.stri…on_error_nonce_timed_out)");
        return string6;
      case 50003:
        String string7 = context.getString(R.string.encryption_error_radial);
        Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.stri….encryption_error_radial)");
        return string7;
      default:
        String string8 = context.getString(R.string.encryption_error_default);
        Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.stri…encryption_error_default)");
        return string8;
    }
  }
}
