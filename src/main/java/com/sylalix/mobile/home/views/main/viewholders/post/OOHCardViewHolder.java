/*
 * Binds one property record to a card in a RecyclerView list and runs the card's photo-taking
 * flow. bind fills the header, title, description, distance label, images and footer button from
 * the property, and keeps the property for later taps. Tapping the button checks permission, then
 * the device's distance to the property, then asks the server whether the property is available,
 * and only then starts the camera with a file in the public pictures folder. The distance label is
 * computed on a background task that each bind cancels and restarts. The button's original
 * background and text colors are captured at construction so that a later bind to another property
 * can undo the disabled look.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.OOHProperty;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.pagination.OnPhotoClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * Holder for one property card. The activity given at construction supplies resources and image
 * loading, shows toasts, and starts the camera, the maps app and the fullscreen viewer.
 */
public class OOHCardViewHolder extends RecyclerView.ViewHolder {
    public final String pageName;
    public final OnNewsItemClickListener newsItemClickListener;
    public final OnPhotoClickListener photoClickListener;
    public final String screenLocation;
    /**
     * Request code passed to startActivityForResult for the camera, so the activity's result
     * handler can tell this capture apart.
     */
    private final static int CAMERA_REQUEST = 2;
    private final static String TAG = "OOHCardViewHolder";
    private boolean shareDialogOpen = false;
    private List<String> contentParams = new ArrayList<>();
    private int resourceId;
    /**
     * Distance computation for the property now shown, kept so the next displayDirections can
     * cancel it before the card shows another property.
     */
    private DistanceTask distanceTask;
    /**
     * Button look as inflated, restored by bind when the card moves to another property after an
     * unavailable reply greyed the button.
     */
    private final Drawable takeButtonBackground;
    private final ColorStateList takeButtonTextColors;
    @BindView(R.id.distance_text_view)
    TextView textDistance;
    @BindView(R.id.title)
    TextView questionTV;
    @BindView(R.id.simple_description)
    TextView simpleDescription;
    @BindView(R.id.author_imageview)
    ImageView authorImageView;
    @BindView(R.id.author_name)
    TextView authorTextView;
    @BindView(R.id.author_designation)
    TextView authorDesignationTextView;
    @BindView(R.id.published_time_info)
    TextView publishedInfoTextView;
    @BindView(R.id.image_attachment)
    LinearLayout imageAttacthment;
    @BindView(R.id.footer_layout)
    RelativeLayout footerLayoutView;
    @BindView(R.id.take_photo_button)
    Button takeButtonView;
    @BindView(R.id.feed_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.ruppe_image_view)
    ImageView ruppeImageView;
    /**
     * Property last bound, compared by reference in bind and read by the button's click listener
     * at tap time.
     */
    public OOHProperty property;
    public Activity activity;

    public OOHCardViewHolder(View v, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation, List<String> contentParams, OnPhotoClickListener photoClickListener) {
        super(v);

        // A night-mode preference of 0 selects the day theme style, and any other value selects
        // the night one.
        if (CountrySharedPreference.getInstance().getNightMode() == 0)
            resourceId = R.style.AppMainTheme;
        else
            resourceId = R.style.AppMainThemeNight;
        // This must run before the next lines, which read the button it binds.
        ButterKnife.bind(this, v);
        takeButtonBackground = takeButtonView.getBackground();
        takeButtonTextColors = takeButtonView.getTextColors();
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        this.photoClickListener = photoClickListener;
        this.screenLocation = screenLocation;
        this.contentParams = contentParams;

    }

