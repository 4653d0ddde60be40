/*
 * Shows the date filter choices as a list inside the filter screen and preselects the value
 * already held in the host activity's filter map. onCreate loads the labels, onCreateView sets up
 * a RecyclerView with a vertical linear layout, and onActivityCreated runs after both to build the
 * adapter, wire row taps and apply the stored selection.
 */
package com.sylalix.mobile.search;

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

public class SearchDateFrament extends Fragment {

    private String[] dateTypes;
    private ListView lvDate;
    private SearchDateAdapter dateAdapter;
    private int date = 0;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a SearchFilterActivity. The null check is needed because unboxing an
        // absent "date" key would throw.
        if (((SearchFilterActivity) getActivity()).filtersSearch.get("date") != null) {
            date = ((SearchFilterActivity) getActivity()).filtersSearch.get("date");
        }
        dateAdapter = new SearchDateAdapter(getActivity(), dateTypes);

        recyclerView.setAdapter(dateAdapter);

        dateAdapter.setOnItemClickListener(new SearchDateAdapter.MyClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Each tap hands the row position to the adapter, then asks for every row to be
                // rebound.
                dateAdapter.setSelectedIndex(position);
                dateAdapter.notifyDataSetChanged();

            }
        });
        // Stored values are one-based, so a stored 2 preselects row 1. A 0 or absent value leaves
        // no row preselected.
        if (date > 0) {
            dateAdapter.setSelectedIndex(date - 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The labels must be read here, before onActivityCreated passes them to the adapter.
        dateTypes = getResources().getStringArray(R.array.date);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.filters_fragment_listview, container, false);

        // Kept in a field because onActivityCreated, which runs later, attaches the adapter to it.
        recyclerView = (RecyclerView) view.findViewById(R.id.lvFiltersFragment);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        return view;
    }
}
