package lib.common.session;

import com.ZenvoBex.play.Ac0723PlayNode;

import java.util.List;

/**
 * The data kept for the logged-in session; cleared on logout.
 */
public class SessionCache {

    private static final SessionCache instance = new SessionCache();

    /** The nodes that the live-view screen plays. */
    public List<Ac0723PlayNode> playNodes;
    /** The account's device tree (devices and their channels), as the cloud last gave it. */
    public List<Ac0723PlayNode> nodeList;

    public static SessionCache getInstance() {
        return instance;
    }

    public void clear() {
        playNodes = null;
        nodeList = null;
    }
}
