/*
 * Shows a list of issue labels, each row with a checkbox and either a remote image or a one-letter
 * placeholder, and reports each check or uncheck to an OnItemClickListener as the label id. Which
 * rows start checked comes from the caller's set of label ids, matched against each label's id
 * without regard to case. The adapter only reads that set and never changes it, so the caller must
 * keep it in step through the listener callbacks if checked state is to survive rebinding.
 */
package com.sylalix.mobile.community;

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

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewsMapFilterAdapter extends RecyclerView.Adapter<NewsMapFilterAdapter.MyViewHolder> {
    /**
     * Kept but not read by any method shown here; layout inflation uses the parent view's context
     * instead.
     */
    private Activity mActivity;
    private List<CommunityIssuesLabelInfo> issueList;
    private OnItemClickListener onIssuesItemClickListener;
    /**
     * The empty HashSet is replaced by the constructor argument, so this field can end up null;
     * onBindViewHolder checks for that before iterating.
     */
    private Set<String> checkedLabelArray = new HashSet<>();

    public interface OnItemClickListener {
        /**
         * Both callbacks receive the label's id, taken at the row's current layout position when
         * the checkbox changes.
         */
        void onItemChecked(String labelId);

        void onItemUnChecked(String labelId);
    }

    @Override
    public int getItemCount() {
        if (issueList != null) {
            return issueList.size();
        } else {
            return 0;
        }
    }

    /**
     * The list and the checked set are held by reference, so changes the caller makes to them show
     * on the next bind.
     */
    public NewsMapFilterAdapter(Activity mActivity, List<CommunityIssuesLabelInfo> issueList, Set<String> checkedLabels, OnItemClickListener onIssuesItemClickListener) {
        this.mActivity = mActivity;
        this.issueList = issueList;
        this.onIssuesItemClickListener = onIssuesItemClickListener;
        this.checkedLabelArray = checkedLabels;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // getItemCount reports a position only when the list is non-empty; with no items,
        // holderText and url stay null and the row falls back to empty text and the "A"
        // placeholder.
        int size = issueList.size();
        String holderText = null, url = null;

        if (size > 0) {
            // The listener is removed before the checkbox is reset; a recycled holder still has
            // the previous row's listener, and setChecked would otherwise report a false check or
            // uncheck for that other label.
            holder.issueCheckBox.setOnCheckedChangeListener(null);
            holder.issueCheckBox.setChecked(false);
            if (checkedLabelArray != null && checkedLabelArray.size() > 0) {
                // Scans the whole set for each bind; a row is checked when any id matches, e.g.
                // "ROADS" in the set checks a row whose id is "roads".
                for (String labelId : checkedLabelArray) {
                    if (issueList.get(position).getId().equalsIgnoreCase(labelId)) {
                        holder.issueCheckBox.setChecked(true);
                    }
                }
            }
            holderText = issueList.get(position).getAltLabel();
            url = issueList.get(position).getImageUrl();

        }
        holder.txtfilterRadio.setText(TextUtils.isEmpty(holderText) ? "" : holderText);

        if(!TextUtils.isEmpty(url)){
            holder.imgIssue.setVisibility(View.VISIBLE);
            holder.labelTxt.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(url, holder.imgIssue, Utils.getDisplayImageOptionsArticle());
        }else{
            holder.imgIssue.setVisibility(View.GONE);
            holder.labelTxt.setVisibility(View.VISIBLE);
            // Without an image, the first character of the alt label stands in, so "Water" shows
            // "W"; an empty or null label shows "A".
            holder.labelTxt.setText(!TextUtils.isEmpty(holderText) ? String.valueOf(holderText.charAt(0)) : "A");
        }

        // Tapping anywhere in the row toggles the checkbox, which in turn fires the checkbox
        // listener below, so row taps and direct checkbox taps reach the same callbacks.
        holder.checkBoxRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.issueCheckBox.isChecked()){
                    holder.issueCheckBox.setChecked(false);
                }else {
                    holder.issueCheckBox.setChecked(true);
                }
            }
        });

        holder.issueCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the change happens rather than captured at bind time,
                // so it follows the row if items have shifted since.
                int i = holder.getLayoutPosition();
                if (isChecked) {
                    if(issueList.size() > 0 && issueList.get(i) != null) {
                        if (onIssuesItemClickListener != null)
                            onIssuesItemClickListener.onItemChecked(issueList.get(i).getId());
                    }
                } else {
                    if(issueList.size() > 0 && issueList.get(i) != null) {
                        if (onIssuesItemClickListener != null)
                            onIssuesItemClickListener.onItemUnChecked(issueList.get(i).getId());
                    }
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_issues_news_map, parent, false);
        return new MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtfilterRadio, labelTxt;
        public LinearLayout checkBoxRelative;
        public CheckBox issueCheckBox;
        public ImageView imgIssue;

        public MyViewHolder(View itemView) {
            super(itemView);
            labelTxt = (TextView) itemView.findViewById(R.id.label_txt);
            txtfilterRadio = (TextView) itemView.findViewById(R.id.txtIssue);
            checkBoxRelative = (LinearLayout) itemView.findViewById(R.id.relativeCheck);
            issueCheckBox = (CheckBox) itemView.findViewById(R.id.filterRadio);
            imgIssue = (ImageView) itemView.findViewById(R.id.imgIssue);
        }
    }
}
