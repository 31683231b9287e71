/*
 * Plain holder for one number: its name, the number, and in, the count of calls. CData stores in
 * in its calls column, and showCallLog fills it from the call log.
 */
package ir.quarizo.nahan.Adapters;

/**
 * One private number: a name, the number, and how many calls it has (in).
 */
public class ContactItem {

    private String name;
    private String number;
    private int in;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    public int getIn() { return in; }

    public void setIn(int in) { this.in = in; }

}
