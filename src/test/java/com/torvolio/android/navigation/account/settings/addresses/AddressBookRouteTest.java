/*
 * Walks the address book screens under Robolectric. From account settings it opens the address
 * book, adds addresses through the form, checks the refused zip message, then edits and deletes
 * rows through each row's popup menu. Each form is opened for a result, and back hands the
 * finished form's result to the book before the list is checked. Steps that depend on the backend
 * wait on a condition through AccountRoute.waitFor rather than asserting at once. The public
 * static helpers add, menu and pick are reused by the payment route test.
 */
package com.torvolio.android.navigation.account.settings.addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.account.settings.AccountSettingsActivity_;
import com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressActivity_;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Signed in, Account tab → settings → addresses: add two with the screen's add control (one refused with its message), listed by their names; edit one, delete one. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookRouteTest {
    /**
     * Applied around each test as a JUnit rule.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void addEditAndDeleteAddresses() throws Exception {
        AccountSettingsActivity_ settings = AccountRoute.settings();
        AccountRoute.tap(settings.findViewById(R.id.addresses_row));
        AddressBookActivity_ book = Screens.open(settings, AddressBookActivity_.class);

        // The zip "606" is refused, so the submit inside add leaves the form open with its error
        // instead of finishing.
        AccountAddressActivity_ form = add(book, "Home", "1 Main St", "606");
        // Index 4 is the zip field, per the field order listed in add.
        View zip = fields(form).get(4);
        // In a Material TextInputLayout the EditText sits inside an inner frame, so the layout
        // that carries the error is two parents up.
        TextInputLayout zipLayout = (TextInputLayout) zip.getParent().getParent();
        assertEquals(form.getString(R.string.error_invalid_zip), String.valueOf(zipLayout.getError()));
        assertTrue(!form.isFinishing());
        // With the zip corrected, tapping the button again is what lets the form save and finish.
        fields(form).get(4).setText("60601");
        AccountRoute.tap(AccountRoute.shown(form.findViewById(android.R.id.content), form.getString(R.string.form_button_text)));
        AccountRoute.waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        // Returns the first form's result to the book; back runs once per form, in the order the
        // forms were started.
        back(book, form);

        // This zip is valid, so the submit inside add is expected to finish the form without a
        // retry.
        AccountAddressActivity_ second = add(book, "Work", "200 State St", "60604");
        AccountRoute.waitFor(second::isFinishing);
        back(book, second);
        RecyclerView list = Screens.find(book.findViewById(android.R.id.content), RecyclerView.class);
        // Polls the adapter until it holds both rows.
        AccountRoute.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Each row reads the name typed for its address.
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(list, "Home")));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(list, "Work")));

        // Edit the second row through its menu: the street changes.
        menu(list, 1, book.getString(R.string.edit_address));
        AccountAddressActivity_ edit = Screens.open(book, AccountAddressActivity_.class);
        assertEquals("200 State St", fields(edit).get(2).getText().toString());
        fields(edit).get(2).setText("210 State St");
        AccountRoute.tap(AccountRoute.shown(edit.findViewById(android.R.id.content), edit.getString(R.string.form_button_text)));
        AccountRoute.waitFor(edit::isFinishing);
        back(book, edit);
        // Polls until a row shows the edited street.
        AccountRoute.waitFor(() -> AccountRoute.shown(list, "210 State St") != null);
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(list, "210 State St")));

        // Delete the first row through its menu.
        menu(list, 0, book.getString(R.string.delete_address));
        AccountRoute.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AccountRoute.shown(list, "1 Main St") == null);
    }

    /** Taps the row's menu button, then the shown menu's item that reads the text. */
    public static void menu(RecyclerView list, int row, String item) throws Exception {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // must already be shown; its ImageButton is the menu button.
        View view = list.findViewHolderForAdapterPosition(row).itemView;
        AccountRoute.tap(Screens.find(view, ImageButton.class));
        pick(item);
    }

    /** Taps the item that reads the text in the menu shown last. */
    public static void pick(String item) {
        // Robolectric's shadow application records the popups that are shown; the latest is the
        // menu the tap just opened.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The popup's content is measured within 1080 by 1920 and laid out by hand, because a
        // ListView creates its child rows only during layout, and those rows are read next.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        ListView menu = Screens.find(content, ListView.class);
        // Only laid-out child rows are searched, so an item beyond the measured height would not
        // be found.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View entry = menu.getChildAt(i);
            if (AccountRoute.shown(entry, item) != null) {
                assertTrue(AccountRoute.isOnScreen(entry));
                // performItemClick goes through the ListView's item click listener with the
                // entry's position and id, as a real tap on the item would.
                menu.performItemClick(entry, i, menu.getItemIdAtPosition(i));
                // Runs the work the click queued, so the menu's action has started when pick
                // returns.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached when no laid-out entry shows the text.
        throw new AssertionError(item + " is not in the shown menu");
    }

    /**
     * Opens the address form from the book's add control and fills each field except index 5, the
     * second address line, using the given name, street and zip plus a fixed phone, city, state,
     * first name and last name, then taps the form's button. The form is returned right after the
     * tap, so callers wait for it to finish or inspect its errors themselves.
     */
    public static AccountAddressActivity_ add(AddressBookActivity_ book, String name, String street, String zip) throws Exception {
        AccountRoute.tap(AccountRoute.shown(book.findViewById(android.R.id.content), book.getString(R.string.add_address_title)));
        AccountAddressActivity_ form = Screens.open(book, AccountAddressActivity_.class);
        AccountRoute.waitFor(() -> false);
        List<EditText> fields = fields(form);
        // id, phone, street, city, zip, line 2, state, first, last; the address's name is typed into its own shown field
        TextInputLayout nameLayout = (TextInputLayout) fields.get(0).getParent().getParent();
        assertTrue(AccountRoute.isOnScreen(fields.get(0)));
        // The first field must be shown with the address-name hint before the name is typed into
        // it.
        assertEquals(form.getString(R.string.hint_address_id), String.valueOf(nameLayout.getHint()));
        fields.get(0).setText(name);
        fields.get(1).setText("3125550100");
        fields.get(2).setText(street);
        fields.get(3).setText("Chicago");
        fields.get(4).setText(zip);
        fields.get(6).setText("IL");
        fields.get(7).setText("Dana");
        fields.get(8).setText("Demo");
        AccountRoute.tap(AccountRoute.shown(form.findViewById(android.R.id.content), form.getString(R.string.form_button_text)));
        return form;
    }

    /**
     * Robolectric does not pass a finished activity's result back to its caller on its own, so
     * this takes the book's next started-for-result intent and delivers the form's result code and
     * data to it. getNextStartedActivityForResult consumes that intent, so each started form is
     * handed back once.
     */
    public static void back(AddressBookActivity_ book, AccountAddressActivity_ form) {
        Shadows.shadowOf(book).receiveResult(Shadows.shadowOf(book).getNextStartedActivityForResult().intent, Shadows.shadowOf(form).getResultCode(), Shadows.shadowOf(form).getResultIntent());
    }

    /**
     * The fields come back in the order AccountRoute.collect adds them, and the fixed indexes in
     * this class rely on that order.
     */
    private static List<EditText> fields(AccountAddressActivity_ form) {
        List<EditText> fields = new ArrayList<>();
        AccountRoute.collect(form.findViewById(android.R.id.content), EditText.class, fields);
        return fields;
    }
}
