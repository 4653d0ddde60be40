/*
 * Shows the date choices as toggle rows in a RecyclerView, with at most one checked. A row tap
 * goes to the listener, which calls setSelectedIndex and then asks for a rebind; binding the
 * selected row writes the result into the host FilterActivity's filters under "date", as the
 * 1-based position when checked and 0 when not.
 */
package com.sylalix.mobile.filters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolderDate> {

    private String[] dateTypes;
    private Activity activity;
    private MyClickListener myClickListener;
    private FilterSharedPreferences filterSharedPreferences;

    /**
     * -1 means no row selected.
     */
    private int selectedIndex = -1;

    /**
     * Whether the row at selectedIndex is checked. Toggled only by setSelectedIndex.
     */
    private boolean selectedChecked = false;

    public DateAdapter(Activity activity, String[] dateTypes){
        this.activity = activity;
        this.dateTypes = dateTypes;
        filterSharedPreferences = FilterSharedPreferences.getInstance();
    }

    @Override
    public DateAdapter.ViewHolderDate onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filters_tdl_list_item, parent, false);

        return new ViewHolderDate(v);
    }

    @Override
    public int getItemCount() {
        return dateTypes.length;
    }

    @Override
    public void onBindViewHolder(DateAdapter.ViewHolderDate holder, final int position) {

        AppContext.getInstance().setRegularFont(holder.tvDateName);
        final String name = dateTypes[position];
        holder.tvDateName.setText(name);

        // The filter is written only when the selected row is bound, so an off-screen selection
        // leaves "date" unchanged until it scrolls into view.
        if (selectedIndex == position) {
            if(!selectedChecked) {
                holder.tbDate.setChecked(false);
                ((FilterActivity) activity).filters.put("date", 0);
            } else {
                holder.tbDate.setChecked(true);
                ((FilterActivity) activity).filters.put("date", position + 1);
            }
        } else {
            holder.tbDate.setChecked(false);
        }
    }

    class ViewHolderDate extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvDateName;
        ToggleButton tbDate;

        public ViewHolderDate(View itemView) {
            super(itemView);
            tvDateName =(TextView)itemView.findViewById(R.id.tvFilter);
            tbDate = (ToggleButton)itemView.findViewById(R.id.cbFilter);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Assumes setOnItemClickListener was called before any row is tapped.
            myClickListener.onItemClick(getPosition(),v);
        }
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public void setSelectedIndex(int index) {
        // A new index always checks; the selected index again flips it. Example: from -1, tapping
        // 2 gives checked, stored as date 3; tapping 2 again gives unchecked, stored as 0; tapping
        // 0 then gives checked, stored as 1.
        selectedChecked = index != selectedIndex || !selectedChecked;
        selectedIndex = index;
    }
}
