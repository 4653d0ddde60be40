/*
 * Shows every channel from LabelHelper in a single-choice ListView and keeps the host activity's
 * shared filters map in step with the checked row. The map is the only state shared with the host:
 * it is read once to restore the check, then written on each tap. onCreateView must run before
 * onActivityCreated, because the latter fills and wires the ListView the former created.
 */
package com.sylalix.mobile.homefilters;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.filterbean.ChannelModel;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel page of FilterHomeActivity: a single-choice list of the known channels whose choice goes
 * to the host's filters map under "channel". In news-player mode (channel type 2) the toolbar's
 * done, clear and back views report to the host through FilterDoneInterface.
 */
public class ChannelHomeFragment extends Fragment {

    private TextView doneView, clearView;
    private ImageButton backButton;
    private FilterDoneInterface filterDoneInterface;
    private int channelType;
    private ListView listView;

    /**
     * The views and callback are kept in plain fields, not in an arguments Bundle, so only an
     * instance made here has them; an instance built any other way has channelType 0 and skips the
     * toolbar wiring.
     */
    public static ChannelHomeFragment newInstance(TextView doneView, TextView clearView, ImageButton backButton,
                                                  FilterDoneInterface filterDoneInterface, int channelType) {
        ChannelHomeFragment fragment = new ChannelHomeFragment();
        fragment.doneView = doneView;
        fragment.clearView = clearView;
        fragment.backButton = backButton;
        fragment.filterDoneInterface = filterDoneInterface;
        fragment.channelType = channelType;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code with no layout, and the field lets onActivityCreated fill it
        // later.
        listView = new ListView(getActivity());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast needs the host to be FilterHomeActivity, whose filters map holds the current
        // channel id.
        final FilterHomeActivity activity = (FilterHomeActivity) getActivity();
        // Names are added in the same order as channels, so a row position indexes the channels
        // list directly.
        final List<ChannelModel> channels = Util.convertCommunityLabelInfoToChannels(LabelHelper.getAllChannels());
        List<String> names = new ArrayList<>();
        for (ChannelModel channel : channels) {
            names.add(channel.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        // A null value means no channel filter, and the loop then stops at once; with channel 7
        // stored and ids [3, 7], row 1 is checked.
        Integer selected = activity.filters.get("channel");
        for (int i = 0; selected != null && i < channels.size(); i++) {
            if (channels.get(i).getId() == selected) {
                listView.setItemChecked(i, true);
            }
        }
        // Tapping the chosen channel again clears the choice.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Example: with 7 stored, tapping the row of id 7 removes the filter, while tapping id
            // 3 stores 3 instead.
            Integer current = activity.filters.get("channel");
            if (current != null && current == channels.get(position).getId()) {
                activity.filters.remove("channel");
                // ListView checks the tapped row itself in single-choice mode, so the row is
                // unchecked here to match the removed filter.
                listView.setItemChecked(position, false);
            } else {
                // put replaces any earlier id, so at most one channel is ever kept under the key.
                activity.filters.put("channel", channels.get(position).getId());
            }
        });
        // Outside type 2, or with no callback, the toolbar views keep whatever listeners they
        // already had.
        if (channelType == 2 && filterDoneInterface != null) {
            doneView.setOnClickListener(v -> filterDoneInterface.filterDone());
            backButton.setOnClickListener(v -> filterDoneInterface.filterBack());
            clearView.setOnClickListener(v -> {
                activity.filters.remove("channel");
                // clearChoices drops the checked state, and invalidateViews redraws the visible
                // rows so their radio buttons lose the check too.
                listView.clearChoices();
                listView.invalidateViews();
                filterDoneInterface.filterClear();
            });
        }
    }
}
