/*
 * Checks CashierInputFilter by typing keys one at a time into a real EditText and comparing the
 * text that remains.
 */
package com.dorradex.xxlc.widget.filter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    private static String type(String keys) {
        // Each call builds its own activity and field, so no text carries over between calls.
        EditText field = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
        field.setFilters(new InputFilter[]{new CashierInputFilter()});
        for (char key : keys.toCharArray()) {
            // Appending one key at a time makes the filter judge each keystroke against the text
            // already kept, as typing does.
            field.append(String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void keepsAMoneyAmount() {
        assertEquals("1200.5", type("1200.5"));
        assertEquals("0.05", type("0.05"));
    }

    @Test
    public void refusesALeadingZeroASecondPointAndAThirdDecimal() {
        // Trace of "012.3.45": 0 is kept, 1 and 2 are refused after the leading zero, the point
        // gives "0.", 3 is kept, the second point is refused, 4 gives "0.34", and 5 is refused as
        // a third decimal.
        assertEquals("0.34", type("012.3.45"));
        // A leading point is refused and so is the letter, so nothing is kept.
        assertEquals("", type(".a"));
    }
}
