/*
 * Connects the views of a post-composing layout to fields of a PostComposingActivity and sends
 * taps on fourteen of those views to the activity's handler methods, then undoes all of it. A
 * constructor looks up each view by resource id under one root view and stores it in the matching
 * activity field. For each tappable view it also keeps the view in a private field of this class
 * and attaches a debouncing listener that calls the handler. unbind() is the only teardown path:
 * it clears the activity fields, detaches every listener and drops the kept views, and it may run
 * only once per binding.
 */
package com.sylalix.mobile.community.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.FlowLayout;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object can release every view
 * reference and click listener it set on the activity with one unbind() call.
 */
public class PostComposingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null value means the bindings
   * were already released, and unbind() checks for that.
   */
  private PostComposingActivity target;

  /**
   * Each ...ClickView field holds a view that got a click listener, so unbind() can detach it
   * later. For start_time_calender, end_time_calender, tags_layout and back_btn, the activity has
   * no field, so these private fields are the only references this object holds to them.
   */
  private View titleAudioClickView;

  private View descriptionAudioClickView;

  private View locationLayoutClickView;

  private View genreLayoutClickView;

  private View categoryLayoutClickView;

  private View emptyViewClickView;

  private View extractButtonClickView;

  private View startTimeClickView;

  private View endTimeClickView;

  private View publishClickView;

  private View startTimeCalenderClickView;

  private View endTimeCalenderClickView;

  private View tagsLayoutClickView;

  private View backButtonClickView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's window can be
   * found. The content view must already be set before this runs, because each required lookup
   * throws if its id is absent.
   */
  @UiThread
  public PostComposingActivity_ViewBinding(PostComposingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostComposingActivity_ViewBinding(final PostComposingActivity target, View source) {
    this.target = target;

    // This one variable is reused for each view that needs both a typed field and a click
    // listener. It always holds the untyped view, and the listener is attached to that.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted description
    // appears only in the exception message when the id is missing or the view has a different
    // class.
    target.titleTextCardViewLayout = Utils.findRequiredViewAsType(source, R.id.title_card_view, "field 'titleTextCardViewLayout'", CardView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", EditText.class);
    // Tappable views are fetched untyped first and then cast. The raw view goes into a ClickView
    // field and gets the listener, and the cast copy goes into the activity field. The description
    // names both the field and the handler, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.title_audio, "field 'titleAudioButtonView' and method 'titleSpeechToText'");
    target.titleAudioButtonView = Utils.castView(view, R.id.title_audio, "field 'titleAudioButtonView'", ImageButton.class);
    titleAudioClickView = view;
    // DebouncingOnClickListener turns a burst of rapid taps into one call of doClick. A double tap
    // on the microphone button therefore starts the title handler once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This handler and the ones at 88 and 98 receive the tapped view. The other handlers take
        // no arguments, so changing a handler's signature means changing its call here as well.
        target.titleSpeechToText(clickedView);
      }
    });
    target.titleHintTextView = Utils.findRequiredViewAsType(source, R.id.title_hint_text, "field 'titleHintTextView'", TextView.class);
    target.descriptionTextCardViewLayout = Utils.findRequiredViewAsType(source, R.id.description_card_view, "field 'descriptionTextCardViewLayout'", CardView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.description_audio, "field 'descriptionAudioButtonView' and method 'descriptionSpeechToText'");
    target.descriptionAudioButtonView = Utils.castView(view, R.id.description_audio, "field 'descriptionAudioButtonView'", ImageButton.class);
    descriptionAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.descriptionSpeechToText(clickedView);
      }
    });
    target.descriptionHintTextView = Utils.findRequiredViewAsType(source, R.id.desc_hint_text, "field 'descriptionHintTextView'", TextView.class);
    // The whole location row is the tap target, not a single button. It is bound as a
    // RelativeLayout, so its real class in the layout must be that type or a subclass, or the cast
    // throws.
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onLocationBtnClicked'");
    target.locationLayout = Utils.castView(view, R.id.location_layout, "field 'locationLayout'", RelativeLayout.class);
    locationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocationBtnClicked(clickedView);
      }
    });
    target.locationTitleView = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationTitleView'", TextView.class);
    target.locationSubText = Utils.findRequiredViewAsType(source, R.id.location_sub_title, "field 'locationSubText'", TextView.class);
    // locationView, genreView, categoryView and tagsView use the project's FlowLayout. The cast
    // succeeds only if the layout declares that class at each of these ids.
    target.locationView = Utils.findRequiredViewAsType(source, R.id.locationView, "field 'locationView'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.genre_layout, "field 'genreLayout' and method 'onGenreLayoutClicked'");
    target.genreLayout = Utils.castView(view, R.id.genre_layout, "field 'genreLayout'", RelativeLayout.class);
    genreLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Genre and category rows follow the same pattern as location, but their handlers get no
        // view. The activity must find any state it needs through its own bound fields.
        target.onGenreLayoutClicked();
      }
    });
    target.genreTitleView = Utils.findRequiredViewAsType(source, R.id.genre_title, "field 'genreTitleView'", TextView.class);
    target.genreSubText = Utils.findRequiredViewAsType(source, R.id.genre_sub_title, "field 'genreSubText'", TextView.class);
    target.genreView = Utils.findRequiredViewAsType(source, R.id.genreView, "field 'genreView'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.category_layout, "field 'categoryLayout' and method 'onCategoryLayoutClicked'");
    target.categoryLayout = Utils.castView(view, R.id.category_layout, "field 'categoryLayout'", RelativeLayout.class);
    categoryLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCategoryLayoutClicked();
      }
    });
    target.categoryTitleView = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitleView'", TextView.class);
    target.categorySubText = Utils.findRequiredViewAsType(source, R.id.category_sub_title, "field 'categorySubText'", TextView.class);
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.categoryView, "field 'categoryView'", FlowLayout.class);
    // The tag title, subtitle and flow view are bound here as plain fields. Taps on the tags row
    // are wired separately near the end of the constructor, through tags_layout, which has no
    // activity field.
    target.tagTitleView = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'tagTitleView'", TextView.class);
    target.tagSubText = Utils.findRequiredViewAsType(source, R.id.tag_sub_title, "field 'tagSubText'", TextView.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagsView'", FlowLayout.class);
    target.pollLayoutCardView = Utils.findRequiredViewAsType(source, R.id.poll_layout_card_view, "field 'pollLayoutCardView'", CardView.class);
    target.pollRecyclerView = Utils.findRequiredViewAsType(source, R.id.poll_recycler_view, "field 'pollRecyclerView'", RecyclerView.class);
    // The empty-state LinearLayout is both a field and a tap target. Taps on it reach
    // emptyViewLayoutClicked only while it is visible and clickable in the layout.
    view = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView' and method 'emptyViewLayoutClicked'");
    target.emptyView = Utils.castView(view, R.id.view_empty, "field 'emptyView'", LinearLayout.class);
    emptyViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.emptyViewLayoutClicked();
      }
    });
    target.photosOrVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'photosOrVideoRecyclerView'", RecyclerView.class);
    target.attachViewLayout = Utils.findRequiredViewAsType(source, R.id.attach_view_layout, "field 'attachViewLayout'", LinearLayout.class);
    target.photoOrVideoCardView = Utils.findRequiredViewAsType(source, R.id.photo_or_video_card_view, "field 'photoOrVideoCardView'", CardView.class);
    target.otherCardViewCardView = Utils.findRequiredViewAsType(source, R.id.other_card_view, "field 'otherCardViewCardView'", CardView.class);
    target.startTimeCardView = Utils.findRequiredViewAsType(source, R.id.start_time_layout_card_view, "field 'startTimeCardView'", CardView.class);
    target.endTimeCardView = Utils.findRequiredViewAsType(source, R.id.end_time_layout_card_view, "field 'endTimeCardView'", CardView.class);
    target.officerNameCardView = Utils.findRequiredViewAsType(source, R.id.reach_person_layout_card_view, "field 'officerNameCardView'", CardView.class);
    target.linkDisplayCardView = Utils.findRequiredViewAsType(source, R.id.link_display_layout_card_view, "field 'linkDisplayCardView'", CardView.class);
    target.editTextLink = Utils.findRequiredViewAsType(source, R.id.link_extract_et, "field 'editTextLink'", EditText.class);
    // A TextView acts as the extract button. Its handler gets no arguments, so extractDataFromLink
    // has to read the link from the activity's fields, such as editTextLink bound just above.
    view = Utils.findRequiredView(source, R.id.txt_extract_link, "field 'extractButton' and method 'extractDataFromLink'");
    target.extractButton = Utils.castView(view, R.id.txt_extract_link, "field 'extractButton'", TextView.class);
    extractButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.extractDataFromLink();
      }
    });
    target.companyNameDisplayCardView = Utils.findRequiredViewAsType(source, R.id.company_name_layout, "field 'companyNameDisplayCardView'", CardView.class);
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyNameView'", EditText.class);
    target.jobTypeDisplayCardView = Utils.findRequiredViewAsType(source, R.id.job_type_layout, "field 'jobTypeDisplayCardView'", CardView.class);
    // Both radio groups and their buttons are bound one by one here: job type at 163 to 165 and
    // classifieds type at 215 to 217. The activity can then check the group or each button
    // directly. No listener is attached to them here.
    target.radioGroupView = Utils.findRequiredViewAsType(source, R.id.job_type_group, "field 'radioGroupView'", RadioGroup.class);
    target.radioOfferingView = Utils.findRequiredViewAsType(source, R.id.offering, "field 'radioOfferingView'", RadioButton.class);
    target.radioSeekingView = Utils.findRequiredViewAsType(source, R.id.seeking, "field 'radioSeekingView'", RadioButton.class);
    target.qualificationDisplayCardView = Utils.findRequiredViewAsType(source, R.id.qualification_layout, "field 'qualificationDisplayCardView'", CardView.class);
    target.jobQualificationNameView = Utils.findRequiredViewAsType(source, R.id.job_qualification, "field 'jobQualificationNameView'", EditText.class);
    target.salaryDisplayCardView = Utils.findRequiredViewAsType(source, R.id.salary_layout, "field 'salaryDisplayCardView'", CardView.class);
    target.jobSalaryNameView = Utils.findRequiredViewAsType(source, R.id.job_salary, "field 'jobSalaryNameView'", EditText.class);
    target.companyWebsiteDisplayCardView = Utils.findRequiredViewAsType(source, R.id.company_website_layout, "field 'companyWebsiteDisplayCardView'", CardView.class);
    target.companyWebsiteNameView = Utils.findRequiredViewAsType(source, R.id.company_website_name, "field 'companyWebsiteNameView'", EditText.class);
    target.contactPersonNameView = Utils.findRequiredViewAsType(source, R.id.contact_person_name, "field 'contactPersonNameView'", EditText.class);
    target.contactNumberView = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumberView'", EditText.class);
    target.contactEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'contactEmailView'", EditText.class);
    // start_time and end_time are text fields and also tap targets. Their handlers are the same
    // ones the calendar icons at 218 and 226 call, so each handler has two entry points, and
    // changes to it affect both views.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTimeTextView' and method 'startTimeButtonClick'");
    target.startTimeTextView = Utils.castView(view, R.id.start_time, "field 'startTimeTextView'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startTimeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTimeTextView' and method 'endTimeButtonClick'");
    target.endTimeTextView = Utils.castView(view, R.id.end_time, "field 'endTimeTextView'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.endTimeButtonClick();
      }
    });
    // reachPersonName is bound from the same id prefix as officerNameCardView at 148, but the two
    // are separate views with separate fields.
    target.reachPersonName = Utils.findRequiredViewAsType(source, R.id.reach_person_name, "field 'reachPersonName'", EditText.class);
    target.postAsTitleView = Utils.findRequiredViewAsType(source, R.id.post_as_title, "field 'postAsTitleView'", TextView.class);
    target.postAsToggleButtonView = Utils.findRequiredViewAsType(source, R.id.post_as_toggle, "field 'postAsToggleButtonView'", SwitchCompat.class);
    target.privacyTitleView = Utils.findRequiredViewAsType(source, R.id.privacy_title, "field 'privacyTitleView'", TextView.class);
    target.privacyToggleButtonView = Utils.findRequiredViewAsType(source, R.id.privacy_toggle, "field 'privacyToggleButtonView'", SwitchCompat.class);
    // The progress bar comes from the location_progress id, so progressBarView in the activity
    // refers to the location-lookup spinner and not to a general loading indicator.
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.location_progress, "field 'progressBarView'", ProgressBar.class);
    target.publishCardViewLayout = Utils.findRequiredViewAsType(source, R.id.publish_card_view, "field 'publishCardViewLayout'", CardView.class);
    // Publishing is started by tapping a RelativeLayout, not a Button. submit() takes no arguments
    // and has to collect every value from the fields bound in this constructor, so all of them
    // must be set before a tap arrives.
    view = Utils.findRequiredView(source, R.id.publish, "field 'publishButtonView' and method 'submit'");
    target.publishButtonView = Utils.castView(view, R.id.publish, "field 'publishButtonView'", RelativeLayout.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
    target.termsAndConditionLayoutView = Utils.findRequiredViewAsType(source, R.id.terms_and_condition, "field 'termsAndConditionLayoutView'", LinearLayout.class);
    target.termsAndConditionsSubTitleView = Utils.findRequiredViewAsType(source, R.id.terms_and_condition_subtitle, "field 'termsAndConditionsSubTitleView'", TextView.class);
    target.classifiedsLayoutView = Utils.findRequiredViewAsType(source, R.id.classifieds_layout, "field 'classifiedsLayoutView'", LinearLayout.class);
    target.classifiedsPriceDisplayCardView = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'classifiedsPriceDisplayCardView'", CardView.class);
    target.priceNameView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceNameView'", EditText.class);
    target.classifiedsTypeDisplayCardView = Utils.findRequiredViewAsType(source, R.id.classifieds_type_layout, "field 'classifiedsTypeDisplayCardView'", CardView.class);
    target.classifiedsRadioGroupView = Utils.findRequiredViewAsType(source, R.id.classifieds_type_group, "field 'classifiedsRadioGroupView'", RadioGroup.class);
    target.radioSellView = Utils.findRequiredViewAsType(source, R.id.sell, "field 'radioSellView'", RadioButton.class);
    target.radioBuyView = Utils.findRequiredViewAsType(source, R.id.buy, "field 'radioBuyView'", RadioButton.class);
    // The description names only a method, because the activity has no field for this calendar
    // icon. This view is found, kept and given a listener, and nothing else is done with it.
    view = Utils.findRequiredView(source, R.id.start_time_calender, "method 'startTimeButtonClick'");
    startTimeCalenderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startTimeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_calender, "method 'endTimeButtonClick'");
    endTimeCalenderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.endTimeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tags_layout, "method 'onTagsLayoutClicked'");
    tagsLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagsLayoutClicked();
      }
    });
    // The back button is bound the same way. backButton() is the activity's handler for this tap.
    // Any behaviour for the system back key is outside this binding.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backButton'");
    backButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work. A second call
    // therefore sees null and throws IllegalStateException, and a call made after the first has
    // begun cannot repeat the teardown.
    PostComposingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the activity is set back to null, in the same order
    // it was bound. Any activity code that touches these fields after unbind() gets null, so such
    // code must check for it or run only while the views are bound.
    target.titleTextCardViewLayout = null;
    target.titleTextView = null;
    target.titleAudioButtonView = null;
    target.titleHintTextView = null;
    target.descriptionTextCardViewLayout = null;
    target.descriptionTextView = null;
    target.descriptionAudioButtonView = null;
    target.descriptionHintTextView = null;
    target.locationLayout = null;
    target.locationTitleView = null;
    target.locationSubText = null;
    target.locationView = null;
    target.genreLayout = null;
    target.genreTitleView = null;
    target.genreSubText = null;
    target.genreView = null;
    target.categoryLayout = null;
    target.categoryTitleView = null;
    target.categorySubText = null;
    target.categoryView = null;
    target.tagTitleView = null;
    target.tagSubText = null;
    target.tagsView = null;
    target.pollLayoutCardView = null;
    target.pollRecyclerView = null;
    target.emptyView = null;
    target.photosOrVideoRecyclerView = null;
    target.attachViewLayout = null;
    target.photoOrVideoCardView = null;
    target.otherCardViewCardView = null;
    target.startTimeCardView = null;
    target.endTimeCardView = null;
    target.officerNameCardView = null;
    target.linkDisplayCardView = null;
    target.editTextLink = null;
    target.extractButton = null;
    target.companyNameDisplayCardView = null;
    target.companyNameView = null;
    target.jobTypeDisplayCardView = null;
    target.radioGroupView = null;
    target.radioOfferingView = null;
    target.radioSeekingView = null;
    target.qualificationDisplayCardView = null;
    target.jobQualificationNameView = null;
    target.salaryDisplayCardView = null;
    target.jobSalaryNameView = null;
    target.companyWebsiteDisplayCardView = null;
    target.companyWebsiteNameView = null;
    target.contactPersonNameView = null;
    target.contactNumberView = null;
    target.contactEmailView = null;
    target.startTimeTextView = null;
    target.endTimeTextView = null;
    target.reachPersonName = null;
    target.postAsTitleView = null;
    target.postAsToggleButtonView = null;
    target.privacyTitleView = null;
    target.privacyToggleButtonView = null;
    target.progressBarView = null;
    target.publishCardViewLayout = null;
    target.publishButtonView = null;
    target.termsAndConditionLayoutView = null;
    target.termsAndConditionsSubTitleView = null;
    target.classifiedsLayoutView = null;
    target.classifiedsPriceDisplayCardView = null;
    target.priceNameView = null;
    target.classifiedsTypeDisplayCardView = null;
    target.classifiedsRadioGroupView = null;
    target.radioSellView = null;
    target.radioBuyView = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so a listener left on a view would keep the activity reachable for as long
    // as that view lives. Removing it also stops a late tap from calling a handler on an unbound
    // activity.
    titleAudioClickView.setOnClickListener(null);
    titleAudioClickView = null;
    descriptionAudioClickView.setOnClickListener(null);
    descriptionAudioClickView = null;
    locationLayoutClickView.setOnClickListener(null);
    locationLayoutClickView = null;
    genreLayoutClickView.setOnClickListener(null);
    genreLayoutClickView = null;
    categoryLayoutClickView.setOnClickListener(null);
    categoryLayoutClickView = null;
    emptyViewClickView.setOnClickListener(null);
    emptyViewClickView = null;
    extractButtonClickView.setOnClickListener(null);
    extractButtonClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
    startTimeCalenderClickView.setOnClickListener(null);
    startTimeCalenderClickView = null;
    endTimeCalenderClickView.setOnClickListener(null);
    endTimeCalenderClickView = null;
    tagsLayoutClickView.setOnClickListener(null);
    tagsLayoutClickView = null;
    // The back button is cleared last. After this, the binding holds no views, listeners or
    // target, and the only further call it accepts is one that throws.
    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
  }
}
