/*
 * Turns a list of Channel objects into grid cells that show each label and image. Tapping a cell
 * opens a full-screen video player. The adapter reads the caller's list directly instead of
 * copying it, so changes to that list appear after the owner calls a notify method. Each cell's
 * tap handler chooses the stream address at tap time from the Channel it was bound to.
 */
package com.sylalix.mobile.live;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.MetaDataImageLoader;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.FullscreenVideoActivity;

import java.util.List;

public class LiveChannelsRecyclerViewAdapter extends RecyclerView.Adapter<LiveChannelsRecyclerViewAdapter.LiveChannelRecyclerViewHolder> {
    private static final String TAG = LiveChannelsRecyclerViewAdapter.class.getSimpleName();

    private List<Channel> items;
    private final MetaDataImageLoader imageLoader;
    private Activity activity;
    /**
     * Page tag passed in by the creator and exposed through getType and setType. Nothing else in
     * this class reads it.
     */
    private String PageType;


    public LiveChannelsRecyclerViewAdapter(Activity activity, List<Channel> items, String PageType) {
        this.activity = activity;
        this.items = items;
        this.PageType = PageType;
        this.imageLoader = AppContext.getInstance().getmMetaDataImageLoader();
    }

    // Return the size of your data
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cell is ever bound for it.
        return items == null ? 0 : items.size();
    }

    public String getType() {
        return this.PageType;
    }

    public void setType(String activity) {
        this.PageType = activity;
    }

    @Override
    public void onBindViewHolder(LiveChannelRecyclerViewHolder holder, final int position) {
        final Channel channel = items.get(position);
        holder.text.setText(channel.getLabel());
        imageLoader.displayImage(channel.getImageUrl(), holder.image, Utils.getDisplayImageOptions_Photos());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // altUrl wins when non-empty and url is the fallback. For example, an empty altUrl
                // with url set plays url. A channel with neither does nothing on tap.
                String liveUrl = channel.getAltUrl();
                if (TextUtils.isEmpty(liveUrl)) {
                    liveUrl = channel.getUrl();
                }

                if (TextUtils.isEmpty(liveUrl)) {
                    return;
                }
                Intent intent = new Intent(activity, FullscreenVideoActivity.class);
                intent.putExtra("video.url", liveUrl);
                // Sends the position captured when this cell was bound.
                intent.putExtra("post.position.in.list", position);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
            }
        });
    }


    @Override
    public long getItemId(int position) {
        // Returns the position itself, so an id follows the slot, not the channel, when the list
        // changes.
        return position;
    }

    @Override
    public LiveChannelRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses an item layout whose image and title ids the holder looks up.
        View view = LayoutInflater.from(activity).inflate(R.layout.e_paper_item_new, parent, false);
        return new LiveChannelRecyclerViewHolder(view);
    }

    /**
     * Holds the image and title views of a channel item.
     */
    public static class LiveChannelRecyclerViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView image;
        private TextView text;

        public LiveChannelRecyclerViewHolder(View itemView) {
            super(itemView);
            this.image = (SelectableRoundedImageView) itemView.findViewById(R.id.image);
            this.text = (TextView) itemView.findViewById(R.id.title);
        }
    }


}
