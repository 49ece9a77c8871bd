// Stand-in for the Sobot customer-service SDK's entry point (com.sobot.chat.SobotApi): a remote chat
// service that is not served here. startSobotChat keeps the Information it is given and opens nothing.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public class SobotApi {
    private static Information information;

    public static void startSobotChat(Context context, Information info) {
        information = info;
    }
}
