/*
 * Wraps one inflated post_question_file_new layout and holds typed references to its root and
 * eight child views, so callers need no repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds each child by id, casts the root and passes everything to
 * the private constructor. A binding can only come from bind, so every view it holds was found
 * non-null when it was created.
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

public final class PostQuestionFileNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addTitleLayout;

  @NonNull
  public final Button attachMention;

  @NonNull
  public final Button attachTag;

  /**
   * This is the root view itself, not a looked-up child. bind assigns it by casting the root, so
   * it is the same object getRoot returns.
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
  public final ImageButton startVideo;

  /**
   * The declared type must match the layout element with this id. findViewById's generic result is
   * cast on assignment, so a mismatch throws ClassCastException inside bind rather than breaking
   * out.
   */
  @NonNull
  public final ImageButton titleText;

  private PostQuestionFileNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addTitleLayout, @NonNull Button attachMention,
      @NonNull Button attachTag, @NonNull LinearLayout postQuestionFile,
      @NonNull ImageButton startDiscussionAudio, @NonNull ImageButton startDiscussionCamera,
      @NonNull ImageButton startPolls, @NonNull ImageButton startVideo,
      @NonNull ImageButton titleText) {
    this.rootView = rootView;
    this.addTitleLayout = addTitleLayout;
    this.attachMention = attachMention;
    this.attachTag = attachTag;
    this.postQuestionFile = postQuestionFile;
    this.startDiscussionAudio = startDiscussionAudio;
    this.startDiscussionCamera = startDiscussionCamera;
    this.startPolls = startPolls;
    this.startVideo = startVideo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostQuestionFileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostQuestionFileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params and attaching
    // is done separately below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.post_question_file_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostQuestionFileNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_title_layout;
      LinearLayout addTitleLayout = rootView.findViewById(id);
      if (addTitleLayout == null) {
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

      // There is no lookup for this view. The root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException here, before the remaining four ids are checked.
      LinearLayout postQuestionFile = (LinearLayout) rootView;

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

      id = R.id.start_video;
      ImageButton startVideo = rootView.findViewById(id);
      if (startVideo == null) {
        break missingId;
      }

      id = R.id.title_text;
      ImageButton titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PostQuestionFileNewBinding((LinearLayout) rootView, addTitleLayout, attachMention,
          attachTag, postQuestionFile, startDiscussionAudio, startDiscussionCamera, startPolls,
          startVideo, titleText);
    }
    // Example: if attach_tag is absent, id still holds R.id.attach_tag, and getResourceName yields
    // its package:id/attach_tag form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
