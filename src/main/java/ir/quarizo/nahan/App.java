/*
 * Application class that keeps the application context in a static, so the static helpers here can
 * reach it without a Context argument. The helpers lazily load a shared font, set ripple
 * backgrounds from theme attributes, delete call-log rows for a number and delete files. They also
 * build the detail dialog for an illegal entry, whose remove button deletes the row from IEData,
 * the adapter list and the picture file in one go.
 */
package ir.quarizo.nahan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.provider.CallLog;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ir.quarizo.nahan.Activities.HidePics;
import ir.quarizo.nahan.Activities.IllegalEntries.IllegalEntriesMain;
import ir.quarizo.nahan.Adapters.IEItem;
import ir.quarizo.nahan.Utils.IEData;

import java.io.File;

/**
 * The application: holds the application context and the helpers that the lists share.
 */
public class App extends Application {
    /**
     * Set in onCreate; the helpers that use it fail if they are called before the application is
     * created.
     */
    public static Context appContext;
    private static Typeface font;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lists inflate their rows through appContext: give it the app's theme.
        setTheme(R.style.AppTheme);
        appContext = getApplicationContext();
    }

    public static Typeface getFont() {
        // The font is loaded from assets on the first call and the same Typeface is returned
        // afterwards.
        if (font == null) font = Typeface.createFromAsset(appContext.getAssets(), "fonts/DejaVuSans.ttf");
        return font;
    }

    public static void setRipple(View view) {
        setBackgroundAttr(view, R.attr.selectableItemBackground);
    }

    public static void setRippleBorderless(View view) {
        setBackgroundAttr(view, R.attr.selectableItemBackgroundBorderless);
    }

    /**
     * Resolves the attribute in the view's own theme and uses the resource it points to. Passing
     * true to resolveAttribute follows references until it reaches the final resourceId.
     */
    private static void setBackgroundAttr(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        view.setBackgroundResource(value.resourceId);
    }

    /** Deletes every row of the system call log that has this number. */
    public static void DeleteCallLogByNumber(String number) {
        // The number is passed as a selection argument, so it is matched exactly and never parsed
        // as SQL. Deleting from the call log requires WRITE_CALL_LOG.
        appContext.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER + "=?", new String[]{number});
    }

    public static void deleteFile(File file) {
        file.delete();
    }

    /**
     * The details of an illegal entry: its picture, date and text. Remove deletes it as the
     * list's long press does, for the row at position.
     */
    public static AlertDialog makeIEDialogs(IEItem item, Activity activity, int position) {
        File f = new File(HidePics.hiddenPath(activity) + "/IE/" + item.getPic_name());
        ImageView iv = new ImageView(activity);
        // Glide loads the picture asynchronously into the dialog's image view.
        Glide.with(activity).load(f).into(iv);

        return new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(item.getDate())
                .setMessage(activity.getText(R.string.tried_1) + item.getApp_name() + activity.getText(R.string.tried_2))
                .setView(iv)
                .setNegativeButton(R.string.cancel, (di, i) -> di.dismiss())
                .setPositiveButton(R.string.remove, (di, i) -> {
                    // The order is: the database row, then the adapter row at position, then the
                    // empty message once the list is empty, then the picture file. position is
                    // fixed when the dialog is built, so the list must not shift before remove is
                    // pressed, or a different row leaves the adapter.
                    new IEData(appContext).removeEntryFromIE(item.getId());
                    IllegalEntriesMain.adapter.ItemsList.remove(position);
                    IllegalEntriesMain.adapter.notifyItemRemoved(position);
                    if (IllegalEntriesMain.adapter.ItemsList.isEmpty()) IllegalEntriesMain.setEmpty(true);
                    deleteFile(f);
                })
                .create();
    }
}
