package core.bus.event.device;

import com.ZenvoBex.play.Ac0723PlayNode;

/**
 * Posted on the EventBus when a node of the device tree has changed (renamed).
 */
public class DeviceNodeChangedEvent {
    public final Ac0723PlayNode node;

    public DeviceNodeChangedEvent(Ac0723PlayNode node) {
        this.node = node;
    }
}
