/*
 * Shows a bottom sheet that lists community issue labels. Each row has a name, either an image or
 * a one-letter badge, and a toggle that marks the current choice. The creating context supplies
 * both the inflater and the selection callback, so it must implement CallBackInterface.
 * setupDialog builds the list and wires the taps, the private adapter turns each label into a row
 * through a reused holder, and a tap reports the row index and closes the sheet.
 */
package com.sylalix.mobile.community.issues;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.customviews.BottomSheetLIstView;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.personal.CallBackInterface;
import com.sylalix.mobile.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MapIssuesBottomSheet extends BottomSheetDialogFragment {
    private Context context;
    private List<CommunityIssuesLabelInfo> issueLabelsList;
    private int position;
    private MapIssueBottomSheetAdapter mapIssueBottomSheetAdapter;
    private CallBackInterface callBackInterface;

    public MapIssuesBottomSheet() {
    }

    /**
     * The context is cast to CallBackInterface at once, so a host that does not implement it
     * throws ClassCastException here. position is one-based when it picks the highlighted row; see
     * setData.
     */
    public MapIssuesBottomSheet(Context context, List<CommunityIssuesLabelInfo> issueLabelsList, int position) {
        this.context = context;
         callBackInterface = (CallBackInterface) context;
        this.issueLabelsList = issueLabelsList;
        this.position = position;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // context is only set by the three-argument constructor; after recreation through the
        // empty constructor it is null and the sheet gets no content.
        if (context != null) {
            View contentView = View.inflate(context, R.layout.preferencebottomsheet, null);
            dialog.setContentView(contentView);
            ListView listViewFilters = (BottomSheetLIstView) contentView.findViewById(R.id.list_items);
            mapIssueBottomSheetAdapter = new MapIssueBottomSheetAdapter(context, issueLabelsList);
            mapIssueBottomSheetAdapter.setPostion(position);
            listViewFilters.setAdapter(mapIssueBottomSheetAdapter);
            listViewFilters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Passes the zero-based row index, so tapping the first row sends 0, while the
                    // highlight position given to the constructor is one-based.
                    callBackInterface.callBack(i);
                    dismiss();
                }
            });

        }
    }

    /**
     * Static, so it holds no reference to the sheet; the highlighted position is pushed in through
     * setPostion before the adapter is attached to the list.
     */
    private static class MapIssueBottomSheetAdapter extends BaseAdapter {
        private Context context;
        private List<CommunityIssuesLabelInfo> communityLabelInfoList;
        private int selectedPostion;

        public MapIssueBottomSheetAdapter(Context context, List<CommunityIssuesLabelInfo> communityLabelInfoList) {
            this.context = context;
            this.communityLabelInfoList = communityLabelInfoList;
        }

        @Override
        public int getCount() {
            // A null list and an empty list both count as zero rows.
            if (communityLabelInfoList != null && communityLabelInfoList.size() > 0) {
                return communityLabelInfoList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            if (communityLabelInfoList != null && communityLabelInfoList.size() > 0) {
                return communityLabelInfoList.get(i);
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ListViewHolder viewHolder;
            // Recycled rows keep their holder in the view's tag, so findViewById runs only once
            // per inflated row.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.map_issue_bottomsheet, null);
                viewHolder = new ListViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ListViewHolder) view.getTag();
            }
            // Rows are recycled, so every bind must set the full state of each view; setData sets
            // the toggle and both visibilities on every call for this reason.
            viewHolder.setData(communityLabelInfoList.get(i), context, i,selectedPostion);
            return view;
        }

        public void setPostion(int postion) {
            this.selectedPostion = postion;
        }

        private static class ListViewHolder extends RecyclerView.ViewHolder {
            private TextView textView;
            private SelectableRoundedImageView selectableRoundedImageView;
            private final ToggleButton tbChannel;
            private TextView labelName;

            public ListViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tvFilterName);
                selectableRoundedImageView = itemView.findViewById(R.id.ivFilter);
                tbChannel = itemView.findViewById(R.id.cbFilter);
                labelName = itemView.findViewById(R.id.label_txt);
            }

            public void setData(CommunityIssuesLabelInfo communityIssuesLabelInfo, Context context, int i,int selectedPosition) {

                // selectedPosition is one-based: a value of 3 checks the row at index 2, and 0 or
                // any value past the end checks none. The else branch clears a check left on a
                // recycled row.
                if (selectedPosition == i + 1) {
                    tbChannel.setChecked(true);
                } else {
                    tbChannel.setChecked(false);
                }
                // Uses the alternate label first, then the plain label, and shows an empty string
                // when both are null or empty.
                textView.setText(!TextUtils.isEmpty(communityIssuesLabelInfo.getAltLabel()) ? communityIssuesLabelInfo.getAltLabel() : (!TextUtils.isEmpty(communityIssuesLabelInfo.getLabel()) ? communityIssuesLabelInfo.getLabel() : ""));

                // A non-empty image URL shows the loaded image and hides the letter badge.
                // Otherwise the badge shows the label's first character upper-cased, so "roads"
                // gives "R", or shows nothing when the label is empty.
                if (!TextUtils.isEmpty(communityIssuesLabelInfo.getImageUrl())) {
                    labelName.setVisibility(View.GONE);
                    selectableRoundedImageView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(communityIssuesLabelInfo.getImageUrl(), selectableRoundedImageView, Utils.getDisplayImageOptionsLite());

                } else {
                    selectableRoundedImageView.setVisibility(View.GONE);
                    labelName.setVisibility(View.VISIBLE);
                    labelName.setText(!TextUtils.isEmpty(communityIssuesLabelInfo.getLabel()) ? String.valueOf(communityIssuesLabelInfo.getLabel().charAt(0)).toUpperCase() : "");
                }
            }
        }
    }
}
