package ir.quarizo.nahan.Adapters;

/**
 * A selectable phone-number entry with an integer index; selection starts false.
 */
public class PCItem {

    private String phneNum;
    private boolean isSelected = false;
    private int indexInt;


    public String getPhneNum() {
        return phneNum;
    }

    public void setPhneNum(String phneNum) {
        this.phneNum = phneNum;
    }

    public boolean isSelected() { return isSelected; }

    public void setSelected(boolean selected) { isSelected = selected; }

    public int getIndexInt() {
        return indexInt;
    }

    public void setIndexInt(int indexInt) {
        this.indexInt = indexInt;
    }
}
