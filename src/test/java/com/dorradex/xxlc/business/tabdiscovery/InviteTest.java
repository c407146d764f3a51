/*
 * Robolectric tests of the invite screens: sharing the invite link, drawing it as a QR code, and
 * the invite record with its counts and earnings. The first test walks InviteActivity through its
 * share sheet, the storage permission request and its grant, then decodes the QR bitmap with ZXing
 * to check it carries the same link the share sent. The second seeds two accounts registered with
 * the logged-in user's mobile and one investment in stub.server, then reads InviteDetailActivity's
 * totals and rows.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.widget.pull.PullRecycler;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.application.Env;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.testsupport.App;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Accounts;
import stub.server.Discovery;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() {
        App.server();
    }

    /** Opens the share sheet and taps one of its entries (after ButterKnife's click debounce). */
    private static void share(InviteActivity activity, int entry) {
        // Idling first lets the previous click's debounce end; without it this click would be
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_invite).performClick();
        // Commits the sheet's transaction now, so the DialogFragment is attached under tag
        // "dialog" before it is looked up; entry is a view id inside its dialog.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        sheet.getDialog().findViewById(entry).performClick();
    }

    @Test
    public void theInviteLinkIsSharedAndDrawnAsAQrCodeThatReadsBackToIt() throws Exception {
        User user = App.login("13900000001", "abc123456");
        // For user id 5, say, the expected link is Env.currentH5BaseUrl +
        // "/mobile/expand/invite_5/reg.html".
        String link = Env.currentH5BaseUrl + "/mobile/expand/invite_" + user.userId + "/reg.html";
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();

        share(activity, R.id.wechat);
        shadowOf(Looper.getMainLooper()).idle();   // the sheet closes while the user is asked
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // Sharing first asks for READ_EXTERNAL_STORAGE; the grant is set on the shadow application
        // and the result is delivered by hand with request code 100, which lets the share go on.
        assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(100, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // EXTRA_TEXT may carry text before the link, so only its end is compared.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        share(activity, R.id.qr);
        Intent qr = shadowOf(activity).getNextStartedActivity();
        QRActivity qrActivity = Robolectric.buildActivity(QRActivity.class, qr).setup().get();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qrActivity.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects; HybridBinarizer turns them into black and white for
        // QRCodeReader, which throws if it finds no code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(image).getText());

        // Ends the debounce from the share clicks before tapping invite_record.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.invite_record).performClick();
        assertEquals(InviteDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myInvitesCountWhoRegisteredWithMyMobileAndWhatTheirInvestmentsEarnMe() {
        User user = App.login("13900000001", "abc123456");
        int investor = Accounts.addUser("13900000002", "abc123456");
        int other = Accounts.addUser("13900000003", "abc123456");
        // Each call links the new account to the inviter's mobile and must return true.
        assertTrue(Discovery.invited(investor, "13900000001"));
        assertTrue(Discovery.invited(other, "13900000001"));
        // Only the first invitee invests; that one 10000 investment must show 100.00元 both in the
        // inviter's total and on that invitee's row.
        DiscoveryScreensTest.invest(investor, "10000");

        InviteDetailActivity activity = Robolectric.buildActivity(InviteDetailActivity.class).setup().get();
        // "2人" counts both invitees, including the one with no investment.
        App.until(() -> "2人".equals(((TextView) activity.findViewById(R.id.tv_person)).getText().toString()));
        assertEquals("100.00元", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        RecyclerView list = ((PullRecycler) activity.findViewById(R.id.pullRecycler)).getRecyclerView();
        App.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView newest = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        // Row 0 is the account added last, 13900000003; row 1 is the investor.
        assertEquals("13900000003", newest.getText().toString());
        TextView earned = (TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_money);
        assertEquals("100.00元", earned.getText().toString());
    }
}
