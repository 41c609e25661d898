/*
 * Phone-number formatting watcher that strips a leading "1" from long input before the platform
 * formatter runs.
 */
package com.torvolio.android.base.utils;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

public class UsPhoneNumberWatcher extends PhoneNumberFormattingTextWatcher {
   public UsPhoneNumberWatcher(String countryCode) {
      super(countryCode);
   }

   /**
    * The superclass's no-argument constructor formats for the default locale's country.
    */
   public UsPhoneNumberWatcher() {
   }

   @Override
   public synchronized void afterTextChanged(Editable editable) {
      // drop a leading country code "1" once the number is fully formatted
      if(editable.length() >= 14 && editable.charAt(0) == '1') {
         editable.replace(0, 1, "");
      }

      // Because the strip happens first, the base watcher formats the already shortened text.
      super.afterTextChanged(editable);
   }
}
