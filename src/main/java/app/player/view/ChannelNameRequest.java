package app.player.view;

import com.ZenvoBex.play.Ac0723PlayNode;

/**
 * A cloud request about one node of the device tree: its new name.
 */
public class ChannelNameRequest {
    private Ac0723PlayNode node;
    private String name;

    public Ac0723PlayNode getNode() {
        return node;
    }

    public void setNode(Ac0723PlayNode node) {
        this.node = node;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
