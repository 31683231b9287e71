/*
 * Shows the hidden videos in the same grid as HidePics, built by HidePics.showGrid over the VIDS
 * subfolder with pics set to false. The screen keeps its own static mode flag and selection list,
 * and both are reset on each open.
 */
package ir.quarizo.nahan.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.quarizo.nahan.Adapters.PItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the hidden videos, selected as HidePics selects pictures.
 */
public class HideVids extends AppCompatActivity {
    public static final int NORMAL_STATE = 0;
    public static final int EDITING_STATE = 1;
    public static String HIDDEN_PATH;
    public static boolean isEditing;
    public static List<PItem> selectedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HIDDEN_PATH = HidePics.hiddenPath(this);
        setState(NORMAL_STATE);
        selectedItems.clear();
        // The root path comes from HidePics, so both screens look under the same hidden folder.
        HidePics.showGrid(this, HIDDEN_PATH + "/VIDS", false);
    }

    public static void setState(int state) {
        isEditing = state == EDITING_STATE;
    }
}
