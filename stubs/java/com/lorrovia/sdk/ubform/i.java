/*
 * Stand-in for the feedback-form SDK's form callback, which no registry here serves (the SDK's own
 * entry points are missing from the tree). Written from the app's use: CartFragment implements it
 * and receives V_() when the form it asked for has closed.
 */
package com.lorrovia.sdk.ubform;

public interface i {

    void V_();
}
