/*
 * Opens a PickerDialogFragment with the shared theme under the tag "dialog" and attaches the
 * callbacks that receive the user's choice. showPickerWithLists fills the picker from string
 * lists, while showPickerWithCallbacks uses pick type 0 and also registers a cancel callback.
 */
package com.dorradex.xxlc.util;

import android.support.v4.app.FragmentManager;

import com.belrovio.pickerview.PickerDialogFragment;

import java.util.ArrayList;

public class PickUtil {

    /**
     * Shows a PickerDialogFragment with the shared theme and one wheel a list under the tag "dialog";
     * the callback gets the picked indexes (int[]) and texts.
     */
    public static void showPickerWithLists(FragmentManager fragmentManager, int titleResourceId, PickerDialogFragment.Callback callback, ArrayList<String>... lists) {
        PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder();
        // setData gets 0, the number of lists and the lists themselves. Called with two lists,
        // this becomes setData(0, 2, lists).
        builder.setUseCommTheme(true)
                .setTitleResId(titleResourceId)
                .setPickType(PickerDialogFragment.TYPE_CONTROLLER)
                .setData(0, lists.length, lists);
        PickerDialogFragment fragment = builder.build();
        // Both methods show their picker under the same tag, "dialog".
        fragment.show(fragmentManager, "dialog");
        fragment.setCallback(callback);
    }

    public static void showPickerWithCallbacks(FragmentManager fragmentManager, int titleResourceId, PickerDialogFragment.Callback callback, PickerDialogFragment.Callback cancelCallback) {
        PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder();
        builder.setUseCommTheme(true)
                .setTitleResId(titleResourceId)
                .setPickType(0);
        PickerDialogFragment fragment = builder.build();
        fragment.show(fragmentManager, "dialog");
        fragment.setCallback(callback);
        // Only this method registers a cancel callback; showPickerWithLists sets none.
        fragment.setCancelCallback(cancelCallback);
    }
}
