/*
 * Lists interest labels in a RecyclerView, each with a checkbox, an image or a one-letter badge,
 * and a name. The checked state of each row comes from the id set passed in. Check changes are not
 * written back to that set; they are reported by id through OnInterestItemClickListener, so the
 * owner decides what is selected. Tapping the row's container toggles the checkbox, which triggers
 * the same listener.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.InterestLabel;
import com.sylalix.mobile.utils.Utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewsMapInterestsAdapter extends RecyclerView.Adapter<NewsMapInterestsAdapter.MyViewHolder> {
    private Activity mActivity;
    private List<InterestLabel> interestedList;
    /**
     * The constructor replaces this empty set with the caller's set, which may be null. The
     * adapter only reads it.
     */
    private Set<String> checkedLabelArray = new HashSet<>();
    private OnInterestItemClickListener onInterestItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtfilterRadio;
        public ImageView imgIssue;
        public CheckBox issueCheckBox;
        public LinearLayout checkBoxRelative;
        public TextView labelTxt;

        public MyViewHolder(View itemView) {
            super(itemView);
            labelTxt = (TextView) itemView.findViewById(R.id.label_txt);
            txtfilterRadio = (TextView) itemView.findViewById(R.id.txtIssue);
            checkBoxRelative = (LinearLayout) itemView.findViewById(R.id.relativeCheck);
            issueCheckBox = (CheckBox) itemView.findViewById(R.id.filterRadio);
            imgIssue = (ImageView) itemView.findViewById(R.id.imgIssue);
        }
    }


    public NewsMapInterestsAdapter(Activity mActivity, Set<String> checkedList, List<InterestLabel> interestedList, OnInterestItemClickListener onInterestItemClickListener) {
        this.mActivity = mActivity;
        this.interestedList = interestedList;
        this.onInterestItemClickListener = onInterestItemClickListener;
        this.checkedLabelArray = checkedList;
    }

    @Override
    public int getItemCount() {
        if (interestedList != null) {
            return interestedList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        String label = null;
        String imageUrl = null;
        int size = interestedList.size();
        // The old listener is detached before the state is reset and re-applied. Otherwise
        // setChecked on a recycled holder would fire the previous row's listener and report
        // spurious check changes.
        holder.issueCheckBox.setOnCheckedChangeListener(null);
        holder.issueCheckBox.setChecked(false);
        if (size > 0) {
            if (checkedLabelArray != null && checkedLabelArray.size() > 0) {
                // Ids are compared ignoring case. Any match checks the box, so a duplicate or
                // differently-cased id in the set has the same effect as one.
                for (String labelId : checkedLabelArray) {
                    if (interestedList.get(position).getId().equalsIgnoreCase(labelId)) {
                        holder.issueCheckBox.setChecked(true);
                    }
                }
            }
            label = interestedList.get(position).getName();
            imageUrl = interestedList.get(position).getImageUrl();
        }
        holder.txtfilterRadio.setText(TextUtils.isEmpty(label) ? "" : label);
        // With an image URL, the image is shown and the letter badge hidden. Without one, the
        // badge shows the label's first character, or "A" when the label is empty.
        if (!TextUtils.isEmpty(imageUrl)) {
            holder.imgIssue.setVisibility(View.VISIBLE);
            holder.labelTxt.setVisibility(View.GONE);
            // Glide loading is skipped when Utils.isValidContextForGlide rejects the activity,
            // leaving the image view as it was.
            if(Utils.isValidContextForGlide(mActivity)) {
                Glide
                        .with(mActivity)
                        .load(imageUrl)
                        .placeholder(R.drawable.placeholder_community_cards)
                        .error(R.drawable.placeholder_community_cards)
                        .into(holder.imgIssue);
            }
        } else {
            holder.imgIssue.setVisibility(View.GONE);
            holder.labelTxt.setVisibility(View.VISIBLE);
            holder.labelTxt.setText((!TextUtils.isEmpty(label)) ? String.valueOf(label.charAt(0)) : "A");
        }

        holder.checkBoxRelative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggling the checkbox here fires the change listener below, so both tap targets
                // report through one path.
                if (holder.issueCheckBox.isChecked()) {
                    holder.issueCheckBox.setChecked(false);
                } else {
                    holder.issueCheckBox.setChecked(true);
                }
            }
        });

        holder.issueCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the event happens, not captured at bind time, so the
                // id reported matches the item the holder shows now.
                int layoutPosition = holder.getLayoutPosition();
                if (!isChecked) {
                    if (interestedList.size() > 0 && interestedList.get(layoutPosition) != null) {
                        if (onInterestItemClickListener != null) {
                            onInterestItemClickListener.onItemUnChecked(interestedList.get(layoutPosition).getId());
                        }
                    }

                } else {
                    if (interestedList.size() > 0 && interestedList.get(layoutPosition) != null) {
                        if (onInterestItemClickListener != null) {
                            onInterestItemClickListener.onItemChecked(interestedList.get(layoutPosition).getId());
                        }
                    }
                }
            }
        });
    }


    @Override
    public NewsMapInterestsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_issues_news_map, parent, false);

        return new NewsMapInterestsAdapter.MyViewHolder(itemView);
    }

    /**
     * The callbacks receive InterestLabel ids, not positions.
     */
    public interface OnInterestItemClickListener {
        public void onItemChecked(String id);

        public void onItemUnChecked(String id);
    }

}
