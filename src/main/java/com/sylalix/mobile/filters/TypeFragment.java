/*
 * Shows the news type choices in a RecyclerView and restores the choice already held in the host
 * FilterActivity's filters map. Android calls onCreate, then onCreateView, then onActivityCreated,
 * so the type names and the RecyclerView both exist before the adapter is built.
 */
package com.sylalix.mobile.filters;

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

public class TypeFragment extends Fragment {
	private LinearLayoutManager linearLayoutManager;
	private RecyclerView recyclerView;
	private ListView lvType;
	private String[] TypesValues;
	private int type=0;
	private TypeAdapter typeAdapter;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The null check guards against a missing entry; in that case type stays 0 and no row is
		// preselected.
		if(((FilterActivity)getActivity()).filters.get("type")!=null){
			type=((FilterActivity)getActivity()).filters.get("type");
		}
		typeAdapter =new TypeAdapter(getActivity(), TypesValues);
		recyclerView.setAdapter(typeAdapter);
		typeAdapter.setOnItemClickListener(new TypeAdapter.MyClickListener() {
			@Override
            public void onItemClick(int position, View v) {
				typeAdapter.setSelectedIndex(position);
                // Rebinding every row lets onBindViewHolder write the new choice into the filters
                // map.
                typeAdapter.notifyDataSetChanged();
                }
        });
		// The stored value is 1-based, so a saved 3 selects row 2; from the adapter's initial
		// state this always checks that row.
		if(type>0)
		typeAdapter.setSelectedIndex(type-1);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        TypesValues=getResources().getStringArray(R.array.news_type);

	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =inflater.inflate(R.layout.filters_fragment_listview, container,false);
		recyclerView =(RecyclerView) view.findViewById(R.id.lvFiltersFragment);
		linearLayoutManager =new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(linearLayoutManager);
		return view;
	}
}
