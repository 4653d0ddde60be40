/*
 * Shows a two-button popup that either opens the system location settings or launches screens
 * listed in an AutostartModel, depending on which constructor built it. onCreate inflates the
 * layout, finds the header and both buttons, then attaches one of two listener sets chosen by
 * isLocationDialog. The listeners use views found in onCreate, so they are attached only there.
 */
package com.sylalix.mobile.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.model.AutostartModel;
import com.sylalix.mobile.model.ComponentDetails;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class AutoStartDialog extends Dialog {
    /**
     * Used to start activities, and cast to Activity in location mode to get a result back, so
     * that mode needs an Activity context.
     */
    Context context;
    Button notnow, enable;
    AutostartModel autostartModel;
    private TextView autostartHeader;
    /**
     * Stays false unless the second constructor passes true; onCreate reads it to pick the
     * listeners.
     */
    private boolean isLocationDialog = false;

    public AutoStartDialog(Context context, AutostartModel autostartModel) {
        super(context);
        this.context = context;
        this.autostartModel = autostartModel;
    }

    /**
     * Sets no autostartModel, which only the auto-start listeners read.
     */
    public AutoStartDialog(Context context, boolean locationDialog) {
        super(context);
        this.context = context;
        this.isLocationDialog = locationDialog;
    }


    private void setOnClicksAutoStart() {
        enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes 1 to the auto-start display setting before trying the screens, so it is
                // stored even if none of them opens.
                LabelSharedPreference.getInstance().setAutoStartDisplay(1);
                autoStartScreen();
            }
        });
        notnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setOnclicks() {
        enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, then opens location settings with request code 555, so the
                // result reaches the host activity's onActivityResult.
                dismiss();
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((Activity) context).startActivityForResult(myIntent, 555);
            }
        });
        notnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only location mode replaces the header text from the layout.
        autostartHeader.setText("Turn on the location for local updates");
    }

    /**
     * Builds an explicit intent from each component's package and class name and starts it. One
     * that throws is logged and skipped, so later entries are still tried, and several may open.
     * The dialog closes after the loop either way.
     */
    public void autoStartScreen() {
        List<ComponentDetails> component = autostartModel.getComponents();
        for (int i = 0; i < component.size(); i++) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(component.get(i).getComponent(), component.get(i).getClassName()));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be looked up after setContentView and before the listener methods, which
        // dereference them.
        setContentView(R.layout.autostart_popup);
        autostartHeader = findViewById(R.id.autostart_text);
        enable = findViewById(R.id.enable);
        notnow = findViewById(R.id.not_now);

        TypefaceUtils.setFontRegular(enable, context);
        TypefaceUtils.setFontRegular(notnow, context);

        if (isLocationDialog) {
            setOnclicks();
        } else {
            setOnClicksAutoStart();
        }
    }
}
