/*
 * Binds the views of a video story item onto a StoryRecyclerViewHolder, layered on top of
 * PlayerViewHolder_ViewBinding. The constructor first lets the parent binding run on the same
 * target and source, then resolves this level's fields by id. These fields include music title and
 * image views and a mute toggle. unbind reverses this in the opposite order: it clears this
 * level's fields, then hands off to the parent's unbind. Every lookup at this level is optional,
 * so a missing id leaves that field null.
 */
package com.sylalix.mobile.video.stories;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.animationbutton.LikeButton;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder_ViewBinding;

public class StoryRecyclerViewHolder_ViewBinding extends PlayerViewHolder_ViewBinding {
  /**
   * Private to this level and typed as the story holder. It records whether this level's bindings
   * are still active, separately from the parent class's own state.
   */
  private StoryRecyclerViewHolder target;

  @UiThread
  public StoryRecyclerViewHolder_ViewBinding(StoryRecyclerViewHolder target, View source) {
    // Runs first so the parent's bindings on the same holder exist before the story fields are
    // set.
    super(target, source);

    this.target = target;

    // Each lookup searches the subtree of source. A missing id gives null, while a view of the
    // wrong class throws IllegalStateException, and the quoted field text appears in the message.
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.options = Utils.findOptionalViewAsType(source, R.id.options_container, "field 'options'", ConstraintLayout.class);
    target.actions = Utils.findOptionalViewAsType(source, R.id.recycler_view_options, "field 'actions'", ConstraintLayout.class);
    target.profileNameTextView = Utils.findOptionalViewAsType(source, R.id.profile_name, "field 'profileNameTextView'", TextView.class);
    target.profileImageView = Utils.findOptionalViewAsType(source, R.id.profile_pic, "field 'profileImageView'", ImageView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.likeImageView = Utils.findOptionalViewAsType(source, R.id.image_like, "field 'likeImageView'", LikeButton.class);
    target.commentImageView = Utils.findOptionalViewAsType(source, R.id.comment_image, "field 'commentImageView'", ImageView.class);
    target.shareImageView = Utils.findOptionalViewAsType(source, R.id.image_share, "field 'shareImageView'", ImageView.class);
    target.likeText = Utils.findOptionalViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    target.commentText = Utils.findOptionalViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.musicImageView = Utils.findOptionalViewAsType(source, R.id.image_music, "field 'musicImageView'", ImageView.class);
    target.musicTitleView = Utils.findOptionalViewAsType(source, R.id.music_title, "field 'musicTitleView'", TextView.class);
    target.labelTwoTextView = Utils.findOptionalViewAsType(source, R.id.label_two, "field 'labelTwoTextView'", TextView.class);
    target.tagsLayout = Utils.findOptionalViewAsType(source, R.id.tags_layout, "field 'tagsLayout'", LinearLayout.class);
    target.tagsScrollView = Utils.findOptionalViewAsType(source, R.id.tags_scroll_view, "field 'tagsScrollView'", HorizontalScrollView.class);
    target.viewsText = Utils.findOptionalViewAsType(source, R.id.views, "field 'viewsText'", TextView.class);
    // The thumbnail comes from ivItemImage, the same id the photo binding uses, but here it is
    // stored in videoThumbnailView.
    target.videoThumbnailView = Utils.findOptionalViewAsType(source, R.id.ivItemImage, "field 'videoThumbnailView'", ImageView.class);
    target.verifiyImage = Utils.findOptionalViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    // The mute/unmute control is optional as well, so code toggling it must handle null on layouts
    // without this id.
    target.volumeMuteUnmute = Utils.findOptionalViewAsType(source, R.id.volume_mute_unmute, "field 'volumeMuteUnmute'", ImageView.class);
  }

  /**
   * Overrides the parent's unbind and finishes with super.unbind(), which keeps the parent's
   * cleanup in the chain.
   */
  @Override
  public void unbind() {
    StoryRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this level's reference first makes a repeat call fail at the guard above, before
    // any field or the parent is touched.
    this.target = null;

    target.progressBar = null;
    target.options = null;
    target.actions = null;
    target.profileNameTextView = null;
    target.profileImageView = null;
    target.titleView = null;
    target.likeImageView = null;
    target.commentImageView = null;
    target.shareImageView = null;
    target.likeText = null;
    target.commentText = null;
    target.musicImageView = null;
    target.musicTitleView = null;
    target.labelTwoTextView = null;
    target.tagsLayout = null;
    target.tagsScrollView = null;
    target.viewsText = null;
    target.videoThumbnailView = null;
    target.verifiyImage = null;
    target.volumeMuteUnmute = null;

    // Called last, after this level's fields are nulled. Without it, whatever the parent binding
    // set on the holder would stay referenced. Because the guard throws on a repeat call, this
    // class reaches super.unbind() at most once.
    super.unbind();
  }
}
