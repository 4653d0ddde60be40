/*
 * Binds the views of a YouTube story item onto a StoryYoutubeRecyclerViewHolder, on top of
 * PlayerViewHolder_ViewBinding. Construction calls the parent binding first and then looks up this
 * level's views by id under the same root. unbind clears those fields and then delegates to the
 * parent's unbind, the reverse of the construction order. All lookups here are optional, so absent
 * ids leave fields null.
 */
package com.sylalix.mobile.video.stories;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.animationbutton.LikeButton;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder_ViewBinding;

public class StoryYoutubeRecyclerViewHolder_ViewBinding extends PlayerViewHolder_ViewBinding {
  /**
   * This level's own reference to the holder, typed as the YouTube holder. It is nulled by unbind
   * so that a second call is rejected.
   */
  private StoryYoutubeRecyclerViewHolder target;

  /**
   * Main-thread only. source is the item root searched for each id. A found view of the wrong
   * class throws IllegalStateException, and the quoted field text goes into the message.
   */
  @UiThread
  public StoryYoutubeRecyclerViewHolder_ViewBinding(StoryYoutubeRecyclerViewHolder target,
      View source) {
    // The parent binding runs first against the same holder and root.
    super(target, source);

    this.target = target;

    // Unlike the other story bindings, no progressBar field is bound here.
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
    target.videoThumbnailView = Utils.findOptionalViewAsType(source, R.id.ivItemImage, "field 'videoThumbnailView'", ImageView.class);
    target.verifiyImage = Utils.findOptionalViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    // The play button comes from the playButton id, the same id the news and photo bindings store
    // in videoPlayButtonImage. Here it goes into imgPlayBtn.
    target.imgPlayBtn = Utils.findOptionalViewAsType(source, R.id.playButton, "field 'imgPlayBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoryYoutubeRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reference is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    // The same fields bound in the constructor are reset, leaving them null for any later read.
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
    target.imgPlayBtn = null;

    // Runs last so the parent's cleanup happens after this level's. Omitting it would leave the
    // parent's bindings on the holder in place.
    super.unbind();
  }
}
