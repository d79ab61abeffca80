/*
 * Implements every ListObserver callback with an empty body, so a subclass overrides only the list
 * events it needs.
 */
package app.list;

import java.util.List;

public abstract class ListObserverAdapter
        implements ListObserver {

    @Override
    public void onItemsAdded(int startPosition, List<String> items) {}

    @Override
    public void onItemsRemoved(int startPosition, List<String> items) {}

    @Override
    public void onItemsChanged(int startPosition, List<String> items) {}

    @Override
    public void onCleared() {}
}
