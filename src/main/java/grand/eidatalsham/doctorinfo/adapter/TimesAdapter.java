/*
 * Binds a list of working days to item_time rows, picks each row's border from whether the day has
 * both hours, and passes the tapped index to the listener. The screen then looks that day up by
 * the same index in its own list.
 */
package grand.eidatalsham.doctorinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import grand.eidatalsham.R;
import grand.eidatalsham.doctorinfo.response.AvailableItem;
import grand.eidatalsham.views.main.onRecyclerViewItemClickListener;

import java.util.ArrayList;

/**
 * A doctor's working days in the info screen, on the same item_time row as the schedule screen's
 * TimesAdapter: green border for a day with both times, purple for a day off. A tap reports the
 * position so the screen can show that day's hours.
 */
public class TimesAdapter extends RecyclerView.Adapter<TimesAdapter.ViewHolder> {
    Context context;
    /**
     * Holds the same list object the caller passed, not a copy, so positions here match the
     * caller's indices and later changes show after a notify call.
     */
    private ArrayList<AvailableItem> availableItems;
    onRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public TimesAdapter(Context context, ArrayList<AvailableItem> availableItems, onRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.context = context;
        this.availableItems = availableItems;
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing true would
        // make it throw.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AvailableItem availableItem = availableItems.get(position);
        holder.dayTextView.setText(availableItem.getDay());
        // Either missing bound makes a day off: a day with a from hour but a null to hour still
        // gets the purple border.
        if (availableItem.getFrom() == null || availableItem.getTo() == null) {
            holder.dayTextView.setBackgroundResource(R.drawable.purple_transparent_border_background);
        } else {
            holder.dayTextView.setBackgroundResource(R.drawable.green_border_background);
        }
        // A new listener is made on each bind and keeps the position from that bind, so after the
        // list changes it must be rebound for taps to report current indices.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerViewItemClickListener.onRecyclerViewItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return availableItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dayTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // item_time must contain tv_time_day, or dayTextView is null and binding throws.
            dayTextView = itemView.findViewById(R.id.tv_time_day);
        }
    }
}
