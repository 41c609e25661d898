/*
 * Fills the injected fields of a ContentFragment, one static method per field: the view model, the
 * list, toolbar and message models, the adapter, the layout manager, the decoration provider and
 * the navigator. Each method writes its field directly, so those fields must stay reachable from
 * this package. Parameter names do not match the fields they fill, so go by each assignment.
 */
package com.torvolio.android.content;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.content.adapters.ContentListAdapter;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public final class ContentFragmentMembersInjector {
  public static void injectBindingFactory(ContentFragment instance, ContentViewModel bindingFactory) {
    instance.viewModel = bindingFactory;
  }

  public static void injectBindingHandler(ContentFragment instance,
      RecyclerViewModel bindingHandler) {
    instance.contentLists = bindingHandler;
  }

  public static void injectToolbarConfig(ContentFragment instance,
      CloseNavigationViewModel toolbarConfig) {
    instance.toolbarConfig = toolbarConfig;
  }

  public static void injectItemAdapter(ContentFragment instance,
      ContentListAdapter itemAdapter) {
    instance.contentListAdapter = itemAdapter;
  }

  public static void injectLayoutManager(ContentFragment instance,
      LinearLayoutManager layoutManager) {
    instance.linearLayoutManager = layoutManager;
  }

  /**
   * Stores a Provider rather than an instance, so the fragment obtains decorations when it needs
   * them instead of at injection time.
   */
  public static void injectItemDecoratorProvider(ContentFragment instance,
      javax.inject.Provider<SpacingDecoration> itemDecoratorProvider) {
    instance.itemDecoratorProvider = itemDecoratorProvider;
  }

  public static void injectBindingListener(ContentFragment instance,
      MessageViewModel bindingListener) {
    instance.snackBarConfig = bindingListener;
  }

  public static void injectLauncher(ContentFragment instance, ShopNavigator launcher) {
    instance.launcher = launcher;
  }
}
