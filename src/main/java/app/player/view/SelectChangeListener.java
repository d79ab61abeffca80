package app.player.view;

/**
 * Told when another canvas of the play layout is selected.
 */
public interface SelectChangeListener {
    void onSelectChanged(int index);
}
