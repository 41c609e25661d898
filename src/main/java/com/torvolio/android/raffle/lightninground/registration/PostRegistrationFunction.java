package com.torvolio.android.raffle.lightninground.registration;

import com.torvolio.android.api.entities.user.UserInfo;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Holds the registration inputs so the emitted UserInfo can be handed to postRegistration as its
 * last argument.
 */
public final class PostRegistrationFunction
    implements Function
{

    public final LightningRaffleRegistrationViewModel viewModel;
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final List arg4;
    public final String arg5;
    public final boolean arg6;
    public final boolean arg7;
    public final String arg8;
    public final String arg9;
    public final String arg10;
    public final String arg11;
    public final String arg12;
    public final String arg13;
    public final String arg14;
    public final String arg15;
    public final String arg16;
    public final String arg17;
    public final boolean arg18;

    /**
     * Argument order must match postRegistration; the list is kept by reference, not copied.
     */
    public PostRegistrationFunction(LightningRaffleRegistrationViewModel viewModel, String arg1, String arg2, String arg3, List arg4, String arg5, boolean arg6, boolean arg7, String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14, String arg15, String arg16, String arg17, boolean arg18) {
        this.viewModel = viewModel;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.arg12 = arg12;
        this.arg13 = arg13;
        this.arg14 = arg14;
        this.arg15 = arg15;
        this.arg16 = arg16;
        this.arg17 = arg17;
        this.arg18 = arg18;
    }

    @Override
    public final Object apply(final Object p) throws Exception {
        // If anything other than a UserInfo is emitted upstream, this cast fails with a
        // ClassCastException.
        return viewModel.postRegistration(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, ((UserInfo) p));
    }
}
