/*
 * Gives typed references to the five child views of the zodiac_sign_item tree, whose root is a
 * RelativeLayout. The inflate overloads build the tree and call bind, which looks up each child id
 * in order. bind throws a NullPointerException naming the first absent one; otherwise it passes
 * them with the root to the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ZodiacSignItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectableRoundedImageView ivZSignIcon;

  /**
   * Found by id inside the tree rather than taken from the root. findViewById also checks the root
   * itself, so a root carrying rl_z_sign_icon would bind here too.
   */
  @NonNull
  public final RelativeLayout rlZSignIcon;

  @NonNull
  public final CustomFontTextView tvZSignDate;

  @NonNull
  public final CustomFontTextView tvZSignDesc;

  @NonNull
  public final CustomFontTextView tvZSignName;

  private ZodiacSignItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectableRoundedImageView ivZSignIcon, @NonNull RelativeLayout rlZSignIcon,
      @NonNull CustomFontTextView tvZSignDate, @NonNull CustomFontTextView tvZSignDesc,
      @NonNull CustomFontTextView tvZSignName) {
    this.rootView = rootView;
    this.ivZSignIcon = ivZSignIcon;
    this.rlZSignIcon = rlZSignIcon;
    this.tvZSignDate = tvZSignDate;
    this.tvZSignDesc = tvZSignDesc;
    this.tvZSignName = tvZSignName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZodiacSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes produce no LayoutParams until a
    // container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZodiacSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.zodiac_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZodiacSignItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_z_sign_icon;
      SelectableRoundedImageView ivZSignIcon = rootView.findViewById(id);
      if (ivZSignIcon == null) {
        break missingId;
      }

      id = R.id.rl_z_sign_icon;
      RelativeLayout rlZSignIcon = rootView.findViewById(id);
      if (rlZSignIcon == null) {
        break missingId;
      }

      id = R.id.tv_z_sign_date;
      CustomFontTextView tvZSignDate = rootView.findViewById(id);
      if (tvZSignDate == null) {
        break missingId;
      }

      id = R.id.tv_z_sign_desc;
      CustomFontTextView tvZSignDesc = rootView.findViewById(id);
      if (tvZSignDesc == null) {
        break missingId;
      }

      id = R.id.tv_z_sign_name;
      CustomFontTextView tvZSignName = rootView.findViewById(id);
      if (tvZSignName == null) {
        break missingId;
      }

      return new ZodiacSignItemBinding((RelativeLayout) rootView, ivZSignIcon, rlZSignIcon,
          tvZSignDate, tvZSignDesc, tvZSignName);
    }
    // For example, with tv_z_sign_date and tv_z_sign_name both absent, id stops at
    // R.id.tv_z_sign_date and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
