package lib.common.util;

/**
 * Login options of the login page.
 */
public class LoginHelper {
    public static boolean autoLogin;
}
