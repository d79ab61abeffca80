package app.net.check.util;

/**
 * Checks the address fields of the network settings.
 */
public class InputChecker {

    /** True for an IPv4 address in dotted-quad form. */
    public static boolean isValidInput(String text) {
        return text != null && text.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    }
}
