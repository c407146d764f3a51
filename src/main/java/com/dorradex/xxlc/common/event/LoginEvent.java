/*
 * Holds one public int action; three constants name the values 0, 1 and 2, but the constructor
 * accepts any int.
 */
package com.dorradex.xxlc.common.event;

public class LoginEvent {

    public static final int ACTION_LOGIN = 0;
    public static final int ACTION_LOGOUT = 1;
    public static final int ACTION_LOGIN_CANCEL = 2;

    public int action;

    public LoginEvent(int action) {
        this.action = action;
    }
}
