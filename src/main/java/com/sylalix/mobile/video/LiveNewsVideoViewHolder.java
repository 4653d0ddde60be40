/*
 * Binds a live channel card in a RecyclerView and plays the channel inline when its play button is
 * tapped. bind sets the title and the Glide-loaded picture and captures the channel's url for the
 * click. play gives the media container a position-based id and hands the url to
 * AutoPlayVideoBinder with the container's current height. The fragment manager is replaced on
 * attach and detach, and detaching asks the binder to unbind this holder.
 */
package com.sylalix.mobile.video;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.databinding.LiveNewsVideoItemBinding;
import com.sylalix.mobile.live.Channel;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

/**
 * A live news channel in the feed: its picture and name; the play button plays the channel in the
 * card (YouTube links through the YouTube player, others through the app's player).
 */
public class LiveNewsVideoViewHolder extends RecyclerView.ViewHolder {

    private final Activity activity;
    private final String pageName;
    private final OnNewsItemClickListener newsItemClickListener;
    private final String screenLocation;
    private final LiveNewsVideoItemBinding binding;
    private IFragmentManager fragmentManager;
    public FrameLayout videoContainer;

    public LiveNewsVideoViewHolder(@NonNull View itemView, Activity activity, String pageName,
                                   OnNewsItemClickListener newsItemClickListener, String screenLocation,
                                   IFragmentManager fragmentManager) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
        this.fragmentManager = fragmentManager;
        binding = LiveNewsVideoItemBinding.bind(itemView);
        videoContainer = binding.mediaContainer;
    }

    public void bind(final Channel channel, int position, int adjustedPosition, int direction) {
        // A null channel returns before any view is touched, so the card keeps whatever an earlier
        // bind set.
        if (channel == null) {
            return;
        }
        binding.title.setText(channel.getLabel());
        // Glide is only called while the activity is valid for it; otherwise the picture is left
        // as it is.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(channel.getImageUrl()).placeholder(R.drawable.placeholder).into(binding.image);
        }
        binding.playButton.setOnClickListener(v -> play(v, channel.getUrl()));
    }

    private void play(View view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Adding the adapter position to HACK_ID_PREFIX gives each row its own container id, since
        // fragment transactions find their container by id; the fourth row, at position 3, gets
        // the prefix plus 3.
        videoContainer.setId(getAdapterPosition() + AutoPlayVideoBinder.HACK_ID_PREFIX);
        // A url from which a YouTube code can be extracted plays as type 99; any other url uses
        // the app's player.
        String videoType = !TextUtils.isEmpty(Util.extractVideoCodeFromYoutubeUrl(url)) ? "99" : "EXOPLAYER";
        // The container's height is read at tap time, when the card has been laid out.
        new AutoPlayVideoBinder(activity, url, videoContainer.getHeight())
                .clickAction(view, fragmentManager, this, videoType);
    }

    public void onViewAttached(IFragmentManager iFragmentManager) {
        this.fragmentManager = iFragmentManager;
    }

    public void onViewDetachedFromWindow(IFragmentManager iFragmentManager) {
        this.fragmentManager = iFragmentManager;
        // The manager is stored before unbinding so that later clicks use the current one.
        new AutoPlayVideoBinder(activity).unBind(this, iFragmentManager);
    }
}
