/*
 * Locates the views of a constraint layout (five guidelines, a close button, four images, a title,
 * a subtitle and two buttons) and hands them to the superclass constructor; it binds no variables.
 * Its only state is a single full-rebind bit. That bit is set at construction and cleared by the
 * first executeBindings, so hasPendingBindings reports true only until that pass runs.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.R;

public class GuidelineBinding extends ReconnectDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each id to its slot in the mapBindings array. Slot 0 is left for the root layout, which
     * is reached through its tag.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline_top, 1);
        viewsWithIds.put(R.id.guideline_start, 2);
        viewsWithIds.put(R.id.guideline_middle, 3);
        viewsWithIds.put(R.id.guideline_bottom, 4);
        viewsWithIds.put(R.id.guideline_end, 5);
        viewsWithIds.put(R.id.close_button, 6);
        viewsWithIds.put(R.id.fourth_image, 7);
        viewsWithIds.put(R.id.third_image, 8);
        viewsWithIds.put(R.id.first_image, 9);
        viewsWithIds.put(R.id.second_image, 10);
        viewsWithIds.put(R.id.subtitle, 11);
        viewsWithIds.put(R.id.title, 12);
        viewsWithIds.put(R.id.secondary_button, 13);
        viewsWithIds.put(R.id.primary_button, 14);
    }

    private final ConstraintLayout constraintLayout;

    private long dirtyFlags = -1;

    public GuidelineBinding(DataBindingComponent bindingComponent, View view) {
        // Fifteen slots: the root at 0 plus the fourteen ids above at 1 to 14.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 15, includes, viewsWithIds)
        );
    }

    private GuidelineBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots are passed in the superclass's parameter order, not slot order: the close button
        // (slot 6) comes first and the title (slot 12) second. Reordering these casts would hand
        // views to the wrong parameters or throw ClassCastException.
        super(bindingComponent, view, 0,
                (ImageButton) objects[6],
                (AppCompatTextView) objects[12],
                (Guideline) objects[4],
                (Guideline) objects[5],
                (Guideline) objects[3],
                (Guideline) objects[2],
                (Guideline) objects[1],
                (ImageView) objects[9],
                (ImageView) objects[10],
                (ImageView) objects[8],
                (ImageView) objects[7],
                (Button) objects[14],
                (Button) objects[13],
                (AppCompatTextView) objects[11]
        );

        constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the bit, which ends hasPendingBindings returning
        // true.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
