/*
 * Centres a map on a community location, or failing that on the stored last known coordinates, and
 * lets the user build an issue from a category, text and photo before handing it to the post
 * composer. onCreate binds the views, loads the issue labels, sets the starting centre and asks
 * for the map asynchronously. onMapReady then applies that centre, because moveTo does nothing
 * while map is null. Results from the location picker, text screen, gallery and camera all return
 * through onActivityResult, which updates the shared fields communityLocation, centre, photoUri
 * and photoBitmap. createIssuePost proceeds only once a category and some issue text are set.
 */
package com.sylalix.mobile.map;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.NewsMapFilterAdapter;
import com.sylalix.mobile.community.issues.MapIssuesBottomSheet;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.InterestLabel;
import com.sylalix.mobile.community.question.PostComposingActivity;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.navigation.issues.IssuesActivity;
import com.sylalix.mobile.home.views.main.viewholders.other.NewsMapInterestsAdapter;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.personal.CallBackInterface;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * News map of a community location: the map centred on the location, issue and interest filters,
 * and an issue card (category, text, photo) that leads to posting an issue there.
 * NewsMapActivity_ViewBinding binds the views and clicks below.
 */
public class NewsMapActivity extends BaseAppCompatActivity implements OnMapReadyCallback, CallBackInterface {

    /**
     * Logged as the screen view in onResume and sent through getPageName as the origin_previous
     * and source.page extras.
     */
    public static final String PAGE_NAME = "newsmap";
    /**
     * The four request codes tell the results apart in onActivityResult, so each must differ from
     * the others.
     */
    private static final int REQUEST_LOCATION = 23432;
    private static final int REQUEST_ISSUE_TEXT = 23433;
    private static final int REQUEST_GALLERY = 23434;
    private static final int REQUEST_CAMERA = 23435;
    /**
     * Zoom level for every camera move made through moveTo.
     */
    private static final float ZOOM = 13f;

    /**
     * Bound views; they stay null until ButterKnife.bind runs in onCreate, so no code may touch
     * them earlier.
     */
    ImageView imgBtnIssues;
    ImageView imgBtnInterests;
    TextView locationName;
    TextView redoSearchBtn;
    ProgressBar progressbar;
    ImageView locationMarker;
    FrameLayout currentLocationPin;
    Button post_btn;
    ImageView photo;
    ImageView camera;
    RecyclerView sub_issues;
    RelativeLayout issue_card;
    CardView issue_detail_cardview;
    TextView issue_text;
    TextView issue_txt_data;
    ImageButton issues_expand;
    ImageButton issues_close;
    ImageView imgMyLocation;
    View sampleView;
    LinearLayout dashboardLayout;
    TextView dashboardText;
    TextView dashboardSubText;
    TextView issue_txt;

    /**
     * Null until onMapReady; every camera move goes through moveTo, which checks it.
     */
    private GoogleMap map;
    private CommunityLocation communityLocation;
    /**
     * Point the map is centred on and the one shared; it may be null when neither the community
     * location nor the stored results hold usable coordinates.
     */
    private LatLng centre;
    /**
     * Loaded once in onCreate; callBack's index p points into this list.
     */
    private final List<CommunityIssuesLabelInfo> issueLabels = new ArrayList<>();
    /**
     * Handed to the filter adapters and updated by their callbacks, so the ticked ids outlive each
     * closing and reopening of the filter row.
     */
    private final Set<String> checkedIssues = new HashSet<>();
    private final Set<String> checkedInterests = new HashSet<>();
    /** One-based like MapIssuesBottomSheet's selection; 0 means no category is chosen. */
    private int selectedIssuePosition;
    /**
     * At most one of photoUri and photoBitmap is set: a gallery pick sets the uri and clears the
     * bitmap, and a camera shot does the opposite.
     */
    private Uri photoUri;
    private Bitmap photoBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode 0 picks the day theme and any other value picks the night theme; setTheme has
        // to run before setContentView so the layout is inflated with it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_news_map);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // May be null when the extra is absent; showLocation and the later handlers all check for
        // null.
        communityLocation = getIntent().getParcelableExtra("community.location.object");
        List<CommunityIssuesLabelInfo> labels = LabelsDatabase.getInstance().getIssuesLabel2List();
        if (labels != null) {
            issueLabels.addAll(labels);
        }
        // Horizontal filter row, hidden until one of the filter buttons opens it.
        sub_issues.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sub_issues.setVisibility(View.GONE);
        issue_detail_cardview.setVisibility(View.GONE);
        redoSearchBtn.setVisibility(View.GONE);
        progressbar.setVisibility(View.GONE);
        photo.setVisibility(View.GONE);
        // Runs before the map exists, so it only sets the label and centre; the camera move
        // happens in onMapReady.
        showLocation();

