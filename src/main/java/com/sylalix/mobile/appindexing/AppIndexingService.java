/*
 * Background job that submits up to 100 recently viewed community posts to Firebase App Indexing.
 * enqueueWork schedules it. onHandleWork loads the posts through DetailedDBProvider and builds a
 * note document for each CommunityPost, using its title as name and text and a URL formed from its
 * post id. It sends them all in one update call, and only failures are logged.
 */
package com.sylalix.mobile.appindexing;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.community.model.CommunityPost;

import java.util.ArrayList;
import java.util.List;

public class AppIndexingService extends JobIntentService {

    /**
     * JobIntentService expects the same job id on every enqueue for this class.
     */
    private static final int UNIQUE_JOB_ID = 425;
    private String TAG = "App Indexing ";

    public static void enqueueWork(Context context, Intent workIntent){
        // onHandleWork reads nothing from its intent, so an empty one is enough.
        Intent intent = new Intent();
        enqueueWork(context, AppIndexingService.class, UNIQUE_JOB_ID, intent);
    }

    public List<Object> getAllPosts() {
        DetailedDBProvider menuDBProvider = new DetailedDBProvider();
        List<Object> postList = menuDBProvider.getRecentViewArticleData();
        // A list of 150 posts is cut to its first 100; subList gives a view backed by the
        // provider's list.
        if (!CollectionUtils.isEmpty(postList) && postList.size() > 100) {
            postList = postList.subList(0, 100);
        }
        return postList;
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        List<Indexable> indexableArrayList = new ArrayList<>();
        List<Object> postList = getAllPosts();
        if (CollectionUtils.isEmpty(postList)) {
            return;
        }
        for (Object object : postList) {
            // Entries of any other type are skipped without error.
            if (object instanceof CommunityPost) {
                CommunityPost communityPost = (CommunityPost) object;
                String postId = "https://app.dailypulse.example/n/index.php?id=" + communityPost.getPostId();
                Indexable indexable = Indexables.noteDigitalDocumentBuilder()
                        .setName(communityPost.getTitle()).setText(communityPost.getTitle())
                        .setUrl(postId).build();
                indexableArrayList.add(indexable);
            }
        }
        // update is asynchronous, so the listeners run after this method returns; nothing is sent
        // when no CommunityPost was found.
        if (indexableArrayList.size() > 0) {
            Task<Void> task = FirebaseAppIndex.getInstance().update(indexableArrayList.toArray(new Indexable[indexableArrayList.size()]));
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    // Indexing succeeded.
                    String ad =TAG;
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Indexing failed.
                    Log.e(TAG,"App Indexing API: Failed to add Daily Pulse testing app index " + e.getMessage());

                }
            });
        }
    }
}
