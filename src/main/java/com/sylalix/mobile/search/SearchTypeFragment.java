/*
 * Lists the news-type filter choices in the filter screen and preselects the type held in the host
 * activity's map. Labels are loaded in onCreate, the RecyclerView is set up in onCreateView, and
 * onActivityCreated then attaches a SearchTypeAdapter. Taps go through that adapter, which writes
 * the "type" entry back into the activity's map when it rebinds rows.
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

public class SearchTypeFragment extends Fragment {

    private String[] TypesValues;
    private SearchTypeAdapter typeAdapter;
    private ListView lvType;
    private int type = 0;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The null check keeps an absent "type" key from throwing during unboxing. The cast
        // requires a SearchFilterActivity host.
        if (((SearchFilterActivity) getActivity()).filtersSearch.get("type") != null) {
            type = ((SearchFilterActivity) getActivity()).filtersSearch.get("type");
        }

        typeAdapter = new SearchTypeAdapter(getActivity(), TypesValues);
        recyclerView.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener(new SearchTypeAdapter.MyClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Passing the same position twice toggles the row off. notifyDataSetChanged then
                // rebinds every row, and that rebinding records the new value in the map.
                typeAdapter.setSelectedIndex(position);
                typeAdapter.notifyDataSetChanged();
            }
        });
        // The stored value is one-based: a stored 3 selects row 2, and the bind that follows
        // writes 3 back. A 0 leaves every row unchecked.
        if (type > 0) {
            typeAdapter.setSelectedIndex(type - 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These labels must be loaded before onActivityCreated creates the adapter from them.
        TypesValues = getResources().getStringArray(R.array.news_type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.filters_fragment_listview, container, false);

        // Stored for onActivityCreated, which sets the adapter on it after the view exists.
        recyclerView = (RecyclerView) view.findViewById(R.id.lvFiltersFragment);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        return view;
    }
}
