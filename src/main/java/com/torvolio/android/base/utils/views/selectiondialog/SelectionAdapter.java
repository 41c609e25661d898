/*
 * Base adapter for the selection grid: it draws each option as a TextView, highlights the row at
 * selectedPosition and turns row clicks into a selection. A click stores the position, redraws
 * every row through notifyDataSetChanged, plays a haptic and then calls the listener set through
 * setOnItemClickListener. Subclasses supply the item list, the labels and the title.
 */
package com.torvolio.android.base.utils.views.selectiondialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvolio.android.base.R;
import com.torvolio.android.base.utils.HapticUtils;

import java.util.List;

public abstract class SelectionAdapter extends ArrayAdapter<String> {
    protected final Resources resources;
    protected AdapterView.OnItemClickListener itemClickListener;
    /**
     * -1 matches no row, so nothing is highlighted until a click or setSelectedPosition.
     */
    protected int selectedPosition = -1;

    public SelectionAdapter(Context context, int layoutRes, List<String> items) {
        super(context, layoutRes, items);
        resources = context.getResources();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast needs the row layout's root to be a TextView, which ArrayAdapter itself
        // requires when no text field id is given.
        TextView view = (TextView)super.getView(position, convertView, parent);
        view.setEnabled(true);
        if (selectedPosition == position) {
            view.setBackground(resources.getDrawable(R.drawable.bg_selected_option));
            view.setTextColor(resources.getColor(R.color.selected_option_text));
        } else {
            view.setBackgroundResource(android.R.color.transparent);
            view.setTextColor(resources.getColor(R.color.option_text));
        }
        // The listener is set again on every bind, so a recycled view reports the position it was
        // last bound to.
        view.setOnClickListener(v -> onItemSelected(position, v));
        return view;
    }

  private void onItemSelected(int position, View caller) {
    selectedPosition = position;
    notifyDataSetChanged();
    HapticUtils.performHaptic(getContext(), 10);

    if (itemClickListener != null) {
      // The parent is passed as null and the id equals the position, so listeners must not rely on
      // the parent argument.
      itemClickListener.onItemClick(null, caller, position, position);
    }
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
    itemClickListener = l;
  }

  public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public abstract List<String> getItems();
    public abstract String getItemLabel(int position);
    public abstract String getTitle();
}
