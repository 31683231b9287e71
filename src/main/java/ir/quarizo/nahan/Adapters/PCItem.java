/*
 * Holds a phone number, a selection flag that starts false and an int index, each reached through
 * plain getters and setters that do no checks.
 */
package ir.quarizo.nahan.Adapters;

public class PCItem {

    private String phoneNum;
    private boolean isSelected = false;
    private int indexInt;


    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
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
