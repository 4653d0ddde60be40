package com.sylalix.mobile;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Common base of the app's bottom sheets.
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public BaseBottomSheetDialogFragment() {
    }
}
