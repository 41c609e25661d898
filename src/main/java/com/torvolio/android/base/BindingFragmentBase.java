/*
 * Declares no members of its own and passes its binding type B straight through to BaseActivity.
 */
package com.torvolio.android.base;

import androidx.databinding.ViewDataBinding;

public abstract class BindingFragmentBase<B extends ViewDataBinding> extends BaseActivity<B>{
}
