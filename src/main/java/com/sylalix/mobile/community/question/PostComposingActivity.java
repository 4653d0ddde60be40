/*
 * Builds and sends a community post from one screen. onCreate settles the post type from the
 * intent extras, fills the photo, video and location state, shows only the sections the type
 * needs, and wires the poll list and link detection; the picker buttons then start child screens
 * whose results onActivityResult stores in fields. submit checks the title, turns those fields and
 * the view contents into a JSON payload with getPayload, and either posts it or falls back to
 * saveAsDraft. The poll rows, the location list and the picked image paths are shared state read
 * by both the payload and the draft.
 */
package com.sylalix.mobile.community.question;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.ServiceManager;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.OfflinePost;
import com.sylalix.mobile.constants.IntentConstants;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.dao.Images;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.videotrimmer.utils.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Writes a post of the chosen type ("post.type": news, issue, job, event, poll, classifieds,
 * question ...), or edits one ("post.question.info"): title, description, pictures, location,
 * genre, category, tag and the type's own details. Pictures come from PostTypeSelectionActivity
 * ("photo.post.object") or the gallery, a video from VideoTrimmerActivity ("video.file",
 * "file.path", "start.position", "end.position"), locations from the caller ("locations") or the
 * location picker. Publishing sends it (vposts/upsert) and opens
 * QuestionPublishedActivity, which uploads the pictures or the video in the background; without a
 * network, or when the upsert fails, the post is kept as a draft (DraftsActivity).
 */
public class PostComposingActivity extends BaseAppCompatActivity {

    /**
     * Used as the screen name in getPageName, for the link-parsing request and as
     * "origin_previous" for the published screen.
     */
    public static final String PAGE_NAME = "post_composing";
    /**
     * Request codes passed to startActivityForResult; each must be distinct because
     * onActivityResult routes results by this value alone.
     */
    private static final int REQUEST_TITLE_SPEECH = 101;
    private static final int REQUEST_DESCRIPTION_SPEECH = 102;
    private static final int REQUEST_LOCATION = 103;
    private static final int REQUEST_GENRE = 104;
    private static final int REQUEST_CATEGORY = 105;
    private static final int REQUEST_TAG = 106;
    private static final int REQUEST_IMAGES = 107;

