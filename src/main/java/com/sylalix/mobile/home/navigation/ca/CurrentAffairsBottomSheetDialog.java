/*
 * Shows a bottom sheet listing entries from a mixed list of TabEnum and Tag objects, and reports
 * the tapped row's index to the caller before closing. The fragment inflates its layout in
 * setupDialog and hands the list and activity to the nested adapter. The adapter's view holder
 * turns each entry into a title string. The fragment and the adapter hold the same list reference,
 * so the index passed to the callback points straight back into the list the caller supplied.
 */
package com.sylalix.mobile.home.navigation.ca;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.Tag;
import com.sylalix.mobile.customviews.BottomSheetLIstView;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.personal.CallBackInterface;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

/**
 *
 * Bottom sheet dialog fragment
 */

@SuppressLint("ValidFragment")
public class CurrentAffairsBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Used as the context for inflating both the sheet and each row.
     */
    private Activity activity;
    /**
     * Entries may be TabEnum or Tag, and the list order defines the position handed back to the
     * callback.
     */
    private List<Object> bottomSheetTabs;
    private CallBackInterface callBackInterface;

    public CurrentAffairsBottomSheetDialog(Activity activity, CallBackInterface callBackInterface, List<Object> tabs){
        this.activity=activity;
        this.bottomSheetTabs=tabs;
        this.callBackInterface=callBackInterface;
    }
    @Override

    //inflates preferencebottomsheet.xml
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = activity!=null?View.inflate(activity, R.layout.preferencebottomsheet, null):null;
        dialog.setContentView(contentView);
        // The layout's list is a BottomSheetLIstView, used here only through the ListView API for
        // the adapter and click listener.
        ListView listView = (BottomSheetLIstView) contentView.findViewById(R.id.list_items);
        listView.setAdapter(new MenuListBottomSheetAdapter(activity,bottomSheetTabs));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback runs before dismiss, so the receiver sees the chosen position while
                // the sheet is still attached; position equals the index into the constructor's
                // list.
                callBackInterface.callBack(position);
                CurrentAffairsBottomSheetDialog.this.dismiss();
            }
        });
    }

    /**
     * ListView adapter
     *
     */
    public static class MenuListBottomSheetAdapter extends BaseAdapter {

        private Activity activity;
        private List<Object> bottomSheetTabs;

        public MenuListBottomSheetAdapter(Activity activity, List<Object> bottomSheetTabs) {
            this.activity = activity;
            this.bottomSheetTabs = bottomSheetTabs;
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero rows, so the ListView never asks getView for an
            // entry.
            return bottomSheetTabs != null && bottomSheetTabs.size() > 0 ? bottomSheetTabs.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the entry only when it is a TabEnum or a Tag; any other type, a null list or
            // an out-of-range position (the exception is swallowed) ends in null.
            try {
                if (bottomSheetTabs != null && bottomSheetTabs.size() > 0) {
                    if(bottomSheetTabs.get(position) instanceof TabEnum) {
                        return (TabEnum) bottomSheetTabs.get(position);
                    }else if(bottomSheetTabs.get(position) instanceof Tag){
                        return (Tag) bottomSheetTabs.get(position);
                    }
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListViewHolder holder;
            View view = convertView;
            // A recycled row reuses the holder stored in its tag, so findViewById runs once per
            // inflated row, not on every bind.
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.tab_single_item, null);
                holder = new ListViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ListViewHolder) view.getTag();
            }
            // Reads the list directly rather than through getItem, so entries of other types still
            // reach setData and show an empty title.
            holder.setData(bottomSheetTabs.get(position),position,activity);
            return view;
        }

        /**
         * Holder class for ListView
         *
         */
        private static class ListViewHolder extends RecyclerView.ViewHolder {

            private TextView textView;

            public ListViewHolder(View itemView) {
                super(itemView);

                textView = (TextView) itemView.findViewById(R.id.name);
            }

            /**
             * For a Tag, the alternate label wins when non-empty, else the label name is used; for
             * example, an alternate label of "" and a label of "Economy" shows "Economy". A
             * TabEnum shows the string resource it names, and anything else shows "".
             */
            public void setData(Object entity, int position, Context context) {
                try {
                    String title = "";
                    if (entity != null && entity instanceof Tag) {
                        Tag tag = (Tag) entity;
                        title = tag != null ? !TextUtils.isEmpty(tag.getAltLabelName()) ? tag.getAltLabelName() : "" : "";
                        title = TextUtils.isEmpty(title) ? tag.getLabelName() : title;
                    }else if (entity != null && entity instanceof TabEnum){
                        title=context.getString(((TabEnum)entity).getNameResId());
                    }else{
                        title="";
                    }

                    // A Tag with no label name leaves title null, and this turns it into "" before
                    // setText.
                    textView.setText(!TextUtils.isEmpty(title) ? title : "");
                    // The font is set on every bind, so recycled rows get it too.
                    TypefaceUtils.setFontRegular(textView, context);
                } catch (Exception e) {
                }
            }
        }
    }
}
