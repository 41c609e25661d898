package com.torvolio.android.navigation.account.links;

import android.view.View;

/**
 * The click listeners of the About us screen's link rows (activity_about_us), one per row.
 */
public class WebLinks {
    public View.OnClickListener timeline;
    public View.OnClickListener blog;
    public View.OnClickListener giveAway;
    public View.OnClickListener forgotPassword;
    public View.OnClickListener raffle;
    public View.OnClickListener privacy;
    public View.OnClickListener allTerms;
    public View.OnClickListener caPrivacy;
    public View.OnClickListener caSupplyacts;
}
