/*
 * Lets the user pick one news type from the news_type string array, shown through TypeHomeAdapter.
 * onCreate loads the array and onCreateView builds the RecyclerView; onActivityCreated, which runs
 * after both, attaches the adapter, wires row clicks and restores the earlier choice from
 * FilterHomeActivity's "type" filter. That filter is one-based, with 0 meaning no type.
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

public class TypeHomeFragment extends Fragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private TypeHomeAdapter typeAdapter;
    private ListView lvType;
    private String[] TypesValues;
    private int type = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing "type" entry leaves type at 0, so nothing is preselected.
        if(((FilterHomeActivity)getActivity()).filters.get("type") != null)
            type = ((FilterHomeActivity)getActivity()).filters.get("type");

        typeAdapter = new TypeHomeAdapter(getActivity(),TypesValues);
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new TypeHomeAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The refresh is what makes the selected row rebind and write its new state into
                // the filters map.
                typeAdapter.setSelectedIndex(position);
                typeAdapter.notifyDataSetChanged();
            }
        });
        // The stored value is position+1, so a stored 3 reselects row 2; from the adapter's
        // starting state this marks the row checked, and the rows bound after this call show it.
        if(type>0)
            typeAdapter.setSelectedIndex(type-1);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypesValues = getResources().getStringArray(R.array.news_type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filters_fragment_listview, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.lvFiltersFragment);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

}
