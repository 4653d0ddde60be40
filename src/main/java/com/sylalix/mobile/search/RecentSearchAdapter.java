/*
 * ListView adapter that shows recent-search Labels by their alt label, one row per list entry.
 * Each row has a cross icon that reports the row's position to an optional listener. Rows are
 * reused through a ViewHolder stored in the view's tag. The adapter never removes entries itself;
 * it only reports positions.
 */
package com.sylalix.mobile.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.myfeeds.Label;

import java.util.ArrayList;

public class RecentSearchAdapter extends BaseAdapter {

    private Activity mActivity;
    private ArrayList<Label> recentSearchList;
    private RecentSearchAdapter.OnItemClickListener listener;


    public  RecentSearchAdapter(Activity activity,ArrayList<Label> recentSearchList){
        this.mActivity=activity;
        this.recentSearchList=recentSearchList;
    }

    /**
     * The listener is optional. Without one, taps on the cross are ignored.
     */
    public void addListener(final RecentSearchAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getCount() {
        return recentSearchList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A layout is inflated and a holder tagged onto it only when no recycled view is offered.
        // A reused view gets its holder back from the tag.
        if(view==null){
            view= inflater.inflate(R.layout.recent_search_text, null);
            holder=new ViewHolder();
            holder.txtitem=(TextView) view.findViewById(R.id.recenttxtitem);
            holder.imgcross=(ImageView) view.findViewById(R.id.imgcross);
            view.setTag(holder);
        }else{
            holder=(ViewHolder) view.getTag();
        }
        holder.txtitem.setText(recentSearchList.get(position).getAltLabel());
        // The cross listener is replaced on every bind, so a recycled row reports the position it
        // is currently showing.
        holder.imgcross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemRemoved(position);
                }
            }
        });
        return view;
    }

    /**
     * Only the list reference is swapped. The ListView refreshes only after the caller calls
     * notifyDataSetChanged.
     */
    public  void setItems(ArrayList<Label> recentSearchList){
        this.recentSearchList=recentSearchList;
    }

    public interface OnItemClickListener{
        void onItemRemoved(int position);
    }

    private class  ViewHolder{
        TextView txtitem;
        ImageView imgcross;
    }
}
