/*
 * Holds one app-lock row: a package name, whether that package is locked, and a last-entered
 * string, each read and written through plain getters and setters that do no checks.
 */
package ir.quarizo.nahan.Adapters;

public class ALItem {

    private String packagename;
    private boolean isLocked;
    private String last_entered;


    public String getLast_entered() {
        return last_entered;
    }

    public void setLast_entered(String last_entered) {
        this.last_entered = last_entered;
    }


    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }


    public boolean isLocked() { return isLocked; }

    public void setLocked(boolean isLocked) { this.isLocked = isLocked; }

}
