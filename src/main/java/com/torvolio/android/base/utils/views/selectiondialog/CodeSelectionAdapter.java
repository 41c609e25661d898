/*
 * Builds the options for a selection dialog from the states string array. Each entry is split into
 * a display name and a two-character code. The names go to the ArrayAdapter base, which draws the
 * rows from them. After create, both the labels and codes fields hold the codes, so getItems and
 * getItemLabel return codes while the rows show names.
 */
package com.torvolio.android.base.utils.views.selectiondialog;

import android.content.Context;

import com.torvolio.android.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An implementation of the adapter that uses a string array resource to fill in the values.
 */
public final class CodeSelectionAdapter extends SelectionAdapter {
    private final List<String> labels;
    private final List<String> codes;

    /**
     * Both lists start empty, and create fills them once the instance exists.
     */
    private CodeSelectionAdapter(Context context, List<String> items) {
        super(context, R.layout.item_selection_option, items);
        labels = new ArrayList<>();
        codes = new ArrayList<>();
    }

    public static CodeSelectionAdapter create(Context context) {
        String[] array = context.getResources().getStringArray(R.array.states);
        List<String> labels = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (String entry : array) {
            // An entry "Abcd-XY" of length 7 gives the name "Abcd" and the code "XY": the name
            // drops the last three characters and the code keeps the last two, so the character
            // before the code is discarded. Entries shorter than three characters throw
            // StringIndexOutOfBoundsException.
            labels.add(entry.substring(0, entry.length() - 3));
            codes.add(entry.substring(entry.length() - 2, entry.length()));
        }
        CodeSelectionAdapter adapter = new CodeSelectionAdapter(context, labels);
        adapter.setLabels(codes);
        adapter.codes.addAll(codes);
        return adapter;
    }

    @Override
    public List<String> getItems() {
        return codes;
    }

    @Override
    public String getItemLabel(int position) {
        return labels.get(position);
    }

    @Override
    public String getTitle() {
        return getContext().getString(com.torvolio.android.base.R.string.title_select_state);
    }

    private void setLabels(List<String> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
    }
}
