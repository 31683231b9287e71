/*
 * Plain holder for one row of the ie table as IEData reads it. id is that table's autoincrement
 * key and is used to delete the row. pic_name is a file name that App.makeIEDialogs looks up under
 * the hidden IE folder.
 */
package ir.quarizo.nahan.Adapters;

/**
 * One recorded illegal entry: its id in the store, a date, the app's name and its picture's file name.
 */
public class IEItem {

    private int id;
    private String date;
    private String app_name;
    private String pic_name;


    public int getId() { return id; }

    public void setId(int id) { this.id = id; }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }


    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

}