    /**
     * The views below are bound by ButterKnife.bind in onCreate and stay null before it.
     */
    @BindView(R.id.title_card_view)
    CardView titleTextCardViewLayout;
    @BindView(R.id.title)
    EditText titleTextView;
    @BindView(R.id.title_audio)
    ImageButton titleAudioButtonView;
    @BindView(R.id.title_hint_text)
    TextView titleHintTextView;
    @BindView(R.id.description_card_view)
    CardView descriptionTextCardViewLayout;
    @BindView(R.id.description)
    EditText descriptionTextView;
    @BindView(R.id.description_audio)
    ImageButton descriptionAudioButtonView;
    @BindView(R.id.desc_hint_text)
    TextView descriptionHintTextView;
    @BindView(R.id.location_layout)
    RelativeLayout locationLayout;
    @BindView(R.id.location_name)
    TextView locationTitleView;
    @BindView(R.id.location_sub_title)
    TextView locationSubText;
    @BindView(R.id.locationView)
    FlowLayout locationView;
    @BindView(R.id.genre_layout)
    RelativeLayout genreLayout;
    @BindView(R.id.genre_title)
    TextView genreTitleView;
    @BindView(R.id.genre_sub_title)
    TextView genreSubText;
    @BindView(R.id.genreView)
    FlowLayout genreView;
    @BindView(R.id.category_layout)
    RelativeLayout categoryLayout;
    @BindView(R.id.category_title)
    TextView categoryTitleView;
    @BindView(R.id.category_sub_title)
    TextView categorySubText;
    @BindView(R.id.categoryView)
    FlowLayout categoryView;
    @BindView(R.id.tag_title)
    TextView tagTitleView;
    @BindView(R.id.tag_sub_title)
    TextView tagSubText;
    @BindView(R.id.tagView)
    FlowLayout tagsView;
    /**
     * Its visibility, set by showSectionsFor, also decides whether getPayload sends poll options.
     */
    @BindView(R.id.poll_layout_card_view)
    CardView pollLayoutCardView;
    @BindView(R.id.poll_recycler_view)
    RecyclerView pollRecyclerView;
    @BindView(R.id.view_empty)
    LinearLayout emptyView;
    @BindView(R.id.recyclerview)
    RecyclerView photosOrVideoRecyclerView;
    @BindView(R.id.attach_view_layout)
    LinearLayout attachViewLayout;
    @BindView(R.id.photo_or_video_card_view)
    CardView photoOrVideoCardView;
    @BindView(R.id.other_card_view)
    CardView otherCardViewCardView;
    @BindView(R.id.start_time_layout_card_view)
    CardView startTimeCardView;
    @BindView(R.id.end_time_layout_card_view)
    CardView endTimeCardView;
    @BindView(R.id.reach_person_layout_card_view)
    CardView officerNameCardView;
    @BindView(R.id.link_display_layout_card_view)
    CardView linkDisplayCardView;
    /**
     * Filled either by hand or by lastWordReceiver, which only writes to it while it is empty.
     */
    @BindView(R.id.link_extract_et)
    EditText editTextLink;
    @BindView(R.id.txt_extract_link)
    TextView extractButton;
    @BindView(R.id.company_name_layout)
    CardView companyNameDisplayCardView;
    @BindView(R.id.company_name)
    EditText companyNameView;
    @BindView(R.id.job_type_layout)
    CardView jobTypeDisplayCardView;
    @BindView(R.id.job_type_group)
    RadioGroup radioGroupView;
    @BindView(R.id.offering)
    RadioButton radioOfferingView;
    @BindView(R.id.seeking)
    RadioButton radioSeekingView;
    @BindView(R.id.qualification_layout)
    CardView qualificationDisplayCardView;
    @BindView(R.id.job_qualification)
    EditText jobQualificationNameView;
    @BindView(R.id.salary_layout)
    CardView salaryDisplayCardView;
    @BindView(R.id.job_salary)
    EditText jobSalaryNameView;
    @BindView(R.id.company_website_layout)
    CardView companyWebsiteDisplayCardView;
    @BindView(R.id.company_website_name)
    EditText companyWebsiteNameView;
    @BindView(R.id.contact_person_name)
    EditText contactPersonNameView;
    @BindView(R.id.contact_number)
    EditText contactNumberView;
    @BindView(R.id.email)
    EditText contactEmailView;
    @BindView(R.id.start_time)
    TextView startTimeTextView;
    @BindView(R.id.end_time)
    TextView endTimeTextView;
    @BindView(R.id.reach_person_name)
    EditText reachPersonName;
    @BindView(R.id.post_as_title)
    TextView postAsTitleView;
    /**
     * Sent as "anonymous" in the payload and also passed to the draft.
     */
    @BindView(R.id.post_as_toggle)
    SwitchCompat postAsToggleButtonView;
    @BindView(R.id.privacy_title)
    TextView privacyTitleView;
    /**
     * Sent as "private"; the draft does not keep it.
     */
    @BindView(R.id.privacy_toggle)
    SwitchCompat privacyToggleButtonView;
    @BindView(R.id.location_progress)
    ProgressBar progressBarView;
    @BindView(R.id.publish_card_view)
    CardView publishCardViewLayout;
    @BindView(R.id.publish)
    RelativeLayout publishButtonView;
    @BindView(R.id.terms_and_condition)
    LinearLayout termsAndConditionLayoutView;
    @BindView(R.id.terms_and_condition_subtitle)
    TextView termsAndConditionsSubTitleView;
    @BindView(R.id.classifieds_layout)
    LinearLayout classifiedsLayoutView;
    @BindView(R.id.price_layout)
    CardView classifiedsPriceDisplayCardView;
    @BindView(R.id.price)
    EditText priceNameView;
    @BindView(R.id.classifieds_type_layout)
    CardView classifiedsTypeDisplayCardView;
    @BindView(R.id.classifieds_type_group)
    RadioGroup classifiedsRadioGroupView;
    @BindView(R.id.sell)
    RadioButton radioSellView;
    @BindView(R.id.buy)
    RadioButton radioBuyView;

