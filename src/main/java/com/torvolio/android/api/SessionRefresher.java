package com.torvolio.android.api;

import java.io.IOException;

/**
 * Implementations may perform network calls and therefore can throw IOException. The raw
 * retrofit2.Response type is returned untyped.
 */
public interface SessionRefresher {
  /**
   * Refresh the session.
   *
   * @param logout flag stored with the user's tokens
   * @return the response of the refresh
   * @throws IOException IOException
   */
  retrofit2.Response refreshSession(boolean logout) throws IOException;
}
