/*
 * Declares the Retrofit endpoints the app calls. Each returns an unexecuted Call that
 * PvRetrofitClient.fire later enqueues with a PvRetrofitCallback. Every method takes its address
 * through @Url, so callers pass the path when they call it, and Retrofit resolves that path
 * against the base URL set in PvRetrofitBuilder.build; an absolute URL replaces that base. POST
 * methods take a prebuilt okhttp3 RequestBody, so callers serialise the payload and set its media
 * type. Replies are decoded by the Gson converter into the typed models, except where a raw
 * ResponseBody is requested.
 */
package com.sylalix.mobile.network.retrofit

import com.sylalix.mobile.capturephonenumber.repo.data.PhoneNumberVerificationResponse
import com.sylalix.mobile.community.model.CommentStatsResponse
import com.sylalix.mobile.community.model.CommunityList
import com.sylalix.mobile.community.model.CommunityLocation
import com.sylalix.mobile.community.model.CommunityLocationResponse
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.community.model.CommunityPostStatsResponse
import com.sylalix.mobile.community.model.CommunityResponse
import com.sylalix.mobile.community.model.CommunityTypeInfoEtag
import com.sylalix.mobile.community.model.DuplicateBucketList
import com.sylalix.mobile.community.model.FollowListResponse
import com.sylalix.mobile.community.model.GenreListResponse
import com.sylalix.mobile.community.model.TopicResponse
import com.sylalix.mobile.home.trendingTags.model.TrendingTagHandshakeResponse
import com.sylalix.mobile.livescore.dto.LiveScoreResponse
import com.sylalix.mobile.location.Locations
import com.sylalix.mobile.member.DeviceProfile
import com.sylalix.mobile.member.KeyValuePairs
import com.sylalix.mobile.member.Member
import com.sylalix.mobile.offline.model.OfflineVideosPrefetchConfig
import com.sylalix.mobile.other.CardExploreList
import com.sylalix.mobile.other.ExploreList
import com.sylalix.mobile.other.SnackbarList
import com.sylalix.mobile.profile.user.TandC
import com.sylalix.mobile.pvutil.helper.StaticConfig
import com.sylalix.mobile.recoservice.model.CommunityPostResponse
import com.sylalix.mobile.recoservice.model.PostResponseV2
import com.sylalix.mobile.remoteconfig.model.RemoteConfigResponse
import com.sylalix.mobile.utils.RedirectionActivity
import com.sylalix.mobile.wakeuppartnerapp.WakeupPartnerAppsResponse

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit implements this interface as a dynamic proxy created in PvRetrofitClient.api().
 */
interface PvRetrofitApi {

    /**
     * Shares the PostResponseV2 model with postTrendingPosts, so both feeds are decoded by the
     * same Gson mapping.
     */
    @POST
    fun fetchOfflineFeed(@Url url: String, @Body response: RequestBody): Call<PostResponseV2>

    @GET
    fun getCommunityLocationResponse(@Url url: String): Call<CommunityLocationResponse>

    @GET
    fun getSnackBarList(@Url url: String): Call<SnackbarList>

    @GET
    fun getCategory(@Url url: String): Call<GenreListResponse>

    @GET
    fun getWakeUpPartnerApp(@Url url: String): Call<WakeupPartnerAppsResponse>

    @POST
    fun getRecommendedLocations(@Url url: String, @Body response: RequestBody): Call<CommunityList>

    @POST
    fun registerDevice(@Url url: String, @Body response: RequestBody): Call<DeviceProfile>

    /**
     * Like the other ResponseObject endpoints, only the count string is read from the reply, and
     * Gson ignores any other fields.
     */
    @POST
    fun updateRegistration(@Url url: String, @Body response: RequestBody): Call<ResponseObject>

    @POST
    fun postRequestForLocation(@Url url: String, @Body response: RequestBody): Call<CommunityLocation>

    @POST
    fun getCommunityLocation(@Url url: String): Call<CommunityLocation>

    @POST
    fun updateLocation(@Url url: String, @Body response: RequestBody): Call<ResponseObject>

