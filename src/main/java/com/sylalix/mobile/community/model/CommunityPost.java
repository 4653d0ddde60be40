/*
 * Models one feed post that Gson fills from JSON and Android passes between components as a
 * Parcelable. The ad layer and media code also ask it for content URLs and ad slots. Annotated
 * fields map to JSON keys, while the transient fields hold runtime state kept outside both the
 * JSON and the parcel. The Parcel constructor and writeToParcel must keep the same field order and
 * matching read/write methods. getAdaptiveUrl and getRecommendedPrefetchVideoUrl look only at the
 * first video, or the first URL of each image size list. Storing a sponsorable ad blocks both
 * embedded and Aston band ads.
 */
package com.sylalix.mobile.community.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.Sponsorable;
import com.sylalix.mobile.ads.view.AstonBandAdContainerEntity;
import com.sylalix.mobile.ads.view.EmbeddedAdContainerEntity;
import com.sylalix.mobile.community.util.FetchAdaptiveImage;
import com.sylalix.mobile.detailed.DescriptionElementsP;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being Parcelable, the class serves as an adaptive-content source, a Sponsorable ad
 * holder, and a container for embedded and Aston band ads. All of these roles read the same postId
 * and ad fields.
 */
public class CommunityPost implements AdaptiveContentTypeEntity, Sponsorable, EmbeddedAdContainerEntity, AstonBandAdContainerEntity, Parcelable {
    @Expose
    @SerializedName("postId")
    private String postId;
    @Expose
    @SerializedName("masterPostId")
    private String masterPostId;
    @Expose
    @SerializedName("answerId")
    private String answerId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("simpleDescription")
    private String simpleDescription;
    @Expose
    @SerializedName("newsTypeId")
    private String newsTypeId;
    @Expose
    @SerializedName("postTypeId")
    private String postTypeId;
    @Expose
    @SerializedName("videoTypeId")
    private String videoTypeId;
    /**
     * Numeric and boolean fields are primitives, so a key missing from the JSON leaves 0 or false,
     * never null.
     */
    @Expose
    @SerializedName("categoryId")
    private int categoryId;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("pvLink")
    private String pvLink;
    @Expose
    @SerializedName("deepLink")
    private String deepLink;
    /**
     * Location and the other app types declared below are parceled through writeValue, which
     * accepts only types Parcel knows how to write.
     */
    @Expose
    @SerializedName("location")
    private Location location;
    @Expose
    @SerializedName("languageId")
    private int languageId;
    @Expose
    @SerializedName("actualLanguageId")
    private int actualLanguageId;
    @Expose
    @SerializedName("genreId")
    private int genreId;
    @Expose
    @SerializedName("genreName")
    private String genreName;
    @Expose
    @SerializedName("bucketNum")
    private String bucketNum;
    @Expose
    @SerializedName("channelId")
    private String channelId;
    @Expose
    @SerializedName("author")
    private String author;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("videoCode")
    private String videoCode;
    @Expose
    @SerializedName("keywords")
    private String keywords;
    @Expose
    @SerializedName("publishedDate")
    private String publishedDate;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * Of each image size list, only the first entry is read in this class, by getAdaptiveUrl.
     */
    @Expose
    @SerializedName("imageUrlSmall")
    private List<String> imageUrlSmall;
    @Expose
    @SerializedName("imageUrlMedium")
    private List<String> imageUrlMedium;
    @Expose
    @SerializedName("imageUrlLarge")
    private List<String> imageUrlLarge;
    @Expose
    @SerializedName("thumbnails")
    private List<String> thumbnails;
    /**
     * Both URL helpers read only videos.get(0). They return null when this list is null, empty, or
     * starts with null.
     */
    @Expose
    @SerializedName("videos")
    private List<PostVideos> videos;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("label2")
    private String label2;
    @Expose
    @SerializedName("cardType")
    private String cardType;
    @Expose
    @SerializedName("cardSubType")
    private String cardSubType;
    @Expose
    @SerializedName("viewType")
    private String viewType;
    @Expose
    @SerializedName("feedSourceName")
    private String feedSourceName;
    @Expose
    @SerializedName("activityName")
    private String activityName;
    @Expose
    @SerializedName("activityTitle")
    private String activityTitle;
    @Expose
    @SerializedName("activityParams")
    private String activityParams;
    @Expose
    @SerializedName("activityAPIUrl")
    private String activityAPIUrl;
    @Expose
    @SerializedName("activityAPIParams")
    private String activityAPIParams;
    @Expose
    @SerializedName("views")
    private String views;
    @Expose
    @SerializedName("answers")
    private String answers;
    @Expose
    @SerializedName("shares")
    private String shares;
    @Expose
    @SerializedName("who")
    private Who who;
    @Expose
    @SerializedName("you")
    private You you;
    /**
     * Starts as an empty list for posts built with the no-arg constructor. A JSON null,
     * setReactions(null) or unparceling a null can still leave it null, which is why addReaction
     * checks.
     */
    @Expose
    @SerializedName("reactions")
    private List<Reaction> reactions = new ArrayList<>();
    @Expose
    @SerializedName("options")
    private List<Option> options;
    @Expose
    @SerializedName("tags")
    private List<TagModel> tags;
    /**
     * The JSON key is "rating", while the field and its accessors use overallRating.
     */
    @Expose
    @SerializedName("rating")
    private OverallRating overallRating;
    @Expose
    @SerializedName("stats")
    private PostStats stats;
    @Expose
    @SerializedName("descriptionElements")
    private DescriptionElementsP descriptionElements;
    /**
     * Holds nested posts of this same class. They are parsed and parceled recursively along with
     * this post.
     */
    @Expose
    @SerializedName("children")
    private List<CommunityPost> children;
    @Expose
    @SerializedName("duplicates")
    private List<DuplicatePost> duplicates;
    @Expose
    @SerializedName("analyticsIdList")
    private List<String> analyticsIdList;
    @Expose
    @SerializedName("endTs")
    private String endTs;
    @Expose
    @SerializedName("projectionId")
    private long projectionId;
    @Expose
    @SerializedName("directLink")
    private boolean directLink;
    @Expose
    @SerializedName("hideTime")
    private boolean hideTime;
    @Expose
    @SerializedName("live")
    private boolean live;
    @Expose
    @SerializedName("hot")
    private boolean hot;
    @Expose
    @SerializedName("save")
    private boolean save;
    @Expose
    @SerializedName("play")
    private boolean play;
    /**
     * The JSON key is "isNews" but the field is news, so the accessor pair is isNews and setNews.
     */
    @Expose
    @SerializedName("isNews")
    private boolean news;
    @Expose
    @SerializedName("magazine")
    private boolean magazine;
    @Expose
    @SerializedName("readnearn")
    private boolean readnearn;
    @Expose
    @SerializedName("commentsDisabled")
    private boolean commentsDisabled;
    @Expose
    @SerializedName("displayVotes")
    private boolean displayVotes;
    @Expose
    @SerializedName("showDirection")
    private boolean showDirection;
    @Expose
    @SerializedName("disabled")
    private boolean disabled;
    @Expose
    @SerializedName("resolved")
    private boolean resolved;
    @Expose
    @SerializedName("channelFollowed")
    private boolean channelFollowed;
    @Expose
    @SerializedName("articleFollowed")
    private boolean articleFollowed;
    @Expose
    @SerializedName("offlineFeed")
    private boolean offlineFeed;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("configId")
    private String configId;
    @Expose
    @SerializedName("ttlMinutes")
    private int ttlMinutes;
    @Expose
    @SerializedName("cacheCreatedTime")
    private long cacheCreatedTime;
    @Expose
    @SerializedName("recommendedQuality")
    private String recommendedQuality;
    @Expose
    @SerializedName("contentId")
    private String contentId;
    @Expose
    @SerializedName("bytesDownloaded")
    private long bytesDownloaded;
    @Expose
    @SerializedName("videoLengthMS")
    private long videoLengthMS;
    @Expose
    @SerializedName("quizState")
    private String quizState;
    @Expose
    @SerializedName("watchedDurationInSec")
    private long watchedDurationInSec;
    @Expose
    @SerializedName("algoScore")
    private double algoScore;
    /**
     * By default Gson skips transient fields, and writeToParcel never writes these. A post rebuilt
     * from JSON or from a parcel therefore starts with false, zero or null in each of them.
     */
    public transient boolean isFromPrefill;
    public transient boolean isViewedThroughAutoScroll;
    public transient long pausedCurrentPosition;
    public transient long resumedCurrentPosition;
    public transient int nbVisits;
    public transient String lastCachedImageUrl;
    public transient String lastCachedVideoUrl;
    /**
     * Any non-null value here makes both canShowEmbeddedAd and canShowAstonBandAd return false.
     */
    public transient AdEntity sponsorableAd;
    public transient AdEntity embeddedAd;
    public transient AdEntity astonBandAd;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getMasterPostId() {
        return masterPostId;
    }

