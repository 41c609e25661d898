/*
 * Stand-in for the OtpView widget's completion callback (com.mukesh:OtpView), which no registry
 * here serves.
 */
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
