/*
 * Backs a RecyclerView list of BreakingListItem rows, each inflated from the
 * breaking_news_list_new layout with a title, a coloured dot and a read-more view. The list passed
 * to the constructor is kept and changed in place by addItem, removeItem and updateData. Each of
 * these calls is followed by the matching RecyclerView notification, so the view stays in step
 * with the list. When a row is bound, its dot drawable and title text are picked at random from
 * two fixed arrays, and the item itself is only attached as the row's tag.
 */
package com.sylalix.mobile.headlines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;

import java.util.ArrayList;
import java.util.Random;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list reference, so changes made here are visible to the
     * caller, and every change must be paired with a notify call.
     */
    private ArrayList<BreakingListItem> items;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(View itemView, ViewModel item);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Looks up the three child views once per inflated row, so binding does not search the view
     * tree again.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView read_more;
        public View view_dot;

        public ViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            view_dot = v.findViewById(R.id.view_dot);
            read_more = v.findViewById(R.id.read_more);
        }
    }

    public RecyclerViewAdapter(Context context, ArrayList<BreakingListItem> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * position must be between 0 and the current size, or ArrayList.add throws
     * IndexOutOfBoundsException before the insert is announced.
     */
    public void addItem(int position, BreakingListItem data) {
        items.add(position, data);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * position must be below the current size; the removal is announced as a single-row change, so
     * the other rows are not all rebound.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is cleared before the copy, so passing the adapter's own list leaves it empty;
     * notifyDataSetChanged rebinds every visible row.
     */
    public void updateData(ArrayList<BreakingListItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so that the layout's size parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.breaking_news_list_new, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Drawable ids for the dot; onBindViewHolder indexes this array with nextInt(colors.length),
     * so any entry added here can be chosen.
     */
    private int[] colors = {R.drawable.green_dot, R.drawable.blue_dot,R.drawable.red_dot, R.drawable.breaking_news_solid_dot3,R.drawable.breaking_news_solid_dot4};
    private String[] content = {
            "\u0c0e\u0c28\u0c4d\u0c1f\u0c40\u0c06\u0c30\u0c4d\u200c\u0c24\u0c4b \u0c17\u0c4a\u0c21\u0c35\u0c32\u0c4d\u0c32\u0c47\u0c35\u0c4d.. \u0c05\u0c38\u0c32\u0c41 \u0c28\u0c3f\u0c1c\u0c02 \u0c0f\u0c02\u0c1f\u0c02\u0c1f\u0c47: \u0c30\u0c3e\u0c1c\u0c40\u0c35\u0c4d \u0c15\u0c28\u0c15\u0c3e\u0c32",
            "\u2018\u0c15\u0c3e\u0c30\u0c4d\u0c24\u0c40\u0c15\u0c26\u0c40\u0c2a\u0c02\u2019 \u0c38\u0c4c\u0c30\u0c4d\u0c2f\u0c28\u0c3f \u0c15\u0c42\u0c24\u0c41\u0c30\u0c41\u0c17\u0c3e \u0c12\u0c2a\u0c4d\u0c2a\u0c41\u0c15\u0c41\u0c28\u0c4d\u0c28 \u0c26\u0c40\u0c2a.. \u0c15\u0c3e\u0c30\u0c4d\u0c24\u0c40\u0c15\u0c4d \u0c1f\u0c4d\u0c35\u0c3f\u0c38\u0c4d\u0c1f\u0c4d",
            "'\u0c17\u0c4d\u0c30\u0c42\u0c2a\u0c4d\u200c-2' \u0c15\u0c40\u0c2a\u0c48 \u0c05\u0c2d\u0c4d\u0c2f\u0c02\u0c24\u0c30\u0c3e\u0c32\u0c15\u0c41 \u0c30\u0c47\u0c2a\u0c1f\u0c3f\u0c24\u0c4b \u0c06\u0c16\u0c30\u0c41",
            "\u2018\u0c35\u0c3f\u0c1c\u0c2f\u0c4d \u0c36\u0c02\u0c15\u0c30\u0c4d \u0c2c\u0c26\u0c41\u0c32\u0c41.. \u0c30\u0c3e\u0c2f\u0c41\u0c23\u0c4d\u0c28\u0c3f \u0c06\u0c21\u0c3f\u0c02\u0c1a\u0c3e\u0c32\u0c3f\u2019",
            "Today Gold Rate: \u0c2c\u0c02\u0c17\u0c3e\u0c30\u0c02 \u0c27\u0c30 \u0c05\u0c15\u0c4d\u0c15\u0c21 \u0c2a\u0c46\u0c30\u0c3f\u0c17\u0c3f\u0c24\u0c47.. \u0c07\u0c15\u0c4d\u0c15\u0c21 \u0c24\u0c17\u0c4d\u0c17\u0c3f\u0c02\u0c26\u0c3f"
    };
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BreakingListItem item = items.get(position);
        // A new Random on each bind means the dot and title for one position can change every time
        // the row is rebound, for example after it scrolls off screen and back.
        Random rand = new Random();
        holder.view_dot.setBackgroundResource(colors[rand.nextInt(colors.length)]);
        holder.title.setText(content[rand.nextInt(content.length)]);
        // Lets code that holds the row view read back the bound BreakingListItem.
        holder.itemView.setTag(item);
    }


}
