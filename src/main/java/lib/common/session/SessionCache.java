package lib.common.session;

/**
 * The data kept for the logged-in session; cleared on logout.
 */
public class SessionCache {

    public static SessionCache getInstance() {
        throw new UnsupportedOperationException("not yet");
    }

    public void clear() {
        throw new UnsupportedOperationException("not yet");
    }
}
