/*
 * Lists the illegal entries read from IEData. The adapter and the empty-state view are published
 * as statics, so App.makeIEDialogs can remove a row and show the empty message once the last one
 * goes.
 */
package ir.quarizo.nahan.Activities.IllegalEntries;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ir.quarizo.nahan.Adapters.IERVAdapter;
import ir.quarizo.nahan.R;
import ir.quarizo.nahan.Utils.IEData;

/**
 * Lists the recorded illegal entries.
 */
public class IllegalEntriesMain extends AppCompatActivity {
    /**
     * This is replaced on each onCreate; code outside the activity edits its ItemsList directly
     * and must notify it of each change itself.
     */
    public static IERVAdapter adapter;
    private static View empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        empty = findViewById(R.id.tvEmpty);

        adapter = new IERVAdapter(new IEData(this).getAllEntries(), this);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        setEmpty(adapter.ItemsList.isEmpty());
    }

    /**
     * This works only after onCreate has set empty; called earlier, it throws a
     * NullPointerException.
     */
    public static void setEmpty(boolean isEmpty) {
        empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
