/*
 * Shows hidden pictures or hidden videos as a square grid. The pics flag, set once in the
 * constructor, decides which screen's HIDDEN_PATH, folder and viewer type are used, and each file
 * is named by the item's getWhen(). A tap opens the file in SMediaViwer unless the owning screen's
 * static isEditing flag is set. While editing, taps toggle selection, which is tracked both in the
 * item's flag and in that screen's static selectedItems list. A long press outside editing
 * switches the screen to editing and replays a click on the pressed cell.
 */
package ir.quarizo.nahan.Adapters;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ir.quarizo.nahan.Activities.HidePics;
import ir.quarizo.nahan.Activities.HideVids;
import ir.quarizo.nahan.App;
import ir.quarizo.nahan.R;
import ir.shayan.mediaviewer.SMediaViwer;

import java.io.File;
import java.util.List;

public class PrivateAdapter extends RecyclerView.Adapter<PrivateAdapter.GridViewHolder> {

    public List<PItem> items;
    /**
     * True binds against HidePics, the PICS folder and the image viewer; false binds against
     * HideVids, the VIDS folder and the video viewer.
     */
    public boolean pics;

    private Activity activity;


    public PrivateAdapter(List<PItem> data, Activity act, boolean pics) {
        this.items = data;
        this.activity = act;
        this.pics = pics;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.p_items, viewGroup, false);

        GridViewHolder holder = new GridViewHolder(view);
        return holder;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        RelativeLayout selected;

        public GridViewHolder(View view) {
            super(view);
            // size each cell to a third of the screen width, square
            view.post(() -> {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = activity.getWindowManager().getDefaultDisplay().getWidth() / 3;
                params.height = params.width;
                view.setLayoutParams(params);
            });



            iv = view.findViewById(R.id.ivItemPP);
            selected = view.findViewById(R.id.loSelectedP);
        }



    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        final PItem item = items.get(holder.getAdapterPosition());


        if (pics) {
            // Built at bind time and captured by the click lambda, so a tap opens the file this
            // row was bound to.
            final String path = HidePics.HIDDEN_PATH + "/PICS/" + item.getWhen();
            // Thumbnails are decoded at 250 by 250 with a center crop.
            Glide.with(App.appContext)
                    .asBitmap()
                    .load(new File(path))
                    .apply(new RequestOptions().override(250, 250).optionalCenterCrop())
                    .into(holder.iv);

            // Both branches set visibility, so a recycled cell never keeps another item's
            // selection overlay.
            if (item.isSelected() ) holder.selected.setVisibility(View.VISIBLE);
            else holder.selected.setVisibility(View.GONE);

            // Switches the screen to EDITING_STATE and then replays a click, so the pressed item
            // goes through the same selection code as a tap.
            holder.itemView.setOnLongClickListener(v -> {
                if (!HidePics.isEditing) {
                    HidePics.setState(HidePics.EDITING_STATE);
                    holder.itemView.performClick();
                }
                // Consumes the long press in every case, including when already editing.
                return true;
            });


            holder.itemView.setOnClickListener(v -> {
                if (HidePics.isEditing) {
                    if (item.isSelected()) {
                        item.setSelected(false);
                        items.set(holder.getAdapterPosition(), item);
                        // Checks the count before removing the item. A size of 1 or less means
                        // this is the last selected item, so the screen returns to NORMAL_STATE.
                        // For example, with two selected, deselecting one sees size 2 and stays in
                        // editing; deselecting the other then sees size 1.
                        if (HidePics.selectedItems.size() <= 1) HidePics.setState(HidePics.NORMAL_STATE);


                        HidePics.selectedItems.remove(item);
                    } else {
                        // Records the cell's adapter position on the item at the moment it is
                        // selected, before it joins selectedItems.
                        item.itemIndex = holder.getAdapterPosition();
                        HidePics.selectedItems.add(item);
                        item.setSelected(true);
                        items.set(holder.getAdapterPosition(), item);

                    }

                    // Rebinds the cell so the overlay matches the new flag.
                    notifyItemChanged(holder.getAdapterPosition());
                }else {
                    SMediaViwer.view(activity.getApplicationContext(), new File(path), SMediaViwer.TYPE_IMAGE);
                }
            });



        }else{
            final String path = HideVids.HIDDEN_PATH + "/VIDS/" + item.getWhen();
            // Glide is given a file Uri to the video and produces the thumbnail from the video
            // file itself.
            Glide.with(App.appContext)
                    .asBitmap()
                    .load(Uri.fromFile(new File(path)))
                    .apply(new RequestOptions().override(250, 250).optionalCenterCrop())
                    .into(holder.iv);

            if (item.isSelected() ) holder.selected.setVisibility(View.VISIBLE);
            else holder.selected.setVisibility(View.GONE);


            holder.itemView.setOnLongClickListener(v -> {
                if (!HideVids.isEditing) {
                    HideVids.setState(HideVids.EDITING_STATE);
                    holder.itemView.performClick();
                }
                return true;
            });


            holder.itemView.setOnClickListener(v -> {
                if (HideVids.isEditing) {
                    if (item.isSelected()) {
                        item.setSelected(false);
                        items.set(holder.getAdapterPosition(), item);
                        // Same last-selection rule as the picture branch: the size is checked
                        // before this item leaves selectedItems.
                        if (HideVids.selectedItems.size() <= 1 ) HideVids.setState(HideVids.NORMAL_STATE);

                        HideVids.selectedItems.remove(item);
                    } else {
                        item.itemIndex = holder.getAdapterPosition();
                        HideVids.selectedItems.add(item);
                        item.setSelected(true);
                        items.set(holder.getAdapterPosition(), item);

                    }

                    notifyItemChanged(holder.getAdapterPosition());
                }else {
                    // Opens the hidden video in SMediaViwer as a video.
                    SMediaViwer.view(activity.getApplicationContext(), new File(path), SMediaViwer.TYPE_VIDEO);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
