/*
 * Binds the menu_filters layout to typed view references. Either inflate method builds the view
 * tree from the layout resource and passes its root to bind. bind finds the back button, the three
 * font-styled labels and the separator by ID, and stores them with the RelativeLayout root in
 * final fields. The private constructor sets those fields once.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class MenuFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final CustomFontTextView tvClearFilter;

  @NonNull
  public final CustomFontTextView tvDoneFilter;

  @NonNull
  public final CustomFontTextView tvFilterText;

  @NonNull
  public final TextView tvSeparator;

  private MenuFiltersBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBackSearch,
      @NonNull CustomFontTextView tvClearFilter, @NonNull CustomFontTextView tvDoneFilter,
      @NonNull CustomFontTextView tvFilterText, @NonNull TextView tvSeparator) {
    this.rootView = rootView;
    this.btnBackSearch = btnBackSearch;
    this.tvClearFilter = tvClearFilter;
    this.tvDoneFilter = tvDoneFilter;
    this.tvFilterText = tvFilterText;
    this.tvSeparator = tvSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent, while
    // attaching stays manual below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.menu_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFiltersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the
    // first ID not found. For example, a tree without tvDoneFilter jumps out with id equal to
    // R.id.tvDoneFilter, and the last two lookups never run.
    missingId: {
      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.tvClearFilter;
      CustomFontTextView tvClearFilter = rootView.findViewById(id);
      if (tvClearFilter == null) {
        break missingId;
      }

      id = R.id.tvDoneFilter;
      CustomFontTextView tvDoneFilter = rootView.findViewById(id);
      if (tvDoneFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      CustomFontTextView tvFilterText = rootView.findViewById(id);
      if (tvFilterText == null) {
        break missingId;
      }

      id = R.id.tvSeparator;
      TextView tvSeparator = rootView.findViewById(id);
      if (tvSeparator == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type fails here with a
      // ClassCastException instead of the missing-view error.
      return new MenuFiltersBinding((RelativeLayout) rootView, btnBackSearch, tvClearFilter,
          tvDoneFilter, tvFilterText, tvSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