    public void setMasterPostId(String masterPostId) {
        this.masterPostId = masterPostId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The accessors spell the name PVLink, while the field and JSON key are pvLink.
     */
    public String getPVLink() {
        return pvLink;
    }

    public void setPVLink(String pvLink) {
        this.pvLink = pvLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getActualLanguageId() {
        return actualLanguageId;
    }

    public void setActualLanguageId(int actualLanguageId) {
        this.actualLanguageId = actualLanguageId;
    }

    public int getGenreId() {
        return genreId;
    }

    public void setGenreId(int genreId) {
        this.genreId = genreId;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<String> getImageUrlSmall() {
        return imageUrlSmall;
    }

    public void setImageUrlSmall(List<String> imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }

    public List<String> getImageUrlMedium() {
        return imageUrlMedium;
    }

    public void setImageUrlMedium(List<String> imageUrlMedium) {
        this.imageUrlMedium = imageUrlMedium;
    }

    public List<String> getImageUrlLarge() {
        return imageUrlLarge;
    }

    public void setImageUrlLarge(List<String> imageUrlLarge) {
        this.imageUrlLarge = imageUrlLarge;
    }

    public List<String> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public List<PostVideos> getVideos() {
        return videos;
    }

    public void setVideos(List<PostVideos> videos) {
        this.videos = videos;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardSubType() {
        return cardSubType;
    }

    public void setCardSubType(String cardSubType) {
        this.cardSubType = cardSubType;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getFeedSourceName() {
        return feedSourceName;
    }

    public void setFeedSourceName(String feedSourceName) {
        this.feedSourceName = feedSourceName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
    }

    public String getActivityAPIUrl() {
        return activityAPIUrl;
    }

    public void setActivityAPIUrl(String activityAPIUrl) {
        this.activityAPIUrl = activityAPIUrl;
    }

    public String getActivityAPIParams() {
        return activityAPIParams;
    }

    public void setActivityAPIParams(String activityAPIParams) {
        this.activityAPIParams = activityAPIParams;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public Who getWho() {
        return who;
    }

    public void setWho(Who who) {
        this.who = who;
    }

    public You getYou() {
        return you;
    }

    public void setYou(You you) {
        this.you = you;
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    /**
     * Replaces the list reference, possibly with null. A later addReaction then starts a fresh
     * empty list.
     */
    public void setReactions(List<Reaction> reactions) {
        this.reactions = reactions;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public List<TagModel> getTags() {
        return tags;
    }

    public void setTags(List<TagModel> tags) {
        this.tags = tags;
    }

    public OverallRating getOverallRating() {
        return overallRating;
    }

    public void setOverallRating(OverallRating overallRating) {
        this.overallRating = overallRating;
    }

    public PostStats getStats() {
        return stats;
    }

    public void setStats(PostStats stats) {
        this.stats = stats;
    }

    public DescriptionElementsP getDescriptionElements() {
        return descriptionElements;
    }

    public void setDescriptionElements(DescriptionElementsP descriptionElements) {
        this.descriptionElements = descriptionElements;
    }

    public List<CommunityPost> getChildren() {
        return children;
    }

    public void setChildren(List<CommunityPost> children) {
        this.children = children;
    }

    public List<DuplicatePost> getDuplicates() {
        return duplicates;
    }

    public void setDuplicates(List<DuplicatePost> duplicates) {
        this.duplicates = duplicates;
    }

    public List<String> getAnalyticsIdList() {
        return analyticsIdList;
    }

    public void setAnalyticsIdList(List<String> analyticsIdList) {
        this.analyticsIdList = analyticsIdList;
    }

    public String getEndTs() {
        return endTs;
    }

    public void setEndTs(String endTs) {
        this.endTs = endTs;
    }

    public long getProjectionId() {
        return projectionId;
    }

    public void setProjectionId(long projectionId) {
        this.projectionId = projectionId;
    }

    /**
     * Boolean accessors use the is prefix and return false whenever the JSON key was absent.
     */
    public boolean isDirectLink() {
        return directLink;
    }

    public void setDirectLink(boolean directLink) {
        this.directLink = directLink;
    }

    public boolean isHideTime() {
        return hideTime;
    }

    public void setHideTime(boolean hideTime) {
        this.hideTime = hideTime;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public boolean isMagazine() {
        return magazine;
    }

    public void setMagazine(boolean magazine) {
        this.magazine = magazine;
    }

    public boolean isReadnearn() {
        return readnearn;
    }

    public void setReadnearn(boolean readnearn) {
        this.readnearn = readnearn;
    }

    public boolean isCommentsDisabled() {
        return commentsDisabled;
    }

    public void setCommentsDisabled(boolean commentsDisabled) {
        this.commentsDisabled = commentsDisabled;
    }

    public boolean isDisplayVotes() {
        return displayVotes;
    }

    public void setDisplayVotes(boolean displayVotes) {
        this.displayVotes = displayVotes;
    }

    public boolean isShowDirection() {
        return showDirection;
    }

    public void setShowDirection(boolean showDirection) {
        this.showDirection = showDirection;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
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

    public boolean isOfflineFeed() {
        return offlineFeed;
    }

    public void setOfflineFeed(boolean offlineFeed) {
        this.offlineFeed = offlineFeed;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public int getTtlMinutes() {
        return ttlMinutes;
    }

    public void setTtlMinutes(int ttlMinutes) {
        this.ttlMinutes = ttlMinutes;
    }

    /**
     * Stored exactly as given. No expiry arithmetic against ttlMinutes is done in this class.
     */
    public long getCacheCreatedTime() {
        return cacheCreatedTime;
    }

    public void setCacheCreatedTime(long cacheCreatedTime) {
        this.cacheCreatedTime = cacheCreatedTime;
    }

    public String getRecommendedQuality() {
        return recommendedQuality;
    }

    public void setRecommendedQuality(String recommendedQuality) {
        this.recommendedQuality = recommendedQuality;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public void setBytesDownloaded(long bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
    }

    public long getVideoLengthMS() {
        return videoLengthMS;
    }

    public void setVideoLengthMS(long videoLengthMS) {
        this.videoLengthMS = videoLengthMS;
    }

    public String getQuizState() {
        return quizState;
    }

    public void setQuizState(String quizState) {
        this.quizState = quizState;
    }

    public long getWatchedDurationInSec() {
        return watchedDurationInSec;
    }

    public void setWatchedDurationInSec(long watchedDurationInSec) {
        this.watchedDurationInSec = watchedDurationInSec;
    }

    public double getAlgoScore() {
        return algoScore;
    }

    public void setAlgoScore(double algoScore) {
        this.algoScore = algoScore;
    }

    /**
     * Creates the list on first use when it is null, then appends. Duplicates and null reactions
     * are added as given, and insertion order is kept.
     */
    public void addReaction(Reaction reaction) {
        if (reactions == null) {
            reactions = new ArrayList<>();
        }
        reactions.add(reaction);
    }

    /**
     * "video" gives the first video's URL for the current bandwidth; anything else the image for
     * the current network, from the small, medium and large lists, else imageUrl.
     */
    @Override
    public String getAdaptiveUrl(String contentType) {
        // The literal is the receiver, so the comparison is null-safe and ignores case. "Video"
        // matches, and a null contentType takes the image path.
        if ("video".equalsIgnoreCase(contentType)) {
            // Delegates to the first video with the same contentType. With no usable first video
            // the result is null, with no fallback to any image.
            return videos != null && !videos.isEmpty() && videos.get(0) != null ? videos.get(0).getAdaptiveUrl(contentType) : null;
        }
        // Each size contributes only its first URL, or null when its list is null or empty. For
        // example, small ["s1","s2"], medium null and large ["l1"] give AdaptiveImage("s1", null,
        // "l1"), and FetchAdaptiveImage picks from these.
        String url = FetchAdaptiveImage.INSTANCE.getAdaptiveImageUrl(new AdaptiveImage(first(imageUrlSmall), first(imageUrlMedium), first(imageUrlLarge)));
        // If the picker yields null or an empty string, the single imageUrl field is returned
        // instead, and that may itself be null.
        return url == null || url.isEmpty() ? imageUrl : url;
    }

    /**
     * The first video's URL of the given quality (low, medium or high), else its original.
     */
    public String getRecommendedPrefetchVideoUrl(String quality) {
        // No videos, an empty list or a null first entry gives null. Later entries are never
        // consulted.
        if (videos == null || videos.isEmpty() || videos.get(0) == null) {
            return null;
        }
        // Kept in a local so the three quality branches and the fallback all read the same entry.
        PostVideos video = videos.get(0);
        // Matching ignores case, so "HIGH" selects getHigh. Any other value, including null,
        // yields null here and falls through to the original below.
        String url = "low".equalsIgnoreCase(quality) ? video.getLow()
                : "medium".equalsIgnoreCase(quality) ? video.getMedium()
                : "high".equalsIgnoreCase(quality) ? video.getHigh() : null;
        // A missing or empty rendition falls back to getOriginal. For example, quality "medium"
        // with getMedium() returning "" gives the original URL.
        return url == null || url.isEmpty() ? video.getOriginal() : url;
    }

    /**
     * Returns the first element, which may itself be null, or null for a null or empty list.
     */
    private static String first(List<String> list) {
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    @Override
    public AdEntity getSponsorableAd() {
        return sponsorableAd;
    }

    /**
     * Storing a non-null ad here switches off embedded and Aston band ads, because both canShow
     * checks read this field.
     */
    @Override
    public void setSponsorableAd(AdEntity ad) {
        sponsorableAd = ad;
    }

    /**
     * Returns whatever was last stored, even if canShowEmbeddedAd has since turned false because a
     * sponsorable ad was set later.
     */
    @Override
    public AdEntity getEmbeddedAd() {
        return embeddedAd;
    }

    @Override
    public void setEmbeddedAd(AdEntity ad) {
        embeddedAd = ad;
    }

    /**
     * A sponsored post is an ad itself and carries no other ad.
     */
    @Override
    public boolean canShowEmbeddedAd() {
        // Clearing the sponsorable ad with setSponsorableAd(null) allows embedded ads again.
        return sponsorableAd == null;
    }

    @Override
    public AdEntity getAstonBandAd() {
        // Like getEmbeddedAd, this returns the stored value regardless of what canShowAstonBandAd
        // currently reports.
        return astonBandAd;
    }

    @Override
    public void setAstonBandAd(AdEntity ad) {
        astonBandAd = ad;
    }

    @Override
    public boolean canShowAstonBandAd() {
        // Applies the same rule as canShowEmbeddedAd, so both ad kinds are always allowed or
        // blocked together.
        return sponsorableAd == null;
    }

    @Override
    public String containerIdentifier() {
        // Containers are identified by postId alone. Two posts with equal postId share an
        // identifier, and a null postId gives a null identifier.
        return postId;
    }

    @Override
    public Bundle identifiersAndTypes() {
        // Builds a fresh Bundle on every call, holding the keys POST_ID and POST_NEWS_TYPE_ID;
        // either value may be null.
        Bundle bundle = new Bundle();
        bundle.putString("POST_ID", postId);
        bundle.putString("POST_NEWS_TYPE_ID", newsTypeId);
        return bundle;
    }

    /**
     * Gson and callers start from this empty post, in which reactions is the only field with a
     * non-default value.
     */
    public CommunityPost() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, using the matching method each
     * time: readValue for writeValue, readInt for writeInt, and so on. Adding, removing or moving
     * a field on only one side shifts every later read, which corrupts the rebuilt post or throws.
     */
    protected CommunityPost(Parcel in) {
        // Strings are read with readValue, so a null written on the other side comes back as null.
        this.postId = (String) in.readValue(String.class.getClassLoader());
        this.masterPostId = (String) in.readValue(String.class.getClassLoader());
        this.answerId = (String) in.readValue(String.class.getClassLoader());
        this.title = (String) in.readValue(String.class.getClassLoader());
        this.description = (String) in.readValue(String.class.getClassLoader());
        this.simpleDescription = (String) in.readValue(String.class.getClassLoader());
        this.newsTypeId = (String) in.readValue(String.class.getClassLoader());
        this.postTypeId = (String) in.readValue(String.class.getClassLoader());
        this.videoTypeId = (String) in.readValue(String.class.getClassLoader());
        // Primitives are read raw, with no type tag or null marker, matching the writeInt at the
        // same position.
        this.categoryId = in.readInt();
        this.status = in.readInt();
        this.link = (String) in.readValue(String.class.getClassLoader());
        this.pvLink = (String) in.readValue(String.class.getClassLoader());
        this.deepLink = (String) in.readValue(String.class.getClassLoader());
        // App-defined types are read with this class's loader so Parcel can resolve their classes
        // while rebuilding them.
        this.location = (Location) in.readValue(CommunityPost.class.getClassLoader());
        this.languageId = in.readInt();
        this.actualLanguageId = in.readInt();
        this.genreId = in.readInt();
        this.genreName = (String) in.readValue(String.class.getClassLoader());
        this.bucketNum = (String) in.readValue(String.class.getClassLoader());
        this.channelId = (String) in.readValue(String.class.getClassLoader());
        this.author = (String) in.readValue(String.class.getClassLoader());
        this.source = (String) in.readValue(String.class.getClassLoader());
        this.logo = (String) in.readValue(String.class.getClassLoader());
        this.videoCode = (String) in.readValue(String.class.getClassLoader());
        this.keywords = (String) in.readValue(String.class.getClassLoader());
        this.publishedDate = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
        // The casts to List types are unchecked. readValue returns a plain List, and its elements
        // are whatever writeValue stored.
        this.imageUrlSmall = (List<String>) in.readValue(CommunityPost.class.getClassLoader());
        this.imageUrlMedium = (List<String>) in.readValue(CommunityPost.class.getClassLoader());
        this.imageUrlLarge = (List<String>) in.readValue(CommunityPost.class.getClassLoader());
        this.thumbnails = (List<String>) in.readValue(CommunityPost.class.getClassLoader());
        this.videos = (List<PostVideos>) in.readValue(CommunityPost.class.getClassLoader());
        this.label = (String) in.readValue(String.class.getClassLoader());
        this.label2 = (String) in.readValue(String.class.getClassLoader());
        this.cardType = (String) in.readValue(String.class.getClassLoader());
        this.cardSubType = (String) in.readValue(String.class.getClassLoader());
        this.viewType = (String) in.readValue(String.class.getClassLoader());
        this.feedSourceName = (String) in.readValue(String.class.getClassLoader());
        this.activityName = (String) in.readValue(String.class.getClassLoader());
        this.activityTitle = (String) in.readValue(String.class.getClassLoader());
        this.activityParams = (String) in.readValue(String.class.getClassLoader());
        this.activityAPIUrl = (String) in.readValue(String.class.getClassLoader());
        this.activityAPIParams = (String) in.readValue(String.class.getClassLoader());
        this.views = (String) in.readValue(String.class.getClassLoader());
        this.answers = (String) in.readValue(String.class.getClassLoader());
        this.shares = (String) in.readValue(String.class.getClassLoader());
        this.who = (Who) in.readValue(CommunityPost.class.getClassLoader());
        this.you = (You) in.readValue(CommunityPost.class.getClassLoader());
        this.reactions = (List<Reaction>) in.readValue(CommunityPost.class.getClassLoader());
        this.options = (List<Option>) in.readValue(CommunityPost.class.getClassLoader());
        this.tags = (List<TagModel>) in.readValue(CommunityPost.class.getClassLoader());
        this.overallRating = (OverallRating) in.readValue(CommunityPost.class.getClassLoader());
        this.stats = (PostStats) in.readValue(CommunityPost.class.getClassLoader());
        this.descriptionElements = (DescriptionElementsP) in.readValue(CommunityPost.class.getClassLoader());
        // Child posts are rebuilt through this same constructor, so a deep tree of children means
        // equally deep recursion.
        this.children = (List<CommunityPost>) in.readValue(CommunityPost.class.getClassLoader());
        this.duplicates = (List<DuplicatePost>) in.readValue(CommunityPost.class.getClassLoader());
        this.analyticsIdList = (List<String>) in.readValue(CommunityPost.class.getClassLoader());
        this.endTs = (String) in.readValue(String.class.getClassLoader());
        this.projectionId = in.readLong();
        // Each boolean comes back from one byte, and any nonzero byte reads as true.
        this.directLink = in.readByte() != 0;
        this.hideTime = in.readByte() != 0;
        this.live = in.readByte() != 0;
        this.hot = in.readByte() != 0;
        this.save = in.readByte() != 0;
        this.play = in.readByte() != 0;
        this.news = in.readByte() != 0;
        this.magazine = in.readByte() != 0;
        this.readnearn = in.readByte() != 0;
        this.commentsDisabled = in.readByte() != 0;
        this.displayVotes = in.readByte() != 0;
        this.showDirection = in.readByte() != 0;
        this.disabled = in.readByte() != 0;
        this.resolved = in.readByte() != 0;
        this.channelFollowed = in.readByte() != 0;
        this.articleFollowed = in.readByte() != 0;
        this.offlineFeed = in.readByte() != 0;
        this.position = in.readInt();
        this.configId = (String) in.readValue(String.class.getClassLoader());
        this.ttlMinutes = in.readInt();
        this.cacheCreatedTime = in.readLong();
        this.recommendedQuality = (String) in.readValue(String.class.getClassLoader());
        this.contentId = (String) in.readValue(String.class.getClassLoader());
        this.bytesDownloaded = in.readLong();
        this.videoLengthMS = in.readLong();
        // quizState alone is read with readString, matching writeString. Changing it to readValue
        // on only one side would misread this value and everything after it.
        this.quizState = in.readString();
        this.watchedDurationInSec = in.readLong();
        // algoScore is the last value in the stream. A new field must be added after it on both
        // sides, or at the same position on both.
        this.algoScore = in.readDouble();
    }

    /**
     * flags is not consulted, so every field is written the same way whatever the flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of the calls below is the wire format the Parcel constructor reads back.
        dest.writeValue(postId);
        dest.writeValue(masterPostId);
        dest.writeValue(answerId);
        dest.writeValue(title);
        dest.writeValue(description);
        dest.writeValue(simpleDescription);
        dest.writeValue(newsTypeId);
        dest.writeValue(postTypeId);
        dest.writeValue(videoTypeId);
        // Ints and longs are written without a type tag, so only their position identifies them.
        dest.writeInt(categoryId);
        dest.writeInt(status);
        dest.writeValue(link);
        dest.writeValue(pvLink);
        dest.writeValue(deepLink);
        dest.writeValue(location);
        dest.writeInt(languageId);
        dest.writeInt(actualLanguageId);
        dest.writeInt(genreId);
        dest.writeValue(genreName);
        dest.writeValue(bucketNum);
        dest.writeValue(channelId);
        dest.writeValue(author);
        dest.writeValue(source);
        dest.writeValue(logo);
        dest.writeValue(videoCode);
        dest.writeValue(keywords);
        dest.writeValue(publishedDate);
        dest.writeValue(imageUrl);
        // Lists go through writeValue, which writes each element by its own type. Every element
        // must therefore be of a type Parcel can write.
        dest.writeValue(imageUrlSmall);
        dest.writeValue(imageUrlMedium);
        dest.writeValue(imageUrlLarge);
        dest.writeValue(thumbnails);
        dest.writeValue(videos);
        dest.writeValue(label);
        dest.writeValue(label2);
        dest.writeValue(cardType);
        dest.writeValue(cardSubType);
        dest.writeValue(viewType);
        dest.writeValue(feedSourceName);
        dest.writeValue(activityName);
        dest.writeValue(activityTitle);
        dest.writeValue(activityParams);
        dest.writeValue(activityAPIUrl);
        dest.writeValue(activityAPIParams);
        dest.writeValue(views);
        dest.writeValue(answers);
        dest.writeValue(shares);
        // Who, You, the rating, stats and description elements are written with writeValue, which
        // needs each to be of a type Parcel can write, such as a Parcelable.
        dest.writeValue(who);
        dest.writeValue(you);
        dest.writeValue(reactions);
        dest.writeValue(options);
        dest.writeValue(tags);
        dest.writeValue(overallRating);
        dest.writeValue(stats);
        dest.writeValue(descriptionElements);
        // Child posts are written recursively through their own writeToParcel.
        dest.writeValue(children);
        dest.writeValue(duplicates);
        dest.writeValue(analyticsIdList);
        dest.writeValue(endTs);
        dest.writeLong(projectionId);
        // Each boolean takes one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (directLink ? 1 : 0));
        dest.writeByte((byte) (hideTime ? 1 : 0));
        dest.writeByte((byte) (live ? 1 : 0));
        dest.writeByte((byte) (hot ? 1 : 0));
        dest.writeByte((byte) (save ? 1 : 0));
        dest.writeByte((byte) (play ? 1 : 0));
        dest.writeByte((byte) (news ? 1 : 0));
        dest.writeByte((byte) (magazine ? 1 : 0));
        dest.writeByte((byte) (readnearn ? 1 : 0));
        dest.writeByte((byte) (commentsDisabled ? 1 : 0));
        dest.writeByte((byte) (displayVotes ? 1 : 0));
        dest.writeByte((byte) (showDirection ? 1 : 0));
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeByte((byte) (resolved ? 1 : 0));
        dest.writeByte((byte) (channelFollowed ? 1 : 0));
        dest.writeByte((byte) (articleFollowed ? 1 : 0));
        dest.writeByte((byte) (offlineFeed ? 1 : 0));
        dest.writeInt(position);
        dest.writeValue(configId);
        dest.writeInt(ttlMinutes);
        dest.writeLong(cacheCreatedTime);
        dest.writeValue(recommendedQuality);
        dest.writeValue(contentId);
        dest.writeLong(bytesDownloaded);
        dest.writeLong(videoLengthMS);
        // Uses writeString rather than writeValue, matching the readString in the constructor.
        dest.writeString(quizState);
        dest.writeLong(watchedDurationInSec);
        // The transient fields, including the three ad entities and the cached URLs, are not
        // written, so a parceled copy comes back without them.
        dest.writeDouble(algoScore);
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static field to rebuild posts from a parcel, including each post in the
     * nested children list.
     */
    public static final Creator<CommunityPost> CREATOR = new Creator<CommunityPost>() {
        @Override
        public CommunityPost createFromParcel(Parcel in) {
            return new CommunityPost(in);
        }

        @Override
        public CommunityPost[] newArray(int size) {
            // Returns an array of nulls sized for unparceling typed arrays.
            return new CommunityPost[size];
        }
    };
}
