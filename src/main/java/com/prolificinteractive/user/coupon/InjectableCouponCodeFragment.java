/*
 * Subclass that fills in the fragment's cartId argument and its codeInput view reference. During
 * onCreate it swaps in its own view-change notifier, registers itself, reads the arguments and
 * injects dependencies, then restores the previous notifier. After the view is created, the
 * notifier calls onViewChanged, which finds the code input in the stored content view.
 * onDestroyView clears both references, and the Builder puts the cart id into the argument bundle.
 */
package com.prolificinteractive.user.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prolificinteractive.user.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the code input view and the cart id argument of {@link CouponCodeFragment}.
 */
public final class InjectableCouponCodeFragment extends CouponCodeFragment implements HasViews, OnViewChangedListener {
	private View contentView;
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> injectedBeans = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static notifier is replaced only around init, so the registration goes to this
		// instance's notifier. Restoring it afterwards leaves any previous notifier in place.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		// init runs before super.onCreate, so cartId and the injected fields are set before the
		// base class's creation logic runs.
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		View contentView = this.contentView;
		// Returns null before onCreateView and after onDestroyView, when no content view is held.
		return contentView == null ? null : contentView.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return contentView = super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the view references lets the destroyed view hierarchy be released while the
		// fragment itself lives on.
		contentView = null;
		codeInput = null;
	}

	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		injectArguments();
		setupDependencies();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// codeInput is bound only after CouponCodeFragment.onViewCreated has returned, so that
		// method must not read it directly. The keyboard call that uses it is delayed 500 ms and
		// runs later.
		onViewChangedNotifier.notifyViewChanged((HasViews) this);
	}

	public static InjectableCouponCodeFragment.Builder builder() {
		return new InjectableCouponCodeFragment.Builder();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		codeInput = (EditText) hasViews.internalFindViewById(R.id.code_input);
	}

	private void injectArguments() {
		Bundle arguments = getArguments();
		// If the bundle or the key is missing, cartId is left unchanged, which is null on a new
		// instance.
		if (arguments != null && arguments.containsKey("cartId")) {
			cartId = arguments.getString("cartId");
		}
	}

	public static class Builder extends FragmentBuilder<InjectableCouponCodeFragment.Builder, CouponCodeFragment> {
		@Override
		public CouponCodeFragment build() {
			InjectableCouponCodeFragment fragment = new InjectableCouponCodeFragment();
			fragment.setArguments(args);
			return fragment;
		}

		public InjectableCouponCodeFragment.Builder withCartId(String cartId) {
			args.putString("cartId", cartId);
			return this;
		}
	}

}
