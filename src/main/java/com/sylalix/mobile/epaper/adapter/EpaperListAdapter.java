/*
 * Feeds a RecyclerView with epaper channels, one EpapersModel per row, showing each row's label
 * and an image loaded with Glide. Tapping a row logs an analytics event and starts
 * EpaperDetailedActivity. The intent carries the channel's language id, id and label as extras,
 * together with the adapter's page type. The page type is a mutable field read when the click
 * happens, so calling setType also changes what rows bound earlier will send.
 */
package com.sylalix.mobile.epaper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.MetaDataImageLoader;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.epaper.activity.EpaperDetailedActivity;
import com.sylalix.mobile.epaper.model.EpapersModel;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class EpaperListAdapter extends RecyclerView.Adapter<EpaperListAdapter.ChannelsListViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 and nothing is bound.
     */
    private List<EpapersModel> items;
    private Activity activity;
    private final MetaDataImageLoader imageLoader;
    /**
     * Sent as the "origin_previous" extra on every click. It can be replaced at any time through
     * setType.
     */
    private String PageType;
    public EpaperListAdapter(Activity activity, List<EpapersModel> list,String Type) {
        this.activity = activity;
        this.items = list;
        this.PageType=Type;
        imageLoader = MetaDataImageLoader.getInstance();
    }




    @Override
    public int getItemCount() {

        return  items == null ?  0 : items.size();

    }


    @Override
    public long getItemId(int position) {
        // Item ids are simply positions.
        return position;
    }

    public  String getType(){
        return PageType;
    }

    public  void setType(String type){
        PageType=type;
    }

    @Override
    public void onBindViewHolder(final ChannelsListViewHolder holder, int position) {

        // Guards against binding when there are no items.
        if(items!=null && items.size()>0){

            final EpapersModel channel = items.get(position);

            // A null entry makes the method return before the holder is touched.
            if (channel == null) {
                return;
            }

            // An empty or null label hides the title entirely rather than showing blank text.
            if (channel != null && !TextUtils.isEmpty(channel.getLabel()) ) {
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView.setText(channel.getLabel());
            } else {
                holder.textView.setVisibility(View.GONE);
            }

            // Glide is called only when Utils.isValidContextForGlide accepts the activity. The
            // placeholder drawable shows while the image loads and also when loading fails.
            if (Utils.isValidContextForGlide(activity)) {

                Glide.with(activity).load(channel.getImageUri())
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder).into(holder.imageView);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("epaper_editions_list"), null);

                    Intent intent=new Intent(activity, EpaperDetailedActivity.class);

                    // Each extra is added only when its value is non-empty, so the detail screen
                    // finds the key missing rather than holding an empty string.
                    if (!TextUtils.isEmpty(channel.getLanguageId())) {
                        intent.putExtra("language.id",channel.getLanguageId());
                    }

                    if (!TextUtils.isEmpty(channel.getId())) {
                        intent.putExtra("channel.id",channel.getId());
                    }

                    if (!TextUtils.isEmpty(channel.getLabel())) {
                        intent.putExtra("channel.name",channel.getLabel());
                    }

                    // Unlike the extras above, this one is always put, even when PageType is null.
                    intent.putExtra("origin_previous", PageType);
                    activity.startActivity(intent);

                    // The custom open and close animation is applied only when Util.isNotchDevice
                    // reports false.
                    if (!Util.isNotchDevice(activity)) {
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }

                }
            });

        }


    }

    @Override
    public ChannelsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot false, so the row gets the RecyclerView's
        // layout params and the RecyclerView itself adds the view.
        View view = LayoutInflater.from(activity).inflate(R.layout.e_paper_item_new, parent, false);
        return new ChannelsListViewHolder(view);
    }

    class ChannelsListViewHolder extends RecyclerView.ViewHolder {

            private TextView textView;
            private SelectableRoundedImageView imageView;

            public ChannelsListViewHolder(View itemView) {
                super(itemView);
                this.textView = (TextView) itemView.findViewById(R.id.title);
                this.imageView = (SelectableRoundedImageView) itemView.findViewById(R.id.image);

            }

    }



}
