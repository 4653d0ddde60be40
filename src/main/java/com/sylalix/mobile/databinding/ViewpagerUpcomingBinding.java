/*
 * Gives typed access to the FrameLayout root of viewpager_upcoming and six of its children: an
 * ImageButton, a RelativeLayout header, a material TabLayout, an AppCompat Toolbar, a TextView and
 * a ViewPager. inflate builds the tree, attaches it only on request and hands it to bind. bind
 * resolves the ids in declaration order and throws on the first absent one.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;

public final class ViewpagerUpcomingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final TabLayout tabs;

  /**
   * The field is androidx.appcompat.widget.Toolbar, not the framework Toolbar, so the layout must
   * use the AppCompat class for this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMatchName;

  /**
   * bind only finds tabs and viewpager; it does not link them, so any pairing of the two is done
   * outside this class.
   */
  @NonNull
  public final ViewPager viewpager;

  private ViewpagerUpcomingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBackSearch, @NonNull RelativeLayout rlSearchHeader,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull TextView tvMatchName,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnBackSearch = btnBackSearch;
    this.rlSearchHeader = rlSearchHeader;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvMatchName = tvMatchName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching supplies layout params for the root. The explicit addView
    // below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.viewpager_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerUpcomingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a failed one reports the missing view's name.
    int id;
    missingId: {
      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      // findViewById's result is cast at assignment to the declared type. If the layout uses a
      // different class for tabs or toolbar, the failure is a ClassCastException, not the
      // missing-view exception.
      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMatchName;
      TextView tvMatchName = rootView.findViewById(id);
      if (tvMatchName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws once all six children are found.
      return new ViewpagerUpcomingBinding((FrameLayout) rootView, btnBackSearch, rlSearchHeader,
          tabs, toolbar, tvMatchName, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
