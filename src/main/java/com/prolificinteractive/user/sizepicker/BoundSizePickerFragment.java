/*
 * Fragment subclass that the builder creates: it keeps its root view so views can be found by id,
 * and sends view-changed events through its own OnViewChangedNotifier. During onCreate its
 * notifier is made the current one, so anything that registers while the base onCreate runs
 * attaches to this fragment. After the base onViewCreated has set up the list, presenter tells its
 * listeners that this fragment's views are ready. The root view reference is held only between
 * onCreateView and onDestroyView.
 */
package com.prolificinteractive.user.sizepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class BoundSizePickerFragment extends SizePickerFragment implements HasViews {

  private final OnViewChangedNotifier presenter = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> componentMap = new HashMap<Class<?>, Object>();
  private View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swap in this fragment's notifier while it is being created, then restore the previous one
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(presenter);
    inject(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, because rootView is set only in
    // between.
    return rootView == null
        ? null
        : (T) rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the destroyed view hierarchy, so lookups return null until a new view is created.
    rootView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super.onViewCreated, so the model and list are already bound when listeners look
    // up views.
    presenter.notifyViewChanged(this);
  }

  private void inject(Bundle savedInstanceState) {
  }

  public static BoundSizePickerFragmentBuilder builder() {
    return new BoundSizePickerFragmentBuilder();
  }

  /**
   * build always creates a BoundSizePickerFragment that carries the builder's argument bundle,
   * though the return type is SizePickerFragment.
   */
  public static class BoundSizePickerFragmentBuilder extends FragmentBuilder<BoundSizePickerFragmentBuilder, SizePickerFragment>{

    public SizePickerFragment build(){
      BoundSizePickerFragment fragment = new BoundSizePickerFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }

}
