/*
 * Plain data for one feed post: mostly strings, a few boolean flags, image and thumbnail arrays,
 * and description elements. compareTo orders posts newest first by publishedDate, so sorting a
 * list of them puts the latest post at the front. The copy methods turn one post, or a list of
 * posts, into PostBucketMode objects under a genre id the caller passes in, mapping most fields
 * across one by one.
 */
package com.sylalix.mobile.core;

import com.sylalix.mobile.appdb.SylaLixNewsEvent;
import com.sylalix.mobile.detailed.DescriptionElements;
import com.sylalix.mobile.detailed.PostBucketMode;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Comparable is used raw, so compareTo accepts any Object and casts it to Post. Comparing with any
 * other type throws ClassCastException.
 */
public class Post implements SylaLixNewsEvent,Comparable {

    /**
     * Kept as text, but copy parses it with Long.valueOf, so any post that gets copied needs a
     * plain decimal id.
     */
    private String postId;
    private String title;
    private String description;
    private String source;
    private String publishedDate;
    /**
     * Has a setter but no getter; the only reader is copy, which passes it to
     * PostBucketMode.setTime.
     */
    private String insertedDate;
    private String imageUrl;
    private String imageUrlSmall;
    private String link;
    private String channelId;
    private String author;
    private String genreId;
    private String logo;
    private String[] thumbnails;
    private boolean isNews;
    private boolean play;
    private boolean save;
    private String languageId;
    private String keywords;
    private boolean hideTime;
    private boolean directLink;
    private String[] images;
    private boolean channelFollowed;
    private boolean articleFollowed;
    private String videoCode;
    private String bucketNum;
    private String genreName;

    private String location;

    private String newsTypeId;
    private String postTypeId;
    private String videoTypeId;
    private boolean hot;

    public DescriptionElements getDescriptionElements() {
        return descriptionElements;
    }

    public void setDescriptionElements(DescriptionElements descriptionElements) {
        this.descriptionElements = descriptionElements;
    }

    private DescriptionElements descriptionElements;


    private String simpleDescription;


    private long projectionId;
    private String actualLanguageId;

    public String getActualLanguageId() {
        return actualLanguageId;
    }

    public void setActualLanguageId(String actualLanguageId) {
        this.actualLanguageId = actualLanguageId;
    }



    public String getSimpleDescription() {
        return simpleDescription;
    }

    public void setSimpleDescription(String simpleDescription) {
        this.simpleDescription = simpleDescription;
    }



    public String getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(String newsTypeId) {
        this.newsTypeId = newsTypeId;
    }

    public String getPostTypeId() {
        return postTypeId;
    }

    public void setPostTypeId(String postTypeId) {
        this.postTypeId = postTypeId;
    }

    public String getVideoTypeId() {
        return videoTypeId;
    }

    public void setVideoTypeId(String videoTypeId) {
        this.videoTypeId = videoTypeId;
    }



    public long getProjectionId() {
        return projectionId;
    }

    public void setProjectionId(long projectionId) {
        this.projectionId = projectionId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }



    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public String getBucketNum() {
        return bucketNum;
    }

