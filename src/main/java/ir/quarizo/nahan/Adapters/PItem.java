/*
 * Plain holder for one cell of the hidden-file grid. when is the file's name, as HidePics.showGrid
 * sets it; selected starts false and itemIndex starts at 0.
 */
package ir.quarizo.nahan.Adapters;

/**
 * One hidden file in the grid: its name in the folder (when), whether it is selected, and the
 * position it had when selected.
 */
public class PItem {

    private String when;
    private boolean selected;
    public int itemIndex;


    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }


    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }

}