    /**
     * Returns a path in a PvImages folder under the public Pictures directory, named from the time
     * to the second, so two calls within the same second give the same path. It creates the
     * folders if needed but not the file. It returns null when that storage is not mounted, and
     * openCamera treats null as a failure.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = String.format(Locale.US, "JPEG_%s.jpg", timeStamp);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!folder.exists())
            folder.mkdirs();
        File myDir = new File(folder, "PvImages");
        if (!myDir.exists())
            myDir.mkdirs();

        File imagePath = new File(myDir, imageFileName);

        // Only usable when the storage holding the file is mounted
        String state = EnvironmentCompat.getStorageState(imagePath);

        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return imagePath;
    }

    /**
     * The footer shows only when the property has a button name. A button that is already disabled
     * shows "Not Available" instead, so a property marked unavailable keeps that label when the
     * card is bound to it again; bind enables the button again for another property.
     */
    private void displayButtonView(OOHProperty property) {
        if (!TextUtils.isEmpty(property.getButtonName())) {
            footerLayoutView.setVisibility(View.VISIBLE);
            if (takeButtonView.isEnabled())
                takeButtonView.setText(property.getButtonName());
            else
                takeButtonView.setText("Not Available");
        } else {
            footerLayoutView.setVisibility(View.GONE);
        }
    }

    private void displayDescriptionView(OOHProperty property) {
        if (!TextUtils.isEmpty(property.getDescription())) {
            simpleDescription.setVisibility(View.VISIBLE);
            AppContext.getInstance().setDescriptionFont(simpleDescription, "1");
            // The description goes through Utils.setHtmlText before display, and an empty one
            // hides the view.
            simpleDescription.setText(Utils.setHtmlText(property.getDescription()));
        } else {
            simpleDescription.setVisibility(View.GONE);
        }
    }

    private void displayHeaderView(OOHProperty property) {
        // The default picture is set first so a recycled card never keeps the previous property's
        // image; Glide loads only with a non-empty URL and an activity it accepts.
        authorImageView.setImageResource(R.drawable.default_profile_image);
        if (!TextUtils.isEmpty(property.getProfileImageUrl()) && Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .load(property.getProfileImageUrl())
                    .placeholder(R.drawable.default_profile_image)
                    .error(R.drawable.default_profile_image)
                    .into(authorImageView);
        }
        authorDesignationTextView.setVisibility(View.GONE);
        // A value in yyyy-MM-dd HH:mm:ss form is shown with only its yyyy-MM-dd part. The header
        // text and the date show or hide together, keyed on the header alone.
        DateTime post_date = Util.toDateTime(property.getPublishedDate(), "yyyy-MM-dd HH:mm:ss");
        String formatted_datetime = Util.toFormat(post_date, "yyyy-MM-dd");
        if (!TextUtils.isEmpty(property.getHeader())) {
            authorTextView.setText(property.getHeader());
            publishedInfoTextView.setText(formatted_datetime);
            authorTextView.setVisibility(View.VISIBLE);
            publishedInfoTextView.setVisibility(View.VISIBLE);
        } else {
            authorTextView.setVisibility(View.GONE);
            publishedInfoTextView.setVisibility(View.GONE);
        }
    }

    private void displayTitleView(OOHProperty property) {
        if (!TextUtils.isEmpty(property.getTitle())) {
            questionTV.setVisibility(View.VISIBLE);
            AppContext.getInstance().setSemiBoldTitleFont(questionTV, "1");
            questionTV.setText(property.getTitle());
        } else {
            questionTV.setVisibility(View.GONE);
        }
    }