    /**
     * Settled in onCreate in this order: the "post.type" extra, the edited post's type id, "video"
     * when a trimmed file came in, then "photo" when photos came in; it can stay null.
     */
    private String postType;
    /**
     * Non-null when editing; its id goes into the payload as postId and into the draft.
     */
    private CommunityPost editPost;
    /**
     * genreId, categoryId and tagId stay null until the matching picker returns; getPayload then
     * leaves their keys out.
     */
    private String genreId;
    private String categoryId;
    private String tagId;
    /**
     * Replaced as a whole by the location picker; getPayload sends their ids and saveAsDraft joins
     * ids and names.
     */
    private final List<CommunityLabelInfo> locations = new ArrayList<>();
    /**
     * Absolute file paths resolved from Uris; a gallery pick clears the list first, so it also
     * drops photos passed in by the intent.
     */
    private final ArrayList<String> localImages = new ArrayList<>();
    /**
     * Holds PollItem objects, cast back wherever they are read; passed to PollsAdapter, and the
     * callbacks edit it and then call notifyDataSetChanged.
     */
    private final List<Object> pollItems = new ArrayList<>();
    private PollsAdapter pollsAdapter;
    /**
     * Video state from the trimmer extras; a non-empty trimFilePath marks the post as carrying a
     * video, both for the type fallback and for storing video details after the upsert.
     */
    private String videoFilePath;
    private String trimFilePath;
    private int trimStartPosition;
    private int trimEndPosition;
    /**
     * Created in submit and dismissed in both the success and the error callback.
     */
    private LoaderDialog loaderDialog;