        MapFragment mapFragment = MapFragment.newInstance();
        // getMapAsync calls onMapReady on the main thread once the map in this fragment is ready.
        getFragmentManager().beginTransaction().replace(R.id.main_layout, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        moveTo(centre);
        // A camera moved by the user offers a new search around its centre.
        map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                // Only user gestures count, so camera moves made by moveTo do not show the redo
                // button.
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    redoSearchBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showLocation() {
        // Reset first so that a new location without coordinates falls back to the stored ones
        // instead of keeping the old centre.
        centre = null;
        if (communityLocation != null) {
            locationName.setText(Util.getLocationName(communityLocation));
            centre = toLatLng(communityLocation.getLatitude(), communityLocation.getLongitude());
        }
        if (centre == null) {
            centre = toLatLng(LocationResults.getInstance().getLatitude(), LocationResults.getInstance().getLongitude());
        }
        moveTo(centre);
    }

    /**
     * Gives null for an empty or unparsable value. For example, "12.5" and "-3.25" give a LatLng,
     * while "abc" or an empty longitude give null.
     */
    private static LatLng toLatLng(String lat, String lng) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void moveTo(LatLng latLng) {
        // Does nothing before the map is ready or when there is no centre; onMapReady covers the
        // first case.
        if (map != null && latLng != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
        }
    }

    public void onIssuesPopupClicked() {
        // A fresh adapter is built each time the row opens; nothing is built when the same button
        // closes it.
        if (toggleFilters(imgBtnIssues)) {
            sub_issues.setAdapter(new NewsMapFilterAdapter(this, issueLabels, checkedIssues, new NewsMapFilterAdapter.OnItemClickListener() {
                @Override
                public void onItemChecked(String labelId) {
                    checkedIssues.add(labelId);
                }

                @Override
                public void onItemUnChecked(String labelId) {
                    checkedIssues.remove(labelId);
                }
            }));
        }
    }

    public void onInterestsPopupClicked() {
        if (toggleFilters(imgBtnInterests)) {
            // A null interest list is replaced by an empty one, so the adapter never receives
            // null.
            List<InterestLabel> interests = LabelCache.getInstance().getAllinInterestedIssueLists();
            sub_issues.setAdapter(new NewsMapInterestsAdapter(this, checkedInterests,
                    interests != null ? interests : new ArrayList<InterestLabel>(), new NewsMapInterestsAdapter.OnInterestItemClickListener() {
                @Override
                public void onItemChecked(String id) {
                    checkedInterests.add(id);
                }

                @Override
                public void onItemUnChecked(String id) {
                    checkedInterests.remove(id);
                }
            }));
        }
    }

    /** Shows the filter row for the given button, or hides it when that button opened it. */
    private boolean toggleFilters(View button) {
        // The tag records which button opened the row; pressing the other button while the row is
        // open swaps the adapter and keeps the row visible.
        if (sub_issues.getVisibility() == View.VISIBLE && sub_issues.getTag() == button) {
            sub_issues.setVisibility(View.GONE);
            return false;
        }
        sub_issues.setTag(button);
        sub_issues.setVisibility(View.VISIBLE);
        return true;
    }

    public void onLocationClicked() {
        Intent intent = new Intent(this, GoogleMapActivity.class);
        intent.putExtra("class.name", "community.change.location");
        // An empty CommunityLocation is sent when none is set, so the extra is never null.
        intent.putExtra("community.location.object", communityLocation != null ? communityLocation : new CommunityLocation());
        intent.putExtra("origin_previous", getPageName());
        startActivityForResult(intent, REQUEST_LOCATION);
    }

    public void onRedoSearchClicked() {
        redoSearchBtn.setVisibility(View.GONE);
        if (map != null) {
            // The camera target becomes the new centre and is written into communityLocation as
            // strings, so a later post or location change carries it; without a community location
            // only centre changes.
            centre = map.getCameraPosition().target;
            if (communityLocation != null) {
                communityLocation.setLatitude(String.valueOf(centre.latitude));
                communityLocation.setLongitude(String.valueOf(centre.longitude));
            }
        }
    }

    public void markerInvokeLevel2Genres() {
        invokeLevel2Geners();
    }

    /** Opens the issue categories; the chosen one comes back through callBack. */
    public void invokeLevel2Geners() {
        // With no labels loaded the sheet is not shown at all.
        if (!issueLabels.isEmpty()) {
            // Passes the current one-based selection so the sheet can show the chosen category.
            new MapIssuesBottomSheet(this, issueLabels, selectedIssuePosition).show(getSupportFragmentManager(), "issues");
        }
    }

    @Override
    public void callBack(int p) {
        // p is zero-based, and values outside the label list are ignored. For example, p = 2
        // stores 3 and shows the third label, leaving 0 free to mean no choice.
        if (p >= 0 && p < issueLabels.size()) {
            selectedIssuePosition = p + 1;
            issue_text.setText(issueLabels.get(p).getLabel());
            issue_detail_cardview.setVisibility(View.VISIBLE);
        }
    }

    public void invokeEditText() {
        startActivityForResult(new Intent(this, IssueTextActivity.class), REQUEST_ISSUE_TEXT);
    }

    public void issueExpand() {
        issue_detail_cardview.setVisibility(issue_detail_cardview.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void issueClose() {
        issue_detail_cardview.setVisibility(View.GONE);
        // Back to 0, so the next createIssuePost opens the category sheet first.
        selectedIssuePosition = 0;
        issue_text.setText(null);
        issue_txt_data.setText(null);
        clearPhoto();
    }

    public void photoAlertDialog() {
        String[] options = {getString(R.string.take_photo), getString(R.string.choose_from_gallery)};
        new AlertDialog.Builder(this)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 0 is the first option, take photo; any other choice opens the gallery.
                        if (which == 0) {
                            // Without an output uri the camera app returns only a small bitmap in
                            // the "data" extra, which onActivityResult reads.
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                        } else {
                            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void openFullImage() {
        // Only gallery photos have a uri; a camera bitmap cannot be opened full size here.
        if (photoUri != null) {
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(photoUri, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }

    /** Removes the chosen photo; true (the long press is consumed) only when there was one. */
    public boolean clearPhoto() {
        if (photoUri == null && photoBitmap == null) {
            return false;
        }
        photoUri = null;
        photoBitmap = null;
        photo.setImageDrawable(null);
        photo.setVisibility(View.GONE);
        return true;
    }

    /**
     * Hands the issue over to the post composer, prefilled with the category as title and the
     * text as description, with the chosen photo and the community location; a category and some
     * text are needed first.
     */
    public void createIssuePost() {
        // The category is checked before the text, so a user missing both is sent to the category
        // sheet first.
        if (selectedIssuePosition == 0) {
            invokeLevel2Geners();
            return;
        }
        if (TextUtils.isEmpty(issue_txt_data.getText())) {
            invokeEditText();
            return;
        }
        CommunityPost issue = new CommunityPost();
        issue.setTitle(issue_text.getText().toString());
        issue.setDescription(issue_txt_data.getText().toString());
        Intent intent = new Intent(this, PostComposingActivity.class);
        intent.putExtra("post.type", "issue");
        intent.putExtra("post.question.info", issue);
        intent.putExtra("origin_previous", getPageName());
        // A gallery uri is used as it is; the bitmap is used only when there is no uri.
        Uri attached = photoUri;
        if (attached == null && photoBitmap != null) {
            // A camera shot comes back as a bitmap only; the composer takes the photo from a file.
            File file = new File(getCacheDir(), "issue_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 90. If writing fails, attached stays null and the post is opened
                // without a photo.
                photoBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                attached = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (attached != null) {
            intent.putParcelableArrayListExtra("photo.post.object", new ArrayList<>(Collections.singletonList(attached)));
        }
        // The location is attached only when it has a non-empty id.
        if (communityLocation != null && !TextUtils.isEmpty(communityLocation.getId())) {
            intent.putParcelableArrayListExtra("locations", new ArrayList<>(Util.convertLocationToCommunity(new CommunityLocation[]{communityLocation})));
        }
        startActivity(intent);
    }

    public void getCurrentLocation() {
        // Uses only the coordinates already stored in LocationResults and asks for no new fix;
        // nothing moves when none are stored.
        LatLng current = toLatLng(LocationResults.getInstance().getLatitude(), LocationResults.getInstance().getLongitude());
        if (current != null) {
            centre = current;
            moveTo(current);
        }
    }

    public void onDashboardClick() {
        Intent intent = new Intent(this, IssuesActivity.class);
        intent.putExtra("source.page", getPageName());
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
    }

    public void onBackBtnClicked() {
        finish();
    }

    public void onShareBtnClicked() {
        // Nothing to share without a centre.
        if (centre == null) {
            return;
        }
        // The shared text is the shown location name followed by a maps query built from centre's
        // latitude and longitude.
        String text = locationName.getText() + "\nhttp://maps.google.com/maps?q=" + centre.latitude + "," + centre.longitude;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data Intent are ignored for all four request codes.
        if (data == null) {
            return;
        }
        // Accepted only with result code 111 and the location extra; showLocation then refreshes
        // the label and recentres the map if it is ready.
        if (requestCode == REQUEST_LOCATION && resultCode == 111 && data.hasExtra("community.location.object")) {
            communityLocation = data.getParcelableExtra("community.location.object");
            showLocation();
        } else if (requestCode == REQUEST_ISSUE_TEXT && resultCode == RESULT_OK) {
            // A returned text also opens the issue card so the user sees it.
            issue_txt_data.setText(data.getStringExtra("issue.text"));
            issue_detail_cardview.setVisibility(View.VISIBLE);
        } else if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data.getData() != null) {
            // A gallery pick replaces any camera bitmap.
            photoUri = data.getData();
            photoBitmap = null;
            photo.setImageURI(photoUri);
            photo.setVisibility(View.VISIBLE);
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            // A camera shot replaces any gallery uri.
            photoUri = null;
            photoBitmap = (Bitmap) data.getExtras().get("data");
            photo.setImageBitmap(photoBitmap);
            photo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so returning from another screen counts as a new view.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
