package com.Player.web.response;

/**
 * Stand-in for the camera vendor SDK's server-lookup reply: a header with the result code and a
 * body with the payment server.
 */
public class ResponseServer {
    public Header h;
    public Body b;

    public static class Header {
        /** The result code; 200 is OK. */
        public int e;
    }

    public static class Body {
        public String pay_ip;
        public int pay_port;
    }
}
