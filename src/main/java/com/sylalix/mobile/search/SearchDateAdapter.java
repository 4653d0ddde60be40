/*
 * RecyclerView adapter for the date filter options on SearchFilterActivity, drawn as single-choice
 * toggle rows. A row tap is reported to MyClickListener. setSelectedIndex records which row was
 * picked and whether it is now on. onBindViewHolder then sets the toggles and writes the choice
 * into the host activity's filtersSearch map under "date". The hosting Activity must be a
 * SearchFilterActivity, because binding the selected row casts to it.
 */
package com.sylalix.mobile.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;

public class SearchDateAdapter extends RecyclerView.Adapter<SearchDateAdapter.ViewHolderDateSearch> {

    private String[] dateTypes;
    private Activity activity;
    /**
     * -1 means no row is selected, and no position can match it.
     */
    private int selectedIndex = -1;
    private boolean selectedChecked = false;

    private MyClickListener myClickListener;

    private SearchSharedPreferences filterSharedPreferences;

    public SearchDateAdapter(Activity txActivity, String[] dateTypes){
        this.activity = txActivity;
        this.dateTypes = dateTypes;
        filterSharedPreferences  = SearchSharedPreferences.getInstance();
    }

    @Override
    public int getItemCount() {
        return dateTypes.length;
    }

    public void setOnItemClickListener(MyClickListener itemClickListener) {
        myClickListener = itemClickListener;
    }

    /**
     * Picking a new row turns it on, and picking the same row again flips it. Starting from -1 and
     * off, calling setSelectedIndex(2) gives on. Calling it again gives off, and a third call
     * gives on again. Calling setSelectedIndex(4) while row 2 is on moves the selection to row 4,
     * switched on.
     */
    public void setSelectedIndex(int index) {
        selectedChecked = index != selectedIndex || !selectedChecked;
        selectedIndex = index;
    }

    @Override
    public void onBindViewHolder(ViewHolderDateSearch viewHolder, int position) {

        AppContext.getInstance().setRegularFont(viewHolder.tvDateName);
        String name = dateTypes[position];
        viewHolder.tvDateName.setText(name);
        // Selecting the same row again flips it. A row selected again is cleared and "date" is set
        // to 0. Otherwise the row is checked and "date" is set to position+1, so position 2 stores 3.
        if (selectedIndex == position) {
            if (!selectedChecked) {
                viewHolder.tbDate.setChecked(false);
                ((SearchFilterActivity) activity).filtersSearch.put("date", 0);
            } else {
                viewHolder.tbDate.setChecked(true);
                ((SearchFilterActivity) activity).filtersSearch.put("date", position+1);
            }
        } else {
            // Every row other than the selected one is unchecked, which keeps at most one toggle
            // on.
            viewHolder.tbDate.setChecked(false);
        }
    }

    @Override
    public SearchDateAdapter.ViewHolderDateSearch onCreateViewHolder(ViewGroup viewGroup, int position) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filters_tdl_list_item, viewGroup, false);
        return new ViewHolderDateSearch(itemLayoutView);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolderDateSearch extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvDateName;
        ToggleButton tbDate;

        public ViewHolderDateSearch(View itemLayoutView) {
            super(itemLayoutView);
            tvDateName = (TextView) itemLayoutView.findViewById(R.id.tvFilter);
            tbDate = (ToggleButton) itemLayoutView.findViewById(R.id.cbFilter);
            // The whole row is clickable, not just the toggle.
            itemLayoutView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must be called before any row is tapped. getPosition reports
            // the row's position at tap time.
            myClickListener.onItemClick(getPosition(), v);
        }
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }
}
