/*
 * Room data access for offline_post_table: it reads every stored post, inserts one post or a list
 * of them, and deletes a single post.
 */
package com.sylalix.mobile.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sylalix.mobile.community.model.OfflinePost;

import java.util.List;

@Dao
public interface OfflinePostDao {

    @Query("SELECT * FROM offline_post_table")
    List<OfflinePost> getCommunityPostList();

    /**
     * REPLACE means a row whose primary key is already present is overwritten, so saving the same
     * post twice updates it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveCommunityPostList(List<OfflinePost> offlinePostList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveCommunityPost(OfflinePost offlinePost);

    @Delete
    void removeCommunityPost(OfflinePost offlinePost);
}
