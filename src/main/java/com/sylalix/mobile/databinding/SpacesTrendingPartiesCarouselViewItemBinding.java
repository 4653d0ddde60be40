/*
 * Binds the spaces_trending_parties_carousel_view_item layout to a holder of eight child views
 * under a LinearLayout root. It uses eight of the ids named in the leaders item binding but has no
 * people_sub_role, people_sub_text_loc, people_sub_text_party or product_company_logo views, so
 * bind does eight lookups instead of twelve. inflate creates the tree and delegates to bind, which
 * either returns a fully populated holder or throws a NullPointerException naming the first absent
 * id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class SpacesTrendingPartiesCarouselViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView followersCount;

  @NonNull
  public final CustomFontTextView followersOrPosts;

  @NonNull
  public final ImageView iconFollowerPost;

  @NonNull
  public final NewCircularImageView peopleImageView;

  @NonNull
  public final CustomFontTextView peopleName;

  @NonNull
  public final ImageView peopleVerifiedImageView;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final CustomFontTextView rankText;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null.
   */
  private SpacesTrendingPartiesCarouselViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView followersCount, @NonNull CustomFontTextView followersOrPosts,
      @NonNull ImageView iconFollowerPost, @NonNull NewCircularImageView peopleImageView,
      @NonNull CustomFontTextView peopleName, @NonNull ImageView peopleVerifiedImageView,
      @NonNull LinearLayout profileLayout, @NonNull CustomFontTextView rankText) {
    this.rootView = rootView;
    this.followersCount = followersCount;
    this.followersOrPosts = followersOrPosts;
    this.iconFollowerPost = iconFollowerPost;
    this.peopleImageView = peopleImageView;
    this.peopleName = peopleName;
    this.peopleVerifiedImageView = peopleVerifiedImageView;
    this.profileLayout = profileLayout;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacesTrendingPartiesCarouselViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesTrendingPartiesCarouselViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true, so inflate returns the new root.
    // addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.spaces_trending_parties_carousel_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacesTrendingPartiesCarouselViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Eight lookups run in field order, and id is assigned before each one so the break carries
    // the failing id. If only rank_text is missing, seven lookups succeed and the message names
    // rank_text.
    missingId: {
      id = R.id.followers_count;
      CustomFontTextView followersCount = rootView.findViewById(id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.followers_or_posts;
      CustomFontTextView followersOrPosts = rootView.findViewById(id);
      if (followersOrPosts == null) {
        break missingId;
      }

      id = R.id.icon_follower_post;
      ImageView iconFollowerPost = rootView.findViewById(id);
      if (iconFollowerPost == null) {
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

      id = R.id.people_verified_image_view;
      ImageView peopleVerifiedImageView = rootView.findViewById(id);
      if (peopleVerifiedImageView == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.rank_text;
      CustomFontTextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here,
      // after all children were found.
      return new SpacesTrendingPartiesCarouselViewItemBinding((LinearLayout) rootView,
          followersCount, followersOrPosts, iconFollowerPost, peopleImageView, peopleName,
          peopleVerifiedImageView, profileLayout, rankText);
    }
    // Resolves the failing id to its package:type/entry name, which is joined into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
