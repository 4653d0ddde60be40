/*
 * Writes posts of each kind through the composer, opened the way each caller opens it: from the
 * type picker, from another app's share, from the news map, from the video trimmer, or by post
 * type. It then checks what reaches BackendServer. publish taps Publish, follows to
 * QuestionPublishedActivity, and returns the post that activity carries. The EnqueuedWork shadow
 * captures the upload jobs, which runUploadJobs runs. kept reads the stored post back over HTTP.
 * Further tests cover the genre picker filtered by remote config and a post saved to drafts while
 * offline.
 */
package com.sylalix.mobile.community.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.map.NewsMapActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.offline.DraftsActivity;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.videotrimmer.VideoTrimmerActivity;
import com.sylalix.mobile.videoupload.EnqueuedWork;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

/** Posts of each kind, written in the composer as its callers open it, reach the backend stand-in; drafts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EnqueuedWork.class)
public class PostComposingActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // Done before each composer opens, so every test starts with this count raised once.
        AppMetrics.getInstance().incrementTermsConditionsCount();
    }

    /**
     * Opens the composer directly, with only the post type as an extra.
     */
    private static Activity composer(String postType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostComposingActivity.class);
        intent.putExtra("post.type", postType);
        return Robolectric.buildActivity(PostComposingActivity.class, intent).setup().get();
    }

    /** Publishes and follows the composer to QuestionPublishedActivity, which queues the upload; answers the created post. */
    private static CommunityPost publish(Activity composer) {
        // a finger on the word: it lands on the button the composer listens on
        AppProcess.tap(composer.getWindow().getDecorView(), "Publish");
        // The next activity may start after the tap's click is handled, so the test waits for it.
        assertTrue(UiWait.waitUntil(() -> shadowOf(composer).peekNextStartedActivity() != null));
        Intent published = shadowOf(composer).getNextStartedActivity();
        assertEquals(QuestionPublishedActivity.class.getName(), published.getComponent().getClassName());
        Robolectric.buildActivity(QuestionPublishedActivity.class, published).setup();
        // The post returned is the one the composer passed on to the published screen.
        return published.getParcelableExtra("post.object");
    }

    /**
     * Fetches the stored post by id. The "\\A" delimiter makes the Scanner return the whole body
     * as a single token. The call throws if the post cannot be read, which is why polling callers
     * catch.
     */
    private static String kept(CommunityPost post) throws Exception {
        try (Scanner in = new Scanner(new URL("https://api.vocalpost.example/pvrest-2/restapi/v3/vposts/" + post.getPostId()).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** A file in shared storage, as the gallery holds it (outside the app's own folders). */
    private static File file(String name, int size) throws Exception {
        // A new temporary directory keeps the file outside the app's own folders.
        File file = new File(java.nio.file.Files.createTempDirectory("gallery").toFile(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file is zero-filled; only its size and name matter to the upload path.
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void aPhotoPostIsUploadedThenUpsertedWithItsPicture() throws Exception {
        Uri photo = Uri.fromFile(file("pothole.jpg", 2048));
        // the host's content resolver reads a file only once it is told the file's stream
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new FileInputStream(photo.getPath()));
        PostTypeSelectionActivity types = Robolectric.buildActivity(PostTypeSelectionActivity.class).setup().get();
        // The picker's result is delivered by hand with the photo's uri, and the type screen then
        // starts the composer.
        types.onActivityResult(PostTypeSelectionActivity.REQUEST_CODE_CHOOSE, Activity.RESULT_OK, new Intent().setData(photo));
        Intent compose = shadowOf(types).getNextStartedActivity();
        Activity composer = Robolectric.buildActivity(PostComposingActivity.class, compose).setup().get();
        ((EditText) composer.findViewById(R.id.title)).setText("Potholes on the ring road");

        CommunityPost post = publish(composer);
        // Exactly one upload job is queued for the single photo.
        assertEquals(1, EnqueuedWork.runUploadJobs().size());

        // The picture's address reaches the stored post only after the upload, so the check is
        // polled.
        assertTrue(UiWait.waitUntil(() -> {
            try {
                return kept(post).contains("https://media.example/uploads/");
            } catch (Exception e) {
                return false;
            }
        }));
        // The stored post also carries a "who" field.
        assertTrue(kept(post).contains("\"who\""));
    }

    /** Another app's photos, each named with the folder it is kept in. */
    public static class SharedPhotos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A one-column cursor whose display name includes a folder; the test below expects the
            // cache copy to be named by the last path segment only.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"DCIM/pothole.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPhotoSharedByAnotherAppIsCopiedIntoTheCacheAndUploaded() throws Exception {
        // Registers the provider under the authority used by the uri below.
        Robolectric.buildContentProvider(SharedPhotos.class).create("photos.example");
        Uri photo = Uri.parse("content://photos.example/7");
        // The provider's stream is 2048 zero bytes, served through the shadow resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[2048]));
        Intent compose = new Intent(RuntimeEnvironment.getApplication(), PostComposingActivity.class)
                .putParcelableArrayListExtra("photo.post.object", new ArrayList<>(Collections.singletonList(photo)));
        Activity composer = Robolectric.buildActivity(PostComposingActivity.class, compose).setup().get();
        ((EditText) composer.findViewById(R.id.title)).setText("Flooded underpass");
        publish(composer);

        List<Intent> jobs = EnqueuedWork.runUploadJobs();
        assertEquals(1, jobs.size());
        // The expected copy drops the "DCIM/" folder part of the display name and lands in the
        // app's cache directory.
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pothole.jpg");
        // The upload job lists that single local path, not the content uri.
        assertEquals(Collections.singletonList(copy.getAbsolutePath()), jobs.get(0).getStringArrayListExtra("local.images"));
    }

    @Test
    public void anIssueFromTheNewsMapKeepsItsPhotoAndPlace() throws Exception {
        CommunityIssuesLabelInfo drainage = new CommunityIssuesLabelInfo();
        drainage.setId("301");
        drainage.setLabel("Drainage");
        // The label is saved locally under id 301; the stored post is checked for its name below.
        LabelsDatabase.getInstance().saveIssuesLabels2(Collections.singletonList(drainage));
        CommunityLocation place = new CommunityLocation();
        place.setId("4012");
        place.setName("Secunderabad");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsMapActivity.class).putExtra("community.location.object", place);
        NewsMapActivity map = Robolectric.buildActivity(NewsMapActivity.class, open).setup().get();
        map.callBack(0);
        // The issue text is entered in another screen, whose result is delivered by hand.
        map.invokeEditText();
        shadowOf(map).receiveResult(shadowOf(map).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("issue.text", "Open drain by the school"));
        map.photoAlertDialog();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // the camera, which answers a small bitmap
        Bitmap shot = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // The camera's answer is a 16 by 16 bitmap under the "data" extra.
        shadowOf(map).receiveResult(shadowOf(map).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", shot));
        // The post button starts the composer, built below from that intent.
        map.findViewById(R.id.post_btn).performClick();
        Activity composer = Robolectric.buildActivity(PostComposingActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();

        CommunityPost post = publish(composer);
        assertEquals(1, EnqueuedWork.runUploadJobs().size());
        List<JsonObject> sent = BackendServer.shared().events("vposts/upsert");
        // The last upsert sent carries the place's id from the map's intent, 4012.
        assertTrue(sent.get(sent.size() - 1).toString(), sent.get(sent.size() - 1).toString().contains("\"locations\":[\"4012\"]"));
        assertTrue(kept(post).contains("Drainage"));
    }

    @Test
    public void aTrimmedVideoGoesFromTheTrimmerThroughTheComposerToTheUploadJob() throws Exception {
        File video = file("ride.mp4", 4096);
        Intent trim = new Intent(RuntimeEnvironment.getApplication(), VideoTrimmerActivity.class).putExtra("video.file", video.getPath());
        Activity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, trim).setup().get();
        // Saving in the trimmer starts the composer with the video.
        trimmer.findViewById(R.id.btSave).performClick();
        Intent compose = shadowOf(trimmer).getNextStartedActivity();

        Activity composer = Robolectric.buildActivity(PostComposingActivity.class, compose).setup().get();
        ((EditText) composer.findViewById(R.id.title)).setText("Morning ride by the lake");
        CommunityPost post = publish(composer);

        List<Intent> jobs = EnqueuedWork.runUploadJobs();
        assertEquals(1, jobs.size());
        // The upload job and the local video-upload row both keep the original file path.
        assertEquals(video.getPath(), jobs.get(0).getStringExtra("file.path"));
        assertEquals(video.getPath(), new NavDBProvider().videoUploadData(post.getPostId()).get(NavDBProvider.RAW_VIDEO_FILE_PATH));
        assertTrue(kept(post).contains("Morning ride by the lake"));
    }

    @Test
    public void aPollGoesOutWithTheOptionsTyped() throws Exception {
        Activity composer = composer("poll");
        ((EditText) composer.findViewById(R.id.title)).setText("Should the market open on Sundays?");
        RecyclerView options = composer.findViewById(R.id.poll_recycler_view);
        assertEquals(3, options.getAdapter().getItemCount()); // two options and the add row
        // Holders exist only once bound, so the test waits for position 2, the add row, before
        // typing.
        assertTrue(UiWait.waitUntil(() -> options.findViewHolderForAdapterPosition(2) != null));
        ((EditText) options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.option_one)).setText("Yes");
        ((EditText) options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.option_one)).setText("No");
        // Clicking the add row adds a third option: four items, three options and the add row.
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        UiWait.waitUntil(() -> options.findViewHolderForAdapterPosition(3) != null);
        assertEquals(4, options.getAdapter().getItemCount());
        // The text typed earlier survives the rebinding caused by the insert.
        assertEquals("No", ((EditText) options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.option_one)).getText().toString());

        String kept = kept(publish(composer));
        assertTrue(kept, kept.contains("\"name\":\"Yes\"") && kept.contains("\"name\":\"No\""));
        // The third option, left blank, is not sent as an empty name.
        assertFalse(kept, kept.contains("\"name\":\"\""));
    }

    @Test
    public void aLinkTypedInTheDescriptionBecomesThePostsLink() throws Exception {
        Activity composer = composer("news");
        ((EditText) composer.findViewById(R.id.title)).setText("Metro line opens next week");
        // a news post has no price: the classifieds' fields stand inside their hidden section
        assertFalse(composer.findViewById(R.id.price).isShown());
        EditText description = composer.findViewById(R.id.description);
        // The link is typed in the description, followed by a trailing space.
        description.setText("Details at https://news.example/metro-line ");
        // The cursor is moved to the end, so the appended space follows the link.
        description.setSelection(description.length());
        description.append(" ");
        EditText link = composer.findViewById(R.id.link_extract_et);
        // the word is parsed once the start has ended, whose last step waits for the app's clock
        assertTrue(AppProcess.await(() -> "https://news.example/metro-line".equals(link.getText().toString())));

        // The link parsed from the description is stored as the post's link.
        assertTrue(kept(publish(composer)).contains("\"link\":\"https://news.example/metro-line\""));
    }

    @Test
    public void theGenrePickerListsTheCommunityGenres() {
        // Stored configs are awaited before the map is replaced, so the test's map is set last.
        AppProcess.awaitStoredConfigs();
        HashMap<String, String> configs = new HashMap<>();
        // The key is the current language id joined to the genres key, and the value is a comma
        // list of genre ids with spaces. The picker should show Sports and Politics but not Jobs.
        configs.put(CountrySharedPreference.getInstance().getLanguageId() + "~~hyperlocal.community.genres", "2, 3");
        RemoteConfigHelper.getInstance().setConfigMap(configs);
        Activity composer = composer("news");
        AppProcess.tap(composer.getWindow().getDecorView(), "Genre");
        // The composer starts the genre list for a result, and that intent builds the list screen.
        Intent pick = shadowOf(composer).getNextStartedActivityForResult().intent;

        Activity genres = Robolectric.buildActivity(GenresListActivity.class, pick).setup().get();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(genres.findViewById(R.id.recycler_view), "Sports")));
        assertTrue(UiWait.listShows(genres.findViewById(R.id.recycler_view), "Politics"));
        assertFalse(UiWait.listShows(genres.findViewById(R.id.recycler_view), "Jobs"));
    }

    @Test
    public void withoutCommunityGenresThePickerListsEveryGenre() {
        AppProcess.awaitStoredConfigs();
        // An empty map has no genres key, so the picker falls back to every genre.
        RemoteConfigHelper.getInstance().setConfigMap(new HashMap<>());
        Activity composer = composer("news");
        AppProcess.tap(composer.getWindow().getDecorView(), "Genre");
        Intent pick = shadowOf(composer).getNextStartedActivityForResult().intent;

        Activity genres = Robolectric.buildActivity(GenresListActivity.class, pick).setup().get();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(genres.findViewById(R.id.recycler_view), "Jobs")));
    }

    @Test
    public void aPostWrittenOfflineIsListedInTheDrafts() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity composer = composer("question");
        ((EditText) composer.findViewById(R.id.title)).setText("Water supply timings?");
        ((EditText) composer.findViewById(R.id.description)).setText("When does the tanker come to ward 12?");
        AppProcess.tap(composer.getWindow().getDecorView(), "Publish");
        // The composer finishes at once without publishing, because it has saved the post as a
        // draft.
        assertTrue(composer.isFinishing());

        Activity drafts = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        // The draft is listed by its description text.
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(drafts.findViewById(R.id.recyclerView), "When does the tanker come to ward 12?")));
    }
}
