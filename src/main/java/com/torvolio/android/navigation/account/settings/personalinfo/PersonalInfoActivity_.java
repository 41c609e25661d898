package com.torvolio.android.navigation.account.settings.personalinfo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.navigation.R;

import java.util.HashMap;
import java.util.Map;

import org.a.a.a.f_2;

public final class PersonalInfoActivity_ extends PersonalInfoBaseActivity implements org.a.a.b.a_2, org.a.a.b.b_2 {

    private final org.a.a.b.c_2 injectionHelper = new org.a.a.b.c_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.a.b.c_2 previous = org.a.a.b.c_2.a(this.injectionHelper);
        // Dependencies are set up before super.onCreate, because the base onCreate reads injected
        // fields such as viewModelFactory and formBinding.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the helper that was active before this onCreate, so the swap lasts only for
        // this activity's setup.
        org.a.a.b.c_2.a(previous);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    private void initInjection(Bundle savedInstanceState) {
        org.a.a.b.c_2.a((org.a.a.b.b_2) this);
        this.setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is set, so a(int) can find the header title view. Each
        // setContentView overload does the same.
        this.injectionHelper.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injectionHelper.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injectionHelper.a((org.a.a.b.a_2) this);
    }

    public static PersonalInfoActivity_.IntentBuilder createBuilder(Context context)
    {
        return new PersonalInfoActivity_.IntentBuilder(context);
    }

    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        // titleView stays null until a content view has been set. It is then filled from the
        // inflated layout.
        titleView = hasViews.a(R.id.personal_info_header_title);
    }

    public static class IntentBuilder extends org.a.a.a.a_2<PersonalInfoActivity_.IntentBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, PersonalInfoActivity_.class);
        }

        @Override
        public f_2 a(int requestCode) {
            // Launch order is support fragment, then platform fragment, then the context. Only an
            // Activity context can get a result; any other context just starts the screen and
            // drops requestCode.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else if (fragment!= null) {
                fragment.startActivityForResult(c, requestCode, a);
            } else {
                if (b instanceof Activity) {
                    androidx.core.app.a_2.a(((Activity) b), c, requestCode, a);
                } else {
                    b.startActivity(c, a);
                }
            }
            return new f_2(b);
        }

    }

}
