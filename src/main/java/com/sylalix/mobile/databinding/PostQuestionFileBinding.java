/*
 * Wraps the post_question_file layout: a LinearLayout root with an anonymous label, mention and
 * tag buttons, an author image, audio, camera and poll image buttons, and a user layout. inflate
 * creates the tree and passes it to bind, which looks up each child by id and stores it. The
 * postQuestionFile field is the root itself, not a child. bind throws at the first missing child,
 * so a returned binding has every field set.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PostQuestionFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView anonymoustxt;

  @NonNull
  public final Button attachMention;

  @NonNull
  public final Button attachTag;

  @NonNull
  public final SelectableRoundedImageView authorImageview;

  /**
   * Refers to the same view as getRoot; bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final LinearLayout postQuestionFile;

  @NonNull
  public final ImageButton startDiscussionAudio;

  @NonNull
  public final ImageButton startDiscussionCamera;

  @NonNull
  public final ImageButton startPolls;

  @NonNull
  public final LinearLayout userLayout;

  private PostQuestionFileBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView anonymoustxt, @NonNull Button attachMention,
      @NonNull Button attachTag, @NonNull SelectableRoundedImageView authorImageview,
      @NonNull LinearLayout postQuestionFile, @NonNull ImageButton startDiscussionAudio,
      @NonNull ImageButton startDiscussionCamera, @NonNull ImageButton startPolls,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.anonymoustxt = anonymoustxt;
    this.attachMention = attachMention;
    this.attachTag = attachTag;
    this.authorImageview = authorImageview;
    this.postQuestionFile = postQuestionFile;
    this.startDiscussionAudio = startDiscussionAudio;
    this.startDiscussionCamera = startDiscussionCamera;
    this.startPolls = startPolls;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostQuestionFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostQuestionFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, not parent; addView then attaches
    // it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.post_question_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostQuestionFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.anonymoustxt;
      CustomFontTextView anonymoustxt = rootView.findViewById(id);
      if (anonymoustxt == null) {
        break missingId;
      }

      id = R.id.attach_mention;
      Button attachMention = rootView.findViewById(id);
      if (attachMention == null) {
        break missingId;
      }

      id = R.id.attach_tag;
      Button attachTag = rootView.findViewById(id);
      if (attachTag == null) {
        break missingId;
      }

      id = R.id.author_imageview;
      SelectableRoundedImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root is itself the view with this id; the
      // cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout postQuestionFile = (LinearLayout) rootView;

      // Assigning id again keeps it naming the current lookup, so a later failure reports the
      // correct view rather than author_imageview.
      id = R.id.start_discussion_audio;
      ImageButton startDiscussionAudio = rootView.findViewById(id);
      if (startDiscussionAudio == null) {
        break missingId;
      }

      id = R.id.start_discussion_camera;
      ImageButton startDiscussionCamera = rootView.findViewById(id);
      if (startDiscussionCamera == null) {
        break missingId;
      }

      id = R.id.start_polls;
      ImageButton startPolls = rootView.findViewById(id);
      if (startPolls == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as postQuestionFile.
      return new PostQuestionFileBinding((LinearLayout) rootView, anonymoustxt, attachMention,
          attachTag, authorImageview, postQuestionFile, startDiscussionAudio, startDiscussionCamera,
          startPolls, userLayout);
    }
    // id names the first child that was not found; for example, if start_polls and user_layout are
    // both missing, start_polls is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
