package app.list;

import java.util.List;

/**
 * A permission request's callbacks on top of ListObserver: the base activity reports the denied
 * permissions through onItemsAdded and the granted ones through onItemsRemoved.
 */
public abstract class PermissionObserver extends ListObserverAdapter {

    public abstract void onDenied(int requestCode, List<String> deniedPermissions);

    public abstract void onCancelled();

    public abstract void onNeverAskAgain(int requestCode, List<String> deniedPermissions);

    public abstract void onGranted(int requestCode, List<String> deniedPermissions);

    @Override
    public void onItemsAdded(int startPosition, List<String> items) {
        onDenied(startPosition, items);
    }

    @Override
    public void onItemsRemoved(int startPosition, List<String> items) {
        onGranted(startPosition, items);
    }
}