    /**
     * Derives a display height in px from a WxH size suffix after the URL's last underscore. It
     * falls back to the card_height dimension, cut to whole pixels, when the URL is empty, has no
     * underscore after its first character, lacks the suffix or fails to parse.
     */
    private float getImageHeight(String photoUrl) {
        float requiredImageHeight = 0;
        float defaultHeight = (int) activity.getResources().getDimension(R.dimen.card_height);

        if (TextUtils.isEmpty(photoUrl))
            return defaultHeight;

        int lastIndex = photoUrl.lastIndexOf("_");
        if (lastIndex <= 0)
            return defaultHeight;

        String leftstring = photoUrl.substring(lastIndex + 1);
        if (TextUtils.isEmpty(leftstring))
            return defaultHeight;


        // The suffix must be 2 to 4 digits, x, 2 to 4 digits and then 3 to 6 more characters.
        // Example: a URL ending _1200x800.jpg gives 1200 and 800.jpg, the extension is stripped to
        // 800, so ar is 1.5 and the height comes from getRequiredHeight(1.5).
        if (leftstring.matches("[\\d]{2,4}x[\\d]{2,4}" + "(.){3,6}")) {
            String[] splits = leftstring.split("x");
            // An extension containing an x splits into three parts and falls through to the
            // default height.
            if (splits != null && splits.length == 2) {
                try {
                    float widthImg = Float.parseFloat(splits[0]);
                    // Only jpg, png and jpeg are stripped. Any other extension leaves text that
                    // throws NumberFormatException, and the default height is used.
                    float heightImg = Float.parseFloat(splits[1].replaceAll(".(jpg|png|jpeg)", ""));
                    float ar = widthImg / heightImg;
                    requiredImageHeight = getRequiredHeight(ar);
                } catch (NumberFormatException e) {
                    requiredImageHeight = 0;
                }
            }
        }

        // Zero also covers the case where getRequiredHeight finds no screen size.
        if (requiredImageHeight == 0)
            return defaultHeight;


        return requiredImageHeight;
    }

    /**
     * Returns 0 when no screen height is known, even after reloading from shared preferences.
     * Otherwise returns widthPx / ar, capped at the screen height less 75 dp (55 + 20) of fixed
     * chrome.
     */
    private float getRequiredHeight(float ar) {
        DisplayUtils du = DisplayUtils.getInstance();
        if (du.getHeightPx() == 0)
            du.RefillFromSharedPreferences();

        //no display data found, from any source
        if (du.getHeightPx() == 0) {
            return 0;
        }

        //top and bottom area takes fixed height(in dp). calculate those and adjust required height
        float heightInDp = du.getHeightPx() / du.getScaleDensity();
        // Example: 1920 px at density 3 is 640 dp, and (640 - 75) / 640 ≈ 0.883, so the cap is
        // about 1695 px. A 1080 px width at ar 1.333 gives 810 px, which is under the cap.
        float adjustForPadding = (heightInDp - 55 - 20) / heightInDp;
        float heightForImg = du.getHeightPx() * adjustForPadding;

        // Width over the aspect ratio keeps the image's proportions at full screen width, before
        // the cap below.
        float reqHeight = du.getWidthPx() / ar;//reqHeight in px

        if (reqHeight > heightForImg)
            return heightForImg;
        return reqHeight;
    }

    /**
     * A grid needs at least two URLs and a type other than "98". setImageView always passes "99",
     * so two or more images give a grid, and zero or one give the single-image layout.
     */
    private boolean isGridStyleImages(List<String> urls, String type) {
        boolean isGridStyleImages;
        if ("98".equals(type) || CollectionUtils.isEmpty(urls) || urls.size() <= 1)
            isGridStyleImages = false;
        else
            isGridStyleImages = true;
        return isGridStyleImages;
    }

    /**
     * Does nothing when no app handles the capture intent. When the file cannot be made, it toasts
     * and does not start the camera.
     */
    private void openCamera(OOHProperty property, int position) {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (pictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            Uri photoURI = null;
            try {
                photoFile = createImageFile();
                if (photoFile == null) {
                    showToastMsg("Sorry, unable to create the photo file");
                    return;
                }
                // Content URI under the app's FileProvider authority, so the camera app is given a
                // URI instead of a raw file path.
                photoURI = FileProvider.getUriForFile(activity,
                        activity.getResources().getString(R.string.file_provider_authority),
                        photoFile);
            } catch (IOException e) {
                e.printStackTrace();
                showToastMsg("Sorry, unable to create the photo file");
                return;
            }
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // On API 21 and lower, the URI is also attached as clip data with a write grant, so
            // the camera app may write to it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                pictureIntent.setClipData(ClipData.newRawUri("", photoURI));
                pictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            if (photoClickListener != null) {
                // The file path and URI go to the listener before the camera starts. photoFile
                // cannot be null here, because the null case returned above.
                photoClickListener.onPhotoClicked(photoFile.getPath(), photoURI, position);
            }
            activity.startActivityForResult(pictureIntent, CAMERA_REQUEST);
        }
    }

