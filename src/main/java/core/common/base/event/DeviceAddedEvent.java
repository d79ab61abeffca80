package core.common.base.event;

/**
 * Posted on the EventBus when a device has been added to the account.
 */
public class DeviceAddedEvent {
}
