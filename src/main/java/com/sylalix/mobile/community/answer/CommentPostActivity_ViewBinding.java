/*
 * Connects a CommentPostActivity's views to its fields and click handlers with ButterKnife
 * lookups, and undoes this in unbind. The constructor looks up each id in the source view, casts
 * the result and assigns it to an activity field. For four views it also keeps the view in a field
 * of this class and installs a DebouncingOnClickListener that calls an activity method. unbind can
 * run only once after construction. It nulls the activity's fields, detaches the four listeners
 * and drops the kept views.
 */
package com.sylalix.mobile.community.answer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class CommentPostActivity_ViewBinding implements Unbinder {
    private CommentPostActivity target;

    /**
     * Kept only so unbind can remove the listener installed on this view; the three View fields
     * below serve the same purpose for their views.
     */
    private View view7f0a0120;

    private View view7f0a08b1;

    private View view7f0a0889;

    private View view7f0a0a4e;

    @UiThread
    public CommentPostActivity_ViewBinding(CommentPostActivity target) {
        // Uses the window's decor view as the search root, so ids are resolved across the whole
        // activity window and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentPostActivity_ViewBinding(final CommentPostActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btnBackSearch, "field 'btnBackSearch' and method 'onBackBtnClicked'");
        target.btnBackSearch = Utils.castView(view, R.id.btnBackSearch, "field 'btnBackSearch'", ImageButton.class);
        view7f0a0120 = view;
        // The anonymous listener captures target, so it keeps the activity reachable until unbind
        // clears it; the debouncing base class filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onSubmitBtnClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        view7f0a08b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitBtnClicked();
            }
        });
        // These views get a field but no listener, so findRequiredViewAsType does the lookup and
        // the cast in one step and nothing is kept here for unbind.
        target.postEditText = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'postEditText'", EditText.class);
        target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", ImageView.class);
        target.anonymousLabel = Utils.findRequiredViewAsType(source, R.id.anonymoustxt, "field 'anonymousLabel'", TextView.class);
        target.attachAudioBtn = Utils.findRequiredViewAsType(source, R.id.start_discussion_audio, "field 'attachAudioBtn'", ImageButton.class);
        target.attachPollsButton = Utils.findRequiredViewAsType(source, R.id.start_polls, "field 'attachPollsButton'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.start_discussion_camera, "field 'attachCameraButton' and method 'postCameraQuestionBtnClicked'");
        target.attachCameraButton = Utils.castView(view, R.id.start_discussion_camera, "field 'attachCameraButton'", ImageButton.class);
        view7f0a0889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.postCameraQuestionBtnClicked();
            }
        });
        target.relative_Resolve_Hint = Utils.findRequiredViewAsType(source, R.id.relativeResolvedHint, "field 'relative_Resolve_Hint'", RelativeLayout.class);
        // user_layout has a click method but no activity field, so only the view is stored, and
        // only for unbind.
        view = Utils.findRequiredView(source, R.id.user_layout, "method 'onUserSelectionClicked'");
        view7f0a0a4e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserSelectionClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentPostActivity target = this.target;
        // A second call fails here with a clear message instead of dereferencing the
        // already-nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes the check above fail on any later call.
        this.target = null;

        target.btnBackSearch = null;
        target.submitBtn = null;
        target.postEditText = null;
        target.authorImageView = null;
        target.anonymousLabel = null;
        target.attachAudioBtn = null;
        target.attachPollsButton = null;
        target.attachCameraButton = null;
        target.relative_Resolve_Hint = null;

        // Detaching each listener drops its captured reference to the activity, so the views no
        // longer keep the activity reachable.
        view7f0a0120.setOnClickListener(null);
        view7f0a0120 = null;
        view7f0a08b1.setOnClickListener(null);
        view7f0a08b1 = null;
        view7f0a0889.setOnClickListener(null);
        view7f0a0889 = null;
        view7f0a0a4e.setOnClickListener(null);
        view7f0a0a4e = null;
    }
}
