/*
 * Empty interface for the outside dependencies that the CVV validation module receives.
 */
package com.torvolio.android.checkout.cvvvalidation.di;

public interface CvvValidationDependencies { }
