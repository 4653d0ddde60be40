/*
 * Shows blood groups as selectable rows and reports the user's choice. Each bind paints a row from
 * the static selection set and attaches a click listener. A click either replaces the set with
 * only that row's id or removes the id, repaints that row, then joins the set into a
 * comma-separated string (null when empty) and passes it to the FetchSelectedBloodGroups callback.
 * Every bind also hands the current set to selectedBloodGroupsClear, and because the set is
 * static, the selection outlives any one adapter instance.
 */
package com.sylalix.mobile.community.group;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CommunityBloodFliterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommunityIssuesLabelInfo> bloodGroupList;
    private Context context;
     /**
      * Static, so one selection is shared by every instance of this adapter; picking a new group
      * reassigns it rather than mutating it.
      */
     static private Set<String> bloodgroupSelection = new LinkedHashSet<>();
    private FetchSelectedBloodGroups anInterface;

    public CommunityBloodFliterAdapter(List<CommunityIssuesLabelInfo> topIssuesLabels, Context context, FetchSelectedBloodGroups anInterface) {
        this.bloodGroupList = topIssuesLabels;
        this.context = context;
        this.anInterface = anInterface;
    }

    /**
     * Joins entries in insertion order with commas: for {"A+", "B-"} the builder holds "A+,B-,"
     * and the last character is cut to give "A+,B-". A null or empty set yields null, not an empty
     * string.
     */
    private String generateString(Set<String> selectedLabel) {

        StringBuilder builder = new StringBuilder();
        if (selectedLabel != null && selectedLabel.size() > 0) {
            for (String label : selectedLabel) {
                builder.append(label + ",");
            }
            return  builder.substring(0, builder.length() - 1).toString();
        } else
            return null;
    }

    private void setData(final BloodGroupViewHolder holder, CommunityIssuesLabelInfo bloodGroupList, int position) {
        // Falls back to an empty string so a recycled holder does not keep the previous row's
        // text.
        holder.issueText.setText(!TextUtils.isEmpty(bloodGroupList.getLabel()) ? bloodGroupList.getLabel()  : "");
        // Both branches set background and text color, so a recycled holder is fully repainted
        // whatever state it showed before.
        if (bloodgroupSelection.contains(bloodGroupList.getId())) {
            holder.cardView.setBackgroundResource(R.drawable.blood_group_selected);
            holder.issueText.setTextColor(Color.WHITE);
        } else {
            holder.cardView.setBackgroundResource(R.drawable.blood_group_text);
            // A night mode value of 0 picks black text on the unselected background; any other
            // value picks white.
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                holder.issueText.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                holder.issueText.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        // Captured as final so the anonymous listener can read this row's item.
        final CommunityIssuesLabelInfo finalBloodGroupList = bloodGroupList;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalBloodGroupList != null) {
                    // Selecting builds a new set holding only this id, so at most one group is in
                    // the set at a time.
                    if (!bloodgroupSelection.contains(finalBloodGroupList.getId())) {
                        // only one blood group can be selected at a time
                        bloodgroupSelection = new LinkedHashSet<>();
                        bloodgroupSelection.add(finalBloodGroupList.getId());
                        holder.cardView.setBackgroundResource(R.drawable.blood_group_selected);
                        holder.issueText.setTextColor(Color.WHITE);
                    } else {
                        // Clicking the already selected group removes its id, leaving the set
                        // empty.
                        bloodgroupSelection.remove(String.valueOf(finalBloodGroupList.getId()));
                        holder.cardView.setBackgroundResource(R.drawable.blood_group_text);
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            holder.issueText.setTextColor(context.getResources().getColor(R.color.black));
                        } else {
                            holder.issueText.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    }
                }
                    // Runs on every click, including a deselect, so after the last group is
                    // removed the callback receives null.
                    String selectedByUser = generateString(bloodgroupSelection);
                    anInterface.selectedBloodGroups(selectedByUser);
            }
        });
        // Called on every bind, so the callback sees the current set each time a row is shown, not
        // only on clicks.
        anInterface.selectedBloodGroupsClear(bloodgroupSelection);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return bloodGroupList == null ? 0 : bloodGroupList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates BloodGroupViewHolder, so holders from this adapter
        // always pass this check.
        if (holder instanceof BloodGroupViewHolder) {
            setData((BloodGroupViewHolder) holder, bloodGroupList.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.community_blood_group_filter_items, viewGroup, false);
        return new BloodGroupViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if it moves.
        return position;
    }

    public static class BloodGroupViewHolder extends RecyclerView.ViewHolder {

        private TextView issueText;
        private LinearLayout cardView;

        public BloodGroupViewHolder(View itemView) {
            super(itemView);
            // Child views are found once per holder and reused on every rebind.
            issueText = itemView.findViewById(R.id.issueText);
            cardView = itemView.findViewById(R.id.issue_card);
        }
    }

    /**
     * selectedBloodGroups receives the joined id string or null; selectedBloodGroupsClear receives
     * the selection set object itself.
     */
    public interface FetchSelectedBloodGroups {

        public void selectedBloodGroups(String label);
        public void selectedBloodGroupsClear(Set<String> label);

    }
}
