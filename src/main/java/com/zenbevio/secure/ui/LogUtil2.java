/*
 * Offers info, warning and error logging entry points, but every method body is empty, so calls
 * print nothing.
 */
package com.zenbevio.secure.ui;

/**
 * 不打印版本
 */
public class LogUtil2 {

    public LogUtil2() {
    }

    public static void logInfo(String mark, String msg) {
    }

    public static void logWarn(String mark, String msg, Exception e) {
    }

    public static void logError(String mark, String msg, Exception e) {
    }
}
