/*
 * Drives BankActivity through binding a bank card with a text-message code, and through opening
 * the depository account. The server is started by App.server(). Each test prepares the user with
 * ready() and types into the screen's fields. It clicks the screen's buttons, then uses App.until
 * to wait for the server records in Accounts and Money. After that it checks the next started
 * screen and the user kept by UserManager.
 */
package com.dorradex.xxlc.business.bankcard;

import static com.dorradex.xxlc.business.tabriches.RichesFragmentTest.click;
import static com.dorradex.xxlc.business.tabriches.RichesFragmentTest.ready;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.business.personcenter.AuthCompleteActivity;
import com.dorradex.xxlc.business.tabhome.SafetyGuarantActivity;
import com.dorradex.xxlc.common.manger.UserManager;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import rx.Subscription;
import stub.server.Accounts;
import stub.server.Money;

/** Binding a card and opening the depository account, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BankActivityTest {
    private static final String PHONE = "13700137000";
    private User user;

    @Before
    public void setUp() {
        App.server();
        // ButterKnife's debouncer drops clicks while its static flag is false and turns the flag
        // back on with a posted task. Setting it to true stops a click from an earlier test from
        // swallowing the first click here.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        user = App.login("13900139000", "abc123456");
    }

    private static void type(BankActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void aCardIsBoundWithTheCodeSentToItsReservedPhone() {
        ready(user, true, false, false);
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        // The card number is typed with spaces. The stored number at the end has them removed.
        type(bank, R.id.cardnum, "6222 0212 3456 7890");
        type(bank, R.id.userphone, PHONE);
        click(bank.getcode);
        // Waits for both the code recorded for the phone and the "code sent" toast.
        App.until(() -> Money.lastCode(PHONE) != null && ShadowToast.showedToast("验证码已发送"));

        // Picks a code that cannot be the one sent: 111111 if the sent code happens to be 000000,
        // and 000000 otherwise.
        type(bank, R.id.vertify, "000000".equals(Money.lastCode(PHONE)) ? "111111" : "000000");
        click(bank.goloign);
        App.until(() -> ShadowToast.showedToast("验证码错误"));
        // A wrong code opens no next screen.
        assertNull(shadowOf(bank).getNextStartedActivity());

        type(bank, R.id.vertify, Money.lastCode(PHONE));
        click(bank.goloign);
        App.until(() -> bank.isFinishing());
        // The countdown started by sending the code is ended by hand, because the screen has
        // already finished.
        ReflectionHelpers.<Subscription>getField(bank, "countdownSubscription").unsubscribe();
        assertEquals(AuthCompleteActivity.class.getName(), shadowOf(bank).getNextStartedActivity().getComponent().getClassName());
        // The server marks the card as bound and keeps the digits without spaces. The cached user
        // is given the same status.
        assertEquals(1, Accounts.get(user.userId).bankStatus);
        assertEquals("6222021234567890", Accounts.get(user.userId).cardNo);
        assertEquals(1, UserManager.getInstance().getUser().bankStatus);
    }

    @Test
    public void openingTheDepositoryAccountLeadsToItsPageWithTheRealCardNumber() {
        ready(user, false, false, false);
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        type(bank, R.id.cardnum, "6222 0212 3456 7890");
        type(bank, R.id.userphone, PHONE);
        click(bank.goloign);
        App.until(() -> Accounts.get(user.userId).openAccountStatus == 1);
        // Lets the pending work finish before the test reads which screen was started.
        App.settle();
        Intent page = shadowOf(bank).getNextStartedActivity();
        assertEquals(SafetyGuarantActivity.class.getName(), page.getComponent().getClassName());
        // The depository page is opened with a URL built for this user's id.
        assertTrue(page.getStringExtra("url").endsWith("h5/depository/open?userId=" + user.userId));

        // a card bound before the depository: its number shows masked, and the real one is sent
        User other = ready(App.login("13900139002", "abc123456"), false, true, false);
        BankActivity bound = Robolectric.buildActivity(BankActivity.class).setup().get();
        // Waits until the card already stored for the second user shows masked in the card-number
        // field.
        App.until(() -> bound.cardnumTv.getText().toString().contains("****"));
        type(bound, R.id.userphone, PHONE);
        click(bound.goloign);
        App.until(() -> Accounts.get(other.userId).openAccountStatus == 1);
        // Even though only the masked number was shown, the server gets the full card number.
        assertEquals("6222021234567890", Accounts.get(other.userId).cardNo);
    }
}
