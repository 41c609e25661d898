/*
 * Drives the data binding runtime end to end under Robolectric for one toolbar layout. A mapper is
 * registered so that inflating the layout yields an AppBarTitleBinding. The single test then
 * follows a bound model through the setter, main-looper rebinding, observed changes and model
 * replacement. Each step relies on the state the previous one left.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import com.torvolio.android.R;
import com.torvolio.android.databinding.layout.AppBarTitleBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {

    /** Stands for the databinding module's mapper (which joins with its 17 layouts) for this one layout. */
    private static final DataBinderMapper TOOLBAR_MAPPER = new DataBinderMapper() {
        // Returns the binding only for this layout id and only when the root still carries the tag
        // the layout is expected to have; anything else gets null, meaning this mapper has no
        // binding for it.
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            if (layoutId == R.layout.include_toolbar_sliding_binding
                    && "layout/include_toolbar_sliding_binding_0".equals(view.getTag())) {
                return new AppBarTitleBinding(component, view);
            }
            return null;
        }

        // Multi-root inflation is not served by this mapper and always gets null.
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }
    };

    /**
     * The mapper must be added before inflate, or DataBindingUtil has no binding to create for
     * this layout.
     */
    @Test
    public void inflatedBindingShowsTheModelAndFollowsItsChangesOnTheNextLoop() {
        ((MergedDataBinderMapper) DataBindingUtil.getMapper()).addMapper(TOOLBAR_MAPPER);
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        AppBarTitleBinding binding = DataBindingUtil.inflate(inflater, R.layout.include_toolbar_sliding_binding,
                null, false);

        // the tagged views are mapped and untagged, and the root leads back to its binding
        assertSame(binding.appBar, binding.getRoot());
        assertSame(binding.toolbar, binding.appBar.getChildAt(0));
        assertNull(binding.toolbar.getTag());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        // The model is an empty anonymous subclass; build's result is ignored, because the title
        // check later shows the builder writes into the model itself.
        NavigationViewModel model = new NavigationViewModel() { };
        model.builder().withTitle("Releases").build();
        binding.setLabelModel(model);
        // Setting the model only schedules a rebind, so nothing is written to the toolbar yet.
        assertTrue(binding.hasPendingBindings());
        // Idling Robolectric's main looper runs the posted rebind, which clears the pending flag
        // and writes the title.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
        assertEquals("Releases", binding.toolbar.getTitle().toString());

        // a change of the observed model waits for the main looper, or for executePendingBindings
        model.builder().withTitle("Bag").build();
        // The title is still the old one, because the model change only marked the binding dirty.
        assertEquals("Releases", binding.toolbar.getTitle().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bag", binding.toolbar.getTitle().toString());

        model.builder().withTitle("Account").build();
        // executePendingBindings runs the rebind at once on this thread without idling the looper.
        binding.executePendingBindings();
        assertEquals("Account", binding.toolbar.getTitle().toString());

        // a replaced model is no longer followed
        NavigationViewModel other = new NavigationViewModel() { };
        other.builder().withTitle("Home").build();
        binding.setLabelModel(other);
        binding.executePendingBindings();
        // Changing the old model after the swap leaves nothing pending, which shows the binding
        // stopped listening to it.
        model.builder().withTitle("Launches").build();
        assertFalse(binding.hasPendingBindings());
        assertEquals("Home", binding.toolbar.getTitle().toString());
    }
}
