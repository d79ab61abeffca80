package lib.common.util;

import lib.util.helper.ServerConfig;

/**
 * The login server that the account screens talk to.
 */
public class StreamData {
    public static String WebAddress = ServerConfig.defaultServer;
    public static int WebPort = ServerConfig.serverPort;
    public static int ClientFlag = 3;
}
