/*
 * Stand-in for the SMediaViwer media viewer library, which no registry here serves: it hands the
 * file to the system's viewer instead of showing it itself.
 */
package ir.shayan.mediaviewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class SMediaViwer {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    public static void view(Context context, File file, int type) {
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), type == TYPE_VIDEO ? "video/*" : "image/*")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
