/*
 * Backs the list in TopicsDetailedActivity: each row, inflated from topics_list_item, shows a
 * topic's image and title, and tapping it opens the topic through Navigator. onCreateViewHolder
 * creates only GroupViewHolder, and onBindViewHolder passes it to bindDataViewHolder along with
 * the adapter's list. The click handler uses the activity and page name given to the constructor,
 * and it checks network state at tap time.
 */
package com.sylalix.mobile.topics;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class TopicsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Activity> list;
    private android.app.Activity activity;
    private String pageName;

    public TopicsListAdapter(android.app.Activity context, List<Activity> list, String pageName) {
        this.activity = context;
        this.list = list;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reads from it.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder passes this check, because onCreateViewHolder only returns GroupViewHolder;
        // the check keeps the cast from failing should another holder type be returned.
        if (holder instanceof GroupViewHolder) {
            bindDataViewHolder((GroupViewHolder) holder, list, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topics_list_item, parent, false);
        return new GroupViewHolder(view);

    }

    /**
     * Ids equal positions, so they are unique among the current rows but shift to other data when
     * items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * groupList is the adapter's own list, and position must lie below getItemCount, which
     * RecyclerView ensures when it binds.
     */
    private void bindDataViewHolder(GroupViewHolder holder, List<Activity> groupList, int position) {
        final Activity model = groupList.get(position);
       if(Utils.isValidContextForGlide(activity)){
           Glide.with(activity)
                   .load(model.getImageUrl())
                   .placeholder(R.drawable.placeholder_community_cards)
                   .error(R.drawable.placeholder_community_cards)
                   .into(holder.imageView);
       }
        // Setting an empty string for a missing title clears text a recycled row kept from its
        // previous topic.
        if (!TextUtils.isEmpty(model.getActivityTitle()))
            holder.textView.setText(model.getActivityTitle());
        else
            holder.textView.setText("");
        // Each bind replaces the previous listener with one that captures this row's topic. Topics
        // without an activity name ignore taps, and offline taps show a no-network toast instead
        // of navigating. pageName is passed as both origin arguments, as in the other topics
        // adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model != null && !TextUtils.isEmpty(model.getActivityName())) {
                    if (Util.isConnectedToNetwork(activity)) {
                        new Navigator(activity, model.getActivityName(), model.getActivityTitle(),
                                model.getActivityParams(), model.getWebUrl(),
                                model.getActivityAPIUrl(), model.getActivityAPIParams(), pageName,
                                null, model.getImageUrl(), "topic",
                                null, pageName).navigate();
                    } else {
                        Util.displayNoNetworkToast(activity);
                    }
                }
            }
        });

    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;

        public GroupViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.title);
            imageView =  view.findViewById(R.id.image);
        }
    }


}