    public void setBucketNum(String bucketNum) {
        this.bucketNum = bucketNum;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public boolean isChannelFollowed() {
        return channelFollowed;
    }

    public void setChannelFollowed(boolean channelFollowed) {
        this.channelFollowed = channelFollowed;
    }

    public boolean isArticleFollowed() {
        return articleFollowed;
    }

    public void setArticleFollowed(boolean articleFollowed) {
        this.articleFollowed = articleFollowed;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isHideTime() {
        return hideTime;
    }

    public void setHideTime(boolean hideTime) {
        this.hideTime = hideTime;
    }

    public boolean isDirectLink() {
        return directLink;
    }

    public void setDirectLink(boolean directLink) {
        this.directLink = directLink;
    }

    static final long serialVersionUID = 9223372036854775802L;

    public boolean isNews() {
        return isNews;
    }

    public void setNews(boolean isNews) {
        this.isNews = isNews;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    /**
     * Returns -1 when this post is later, 1 when earlier and 0 when the times are equal. It
     * returns 0 straight away when this post's publishedDate is null or the argument is null, so
     * such a post compares equal to every other post.
     */
    @Override
    public int compareTo(Object another) {

        int i = 0;
        // Only this post's date and the argument are null-checked. The other post's publishedDate
        // goes to Util.getLong as it is.
        if (publishedDate != null && another != null) {
            Post doThis = (Post) another;
            // Both dates go through Util.getLong and are compared as numbers, not as text, so
            // publishedDate must be in a form that helper reads.
            long time1 = Util.getLong(publishedDate);
            long time2 = Util.getLong(doThis.publishedDate);
            if (time1 == time2)
                i = 0;
            else if (time1 > time2)
                i = -1;
            else
                i = 1;
        }
        return i;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlSmall() {
        return imageUrlSmall;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setInsertedDate(String insertedDate) {
        this.insertedDate = insertedDate;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public String[] getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String[] thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }



    @Override
    public String toString() {
        // Output is labelled HeadlineItem and puts the title and the hot flag under a postId
        // label, e.g. HeadlineItem{postId='Rain expected true'}.
        return "HeadlineItem{" +
                "postId='" + title +" "+isHot()+
                "'}";
    }

    /**
     * Copies this post under the given genre id by delegating to copy(Post, String).
     */
    public PostBucketMode copy(String genreId){
        return copy(this,genreId);
    }

    /**
     * Does not read this object's own fields. It maps each post of the given list, in order,
     * through copy(Post, String), so an empty list gives an empty result and a null list throws
     * NullPointerException.
     */
    public List<PostBucketMode> copy(List<Post> posts,String genreId){
        List<PostBucketMode> postBucketModeList= new ArrayList<>();
        for(int i=0;i<posts.size();i++){
            postBucketModeList.add(copy(posts.get(i),genreId));
        }
        return postBucketModeList;
    }

    /**
     * Maps fields one by one onto a new PostBucketMode. The genreId argument replaces the post's
     * own genreId and is set twice. logo feeds both channelLogo and logo, and the two followed
     * flags become 1 for true and 0 for false. directLink, hot and projectionId are not carried
     * over, so a field added to Post reaches PostBucketMode only if it is also mapped here.
     */
    public PostBucketMode copy(Post post,String genreId){
        PostBucketMode postBucketMode= new PostBucketMode();
        postBucketMode.setChannelLogo(post.logo);
        postBucketMode.setGenreId(genreId);
        postBucketMode.setTime(post.insertedDate);
        postBucketMode.setPublishedDate(post.publishedDate);
        postBucketMode.setSource(post.source);
        postBucketMode.setVideoCode(post.videoCode);
        postBucketMode.setArticleFollowed(post.articleFollowed?1:0);
        postBucketMode.setAuthor(post.author);
        postBucketMode.setBucketNum(post.bucketNum);
        postBucketMode.setChannelFollowed(post.channelFollowed?1:0);
        postBucketMode.setLogo(post.logo);
        postBucketMode.setChannelId(post.channelId);
        postBucketMode.setGenreName(post.genreName);
        postBucketMode.setDescription(post.description);
        postBucketMode.setImages(post.images);
        postBucketMode.setHideTime(post.hideTime);
        postBucketMode.setPlay(post.play);
        postBucketMode.setSave(post.save);
        postBucketMode.setNews(post.isNews);
        postBucketMode.setThumbnails(post.thumbnails);
        postBucketMode.setImageUrl(post.imageUrl);
        postBucketMode.setImageUrlSmall(post.imageUrlSmall);
        postBucketMode.setKeywords(post.keywords);
        postBucketMode.setLanguageId(post.languageId);
        postBucketMode.setGenreId(genreId);
        postBucketMode.setLink(post.link);
        // Long.valueOf throws NumberFormatException for a null, empty or non-numeric postId. For
        // example, "12345" becomes 12345L, but "abc" aborts this copy and with it the whole list
        // version.
        postBucketMode.setPostid(Long.valueOf(post.postId));
        postBucketMode.setPostTypeId(post.postTypeId);
        postBucketMode.setTitle(post.title);
        postBucketMode.setLocation(post.location);
        postBucketMode.setSimpleDescription(post.simpleDescription);
        postBucketMode.setNewsTypeId(post.newsTypeId);
        postBucketMode.setVideoTypeId(post.videoTypeId);
        // descriptionElements is passed through Util.convertSplitsToSplitsP rather than handed
        // over directly, unlike the other fields.
        postBucketMode.setDescriptionElements(Util.convertSplitsToSplitsP(post.descriptionElements));
        postBucketMode.setActualLanguageId(post.actualLanguageId);

        return postBucketMode;


    }

}
