package lib.common.util;

/**
 * The payment server of the chosen region, written as "pay_ip:pay_port" after the server reply.
 */
public class PayServerConfig {

    public static String address;
}
