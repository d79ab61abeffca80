package app.player.view;

/**
 * The bounds of one play canvas in its page, in layout pixels.
 */
public class CanvasRect {
    public int left;
    public int right;
    public int top;
    public int bottom;

    @Override
    public String toString() {
        return "CanvasRect{left=" + left + ", right=" + right + ", top=" + top + ", bottom=" + bottom + "}";
    }
}
