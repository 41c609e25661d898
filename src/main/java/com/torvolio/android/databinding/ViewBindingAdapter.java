/*
 * Holds view helpers: a top margin setter, a snackbar builder and a boolean-to-visibility mapper.
 * The snackbar builder fills a custom inflated layout when a LayoutInflater is available and
 * otherwise styles the stock snackbar from a style resource.
 */
package com.torvolio.android.databinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.torvolio.android.databinding.model.MessageViewModel;

public final class ViewBindingAdapter {

  /**
   * <p>
   * Applies a top margin in the dimensions of pixels
   * </p>
   * @param view
   *   the {@code View} to set the margin on
   * @param pixels
   *   the size of the margin in pixels
   */
  public static void setTopMarginPx(View view, float pixels) {
    // The cast requires the parent to supply MarginLayoutParams, otherwise it throws
    // ClassCastException. The other three margins are kept and the new top is rounded, so 12.5f
    // becomes 13.
    ViewGroup.MarginLayoutParams params =
        (ViewGroup.MarginLayoutParams)view.getLayoutParams();
    params.setMargins(params.leftMargin, Math.round(pixels),
        params.rightMargin, params.bottomMargin);
    view.setLayoutParams(params);
  }

  /**
   * <p>
   * Shows a snackbar with a call to action and a message
   * </p>
   * @param view
   *   the {@code View} to use as a base
   * @param viewModel
   *   the bindable data for the snack bar
   */
  public static void showSnackbar(View view,
      MessageViewModel viewModel) {

    // With no model or no message nothing is shown, so a message is required while title and
    // action are optional.
    if(viewModel == null
        || viewModel.message.get() == null) {
      return;
    }

    LayoutInflater inflater = (LayoutInflater)view.getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if(inflater != null) {
      // The built-in text stays empty because the inflated layout, added at index 0 below, carries
      // the title, message and link.
      Snackbar snackbar = Snackbar.make(view, "",
          viewModel.duration.get());
      ViewGroup bottomSheetDialog =
          (ViewGroup)inflater.inflate(R.layout.snackbar_message,
              null);

      TextView title = (TextView)bottomSheetDialog.findViewById(R.id.title);

      if(viewModel.title.get() != null && !viewModel.title.get().isEmpty()) {
        title.setText(viewModel.title.get());
        title.setVisibility(View.VISIBLE);
      } else {
        title.setVisibility(View.GONE);
      }

      TextView message =
          (TextView)bottomSheetDialog.findViewById(R.id.message);
      message.setText(viewModel.message.get());
      final TextView linkTv =
          (TextView)bottomSheetDialog.findViewById(R.id.link_tv);

      // The link is wired only when both listener and text are set; otherwise it is hidden so no
      // bare clickable text remains.
      if(viewModel.actionListener.get() != null && viewModel.actionText.get() != null) {
        linkTv.setOnClickListener(viewModel.actionListener.get());
        linkTv.setText(viewModel.actionText.get());
      } else {
        linkTv.setVisibility(View.GONE);
      }

      snackbar.getView()
          .setBackgroundColor(
              view.getContext().getResources().getColor(R.color.snackbar_background));

      Snackbar.SnackbarLayout snackbarLayout =
          (Snackbar.SnackbarLayout)snackbar.getView();

      ViewGroup.LayoutParams params = snackbarLayout.getLayoutParams();

      // Full width with wrapping height lets the custom layout grow with a multi-line message.
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      snackbarLayout.setLayoutParams(params);
      snackbarLayout.addView(bottomSheetDialog, 0);

      snackbar.show();
    } else {
      Snackbar snackbar = Snackbar.make(view,
          viewModel.message.get(), viewModel.duration.get());

      View snackbarView = snackbar.getView();
      // Text and background colors come from the model's style resource, defaulting to 0 when an
      // attribute is missing.
      TypedArray attributes =
          view.getContext().obtainStyledAttributes(viewModel.style.get().styleRes,
              R.styleable.snackbar);
      int attributeColor =
          attributes.getColor(R.styleable.snackbar_textColor, 0);

      snackbarView.setBackgroundColor(
          attributes.getColor(R.styleable.snackbar_backgroundColor, 0));

      TextView snackbarText =
          (TextView)snackbarView.findViewById(
              R.id.snackbar_text);
      snackbarText.setTextColor(attributeColor);
      snackbarText.setMaxLines(5);

      if(viewModel.actionListener.get() != null) {
        snackbar.setActionTextColor(attributeColor);
        snackbar.setAction(viewModel.actionText.get(), viewModel.actionListener.get());
      }

      snackbar.show();
      // The TypedArray is recycled only after show, once both colors have been read from it.
      attributes.recycle();
    }
  }

  public static int toVisibility(boolean booleanValue) {
    // false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
    return booleanValue ? View.VISIBLE : View.GONE;
  }
}