    /** The last word typed in the description (LinkParsingService): a web address becomes the post's link. */
    private final BroadcastReceiver lastWordReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra becomes an empty string, which fails the address match, so nothing
            // changes.
            String word = intent.getStringExtra(IntentConstants.PARAM_OUT_MSG);
            word = word == null ? "" : word.trim();
            // An address already in the link box is never overwritten; the card is shown even for
            // post types that hid it.
            if (Patterns.WEB_URL.matcher(word).matches() && TextUtils.isEmpty(editTextLink.getText())) {
                linkDisplayCardView.setVisibility(View.VISIBLE);
                editTextLink.setText(word);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the layout inflates with it; night mode 0
        // picks AppMainTheme, any other value the night theme.
        setTheme(CountrySharedPreference.getInstance().getNightMode() == 0 ? R.style.AppMainTheme : R.style.AppMainThemeNight);
        setContentView(R.layout.activity_question_posting);
        // Must run before any bound view is touched below, starting with showSectionsFor.
        ButterKnife.bind(this);
        editPost = getIntent().getParcelableExtra("post.question.info");
        postType = getIntent().getStringExtra("post.type");
        // An explicit type wins; editing without one reuses the post's own type id.
        if (TextUtils.isEmpty(postType) && editPost != null) {
            postType = editPost.getPostTypeId();
        }
        videoFilePath = getIntent().getStringExtra(IntentConstants.VIDEO_FILE);
        trimFilePath = getIntent().getStringExtra(IntentConstants.FILE_PATH);
        trimStartPosition = getIntent().getIntExtra(IntentConstants.START_POSITION, 0);
        trimEndPosition = getIntent().getIntExtra(IntentConstants.END_POSITION, 0);
        // A trimmed video sets the type only when none is known yet, and since it is checked
        // before photos, a trimmed file and photos together give "video".
        if (TextUtils.isEmpty(postType) && !TextUtils.isEmpty(trimFilePath)) {
            postType = "video";
        }
        // Each Uri is resolved to a file path; ones that cannot be resolved are skipped.
        ArrayList<Uri> photos = getIntent().getParcelableArrayListExtra("photo.post.object");
        if (photos != null) {
            for (Uri photo : photos) {
                addImage(photo);
            }
            if (TextUtils.isEmpty(postType)) {
                postType = "photo";
            }
        }
        ArrayList<CommunityLabelInfo> givenLocations = getIntent().getParcelableArrayListExtra("locations");
        if (givenLocations != null) {
            locations.addAll(givenLocations);
        }
        // Lower-casing in a fixed locale lets the substring checks match "Job" or "EVENT"; a null
        // type becomes "" and shows no optional section.
        showSectionsFor(postType == null ? "" : postType.toLowerCase(Locale.US));
        // Only the title and description are refilled from the edited post.
        if (editPost != null) {
            titleTextView.setText(editPost.getTitle());
            descriptionTextView.setText(editPost.getDescription());
        }
        setUpPolls();
        // Registered as not exported, so broadcasts from other apps do not reach it.
        ContextCompat.registerReceiver(this, lastWordReceiver, new IntentFilter(IntentConstants.PARAM_MSG), ContextCompat.RECEIVER_NOT_EXPORTED);
        descriptionTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the text ends in a space, that is when a word has just been
                // finished; typing "see example.org " sends the whole text once the space is
                // typed.
                if (s.length() > 0 && s.charAt(s.length() - 1) == ' ') {
                    Intent parse = new Intent(PostComposingActivity.this, LinkParsingService.class);
                    parse.putExtra(IntentConstants.PARAM_IN_MSG, s.toString());
                    // Passes whether the cursor sits at the end of the text, along with the
                    // field's view id.
                    parse.putExtra(IntentConstants.PARAM_IN_DOC, descriptionTextView.getSelectionEnd() == s.length());
                    parse.putExtra(IntentConstants.PARAM_IN_INT, R.id.description);
                    ServiceManager.span(parse, PAGE_NAME, 0, new HashMap<>());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy to pair the registration in onCreate; leaving it
        // registered would leak the activity.
        unregisterReceiver(lastWordReceiver);
        super.onDestroy();
    }

    /** Two option rows (type "1") and the add row (type "3"), as PollsAdapter shows them. */
    private void setUpPolls() {
        pollItems.add(newPollItem("1"));
        pollItems.add(newPollItem("1"));
        pollItems.add(newPollItem("3"));
        pollsAdapter = new PollsAdapter(this, pollItems);
        pollsAdapter.setCallback(new PollsAdapter.Callback() {
            @Override
            public void onAddPoll(int which) {
                // Copies typed text into the items first, because notifyDataSetChanged rebinds
                // every row from the items and would otherwise wipe what was typed.
                keepPollTexts();
                // Inserts the new option at the position the adapter reports; from [option,
                // option, add] with which 2 the list becomes [option, option, option, add].
                pollItems.add(which, newPollItem("1"));
                pollsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRemovePoll(int position) {
                keepPollTexts();
                // Removes by adapter position, which must index pollItems directly; removing 0
                // from [option, option, add] leaves [option, add].
                pollItems.remove(position);
                pollsAdapter.notifyDataSetChanged();
            }
        });
        pollRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        pollRecyclerView.setAdapter(pollsAdapter);
    }

    private static PollItem newPollItem(String type) {
        PollItem item = new PollItem();
        item.setType(type);
        return item;
    }

    /** The option rows keep their text in their EditText; copies it into the items before the rows are bound anew. */
    private void keepPollTexts() {
        for (int i = 0; i < pollItems.size(); i++) {
            // Only rows with a live view holder can be read; rows scrolled out of view keep the
            // text saved at their last copy.
            RecyclerView.ViewHolder holder = pollRecyclerView.findViewHolderForAdapterPosition(i);
            // A row without an option_one view yields null and keeps its stored text.
            EditText option = holder == null ? null : holder.itemView.findViewById(R.id.option_one);
            if (option != null) {
                ((PollItem) pollItems.get(i)).setText(option.getText().toString().trim());
            }
        }
    }

    /** Shows the details that the post type has and hides the others. */
    private void showSectionsFor(String type) {
        // Matches by substring, so a type may open several sections and any type containing "job"
        // counts as a job.
        boolean job = type.contains("job");
        boolean event = type.contains("event");
        // A job shows six cards; each other check toggles its own group.
        setVisible(job, jobTypeDisplayCardView, qualificationDisplayCardView, salaryDisplayCardView,
                companyNameDisplayCardView, companyWebsiteDisplayCardView, otherCardViewCardView);
        setVisible(event, startTimeCardView, endTimeCardView);
        setVisible(type.contains("classified"), classifiedsLayoutView);
        setVisible(type.contains("poll"), pollLayoutCardView);
        setVisible(type.contains("news"), linkDisplayCardView);
        setVisible(type.contains("issue"), officerNameCardView);
    }

    /**
     * GONE rather than INVISIBLE, so hidden cards take no space in the layout.
     */
    private static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.back_btn)
    public void backButton() {
        onBackPressed();
    }

    @OnClick(R.id.title_audio)
    public void titleSpeechToText(View view) {
        startSpeechInput(REQUEST_TITLE_SPEECH);
    }

    @OnClick(R.id.description_audio)
    public void descriptionSpeechToText(View view) {
        startSpeechInput(REQUEST_DESCRIPTION_SPEECH);
    }

    private void startSpeechInput(int requestCode) {
        // Free-form dictation with a prompt; the recognized text comes back to onActivityResult
        // under the given request code.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.location_layout)
    public void onLocationBtnClicked(View view) {
        startActivityForResult(new Intent(this, ReporterLocationActivity.class), REQUEST_LOCATION);
    }

    @OnClick(R.id.genre_layout)
    public void onGenreLayoutClicked() {
        // Limits the genre list with the hyperlocal community genre filter from Util.
        startActivityForResult(new Intent(this, GenresListActivity.class)
                .putExtra(IntentConstants.GENRE_FILTER, Util.getHyperlocalCommunityGenres()), REQUEST_GENRE);
    }

    @OnClick(R.id.category_layout)
    public void onCategoryLayoutClicked() {
        // Sends the current genreId, which is null until a genre is picked.
        startActivityForResult(new Intent(this, CategoryListActivity.class).putExtra("genreid", genreId), REQUEST_CATEGORY);
    }

    @OnClick(R.id.tags_layout)
    public void onTagsLayoutClicked() {
        // Passes the current postType, possibly null, as "post.type".
        startActivityForResult(new Intent(this, TagsSearchActivity.class).putExtra("post.type", postType), REQUEST_TAG);
    }

    @OnClick(R.id.view_empty)
    public void emptyViewLayoutClicked() {
        // Asks any content provider for images with multiple selection allowed; a multi-pick
        // returns ClipData, a single pick a data Uri, and onActivityResult handles both.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_from_gallery)), REQUEST_IMAGES);
    }

    @OnClick(R.id.txt_extract_link)
    public void extractDataFromLink() {
        String link = editTextLink.getText().toString().trim();
        // Rejects text that is not a web address before any network work starts.
        if (!Patterns.WEB_URL.matcher(link).matches()) {
            editTextLink.setError(getString(R.string.invalid_post_details));
            return;
        }
        // Fetched on a worker thread because Jsoup's get blocks and Android forbids network calls
        // on the main thread.
        new Thread(() -> {
            try {
                Document page = Jsoup.connect(link).get();
                String title = page.select("meta[property=og:title]").attr("content");
                String description = page.select("meta[property=og:description]").attr("content");
                // The Open Graph title is preferred, then the page's <title>; the description has
                // no fallback and may be empty.
                String pageTitle = TextUtils.isEmpty(title) ? page.title() : title;
                // View updates go back to the main thread and only fill fields the user left
                // empty.
                runOnUiThread(() -> {
                    if (TextUtils.isEmpty(titleTextView.getText())) {
                        titleTextView.setText(pageTitle);
                    }
                    if (TextUtils.isEmpty(descriptionTextView.getText())) {
                        descriptionTextView.setText(description);
                    }
                });
            } catch (Exception e) {
                // Any fetch or parse failure is only logged; the fields stay as they were.
                e.printStackTrace();
            }
        }).start();
    }

    @OnClick({R.id.start_time, R.id.start_time_calender})
    public void startTimeButtonClick() {
        pickDate(startTimeTextView);
    }

    @OnClick({R.id.end_time, R.id.end_time_calender})
    public void endTimeButtonClick() {
        pickDate(endTimeTextView);
    }

    private void pickDate(final TextView target) {
        Calendar now = Calendar.getInstance();
        // The picker opens on today's date; its month is zero-based, so month + 1 gives the
        // calendar month, and the text is year-month-day with zero padding, so picker month 0 is
        // written as 01.
        new DatePickerDialog(this, (picker, year, month, day) ->
                target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one returning no data, leaves every earlier choice in place.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TITLE_SPEECH:
            case REQUEST_DESCRIPTION_SPEECH:
                ArrayList<String> spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (spoken != null && !spoken.isEmpty()) {
                    // Appends the top recognition result to what is already typed instead of
                    // replacing it.
                    EditText field = requestCode == REQUEST_TITLE_SPEECH ? titleTextView : descriptionTextView;
                    field.append(spoken.get(0));
                }
                break;
            case REQUEST_LOCATION:
                ArrayList<CommunityLabelInfo> picked = data.getParcelableArrayListExtra("locations");
                // The new pick replaces all earlier locations, including those passed in by the
                // intent; an empty or missing list clears them.
                locations.clear();
                if (picked != null) {
                    locations.addAll(picked);
                }
                List<String> names = new ArrayList<>();
                for (CommunityLabelInfo location : locations) {
                    names.add(location.getName());
                }
                // The subtitle shows the names joined with ", "; with no locations it is empty.
                locationSubText.setText(TextUtils.join(", ", names));
                break;
            case REQUEST_GENRE:
                // Genre and category each keep one id; picking again overwrites the previous one.
                genreId = data.getStringExtra("post.question.genre.id");
                genreSubText.setText(data.getStringExtra("question.post.genre.name"));
                break;
            case REQUEST_CATEGORY:
                categoryId = data.getStringExtra("post.question.category.id");
                categorySubText.setText(data.getStringExtra("post.question.category.name"));
                break;
            case REQUEST_TAG:
                // Only one tag is kept, sent later as a one-element array.
                tagId = data.getStringExtra("tag.id");
                tagSubText.setText(data.getStringExtra("tag.name"));
                break;
            case REQUEST_IMAGES:
                // Cleared before adding, so the post carries only the latest gallery selection.
                localImages.clear();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        addImage(data.getClipData().getItemAt(i).getUri());
                    }
                } else {
                    addImage(data.getData());
                }
                break;
            default:
                break;
        }
    }

