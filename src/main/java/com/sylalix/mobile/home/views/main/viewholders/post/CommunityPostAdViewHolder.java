/*
 * Feed card for a community post ad that plays video. Each constructor registers this holder as
 * the player-state listener of the embedded ad player. Pause and resume requests update the
 * inherited isPauseRequested flag or call the parent video methods. They are then passed on to the
 * host view holder when it is a PgiCommunityPostAdViewHolder. autoPlay and setImageView do
 * nothing, so this card shows no image.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.view.pgi.sponsored.PgiCommunityPostAdViewHolder;
import com.sylalix.mobile.ads.view.player.VideoPlayerWithAdPlayback;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.video.IFragmentManager;
import com.sylalix.mobile.video.exoplayer.RdAdExoPlayerView;

import java.util.List;

public class CommunityPostAdViewHolder extends BasicCardViewHolder {

	private static final String TAG = "CommunityPostAdViewHolder";
	@BindView(R.id.videoPlayerWithAdPlayback)
	public VideoPlayerWithAdPlayback videoPlayerWithAdPlayback;

	public CommunityPostAdViewHolder(View v, Activity activity, String pageName,
			OnNewsItemClickListener newsItemClickListener, String screenLocation, List<String> list, String apiPosition) {
		super(v, activity, pageName, newsItemClickListener, screenLocation, list, apiPosition);
		init();
	}

	public CommunityPostAdViewHolder(View v, Activity activity, String pageName) {
		super(v, activity, pageName);
		init();
	}

	public CommunityPostAdViewHolder(View v, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation, List<String> list, IFragmentManager ensureFragmentManagerHandler, RecyclerView newsRecyclerView, String apiPosition) {
		super(v, activity, pageName, newsItemClickListener, screenLocation, list, ensureFragmentManagerHandler, newsRecyclerView, apiPosition);
		init();
	}

	/**
	 * Assumes the player inside videoPlayerWithAdPlayback is an RdAdExoPlayerView; the cast fails
	 * for any other player type. It runs after super in each constructor, so the bound view field
	 * is already set.
	 */
	private void init() {
		((RdAdExoPlayerView) videoPlayerWithAdPlayback.getVideoPlayer()).setPlayerStateListener(this);
	}

	@Override
	public void autoPlay(String adTag) {
	}

	@Override
	public void pausePlay() {
		// The flag is raised before forwarding, so code that checks isPauseRequested sees the
		// pause before the host reacts.
		isPauseRequested.set(true);
		dispatchPause();
	}

	@Override
	protected void pauseVideo() {
		super.pauseVideo();
		dispatchPause();
	}

	private void dispatchPause() {
		// A null host fails the instanceof test, so nothing is forwarded. The same holds for any
		// host of another type.
		if (getHostViewHolder() instanceof PgiCommunityPostAdViewHolder) {
			((PgiCommunityPostAdViewHolder)getHostViewHolder()).onPause();
		}
	}
	@Override
	public void resumePlay() {
        // Clears the pause flag before forwarding, mirroring pausePlay.
        isPauseRequested.set(false);
        dispatchResume();
	}

	@Override
	protected void resumeVideo() {
		super.resumeVideo();
        dispatchResume();
	}

	private void dispatchResume() {
		if (getHostViewHolder() instanceof PgiCommunityPostAdViewHolder) {
			((PgiCommunityPostAdViewHolder)getHostViewHolder()).onResume();
		}
	}

	@Override
	public void setImageView(int position) {

	}
}