    @GET
    fun updateMemberProfile(@Url url: String): Call<Member>

    @POST
    fun updateMemberLocation(@Url url: String, @Body response: RequestBody): Call<ResponseObject>

    @GET
    fun getGenre(@Url url: String): Call<GenreListResponse>

    @POST
    fun saveApps(@Url url: String, @Body response: RequestBody): Call<ResponseObject>

    @POST
    fun updateMemberDevice(@Url url: String, @Body response: RequestBody): Call<ResponseObject>

    @GET
    fun getLocationFeed(@Url url: String): Call<Locations>

    @GET
    fun getLiveScore(@Url url: String): Call<LiveScoreResponse>

    @GET
    fun getCommunityList(@Url url: String): Call<CommunityResponse>

    @GET
    fun getMembersTermsAndConditions(@Url url: String): Call<TandC>

    /**
     * The nullable type argument means the matching callback passed to fire must be a
     * PvRetrofitCallback<TopicResponse?>.
     */
    @GET
    fun getSuggestedTopics(@Url url: String): Call<TopicResponse?>

    @POST
    fun postTrendingPosts(@Url url: String, @Body response: RequestBody): Call<PostResponseV2>

    @GET
    fun fetchStaticConfig(@Url url: String): Call<StaticConfig>

    @GET
    fun fetchRemoteConfig(@Url url: String): Call<RemoteConfigResponse>

    @GET
    fun getExploreList(@Url url: String): Call<ExploreList>

    @GET
    fun getCardExploreList(@Url url: String): Call<CardExploreList>

    /**
     * Declared with a nullable type argument like getSuggestedTopics, so its callback type must
     * match that nullability.
     */
    @GET
    fun getMembersFollowList(@Url url: String): Call<FollowListResponse?>

    @GET
    fun getCommunityTypes(@Url url: String): Call<CommunityTypeInfoEtag>

    @GET
    fun getFunctions(@Url url: String): Call<KeyValuePairs>

    @POST
    fun fetchPostMetaData(@Url url: String, @Body body: RequestBody): Call<CommunityPostResponse>

    @POST
    fun updateContactNumber(
        @Url url: String,
        @Body requestBody: RequestBody
    ): Call<PhoneNumberVerificationResponse>

    @POST
    fun appendCommentStats(@Url url: String, @Body body: RequestBody): Call<CommentStatsResponse>

    @POST
    fun appendPostStats(@Url url: String, @Body body: RequestBody): Call<CommunityPostStatsResponse>

    @POST
    fun trackBatchListEvents(@Url url: String, @Body body: RequestBody): Call<ResponseObject>

    /**
     * Returns the raw ResponseBody and skips Gson; the receiver must read or close it, because
     * OkHttp holds the connection until the body is consumed.
     */
    @GET
    fun getFeedRequest(@Url url: String): Call<ResponseBody>

    /**
     * POST counterpart of getFeedRequest, with the same duty to close the raw body.
     */
    @POST
    fun postFeedRequest(@Url url: String, @Body response: RequestBody): Call<ResponseBody>

    @GET
    fun getPostIdRequest(@Url url: String): Call<CommunityPost>

    @GET
    fun fetchCommunityLocation(@Url url: String): Call<CommunityLocation>

    /**
     * Both this method and deepLinkRequest decode into RedirectionActivity: here the link data
     * rides in the URL, and there it goes in a POSTed payload.
     */
    @GET
    fun processDeferredLink(@Url url: String): Call<RedirectionActivity>

    @POST
    fun deepLinkRequest(@Url url: String, @Body payload: RequestBody): Call<RedirectionActivity>

    @POST
    fun copyBucketStats(@Url url: String, @Body payload: RequestBody): Call<DuplicateBucketList>

    /**
     * These two handshake GETs have no body, so any client state the server needs must be encoded
     * in the URL.
     */
    @GET
    fun fetchOfflineVideosHandshake(@Url url: String): Call<OfflineVideosPrefetchConfig>

    @GET
    fun fetchTrendingTagsHandshake(@Url url: String): Call<TrendingTagHandshakeResponse>
}
