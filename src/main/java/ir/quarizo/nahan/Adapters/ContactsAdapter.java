/*
 * Shows stored private-call contacts as cards, each with a name and a call count. Tapping a card
 * asks for confirmation and then removes the contact. Removal works on the list of the adapter
 * held in the static field PrivateCalls.adapter, not on this instance directly. It then updates
 * PrivateCalls' empty state and finally deletes the number from CData.
 */
package ir.quarizo.nahan.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.quarizo.nahan.Activities.PrivateCalls;
import ir.quarizo.nahan.App;
import ir.quarizo.nahan.R;
import ir.quarizo.nahan.Utils.CData;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.TheViewHolder> {
    public List<ContactItem> ItemsList = new ArrayList<>();
    private Activity mActivity;

    public ContactsAdapter(List<ContactItem> ItemsList, Activity activity) {
        this.ItemsList = ItemsList;
        mActivity = activity;
    }

    @Override
    public ContactsAdapter.TheViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(App.appContext)
                .inflate(R.layout.log_item, viewGroup, false);
        TheViewHolder holder = new TheViewHolder(view);
        return holder;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ContactsAdapter.TheViewHolder holder, int position) {
        final ContactItem Item = ItemsList.get(holder.getAdapterPosition());

        holder.calls.setTypeface(App.getFont());
        holder.name.setTypeface(App.getFont());

        // Puts the getIn() value first and appends the calls_num string directly, with no
        // separator added.
        holder.calls.setText(Item.getIn() + mActivity.getResources().getString(R.string.calls_num));
        holder.name.setText(Item.getName());

        holder.cv.setOnClickListener(view -> {
            new AlertDialog.Builder(mActivity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setTitle(R.string.remove)
                    .setMessage(R.string.sure)
                    .setNegativeButton(R.string.cancel, (di, i) -> di.dismiss())
                    .setPositiveButton(R.string.yes, (di, i) -> {
                        di.dismiss();
                        // The position is read when the user confirms, not at bind time. The list
                        // removal does not move the holder's position, so both calls read the same
                        // index.
                        PrivateCalls.adapter.ItemsList.remove(holder.getAdapterPosition());
                        PrivateCalls.adapter.notifyItemRemoved(holder.getAdapterPosition());

                        // Sets the empty state both ways. It becomes true only when the count is
                        // zero.
                        if (PrivateCalls.adapter.ItemsList.size() < 1) PrivateCalls.setEmpty(true);
                        else PrivateCalls.setEmpty(false);

                        // The stored entry is deleted last, matched by the contact's number.
                        CData d = new CData(App.appContext);
                        d.removeEntryFromC(Item.getNumber());

                    })
                    .create().show();
        });


    }


    @Override
    public int getItemCount() {
        return ItemsList.size();
    }


    public class TheViewHolder extends RecyclerView.ViewHolder {

        CardView cv;
        TextView calls;
        TextView name;

        public TheViewHolder(View view) {
            super(view);
            cv = view.findViewById(R.id.cvContact);
            calls = view.findViewById(R.id.tvIncoming);
            name = view.findViewById(R.id.tvCallerName);
        }
    }
}
