/*
 * Robolectric tests for the loan application and suggestion forms, checking what the Discovery
 * class stores. Each test types into EditTexts, taps through tap() and reads the latest toast for
 * any rejection. The loan form enables its button only once all four fields are filled. It checks
 * the phone and the car answer and stores one map only after both pass. The suggestion form
 * refuses empty text. It takes a picture through a simulated picker result and stores it, and the
 * test compares the stored bytes through Profile.uploaded.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.testsupport.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import stub.server.Discovery;
import stub.server.Profile;

@RunWith(RobolectricTestRunner.class)
public class ApplicationFormsTest {

    @Before
    public void setUp() {
        App.server();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view, after ButterKnife's click debounce has passed. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    @Test
    public void aLoanApplicationIsStoredOnceEveryFieldIsFilledAndValid() {
        BorrowActivity activity = Robolectric.buildActivity(BorrowActivity.class).setup().get();
        type(activity, R.id.name, "张三");
        // A 10-digit phone and the answer "是" are typed so both checks can fail later. The button
        // stays disabled until the fourth field, the city, is filled.
        type(activity, R.id.phone, "1380013800");
        type(activity, R.id.card, "是");
        assertFalse(activity.findViewById(R.id.goloign).isEnabled());
        type(activity, R.id.addres, "上海");
        assertTrue(activity.findViewById(R.id.goloign).isEnabled());

        // The first tap is refused on the phone; the next, with 11 digits, is refused on "有".
        // Nothing is stored before both checks pass.
        tap(activity, R.id.goloign);
        assertEquals(activity.getString(R.string.borrow_phone_tip), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.phone, "13800138000");
        type(activity, R.id.card, "有");
        tap(activity, R.id.goloign);
        assertEquals(activity.getString(R.string.borrow_card_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(Discovery.loans.isEmpty());

        // "否" passes, and it is stored as isCarOwner 0. The test waits for the fragment tagged
        // "dialog" before reading the first stored loan.
        type(activity, R.id.card, "否");
        tap(activity, R.id.goloign);
        App.until(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Map<String, Object> loan = Discovery.loans.get(0);
        assertEquals("张三", loan.get("name"));
        assertEquals("13800138000", loan.get("mobile"));
        assertEquals(0, loan.get("isCarOwner"));
        assertEquals("上海", loan.get("city"));
    }

    @Test
    public void aSuggestionIsStoredWithItsPictureAndEmptyTextIsRefused() {
        // Logs in before the screen opens, so that the screen is created with a logged-in user.
        App.login("13900000001", "abc123456");
        SugesstionActivity activity = Robolectric.buildActivity(SugesstionActivity.class).setup().get();
        tap(activity, R.id.tv_submit);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.tv_pics);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // These bytes are served for the picture's URI, and the upload must carry them unchanged.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes));
        // Delivers the picker result as if a picture had been chosen, which triggers the "1
        // picture added" label.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        App.until(() -> "已添加1张图片".equals(((TextView) activity.findViewById(R.id.tv_pics)).getText().toString()));

        type(activity, R.id.et_content, "希望增加短期产品");
        type(activity, R.id.et_contact, "13900000001");
        tap(activity, R.id.tv_submit);
        App.until(() -> !Discovery.suggestions.isEmpty());
        Map<String, Object> suggestion = Discovery.suggestions.get(0);
        assertEquals("希望增加短期产品", suggestion.get("content"));
        assertEquals("13900000001", suggestion.get("contact"));
        List<?> pics = (List<?>) suggestion.get("pics");
        assertEquals(1, pics.size());
        // The stored picture reference is turned back into bytes through Profile and must equal
        // what was served.
        assertArrayEquals(bytes, Profile.uploaded((String) pics.get(0)));
        App.until(activity::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
