/*
 * Gives typed access to the community_questions_item_type_yes_no layout: two option Buttons, each
 * with a ColorArcProgressBar and an EnglishFontTextView result, under a LinearLayout root. inflate
 * builds the tree and calls bind, which looks up the six children by id in option order and passes
 * them, plus the root, to the private constructor. The first missing child stops binding with an
 * exception that names its id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shinelw.library.ColorArcProgressBar;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class CommunityQuestionsItemTypeYesNoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button option1;

    @NonNull
    public final ColorArcProgressBar option1Progress;

    @NonNull
    public final EnglishFontTextView option1Result;

    @NonNull
    public final Button option2;

    @NonNull
    public final ColorArcProgressBar option2Progress;

    @NonNull
    public final EnglishFontTextView option2Result;

    /**
     * Filled from the root itself in bind rather than by lookup, so it is the same LinearLayout
     * that getRoot returns.
     */
    @NonNull
    public final LinearLayout yesNoContainer;

    /**
     * Arguments follow bind's lookup order: for each option its Button, then its progress bar,
     * then its result view, with the root passed both first and last.
     */
    private CommunityQuestionsItemTypeYesNoBinding(@NonNull LinearLayout rootView, @NonNull Button option1,
            @NonNull ColorArcProgressBar option1Progress, @NonNull EnglishFontTextView option1Result,
            @NonNull Button option2, @NonNull ColorArcProgressBar option2Progress,
            @NonNull EnglishFontTextView option2Result, @NonNull LinearLayout yesNoContainer) {
        this.rootView = rootView;
        this.option1 = option1;
        this.option1Progress = option1Progress;
        this.option1Result = option1Result;
        this.option2 = option2;
        this.option2Progress = option2Progress;
        this.option2Result = option2Result;
        this.yesNoContainer = yesNoContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityQuestionsItemTypeYesNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityQuestionsItemTypeYesNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true the root is added afterwards by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.community_questions_item_type_yes_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityQuestionsItemTypeYesNoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If every option view exists except option_2_result, the five earlier lookups pass and id
        // is left at option_2_result when the block is left, so the exception names that entry.
        missingId: {
            id = R.id.option_1;
            Button option1 = rootView.findViewById(R.id.option_1);
            if (option1 == null) {
                break missingId;
            }

            id = R.id.option_1_progress;
            ColorArcProgressBar option1Progress = rootView.findViewById(R.id.option_1_progress);
            if (option1Progress == null) {
                break missingId;
            }

            id = R.id.option_1_result;
            EnglishFontTextView option1Result = rootView.findViewById(R.id.option_1_result);
            if (option1Result == null) {
                break missingId;
            }

            id = R.id.option_2;
            Button option2 = rootView.findViewById(R.id.option_2);
            if (option2 == null) {
                break missingId;
            }

            id = R.id.option_2_progress;
            ColorArcProgressBar option2Progress = rootView.findViewById(R.id.option_2_progress);
            if (option2Progress == null) {
                break missingId;
            }

            id = R.id.option_2_result;
            EnglishFontTextView option2Result = rootView.findViewById(R.id.option_2_result);
            if (option2Result == null) {
                break missingId;
            }

            // This cast comes only after all six lookups, so a root of the wrong type fails with
            // ClassCastException only in trees where every child exists.
            LinearLayout yesNoContainer = (LinearLayout) rootView;

            return new CommunityQuestionsItemTypeYesNoBinding((LinearLayout) rootView, option1, option1Progress,
                    option1Result, option2, option2Progress, option2Result, yesNoContainer);
        }
        // getResourceName gives the failed id's package:type/entry name, so the message names the
        // view rather than showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
