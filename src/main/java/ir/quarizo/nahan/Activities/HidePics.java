/*
 * Shows the hidden pictures as a three-column grid and keeps the mode flag and selection list in
 * static fields that other classes can read and change. onCreate first fixes the hidden root path,
 * then resets the mode to normal and empties the selection. Only then does it list the PICS
 * subfolder through showGrid, which HideVids reuses for its VIDS subfolder.
 */
package ir.quarizo.nahan.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import ir.quarizo.nahan.Adapters.PItem;
import ir.quarizo.nahan.Adapters.PrivateAdapter;
import ir.quarizo.nahan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A grid of the hidden pictures; a long press starts selecting them (editing).
 */
public class HidePics extends AppCompatActivity {
    public static final int NORMAL_STATE = 0;
    public static final int EDITING_STATE = 1;
    public static String HIDDEN_PATH;
    /**
     * This is static, so it outlives the activity; that is why onCreate resets it and clears
     * selectedItems on every open.
     */
    public static boolean isEditing;
    public static List<PItem> selectedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HIDDEN_PATH = hiddenPath(this);
        // The reset comes before the grid is built, so a selection left from an earlier visit does
        // not carry into the new list.
        setState(NORMAL_STATE);
        selectedItems.clear();
        showGrid(this, HIDDEN_PATH + "/PICS", true);
    }

    public static void setState(int state) {
        isEditing = state == EDITING_STATE;
    }

    /**
     * Root of the hidden folders, which hold PICS, VIDS and IE. It is the app's external files dir
     * for a sub-path taken from the data directory's absolute path, plus /.HiddenFiles.
     * getExternalFilesDir can return null when external storage is unavailable, and then this line
     * throws.
     */
    public static String hiddenPath(Activity activity) {
        return activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()).getAbsolutePath() + "/.HiddenFiles";
    }

    /** Shows the files of folder as a 3-column grid of PItems. */
    static void showGrid(Activity activity, String folder, boolean pics) {
        activity.setContentView(R.layout.activity_list);
        List<PItem> items = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, and the grid is then
        // simply empty.
        File[] files = new File(folder).listFiles();
        if (files != null) {
            // File's natural order compares the path strings, so 1.jpg comes before 2.jpg but
            // 10.jpg also comes before 2.jpg. Each item keeps only the file name, in its when
            // field.
            Arrays.sort(files);
            for (File f : files) {
                PItem item = new PItem();
                item.setWhen(f.getName());
                items.add(item);
            }
        }

        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(new PrivateAdapter(items, activity, pics));
    }
}
