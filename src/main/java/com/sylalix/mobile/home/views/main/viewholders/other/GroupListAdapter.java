/*
 * Adapts one of two lists of communities into rows of one image-and-title layout, and turns a tap
 * on a row into either a jump to another screen or a result handed back to the host Activity. The
 * constructor used fixes the list: the first reads community groups from LabelsDatabase, the
 * second sets recent mode. getItemCount and onBindViewHolder both switch on that flag, so the two
 * lists never mix. A tap on a database row always finishes the host Activity. A tap on a recent
 * row finishes it only when the host has a launch intent. The paths that pass on the page name
 * need the host to be a BaseActivity.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.group.CommunityGroupActivity;
import com.sylalix.mobile.community.model.Community;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.RecentCommunityModel;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.map.NewsMapActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows for database mode, taken from LabelsDatabase at construction.
     */
    private List<Community> communityGroupsFromDB;
    private LabelsDatabase labelsDatabase;
    private Activity context;
    /**
     * Starts as an empty list; the recent-mode constructor replaces it, and a null passed there
     * counts as zero rows.
     */
    private List<RecentCommunityModel.RecentCommunityList> recentCommunityLists = new ArrayList<>();
    /**
     * Chosen once by the constructor and read by getItemCount and onBindViewHolder to pick which
     * list to show.
     */
    private boolean isRecentList = false;

    /**
     * The list argument is stored and then replaced by LabelsDatabase's community group list, so
     * the rows come from the database, not from the caller.
     */
    public GroupListAdapter(Activity context, List<Community> communityGroupsFromDB) {
        this.context = context;
        this.communityGroupsFromDB = communityGroupsFromDB;
        labelsDatabase = LabelsDatabase.getInstance();
        this.communityGroupsFromDB = labelsDatabase.getCommunityGroupList();
    }

    /**
     * Sets recent mode; labelsDatabase stays null here, and only the other constructor reads it.
     */
    public GroupListAdapter(List<RecentCommunityModel.RecentCommunityList> recentCommunityLists, Activity context) {
        this.context = context;
        this.recentCommunityLists = recentCommunityLists;
        isRecentList = true;
    }

    @Override
    public int getItemCount() {
        if (isRecentList) {
            return recentCommunityLists != null ? recentCommunityLists.size() : 0;
        } else {
            return communityGroupsFromDB != null ? communityGroupsFromDB.size() : 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as its id.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both modes share one layout and one holder type, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_group_list_item, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * Loads the image with Glide only when Utils.isValidContextForGlide accepts the context, sets
     * the title, and installs a tap handler that routes by the model's id and community type.
     */
    private void bindDataViewHolder(GroupViewHolder holder, List<Community> groupList, int position) {
        final Community model = groupList.get(position);
        if (Utils.isValidContextForGlide(context)) {
            Glide.with(context)
                    .load(model.getImageUrl())
                    .placeholder(R.drawable.placeholder_community_cards)
                    .error(R.drawable.placeholder_community_cards)
                    .into(holder.imageView);
        }
        // An empty name clears the title text.
        if (!TextUtils.isEmpty(model.getName())) {
            holder.textView.setText(model.getName());
        } else {
            holder.textView.setText("");
        }
        // Routing order: id -5 opens NewsMapActivity with the saved community location. Id -1 or
        // -3 opens CommunityGroupActivity with the group. Otherwise a community type of 1, 2, 10,
        // 11 or 12 returns the row as a location result, and any other type also opens
        // CommunityGroupActivity. Ids are compared ignoring case, types exactly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model == null)
                    return;
                // Read before branching but used only by the -5 path.
                CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
                if (model != null && !TextUtils.isEmpty(model.getId()) && model.getId().equalsIgnoreCase("-5")) {
                    Intent intent = new Intent(context, NewsMapActivity.class);
                    intent.putExtra("community.location.object", communityLocation);
                    intent.putExtra("origin_previous", ((BaseActivity) context).getPageName());
                    context.startActivity(intent);
                    // The custom transition is skipped on devices that Util.isNotchDevice reports
                    // as notched.
                    if (!Util.isNotchDevice(context)) {
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    context.finish();
                } else if (model != null && !TextUtils.isEmpty(model.getId()) && (model.getId().equalsIgnoreCase("-1") || model.getId().equalsIgnoreCase("-3"))) {
                    Intent intent = new Intent(context, CommunityGroupActivity.class);
                    intent.putExtra("selected.group", model);
                    intent.putExtra("origin_previous", ((BaseActivity) context).getPageName());
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context)) {
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    context.finish();
                } else {
                    String communityTypeId = model.getCommunityTypeId();
                    // For example, a row with id 42 and type 10 passes both id checks and lands
                    // here. The host then gets RESULT_OK with a CommunityLocation holding that
                    // row's name, type and id under the key location.
                    if (!TextUtils.isEmpty(communityTypeId) && (communityTypeId.equals("1") || communityTypeId.equals("2")
                            || communityTypeId.equals("10") || communityTypeId.equals("11")
                            || communityTypeId.equals("12"))) {
                        CommunityLocation selectedLocation = new CommunityLocation();
                        selectedLocation.setName(model.getName());
                        selectedLocation.setCommunityTypeId(model.getCommunityTypeId());
                        selectedLocation.setId(model.getId());
                        // The extra goes on the host's own launch intent, which is then handed
                        // back as the result.
                        context.getIntent().putExtra("location", selectedLocation);
                        context.setResult(Activity.RESULT_OK, context.getIntent());
                        context.finish();
                        // Returns so the type-based result path does not also open
                        // CommunityGroupActivity.
                        return;
                    }
                    Intent intent = new Intent(context, CommunityGroupActivity.class);
                    intent.putExtra("selected.group", model);
                    intent.putExtra("origin_previous", ((BaseActivity) context).getPageName());
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context)) {
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    context.finish();
                }

            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A GroupViewHolder in database mode binds from the database list; every other case goes
        // to the recent binder.
        if (holder instanceof GroupViewHolder && !isRecentList)
            bindDataViewHolder(((GroupViewHolder) holder), communityGroupsFromDB, position);
        else
            bindRecentListViewHolder(((GroupViewHolder) holder), recentCommunityLists, position);
    }

    /**
     * Caches the title and image views found once per inflated row.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    /**
     * Binds a recent-community row; a null or empty list binds nothing.
     */
    private void bindRecentListViewHolder(GroupViewHolder holder, List<RecentCommunityModel.RecentCommunityList> recentCommunityLists, int position) {
        if (recentCommunityLists == null)
            return;
        if (recentCommunityLists != null && recentCommunityLists.size() > 0) {
            RecentCommunityModel.RecentCommunityList model = recentCommunityLists.get(position);
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(model.getImageUrl())
                        .placeholder(R.drawable.placeholder_community_cards)
                        .error(R.drawable.placeholder_community_cards)
                        .into(holder.imageView);
            }
            // The image is hidden right after the load starts, so recent rows show only the title.
            holder.imageView.setVisibility(View.GONE);
            // An empty name leaves whatever text the view already has.
            if (!TextUtils.isEmpty(model.getName())) {
                holder.textView.setText(model.getName());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       CommunityLocation communityLocation = new CommunityLocation();
                                                       communityLocation.setName(model != null ? model.getName() : null);
                                                       communityLocation.setCommunityTypeId(model != null ? model.getCommunityTypeId() : null);
                                                       communityLocation.setId(model != null ? model.getId() : null);
                                                   communityLocation.setLatitude(model != null ? model.getLatitude() : null);
                                                   communityLocation.setLongitude(model != null ? model.getLongitude() : null);
                                                   // A missing radius falls back to
                                                   // Util.getDefaultRadius(), so the result carries a
                                                   // radius either way.
                                                   communityLocation.setRadius(model != null && model.getRadius()!=null? model.getRadius() : Util.getDefaultRadius());
                                                       // With no launch intent there is nothing to attach
                                                       // the result to, so the tap does nothing.
                                                       if (context.getIntent() != null) {
                                                        context.getIntent().putExtra("location", communityLocation);
                                                        context.setResult(Activity.RESULT_OK, context.getIntent());
                                                        context.finish();
                                                    }
                                                   }
                                               }
            );
        }
    }
}
