/*
 * Binds the genre screen's own views on top of the ones the SimpleTabActivity binding handles. The
 * parent constructor runs first. The share, follow, floating action and date-picker buttons are
 * then found, stored in the activity's fields and given click forwarding, while the header image
 * and subtitle are only stored. unbind clears these fields and listeners and then delegates to the
 * parent binder, so one call releases both levels.
 */
package com.sylalix.mobile.detailed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.other.SimpleTabActivity_ViewBinding;

public class GenreDetailActivity_ViewBinding extends SimpleTabActivity_ViewBinding {
    private GenreDetailActivity target;

    private View shareView;
    private View followView;
    private View groupFabView;
    private View datePickerView;

    @UiThread
    public GenreDetailActivity_ViewBinding(GenreDetailActivity target) {
        // Used when binding an activity: the window's decor view is the search root, so every id
        // below must be in the layout set by setContentView before ButterKnife.bind runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GenreDetailActivity_ViewBinding(final GenreDetailActivity target, View source) {
        // The parent binding runs first, so inherited fields are set before these.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is missing, so layout
        // mismatches fail at bind time.
        view = Utils.findRequiredView(source, R.id.share, "field 'shareButtonView' and method 'onShareClicked'");
        target.shareButtonView = Utils.castView(view, R.id.share, "field 'shareButtonView'", ImageButton.class);
        shareView = view;
        // Each debounced listener forwards to the matching @OnClick method and ignores repeat taps
        // in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followButtonView' and method 'onFollowClicked'");
        target.followButtonView = Utils.castView(view, R.id.follow_btn, "field 'followButtonView'", Button.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowClicked();
            }
        });
        // The image and subtitle have no click handlers, so they are looked up and cast in one
        // step with no listener bookkeeping.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'imageView'", CustomCircularImageView.class);
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.groupFAB, "field 'groupFAB' and method 'onFloatingButtonClick'");
        target.groupFAB = Utils.castView(view, R.id.groupFAB, "field 'groupFAB'", FloatingActionButton.class);
        groupFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFloatingButtonClick();
            }
        });

        // The date button is bound even while hidden, since onCreate sets its visibility later
        // from the date.filter extra.
        view = Utils.findRequiredView(source, R.id.date_picker, "field 'datePickerButtonView' and method 'onDatePickerButtonClick'");
        target.datePickerButtonView = Utils.castView(view, R.id.date_picker, "field 'datePickerButtonView'", ImageButton.class);
        datePickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDatePickerButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        GenreDetailActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareButtonView = null;
        target.followButtonView = null;
        target.imageView = null;
        target.subtitleView = null;
        target.groupFAB = null;
        target.datePickerButtonView = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        shareView.setOnClickListener(null);
        shareView = null;
        followView.setOnClickListener(null);
        followView = null;
        groupFabView.setOnClickListener(null);
        groupFabView = null;
        datePickerView.setOnClickListener(null);
        datePickerView = null;

        // The parent unbind runs last, after this level's fields are cleared.
        super.unbind();
    }
}
