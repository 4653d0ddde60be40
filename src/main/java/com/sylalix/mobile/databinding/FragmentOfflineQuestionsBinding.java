/*
 * Binds the offline-questions layout to typed fields: a RelativeLayout root with a back button, a
 * header, a RecyclerView, a bottom progress area and a filter label. inflate creates the view tree
 * and forwards its root to bind, which finds the six required ids in order and throws, naming the
 * id, as soon as one cannot be found. The same ids appear in other layouts with other view types,
 * so each field's type holds only for this layout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentOfflineQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackEditProfile;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This id maps to a RelativeLayout in this layout but to a LinearLayout in the news-detail
   * binding; the type follows the layout being bound.
   */
  @NonNull
  public final RelativeLayout rlSearchHeader;

  /**
   * Despite the name, the view with this id is bound as an AppBarLayout here, so Toolbar methods
   * are not available on this field.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final CustomFontTextView tvFilterText;

  /**
   * Private constructor; bind is the only caller, so none of these arguments can be null.
   */
  private FragmentOfflineQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackEditProfile, @NonNull RelativeLayout progressBarBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearchHeader,
      @NonNull AppBarLayout toolbar, @NonNull CustomFontTextView tvFilterText) {
    this.rootView = rootView;
    this.btnBackEditProfile = btnBackEditProfile;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.rlSearchHeader = rlSearchHeader;
    this.toolbar = toolbar;
    this.tvFilterText = tvFilterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; when attachToParent is true the view is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_offline_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block acts as an early exit: any null lookup breaks to the error path with id
    // naming that view.
    missingId: {
      id = R.id.btnBackEditProfile;
      ImageButton btnBackEditProfile = rootView.findViewById(id);
      if (btnBackEditProfile == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      CustomFontTextView tvFilterText = rootView.findViewById(id);
      if (tvFilterText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the unchecked cast requires the layout's top
      // view to be a RelativeLayout.
      return new FragmentOfflineQuestionsBinding((RelativeLayout) rootView, btnBackEditProfile,
          progressBarBottom, recyclerView, rlSearchHeader, toolbar, tvFilterText);
    }
    // Converts the id of the first failed lookup to its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
