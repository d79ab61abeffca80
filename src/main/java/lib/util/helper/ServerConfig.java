package lib.util.helper;

/**
 * Addresses of the app's cloud servers.
 */
public class ServerConfig {
    /** The server of the "TM" SDK channel. */
    public static String tmServer = "tm.service.example";
    /** The server of every other channel. */
    public static String defaultServer = "www.service.example";
    public static int serverPort = 8888;
    public static int productId = 1;
    /** "pay_ip:pay_port" of the last server reply: the launch's, or the region's that the user picked last. */
    public static String payAddress;
}
