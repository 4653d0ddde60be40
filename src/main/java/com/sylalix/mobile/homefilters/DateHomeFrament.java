/*
 * Shows the date filter list for FilterHomeActivity and seeds it from that activity's filters map.
 * Android calls onCreate, then onCreateView, then onActivityCreated, so the labels and the
 * RecyclerView exist before the adapter is built. A stored date, a 1-based index, becomes the
 * adapter's selection. Taps then toggle rows through the adapter, which writes the choice back
 * into the shared map.
 */
package com.sylalix.mobile.homefilters;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.filters.FilterSharedPreferences;

public class DateHomeFrament extends Fragment {
    private String[] dateTypes;
    private ListView lvDate;
    private FilterSharedPreferences preferences;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private int date=0;

    private DateHomeAdapter dateAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing key leaves date at 0, so no row starts selected.
        if(((FilterHomeActivity)getActivity()).filters.get("date")!=null){
            date=((FilterHomeActivity)getActivity()).filters.get("date");
        }
        dateAdapter=new DateHomeAdapter(getActivity(),dateTypes);
        recyclerView.setAdapter(dateAdapter);

        dateAdapter.setOnItemClickListener(new DateHomeAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Marks the tapped row, or toggles it when tapped again; the rebind that follows
                // writes the result into filters.
                dateAdapter.setSelectedIndex(position);
                dateAdapter.notifyDataSetChanged();
            }
        });
        // Converts the stored 1-based value to a row index, so 3 selects row 2. With no earlier
        // tap this marks the row as checked, so binding that row writes 3 back into filters.
        if (date>0) {
            dateAdapter.setSelectedIndex(date-1);
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateTypes = getResources().getStringArray(R.array.date);
        preferences = FilterSharedPreferences.getInstance();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.filters_fragment_listview, container, false);
        recyclerView= (RecyclerView) rootView.findViewById(R.id.lvFiltersFragment);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        return rootView;
    }
}
