/*
 * Declares reading posts and trending bucket lists by offset, plus storing trending buckets for a
 * given offset.
 */
package com.sylalix.mobile.appdb;

import com.sylalix.mobile.core.Post;
import com.sylalix.mobile.detailed.BucketModel;

import java.util.List;

public interface DetailData {

    public List<Post> getNewslistitems(long offset);

    public void storeTrendingNewstoDB(List<BucketModel> Bucketlist,long offset);

    public List<BucketModel> getNewsTrendingSlider(long offset);
}
