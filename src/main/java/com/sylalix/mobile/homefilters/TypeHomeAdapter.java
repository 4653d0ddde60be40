/*
 * Shows the news type names as a list of rows, each with a toggle, and keeps one selected row plus
 * whether that row is checked. A row click goes through the holder to the MyClickListener the
 * owner sets; the owner is expected to call setSelectedIndex and then refresh the list, because
 * only onBindViewHolder applies the choice. Binding the selected row also writes the choice into
 * the host FilterHomeActivity's filters map under "type", so the activity passed in must be a
 * FilterHomeActivity or the cast fails.
 */
package com.sylalix.mobile.homefilters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;

public class TypeHomeAdapter extends RecyclerView.Adapter<TypeHomeAdapter.ViewHolderType> {
    private String[] newsTypes;
    /**
     * -1 matches no row, so until a selection is made every toggle binds unchecked and no filter
     * is written.
     */
    private int selectedIndex = -1;
    private boolean selectedChecked = false;
    private Activity activity;

    /**
     * Must be set before any row is clicked, since the holder's onClick calls it directly.
     */
    private TypeHomeAdapter.MyClickListener myClickListener;

    public TypeHomeAdapter(Activity activity,String[] newsTypes){
        this.activity = activity;
        this.newsTypes = newsTypes;

    }
    @Override
    public int getItemCount() {
        return newsTypes.length;
    }
    public void setOnItemClickListener(TypeHomeAdapter.MyClickListener myClickListener){
        this.myClickListener = myClickListener;

    }
    /**
     * A different row always becomes checked, while picking the same row again flips the flag:
     * with row 2 checked, setSelectedIndex(2) unchecks it, and a later setSelectedIndex(4) checks
     * row 4.
     */
    public void setSelectedIndex(int pos){
        selectedChecked = pos != selectedIndex || !selectedChecked;
        selectedIndex = pos;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolderType holder, final int position) {

        AppContext.getInstance().setRegularFont(holder.tvNewsName);
        String newsType = newsTypes[position];
        holder.tvNewsName.setText(newsType);

        // Only the selected row writes the "type" filter, so the map changes only when that row is
        // bound.
        if(selectedIndex == position ) {
            // Selecting the same row again flips its toggle. Checking it stores position+1 (row 2
            // stores 3), and unchecking it stores 0.
            if(!selectedChecked) {
                holder.tbNews.setChecked(false);
                ((FilterHomeActivity)activity).filters.put("type",0);
            }else {
                holder.tbNews.setChecked(true);
                ((FilterHomeActivity)activity).filters.put("type",position+1);
            }

        }else{
            // Every other row is forced off, so a recycled view never keeps an old check and at
            // most one toggle shows checked.
            holder.tbNews.setChecked(false);

        }

    }

    @Override
    public TypeHomeAdapter.ViewHolderType onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filters_tdl_list_item, parent, false);
        return new TypeHomeAdapter.ViewHolderType(itemView);
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }


    /**
     * Inner rather than static so onClick can reach the adapter's listener.
     */
    class ViewHolderType extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvNewsName;
        ToggleButton tbNews;

        public ViewHolderType(View itemView) {
            super(itemView);
            tvNewsName = (TextView) itemView.findViewById(R.id.tvFilter);
            tbNews = (ToggleButton) itemView.findViewById(R.id.cbFilter);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            myClickListener.onItemClick(getPosition(), v);
        }
    }
}
