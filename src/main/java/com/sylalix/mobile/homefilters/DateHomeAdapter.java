/*
 * Binds the array of date labels to toggle rows and keeps at most one row switched on. A tap sends
 * the row position to the click listener, which calls setSelectedIndex and refreshes the list.
 * onBindViewHolder then writes the selection into the hosting FilterHomeActivity's filters map
 * under "date". The adapter therefore works only when created with that activity, since binding
 * casts it.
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
import com.sylalix.mobile.filters.FilterSharedPreferences;

public class DateHomeAdapter extends RecyclerView.Adapter<DateHomeAdapter.ViewHolderDate>{
    private String[] dateTypes;
    private FilterSharedPreferences filterSharedPreferences;
    /**
     * Row most recently tapped, -1 before any tap; selectedChecked says whether that row is on or
     * has been toggled off.
     */
    private int selectedIndex = -1;
    private boolean selectedChecked = false;
    private MyClickListener myClickListener;
    private Activity activity;

    public DateHomeAdapter(Activity activity, String[] dateTypes) {
        this.activity = activity;
        this.dateTypes = dateTypes;
        filterSharedPreferences=FilterSharedPreferences.getInstance();
    }

    @Override
    public int getItemCount() {
        return dateTypes.length;
    }
    public void setOnItemClickListener(MyClickListener listener) {
        this.myClickListener = listener;
    }
    public interface MyClickListener {
        void onItemClick(int position, View v);
    }
    public void setSelectedIndex(int index) {
        // Tapping a new row always turns it on, and tapping the same row flips its state. Trace:
        // from -1/false, index 2 gives true; index 2 again gives false, then true again; index 4
        // at any point gives true.
        selectedChecked = index != selectedIndex || !selectedChecked;
        selectedIndex = index;
    }
    @Override
    public void onBindViewHolder(ViewHolderDate holder, int position) {
        AppContext.getInstance().setRegularFont(holder.tvDateName);
        String language = dateTypes[position];
        holder.tvDateName.setText(language);
        // Tapping the selected row toggles it; the stored date is the 1-based index, 0 meaning none
        if (selectedIndex==position){
            if (!selectedChecked){
                holder.tbDate.setChecked(false);
                ((FilterHomeActivity)activity).filters.put("date", 0);
            }else {
                holder.tbDate.setChecked(true);
                ((FilterHomeActivity)activity).filters.put("date", position + 1);
            }
        }else {
            // Every other row is unchecked here because holders are recycled and may still show an
            // earlier check.
            holder.tbDate.setChecked(false);
        }
    }

    @Override
    public ViewHolderDate onCreateViewHolder(ViewGroup parent, int viewType) {
        View v  = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filters_tdl_list_item, parent, false);
        return new ViewHolderDate(v);
    }

    class ViewHolderDate extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvDateName;
        ToggleButton tbDate;
        public ViewHolderDate(View itemView) {
            super(itemView);
            tvDateName=(TextView)itemView.findViewById(R.id.tvFilter);
            tbDate= (ToggleButton) itemView.findViewById(R.id.cbFilter);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A listener must be set before rows can be tapped, since it is called here without a
            // null check.
            myClickListener.onItemClick(getPosition(), view);
        }
    }
}
