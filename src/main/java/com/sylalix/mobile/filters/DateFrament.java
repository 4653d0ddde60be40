/*
 * Lists the date choices from the date string array and restores any saved choice. onCreateView
 * sets up the RecyclerView, which onActivityCreated, called later by Android, fills with a
 * DateAdapter.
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

public class DateFrament extends Fragment {

    private RecyclerView recyclerView;
    private ListView lvDate;
    private String[] dateTypes;
    private int date =0;

    private LinearLayoutManager linearLayoutManager;
    private DateAdapter dateAdapter;
    private FilterSharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateTypes = getResources().getStringArray(R.array.date);
        preferences = FilterSharedPreferences.getInstance();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A stored "date" is 1-based with 0 meaning none, so date stays 0 when nothing is stored.
        if(((FilterActivity) getActivity()).filters.get("date") != null) {
            date = ((FilterActivity) getActivity()).filters.get("date");
        }
        dateAdapter = new DateAdapter(getActivity(), dateTypes);
        recyclerView.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(new DateAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Notifying the whole list rebinds both the old and the new selected row, so the
                // old one shows unchecked.
                dateAdapter.setSelectedIndex(position);
                dateAdapter.notifyDataSetChanged();
            }
        });
        if(date > 0) {
            // Converts back to a 0-based row; selectedIndex starts at -1, so this marks the row
            // checked, and its first bind writes the same value back. For example, a stored 3
            // selects row 2.
            dateAdapter.setSelectedIndex(date - 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.filters_fragment_listview, container, false);

        recyclerView = (RecyclerView)view.findViewById(R.id.lvFiltersFragment);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        return view;
    }



}
