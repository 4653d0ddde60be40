/*
 * Binds a follow_suggest_list_item tree rooted at a CardView to fields for its seven child views,
 * from an author container and follow button to name, subtitle, location and verified-badge views.
 * The inflate overloads inflate the layout and then call bind, and bind can also wrap a tree that
 * was inflated elsewhere. bind resolves each child by id in a fixed order and builds the binding
 * only if every one is present. The public fields are final, so after construction the binding
 * hands out the same view objects on every access.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class FollowSuggestListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final NewCircularImageView peopleImageView;

  @NonNull
  public final CustomFontTextView peopleName;

  @NonNull
  public final CustomFontTextView peopleSubText;

  @NonNull
  public final CustomFontTextView peopleSubTextLoc;

  @NonNull
  public final ImageView peopleVerifiedImageView;

  private FollowSuggestListItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout authorLayout, @NonNull Button followBtn,
      @NonNull NewCircularImageView peopleImageView, @NonNull CustomFontTextView peopleName,
      @NonNull CustomFontTextView peopleSubText, @NonNull CustomFontTextView peopleSubTextLoc,
      @NonNull ImageView peopleVerifiedImageView) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.followBtn = followBtn;
    this.peopleImageView = peopleImageView;
    this.peopleName = peopleName;
    this.peopleSubText = peopleSubText;
    this.peopleSubTextLoc = peopleSubTextLoc;
    this.peopleVerifiedImageView = peopleVerifiedImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowSuggestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the resulting root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowSuggestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root itself; when
    // attachToParent is true the code adds the root to parent by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.follow_suggest_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowSuggestListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the exception with id set to the view that was not found.
    missingId: {
      id = R.id.author_layout;
      RelativeLayout authorLayout = rootView.findViewById(id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.people_image_view;
      NewCircularImageView peopleImageView = rootView.findViewById(id);
      if (peopleImageView == null) {
        break missingId;
      }

      id = R.id.people_name;
      CustomFontTextView peopleName = rootView.findViewById(id);
      if (peopleName == null) {
        break missingId;
      }

      id = R.id.people_sub_text;
      CustomFontTextView peopleSubText = rootView.findViewById(id);
      if (peopleSubText == null) {
        break missingId;
      }

      id = R.id.people_sub_text_loc;
      CustomFontTextView peopleSubTextLoc = rootView.findViewById(id);
      if (peopleSubTextLoc == null) {
        break missingId;
      }

      id = R.id.people_verified_image_view;
      ImageView peopleVerifiedImageView = rootView.findViewById(id);
      if (peopleVerifiedImageView == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the cast means bind accepts only a root that
      // is a CardView.
      return new FollowSuggestListItemBinding((CardView) rootView, authorLayout, followBtn,
          peopleImageView, peopleName, peopleSubText, peopleSubTextLoc, peopleVerifiedImageView);
    }
    // For example, a tree that has author_layout but no follow_btn stops at the second lookup, and
    // the NullPointerException names follow_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
