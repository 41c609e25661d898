package com.torvolio.android.navigation.account.customersupport;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.NavigationViewModelFactory;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.ActionBarBinding;
import com.torvolio.android.webview.WebViewActivity;

/**
 * The account tab's "Customer support" entry: the activity_customer_support screen over the tab,
 * its title in the toolbar, whose back arrow closes it, its two rows opening the help and contact
 * pages in the app's web view as the tab's other web rows do.
 */
public final class CustomerSupportView {

    private CustomerSupportView() {
    }

    public static void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar);
        ActionBarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_customer_support,
                null, false, new LifecycleComponent(((AppCompatActivity) activity).getLifecycle()));
        binding.setFirstClickListener(view -> WebViewActivity.start(activity,
                "https://www.retailer.example/help?sourcepath=consumerapp", activity.getString(R.string.customer_support_help)));
        binding.setSecondClickListener(view -> WebViewActivity.start(activity,
                "https://www.retailer.example/contact?sourcepath=consumerapp", activity.getString(R.string.customer_support_contact)));
        NavigationViewModel toolbar = NavigationViewModelFactory.newInstance();
        toolbar.builder().setTitle(activity.getString(R.string.customer_support)).setNavigationListener(view -> dialog.dismiss()).build();
        binding.setViewModel(toolbar);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
