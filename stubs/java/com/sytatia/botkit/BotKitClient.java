// Stand-in for the BotKit customer-service client (com.sytatia.botkit.BotKitClient): a remote chat service
// that is not served here. It keeps the visitor GPub gives it and opens nothing. The package's R.java of
// the first commit (src/main/java) stays as it is; no R is declared here.
package com.sytatia.botkit;

import com.sytatia.botlib.VisitorInfo;

public class BotKitClient {
    private static BotKitClient instance;
    private VisitorInfo visitor;

    public static synchronized BotKitClient getInstance() {
        if (instance == null) {
            instance = new BotKitClient();
        }
        return instance;
    }

    public void setVisitor(VisitorInfo visitor) {
        this.visitor = visitor;
    }
}
