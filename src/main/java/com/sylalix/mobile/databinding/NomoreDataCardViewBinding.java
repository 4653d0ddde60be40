/*
 * Binds the nomore_data_card_view layout, whose root is a CardView, to four text views plus the
 * root itself. inflate builds the tree, adds it to the parent only when asked, and calls bind.
 * bind finds each text view by id and throws a NullPointerException naming the first id not found.
 * getRoot returns the CardView type, unlike the LinearLayout roots of the other bindings here.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class NomoreDataCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView inviteBtn;

  /**
   * noMoreCardView is the same object as rootView. It is public, while rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final CardView noMoreCardView;

  @NonNull
  public final CustomFontTextView noMoreSubText;

  @NonNull
  public final CustomFontTextView noMoreTitle;

  @NonNull
  public final CustomFontTextView postBtn;

  private NomoreDataCardViewBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView inviteBtn, @NonNull CardView noMoreCardView,
      @NonNull CustomFontTextView noMoreSubText, @NonNull CustomFontTextView noMoreTitle,
      @NonNull CustomFontTextView postBtn) {
    this.rootView = rootView;
    this.inviteBtn = inviteBtn;
    this.noMoreCardView = noMoreCardView;
    this.noMoreSubText = noMoreSubText;
    this.noMoreTitle = noMoreTitle;
    this.postBtn = postBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NomoreDataCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NomoreDataCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.nomore_data_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NomoreDataCardViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.invite_btn;
      CustomFontTextView inviteBtn = rootView.findViewById(id);
      if (inviteBtn == null) {
        break missingId;
      }

      // The root cast sits between lookups. With a root that is not a CardView and invite_btn
      // present, ClassCastException is thrown before no_more_sub_text is even searched.
      CardView noMoreCardView = (CardView) rootView;

      id = R.id.no_more_sub_text;
      CustomFontTextView noMoreSubText = rootView.findViewById(id);
      if (noMoreSubText == null) {
        break missingId;
      }

      id = R.id.no_more_title;
      CustomFontTextView noMoreTitle = rootView.findViewById(id);
      if (noMoreTitle == null) {
        break missingId;
      }

      id = R.id.post_btn;
      CustomFontTextView postBtn = rootView.findViewById(id);
      if (postBtn == null) {
        break missingId;
      }

      // Argument order matters: four parameters are CustomFontTextView, so swapping any two of
      // them would still compile.
      return new NomoreDataCardViewBinding((CardView) rootView, inviteBtn, noMoreCardView,
          noMoreSubText, noMoreTitle, postBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
