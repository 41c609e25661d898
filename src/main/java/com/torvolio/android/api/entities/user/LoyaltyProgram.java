/*
 * Loyalty program values: VIP, MVP, or NONE.
 */
package com.torvolio.android.api.entities.user;

public enum LoyaltyProgram
{
  VIP,
  MVP,
  NONE
}
