/*
 * Binds news-type labels to rows that each have a toggle, and turns the selected row into the host
 * activity's "type" filter. The fragment passes tapped positions to setSelectedIndex and then
 * rebinds all rows. Binding the selected row is what writes filtersSearch, so the map changes only
 * during binding. The activity passed in must be a SearchFilterActivity, because binding casts it.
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

public class SearchTypeAdapter extends RecyclerView.Adapter<SearchTypeAdapter.ViewHolderTypeSearch> {
    private String[] newsTypes;
    /**
     * -1 means no row is selected, so no row writes to the map until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    private boolean selectedChecked = false;
    private Activity activity;
    MyClickListener myClickListener;
    private SearchSharedPreferences filterPreferences;


    public SearchTypeAdapter(Activity con, String[] types) {
        this.activity = con;
        this.newsTypes = types;
        filterPreferences = SearchSharedPreferences.getInstance();

    }

    @Override
    public int getItemCount() {
        return newsTypes.length;
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        // A new index always becomes checked, and the same index again flips the state. For
        // example, from -1/false: selecting 2 checks it, selecting 2 again unchecks it, and then
        // selecting 0 checks row 0.
        selectedChecked = selectedIndex != this.selectedIndex || !selectedChecked;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBindViewHolder(ViewHolderTypeSearch viewHolder, int position) {

        AppContext.getInstance().setRegularFont(viewHolder.tvNewsName);

        String name = newsTypes[position];
        viewHolder.tvNewsName.setText(name);

        // Selecting the same row again flips its toggle. A check stores position + 1 (row 0 stores 1),
        // and an uncheck stores 0, so tapping the same row again removes the filter.
        if (selectedIndex == position) {

            if (!selectedChecked) {
                viewHolder.tbNews.setChecked(false);
                ((SearchFilterActivity) activity).filtersSearch.put("type", 0);
            } else {
                viewHolder.tbNews.setChecked(true);
                ((SearchFilterActivity) activity).filtersSearch.put("type", position + 1);
            }

        } else {
            // Every row other than the selected one is drawn unchecked, so at most one toggle
            // appears on.
            viewHolder.tbNews.setChecked(false);
        }

    }


    @Override
    public ViewHolderTypeSearch onCreateViewHolder(ViewGroup viewHolder, int position) {

        View view = LayoutInflater.from(viewHolder.getContext()).inflate(R.layout.filters_tdl_list_item, viewHolder, false);

        return new ViewHolderTypeSearch(view);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolderTypeSearch extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvNewsName;
        ToggleButton tbNews;

        public ViewHolderTypeSearch(View view) {
            super(view);

            tvNewsName = (TextView) view.findViewById(R.id.tvFilter);
            tbNews = (ToggleButton) view.findViewById(R.id.cbFilter);

            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Forwards the row's position to the listener registered through
            // setOnItemClickListener.
            myClickListener.onItemClick(getPosition(), v);
        }
    }


    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}
