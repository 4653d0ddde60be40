/*
 * Supplies an ExpandableListView with one group row per DistrictIssues entry and one child row per
 * Issue in that entry's list. The list view calls getGroupCount and getChildrenCount to size
 * itself, then getGroupView and getChildView to bind rows, reusing convertView when it can. Group
 * rows show the district and state names, three counts and an expand arrow; child rows are bound
 * through a ChildViewHolder kept as the row's tag. Taps on counts or child rows start
 * LocationGenreActivity or TagActivity with location and genre extras, and pageName is passed
 * along as the source page.
 */
package com.sylalix.mobile.home.navigation.issues.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.model.DistrictIssues;
import com.sylalix.mobile.community.model.Issue;
import com.sylalix.mobile.detailed.LocationGenreActivity;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class AllIssuesExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Groups in display order. The caller's list is kept by reference, so later changes to it
     * reach the list view only after the adapter reports that its data changed.
     */
    private List<DistrictIssues> allIssues;
    private Activity activity;
    /**
     * Sent as the origin in analytics events and as the source.page and origin_previous extras on
     * every activity this adapter starts.
     */
    private String pageName;
    /**
     * Text colors the group layout has when inflated. They are captured on inflation so that
     * non-local rows can undo the blue tint that a recycled view may still carry from a local row.
     */
    private ColorStateList titleColors;
    private ColorStateList subTitleColors;

    /**
     * Nothing is copied or checked here; a null list gives zero groups in getGroupCount.
     */
    public AllIssuesExpandableAdapter(Activity activity, List<DistrictIssues> allIssues, String pageName){
        this.activity = activity;
        this.allIssues = allIssues;
        this.pageName = pageName;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Throws if either index is out of range or if the group's list is null.
        return this.allIssues.get(groupPosition).getList().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only positions within the group; hasStableIds returns false, so the list
        // view does not rely on them across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The holder is stored as the row's tag so that recycled rows skip the findViewById
        // lookups.
        ChildViewHolder holder;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout's root layout params are not resolved
            // against the list.
            convertView = infalInflater.inflate(R.layout.issue_sub_item, null);
            holder = new ChildViewHolder(convertView, this.activity);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Any failure while binding, such as a child index past the end of the list, is printed
        // and swallowed. The row is still returned, and a recycled row keeps whatever it showed
        // before.
        try {
            DistrictIssues issuesDetails = this.allIssues.get(groupPosition);
            if(issuesDetails != null){
                // The group's district id is passed down so that the child's click intents carry
                // the location of the group it belongs to.
                holder.setData(issuesDetails.getDistrictId(), issuesDetails.getList().get(childPosition));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list and an empty list both count as zero children, so that group cannot expand;
        // the group entry itself must not be null.
        List<Issue> list = this.allIssues.get(groupPosition).getList();
        if(list != null && list.size() != 0){
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's issue list rather than the DistrictIssues entry itself.
        return this.allIssues.get(groupPosition).getList();
    }

    @Override
    public int getGroupCount() {
        if(allIssues != null)
            return allIssues.size();
        else
            return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // As with the children, group ids are just positions.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup group) {
        // Group rows get no holder, so every bind repeats the findViewById lookups below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.all_issues_item, null);
            // Read only when a row is first inflated. Every group row uses the same layout, so
            // these defaults also fit recycled rows.
            titleColors = ((TextView) convertView.findViewById(R.id.title)).getTextColors();
            subTitleColors = ((TextView) convertView.findViewById(R.id.subtitle)).getTextColors();
        }


        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView subTitle = (TextView) convertView.findViewById(R.id.subtitle);
        ImageView expandicon = (ImageView)convertView.findViewById(R.id.expandicon);
        TextView votesCountView = (TextView) convertView.findViewById(R.id.questions_count);
        TextView votesTextView = (TextView) convertView.findViewById(R.id.questions_text);
        TextView issuesCountView = (TextView) convertView.findViewById(R.id.issues_count);
        TextView issueTextView = (TextView) convertView.findViewById(R.id.issues_text);
        TextView responsesCountView = (TextView) convertView.findViewById(R.id.responses_count);
        TextView responseTextView = (TextView) convertView.findViewById(R.id.responses_text);

        // Captured as final so that the click listeners created below act on this group.
        final DistrictIssues parent = allIssues.get(groupPosition);

        if (parent != null) {
            if (!TextUtils.isEmpty(parent.getDistrictName())) {
                // For a local district, the tab_local string follows the name in parentheses with
                // no space before it, and the title turns blue.
                if(parent.isLocal()) {
                    title.setText(parent.getDistrictName() + "(" + activity.getResources().getString(R.string.tab_local)+")");
                    title.setTextColor(activity.getResources().getColor(R.color.blue_color));
                }else {
                    title.setText(parent.getDistrictName());
                    // Both branches set a color, so a recycled row never keeps the other branch's
                    // color.
                    title.setTextColor(titleColors);
                }
            } else
            {
                // Cleared so that a recycled row does not show a previous district's name.
                title.setText("");
            }

            if (!TextUtils.isEmpty(parent.getStateName())) {
                if(parent.isLocal()) {
                    subTitle.setTextColor(activity.getResources().getColor(R.color.blue_color));
                } else {
                    subTitle.setTextColor(subTitleColors);
                }
                subTitle.setText(parent.getStateName());
                subTitle.setVisibility(View.VISIBLE);
            }
            else {
                // The state line is hidden, not blanked, and its color is left unchanged.
                subTitle.setVisibility(View.GONE);
            }

            // The counts default to zero when the entry is missing, so all three views always show
            // a value.
            int count = 0;
            int tickets = 0;
            int responses = 0;
            // Re-reads the same entry as parent, this time with a bounds check. Because parent is
            // non-null here, item is the same object.
            if (!CollectionUtils.isEmpty(allIssues) && groupPosition < allIssues.size()) {

                DistrictIssues item = allIssues.get(groupPosition);
                if(item != null) {
                    count = item.getCount();
                    tickets = item.getTickets();
                    responses = item.getResponses();
                }
            }

            // Each count is passed through Util.shortCount and then String.valueOf before it is
            // displayed.
            issuesCountView.setText(String.valueOf(Util.shortCount(count)));
            issuesCountView.setVisibility(View.VISIBLE);
            issueTextView.setVisibility(View.VISIBLE);

            votesCountView.setText(String.valueOf(Util.shortCount(tickets)));
            votesCountView.setVisibility(View.VISIBLE);
            votesTextView.setVisibility(View.VISIBLE);

            responsesCountView.setText(String.valueOf(Util.shortCount(responses)));
            responsesCountView.setVisibility(View.VISIBLE);
            responseTextView.setVisibility(View.VISIBLE);

        }

        // The arrow shows only when the group has at least one issue. This matches
        // getChildrenCount, which returns zero for a null or empty list.
        List<Issue> childList = this.allIssues.get(groupPosition).getList();
        if(childList != null && childList.size()>0){
            expandicon.setVisibility(View.VISIBLE);
        }
        else{
            expandicon.setVisibility(View.GONE);
        }
        // The arrow points up when the group is expanded and down when it is collapsed. A
        // night-mode value of 0 picks the dark drawables, and any other value picks the light
        // ones.
        if (isExpanded) {
            if(CountrySharedPreference.getInstance().getNightMode()==0){
                expandicon.setImageResource(R.drawable.ic_arrow_up_dark);
            }else {
                expandicon.setImageResource(R.drawable.ic_arrow_up_light);
            }

        } else {
            if(CountrySharedPreference.getInstance().getNightMode()==0){
                expandicon.setImageResource(R.drawable.ic_arrow_down_dark);
            }else {
                expandicon.setImageResource(R.drawable.ic_arrow_down_light);
            }
        }

        // Listeners are replaced on every bind, so a recycled row's handlers always target its
        // current group.
        issuesCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("origin", pageName);
                bundle.putString("action", "click");
                // The analytics event is logged on every tap, even when the district id is empty
                // and no activity opens.
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("genre_activity"), bundle);

                Intent intent= new Intent(activity, LocationGenreActivity.class);

                // Without a district id the intent is built but never started.
                if(!TextUtils.isEmpty(parent.getDistrictId())) {
                    intent.putExtra("key.title",  activity.getResources().getString(R.string.issues));
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("location.type.id", "10");
                    intent.putExtra("location.id", parent.getDistrictId());
                    intent.putExtra("genreid", "29");
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    // The custom open and close animations are applied only when
                    // Util.isNotchDevice returns false; otherwise the default transition runs.
                    if (!Util.isNotchDevice(activity))
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });

        // Follows the same flow as the issues count, but with the votes title; the genreid stays
        // "29".
        votesCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("origin", pageName);
                bundle.putString("action", "click");
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("genre_activity"), bundle);

                Intent intent= new Intent(activity, LocationGenreActivity.class);

                if(!TextUtils.isEmpty(parent.getDistrictId())) {
                    intent.putExtra("key.title",  activity.getResources().getString(R.string.votes));
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("location.type.id", "10");
                    intent.putExtra("location.id", parent.getDistrictId());
                    intent.putExtra("genreid", "29");
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    if (!Util.isNotchDevice(activity))
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });

        // Follows the same flow again, but with the impact title and genreid "28". This is the
        // only group tap that sends a different genre.
        responsesCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("origin", pageName);
                bundle.putString("action", "click");
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("genre_activity"), bundle);

                Intent intent= new Intent(activity, LocationGenreActivity.class);

                if(!TextUtils.isEmpty(parent.getDistrictId())) {
                    intent.putExtra("key.title",  activity.getResources().getString(R.string.impact));
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("location.type.id", "10");
                    intent.putExtra("location.id", parent.getDistrictId());
                    intent.putExtra("genreid", "28");
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    if (!Util.isNotchDevice(activity))
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // The ids above are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list view treat every child row as selectable.
        return true;
    }


    /**
     * View holder for the child issue rows.
     * */
    private class ChildViewHolder extends  RecyclerView.ViewHolder {

        /**
         * These views are looked up once in the constructor and reused on every setData call for
         * this row.
         */
        ImageView imageView;
        TextView titleTextView;
        TextView subTitleTextView;
        TextView votesCountView;
        TextView votesTextView;
        TextView issuesCountView;
        TextView issuesTextView;
        TextView responsesCountView;
        TextView responsesTextView;

        /**
         * The activity argument is not stored; setData uses the adapter's own activity field
         * instead.
         */
        public ChildViewHolder(View view, Activity activity) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.test_series_logo);
            titleTextView = (TextView)view.findViewById(R.id.title);
            subTitleTextView = (TextView)view.findViewById(R.id.sub_title);
            votesCountView = (TextView) view.findViewById(R.id.questions_count);
            votesTextView = (TextView) view.findViewById(R.id.questions_text);
            issuesCountView = (TextView) view.findViewById(R.id.issues_count);
            issuesTextView = (TextView) view.findViewById(R.id.issues_text);
            responsesCountView = (TextView) view.findViewById(R.id.responses_count);
            responsesTextView = (TextView) view.findViewById(R.id.responses_text);
        }

        /**
         * Rebinds every view and replaces all four click listeners, so a recycled row reflects
         * only the current issue. The issue must be non-null.
         */
        public void setData(final String districtId, final Issue issue) {

            // Glide loading is skipped when Utils.isValidContextForGlide rejects the activity, and
            // in that case the image view keeps what it showed last.
            if (Utils.isValidContextForGlide(activity)) {
                // The same drawable serves as the placeholder while loading and as the fallback on
                // error.
                Glide.with(activity).load(issue.getImageUrl()).placeholder(R.drawable.ic_ca_test_profile_placeholder).error(R.drawable.ic_ca_test_profile_placeholder)
                        .into(imageView);
            }

            // Cleared rather than left alone, so a recycled row never shows another issue's name.
            if(!TextUtils.isEmpty(issue.getName()))
                titleTextView.setText(issue.getName());
            else
                titleTextView.setText("");

            // An empty description hides the line rather than leaving a blank gap.
            if(!TextUtils.isEmpty(issue.getDescription())) {
                subTitleTextView.setText(issue.getDescription());
                subTitleTextView.setVisibility(View.VISIBLE);
            } else {
                subTitleTextView.setVisibility(View.GONE);
            }

            // Here the result of shortCount is set directly, while the group row wraps it in
            // String.valueOf.
            issuesCountView.setText(Util.shortCount(issue.getCount()));
            issuesCountView.setVisibility(View.VISIBLE);
            issuesTextView.setVisibility(View.VISIBLE);

            votesCountView.setText(Util.shortCount(issue.getTickets()));
            votesCountView.setVisibility(View.VISIBLE);
            votesTextView.setVisibility(View.VISIBLE);

            responsesCountView.setText(Util.shortCount(issue.getResponses()));
            responsesCountView.setVisibility(View.VISIBLE);
            responsesTextView.setVisibility(View.VISIBLE);


            // A tap anywhere else on the row opens TagActivity with genreid "28,29" and no type
            // extra. The count views below handle their own taps with narrower extras.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, TagActivity.class);

                    // An issue without an id opens nothing, whichever part of the row is tapped.
                    if (!TextUtils.isEmpty(issue.getId())) {
                        intent.putExtra("tag.id", issue.getId());
                        intent.putExtra("text", issue.getDescription());
                        intent.putExtra("key.title", issue.getName());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("location.type.id", "10");
                        intent.putExtra("location.id", districtId);
                        intent.putExtra("genreid", "28,29");
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

                    }
                }
            });

            // Count taps add a type extra naming the chosen count and narrow genreid to one value:
            // "29" for issues and votes, "28" for responses.
            issuesCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent= new Intent(activity, TagActivity.class);

                    if(!TextUtils.isEmpty(issue.getId())) {
                        intent.putExtra("tag.id", issue.getId());
                        intent.putExtra("text", issue.getDescription());
                        intent.putExtra("key.title", issue.getName());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("location.type.id", "10");
                        intent.putExtra("location.id", districtId);
                        intent.putExtra("genreid", "29");
                        intent.putExtra("type", activity.getResources().getString(R.string.issues));
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });

            // Uses the same genreid "29" as the issues handler; only the type string differs.
            votesCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent= new Intent(activity, TagActivity.class);

                    if(!TextUtils.isEmpty(issue.getId())) {
                        intent.putExtra("tag.id", issue.getId());
                        intent.putExtra("text", issue.getDescription());
                        intent.putExtra("key.title", issue.getName());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("location.type.id", "10");
                        intent.putExtra("location.id", districtId);
                        intent.putExtra("genreid", "29");
                        intent.putExtra("type", activity.getResources().getString(R.string.votes));
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });

            // Unlike the group row taps, child taps log no analytics event before starting the
            // activity.
            responsesCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent= new Intent(activity, TagActivity.class);

                    if(!TextUtils.isEmpty(issue.getId())) {
                        intent.putExtra("tag.id", issue.getId());
                        intent.putExtra("text", issue.getDescription());
                        intent.putExtra("key.title", issue.getName());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("location.type.id", "10");
                        intent.putExtra("location.id", districtId);
                        intent.putExtra("genreid", "28");
                        intent.putExtra("type", activity.getResources().getString(R.string.impact));
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });

        }
    }
}
