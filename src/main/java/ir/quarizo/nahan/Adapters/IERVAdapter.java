/*
 * Lists IEItem entries as cards showing a date, a sentence built around the app name and a
 * thumbnail of the saved picture. A long press asks for confirmation and then deletes the entry's
 * IEData record, its row and its picture file. A short press shows the dialog that
 * App.makeIEDialogs builds for the item and its current position. IllegalEntriesMain is told when
 * the last row is removed.
 */
package ir.quarizo.nahan.Adapters;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ir.quarizo.nahan.Activities.IllegalEntries.IllegalEntriesMain;
import ir.quarizo.nahan.App;
import ir.quarizo.nahan.R;
import ir.quarizo.nahan.Utils.IEData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IERVAdapter extends RecyclerView.Adapter<IERVAdapter.TheViewHolder> {
    public List<IEItem> ItemsList = new ArrayList<>();
    private Activity mActivity;

    public IERVAdapter(List<IEItem> ItemsList, Activity activity) {
        this.ItemsList = ItemsList;
        mActivity = activity;
    }

    @Override
    public TheViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(App.appContext)
                .inflate(R.layout.ie_item, viewGroup, false);
        TheViewHolder holder = new TheViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(IERVAdapter.TheViewHolder holder, int position) {
        final IEItem Item = ItemsList.get(holder.getAdapterPosition());

        holder.desc.setTypeface(App.getFont());
        holder.desc.setTypeface(App.getFont());

        holder.date.setText(Item.getDate());
        // Joins tried_1, the app name and tried_2 into one plain string. The concatenation drops
        // any styling carried by the resource text.
        holder.desc.setText(mActivity.getResources().getText(R.string.tried_1) + Item.getApp_name() + mActivity.getResources().getText(R.string.tried_2));

        // The picture lives under the app's external files directory, here requested with the
        // data-directory path as its type, in /.HiddenFiles/IE/ followed by the item's picture
        // name. The long-press handler deletes this same File object.
        File f = new File(App.appContext.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) .getAbsolutePath() + "/.HiddenFiles/IE/" + Item.getPic_name());
        // Decodes the picture as a 100 by 100 center-cropped bitmap for the thumbnail.
        Glide.with(mActivity)
                .asBitmap()
                .load(f)
                .apply(new RequestOptions().override(100, 100).optionalCenterCrop())
                .into(holder.iv);

        holder.cv.setOnLongClickListener(v -> {

            new AlertDialog.Builder(mActivity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setTitle(R.string.remove)
                    .setMessage(R.string.sure)
                    .setNegativeButton(R.string.cancel, (di, i) -> di.dismiss())
                    .setPositiveButton(R.string.yes, (di, i) -> {
                        // Deletion order: the IEData record by id, then the list row, then the
                        // picture file.
                        di.dismiss();
                        IEData d = new IEData(App.appContext);
                        d.removeEntryFromIE(Item.getId());

                        // The position is read when the user confirms, and the removal does not
                        // change it, so the notify call gets the same index.
                        ItemsList.remove(holder.getAdapterPosition());
                        notifyItemRemoved(holder.getAdapterPosition());

                        // Only reports the empty case; this handler never sets the empty state
                        // back to false.
                        if (ItemsList.isEmpty()) IllegalEntriesMain.setEmpty(true);

                        App.deleteFile(f);

                    })
                    .create().show();

            // Returning true consumes the long press, so the short-click dialog does not also
            // open.
            return true;
        });

        holder.cv.setOnClickListener(v -> {
            // Passes the position current at click time, not the one from binding.
            App.makeIEDialogs(Item, mActivity, holder.getAdapterPosition()).show();
        });


    }


    @Override
    public int getItemCount() {
        return ItemsList.size();
    }


    public class TheViewHolder extends RecyclerView.ViewHolder {
        TextView desc;
        TextView date;
        ImageView iv;
        CardView cv;

        public TheViewHolder(View view) {
            super(view);
            cv = view.findViewById(R.id.ieCard);
            desc = view.findViewById(R.id.tvDescIE);
            date = view.findViewById(R.id.tvDateIE);
            iv = view.findViewById(R.id.ivPicIE);
        }

    }
}
