/*
 * Maps this module's data-binding layout resource ids to binding classes for the androidx data
 * binding runtime. A static table turns each layout id into a code from 1 to 9. getDataBinder
 * switches on that code and checks the root view's tag before it constructs a binding.
 * collectDependencies returns the mappers of other modules and of the base adapters library.
 */
package com.torvolio.android.auth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.auth.binding.AccountFormBindingImpl;
import com.torvolio.android.auth.binding.ActionButtonsBindingImpl;
import com.torvolio.android.auth.binding.AuthFormBinding;
import com.torvolio.android.auth.binding.ActivitySyncRewardsBindingImpl;
import com.torvolio.android.auth.binding.AuthOptionsBindingImpl;
import com.torvolio.android.auth.binding.AuthToolbarBinding;
import com.torvolio.android.auth.binding.DualClickBindingImpl;
import com.torvolio.android.auth.binding.LoginFormBindingImpl;
import com.torvolio.android.auth.binding.SignUpBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Keyed by layout resource id, with values 1 to 9. SparseIntArray.get returns 0 for an absent
     * key, so a code of 0 means the layout is not one of this module's.
     */
    private static final SparseIntArray layoutIdsByCode;
    
    static {
        (layoutIdsByCode = new SparseIntArray(9)).put(R.layout.activity_auth, 1);
        DataBinderMapperImpl.layoutIdsByCode.put(R.layout.activity_forgot_password, 2);
        DataBinderMapperImpl.layoutIdsByCode.put(R.layout.activity_login, 3);
        DataBinderMapperImpl.layoutIdsByCode.put(R.layout.activity_signup, 4);
        DataBinderMapperImpl.layoutIdsByCode.put(R.layout.activity_signup_sync, 5);
        DataBinderMapperImpl.layoutIdsByCode.put(R.layout.activity_sync_rewards, 6);
        DataBinderMapperImpl.layoutIdsByCode.put(R.layout.dialog_account_sync_rewards, 7);
        DataBinderMapperImpl.layoutIdsByCode.put(R.layout.dialog_sync_rewards_warning, 8);
        DataBinderMapperImpl.layoutIdsByCode.put(R.layout.include_toolbar_auth, 9);
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        final int code = DataBinderMapperImpl.layoutIdsByCode.get(layoutId);
        if (code <= 0) {
            return null;
        }
        // A binding layout's root carries the tag "layout/<name>_0". A null tag throws
        // RuntimeException. A tag naming any other layout throws IllegalArgumentException with the
        // received tag in the message.
        final Object tag = view.getTag();
        if (tag != null) {
            switch (code) {
                default: {
                    return null;
                }
                case 9: {
                    if ("layout/include_toolbar_auth_0".equals(tag)) {
                        return new AuthToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_toolbar_auth is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/dialog_sync_rewards_warning_0".equals(tag)) {
                        return new ActionButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sync_rewards_warning is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/dialog_account_sync_rewards_0".equals(tag)) {
                        return new DualClickBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_account_sync_rewards is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_sync_rewards_0".equals(tag)) {
                        return new ActivitySyncRewardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sync_rewards is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_signup_sync_0".equals(tag)) {
                        return new AuthFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_signup_sync is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_signup_0".equals(tag)) {
                        return new AccountFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new SignUpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_forgot_password_0".equals(tag)) {
                        return new LoginFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                }
                case 1: {
                    if ("layout/activity_auth_0".equals(tag)) {
                        return new AuthOptionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
                }
            }
        }
        else {
            throw new RuntimeException("view must have a tag");
        }
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, final View[] array, final int layoutId) {
        // Multi-root overload. It returns null when there are no views, the layout is not in the
        // table, or the first view has a tag. It throws only when a known layout's first view has
        // no tag, and it never constructs a binding.
        if (array == null || array.length == 0 || DataBinderMapperImpl.layoutIdsByCode.get(layoutId) <= 0 || array[0].getTag() != null) {
            component = null;
        }
        else {
            throw new RuntimeException("view must have a tag");
        }
        return (ViewDataBinding)component;
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the four mappers added, each covering layouts outside this module's
        // table.
        final ArrayList list = new ArrayList(4);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.torvolio.android.base.DataBinderMapperImpl());
        list.add(new com.torvolio.android.databinding.DataBinderMapperImpl());
        list.add(new com.torvolio.android.experian.DataBinderMapperImpl());
        return list;
    }
}
