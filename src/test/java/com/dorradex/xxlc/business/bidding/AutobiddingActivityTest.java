/*
 * Tests AutobiddingActivity. The switch updates the server's auto-invest status at once. The
 * period picker fills both the period and the rate. Saving writes the settings to SpUtil
 * preferences and to the server, and a newly opened screen reads them back. open() and click()
 * each call App.settle, so every step's requests and UI updates finish before the test checks
 * anything.
 */
package com.dorradex.xxlc.business.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.pickerview.PickerWheelViewLinearlayout;
import com.belrovio.pickerview.WheelView;
import com.belrovio.util.SpUtil;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Accounts;

@RunWith(RobolectricTestRunner.class)
public class AutobiddingActivityTest {
    private User user;

    @Before
    public void setUp() {
        App.server();
        user = App.login("13900000170", "abc123456");
    }

    private static String text(AutobiddingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Tells which icon is shown by comparing drawable constant states. Any drawable other than
     * toggle_on counts as off.
     */
    private static int toggleIcon(AutobiddingActivity activity) {
        Drawable.ConstantState shown = ((ImageView) activity.findViewById(R.id.toggle_)).getDrawable().getConstantState();
        return shown.equals(activity.getDrawable(R.mipmap.toggle_on).getConstantState()) ? R.mipmap.toggle_on : R.mipmap.toggle_off;
    }

    private static void click(AutobiddingActivity activity, int id) {
        activity.findViewById(id).performClick();
        App.settle();
    }

    /** Opens the screen with the saved settings loaded. */
    private static AutobiddingActivity open() {
        AutobiddingActivity activity = Robolectric.buildActivity(AutobiddingActivity.class).setup().get();
        // Settling lets the screen load its saved settings before the test reads any field.
        App.settle();
        return activity;
    }

    @Test
    public void switchPickAPeriodSaveAndReadTheSettingsBack() {
        AutobiddingActivity activity = open();
        assertEquals(R.mipmap.toggle_off, toggleIcon(activity));
        click(activity, R.id.toggle_);
        // Switching on changes the server's status without a save. The wait covers both the server
        // and the icon.
        App.until(() -> Accounts.get(user.userId).autoInvestStatus == 1 && toggleIcon(activity) == R.mipmap.toggle_on);

        click(activity, R.id.timelimit);
        Dialog picker = ShadowDialog.getLatestDialog();
        PickerWheelViewLinearlayout wheels = (PickerWheelViewLinearlayout) picker.findViewById(com.belrovio.R.id.PickerWheelViewLinearlayout);
        // The period picker has a single wheel.
        assertEquals(1, wheels.getChildCount());
        ((WheelView) wheels.getChildAt(0)).setDefault(3);
        picker.findViewById(com.belrovio.R.id.ok).performClick();
        // Choosing row 3 shows "6个月" as the period, and the rate field follows with 13%.
        assertEquals("6个月", text(activity, R.id.timelimit));
        assertEquals("13%", text(activity, R.id.yearrate));

        ((EditText) activity.findViewById(R.id.money)).setText("1000");
        ((EditText) activity.findViewById(R.id.moneyleft)).setText("500");
        // With the switch on and both amounts filled, saving goes through.
        click(activity, R.id.goautobidding);
        App.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tipTv) != null);
        // A tip dialog with this text confirms the save.
        assertEquals("自动投资设置成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipTv)).getText().toString());
        // The period and amount are stored as strings, and the rate as the int 13. The cached
        // user's status is 1.
        assertEquals("6个月", SpUtil.getInstance(activity).getString("BID_TIME"));
        assertEquals(13, SpUtil.getInstance(activity).getInt("BID_RATE"));
        assertEquals("1000", SpUtil.getInstance(activity).getString("BID_AMOUNT"));
        assertEquals(1, UserManager.getInstance().getUser().autoInvestStatus);

        AutobiddingActivity again = open();
        // The reopened screen loads its fields after it is built, so the test waits for the amount
        // before reading the rest.
        App.until(() -> text(again, R.id.money).equals("1000"));
        assertEquals("500", text(again, R.id.moneyleft));
        assertEquals("6个月", text(again, R.id.timelimit));
        assertEquals("13%", text(again, R.id.yearrate));
        assertEquals(R.mipmap.toggle_on, toggleIcon(again));

        // switching off goes to the server at once
        click(again, R.id.toggle_);
        App.until(() -> Accounts.get(user.userId).autoInvestStatus == 0 && toggleIcon(again) == R.mipmap.toggle_off);
    }

    @Test
    public void switchedOnNeedsAnAmountAndTheServerKeepsWhatWasSaved() {
        AutobiddingActivity activity = open();
        click(activity, R.id.toggle_);
        App.until(() -> toggleIcon(activity) == R.mipmap.toggle_on);
        click(activity, R.id.goautobidding);
        // With the switch on and no amount, saving is refused with a toast, and the screen does
        // not close.
        assertEquals("自动投标须设置每次投标金额", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // switched off, empty amounts are saved as 0; the switch read back is off
        click(activity, R.id.toggle_);
        App.until(() -> toggleIcon(activity) == R.mipmap.toggle_off);
        click(activity, R.id.goautobidding);
        // Waits for the tip dialog that confirms the save, so the screen opened next reads what
        // was stored.
        App.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tipTv) != null);
        AutobiddingActivity again = open();
        assertEquals(R.mipmap.toggle_off, toggleIcon(again));
        // The amount field comes back empty.
        assertEquals("", text(again, R.id.money));
        assertEquals(0, Accounts.get(user.userId).autoInvestStatus);
    }
}
