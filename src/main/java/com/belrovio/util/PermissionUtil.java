/*
 * One shared instance keeps a single pending checker. requestPermissions answers at once or stores
 * the checker, and the forwarded result hands the user's choice to it and clears it.
 */
package com.belrovio.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for one permission at a time; the activity forwards onRequestPermissionsResult here.
 */
public class PermissionUtil {
    /**
     * The same code is used for every request; the result handler does not check it.
     */
    private static final int REQUEST_CODE = 100;
    private static final PermissionUtil INSTANCE = new PermissionUtil();
    /**
     * There is only one slot, so a second request made before the first is answered replaces the
     * first checker, which then never hears back.
     */
    private PermissionChecker pending;

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Answers at once when the permission is held, else after the user's choice.
     */
    public void requestPermissions(Activity activity, PermissionChecker checker, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            checker.onPermissionGranted(permission, REQUEST_CODE);
        } else {
            pending = checker;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        PermissionChecker checker = pending;
        // The slot is cleared before the callback runs, so a checker may start a new request from
        // inside it.
        pending = null;
        // An interrupted request comes back with no permissions. Then, as without a pending
        // checker, nothing is reported. Only the first permission is ever examined.
        if (checker == null || permissions.length == 0) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checker.onPermissionGranted(permissions[0], REQUEST_CODE);
        } else {
            checker.onPermissionDenied(permissions[0], REQUEST_CODE);
        }
    }

    public interface PermissionChecker {
        void onPermissionGranted(String permission, int requestCode);

        void onPermissionDenied(String permission, int requestCode);
    }
}
