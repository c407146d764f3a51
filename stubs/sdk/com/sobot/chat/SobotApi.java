// Stand-in for SobotApi of the sobot customer-service chat SDK (com.sobot.chat), which no registry
// serves. It opens no chat: it keeps the settings and the Information of the last chat started.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

public class SobotApi {
    private static SobotChatTitleDisplayMode titleDisplayMode;
    private static String titleContent;
    private static Information lastChat;

    public static void initSobotChannel(Context context) {
    }

    public static void hideHistoryMsg(Context context, long time) {
    }

    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode, String content) {
        titleDisplayMode = mode;
        titleContent = content;
    }

    public static void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {
    }

    public static void startSobotChat(Context context, Information information) {
        lastChat = information;
    }

    /** The Information handed to the last startSobotChat, or null. */
    public static Information getLastChat() {
        return lastChat;
    }
}
