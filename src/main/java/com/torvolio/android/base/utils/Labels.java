/*
 * Holds shared constant arrays of three category names and four possessive gender prefixes.
 */
package com.torvolio.android.base.utils;

public abstract class Labels {
   public static final String[] categoryNames = new String[]{"Men's Clothing", "Women's Clothing", "Sneakers"};
   public static final String[] genderPrefixes = new String[]{"Men's", "Women's", "Boys'", "Girls'"};
}
