/*
 * Binds a list of settings rows to a RecyclerView. Each new row inflates menu_row once into a
 * RowHolder that caches its three text views, and each bind copies one MenuItem's title, summary
 * and description into them. The row count is the list's size, read on every call.
 */
package com.tiktok.asia.plugin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows each settings item's title, summary and description in a row.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.RowHolder> {

    private final Activity activity;
    /**
     * The adapter keeps the caller's list itself, so later changes to it show only after the
     * adapter is notified.
     */
    private final ArrayList<MenuItem> items;

    public MenuAdapter(Activity activity, ArrayList<MenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to the RecyclerView.
        return new RowHolder(activity.getLayoutInflater().inflate(R.layout.menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // position comes from the RecyclerView and lies in 0 to getItemCount() - 1.
        MenuItem item = items.get(position);
        holder.title.setText(item.title);
        holder.summary.setText(item.summary);
        holder.description.setText(item.description);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView summary;
        public final TextView description;

        /**
         * Looks the three views up once per holder, so binding needs no findViewById; a layout
         * lacking one of these ids leaves that field null and binding then throws.
         */
        RowHolder(View row) {
            super(row);
            title = row.findViewById(R.id.row_title);
            summary = row.findViewById(R.id.row_summary);
            description = row.findViewById(R.id.row_description);
        }
    }
}
