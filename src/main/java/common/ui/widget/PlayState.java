package common.ui.widget;

/**
 * The state a record player reports when it is ready.
 */
public class PlayState {
}
