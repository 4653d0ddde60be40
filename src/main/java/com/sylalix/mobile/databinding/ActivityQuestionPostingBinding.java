/*
 * Binds the views of the activity_question_posting layout to typed public fields, so callers reach
 * each view without doing their own lookups. Both inflate overloads expand that layout and pass
 * its top view to bind. bind looks up every required view by id under that top view, stops at the
 * first one that is absent, and otherwise passes them all to the private constructor in a fixed
 * order. The resulting object only holds references: it reads no text, sets no listeners and keeps
 * no other state. All behaviour on these views therefore lives with whoever holds the binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Instances are immutable holders: every field is final and is set once by the private
 * constructor. The only ways to get one are inflate and bind, and both return a binding only after
 * every lookup has found its view.
 */
public final class ActivityQuestionPostingBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, kept private and returned by getRoot. Its declared type
   * means bind succeeds only when the view passed to it is a RelativeLayout, because the
   * constructor call casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields appear in the same alphabetical order as the constructor parameters and the lookups in
   * bind, so the three lists can be kept in step when a view is added or removed. Each field name
   * is the camel-case form of its id, so attach_view_layout becomes attachViewLayout.
   */
  @NonNull
  public final LinearLayout attachViewLayout;

  @NonNull
  public final ImageButton backBtn;

  /**
   * The four RadioButton fields buy, offering, seeking and sell, and the two RadioGroup fields,
   * are each looked up on their own against the whole tree. The binding does not record which
   * group holds which button, and it checks or selects nothing.
   */
  @NonNull
  public final RadioButton buy;

  /**
   * The category, genre, location and tags rows each bind arrow and image ImageViews, an outer
   * RelativeLayout, a second RelativeLayout (tagsText for tags), a subtitle and a FlowLayout under
   * their own ids. Category, genre and tags also have a title, while location has locationName and
   * a ProgressBar instead.
   */
  @NonNull
  public final ImageView categoryArrowIcon;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final CustomFontTextView categorySubTitle;

  @NonNull
  public final RelativeLayout categoryTextLayout;

  @NonNull
  public final CustomFontTextView categoryTitle;

  /**
   * Its id is spelled categoryView rather than in snake case, so the field keeps that spelling
   * unchanged. genreView, locationView, tagView and tagsText follow the same rule.
   */
  @NonNull
  public final FlowLayout categoryView;

  @NonNull
  public final LinearLayout classifiedsLayout;

  @NonNull
  public final RadioGroup classifiedsTypeGroup;

  @NonNull
  public final CardView classifiedsTypeLayout;

  @NonNull
  public final CustomFontTextView classifiedsTypeSubTitle;

  /**
   * The EditText fields are handed out as they are, and the binding reads none of their content.
   * Any trimming, checking or parsing of what is typed into them belongs to the caller.
   */
  @NonNull
  public final EditText companyName;

  @NonNull
  public final CardView companyNameLayout;

  @NonNull
  public final CardView companyWebsiteLayout;

  @NonNull
  public final EditText companyWebsiteName;

  @NonNull
  public final EditText contactNumber;

  /**
   * Most EditText fields have a CardView field whose id shares their stem, such as contact_number
   * and contact_number_layout_card_view. They are separate views with separate ids, and bind
   * requires both to exist.
   */
  @NonNull
  public final CardView contactNumberLayoutCardView;

  @NonNull
  public final CardView contactPersonLayoutCardView;

  @NonNull
  public final EditText contactPersonName;

  @NonNull
  public final CustomFontTextView descHintText;

  @NonNull
  public final EditText description;

  @NonNull
  public final ImageButton descriptionAudio;

  @NonNull
  public final CardView descriptionCardView;

  @NonNull
  public final EditText email;

  @NonNull
  public final CardView emailLayoutCardView;

  /**
   * endTime and startTime are CustomFontTextView fields, not EditText. Each sits beside an
   * ImageButton and a CardView with the same stem, and the binding connects none of them, so no
   * click handling between button and text is set up here.
   */
  @NonNull
  public final CustomFontTextView endTime;

  @NonNull
  public final ImageButton endTimeCalender;

  @NonNull
  public final CardView endTimeLayoutCardView;

  @NonNull
  public final ImageView genreArrowIcon;

  @NonNull
  public final ImageView genreImageView;

  @NonNull
  public final RelativeLayout genreLayout;

  @NonNull
  public final CustomFontTextView genreSubTitle;

  @NonNull
  public final RelativeLayout genreTextLayout;

  @NonNull
  public final CustomFontTextView genreTitle;

  @NonNull
  public final FlowLayout genreView;

  @NonNull
  public final EditText jobQualification;

  @NonNull
  public final EditText jobSalary;

  @NonNull
  public final RadioGroup jobTypeGroup;

  @NonNull
  public final CardView jobTypeLayout;

  @NonNull
  public final CustomFontTextView jobTypeSubTitle;

  @NonNull
  public final CardView linkDisplayLayoutCardView;

  @NonNull
  public final EditText linkExtractEt;

  @NonNull
  public final ImageView locationArrowIcon;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final CustomFontTextView locationName;

  /**
   * The only ProgressBar in the binding. Its visibility and progress stay exactly as the layout
   * declares them until a caller changes them.
   */
  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final CustomFontTextView locationSubTitle;

  @NonNull
  public final RelativeLayout locationTextLayout;

  @NonNull
  public final FlowLayout locationView;

  @NonNull
  public final RadioButton offering;

  @NonNull
  public final CardView otherCardView;

  @NonNull
  public final CardView photoOrVideoCardView;

  @NonNull
  public final CardView pollLayoutCardView;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView or on recyclerview.
   * Whatever the layout itself does not supply must come from the caller before either list can
   * show items.
   */
  @NonNull
  public final RecyclerView pollRecyclerView;

  @NonNull
  public final ImageView postAsImageView;

  @NonNull
  public final RelativeLayout postAsLayout;

  @NonNull
  public final CustomFontTextView postAsSubTitle;

  @NonNull
  public final CustomFontTextView postAsTitle;

  /**
   * postAsToggle and privacyToggle are appcompat SwitchCompat widgets. The binding reads no
   * checked state and attaches no listener, so their starting state is whatever the layout
   * declares.
   */
  @NonNull
  public final SwitchCompat postAsToggle;

  @NonNull
  public final EditText price;

  @NonNull
  public final CardView priceLayout;

  @NonNull
  public final ImageView privacyImageView;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final CustomFontTextView privacySubTitle;

  @NonNull
  public final CustomFontTextView privacyTitle;

  @NonNull
  public final SwitchCompat privacyToggle;

  /**
   * publish, publishCardView, publishLayout and publishText are four distinct ids, each checked
   * separately in bind. Removing any one of them from the layout makes bind fail, even if the
   * other three remain.
   */
  @NonNull
  public final RelativeLayout publish;

  @NonNull
  public final CardView publishCardView;

  @NonNull
  public final RelativeLayout publishLayout;

  @NonNull
  public final CustomFontTextView publishText;

  @NonNull
  public final CardView qualificationLayout;

  @NonNull
  public final CardView reachPersonLayoutCardView;

  @NonNull
  public final EditText reachPersonName;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CardView salaryLayout;

  /**
   * The only NestedScrollView field. Because bind searches the whole tree, the views inside it are
   * found directly and need not be reached through this field.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final RadioButton seeking;

  @NonNull
  public final RadioButton sell;

  @NonNull
  public final CustomFontTextView startTime;

  @NonNull
  public final ImageButton startTimeCalender;

  @NonNull
  public final CardView startTimeLayoutCardView;

  @NonNull
  public final CustomFontTextView tagSubTitle;

  @NonNull
  public final CustomFontTextView tagTitle;

  @NonNull
  public final FlowLayout tagView;

  @NonNull
  public final ImageView tagsArrowIcon;

  @NonNull
  public final ImageView tagsImageView;

  @NonNull
  public final RelativeLayout tagsLayout;

  /**
   * Although named like text, tagsText is bound as a RelativeLayout, which is the type its id must
   * have in the layout. If the layout puts any other view type there, the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout tagsText;

  @NonNull
  public final LinearLayout termsAndCondition;

  @NonNull
  public final CustomFontTextView termsAndConditionSubtitle;

  @NonNull
  public final EditText title;

  @NonNull
  public final ImageButton titleAudio;

  @NonNull
  public final CardView titleCardView;

  @NonNull
  public final CustomFontTextView titleHintText;

  @NonNull
  public final CustomFontTextView txtExtractLink;

  private ActivityQuestionPostingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attachViewLayout, @NonNull ImageButton backBtn,
      @NonNull RadioButton buy, @NonNull ImageView categoryArrowIcon,
      @NonNull ImageView categoryImageView, @NonNull RelativeLayout categoryLayout,
      @NonNull CustomFontTextView categorySubTitle, @NonNull RelativeLayout categoryTextLayout,
      @NonNull CustomFontTextView categoryTitle, @NonNull FlowLayout categoryView,
      @NonNull LinearLayout classifiedsLayout, @NonNull RadioGroup classifiedsTypeGroup,
      @NonNull CardView classifiedsTypeLayout, @NonNull CustomFontTextView classifiedsTypeSubTitle,
      @NonNull EditText companyName, @NonNull CardView companyNameLayout,
      @NonNull CardView companyWebsiteLayout, @NonNull EditText companyWebsiteName,
      @NonNull EditText contactNumber, @NonNull CardView contactNumberLayoutCardView,
      @NonNull CardView contactPersonLayoutCardView, @NonNull EditText contactPersonName,
      @NonNull CustomFontTextView descHintText, @NonNull EditText description,
      @NonNull ImageButton descriptionAudio, @NonNull CardView descriptionCardView,
      @NonNull EditText email, @NonNull CardView emailLayoutCardView,
      @NonNull CustomFontTextView endTime, @NonNull ImageButton endTimeCalender,
      @NonNull CardView endTimeLayoutCardView, @NonNull ImageView genreArrowIcon,
      @NonNull ImageView genreImageView, @NonNull RelativeLayout genreLayout,
      @NonNull CustomFontTextView genreSubTitle, @NonNull RelativeLayout genreTextLayout,
      @NonNull CustomFontTextView genreTitle, @NonNull FlowLayout genreView,
      @NonNull EditText jobQualification, @NonNull EditText jobSalary,
      @NonNull RadioGroup jobTypeGroup, @NonNull CardView jobTypeLayout,
      @NonNull CustomFontTextView jobTypeSubTitle,
      @NonNull CardView linkDisplayLayoutCardView, @NonNull EditText linkExtractEt,
      @NonNull ImageView locationArrowIcon, @NonNull ImageView locationImageView,
      @NonNull RelativeLayout locationLayout, @NonNull CustomFontTextView locationName,
      @NonNull ProgressBar locationProgress, @NonNull CustomFontTextView locationSubTitle,
      @NonNull RelativeLayout locationTextLayout, @NonNull FlowLayout locationView,
      @NonNull RadioButton offering, @NonNull CardView otherCardView,
      @NonNull CardView photoOrVideoCardView, @NonNull CardView pollLayoutCardView,
      @NonNull RecyclerView pollRecyclerView, @NonNull ImageView postAsImageView,
      @NonNull RelativeLayout postAsLayout, @NonNull CustomFontTextView postAsSubTitle,
      @NonNull CustomFontTextView postAsTitle, @NonNull SwitchCompat postAsToggle,
      @NonNull EditText price, @NonNull CardView priceLayout,
      @NonNull ImageView privacyImageView, @NonNull RelativeLayout privacyLayout,
      @NonNull CustomFontTextView privacySubTitle, @NonNull CustomFontTextView privacyTitle,
      @NonNull SwitchCompat privacyToggle, @NonNull RelativeLayout publish,
      @NonNull CardView publishCardView, @NonNull RelativeLayout publishLayout,
      @NonNull CustomFontTextView publishText, @NonNull CardView qualificationLayout,
      @NonNull CardView reachPersonLayoutCardView, @NonNull EditText reachPersonName,
      @NonNull RecyclerView recyclerview, @NonNull CardView salaryLayout,
      @NonNull NestedScrollView scrollLayout, @NonNull RadioButton seeking,
      @NonNull RadioButton sell, @NonNull CustomFontTextView startTime,
      @NonNull ImageButton startTimeCalender, @NonNull CardView startTimeLayoutCardView,
      @NonNull CustomFontTextView tagSubTitle, @NonNull CustomFontTextView tagTitle,
      @NonNull FlowLayout tagView, @NonNull ImageView tagsArrowIcon,
      @NonNull ImageView tagsImageView, @NonNull RelativeLayout tagsLayout,
      @NonNull RelativeLayout tagsText, @NonNull LinearLayout termsAndCondition,
      @NonNull CustomFontTextView termsAndConditionSubtitle, @NonNull EditText title,
      @NonNull ImageButton titleAudio, @NonNull CardView titleCardView,
      @NonNull CustomFontTextView titleHintText, @NonNull CustomFontTextView txtExtractLink) {
    // Plain assignments with no checks: each argument becomes the field of the same name, and the
    // order of these lines carries no meaning of its own.
    this.rootView = rootView;
    this.attachViewLayout = attachViewLayout;
    this.backBtn = backBtn;
    this.buy = buy;
    this.categoryArrowIcon = categoryArrowIcon;
    this.categoryImageView = categoryImageView;
    this.categoryLayout = categoryLayout;
    this.categorySubTitle = categorySubTitle;
    this.categoryTextLayout = categoryTextLayout;
    this.categoryTitle = categoryTitle;
    this.categoryView = categoryView;
    this.classifiedsLayout = classifiedsLayout;
    this.classifiedsTypeGroup = classifiedsTypeGroup;
    this.classifiedsTypeLayout = classifiedsTypeLayout;
    this.classifiedsTypeSubTitle = classifiedsTypeSubTitle;
    this.companyName = companyName;
    this.companyNameLayout = companyNameLayout;
    this.companyWebsiteLayout = companyWebsiteLayout;
    this.companyWebsiteName = companyWebsiteName;
    this.contactNumber = contactNumber;
    this.contactNumberLayoutCardView = contactNumberLayoutCardView;
    this.contactPersonLayoutCardView = contactPersonLayoutCardView;
    this.contactPersonName = contactPersonName;
    this.descHintText = descHintText;
    this.description = description;
    this.descriptionAudio = descriptionAudio;
    this.descriptionCardView = descriptionCardView;
    this.email = email;
    this.emailLayoutCardView = emailLayoutCardView;
    this.endTime = endTime;
    this.endTimeCalender = endTimeCalender;
    this.endTimeLayoutCardView = endTimeLayoutCardView;
    this.genreArrowIcon = genreArrowIcon;
    this.genreImageView = genreImageView;
    this.genreLayout = genreLayout;
    this.genreSubTitle = genreSubTitle;
    this.genreTextLayout = genreTextLayout;
    this.genreTitle = genreTitle;
    this.genreView = genreView;
    this.jobQualification = jobQualification;
    this.jobSalary = jobSalary;
    this.jobTypeGroup = jobTypeGroup;
    this.jobTypeLayout = jobTypeLayout;
    this.jobTypeSubTitle = jobTypeSubTitle;
    this.linkDisplayLayoutCardView = linkDisplayLayoutCardView;
    this.linkExtractEt = linkExtractEt;
    this.locationArrowIcon = locationArrowIcon;
    this.locationImageView = locationImageView;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.locationProgress = locationProgress;
    this.locationSubTitle = locationSubTitle;
    this.locationTextLayout = locationTextLayout;
    this.locationView = locationView;
    this.offering = offering;
    this.otherCardView = otherCardView;
    this.photoOrVideoCardView = photoOrVideoCardView;
    this.pollLayoutCardView = pollLayoutCardView;
    this.pollRecyclerView = pollRecyclerView;
    this.postAsImageView = postAsImageView;
    this.postAsLayout = postAsLayout;
    this.postAsSubTitle = postAsSubTitle;
    this.postAsTitle = postAsTitle;
    this.postAsToggle = postAsToggle;
    this.price = price;
    this.priceLayout = priceLayout;
    this.privacyImageView = privacyImageView;
    this.privacyLayout = privacyLayout;
    this.privacySubTitle = privacySubTitle;
    this.privacyTitle = privacyTitle;
    this.privacyToggle = privacyToggle;
    this.publish = publish;
    this.publishCardView = publishCardView;
    this.publishLayout = publishLayout;
    this.publishText = publishText;
    this.qualificationLayout = qualificationLayout;
    this.reachPersonLayoutCardView = reachPersonLayoutCardView;
    this.reachPersonName = reachPersonName;
    this.recyclerview = recyclerview;
    this.salaryLayout = salaryLayout;
    this.scrollLayout = scrollLayout;
    this.seeking = seeking;
    this.sell = sell;
    this.startTime = startTime;
    this.startTimeCalender = startTimeCalender;
    this.startTimeLayoutCardView = startTimeLayoutCardView;
    this.tagSubTitle = tagSubTitle;
    this.tagTitle = tagTitle;
    this.tagView = tagView;
    this.tagsArrowIcon = tagsArrowIcon;
    this.tagsImageView = tagsImageView;
    this.tagsLayout = tagsLayout;
    this.tagsText = tagsText;
    this.termsAndCondition = termsAndCondition;
    this.termsAndConditionSubtitle = termsAndConditionSubtitle;
    this.title = title;
    this.titleAudio = titleAudio;
    this.titleCardView = titleCardView;
    this.titleHintText = titleHintText;
    this.txtExtractLink = txtExtractLink;
  }

  /**
   * Required by the ViewBinding interface. The covariant RelativeLayout return type lets callers
   * use that type's members without a cast, and each call returns the same stored root object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached binding by forwarding a null parent with attachToParent false. With no
   * parent, the inflater builds no LayoutParams for the root; the root gets them only when it is
   * later added to some parent.
   */
  @NonNull
  public static ActivityQuestionPostingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against a parent so the root's layout attributes are turned into LayoutParams that
   * fit that parent, and adds the root to it only when attachToParent is true. When attachToParent
   * is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityQuestionPostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attaching. With true, LayoutInflater.inflate
    // would return the parent instead of the layout root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_question_posting, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps root pointing at the layout's own top
      // view. The addView call uses the LayoutParams the inflater built from parent.
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails, the root is already inside parent when the
    // exception propagates.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries all the ids below, and rootView must itself be a
   * RelativeLayout for the final cast. Every view under each id must also be assignable to its
   * field's type. Otherwise the generic findViewById assignment throws a ClassCastException
   * instead of the NullPointerException used for absent views.
   */
  @NonNull
  public static ActivityQuestionPostingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with a single
    // break. The normal path leaves the block only through the return at its end, so the code
    // after the block runs only when a view is missing. Java's definite-assignment rule allows
    // reading id after the block because every break is preceded by an assignment to it.
    missingId: {
      // Setting id before the lookup, not after, is what lets the error path name this view: a
      // break leaves id holding exactly the id whose lookup came back null.
      id = R.id.attach_view_layout;
      // findViewById checks rootView and then its descendants and returns the first match it
      // reaches. If two views in the tree share an id, the field refers to whichever one the
      // search finds first.
      LinearLayout attachViewLayout = rootView.findViewById(R.id.attach_view_layout);
      // Lookups run strictly in sequence and stop at the first null, so each call reports only one
      // missing view. For example, if attach_view_layout and back_btn are both absent, the message
      // names only attach_view_layout.
      if (attachViewLayout == null) {
        break missingId;
      }

      // Trace of a failure here: attach_view_layout was found, id is set to the back_btn value,
      // the lookup returns null, the break leaves the block, and the thrown message ends with
      // id/back_btn.
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.buy;
      RadioButton buy = rootView.findViewById(R.id.buy);
      if (buy == null) {
        break missingId;
      }

      id = R.id.category_arrow_icon;
      ImageView categoryArrowIcon = rootView.findViewById(R.id.category_arrow_icon);
      if (categoryArrowIcon == null) {
        break missingId;
      }

      id = R.id.category_image_view;
      ImageView categoryImageView = rootView.findViewById(R.id.category_image_view);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.category_layout;
      RelativeLayout categoryLayout = rootView.findViewById(R.id.category_layout);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_sub_title;
      CustomFontTextView categorySubTitle = rootView.findViewById(R.id.category_sub_title);
      if (categorySubTitle == null) {
        break missingId;
      }

      id = R.id.category_text_layout;
      RelativeLayout categoryTextLayout = rootView.findViewById(R.id.category_text_layout);
      if (categoryTextLayout == null) {
        break missingId;
      }

      id = R.id.category_title;
      CustomFontTextView categoryTitle = rootView.findViewById(R.id.category_title);
      if (categoryTitle == null) {
        break missingId;
      }

      // FlowLayout comes from the project's customviews package. The assignment only requires the
      // view to be assignable to FlowLayout, so a subclass placed in the layout still binds.
      id = R.id.categoryView;
      FlowLayout categoryView = rootView.findViewById(R.id.categoryView);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.classifieds_layout;
      LinearLayout classifiedsLayout = rootView.findViewById(R.id.classifieds_layout);
      if (classifiedsLayout == null) {
        break missingId;
      }

      // The group is found independently of the buy and sell buttons, which are looked up at other
      // points in this sequence. bind does not check that those buttons sit inside this group.
      id = R.id.classifieds_type_group;
      RadioGroup classifiedsTypeGroup = rootView.findViewById(R.id.classifieds_type_group);
      if (classifiedsTypeGroup == null) {
        break missingId;
      }

      id = R.id.classifieds_type_layout;
      CardView classifiedsTypeLayout = rootView.findViewById(R.id.classifieds_type_layout);
      if (classifiedsTypeLayout == null) {
        break missingId;
      }

      id = R.id.classifieds_type_sub_title;
      CustomFontTextView classifiedsTypeSubTitle = rootView.findViewById(R.id.classifieds_type_sub_title);
      if (classifiedsTypeSubTitle == null) {
        break missingId;
      }

      id = R.id.company_name;
      EditText companyName = rootView.findViewById(R.id.company_name);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_layout;
      CardView companyNameLayout = rootView.findViewById(R.id.company_name_layout);
      if (companyNameLayout == null) {
        break missingId;
      }

      id = R.id.company_website_layout;
      CardView companyWebsiteLayout = rootView.findViewById(R.id.company_website_layout);
      if (companyWebsiteLayout == null) {
        break missingId;
      }

      id = R.id.company_website_name;
      EditText companyWebsiteName = rootView.findViewById(R.id.company_website_name);
      if (companyWebsiteName == null) {
        break missingId;
      }

      id = R.id.contact_number;
      EditText contactNumber = rootView.findViewById(R.id.contact_number);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.contact_number_layout_card_view;
      CardView contactNumberLayoutCardView = rootView.findViewById(R.id.contact_number_layout_card_view);
      if (contactNumberLayoutCardView == null) {
        break missingId;
      }

      id = R.id.contact_person_layout_card_view;
      CardView contactPersonLayoutCardView = rootView.findViewById(R.id.contact_person_layout_card_view);
      if (contactPersonLayoutCardView == null) {
        break missingId;
      }

      id = R.id.contact_person_name;
      EditText contactPersonName = rootView.findViewById(R.id.contact_person_name);
      if (contactPersonName == null) {
        break missingId;
      }

      id = R.id.desc_hint_text;
      CustomFontTextView descHintText = rootView.findViewById(R.id.desc_hint_text);
      if (descHintText == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_audio;
      ImageButton descriptionAudio = rootView.findViewById(R.id.description_audio);
      if (descriptionAudio == null) {
        break missingId;
      }

      id = R.id.description_card_view;
      CardView descriptionCardView = rootView.findViewById(R.id.description_card_view);
      if (descriptionCardView == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout_card_view;
      CardView emailLayoutCardView = rootView.findViewById(R.id.email_layout_card_view);
      if (emailLayoutCardView == null) {
        break missingId;
      }

      id = R.id.end_time;
      CustomFontTextView endTime = rootView.findViewById(R.id.end_time);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_calender;
      ImageButton endTimeCalender = rootView.findViewById(R.id.end_time_calender);
      if (endTimeCalender == null) {
        break missingId;
      }

      id = R.id.end_time_layout_card_view;
      CardView endTimeLayoutCardView = rootView.findViewById(R.id.end_time_layout_card_view);
      if (endTimeLayoutCardView == null) {
        break missingId;
      }

      id = R.id.genre_arrow_icon;
      ImageView genreArrowIcon = rootView.findViewById(R.id.genre_arrow_icon);
      if (genreArrowIcon == null) {
        break missingId;
      }

      id = R.id.genre_image_view;
      ImageView genreImageView = rootView.findViewById(R.id.genre_image_view);
      if (genreImageView == null) {
        break missingId;
      }

      id = R.id.genre_layout;
      RelativeLayout genreLayout = rootView.findViewById(R.id.genre_layout);
      if (genreLayout == null) {
        break missingId;
      }

      id = R.id.genre_sub_title;
      CustomFontTextView genreSubTitle = rootView.findViewById(R.id.genre_sub_title);
      if (genreSubTitle == null) {
        break missingId;
      }

      id = R.id.genre_text_layout;
      RelativeLayout genreTextLayout = rootView.findViewById(R.id.genre_text_layout);
      if (genreTextLayout == null) {
        break missingId;
      }

      id = R.id.genre_title;
      CustomFontTextView genreTitle = rootView.findViewById(R.id.genre_title);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.genreView;
      FlowLayout genreView = rootView.findViewById(R.id.genreView);
      if (genreView == null) {
        break missingId;
      }

      id = R.id.job_qualification;
      EditText jobQualification = rootView.findViewById(R.id.job_qualification);
      if (jobQualification == null) {
        break missingId;
      }

      id = R.id.job_salary;
      EditText jobSalary = rootView.findViewById(R.id.job_salary);
      if (jobSalary == null) {
        break missingId;
      }

      id = R.id.job_type_group;
      RadioGroup jobTypeGroup = rootView.findViewById(R.id.job_type_group);
      if (jobTypeGroup == null) {
        break missingId;
      }

      id = R.id.job_type_layout;
      CardView jobTypeLayout = rootView.findViewById(R.id.job_type_layout);
      if (jobTypeLayout == null) {
        break missingId;
      }

      id = R.id.job_type_sub_title;
      CustomFontTextView jobTypeSubTitle = rootView.findViewById(R.id.job_type_sub_title);
      if (jobTypeSubTitle == null) {
        break missingId;
      }

      id = R.id.link_display_layout_card_view;
      CardView linkDisplayLayoutCardView = rootView.findViewById(R.id.link_display_layout_card_view);
      if (linkDisplayLayoutCardView == null) {
        break missingId;
      }

      id = R.id.link_extract_et;
      EditText linkExtractEt = rootView.findViewById(R.id.link_extract_et);
      if (linkExtractEt == null) {
        break missingId;
      }

      id = R.id.location_arrow_icon;
      ImageView locationArrowIcon = rootView.findViewById(R.id.location_arrow_icon);
      if (locationArrowIcon == null) {
        break missingId;
      }

      id = R.id.location_image_view;
      ImageView locationImageView = rootView.findViewById(R.id.location_image_view);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = rootView.findViewById(R.id.location_layout);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_name;
      CustomFontTextView locationName = rootView.findViewById(R.id.location_name);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.location_progress;
      // The same assignability rule applies here: a SeekBar or any other ProgressBar subclass at
      // location_progress would still bind, but a view that is not a ProgressBar fails the
      // assignment.
      ProgressBar locationProgress = rootView.findViewById(R.id.location_progress);
      if (locationProgress == null) {
        break missingId;
      }

      id = R.id.location_sub_title;
      CustomFontTextView locationSubTitle = rootView.findViewById(R.id.location_sub_title);
      if (locationSubTitle == null) {
        break missingId;
      }

      id = R.id.location_text_layout;
      RelativeLayout locationTextLayout = rootView.findViewById(R.id.location_text_layout);
      if (locationTextLayout == null) {
        break missingId;
      }

      id = R.id.locationView;
      FlowLayout locationView = rootView.findViewById(R.id.locationView);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.offering;
      RadioButton offering = rootView.findViewById(R.id.offering);
      if (offering == null) {
        break missingId;
      }

      id = R.id.other_card_view;
      CardView otherCardView = rootView.findViewById(R.id.other_card_view);
      if (otherCardView == null) {
        break missingId;
      }

      id = R.id.photo_or_video_card_view;
      CardView photoOrVideoCardView = rootView.findViewById(R.id.photo_or_video_card_view);
      if (photoOrVideoCardView == null) {
        break missingId;
      }

      id = R.id.poll_layout_card_view;
      CardView pollLayoutCardView = rootView.findViewById(R.id.poll_layout_card_view);
      if (pollLayoutCardView == null) {
        break missingId;
      }

      id = R.id.poll_recycler_view;
      RecyclerView pollRecyclerView = rootView.findViewById(R.id.poll_recycler_view);
      if (pollRecyclerView == null) {
        break missingId;
      }

      id = R.id.post_as_image_view;
      ImageView postAsImageView = rootView.findViewById(R.id.post_as_image_view);
      if (postAsImageView == null) {
        break missingId;
      }

      id = R.id.post_as_layout;
      RelativeLayout postAsLayout = rootView.findViewById(R.id.post_as_layout);
      if (postAsLayout == null) {
        break missingId;
      }

      id = R.id.post_as_sub_title;
      CustomFontTextView postAsSubTitle = rootView.findViewById(R.id.post_as_sub_title);
      if (postAsSubTitle == null) {
        break missingId;
      }

      id = R.id.post_as_title;
      CustomFontTextView postAsTitle = rootView.findViewById(R.id.post_as_title);
      if (postAsTitle == null) {
        break missingId;
      }

      id = R.id.post_as_toggle;
      // This SwitchCompat comes from appcompat. A framework Switch under post_as_toggle is not
      // assignable to it and would fail with a ClassCastException rather than a null.
      SwitchCompat postAsToggle = rootView.findViewById(R.id.post_as_toggle);
      if (postAsToggle == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      CardView priceLayout = rootView.findViewById(R.id.price_layout);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.privacy_image_view;
      ImageView privacyImageView = rootView.findViewById(R.id.privacy_image_view);
      if (privacyImageView == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      RelativeLayout privacyLayout = rootView.findViewById(R.id.privacy_layout);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_sub_title;
      CustomFontTextView privacySubTitle = rootView.findViewById(R.id.privacy_sub_title);
      if (privacySubTitle == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      CustomFontTextView privacyTitle = rootView.findViewById(R.id.privacy_title);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.privacy_toggle;
      SwitchCompat privacyToggle = rootView.findViewById(R.id.privacy_toggle);
      if (privacyToggle == null) {
        break missingId;
      }

      id = R.id.publish;
      RelativeLayout publish = rootView.findViewById(R.id.publish);
      if (publish == null) {
        break missingId;
      }

      id = R.id.publish_card_view;
      CardView publishCardView = rootView.findViewById(R.id.publish_card_view);
      if (publishCardView == null) {
        break missingId;
      }

      id = R.id.publish_layout;
      RelativeLayout publishLayout = rootView.findViewById(R.id.publish_layout);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.publish_text;
      CustomFontTextView publishText = rootView.findViewById(R.id.publish_text);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.qualification_layout;
      CardView qualificationLayout = rootView.findViewById(R.id.qualification_layout);
      if (qualificationLayout == null) {
        break missingId;
      }

      id = R.id.reach_person_layout_card_view;
      CardView reachPersonLayoutCardView = rootView.findViewById(R.id.reach_person_layout_card_view);
      if (reachPersonLayoutCardView == null) {
        break missingId;
      }

      id = R.id.reach_person_name;
      EditText reachPersonName = rootView.findViewById(R.id.reach_person_name);
      if (reachPersonName == null) {
        break missingId;
      }

      // The field and the id are both recyclerview in lower case, unlike poll_recycler_view
      // earlier, so the field name has no camel-case split.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.salary_layout;
      CardView salaryLayout = rootView.findViewById(R.id.salary_layout);
      if (salaryLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = rootView.findViewById(R.id.scroll_layout);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.seeking;
      RadioButton seeking = rootView.findViewById(R.id.seeking);
      if (seeking == null) {
        break missingId;
      }

      id = R.id.sell;
      RadioButton sell = rootView.findViewById(R.id.sell);
      if (sell == null) {
        break missingId;
      }

      id = R.id.start_time;
      CustomFontTextView startTime = rootView.findViewById(R.id.start_time);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_calender;
      ImageButton startTimeCalender = rootView.findViewById(R.id.start_time_calender);
      if (startTimeCalender == null) {
        break missingId;
      }

      id = R.id.start_time_layout_card_view;
      CardView startTimeLayoutCardView = rootView.findViewById(R.id.start_time_layout_card_view);
      if (startTimeLayoutCardView == null) {
        break missingId;
      }

      id = R.id.tag_sub_title;
      CustomFontTextView tagSubTitle = rootView.findViewById(R.id.tag_sub_title);
      if (tagSubTitle == null) {
        break missingId;
      }

      id = R.id.tag_title;
      CustomFontTextView tagTitle = rootView.findViewById(R.id.tag_title);
      if (tagTitle == null) {
        break missingId;
      }

      id = R.id.tagView;
      FlowLayout tagView = rootView.findViewById(R.id.tagView);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tags_arrow_icon;
      ImageView tagsArrowIcon = rootView.findViewById(R.id.tags_arrow_icon);
      if (tagsArrowIcon == null) {
        break missingId;
      }

      id = R.id.tags_image_view;
      ImageView tagsImageView = rootView.findViewById(R.id.tags_image_view);
      if (tagsImageView == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      RelativeLayout tagsLayout = rootView.findViewById(R.id.tags_layout);
      if (tagsLayout == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout, and because the id is already camel case, the field name
      // copies it letter for letter.
      id = R.id.tagsText;
      RelativeLayout tagsText = rootView.findViewById(R.id.tagsText);
      if (tagsText == null) {
        break missingId;
      }

      id = R.id.terms_and_condition;
      LinearLayout termsAndCondition = rootView.findViewById(R.id.terms_and_condition);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_subtitle;
      CustomFontTextView termsAndConditionSubtitle = rootView.findViewById(R.id.terms_and_condition_subtitle);
      if (termsAndConditionSubtitle == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_audio;
      ImageButton titleAudio = rootView.findViewById(R.id.title_audio);
      if (titleAudio == null) {
        break missingId;
      }

      id = R.id.title_card_view;
      CardView titleCardView = rootView.findViewById(R.id.title_card_view);
      if (titleCardView == null) {
        break missingId;
      }

      id = R.id.title_hint_text;
      CustomFontTextView titleHintText = rootView.findViewById(R.id.title_hint_text);
      if (titleHintText == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every earlier check passed, so
      // every argument handed to the constructor is non-null.
      id = R.id.txt_extract_link;
      CustomFontTextView txtExtractLink = rootView.findViewById(R.id.txt_extract_link);
      if (txtExtractLink == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on rootView's own type, and it runs after all
      // lookups. A tree that has every id but a different root type does the whole search and then
      // throws a ClassCastException.
      return new ActivityQuestionPostingBinding((RelativeLayout) rootView, attachViewLayout,
          backBtn, buy, categoryArrowIcon, categoryImageView, categoryLayout, categorySubTitle,
          categoryTextLayout, categoryTitle, categoryView, classifiedsLayout, classifiedsTypeGroup,
          classifiedsTypeLayout, classifiedsTypeSubTitle, companyName, companyNameLayout,
          companyWebsiteLayout, companyWebsiteName, contactNumber, contactNumberLayoutCardView,
          contactPersonLayoutCardView, contactPersonName, descHintText, description,
          descriptionAudio, descriptionCardView, email, emailLayoutCardView, endTime,
          endTimeCalender, endTimeLayoutCardView, genreArrowIcon, genreImageView, genreLayout,
          genreSubTitle, genreTextLayout, genreTitle, genreView, jobQualification, jobSalary,
          jobTypeGroup, jobTypeLayout, jobTypeSubTitle, linkDisplayLayoutCardView, linkExtractEt,
          locationArrowIcon, locationImageView, locationLayout, locationName, locationProgress,
          locationSubTitle, locationTextLayout, locationView, offering, otherCardView,
          photoOrVideoCardView, pollLayoutCardView, pollRecyclerView, postAsImageView, postAsLayout,
          postAsSubTitle, postAsTitle, postAsToggle, price, priceLayout, privacyImageView,
          privacyLayout, privacySubTitle, privacyTitle, privacyToggle, publish, publishCardView,
          publishLayout, publishText, qualificationLayout, reachPersonLayoutCardView,
          reachPersonName, recyclerview, salaryLayout, scrollLayout, seeking, sell, startTime,
          startTimeCalender, startTimeLayoutCardView, tagSubTitle, tagTitle, tagView, tagsArrowIcon,
          tagsImageView, tagsLayout, tagsText, termsAndCondition, termsAndConditionSubtitle, title,
          titleAudio, titleCardView, titleHintText, txtExtractLink);
    }
    // This is reached only through a break, so id holds the last value assigned: the one whose
    // lookup returned null. getResourceName turns it into a package:type/entry string, such as one
    // ending in id/back_btn, which is easier to match against the layout than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException that carries the view's resource name
    // in its message. Nothing is caught here, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
