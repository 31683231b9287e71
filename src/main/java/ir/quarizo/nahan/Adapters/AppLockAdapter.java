/*
 * Shows ALItem rows in a RecyclerView, each with the installed app's label, its icon and a lock
 * toggle. Binding looks each package up in the PackageManager and picks the lock icon from the
 * item's flag. The toggle writes the change through ALData first and then flips the item's flag,
 * so the stored lock list and the in-memory list change together. The adapter keeps the list
 * reference it is given, so the caller's list sees every flag change.
 */
package ir.quarizo.nahan.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import ir.quarizo.nahan.App;
import ir.quarizo.nahan.R;
import ir.quarizo.nahan.Utils.ALData;

import java.util.ArrayList;
import java.util.List;

public class AppLockAdapter extends RecyclerView.Adapter<AppLockAdapter.TheViewHolder> {
    /**
     * The constructor overwrites this initial empty list with the one passed in.
     */
    public List<ALItem> ItemsList = new ArrayList<>();
    private Activity mActivity;
    private PackageManager manager;

    public AppLockAdapter(List<ALItem> ItemsList, Activity activity) {
        this.ItemsList = ItemsList;
        mActivity = activity;
        // Fetched once from the application context and reused for every bind.
        manager = App.appContext.getPackageManager();
    }

    @Override
    public TheViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(App.appContext)
                .inflate(R.layout.item_applock, viewGroup, false);
        TheViewHolder holder = new TheViewHolder(view);
        return holder;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(AppLockAdapter.TheViewHolder holder, int position) {
        // Reads the row through the holder's current adapter position rather than the position
        // argument.
        final ALItem Item = ItemsList.get(holder.getAdapterPosition());

        holder.name.setTypeface(App.getFont());

        // If the package is not installed, the lookup throws NameNotFoundException. The row then
        // shows the package name alone, with no icon, lock icon or lock handler.
        try {
            ApplicationInfo appInfo = manager.getApplicationInfo(Item.getPackagename(), 0);
            holder.name.setText(appInfo.loadLabel(manager).toString());

            // The icon Drawable from the PackageManager goes through Glide with center-inside
            // fitting, and the load is tied to mActivity's lifecycle.
            Glide.with(mActivity)
                    .asDrawable()
                    .load(appInfo.loadIcon(manager))
                    .apply(new RequestOptions().optionalCenterInside())
                    .into(holder.ivIcon);


            // Both branches set an icon, so a recycled holder never keeps the previous row's lock
            // state.
            if (Item.isLocked())
                changeIconToLocked(holder.btnLock);
            else
                changeIconToUnlocked(holder.btnLock);


            // The click reads isLocked() when it fires, so repeated taps alternate. For example, a
            // locked item calls removeEntryFromAL with its package, becomes unlocked, and is
            // rebound with the open-lock icon.
            holder.btnLock.setOnClickListener(view -> {

                ALData db = new ALData(App.appContext);

                if (Item.isLocked()) {
                    db.removeEntryFromAL(Item.getPackagename());
                    Item.setLocked(false);
                } else {
                    db.addEntryToAL(Item);
                    Item.setLocked(true);
                }

                // Stores the same object back at its position, then asks for a rebind so the new
                // icon is drawn.
                ItemsList.set(holder.getAdapterPosition(), Item);
                notifyItemChanged(holder.getAdapterPosition());
            });

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            holder.name.setText(Item.getPackagename());
            // Clears any icon left from an earlier row this view showed, and removes the listener
            // so tapping the button does nothing.
            Glide.with(mActivity).clear(holder.ivIcon);
            holder.btnLock.setImageDrawable(null);
            holder.btnLock.setOnClickListener(null);
        }

        App.setRippleBorderless(holder.btnLock);
        App.setRipple(holder.lo);
        // A tap anywhere on the row is forwarded to the lock button. For a package that is not
        // installed, the button has no listener, so the row tap does nothing.
        holder.lo.setOnClickListener(v -> { holder.btnLock.performClick(); });

    }

    /**
     * Loads the closed-lock drawable and tints it with colorPrimary using SRC_ATOP. The button is
     * updated in Glide's callback, so the icon appears only once the load finishes.
     */
    public void changeIconToLocked(AppCompatImageButton btn) {
        Glide.with(mActivity)
                .asDrawable()
                .load(R.drawable.ic_lock)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        resource.setColorFilter(mActivity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                        btn.setImageDrawable(resource);
                    }
                });
    }


    /**
     * Same as the locked case, but uses the open-lock drawable and a fixed tint parsed from a hex
     * string.
     */
    public void changeIconToUnlocked(AppCompatImageButton btn) {
        Glide.with(mActivity)
                .asDrawable()
                .load(R.drawable.ic_lock_open_black_24dp)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        resource.setColorFilter(Color.parseColor("#55212121"), PorterDuff.Mode.SRC_ATOP);
                        btn.setImageDrawable(resource);
                    }
                });
    }


    @Override
    public int getItemCount() {
        return ItemsList.size();
    }


    /**
     * Looks the row's views up once per inflated layout, so binds reuse them.
     */
    public class TheViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageButton btnLock;
        ImageView ivIcon;
        TextView name;
        RelativeLayout lo;

        public TheViewHolder(View view) {
            super(view);
            lo = view.findViewById(R.id.loLockItem);
            name = view.findViewById(R.id.tvNameAL);
            btnLock = view.findViewById(R.id.btnLockAL);
            ivIcon = view.findViewById(R.id.ivIconAL);
        }
    }
}
