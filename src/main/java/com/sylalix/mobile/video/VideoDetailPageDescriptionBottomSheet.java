/*
 * Shows a bottom sheet with a description rendered from HTML text, and a close button that
 * dismisses it. The three values come in through the constructor, are copied into the fragment
 * arguments, and are read back from them in onCreate. As a result, a sheet the system makes again
 * has the same values by the time onViewCreated fills in the text.
 */
package com.sylalix.mobile.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Utils;

public class VideoDetailPageDescriptionBottomSheet  extends BottomSheetDialogFragment {

    /**
     * Text passed to Utils.setHtmlText before display; when null or empty, the description view
     * keeps whatever the layout gives it.
     */
    private String desc;
    private String newsTypeId;
    /**
     * Passed with the text view to AppContext.setDescriptionFont to pick the font for the
     * description.
     */
    private String resolvedLanguageId;


    /**
     * Used by the system when it makes the sheet again (e.g. on rotation); onCreate then takes the
     * values back from the arguments.
     */
    public VideoDetailPageDescriptionBottomSheet() {
    }

    /**
     * Any of the three values may be null. desc is checked before it is used. The values are also
     * kept in the arguments, so a sheet made again keeps them.
     */
    public VideoDetailPageDescriptionBottomSheet(String desc, String newsTypeId, String resolvedLanguageId) {
        this.desc = desc;
        this.newsTypeId = newsTypeId;
        this.resolvedLanguageId = resolvedLanguageId;
        Bundle args = new Bundle();
        args.putString("desc", desc);
        args.putString("newsTypeId", newsTypeId);
        args.putString("resolvedLanguageId", resolvedLanguageId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments set, the fields keep their current values, which are null for an
        // instance made with the no-argument constructor.
        if (getArguments() != null) {
            // getString returns null for a missing key, so any of these fields can end up null
            // here.
            desc = getArguments().getString("desc");
            newsTypeId = getArguments().getString("newsTypeId");
            resolvedLanguageId = getArguments().getString("resolvedLanguageId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its dialog itself.
        return inflater.inflate(R.layout.video_detail_page_desc_bottom_sheet, container, false);
    }

    @Override
    public int getTheme() {
        // The returned style is used as the theme of the dialog that holds the sheet.
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageButton cancelButton = view.findViewById(R.id.close_bt);
        TextView tvDescriptionText = view.findViewById(R.id.tvDescriptionText);


        // The font is set before the text, and only when there is text to show.
        if(!TextUtils.isEmpty(desc)){
            AppContext.getInstance().setDescriptionFont(tvDescriptionText, this.resolvedLanguageId);
            tvDescriptionText.setText(Utils.setHtmlText(desc));
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet without passing any value back.
                dismiss();
            }
        });
    }

}
