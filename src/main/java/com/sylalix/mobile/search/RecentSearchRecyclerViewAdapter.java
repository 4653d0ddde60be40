/*
 * RecyclerView adapter for recent-search Labels, showing each alt label in a row with a cross
 * icon. Tapping a row passes its position and its non-empty alt label to onRecentItemClicked.
 * Tapping the cross passes the position to onItemRemoved. The list is held by reference, and
 * setItems swaps it without notifying, so the caller triggers any refresh.
 */
package com.sylalix.mobile.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.myfeeds.Label;

import java.util.ArrayList;

public class RecentSearchRecyclerViewAdapter extends RecyclerView.Adapter<RecentSearchRecyclerViewAdapter.SearchItemViewHolder> {

    private Activity mActivity;
    private ArrayList<Label> recentSearchList;
    private RecentSearchRecyclerViewAdapter.OnItemClickListener listener;

    public static class SearchItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtitem;
        ImageView imgcross;

        public SearchItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused across binds.
            txtitem = (TextView) itemView.findViewById(R.id.recenttxtitem);
            imgcross = (ImageView) itemView.findViewById(R.id.imgcross);
        }
    }

    public RecentSearchRecyclerViewAdapter(Activity mActivity, ArrayList<Label> recentSearchList) {
        this.mActivity = mActivity;
        this.recentSearchList = recentSearchList;
    }

    public void addListener(final RecentSearchRecyclerViewAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return recentSearchList.size();
    }

    public void setItems(ArrayList<Label> recentSearchList) {
        this.recentSearchList = recentSearchList;
    }

    /**
     * The id equals the position, so an item's id changes when rows above it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemViewHolder holder, int position) {
        holder.txtitem.setText(recentSearchList.get(position).getAltLabel());
        // Both click listeners are replaced on each bind and capture the position this row was
        // bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null list or a null or empty alt label leaves word null, and then no callback
                // is made.
                String word = null;
                if(recentSearchList != null && !TextUtils.isEmpty(recentSearchList.get(position).getAltLabel())) {
                    word = recentSearchList.get(position).getAltLabel();
                }
                if (listener != null && !TextUtils.isEmpty(word)) {
                    listener.onRecentItemClicked(position, word);
                }
            }
        });
        holder.imgcross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemRemoved(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attach set to false applies the parent's layout params
        // without adding the view. RecyclerView adds the view itself.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.recent_search_text, parent,false);
        return new SearchItemViewHolder(v);
    }

    public interface OnItemClickListener{
        void onItemRemoved(int position);
        void onRecentItemClicked(int position, String item);
    }
}
