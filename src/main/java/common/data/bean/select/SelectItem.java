package common.data.bean.select;

/**
 * One entry of a single-choice filter list: a name and whether it is the chosen one.
 */
public class SelectItem {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelect(boolean selected) {
        this.selected = selected;
    }
}