    private void addImage(Uri uri) {
        // Null Uris and ones FileUtils cannot map to a path are dropped without notice.
        String path = uri == null ? null : FileUtils.getPath(this, uri);
        if (!TextUtils.isEmpty(path)) {
            localImages.add(path);
        }
    }

    @OnClick(R.id.publish)
    public void submit() {
        String title = titleTextView.getText().toString().trim();
        // The title is the only required field; an empty or blank title stops here with an error
        // on the field.
        if (TextUtils.isEmpty(title)) {
            titleTextView.setError(getString(R.string.invalid_post_details));
            return;
        }
        JSONObject payload;
        try {
            // The payload is built before the network check, so a JSONException ends the submit
            // without saving a draft.
            payload = getPayload(title);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Without a network the post goes straight to drafts, which also closes the screen.
        if (!Util.isConnectedToNetwork(this)) {
            Toast.makeText(this, getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
            saveAsDraft(title);
            return;
        }
        loaderDialog = LoaderDialog.getInstance();
        loaderDialog.showLoader(this);
        // Default parameters and the API key are appended by Util.
        String url = Util.appendApiKey("https://api.vocalpost.example/pvrest-2/restapi/vposts/upsert?" + Util.getDefaultParamsOld());
        new VolleyJsonObjectRequest(Request.Method.POST, url, payload, response -> {
            loaderDialog.dismissLoader();
            // A null reply, or one that Gson turns into null, is treated as a failure and saved as
            // a draft.
            CommunityPost post = response == null ? null : new Gson().fromJson(response.toString(), CommunityPost.class);
            if (post == null) {
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                saveAsDraft(title);
                return;
            }
            // Video details are stored under the new post id before leaving, and only when a trim
            // path exists.
            if (!TextUtils.isEmpty(trimFilePath)) {
                new NavDBProvider().storeVideoPostDetails(post.getPostId(), videoFilePath, trimFilePath,
                        String.valueOf(trimStartPosition), String.valueOf(trimEndPosition));
            }
            // QuestionPublishedActivity gets the post, the type, the local image paths and the
            // trim range; finish removes the composer so back does not return to it.
            Intent intent = new Intent(this, QuestionPublishedActivity.class);
            intent.putExtra("post.object", post);
            intent.putExtra("post.id", post.getPostId());
            intent.putExtra("title", post.getTitle());
            intent.putExtra("link", post.getLink());
            intent.putExtra("post.type", postType);
            intent.putStringArrayListExtra("local.images", localImages);
            intent.putExtra(IntentConstants.FILE_PATH, trimFilePath);
            intent.putExtra(IntentConstants.START_POSITION, trimStartPosition);
            intent.putExtra(IntentConstants.END_POSITION, trimEndPosition);
            intent.putExtra("origin_previous", PAGE_NAME);
            startActivity(intent);
            finish();
        }, error -> {
            // On a request error the loader is closed and the post is kept as a draft, the same as
            // on the offline path.
            loaderDialog.dismissLoader();
            Util.displayApiFailureToast(this);
            saveAsDraft(title);
        }).fireOneTime();
    }

    /** Keeps the post in the drafts (NavDBProvider's offline posts, listed by DraftsActivity) and closes the composer. */
    private void saveAsDraft(String title) {
        // Builds the draft from the current view state and picked ids; tag, type, privacy, link
        // and the type's details are not passed.
        String description = descriptionTextView.getText().toString().trim();
        List<String> locationIds = new ArrayList<>();
        List<String> locationNames = new ArrayList<>();
        for (CommunityLabelInfo location : locations) {
            locationIds.add(location.getId());
            locationNames.add(location.getName());
        }
        // The draft id is "offline" plus the current time in milliseconds; the text is the
        // description, or the title when there is none; location names and ids are comma-joined in
        // matching order; images are a copy, or null when none were picked.
        OfflinePost draft = new OfflinePost("offline" + System.currentTimeMillis(), editPost == null ? null : editPost.getPostId(),
                TextUtils.isEmpty(description) ? title : description, AppContext.getCurrentUserId(),
                String.valueOf(CountrySharedPreference.getInstance().getLanguageId()), genreId, null,
                postAsToggleButtonView.isChecked(), null, null, TextUtils.join(",", locationNames),
                TextUtils.join(",", locationIds), null, null, null, null,
                localImages.isEmpty() ? null : new Images(new ArrayList<>(localImages)), title, null, null, categoryId,
                false, false);
        new NavDBProvider().saveCommunityPost(draft);
        Toast.makeText(this, getString(R.string.post_saved_draft), Toast.LENGTH_SHORT).show();
        finish();
    }

    protected JSONObject getPayload(String title) throws JSONException {
        JSONObject payload = new JSONObject();
        // postId is present only when editing; a new post sends none.
        if (editPost != null) {
            payload.put("postId", editPost.getPostId());
        }
        payload.put("title", title);
        putIfPresent(payload, "description", descriptionTextView.getText().toString().trim());
        payload.put("postType", postType);
        payload.put("userId", AppContext.getCurrentUserId());
        // Both userId and originalMemberId are the current user.
        payload.put("originalMemberId", AppContext.getCurrentUserId());
        payload.put("languageId", CountrySharedPreference.getInstance().getLanguageId());
        payload.put("anonymous", postAsToggleButtonView.isChecked());
        payload.put("private", privacyToggleButtonView.isChecked());
        putIfPresent(payload, "genreId", genreId);
        putIfPresent(payload, "categoryId", categoryId);
        // Tags go as a JSON array holding the single picked id.
        if (!TextUtils.isEmpty(tagId)) {
            payload.put("tags", new JSONArray().put(tagId));
        }
        if (!locations.isEmpty()) {
            JSONArray ids = new JSONArray();
            for (CommunityLabelInfo location : locations) {
                ids.put(location.getId());
            }
            payload.put("locations", ids);
        }
        // Every detail field is read whatever the post type; a hidden field only adds a key if it
        // holds text.
        putIfPresent(payload, "link", editTextLink.getText().toString().trim());
        // Date texts are empty until a date is picked and are not trimmed; an empty text leaves
        // the key out.
        putIfPresent(payload, "startDate", startTimeTextView.getText().toString());
        putIfPresent(payload, "endDate", endTimeTextView.getText().toString());
        putIfPresent(payload, "companyName", companyNameView.getText().toString().trim());
        putIfPresent(payload, "qualification", jobQualificationNameView.getText().toString().trim());
        putIfPresent(payload, "salary", jobSalaryNameView.getText().toString().trim());
        putIfPresent(payload, "website", companyWebsiteNameView.getText().toString().trim());
        putIfPresent(payload, "contactPerson", contactPersonNameView.getText().toString().trim());
        putIfPresent(payload, "contactNumber", contactNumberView.getText().toString().trim());
        putIfPresent(payload, "email", contactEmailView.getText().toString().trim());
        putIfPresent(payload, "reachPerson", reachPersonName.getText().toString().trim());
        putIfPresent(payload, "price", priceNameView.getText().toString().trim());
        // Options are sent only for a visible poll card; rows are refreshed from their views
        // first, and only type "1" rows with text count, so [option "Yes", option "", add] sends
        // [{"name":"Yes"}].
        if (pollLayoutCardView.getVisibility() == View.VISIBLE) {
            keepPollTexts();
            JSONArray options = new JSONArray();
            for (Object item : pollItems) {
                PollItem poll = (PollItem) item;
                if ("1".equals(poll.getType()) && !TextUtils.isEmpty(poll.getText())) {
                    options.put(new JSONObject().put("name", poll.getText()));
                }
            }
            // Sent even when empty, as an empty array.
            payload.put("options", options);
        }
        return payload;
    }

    /**
     * Skips null and empty values; most callers trim first, so blank typed input is skipped too.
     */
    static void putIfPresent(JSONObject payload, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            payload.put(key, value);
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
