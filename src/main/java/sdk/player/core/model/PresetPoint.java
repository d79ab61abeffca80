package sdk.player.core.model;

/**
 * A PTZ preset slot of the live view: its number and the picture taken when it was set (none for
 * a free slot); in edit mode it can be selected for deletion.
 */
public class PresetPoint {
    private final int presetNo;
    private final String imagePath;
    private final boolean editMode;
    private boolean selected;

    public PresetPoint(int presetNo, String imagePath, boolean editMode) {
        this.presetNo = presetNo;
        this.imagePath = imagePath;
        this.editMode = editMode;
    }

    public int getPresetNo() {
        return presetNo;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
