/*
 * Binds two parallel arrays into a RecyclerView. appNames gives each row's text, and the
 * packageNames entry at the same index gives the store page that a tap on that row opens. The row
 * count comes from appNames alone, so packageNames must be at least as long. Rows use the
 * platform's simple_list_item_1 layout, and the holder keeps its text1 view.
 */
package com.reader.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The apps of the series, one row each; a tap opens that app's store page. */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.ViewHolder> {
    private final Context context;
    private final String[] appNames;
    private final String[] packageNames;

    public SeriesAdapter(Context context, String[] appNames, String[] packageNames) {
        this.context = context;
        this.appNames = appNames;
        this.packageNames = packageNames;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(appNames[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the row is tapped, not when it is bound, so a reused
                // or moved row opens the app it now shows.
                RateAppClickListener.openStorePage(context, packageNames[holder.getAdapterPosition()]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return appNames.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
