/*
 * Shows a seek bar dialog for choosing a font increment ratio from 0 to 100, starting from the
 * ratio stored in AppPrefs. Each change of the bar writes the new progress back to AppPrefs right
 * away. When a listener was given, the change is also passed on as the value FontResizeUtils maps
 * it to. The OK text view only dismisses, since changes are already saved as they happen.
 */
package com.sylalix.mobile.customviews;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppPrefs;
import com.sylalix.mobile.utils.FontResizeUtils;

public class FontResizeAlertDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

    public interface FontResizeListener {
        public void onFontSizeChanged(float value);
    }

    private SeekBar fontSeekBar;
    private Context context;
    private TextView ok;
    private FontResizeListener fontResizeListener;
    private static final String TAG = FontResizeAlertDialog.class.getSimpleName();

    public FontResizeAlertDialog() {
    }

    /**
     * The listener can be set only here; the no-argument constructor leaves it null, and then
     * changes update the stored preference only.
     */
    public FontResizeAlertDialog(Context context, FontResizeListener fontResizeListener) {
        this.context = context;
        this.fontResizeListener = fontResizeListener;
    }

    private void setInitialValues() {
        // The range is 0..100 and is set before the stored ratio, so that ratio is shown against
        // this range; SeekBar clamps values outside it.
        fontSeekBar.setMax(100);
        int progressValue = AppPrefs.getInstance().getFontIncrementRatio();
        fontSeekBar.setProgress(progressValue);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view= inflater.inflate(R.layout.font_resize_dialog, null);

        fontSeekBar = (SeekBar) view.findViewById(R.id.font_size_seekbar);
        ok = (TextView) view.findViewById(R.id.BtnColorPickerOk);
        builder.setView(view);

        // Seeding runs before the listener is attached, so the initial setProgress does not write
        // back to AppPrefs or call the listener.
        setInitialValues();

        fontSeekBar.setOnSeekBarChangeListener(this);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return builder.create();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so programmatic progress changes are saved too; the raw progress is
        // stored, not the adjusted value.
        AppPrefs.getInstance().putFontIncrementRatio(progress);
        if(fontResizeListener != null) {
            float aValue = FontResizeUtils.getAdjustedValueWithinLimits(progress);
            fontResizeListener.onFontSizeChanged(aValue);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