    private void setImageView(OOHProperty property, int position) {
        // Views from the previous binding are removed first because the holder is reused for other
        // rows.
        imageAttacthment.removeAllViews();
        // Original images come first, then previous ones. The list is wrapped in a CommunityPost,
        // with the description as title, for the fullscreen viewer and the grid helper.
        List<String> imgUrls = new ArrayList<>();
        if (!CollectionUtils.isEmpty(property.getOriginalImages()))
            imgUrls.addAll(property.getOriginalImages());
        if (!CollectionUtils.isEmpty(property.getPreviousImages()))
            imgUrls.addAll(property.getPreviousImages());

        final CommunityPost cp = new CommunityPost();
        cp.setTitle(property.getDescription());
        cp.setImageUrlLarge(imgUrls);
        boolean isGridStyleImages = isGridStyleImages(imgUrls, "99");
        if (!isGridStyleImages) {
            if (!CollectionUtils.isEmpty(imgUrls)) {
                String imgUrl = imgUrls.get(0);
                final View adView = ((LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.community_image_items_one, null, false);
                ImageView adImageView = (ImageView) adView.findViewById(R.id.photos_firstimage);
                ImageView playButton = (ImageView) adView.findViewById(R.id.playButton);
                if (adImageView != null) {
                    // The height is set before loading, so the row takes its size from the URL's
                    // size suffix and not from the downloaded bitmap.
                    adImageView.getLayoutParams().height = (int) getImageHeight(imgUrl);
                    ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(imgUrl,
                            adImageView,
                            playButton,
                            "99", "0");
                    new ImageLoadingTask(activity).execute(imageParams);
                    // Opens the fullscreen viewer at the first image, using the adapter position
                    // captured when the card was bound.
                    adImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (newsItemClickListener != null)
                                newsItemClickListener.onItemClicked(position, null, null);
                            final Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                            intent.putExtra("page.name", pageName);
                            intent.putExtra("type", "list");
                            intent.putExtra("post.object", cp);
                            intent.putExtra("position.in.list", position);
                            intent.putExtra("image.position", 0);
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivity(intent);
                        }
                    });
                }
                imageAttacthment.addView(adView);
            }
        } else {
            Util.getGridStyleImages(imageAttacthment, cp, activity, position, pageName);
        }
    }

    /**
     * Runs a distance check, then a network check, then an availability request, and opens the
     * camera only on "available". The distance defaults to 200 km when the device location is
     * unknown, so the check fails unless the minimum is at least that.
     */
    private void takePhoto(final OOHProperty property, final int position) {
        try {
            double distance = 200d;
            if (!TextUtils.isEmpty(LocationResults.getInstance().getLatitude()) && !TextUtils.isEmpty(LocationResults.getInstance().getLongitude())) {
                distance = Util.getDistance(Double.parseDouble(LocationResults.getInstance().getLatitude()), Double.parseDouble(LocationResults.getInstance().getLongitude()), Double.parseDouble(property.getLatitude()), Double.parseDouble(property.getLongitude()));
                // US symbols keep the decimal point a dot, so parseDouble reads the rounded text
                // in any locale; for example 0.347 becomes 0.3.
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat decimalFormat = new DecimalFormat("####0.0", decimalFormatSymbols);
                distance = Double.parseDouble(decimalFormat.format(distance));
            }

            // The minimum is in km, since the message multiplies it by 1000 to get meters; for
            // example 0.5 is shown as 500 meters.
            if (distance > Util.getMinDistanceToTakeLocadPhoto()) {
                int distanceMeter = (int) (Util.getMinDistanceToTakeLocadPhoto() * 1000);
                CustomToast.makeText(activity, "You are " + distance + "km away from this property. You must be within " + distanceMeter + " meters distance to take photo",
                        CustomToast.LENGTH_SHORT, 0)
                        .show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //proceed if near to property(less than minDistance)
        if (Util.isConnectedToNetwork(activity)) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                // While the request runs, the progress bar shows and the button reads the
                // check-availability string.
                takeButtonView.setText(activity.getResources().getString(R.string.check_availbility));
            }
            ArrayList params = new ArrayList<>();
            // Built from the property id, then passed through Util.buildUrl with an empty
            // parameter list, and then Util.appendApiKey.
            String url = "https://api.localnews.example/pvrest-2/restapi/locad/verifyproperty/" + property.getId();
            url = Util.buildUrl(url, params);
            url = Util.appendApiKey(url);

            // A GET with no body. The listeners below run only after the reply arrives.
            VolleyJsonObjectRequest postReq = new VolleyJsonObjectRequest(Request.Method.GET,
                    url, null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response != null) {

                                    // On a reply, displayButtonView restores the label while the
                                    // button is still enabled, before the status is examined.
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                        displayButtonView(property);
                                    }
                                    String accessToken = response.getString("status");

                                    // Any other status is shown as a toast, and the button is
                                    // greyed and disabled. It stays that way until bind sees a
                                    // different property object.
                                    if ("available".equalsIgnoreCase(accessToken)) {
                                        openCamera(property, position);
                                    } else {
                                        showToastMsg(accessToken);
                                        takeButtonView.setText(activity.getResources().getString(R.string.not_available));
                                        takeButtonView.setBackgroundResource(R.drawable.buttons_unselect);
                                        takeButtonView.setTextColor(Color.BLACK);
                                        takeButtonView.setEnabled(false);
                                    }

                                }
                            } catch (Exception e) {
                                // Covers a reply with no status field and any failure inside
                                // openCamera.
                                showToastMsg("Sorry, unable to open camera. Please check your camera permissions");
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a failed request, the label and progress bar are reset, but the button
                    // stays enabled.
                    if (progressBar != null) {
                        takeButtonView.setText("Take Photo & Earn");
                        progressBar.setVisibility(View.GONE);
                    }
                    showToastMsg("Sorry, you can't take this picture at the moment");
                }
            });

            postReq.fire();
        } else {
            showToastMsg(activity.getResources().getString(R.string.pushnotif_nonetwork));
        }
    }

    /**
     * The button state is reset only when the property is a different object, so binding the same
     * one again keeps an unavailable button disabled. The reset must come before
     * displayButtonView, which picks the label from the enabled state.
     */
    public void bind(Activity activity, final OOHProperty property, final int position, final int clicPosition, int visiblePosition) {
        if (this.property != property) {
            takeButtonView.setEnabled(true);
            takeButtonView.setBackground(takeButtonBackground);
            takeButtonView.setTextColor(takeButtonTextColors);
        }
        this.property = property;
        TypefaceUtils.setFontRegular(takeButtonView, activity);
        displayHeaderView(property);
        displayTitleView(property);
        displayDescriptionView(property);

        displayDirections(property);
        setImageView(property, position);
        displayButtonView(property);
        setOnClickListeners(position, clicPosition);
    }

    /**
     * Hides the label and cancels any earlier task, so a late result for another property cannot
     * reach this reused view; after cancel(false), AsyncTask skips onPostExecute. A property
     * coordinate of 0.0 counts as absent, as does an empty device location.
     */
    public void displayDirections(OOHProperty property) {
        String latitude, longitude;
        if (distanceTask != null)
            distanceTask.cancel(false);
        if (textDistance != null)
            textDistance.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(property.getLatitude()) && !TextUtils.isEmpty(property.getLongitude())) {
            latitude = LocationResults.getInstance().getLatitude();
            longitude = LocationResults.getInstance().getLongitude();
            double postLat = Double.parseDouble(property.getLatitude());
            double postLong = Double.parseDouble(property.getLongitude());
            if (postLat != 0.0 && postLong != 0.0 && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                Params distanceParams = new Params(Double.parseDouble(latitude),
                        Double.parseDouble(longitude),
                        postLat, postLong);

                distanceTask = new DistanceTask();
                distanceTask.execute(distanceParams);
            }
        }
    }

    public List<String> getContentParams() {
        return contentParams;
    }

    public void onViewDetachedFromWindow() {
        if (Utils.isValidContextForGlide(activity)) {
            // Glide's clearMemory empties its in-memory cache for the whole app, not only this
            // card's images.
            Glide.get(activity).clearMemory();
        }
    }

    public void setContentParams(List<String> contentParams) {
        this.contentParams = contentParams;
    }

    /**
     * Replaces the button's listener on each bind. The position is captured now, but the property
     * is read from the field at tap time. Without permission, it asks for it with code 12345 and
     * takes no photo on this tap.
     */
    public void setOnClickListeners(final int position, int clicPosition) {
        final Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);

        takeButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null)
                    newsItemClickListener.onItemClicked(position, null, null);

                if (Utils.checkPermission(activity))
                    takePhoto(property, position);
                else {
                    Utils.reqPermission(activity, 12345);
                }
            }
        });

    }

    public void showToastMsg(String msg) {
        ToastMaster.showToast(activity, msg, Toast.LENGTH_LONG);
    }

    /**
     * Carries the coordinates into DistanceTask and the computed distance back out, with one
     * object per run.
     */
    class Params {
        double currentLat = 0,
                currentLong = 0,
                postLat = 0,
                postLong = 0,
                distance = 0;

        public Params(double currentLat, double currentLong, double postLat, double postLong) {
            this.currentLat = currentLat;
            this.currentLong = currentLong;
            this.postLat = postLat;
            this.postLong = postLong;
        }

        public double getDistance() {
            return distance;
        }

        public double getPostLat() {
            return postLat;
        }

        public double getPostLong() {
            return postLong;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setPostLat(double postLat) {
            this.postLat = postLat;
        }

        public void setPostLong(double postLong) {
            this.postLong = postLong;
        }
    }

    /**
     * Computes the distance off the main thread and fills the label in onPostExecute on the main
     * thread.
     */
    private class DistanceTask extends AsyncTask<Params, Void, Params> {
        @Override
        protected Params doInBackground(Params... params) {
            Params param = params[0];
            double distance = Util.getDistance(param.currentLat,
                    param.currentLong,
                    param.postLat,
                    param.postLong);
            param.setDistance(distance);
            return param;
        }

        @Override
        protected void onPostExecute(final Params params) {
            try {
                Double distance = params.getDistance();

                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat decimalFormat = new DecimalFormat("####0.0", decimalFormatSymbols);
                // Rounded to one decimal as in takePhoto. A result that rounds to 0.0, such as
                // 0.04 km, hides the label.
                distance = Double.parseDouble(decimalFormat.format(distance));
                if (distance != 0.0 && distance != 0.0) {
                    if (textDistance != null) {
                        textDistance.setText(String.format(Locale.US, "%.1f", distance) + " km");
                        textDistance.setVisibility(View.VISIBLE);

                        // Tapping the label opens a maps directions URI to the property's
                        // coordinates, but only if some app can handle it.
                        textDistance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final PackageManager packageManager = activity.getPackageManager();
                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps" + "?daddr=" + params.getPostLat() + "," + params.getPostLong()));

                                if (intent.resolveActivity(packageManager) != null) {
                                    activity.startActivity(intent);
                                }
                            }
                        });
                    }
                } else {
                    if (textDistance != null)
                        textDistance.setVisibility(View.GONE);
                }
            } catch (Exception ex) {

            }
        }
    }

}
