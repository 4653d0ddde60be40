/*
 * Binds the spaces_trending_leaders_view_item layout to a holder of twelve child views under a
 * LinearLayout root: seven CustomFontTextView fields, two ImageView fields, two
 * NewCircularImageView fields and one LinearLayout. The inflate overloads inflate the layout and
 * pass its root to bind, which looks each view up by id in a fixed order. The first lookup that
 * returns null stops the chain and becomes a NullPointerException naming that id, so a holder is
 * only ever built with every field present.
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

public final class SpacesTrendingLeadersViewItemBinding implements ViewBinding {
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
  public final CustomFontTextView peopleSubRole;

  @NonNull
  public final CustomFontTextView peopleSubTextLoc;

  @NonNull
  public final CustomFontTextView peopleSubTextParty;

  @NonNull
  public final ImageView peopleVerifiedImageView;

  @NonNull
  public final NewCircularImageView productCompanyLogo;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final CustomFontTextView rankText;

  /**
   * Private, so bind is the only way to get an instance. The arguments follow the same
   * alphabetical order as the lookups.
   */
  private SpacesTrendingLeadersViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView followersCount, @NonNull CustomFontTextView followersOrPosts,
      @NonNull ImageView iconFollowerPost, @NonNull NewCircularImageView peopleImageView,
      @NonNull CustomFontTextView peopleName, @NonNull CustomFontTextView peopleSubRole,
      @NonNull CustomFontTextView peopleSubTextLoc, @NonNull CustomFontTextView peopleSubTextParty,
      @NonNull ImageView peopleVerifiedImageView,
      @NonNull NewCircularImageView productCompanyLogo, @NonNull LinearLayout profileLayout,
      @NonNull CustomFontTextView rankText) {
    this.rootView = rootView;
    this.followersCount = followersCount;
    this.followersOrPosts = followersOrPosts;
    this.iconFollowerPost = iconFollowerPost;
    this.peopleImageView = peopleImageView;
    this.peopleName = peopleName;
    this.peopleSubRole = peopleSubRole;
    this.peopleSubTextLoc = peopleSubTextLoc;
    this.peopleSubTextParty = peopleSubTextParty;
    this.peopleVerifiedImageView = peopleVerifiedImageView;
    this.productCompanyLogo = productCompanyLogo;
    this.profileLayout = profileLayout;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacesTrendingLeadersViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the one combination that never touches
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesTrendingLeadersViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens through addView so that the binding is built
    // from the layout's own root. inflate with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.spaces_trending_leaders_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacesTrendingLeadersViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Twelve lookups run in field order, each overwriting id first. Example: if people_sub_role is
    // missing, the five lookups before it succeed, id becomes R.id.people_sub_role, the break
    // skips the remaining six lookups, and the message names people_sub_role.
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
      // findViewById is generic, so the result is cast to the field's type. A view with this id
      // but of another class fails with ClassCastException, not with the missing-view error.
      NewCircularImageView peopleImageView = rootView.findViewById(id);
      if (peopleImageView == null) {
        break missingId;
      }

      id = R.id.people_name;
      CustomFontTextView peopleName = rootView.findViewById(id);
      if (peopleName == null) {
        break missingId;
      }

      id = R.id.people_sub_role;
      CustomFontTextView peopleSubRole = rootView.findViewById(id);
      if (peopleSubRole == null) {
        break missingId;
      }

      id = R.id.people_sub_text_loc;
      CustomFontTextView peopleSubTextLoc = rootView.findViewById(id);
      if (peopleSubTextLoc == null) {
        break missingId;
      }

      id = R.id.people_sub_text_party;
      CustomFontTextView peopleSubTextParty = rootView.findViewById(id);
      if (peopleSubTextParty == null) {
        break missingId;
      }

      id = R.id.people_verified_image_view;
      ImageView peopleVerifiedImageView = rootView.findViewById(id);
      if (peopleVerifiedImageView == null) {
        break missingId;
      }

      id = R.id.product_company_logo;
      NewCircularImageView productCompanyLogo = rootView.findViewById(id);
      if (productCompanyLogo == null) {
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

      // The root cast needs a LinearLayout at the top of the layout; profileLayout is a separate
      // child looked up by id.
      return new SpacesTrendingLeadersViewItemBinding((LinearLayout) rootView, followersCount,
          followersOrPosts, iconFollowerPost, peopleImageView, peopleName, peopleSubRole,
          peopleSubTextLoc, peopleSubTextParty, peopleVerifiedImageView, productCompanyLogo,
          profileLayout, rankText);
    }
    // id still holds the value from the lookup that failed, so getResourceName resolves it to the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
