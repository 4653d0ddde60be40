/*
 * Declares the HTTP endpoints the ad engine calls, one Retrofit method per request. Each method
 * takes its target through @Url, so an absolute URL replaces the base URL of the Retrofit instance
 * that creates this interface, and a relative one resolves against it. Every method returns an
 * unexecuted Call, which the caller must execute or enqueue. Parsing is done by the converters
 * registered in AdRetrofitGateway.
 */
package com.sylalix.mobile.ads.engine.repo.gateway.retrofit

import com.sylalix.mobile.ads.engine.repo.dto.ad.AdRequestBody
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse
import com.sylalix.mobile.ads.engine.repo.dto.campaign.CampaignEligibilityResponse
import com.sylalix.mobile.ads.engine.repo.dto.config.AdEngineConfigRequestBody
import com.sylalix.mobile.ads.engine.repo.dto.config.AdEngineConfigResponse
import com.sylalix.mobile.ads.engine.repo.dto.feedback.FeedbackRequestBody
import com.sylalix.mobile.recoservice.model.CommunityPostResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AdRetrofitApi {

    @POST
    fun getAdConfig(
        @Url url: String,
        @HeaderMap headers: HashMap<String, String>?,
        @Body requestBody: AdEngineConfigRequestBody
    ): Call<AdEngineConfigResponse>

    /**
     * The server answers with a JSON array, which is parsed into a list with one AdsResponse per
     * element.
     */
    @POST
    fun getAds(
        @Url url: String,
        @HeaderMap headers: HashMap<String, String>?,
        @QueryMap queryMap: HashMap<String, String>?,
        @Body adsRequest: AdRequestBody?
    ): Call<ArrayList<AdsResponse>>

    /**
     * Fetches a static config with a plain GET, with no headers or body, yet parses it into the
     * same type as getAdConfig.
     */
    @GET
    fun getMockAdConfig(
        @Url url: String
    ): Call<AdEngineConfigResponse>

    @GET
    fun getMockAds(@Url url: String): Call<ArrayList<AdsResponse>>

    @POST
    fun sendAdFeedBack(
        @Url url: String,
        @HeaderMap headers: HashMap<String, String>?,
        @Body feedbackRequestBody: FeedbackRequestBody
    ): Call<ResponseBody>

    /**
     * Raw ResponseBody results from the beacon calls must be closed by the caller, as OkHttp
     * requires for any body.
     */
    @POST
    fun postBeacon(@Url url: String, @Body payload: RequestBody): Call<ResponseBody>

    @GET
    fun getBeacon(@Url url: String): Call<ResponseBody>

    @POST
    fun getPostMetaData(
        @Url url: String,
        @Body payload: RequestBody
    ): Call<CommunityPostResponse>

    @GET
    fun getCampaignEligibilities(
        @Url url: String,
        @HeaderMap headers: HashMap<String, String>?
    ): Call<CampaignEligibilityResponse>

    /**
     * String results are read as raw text by the scalars converter, because AdRetrofitGateway
     * registers it before Gson.
     */
    @GET
    fun getViewabilityMeasurementScript(@Url url: String): Call<String>
}
