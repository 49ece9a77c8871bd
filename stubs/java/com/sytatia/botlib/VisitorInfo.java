// Stand-in for the BotKit customer-service visitor record (com.sytatia.botlib.VisitorInfo): the chat
// service is not served here. It holds the fields GPub writes.
package com.sytatia.botlib;

public class VisitorInfo {
    public String userId;
    public String userName;
    public String nickName;
    public String phone;
    public String remarks;
    public String qq;
}
