/*
 * Holds one video prefetch entry: post id, chosen config, URL, cache type and status, size and
 * progress, lifetime and network type. It also builds a batch of such entries from a prefetch
 * config and a list of community posts. preparedMediaList walks the download configs in order and
 * pairs each one with the first post it can use. It removes that post from the caller's list, so
 * later calls on the same list get different posts. isConfigDownloaded helps by checking whether a
 * config already appears among the items in a map keyed by post id.
 */
package com.sylalix.mobile.offline.model;

import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.offline.VideoCacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MediaItem {

    private String contentId;

    private String url;
    /**
     * A value of -1 means no size has been set, which keeps an unset size apart from a real size
     * of 0.
     */
    private long prefetchSizeInBytes = -1;

    /**
     * Boxed, so it is null until setBytesDownloaded is called; unboxing it before then throws
     * NullPointerException.
     */
    private Long bytesDownloaded; // Track how many bytes have been downloaded

    private VideoCacheManager.CacheType cacheType;

    private VideoCacheManager.CacheStatus cacheStatus;

    /**
     * Stays 0 until setCreatedTimestamp is called.
     */
    private long createdTimestamp = 0;

    private String configId;


    private int ttlMinutes;


    public String networkType;

    private boolean isAdItem = false;



    /**
     * Scans the map's values one by one and returns true at the first item whose config id equals
     * the given one. Every stored item needs a non-null config id, because equals is called on it.
     * A null argument just gives false.
     */
    private boolean isConfigDownloaded(String configId, HashMap<String, MediaItem> postMediaItemHashMap){
        for (MediaItem mediaItem : postMediaItemHashMap.values()){
            if (mediaItem.getConfigId().equals(configId)){
                return true;
            }
        }
        return false;

    }



    /**
     * Each config adds at most one item, and the batch stops once it holds
     * getMaxDownloadsPerWakeup items. Example with a limit of 2, configs c1, c2, c3 and posts A,
     * B, C: c1 takes A, c2 takes B, and c3 is cut off by the limit. The result is (A, c1) and (B,
     * c2), and postCardList is left holding only C. A limit of 0 returns an empty list. The
     * caller's postCardList must be modifiable, because used posts are removed from it.
     */
    public List<MediaItem> preparedMediaList(OfflineVideosPrefetchConfig currentVposConfig, List<CommunityPost> postCardList){
        HashMap<String, MediaItem> postMediaItemHashMap = new HashMap<>();

        List<MediaItem> mediaDownloadList = new ArrayList<>();
        for(VideoDownloadConfig config: currentVposConfig.getVideoDownloadConfig()){
            // Stops taking configs once the list size reaches getMaxDownloadsPerWakeup.
            if (mediaDownloadList.size() >= currentVposConfig.getMaxDownloadsPerWakeup()){
                break;
            }

            // A config that already has an item in postMediaItemHashMap is skipped.
            if(isConfigDownloaded(config.getConfigId(),postMediaItemHashMap)){
                continue;
            } else {
                for (CommunityPost post : postCardList){
                    // Posts already keyed in the map are passed over, so the next unkeyed post is
                    // used.
                    if(postMediaItemHashMap.containsKey(post.getPostId())){
                        continue;
                    } else {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setContentId(post.getPostId());
                        mediaItem.setConfigId(config.getConfigId());
                        // The URL is the post's prefetch URL for the video quality that this
                        // config recommends.
                        mediaItem.setUrl(post.getRecommendedPrefetchVideoUrl(config.getRecommendedVideoQuality()));
                        mediaDownloadList.add(mediaItem);
                        // Removing from the list inside the for-each works only because the loop
                        // breaks right after. Going on with the iteration would throw
                        // ConcurrentModificationException.
                        postCardList.remove(post);
                        break;
                    }
                }

            }
        }


// Given the two lists
        String[] samAndRio = {"sam", "downloaded", "jio", "downloaded", "rio"};
        String[] jpnEcziList =  {"tokyo", "oslo", "downloaded", "moscow", "rado", "anco"};


// Convert the arrays to lists for easier manipulation
        List<String> jpnEuropList = new ArrayList<>();
        Collections.addAll(jpnEuropList, jpnEcziList);

// Combine the elements of the lists
        List<String> ans = new ArrayList<>();

        for (String item1 : samAndRio) {
            if (item1.equals("downloaded"))
                continue;
            for (String item2 : jpnEuropList) {
                if (item2.equals("downloaded"))
                    continue;
                System.out.println(item1 + " - " + item2);
                ans.add(item1 + " - " + item2);
                jpnEuropList.remove(item2);
                break;

            }
        }

        System.out.println(ans);



        return mediaDownloadList;

    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }



    public String getContentId() {
        return contentId;
    }

    public long getPrefetchSizeInBytes() {
        return prefetchSizeInBytes;
    }

    public void setPrefetchSizeInBytes(long prefetchSizeInBytes) {
        this.prefetchSizeInBytes = prefetchSizeInBytes;
    }

    public VideoCacheManager.CacheType getCacheType() {
        return cacheType;
    }

    public void setCacheType(VideoCacheManager.CacheType cacheType) {
        this.cacheType = cacheType;
    }

    public VideoCacheManager.CacheStatus getCacheStatus() {
        return cacheStatus;
    }

    public void setCacheStatus(VideoCacheManager.CacheStatus cacheStatus) {
        this.cacheStatus = cacheStatus;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getTtlMinutes() {
        return ttlMinutes;
    }

    public void setTtlMinutes(int ttlMinutes) {
        this.ttlMinutes = ttlMinutes;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public boolean isAdItem() {
        return isAdItem;
    }

    public void setAdItem(boolean adItem) {
        isAdItem = adItem;
    }

    public Long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public void setBytesDownloaded(Long bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
    }
}
