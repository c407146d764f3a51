package com.dorradex.xxlc.paylib.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON and dialog helpers for the pay plug-in's order and reply.
 */
public class BaseHelper {

    /**
     * A reply that is null or not a JSON object gives an empty object, so ret_code reads "".
     */
    public static JSONObject parseJson(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    public static String toJSONString(Object object) {
        return new Gson().toJson(object);
    }

    public static void showDialog(Activity activity, String title, String message, int iconRes) {
        new AlertDialog.Builder(activity)
                .setIcon(iconRes)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
