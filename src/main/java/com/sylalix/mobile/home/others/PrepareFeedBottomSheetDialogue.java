/*
 * Shows a bottom sheet that the user cannot dismiss while a countdown runs, with a duration read
 * from Util. On each one-second tick it shows the progress bar and rewrites the title and subtitle
 * in the language of the given community location. When the countdown finishes, it hides the
 * progress bar, passes the location to the registered TimeFinishListener and dismisses itself.
 * Every tick and finish step first checks that the fragment and the weakly held activity are still
 * usable. The timer is cancelled when the view is destroyed.
 */
package com.sylalix.mobile.home.others;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.customviews.LocaleHelper;
import com.sylalix.mobile.pagination.TimeFinishListener;
import com.sylalix.mobile.utils.Util;

import java.lang.ref.WeakReference;

public class PrepareFeedBottomSheetDialogue extends BottomSheetDialogFragment {

    private CountDownTimer countDownTimer;

    private CommunityLocation communityLocation;

    /**
     * Held weakly so a pending timer callback does not keep a closed activity alive; it is null
     * when the no-argument constructor was used.
     */
    private WeakReference<Activity> activity;

    private TimeFinishListener timerFinishListener;


    /**
     * A fragment created through this constructor has a null activity and location, so the tick
     * and finish checks fail and the timer changes nothing.
     */
    public PrepareFeedBottomSheetDialogue() {

    }

    public PrepareFeedBottomSheetDialogue(Activity activity, CommunityLocation communityLocation) {
        this.activity = new WeakReference<>(activity);
        this.communityLocation = communityLocation;
    }

    /**
     * Integer.parseInt throws on a non-numeric id. Ids 2 to 9 map to the codes listed, and any
     * other number, such as the default "1", falls to "en".
     */
    private void setAppLocale(String languageId, TextView tvTitle, TextView tvSubTitle) {
        switch (Integer.parseInt(languageId)) {
            case 2:
                updateViews("te", tvTitle, tvSubTitle);
                break;
            case 3:
                updateViews("hi", tvTitle, tvSubTitle);
                break;
            case 4:
                updateViews("ta", tvTitle, tvSubTitle);
                break;
            case 5:
                updateViews("kn", tvTitle, tvSubTitle);
                break;
            case 6:
                updateViews("ml", tvTitle, tvSubTitle);
                break;
            case 7:
                updateViews("bn", tvTitle, tvSubTitle);
                break;
            case 8:
                updateViews("mr", tvTitle, tvSubTitle);
                break;
            case 9:
                updateViews("gu", tvTitle, tvSubTitle);
                break;
            default:
                updateViews("en", tvTitle, tvSubTitle);
                break;
        }
    }

    private void updateViews(String languageCode, TextView tvTitle, TextView tvSubTitle) {
        // The locale-specific Context supplies the strings; the views themselves keep the current
        // configuration.
        Context context = LocaleHelper.setLocale(activity.get(), languageCode);
        Resources resources = context.getResources();
        if (communityLocation != null) {
            String cityName = "";
            // With an empty name, cityName stays "", so the subtitle ends in two spaces before
            // "...".
            if (!TextUtils.isEmpty(communityLocation.getName()))
                cityName = communityLocation.getName();
            tvTitle.setText(resources.getString(R.string.you_all_set));
            tvSubTitle.setText(resources.getString(R.string.preparing_your_feed) + " " + cityName + " ...");
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final @Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both the outside touch and the back key are blocked, so only the timer's onFinish closes
        // the sheet.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.prepare_feed_bottom_sheet_dialogue, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops later ticks from writing into views that have been destroyed.
        if (countDownTimer != null) {
            try {
                if (countDownTimer != null)
                    countDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        TextView title = view.findViewById(R.id.title);
        TextView subTitle = view.findViewById(R.id.sub_title);

        // Long.parseLong throws if the configured value is not a plain number; the value is a
        // count of milliseconds.
        long timeDuration = Long.parseLong(Util.getPreparingFeedDialogTimeDuration()); //In milli seconds
        // With a 1000 ms interval, the texts are set again about once a second, and Android's
        // CountDownTimer delivers its first tick right after start().
        countDownTimer = new CountDownTimer(timeDuration, 1000) {

            public void onTick(long millisUntilFinished) {
                if (!isRemoving() &&
                        !isDetached() &&
                        getView() != null &&
                        activity != null &&
                        activity.get() != null &&
                        !activity.get().isFinishing()) {
                    if (progressBar != null)
                        progressBar.setVisibility(View.VISIBLE);
                    if (communityLocation != null) {
                        String languageId = "1";
                        if (!TextUtils.isEmpty(communityLocation.getLanguageId()))
                            languageId = communityLocation.getLanguageId();
                        setAppLocale(languageId, title, subTitle);
                    }
                }
            }

            public void onFinish() {
                if (!isRemoving() &&
                        !isDetached() &&
                        getView() != null &&
                        activity != null &&
                        activity.get() != null &&
                        !activity.get().isFinishing()) {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    if (timerFinishListener != null) {
                        // The listener is told only when both it and the location are set; the
                        // sheet is still dismissed when either is missing.
                        if (communityLocation != null) {
                            timerFinishListener.onFinishTimer(communityLocation);
                        }
                    }
                    try {
                        // dismissAllowingStateLoss still works after the activity has saved its
                        // state, where a plain dismiss would throw.
                        dismissAllowingStateLoss();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public void setTimerFinishListener(TimeFinishListener timerFinishListener) {
        this.timerFinishListener = timerFinishListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Showing on a destroyed manager is skipped, and any other failure from show is caught
            // and printed.
            if (!manager.isDestroyed()) {
                super.show(manager, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
