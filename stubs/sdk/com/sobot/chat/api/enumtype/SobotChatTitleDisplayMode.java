// Stand-in for SobotChatTitleDisplayMode of the sobot chat SDK (com.sobot.chat), which no registry
// serves: how the chat screen titles itself.
package com.sobot.chat.api.enumtype;

public enum SobotChatTitleDisplayMode {
    ShowCompanyName
}
