/*
 * Lists call-log entries as ContactItem rows showing a name and a number. Tapping a row closes the
 * static dialog held by PrivateCalls and then moves that number into the private-calls store. This
 * happens only when CData does not already hold the number: its call-log entries are deleted
 * through App, the item is saved, and PrivateCalls is told to add it.
 */
package ir.quarizo.nahan.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.quarizo.nahan.Activities.PrivateCalls;
import ir.quarizo.nahan.App;
import ir.quarizo.nahan.R;
import ir.quarizo.nahan.Utils.CData;

import java.util.ArrayList;
import java.util.List;

public class CallLogsAdapter extends RecyclerView.Adapter<CallLogsAdapter.TheViewHolder> {
    public List<ContactItem> ItemsList = new ArrayList<>();
    private Activity mActivity;

    public CallLogsAdapter(List<ContactItem> ItemsList, Activity activity) {
        this.ItemsList = ItemsList;
        mActivity = activity;
    }

    @Override
    public TheViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(App.appContext)
                .inflate(R.layout.call_log_item, viewGroup, false);
        TheViewHolder holder = new TheViewHolder(view);
        return holder;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(CallLogsAdapter.TheViewHolder holder, int position) {
        final ContactItem Item = ItemsList.get(holder.getAdapterPosition());

        holder.name.setTypeface(App.getFont());
        holder.number.setTypeface(App.getFont());

        holder.number.setText(Item.getNumber());
        holder.name.setText(Item.getName());


        holder.lo.setOnClickListener(view -> {

            // Closes the picker before any storage work, and clears the static reference so
            // PrivateCalls no longer holds the dialog.
            PrivateCalls.FLDialog.dismiss();
            PrivateCalls.FLDialog = null;


            CData dt = new CData(App.appContext);
            // A number that is already stored is skipped entirely, so the tap only closes the
            // dialog.
            if (! dt.isInDB(Item.getNumber())) {
                // The number's call-log entries are removed before the item is added to the
                // private store and shown in PrivateCalls.
                App.DeleteCallLogByNumber(Item.getNumber());

                dt.addEntryToC(Item);

                PrivateCalls.notifyItemAdded(Item);
            }


        });


    }


    @Override
    public int getItemCount() {
        return ItemsList.size();
    }


    public class TheViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lo;
        TextView number;
        TextView name;

        public TheViewHolder(View view) {
            super(view);
            lo = view.findViewById(R.id.loCLI);
            number = view.findViewById(R.id.tvNumberCLI);
            name = view.findViewById(R.id.tvNameCLI);

        }
    }
}
