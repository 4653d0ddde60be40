/*
 * Shows the channel labels as a selectable, searchable list and records the choice in the host
 * FilterActivity's filters map under "channel". Android calls onCreateView first, which finds the
 * list and search field; onActivityCreated then reads any stored channel, loads labels through
 * LabelHelper, converts them to ChannelModel objects and builds a ChannelAdapter over that same
 * list. Taps and search text are passed to the adapter, which owns the check-state logic. The
 * Volley callbacks load nothing here; an error only dismisses the loader dialog.
 */
package com.sylalix.mobile.filters;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.filterbean.ChannelModel;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;

import java.util.List;

public class ChannelFragment extends Fragment implements Response.Listener,
        Response.ErrorListener {

    private ListView lvChannel;
    private List<Channel> channelList;
    private com.sylalix.mobile.appdb.FilterData filterData;
    private FilterSharedPreferences filterPreferences;
    private LoaderDialog loaderDialog;
    private int countryId, languageId,chanelId,genreId;
    private CountrySharedPreference countrySharedPreference;
    List<CommunityLabelInfo> channelLabelInfoList;
    private AutoCompleteTextView channelsearch;
    private List<ChannelModel> channelModelList;
    private ChannelAdapter channelAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterData = new NavDBProvider();
        filterPreferences = FilterSharedPreferences.getInstance();
        loaderDialog = LoaderDialog.getInstance();
        countrySharedPreference = CountrySharedPreference.getInstance();
        // Needs arguments set when the fragment is created, or getArguments() returns null; a
        // missing "genreid" gives 0.
        genreId = getArguments().getInt("genreid", 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // chanelId stays 0 when no channel is stored, which the check below treats as no
        // selection.
        if(((FilterActivity) getActivity()).filters.get("channel") != null) {
            chanelId = ((FilterActivity) getActivity()).filters.get("channel");
        }
        countryId = countrySharedPreference.getCountryId();
        languageId = countrySharedPreference.getLanguageId();
        channelLabelInfoList = LabelHelper.getAllChannels();

        // If no labels come back, or none convert, channelAdapter stays null and the list gets no
        // adapter.
        setDataAdapter();
        lvChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                channelAdapter.setIsClickfromList(true);
                // channelModelList is the adapter's own list, so after filtering, pos still
                // indexes the visible rows. Setting the flag makes the rebind that
                // notifyDataSetChanged triggers flip the tapped row instead of just showing it.
                channelAdapter.setSelectedIndex(channelModelList.get(pos).getId());
                channelAdapter.notifyDataSetChanged();
            }
        });

        // Writes the stored id back; with the adapter's flag still at its initial true, the first
        // bind of that row checks it and keeps the id.
        if(chanelId > 0) {
            if (channelModelList != null && channelModelList.size() > 0) {
                channelAdapter.setSelectedIndex(chanelId);
            }
        }

        channelsearch.setThreshold(2);
        channelsearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Clearing the flag keeps filtering from flipping the chosen row. Both this
                // callback and afterTextChanged filter, so each edit runs filter twice with the
                // same text.
                String userInput = channelsearch.getText().toString();
                if(channelAdapter != null){
                    channelAdapter.setIsClickfromList(false);
                }

                if(channelLabelInfoList != null && channelLabelInfoList.size() > 0) {
                    channelAdapter.filter(userInput);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            @Override
            public void afterTextChanged(Editable text)
            {
                String userInput = text.toString();
                if(channelAdapter != null){
                    channelAdapter.setIsClickfromList(false);
                }
                if(channelLabelInfoList != null && channelLabelInfoList.size() > 0) {
                    channelAdapter.filter(userInput);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_channel, container, false);
        lvChannel = (ListView)view.findViewById(R.id.lvChannel);
        channelsearch = (AutoCompleteTextView) view.findViewById(R.id.search_actv);
        // The field cannot take focus, and so cannot raise the keyboard, until the touch listener
        // below makes it focusable.
        channelsearch.setFocusable(false);
        channelsearch.setFocusableInTouchMode(false);
        channelsearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(channelAdapter != null){
                    channelAdapter.setIsClickfromList(false);
                }
                channelsearch.setFocusable(true);
                channelsearch.setFocusableInTouchMode(true);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    channelsearch.setShowSoftInputOnFocus(true);
                }
                // Returning false leaves the touch to the field's own handling, so it can still
                // gain focus.
                return false;
            }
        });
        channelsearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus, and nothing restores the hint.
                channelsearch.setHint("");
            }
        });
        AppContext.getInstance().setRegularFont(channelsearch);
        return view;
    }

    @Override
    public void onResponse(Object response) {
    }

    private void setDataAdapter(){

        if(channelLabelInfoList != null && channelLabelInfoList.size() > 0) {
            channelModelList = Util.convertCommunityLabelInfoToChannels(channelLabelInfoList);
            if(channelModelList != null && channelModelList.size() > 0) {
                setDatatoAdapter(channelModelList);
            }
        }
    }

    private void setDatatoAdapter(List<ChannelModel> channelList){
        channelAdapter = new ChannelAdapter(getActivity(), channelList);

        // Binds the Adapter to the ListView
        lvChannel.setAdapter(channelAdapter);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any exception from dismissing the loader is swallowed.
        try {
            if (loaderDialog != null) {
                loaderDialog.dismissLoader();
            }
        } catch (Exception e) {
        }
    }

}
