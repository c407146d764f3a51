// Stand-in for PassGuardEdit of the PassGuard secure keyboard SDK (cn.passguard), which no registry
// serves. It is a masked EditText typed through the system keyboard, not a native secure keyboard:
// both "ciphertext" outputs give the text as typed (a stand-in server checks it as the plain trade
// password), the keys and license are accepted and unused, the keyboard counts as showing while the
// field has focus, and checkActivity() finds no overlay.
package cn.passguard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

public class PassGuardEdit extends EditText {
    private doAction showAction;
    private doAction hideAction;
    private boolean keyBoardShowing;

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public static void setLicense(String license) {
    }

    public static void setNO_OFF(boolean noOff) {
    }

    public static void antiScreenShot(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static boolean checkActivity(Context context) {
        return true;
    }

    public void setCipherKey(String cipherKey) {
    }

    public void setPublicKey(String publicKey) {
    }

    public void setEccKey(String eccKey) {
    }

    public void setEncrypt(boolean encrypt) {
    }

    public void setButtonPress(boolean buttonPress) {
    }

    public void setWatchOutside(boolean watchOutside) {
    }

    public void needScrollView(boolean needScrollView) {
    }

    public void setScrollView(View scrollView) {
    }

    public void useNumberPad(boolean numberPad) {
        if (numberPad) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setKeyBoardShowAction(doAction action) {
        showAction = action;
    }

    public void setKeyBoardHideAction(doAction action) {
        hideAction = action;
    }

    public void initPassGuardKeyBoard() {
    }

    public boolean isKeyBoardShowing() {
        return keyBoardShowing;
    }

    public void StopPassGuardKeyBoard() {
        showKeyBoard(false);
    }

    public void clear() {
        setText("");
    }

    public String getAESCiphertext() {
        return getText().toString();
    }

    public String getSM2SM4Ciphertext() {
        return getText().toString();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showKeyBoard(focused);
    }

    private void showKeyBoard(boolean show) {
        if (show == keyBoardShowing) {
            return;
        }
        keyBoardShowing = show;
        doAction action = show ? showAction : hideAction;
        if (action != null) {
            action.doActionFunction();
        }
    }
}
